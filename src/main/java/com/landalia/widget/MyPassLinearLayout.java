package com.landalia.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.view.View;

/**
 * Three bars under a password field that show how strong the typed password is: one bar for a weak
 * one (shorter than 6, or of one kind of character only), two for a medium one, three for a strong
 * one (8 or more, with digits, letters and other characters).
 */
public class MyPassLinearLayout extends LinearLayout {
    private static final int[] COLORS = {0xffe53935, 0xffffa000, 0xff43a047};
    private final View[] bars = new View[3];
    private String password = "";

    public MyPassLinearLayout(Context context) {
        this(context, null);
    }

    public MyPassLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int height = (int) (4 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < bars.length; i++) {
            bars[i] = new View(context);
            LayoutParams lp = new LayoutParams(0, height, 1);
            lp.setMargins(height, 0, height, 0);
            addView(bars[i], lp);
        }
        show();
    }

    public void setEditextListener(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                password = s.toString();
                show();
            }
        });
    }

    /** 0 none, 1 weak, 2 medium, 3 strong. */
    private int strength() {
        if (password.isEmpty()) {
            return 0;
        }
        int kinds = 0;
        if (password.matches(".*[0-9].*")) kinds++;
        if (password.matches(".*[a-zA-Z].*")) kinds++;
        if (password.matches(".*[^0-9a-zA-Z].*")) kinds++;
        if (password.length() < 6 || kinds < 2) {
            return 1;
        }
        return password.length() >= 8 && kinds == 3 ? 3 : 2;
    }

    private void show() {
        int strength = strength();
        for (int i = 0; i < bars.length; i++) {
            bars[i].setBackgroundColor(i < strength ? COLORS[strength - 1] : 0xffdddddd);
        }
    }

    public boolean isWeakpassword() {
        return strength() <= 1;
    }
}
