package com.dortalio.chef;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Button;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    @Test
    public void startPutsTheDatabaseInPlaceAndTheMenuOpensEachScreen() {
        main menu = Screens.start(main.class);

        File db = new File(menu.getFilesDir(), "12congiap.db");
        assertTrue(db.exists());
        try (SQLiteDatabase sql = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
                Cursor option = sql.rawQuery("SELECT music, sound, mode FROM option", null)) {
            assertTrue(option.moveToFirst());
            assertEquals("1 1 0", option.getInt(0) + " " + option.getInt(1) + " " + option.getInt(2));
            for (String table : new String[] {"user", "level", "Player"}) {
                sql.rawQuery("SELECT * FROM " + table, null).close();
            }
        }

        Button[] buttons = {menu._bttime.getObject(), menu._bttopscore.getObject(), menu._btoption.getObject()};
        Class<?>[] screens = {activity_gametimemode.class, activity_topscore.class, activity_option.class};
        String[] titles = {"Time mode", "Top score", "Options"};
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(titles[i], buttons[i].getText().toString());
            assertTrue(buttons[i].isShown());
            buttons[i].performClick();
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
