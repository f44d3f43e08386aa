package com.calrezo.baselibrary.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Section heads for the device lists: a title, optionally an action text on the right.
 */
public class HeaderAndFooterViewUtil {

    /**
     * @param showLine whether a divider line runs under the head
     * @param iconRes  drawable shown before the title, 0 for none
     */
    public static View getHeadView(Context context, boolean showLine, int iconRes, String title) {
        return getHeadView(context, showLine, iconRes, title, 0, null, null);
    }

    /**
     * @param rightColorRes colour of the right text, 0 for the default
     * @param rightText     action text on the right, null for none
     */
    public static View getHeadView(Context context, boolean showLine, int iconRes, String title,
                                   int rightColorRes, String rightText, View.OnClickListener onRightClick) {
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(padding, padding, padding, padding);

        TextView txtTitle = new TextView(context);
        txtTitle.setText(title);
        txtTitle.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        row.addView(txtTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        if (rightText != null) {
            TextView txtRight = new TextView(context);
            txtRight.setText(rightText);
            if (rightColorRes != 0) {
                txtRight.setTextColor(ContextCompat.getColor(context, rightColorRes));
            }
            txtRight.setOnClickListener(onRightClick);
            row.addView(txtRight);
        }

        LinearLayout head = new LinearLayout(context);
        head.setOrientation(LinearLayout.VERTICAL);
        head.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        head.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (showLine) {
            View line = new View(context);
            line.setBackgroundColor(Color.LTGRAY);
            head.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        return head;
    }
}
