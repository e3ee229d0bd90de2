/*
 * Plain stand-in for the libGDX library's sprite batch: draws nothing, but keeps the engine's rule
 * that drawing happens between Begin and End.
 */
package anywheresoftware.b4a.libgdx.graphics;

public class lgSpriteBatch {
    private boolean drawing;

    public void Initialize() {
        drawing = false;
    }

    public void setProjectionMatrix(float[] projection) {
        // nothing is drawn, so nothing is projected
    }

    public void Begin() {
        if (drawing) {
            throw new IllegalStateException("SpriteBatch.end must be called before begin.");
        }
        drawing = true;
    }

    public void End() {
        if (!drawing) {
            throw new IllegalStateException("SpriteBatch.begin must be called before end.");
        }
        drawing = false;
    }

    void draw() {
        if (!drawing) {
            throw new IllegalStateException("SpriteBatch.begin must be called before draw.");
        }
    }

    public void DrawTex2(lgTexture texture, float x, float y, float width, float height) {
        draw();
    }

    public void DrawRegion2(lgTextureRegion region, float x, float y, float width, float height) {
        draw();
    }

    public void dispose() {
        drawing = false;
    }
}
