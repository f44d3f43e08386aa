package com.calrezo.baselibrary.scan;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calrezo.baselibrary.mode.SubDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Shows the names of the devices a scan has found, each at a random place over the scan view.
 */
public class RandomTextView extends FrameLayout {

    private final List<SubDevice> keyWords = new ArrayList<>();
    private final Random random = new Random();

    public RandomTextView(Context context) {
        super(context);
    }

    public RandomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Forgets the devices shown so far. */
    public void clceBgIconList() {
        keyWords.clear();
    }

    public void addKeyWord(SubDevice device) {
        keyWords.add(device);
    }

    /** Replaces the names shown with those of the devices added. */
    public void show() {
        removeAllViews();
        for (SubDevice device : keyWords) {
            TextView label = new TextView(getContext());
            label.setText(device.getDeviceName());
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.leftMargin = random.nextInt(Math.max(1, getWidth() / 2));
            params.topMargin = random.nextInt(Math.max(1, getHeight() / 2));
            addView(label, params);
        }
    }
}
