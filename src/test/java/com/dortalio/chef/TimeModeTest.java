/*
 * Plays the timed game mode through its touch surface and checks the board, score, countdown,
 * sounds and screen changes. The setup opens the mode from the menu, with player Bo holding a
 * stored 40. Each test lets frames run on the main looper through Screens. Tests write the static
 * _grid directly to lay out known boards, then tap cells by mapping board coordinates to view
 * pixels. Each grid cell is a float array, read by the helpers and assertions as the fruit type,
 * then the selection flag, then the pending fall.
 */
package com.dortalio.chef;

import static com.dortalio.chef.activity_gametimemode._grid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class TimeModeTest {
    private main menu;
    private activity_gametimemode game;

    @Before
    public void openTimeModeFromTheMenu() throws Exception {
        menu = Screens.start(main.class);
        connectdb._addplayer(null, "Bo");
        connectdb._writescore(null, "Bo", 40);
        menu._bttime.getObject().performClick();
        game = (activity_gametimemode) Screens.follow(menu);
    }

    private View surface() {
        return game._surface.getObject();
    }

    /** A touch on the middle of board cell (i, j), in px from the view's top left. */
    private void tap(int i, int j) {
        // Maps cell (i, j) into a 720 by 1134 design space, where a cell is 90 units and the board
        // starts at x 100 and 184 up from the bottom, then scales to the view. The y axis is
        // flipped because row 0 is at the bottom. For (0, 0): x is 145/720 of the width and y is
        // 905/1134 of the height.
        float x = (100 + 90 * i + 45) / 720f * surface().getWidth();
        float y = (1134 - (184 + 90 * j + 45)) / 1134f * surface().getHeight();
        surface().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // The short run lets the looper handle the touch before the caller goes on.
        Screens.run(16);
    }

    /** Dismisses the splash and lets the board land. */
    private void play() {
        tap(0, 0);
        Screens.run(2000);
    }

    /** Column i holds types[i] from the bottom row up; no fall is pending. */
    private static void board(int[][] types) {
        for (int i = 0; i < 6; i++) {
            for (int j = 0; j < 9; j++) {
                // The other three entries are zeroed, so no cell is selected and none is falling.
                _grid[i][j] = new float[] {types[i][j], 0, 0, 0};
            }
        }
    }

    /** Stripes of types 1 and 2 with no two same neighbours, but for what the test sets after. */
    private static int[][] checkers() {
        int[][] types = new int[6][9];
        for (int i = 0; i < 6; i++) {
            for (int j = 0; j < 9; j++) {
                // The type alternates with i + j: (0,0) is 1, while (1,0) and (0,1) are 2, so no
                // two neighbours match until a test writes its own group.
                types[i][j] = 1 + (i + j) % 2;
            }
        }
        return types;
    }

    private static int selected() {
        int n = 0;
        for (float[][] column : _grid) {
            for (float[] cell : column) {
                // Sums the selection flags; the tests compare this count with the game's own
                // _selected.
                n += (int) cell[1];
            }
        }
        return n;
    }

    @Test
    public void opensWithThePlayerTopScoreAndOptionsThenSplashBoardAndCountdown() {
        assertEquals("Bo", gamedata._username);
        assertEquals(40, activity_gametimemode._highscore);
        assertTrue(activity_gametimemode._soundplaying && activity_gametimemode._musicplaying);
        // The splash is still up after 6400 ms and done 1760 ms later, and by then every cell
        // holds a type from 1 to 5.
        Screens.run(16 * 400);
        assertFalse(activity_gametimemode._splashscreendone);
        Screens.run(16 * 110);
        assertTrue(activity_gametimemode._splashscreendone);
        for (float[][] column : _grid) {
            for (float[] cell : column) {
                assertTrue(cell[0] >= 1 && cell[0] <= 5);
            }
        }
        Screens.run(2000);
        // Two more seconds let the board stop moving, with _offsety back at 0.
        assertEquals(0, activity_gametimemode._offsety, 0);
        float before = activity_gametimemode._countdown;
        // The countdown is in seconds: 5000 ms of looper time takes 5 off it, within 0.1.
        Screens.run(5000);
        assertEquals(before - 5, activity_gametimemode._countdown, 0.1);
    }

    @Test
    public void aTapMarksTheGroupOfSameFruitsAndPlaysTheSelectSound() {
        play();
        int[][] types = checkers();
        // Three type-5 cells form an L: (2,3), (2,4) above it and (3,4) beside that; no other cell
        // on the checkers board is type 5.
        types[2][3] = types[2][4] = types[3][4] = 5;
        board(types);
        tap(2, 3);
        assertEquals(3, activity_gametimemode._selected);
        assertEquals(3, selected());
        assertTrue(_grid[3][4][1] == 1 && _grid[2][4][1] == 1);
        assertEquals(1, game._snd_select.getPlays());

        // A tap outside the marked group clears all marks and plays no second select sound.
        tap(0, 0);
        assertEquals(0, activity_gametimemode._selected);
        assertEquals(0, selected());
        assertEquals(1, game._snd_select.getPlays());
    }

    @Test
    public void aTapOnTheMarkedGroupPopsItForSTimesSMinusOne() {
        play();
        int[][] types = checkers();
        // Four type-4 cells lie in the bottom row, columns 1 to 4. Tapping (1,0) marks them, and
        // tapping (3,0), still in the group, pops them. For s = 4 the score is 4 × 3 = 12, and
        // four fruit and four score entries are queued.
        types[1][0] = types[2][0] = types[3][0] = types[4][0] = 4;
        board(types);
        tap(1, 0);
        tap(3, 0);
        assertEquals(12, activity_gametimemode._score);
        assertEquals(4, game._fruitlist.getSize());
        assertEquals(4, game._scores.getSize());
        assertEquals(3, ((gamedata._typscore) game._scores.Get(0)).amount);
        assertEquals(1, game._snd_pop.getPlays());
        assertEquals(0, selected());
    }

    @Test
    public void poppedCellsFillFromAboveAndTheTopRowRefills() {
        play();
        int[][] types = checkers();
        // Two type-3 cells sit at the bottom of column 0; the first tap marks them and the second
        // pops them.
        types[0][0] = types[0][1] = 3;
        board(types);
        tap(0, 0);
        tap(0, 0);
        // One frame on, the column has moved down a cell and the top has refilled.
        assertEquals(types[0][2], _grid[0][1][0], 0);
        // The top cell already holds a new type, with a pending fall of at least 90, one cell in
        // design units.
        assertTrue(_grid[0][8][0] >= 1 && _grid[0][8][2] >= 90);
        // After 3 s the column has settled: each remaining cell sits two rows lower with no fall
        // left, and the two top rows hold new fruits.
        Screens.run(3000);
        for (int j = 0; j < 7; j++) {
            assertEquals(types[0][j + 2], _grid[0][j][0], 0);
            assertEquals(0, _grid[0][j][2], 0);
        }
        assertTrue(_grid[0][7][0] >= 1 && _grid[0][8][0] >= 1);
    }

    @Test
    public void theEndOfTheCountdownStoresTheScoreAndOpensTopScore() throws Exception {
        play();
        int[][] types = checkers();
        // Two type-3 cells at the top of column 5 pop for 2 × 1 = 2 points.
        types[5][8] = types[5][7] = 3;
        board(types);
        tap(5, 8);
        tap(5, 8);
        assertEquals(2, activity_gametimemode._score);
        // 61 s passes the 60 s countdown. Bo's stored score then reads 2 in place of the 40
        // written in setup, and the top score screen has been started.
        Screens.run(61_000);
        assertTrue(activity_gametimemode._gameover);
        assertEquals(2, connectdb._readscore(null, "Bo"));
        assertEquals(activity_topscore.class.getName(),
                shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        // Later frames store nothing more and open no second top score screen.
        connectdb._writescore(null, "Bo", 7);
        Screens.run(1000);
        assertEquals(7, connectdb._readscore(null, "Bo"));
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    /** Presses back and answers the modal dialog with the button given. */
    private void back(int button) {
        // The back key goes straight to onKeyDown. The button click is posted to the main looper,
        // so during the 16 ms run it can be picked up, including by the loop in which Msgbox.show
        // waits for an answer.
        game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        BA.handler.post(() -> ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick());
        Screens.run(16);
    }

    @Test
    public void backAsksToReturnToTheMenuAndObeysTheAnswer() {
        play();
        float before = activity_gametimemode._countdown;
        // Answering no must leave the game running, with the countdown as it was to within 0.05 s,
        // and must start no activity.
        back(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Return to main menu?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertTrue(activity_gametimemode._gamerunning);
        assertEquals(before, activity_gametimemode._countdown, 0.05);
        assertEquals(null, shadowOf(game).getNextStartedActivity());

        back(DialogInterface.BUTTON_POSITIVE);
        assertFalse(activity_gametimemode._gamerunning);
        assertEquals(main.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void musicFollowsTheStoredOption() throws Exception {
        play();
        assertTrue(game._snd_music.IsPlaying());

        // The running game is paused before the menu is used again. The options are then set to
        // music off and sound on, so the second game must not start its music.
        Screens.last.pause();
        connectdb._changeoption(null, false, true);
        menu._bttime.getObject().performClick();
        game = (activity_gametimemode) Screens.follow(menu);
        play();
        assertFalse(game._snd_music.IsPlaying());
    }

    @Test
    public void pauseStopsTheFramesAndResumeStartsANewLevel() {
        play();
        // A score of 30 before the pause shows that resuming starts a new level: the score goes
        // back to 0 and the countdown to 60.
        activity_gametimemode._score = 30;
        int frames = activity_gametimemode._frames;
        // While the game is paused, 1 s of looper time must add no frame.
        Screens.last.pause();
        Screens.run(1000);
        assertEquals(frames, activity_gametimemode._frames);
        Screens.last.resume();
        Screens.run(100);
        assertEquals(0, activity_gametimemode._score);
        assertTrue(activity_gametimemode._frames > frames);
        assertEquals(60, activity_gametimemode._countdown, 0.1);
    }
}
