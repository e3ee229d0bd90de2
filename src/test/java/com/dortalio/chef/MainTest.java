/*
 * Starts the launcher under Robolectric and checks both parts of its activity_create. First, the
 * database file is in internal storage with one default option row (music and sound on, mode 0)
 * and empty user, level and Player tables. Second, each menu button shows its label and starts its
 * screen when clicked.
 */
package com.dortalio.chef;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

        assertTrue(new File(menu.getFilesDir(), "12congiap.db").exists());
        assertEquals("1 1 0;", Screens.rows("SELECT music, sound, mode FROM option"));
        assertEquals("", Screens.rows("SELECT user_name, user_avatar, user_level, user_point, user_checked FROM user"));
        assertEquals("", Screens.rows("SELECT level, point, time, bonus, finish FROM level"));
        assertEquals("", Screens.rows("SELECT ID, Score, Time, Live, Coin FROM Player"));

        // The three arrays line up by index: a button, the screen it must start, and the label it
        // must show.
        Button[] buttons = {menu._bttime.getObject(), menu._bttopscore.getObject(), menu._btoption.getObject()};
        Class<?>[] screens = {activity_gametimemode.class, activity_topscore.class, activity_option.class};
        String[] titles = {"Time mode", "Top score", "Options"};
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(titles[i], buttons[i].getText().toString());
            assertTrue(buttons[i].isShown());
            buttons[i].performClick();
            // getNextStartedActivity takes the newest start intent off the queue, so each click is
            // checked on its own.
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
