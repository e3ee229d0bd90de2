/* Plain stand-in for the libGDX library's colour. */
package anywheresoftware.b4a.libgdx.graphics;

public class lgColor {
    public static final lgColor WHITE = new lgColor(1, 1, 1, 1);
    public static final lgColor LIGHT_GRAY = new lgColor(0.75f, 0.75f, 0.75f, 1);
    public final float r, g, b, a;

    public lgColor(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }
}
