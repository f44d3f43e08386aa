// Stands in for com.jungly.gridpasswordview.GridPasswordView (GridPasswordView, not served by Maven Central):
// a row of boxes, one a character of the password, each shown as a dot.
package com.jungly.gridpasswordview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class GridPasswordView extends LinearLayout {
    private static final int BOXES = 6;
    private String password = "";

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        showPassword();
    }

    public void setPassword(String password) {
        this.password = password == null ? "" : password;
        showPassword();
    }

    public void clearPassword() {
        setPassword("");
    }

    /**
     * Boxes show only what setPassword gives, and any attributes are ignored, unlike the library,
     * where the user types into the view and attributes set the box count.
     */
    private void showPassword() {
        int boxes = Math.max(BOXES, password.length());
        while (getChildCount() < boxes) {
            TextView box = new TextView(getContext());
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.BLACK);
            GradientDrawable border = new GradientDrawable();
            border.setStroke(1, Color.GRAY);
            box.setBackground(border);
            addView(box, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setText(i < password.length() ? "\u25CF" : "");
        }
    }
}
