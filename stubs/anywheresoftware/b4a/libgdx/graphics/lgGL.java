/* Plain stand-in for the libGDX library's GL: there is no OpenGL here, so it clears nothing. */
package anywheresoftware.b4a.libgdx.graphics;

public class lgGL {
    public static final int GL_COLOR_BUFFER_BIT = 0x4000;

    public void glClearColor(float r, float g, float b, float a) {
        // no frame buffer to clear to this colour
    }

    public void glClear(int mask) {
        // no frame buffer to clear
    }
}
