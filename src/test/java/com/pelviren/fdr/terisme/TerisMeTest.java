/*
 * Robolectric tests that drive the game through a real activity, using looper time and touch
 * swipes, then check the view's fields. Each test builds a fresh activity in `start`. `tick`
 * advances the main looper, and the tests assume one game step per 100 ms, so five ticks make one
 * natural drop. `dropUntilLanded` relies on landing resetting `isMoveDown`.
 */
package com.pelviren.fdr.terisme;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;

import com.pelviren.fdr.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TerisMeTest {
    private ActivityController<TerisMe> controller;
    private TerisMe activity;
    private TerisView view;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(TerisMe.class).setup();
        activity = controller.get();
        view = activity.findViewById(R.id.terisme);
    }

    private void tick(int n) {
        // One tick is 100 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100L * n));
    }

    /**
     * Down at (200,300) and up at the offset. The tests expect a wide horizontal swipe to move the
     * piece, a mostly upward one to turn it, a downward one to start a fast drop, and a short
     * diagonal to do nothing.
     */
    private void swipe(float dx, float dy) {
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 300, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 200 + dx, 300 + dy, 0));
    }

    private void dropUntilLanded() {
        // A fast drop moves one row per tick, so ROWS ticks are enough for any landing.
        for (int i = 0; i < TerisView.ROWS && view.isMoveDown; i++) {
            tick(1);
        }
        assertFalse(view.isMoveDown);
    }

    @Test
    public void startTicksMakeTheBlockFall() {
        assertNotNull(activity.findViewById(R.id.img_back));
        tick(5);
        assertEquals(1, view.y);
    }

    @Test
    public void backFinishes() {
        activity.findViewById(R.id.img_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pauseStopsTicksResumeRestartsThemAndDestroyEndsTheGame() {
        view.isMoveDown = true;
        controller.pause();
        // After pausing, the y value is read only once this tick has run.
        tick(1); // the tick already queued still runs
        int y = view.y;
        tick(10);
        assertEquals(y, view.y);
        controller.resume();
        activity.onResume();
        tick(3);
        assertEquals(y + 3, view.y);
        controller.pause().stop().destroy();
        assertTrue(view.isOver);
    }

    @Test
    public void swipesMoveTurnAndDrop() {
        // The T has n=3, so `x` is 3.
        view.enter(2); // T
        swipe(100, 0);
        assertEquals(4, view.x);
        swipe(-100, 10);
        assertEquals(3, view.x);
        boolean[][] before = view.shape;
        swipe(30, -80);
        assertNotSame(before, view.shape);
        // The turned T is 010/011/010.
        assertTrue(view.shape[1][2] && !view.shape[1][0]);
        swipe(40, 40);
        assertEquals(3, view.x);
        assertFalse(view.isMoveDown);
        swipe(0, 100);
        tick(1);
        assertEquals(1, view.y);
        dropUntilLanded();
        // The upright T lands with its lowest cell in column x+1=4, stored as type 2 + 1.
        assertEquals(3, view.well[19][4]);
    }

    @Test
    public void blocksLandStackClearRowsAndEndTheGame() {
        for (int c = 0; c < TerisView.COLS; c++) {
            view.well[19][c] = c < 3 || c > 6 ? 1 : 0;
        }
        view.well[18][0] = 2;
        // The I's filled row 1 lands in row 19, covering columns 3–6. That completes the row, so
        // it is cleared and row 18 shifts down.
        view.enter(0); // flat I over the gap
        view.isMoveDown = true;
        dropUntilLanded();
        assertEquals(2, view.well[19][0]);
        assertEquals(0, view.well[19][1]);
        assertEquals(0, view.well[18][0]);
        // The next two I's stack in rows 19 and 18, and neither row is full.
        for (int row = 19; row >= 18; row--) {
            view.enter(0);
            view.isMoveDown = true;
            dropUntilLanded();
            assertEquals(1, view.well[row][3]);
            assertEquals(1, view.well[row][6]);
        }

        view.well[1][5] = 1;
        // The O at x=4 covers rows 0–1, columns 4–5, so it overlaps (1,5).
        view.enter(1);
        assertTrue(view.isOver);
        int x = view.x, y = view.y;
        view.moveLeft();
        view.isMoveDown = true;
        tick(5);
        assertEquals(x, view.x);
        assertEquals(y, view.y);
    }

    @Test
    public void movesAndTurnsAgainstWallsOrFixedCellsAreRefused() {
        view.enter(0);
        view.turn(); // upright I in column x + 2
        for (int i = 0; i < 6; i++) {
            view.moveLeft();
        }
        assertEquals(-2, view.x);
        boolean[][] upright = view.shape;
        // Turning back to flat would need columns -2..1, so the turn is refused.
        view.turn();
        assertSame(upright, view.shape);
        view.well[2][1] = 1;
        // At x=-1 the column would be 1, and rows 0–3 include the filled cell (2,1).
        view.moveRight();
        assertEquals(-2, view.x);
    }
}
