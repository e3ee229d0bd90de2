/* Plain stand-in for the libGDX library's music: opens its asset and keeps its play state. */
package anywheresoftware.b4a.libgdx.audio;

import java.io.IOException;

import anywheresoftware.b4a.libgdx.LibGDX;

public class lgMusic {
    private boolean playing;
    private boolean looping;
    private float volume = 1;

    public lgMusic() {
    }

    /** Opens the asset, as the engine does; a missing one fails. */
    public lgMusic(String file) throws IOException {
        LibGDX.open(file).close();
    }

    public void Play() {
        playing = true;
    }

    public boolean IsPlaying() {
        return playing;
    }

    public boolean getLooping() {
        return looping;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }
}
