/* Plain stand-in for the libGDX library's input processor: raises prefix_TouchDown and _TouchDragged. */
package anywheresoftware.b4a.libgdx.input;

import anywheresoftware.b4a.BA;

public class lgInputProcessor {
    private static lgInputProcessor current;
    private BA ba;
    private String prefix;

    /** Becomes the processor that receives the engine view's touches. */
    public void Initialize(BA ba, String prefix) {
        this.ba = ba;
        this.prefix = prefix.toLowerCase(BA.cul);
        current = this;
    }

    public static void touch(String event, int x, int y, int pointer) {
        if (current != null) {
            current.ba.raiseEvent(current, current.prefix + event, x, y, pointer);
        }
    }
}
