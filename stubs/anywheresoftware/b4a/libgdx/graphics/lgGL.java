/* Plain stand-in for the libGDX library's GL: there is no OpenGL here, so it clears nothing. */
package anywheresoftware.b4a.libgdx.graphics;

public class lgGL {
    public static final int GL_COLOR_BUFFER_BIT = 0x4000;
    private final float[] clearColor = new float[4];

    public void glClearColor(float r, float g, float b, float a) {
        clearColor[0] = r;
        clearColor[1] = g;
        clearColor[2] = b;
        clearColor[3] = a;
    }

    public void glClear(int mask) {
        // no frame buffer to clear
    }
}
