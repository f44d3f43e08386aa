/*
 * Lays out the colour disc, the two colour pickers, the opacity bar and the swatch palette at
 * fixed sizes, drives them with touches or clicks, and checks which colours their listeners get
 * and when. picked gathers reported colours or opacities in order. sized gives each view a parent
 * and an exact size, and touch sends timestamped events through dispatch.
 */
package com.calrezo.widget.holocolorpicker;

import android.app.Activity;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PickedColorTest {
    private Activity activity;
    private final List<Integer> picked = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Lays the view out at the size inside a parent, as on a screen. */
    private <V extends View> V sized(V view, int width, int height) {
        // The parent supplies layout params from the given width and height, so the exact measure
        // reaches the view through the normal layout path.
        FrameLayout parent = new FrameLayout(activity);
        parent.addView(view, width, height);
        parent.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, width, height);
        return view;
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void discReportsTheColourUnderTheFingerWhenLifted() {
        ColorPickerView disc = sized(new ColorPickerView(activity), 400, 400);
        OpacityBar bar = new OpacityBar(activity);
        disc.setmOpacityBar(bar);
        disc.setColorListener(picked::add);
        touch(disc, MotionEvent.ACTION_DOWN, 200, 200);
        // The down at the centre reports nothing, so the disc reports only on the up.
        assertTrue(picked.isEmpty());
        // the rim to the right of the centre is pure red, the centre white
        touch(disc, MotionEvent.ACTION_UP, 399, 200);
        assertEquals(List.of(Color.RED), picked);
        assertEquals(Color.RED, disc.getColor());

        // Setting the colour in code changes getColor but adds no report.
        disc.setSelectedColor(0xFFFFEE70);
        assertEquals(0xFFFFEE70, disc.getColor());
        assertEquals(1, picked.size());
    }

    @Test
    public void colourPickerFollowsTheFingerForItsPreview() {
        com.calrezo.widget.colorpicker.ColorPicker picker = sized(new com.calrezo.widget.colorpicker.ColorPicker(activity), 400, 400);
        picker.setOnColorSelectListener(picked::add);
        touch(picker, MotionEvent.ACTION_DOWN, 200, 200);
        touch(picker, MotionEvent.ACTION_MOVE, 200, 399);
        // The down at the centre reports white at once and the move reports again, so this picker
        // reports while the finger moves, not on lift.
        assertEquals(Color.WHITE, (int) picked.get(0));
        float[] hsv = new float[3];
        Color.colorToHSV(picked.get(1), hsv);
        assertEquals(90f, hsv[0], 1f); // straight below the centre: hue 90, between yellow and green
    }

    @Test
    public void ringSelectsTheHueWithTheOpacityOfItsBar() {
        ColorPicker ring = sized(new ColorPicker(activity), 400, 400);
        OpacityBar bar = sized(new OpacityBar(activity), 300, 60);
        ring.addOpacityBar(bar);
        ring.setOnColorSelectedListener(picked::add);
        // setColor and the bar's setOpacity report nothing, yet getColor carries the bar's alpha
        // 0x80 over the blue.
        ring.setColor(Color.rgb(0, 0, 255));
        bar.setOpacity(0x80);
        assertTrue(picked.isEmpty());
        assertEquals(0x800000FF, ring.getColor());

        // A point 14 dp in from the 200-pixel half-width, right of the centre, lands on the ring
        // at red, and the report keeps alpha 0x80, giving 0x80FF0000.
        float r = 200 - 14 * activity.getResources().getDisplayMetrics().density;
        touch(ring, MotionEvent.ACTION_DOWN, 200 + r, 200);
        touch(ring, MotionEvent.ACTION_UP, 200 + r, 200);
        assertEquals(List.of(0x80FF0000), picked);
    }

    @Test
    public void opacityBarReportsTheOpacityLetGoAt() {
        OpacityBar bar = sized(new OpacityBar(activity), 300, 60);
        bar.setOnOpacitySelectedListener(picked::add);
        // The bar's left end gives opacity 0 and its right end 255.
        touch(bar, MotionEvent.ACTION_DOWN, 0, 30);
        touch(bar, MotionEvent.ACTION_UP, 0, 30);
        touch(bar, MotionEvent.ACTION_DOWN, 299, 30);
        touch(bar, MotionEvent.ACTION_UP, 299, 30);
        assertEquals(List.of(0, 255), picked);
    }

    @Test
    public void paletteSwatchHandsItsColourToTheListener() {
        ColorPickerPalette palette = new ColorPickerPalette(activity);
        palette.init(2, 4, picked::add);
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE, Color.WHITE, Color.YELLOW};
        palette.drawPalette(colors, Color.BLUE);
        // Five colours make two rows, and yellow, the fifth, being the first swatch of the second
        // row shows four swatches to a row.
        assertEquals(2, palette.getChildCount());
        android.view.ViewGroup secondRow = (android.view.ViewGroup) palette.getChildAt(1);
        secondRow.getChildAt(0).performClick();
        assertEquals(List.of(Color.YELLOW), picked);
    }
}
