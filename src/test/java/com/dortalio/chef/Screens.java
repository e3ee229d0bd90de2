package com.dortalio.chef;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts screens as Android does and runs the main looper as time passes. */
final class Screens {
    /** The controller of the screen started last, to pause and resume it. */
    static ActivityController<? extends Activity> last;

    private Screens() {
    }

    /** Creates, starts and resumes the activity, then lets it lay out and run its create subs. */
    static <T extends Activity> T start(Class<T> screen) {
        if (screen == main.class) {
            // Each test has a new application: its screens start as in a new process.
            main.isFirst = activity_gametimemode.isFirst = activity_topscore.isFirst = activity_option.isFirst = true;
        }
        ActivityController<T> controller = Robolectric.buildActivity(screen).setup();
        last = controller;
        T activity = controller.get();
        run(50);
        return activity;
    }

    /** Starts the screen that the activity asked for last. */
    static Activity follow(Activity from) throws ReflectiveOperationException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<?> screen = Class.forName(intent.getComponent().getClassName());
        return start(screen.asSubclass(Activity.class));
    }

    /** Runs the main looper for that many milliseconds of the Android clock. */
    static void run(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The app's database in its internal folder, opened beside connectdb's connection. */
    static SQLiteDatabase database() {
        return SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getFileStreamPath("12congiap.db").getPath(),
                null, SQLiteDatabase.OPEN_READWRITE);
    }

    /** A query's rows, each ending in ';', its values split by spaces. */
    static String rows(String query) {
        StringBuilder rows = new StringBuilder();
        try (SQLiteDatabase db = database(); Cursor c = db.rawQuery(query, null)) {
            while (c.moveToNext()) {
                for (int i = 0; i < c.getColumnCount(); i++) {
                    rows.append(c.getString(i)).append(i + 1 < c.getColumnCount() ? " " : ";");
                }
            }
        }
        return rows.toString();
    }
}
