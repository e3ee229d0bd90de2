/* Plain stand-in for the libGDX library's orthographic camera: the projection of its viewport. */
package anywheresoftware.b4a.libgdx.graphics;

public class lgOrthographicCamera {
    private float viewportWidth;
    private float viewportHeight;
    private boolean yDown;
    private final float[] combined = new float[16];

    public void Initialize() {
        viewportWidth = 0;
        viewportHeight = 0;
    }

    public void SetToOrtho2(boolean yDown, float viewportWidth, float viewportHeight) {
        this.yDown = yDown;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        Update();
    }

    /** Maps the viewport, lower left at 0, 0, onto -1 to 1 on both axes. */
    public void Update() {
        if (viewportWidth == 0) {
            return;
        }
        combined[0] = 2 / viewportWidth;
        combined[5] = (yDown ? -2 : 2) / viewportHeight;
        combined[10] = 1;
        combined[12] = -1;
        combined[13] = yDown ? 1 : -1;
        combined[15] = 1;
    }

    public float[] getCombined() {
        return combined;
    }
}
