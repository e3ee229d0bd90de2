/*
 * Drives the options screen from the main menu and checks both its layout and what saving writes
 * to the database. The open helper starts the menu, adds player Bo through connectdb, presses the
 * options button and follows the started intent, so each test sees the screen as a user reaches
 * it. The save helper types a name and presses save, which must close the screen. The first test
 * then plays a full timed round, to show that the saved options and the new current player reach
 * the game.
 */
package com.dortalio.chef;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The xhdpi qualifier gives density 2, so the layout assertions are in px, twice the dip values.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class OptionTest {
    private main menu;
    private activity_option screen;

    private void open() throws Exception {
        menu = Screens.start(main.class);
        connectdb._addplayer(null, "Bo");
        menu._btoption.getObject().performClick();
        screen = (activity_option) Screens.follow(menu);
    }

    private void save(String name) {
        screen._txtuser.setText(name);
        screen.findViewById(R.id.btsave).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void savingStoresTheOptionsAndMakesTheNamedPlayerCurrent() throws Exception {
        open();
        int width = screen.findViewById(R.id.panel1).getWidth();
        View save = screen.findViewById(R.id.btsave);
        assertEquals(width - 250, save.getLeft());
        assertEquals(240, save.getTop());
        assertEquals(240, save.getWidth());
        assertEquals(260, screen.findViewById(R.id.togsound).getTop());
        assertEquals(500, screen.findViewById(R.id.pnluser).getTop());
        assertEquals(330, screen.findViewById(R.id.txtuser).getLeft());
        assertTrue(screen._togmusic.getChecked() && screen._togsound.getChecked());
        assertEquals("Bo", screen._txtuser.getText());

        // One click turns music off while sound stays on, so the saved row reads music 0, sound 1.
        screen._togmusic.getObject().performClick();
        save("Ann");
        assertEquals("0 1;", Screens.rows("SELECT music, sound FROM option"));
        assertEquals("Ann", connectdb._readcurrentplayer(null));
        assertFalse(gamedata._music);

        menu._bttime.getObject().performClick();
        activity_gametimemode game = (activity_gametimemode) Screens.follow(menu);
        // Setting the score after 10 s and then running 62 s more carries the round past its 60 s
        // countdown. The game then stores 7 for Ann, now the current player, while Bo keeps 0.
        Screens.run(10_000);
        activity_gametimemode._score = 7;
        Screens.run(62_000);
        assertEquals("Ann 7;Bo 0;", Screens.rows("SELECT user_name, user_point FROM user ORDER BY user_name"));
        assertFalse(game._snd_music.IsPlaying());
    }

    @Test
    public void savingWithAnEmptyNameAddsNoPlayer() throws Exception {
        open();
        // A blank name leaves Bo as the only player, still checked, and leaves the options at
        // their stored 1 1.
        save(" ");
        assertEquals("Bo 1;", Screens.rows("SELECT user_name, user_checked FROM user"));
        assertEquals("1 1;", Screens.rows("SELECT music, sound FROM option"));
    }
}
