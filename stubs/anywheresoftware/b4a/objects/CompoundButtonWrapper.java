/* Stand-in for the B4A runtime's CompoundButtonWrapper: buttons with a checked state. */
package anywheresoftware.b4a.objects;

import android.widget.CompoundButton;
import android.widget.ToggleButton;

public class CompoundButtonWrapper<T extends CompoundButton> extends TextViewWrapper<T> {

    public boolean getChecked() {
        return getObject().isChecked();
    }

    public void setChecked(boolean checked) {
        getObject().setChecked(checked);
    }

    public static class ToggleButtonWrapper extends CompoundButtonWrapper<ToggleButton> {
    }
}
