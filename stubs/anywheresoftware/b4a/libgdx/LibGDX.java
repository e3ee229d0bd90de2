/*
 * Plain stand-in for the B4A libGDX library (an engine and renderer): no OpenGL and nothing drawn.
 * Its view raises the engine's events on the main looper: Create and Resize once it has a size,
 * Render about every 16 ms until Pause, Resume, Dispose; touches go to the input processor.
 */
package anywheresoftware.b4a.libgdx;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.audio.lgMusic;
import anywheresoftware.b4a.libgdx.input.lgInputProcessor;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

public class LibGDX {
    static final int FRAME_MS = 16;
    private EngineView view;

    /** Opens an asset as the engine does: a path with \ is a folder path; a missing file fails. */
    public static InputStream open(String path) {
        try {
            return BA.applicationContext.getAssets().open(path.replace('\\', '/'));
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load file: " + path, e);
        }
    }

    public ConcreteViewWrapper InitializeView(BA ba, String eventName) {
        view = new EngineView(ba.context, ba, eventName.toLowerCase(BA.cul));
        ConcreteViewWrapper wrapper = new ConcreteViewWrapper();
        wrapper.setObject(view);
        return wrapper;
    }

    public boolean IsInitialized() {
        return view != null;
    }

    /** Stops the frames and raises Pause. */
    public void Pause() {
        if (view.running) {
            view.running = false;
            BA.handler.removeCallbacks(view);
            view.raise("_pause");
        }
    }

    /** Raises Resume and starts the frames again, once the engine has been created. */
    public void Resume() {
        if (view.created && !view.running) {
            view.raise("_resume");
            view.start();
        }
    }

    public lgGraphics Graphics() {
        return new lgGraphics();
    }

    public lgFiles Files() {
        return new lgFiles();
    }

    public lgAudio Audio() {
        return new lgAudio();
    }

    public class lgGraphics {
        public int getWidth() {
            return view.getWidth();
        }

        public int getHeight() {
            return view.getHeight();
        }

        /** Seconds between the last two frames, on the Android clock. */
        public float getDeltaTime() {
            return view.delta;
        }
    }

    public static class lgFiles {
        public lgFileHandle internal(String path) {
            return new lgFileHandle(path);
        }
    }

    public static class lgFileHandle {
        private final String path;

        lgFileHandle(String path) {
            this.path = path;
        }

        public InputStream read() {
            return open(path);
        }
    }

    public static class lgAudio {
        public lgMusic NewMusic(BA ba, String file, String eventName) throws IOException {
            return new lgMusic(file);
        }
    }

    private static class EngineView extends View implements Runnable {
        private final BA ba;
        private final String eventName;
        boolean created;
        boolean running;
        private long lastFrame;
        float delta;

        EngineView(Context context, BA ba, String eventName) {
            super(context);
            this.ba = ba;
            this.eventName = eventName;
        }

        Object raise(String event, Object... params) {
            return ba.raiseEvent(this, eventName + event, params);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            if (!created) {
                created = true;
                raise("_create");
            }
            raise("_resize", w, h);
            start();
        }

        void start() {
            if (!running) {
                running = true;
                lastFrame = SystemClock.uptimeMillis();
                BA.handler.postDelayed(this, FRAME_MS);
            }
        }

        @Override
        public void run() {
            if (!running) {
                return;
            }
            long now = SystemClock.uptimeMillis();
            delta = (now - lastFrame) / 1000f;
            lastFrame = now;
            raise("_render");
            if (running) {
                BA.handler.postDelayed(this, FRAME_MS);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            int action = e.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                lgInputProcessor.touch(action == MotionEvent.ACTION_DOWN ? "_touchdown" : "_touchdragged",
                        (int) e.getX(), (int) e.getY(), e.getPointerId(e.getActionIndex()));
            }
            return true;
        }

        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            running = false;
            BA.handler.removeCallbacks(this);
            raise("_dispose");
        }
    }
}
