/*
 * Checks the top score screen reached from the main menu. The open helper adds each player with a
 * score of 10 times its 1-based position, opens the screen and checks that the title label spans
 * the top of its parent, 30 dip high. It then hands back that parent for the tests to count and
 * read the rows.
 */
package com.dortalio.chef;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class TopScoreTest {

    private static ViewGroup open(String... players) throws Exception {
        main menu = Screens.start(main.class);
        for (int i = 0; i < players.length; i++) {
            connectdb._addplayer(null, players[i]);
            connectdb._writescore(null, players[i], 10 * (i + 1));
        }
        menu._bttopscore.getObject().performClick();
        activity_topscore screen = (activity_topscore) Screens.follow(menu);
        TextView title = screen._label1.getObject();
        ViewGroup layout = (ViewGroup) title.getParent();
        assertEquals("Top score", title.getText().toString());
        assertEquals(0, title.getTop());
        assertEquals(layout.getWidth(), title.getWidth());
        assertEquals((int) (30 * Common.Density), title.getHeight());
        // Asserted after the height because xhdpi gives density 2, which makes the 30 dip title 60
        // px high.
        assertEquals(2, Common.Density, 0);
        return layout;
    }

    @Test
    public void listsThePlayersRankedByPointsUnderTheTitle() throws Exception {
        ViewGroup layout = open("Ann", "Bo", "Cy");
        assertEquals(4, layout.getChildCount());
        // Rows are ranked by score, highest first, each as rank, name, two spaces and score; each
        // row starts 60 px, that is 30 dip, below the one before.
        String[] rows = {"1. Cy  30", "2. Bo  20", "3. Ann  10"};
        for (int i = 0; i < rows.length; i++) {
            TextView row = (TextView) layout.getChildAt(i + 1);
            assertEquals(rows[i], row.getText().toString());
            assertEquals(60 * (i + 1), row.getTop());
        }
    }

    @Test
    public void withNoPlayerTheTitleStandsAlone() throws Exception {
        assertEquals(1, open().getChildCount());
    }
}
