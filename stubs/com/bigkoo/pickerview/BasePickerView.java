// Stands in for the shared part of com.bigkoo.pickerview's pickers (Android-PickerView, not served by Maven
// Central): a dialog at the bottom of the screen (or in the middle) with a top bar - cancel, title, submit, or
// the caller's own layout - over a row of wheels (NumberPicker).
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;

public abstract class BasePickerView {
    protected final Context context;
    protected final LinearLayout root;
    protected final LinearLayout wheels;
    private final Dialog dialog;
    private final int textColorCenter;
    private final int contentTextSize;

    BasePickerView(Context context, int layoutRes, CustomListener customListener, String title,
                   int cancelColor, int submitColor, int textColorCenter, int contentTextSize, boolean isDialog) {
        this.context = context;
        this.textColorCenter = textColorCenter;
        this.contentTextSize = contentTextSize;
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // Here a caller's layout is added as a bar above the wheels this class builds itself,
        // whereas in Android-PickerView that layout replaces the whole picker and must itself
        // contain the wheel area.
        if (layoutRes != 0) {
            View top = LayoutInflater.from(context).inflate(layoutRes, root, false);
            root.addView(top);
            if (customListener != null) {
                customListener.customLayout(top);
            }
        } else {
            LinearLayout bar = new LinearLayout(context);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            // The buttons show the platform's Cancel and OK strings here, whereas the library
            // shows texts from its own resources.
            TextView cancel = barText(android.R.string.cancel, cancelColor);
            cancel.setOnClickListener(v -> dismiss());
            TextView titleView = barText(0, Color.BLACK);
            titleView.setText(title);
            titleView.setGravity(Gravity.CENTER);
            TextView submit = barText(android.R.string.ok, submitColor);
            submit.setOnClickListener(v -> {
                returnData();
                dismiss();
            });
            bar.addView(cancel);
            bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            bar.addView(submit);
            root.addView(bar);
        }
        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(isDialog ? Gravity.CENTER : Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView barText(int text, int color) {
        TextView view = new TextView(context);
        if (text != 0) {
            view.setText(text);
        }
        view.setTextColor(color);
        int pad = (int) (context.getResources().getDisplayMetrics().density * 12);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /** Adds a wheel showing {@code values} (or numbers min..max where values is null), and its label if any. */
    protected NumberPicker addWheel(String[] values, int min, int max, boolean cyclic, String label) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        if (values != null) {
            wheel.setMinValue(0);
            wheel.setMaxValue(Math.max(values.length - 1, 0));
            wheel.setDisplayedValues(values.length == 0 ? null : values);
            wheel.setEnabled(values.length > 0);
        } else {
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
            wheel.setFormatter(i -> String.format("%02d", i));
        }
        wheel.setWrapSelectorWheel(cyclic);
        if (textColorCenter != 0) {
            wheel.setTextColor(textColorCenter);
        }
        if (contentTextSize > 0) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, contentTextSize, context.getResources().getDisplayMetrics()));
        }
        wheels.addView(wheel);
        if (label != null) {
            TextView labelView = new TextView(context);
            labelView.setText(label);
            wheels.addView(labelView);
        }
        return wheel;
    }

    /** Hands the wheels' current choice to the caller's listener. */
    public abstract void returnData();

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
