/* Plain stand-in for the libGDX library's sound: opens its asset; playing makes no sound. */
package anywheresoftware.b4a.libgdx.audio;

import java.io.IOException;

import anywheresoftware.b4a.libgdx.LibGDX;

public class lgSound {
    private int plays;

    public void Initialize(String file) throws IOException {
        LibGDX.open(file).close();
        plays = 0;
    }

    /** How often it has been played since it was opened. */
    public int getPlays() {
        return plays;
    }

    /** Returns the id of this play. */
    public long Play() {
        return ++plays;
    }
}
