/* Plain stand-in for the libGDX library's music: opens its asset and keeps its play state. */
package anywheresoftware.b4a.libgdx.audio;

import java.io.IOException;
import java.io.InputStream;

import anywheresoftware.b4a.libgdx.LibGDX;

public class lgMusic {
    private boolean playing;
    private boolean looping;
    private float volume = 1;

    public lgMusic() {
    }

    public lgMusic(String file) {
        try (InputStream in = LibGDX.open(file)) {
            playing = false;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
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
