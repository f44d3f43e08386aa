/*
 * Drives the toggle button and the arc, light and range seek bars with synthetic clicks and touch
 * events under Robolectric. Each test checks which listener reports the widget makes and what
 * values it ends at. A widget gets an exact size from size, so touch coordinates land on known
 * positions, and its reports are appended to calls for one list comparison; two tests only draw,
 * one reading real pixels back.
 */
package com.calrezo.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.calrezo.widget.seekbar.LightSeekBar;
import com.calrezo.widget.seekbar.RangeSeekBar;
import com.calrezo.widget.seekbar.SeekArcs;
import com.calrezo.widget.togglebutton.ToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TouchWidgetsTest {
    /**
     * JUnit makes a new instance for every test, so each test gets its own set-up activity and an
     * empty calls list; the widgets use the activity only as their context.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> calls = new ArrayList<>();

    /**
     * Measures with EXACTLY specs and lays out at the origin, so the view is exactly w by h and
     * event coordinates are view-local; the arc and bar geometry in the tests depends on this.
     */
    private static void size(View v, int w, int h) {
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, w, h);
    }

    /**
     * Calls onTouchEvent directly, bypassing dispatch and any parent, with down and event times of
     * zero and no meta state.
     */
    private static void touch(View v, int action, float x, float y) {
        v.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void toggleReportsOnlyClicks() {
        ToggleButton toggle = new ToggleButton(activity);
        // Records the view and new state for each report: performClick and callOnClick each flip
        // and report, while setToggleOn turns the button on without a report.
        toggle.setOnToggleChanged((view, on) -> calls.add(view + " " + on));
        toggle.performClick();
        toggle.callOnClick();
        toggle.setToggleOn();
        assertTrue(toggle.isToggleOn());
        assertEquals(Arrays.asList(toggle + " true", toggle + " false"), calls);
    }

    // On a SeekArcs of 400 x 300: radius 148 around (472, 150); 161 degrees on screen is 41
    // degrees up the 120-degree arc, the middle of section 20 of 60.
    private static final float ARC_X = (float) (472 + 148 * Math.cos(Math.toRadians(161)));
    private static final float ARC_Y = (float) (150 + 148 * Math.sin(Math.toRadians(161)));

    /**
     * Adds one entry per listener call, so the tests can check both which callbacks fire and how
     * often; no test here expects the add or sub entries.
     */
    private SeekArcs listened(SeekArcs arcs) {
        arcs.setmSeekArcsListener(new SeekArcs.SeekArcsListener() {
            public void onProgressChange(View view, int progress) { calls.add("progress " + progress); }
            public void onAddProgressClick(View view) { calls.add("add"); }
            public void onSubProgressClick(View view) { calls.add("sub"); }
        });
        return arcs;
    }

    @Test
    public void seekArcsReportsTheSectionTouchedOnTheArcOnlyWhenTouchIsOn() {
        SeekArcs arcs = listened(new SeekArcs(activity, null));
        size(arcs, 400, 300);
        // Touch is off by default, so this press on the arc must add nothing; only the press after
        // setTouch(true) reports, and the press at (10, 10), far off the arc, adds nothing.
        touch(arcs, MotionEvent.ACTION_DOWN, ARC_X, ARC_Y);
        touch(arcs, MotionEvent.ACTION_UP, ARC_X, ARC_Y);
        arcs.setTouch(true);
        touch(arcs, MotionEvent.ACTION_DOWN, ARC_X, ARC_Y);
        touch(arcs, MotionEvent.ACTION_UP, ARC_X, ARC_Y);
        touch(arcs, MotionEvent.ACTION_DOWN, 10, 10);
        touch(arcs, MotionEvent.ACTION_UP, 10, 10);
        assertEquals(Arrays.asList("progress 20"), calls);
    }

    @Test
    public void seekArcsDraggedPastTheLowerEndOfTheArcStopsAtZero() {
        SeekArcs arcs = listened(new SeekArcs(activity, null));
        size(arcs, 400, 300);
        arcs.setTouch(true);
        // from section 20 down along the arc to 100 degrees on screen, 20 degrees past its lower end
        float x = (float) (472 + 148 * Math.cos(Math.toRadians(100)));
        float y = (float) (150 + 148 * Math.sin(Math.toRadians(100)));
        touch(arcs, MotionEvent.ACTION_DOWN, ARC_X, ARC_Y);
        // The move goes past the arc's lower end; the single expected report of 0 shows progress
        // is clamped and reported once for the gesture, with no report of 20 on the down.
        touch(arcs, MotionEvent.ACTION_MOVE, x, y);
        touch(arcs, MotionEvent.ACTION_UP, x, y);
        assertEquals(0, arcs.getProgress());
        assertEquals(Arrays.asList("progress 0"), calls);
    }

    @Test
    public void seekArcsThatIsNotClickableKeepsTheTouchItTakes() {
        FrameLayout parent = new FrameLayout(activity);
        SeekArcs arcs = listened(new SeekArcs(activity, null));
        parent.addView(arcs);
        size(parent, 400, 300);
        arcs.setTouch(true);
        // Events go through the parent's dispatch, so the up only reaches the arc if it claimed
        // the down; the one expected report shows it did without being made clickable.
        parent.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, ARC_X, ARC_Y, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, ARC_X, ARC_Y, 0));
        assertEquals(Arrays.asList("progress 20"), calls);
    }

    @Test
    public void seekArcsMadeInCodeDrawsTheButtonsTurnedOnAfterItWasLaidOut() {
        SeekArcs arcs = new SeekArcs(activity);
        size(arcs, 400, 300);
        // Turning the buttons on after layout makes the second size call the layout pass before
        // drawing; the test asserts nothing and passes if draw completes without throwing.
        arcs.setProgressControlVisible(true);
        // the layout pass before the next drawing
        size(arcs, 400, 300);
        arcs.draw(new Canvas(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)));
    }

    /**
     * NATIVE graphics mode makes Robolectric rasterize real pixels for getPixel to read; the
     * all-white image must come out exactly RED once tinted with the background colour, and the
     * wind bars exactly GREEN.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void seekArcsTintsItsProgressImageButNotTheWindBarsDrawnAfterIt() {
        SeekArcs arcs = new SeekArcs(activity);
        size(arcs, 400, 300);
        Bitmap image = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.WHITE);
        arcs.setProgressImage(new BitmapDrawable(activity.getResources(), image));
        arcs.setBgColor(Color.RED);
        arcs.setWindSpeedStepColor(Color.GREEN);
        arcs.setWindSpeed(3);
        Bitmap frame = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        arcs.draw(new Canvas(frame));
        int red = 0;
        int green = 0;
        // Only exact colour matches count, so blended edge pixels are ignored; one matching pixel
        // of each colour anywhere is enough.
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 300; y++) {
                red += frame.getPixel(x, y) == Color.RED ? 1 : 0;
                green += frame.getPixel(x, y) == Color.GREEN ? 1 : 0;
            }
        }
        assertTrue("the image is not tinted", red > 0);
        assertTrue("the wind bars are not in their color", green > 0);
    }

    @Test
    public void lightSeekBarTakesProgressFromFingerHeightWhileDragable() {
        LightSeekBar bar = new LightSeekBar(activity);
        bar.setOnSlideChangeListener(new LightSeekBar.OnSlideChangeListener() {
            public void OnSlideChangeListener(View view, float progress) { calls.add("slide " + progress); }
            public void onSlideStopTouch(View view, float progress) { calls.add("stop " + progress); }
        });
        size(bar, 40, 200);
        // On a 200-pixel-high bar the expected values fit progress measured up from the bottom: y
        // 150 is 50 pixels up, giving 25.0, and lifting at y -30, above the top, stops at 100.0;
        // after setDragable(false) the press at y 100 adds nothing.
        touch(bar, MotionEvent.ACTION_DOWN, 20, 150);
        touch(bar, MotionEvent.ACTION_UP, 20, -30);
        bar.setDragable(false);
        touch(bar, MotionEvent.ACTION_DOWN, 20, 100);
        assertEquals(Arrays.asList("slide 25.0", "stop 100.0"), calls);
    }

    @Test
    public void rangeSeekBarMovesTheNearerThumbNeverPastTheOther() {
        RangeSeekBar bar = new RangeSeekBar(activity);
        bar.setOnRangeChangedListener((view, min, max, fromUser) -> calls.add(min + ".." + max + " " + fromUser));
        size(bar, 100, 60);
        // setValue takes its values in either order: 30, 0 comes back as the range 0 to 30.
        bar.setValue(30, 0);
        assertArrayEquals(new float[]{0, 30}, bar.getCurrentRange(), 0);
        // The bar runs from x 10 (-10) to x 90 (70), one unit a pixel.
        touch(bar, MotionEvent.ACTION_DOWN, 25, 30);
        // The down at x 25 is 5, nearer the lower thumb at 0 than the upper at 30, so the lower
        // one moves; dragging it to x 100 stops it at the upper thumb's 30. The next down, at x
        // 105 past the bar's end and with no up before it, moves the upper thumb to the 70 limit.
        touch(bar, MotionEvent.ACTION_MOVE, 100, 30);
        touch(bar, MotionEvent.ACTION_DOWN, 105, 30);
        assertEquals(Arrays.asList("5.0..30.0 true", "30.0..30.0 true", "30.0..70.0 true"), calls);
    }

    @Test
    public void rangeSeekBarWithBothThumbsTogetherMovesTheOneDraggedAway() {
        RangeSeekBar bar = new RangeSeekBar(activity);
        size(bar, 100, 60);
        bar.setValue(70, 70);
        // x 90 is 70, x 50 is 30
        touch(bar, MotionEvent.ACTION_DOWN, 90, 30);
        // Both thumbs sit at 70, so nearness cannot pick one; dragging left from x 90 to x 50 is
        // expected to move the lower thumb, leaving 30 to 70.
        touch(bar, MotionEvent.ACTION_MOVE, 50, 30);
        touch(bar, MotionEvent.ACTION_UP, 50, 30);
        assertArrayEquals(new float[]{30, 70}, bar.getCurrentRange(), 0);
    }
}
