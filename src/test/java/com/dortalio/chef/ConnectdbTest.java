/*
 * Checks connectdb's static methods against the database file that main puts in place, with
 * Robolectric standing in for Android. Before each test, Screens starts main, so the file is
 * copied and opened. The test then uses the database from Screens.database to set up or read rows
 * directly. As the assertions show, Screens.rows joins columns with spaces and ends each row with
 * ";". The BA argument is null throughout.
 */
package com.dortalio.chef;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConnectdbTest {
    private SQLiteDatabase db;

    @Before
    public void openTheShippedDatabase() {
        Screens.start(main.class);
        db = Screens.database();
    }

    @Test
    public void playersAreAddedOnceAndTheNewestIsCurrent() throws Exception {
        // The shipped file has no current player, so the name is empty.
        assertEquals("", connectdb._readcurrentplayer(null));
        connectdb._addplayer(null, "Ann");
        connectdb._addplayer(null, "Bo");
        // A repeated name adds no row and does not become current again. Bo, added last as a new
        // row, stays checked.
        connectdb._addplayer(null, "Ann");
        assertEquals("Ann 1 0 0;Bo 1 0 1;", Screens.rows("SELECT user_name, user_level, user_point, user_checked FROM user"));
        // Each new player gets an avatar number from 1 to 6.
        for (String avatar : Screens.rows("SELECT user_avatar FROM user").split(";")) {
            assertTrue(Integer.parseInt(avatar) >= 1 && Integer.parseInt(avatar) <= 6);
        }
        assertEquals("Bo", connectdb._readcurrentplayer(null));
        assertTrue(connectdb._searchplayer(null, "Ann"));
        // Names match case-sensitively.
        assertFalse(connectdb._searchplayer(null, "ann"));
        connectdb._resetplayer(null);
        assertEquals("", connectdb._readcurrentplayer(null));
    }

    @Test
    public void scoresAreStoredPerPlayerAndRanked() throws Exception {
        // Without players the score list is null rather than empty, and the top score is 0.
        assertNull(connectdb._getscores(null));
        assertEquals(0, connectdb._readtopscore(null));
        connectdb._addplayer(null, "Ann");
        connectdb._addplayer(null, "Bo");
        connectdb._writescore(null, "Ann", 9);
        connectdb._writescore(null, "Bo", 12);
        assertEquals(9, connectdb._readscore(null, "Ann"));
        // An unknown player reads as 0 points.
        assertEquals(0, connectdb._readscore(null, "Cy"));
        assertEquals(12, connectdb._readtopscore(null));
        anywheresoftware.b4a.objects.collections.List scores = connectdb._getscores(null);
        assertEquals(2, scores.getSize());
        gamedata._typplayer second = (gamedata._typplayer) scores.Get(1);
        // Index 1 is second place: Bo with 12 ranks 1, and Ann with 9 ranks 2.
        assertEquals("Ann 9 2", second.Name + " " + second.Point + " " + second.Stt);
    }

    @Test
    public void optionsAreStoredAndOnlyOneMeansOn() throws Exception {
        connectdb._changeoption(null, false, true);
        assertEquals("0 1 0;", Screens.rows("SELECT music, sound, mode FROM option"));
        // Only 1 reads as on, so sound 2 gives false even though gamedata held true. mode is read
        // as a plain number.
        db.execSQL("UPDATE option SET sound = 2, mode = 3");
        gamedata._sound = true;
        connectdb._readoption(null);
        assertFalse(gamedata._music);
        assertFalse(gamedata._sound);
        assertEquals(3, gamedata._gamemode);

        // With no option row, _readoption leaves gamedata as it was.
        db.execSQL("DELETE FROM option");
        gamedata._music = true;
        connectdb._readoption(null);
        assertTrue(gamedata._music);
    }

    @Test
    public void campaignLevelsUnlockAndLoad() throws Exception {
        assertEquals(0, connectdb._getlevel(null));
        // Two finished levels give 2, and _writelevel with 2 raises the count to 3.
        db.execSQL("INSERT INTO level VALUES (1, 100, 60, 5, 1), (2, 200, 50, 6, 1), (3, 300, 40, 7, 0)");
        assertEquals(2, connectdb._getlevel(null));
        connectdb._writelevel(null, 2);
        assertEquals(3, connectdb._getlevel(null));

        connectdb._loadcampaign(null, 2);
        assertEquals("200 50 6", gamedata._camppoint + " " + gamedata._camptime + " " + gamedata._campbonus);
        // A level with no row leaves the last loaded values in gamedata.
        connectdb._loadcampaign(null, 9);
        assertEquals("200 50 6", gamedata._camppoint + " " + gamedata._camptime + " " + gamedata._campbonus);
    }

    @Test
    public void writePlayerUpdatesTheRowOfItsId() throws Exception {
        db.execSQL("INSERT INTO Player VALUES (1, 0, 0, 0, 0), (2, 0, 0, 0, 0)");
        connectdb._writeplayer(null, 1, 2, 3, 4, 5);
        // Only the row with ID 1 changes. The arguments after the ID fill its other four columns.
        assertEquals("1 2 3 4 5;2 0 0 0 0;", Screens.rows("SELECT * FROM Player ORDER BY ID"));
    }
}
