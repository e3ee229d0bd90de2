/*
 * Stand-in for the B4A runtime's ViewWrapper: a view and its box, read and set through its layout
 * params (left and top as margins, in px).
 */
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;

    /** Raises eventName_click on ba when the view is clicked. */
    protected void innerInitialize(BA ba, String eventName, T view) {
        setObject(view);
        if (!eventName.isEmpty()) {
            view.setOnClickListener(v -> ba.raiseEvent(v, eventName.toLowerCase(BA.cul) + "_click"));
        }
    }

    private ViewGroup.MarginLayoutParams lp() {
        return (ViewGroup.MarginLayoutParams) getObject().getLayoutParams();
    }

    public int getLeft() {
        return lp().leftMargin;
    }

    public int getTop() {
        return lp().topMargin;
    }

    public int getWidth() {
        return lp().width;
    }

    public int getHeight() {
        return lp().height;
    }

    public void setLeft(int left) {
        lp().leftMargin = left;
        getObject().requestLayout();
    }

    public void setTop(int top) {
        lp().topMargin = top;
        getObject().requestLayout();
    }

    public void setWidth(int width) {
        lp().width = width;
        getObject().requestLayout();
    }

    public void setHeight(int height) {
        lp().height = height;
        getObject().requestLayout();
    }
}
