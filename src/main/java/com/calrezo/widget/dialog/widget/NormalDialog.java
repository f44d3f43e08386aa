/*
 * Lays out an alert with a line under the title, a divider under the content and the buttons in
 * equal shares of one row. onCreateView builds the views once, and setUiBeforShow applies colours
 * and shows or hides the lines from the base's isTitleShow and btnNum. The chained setters here
 * only store values, which take effect when setUiBeforShow next runs.
 */
package com.calrezo.widget.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.calrezo.widget.dialog.widget.base.BaseAlertDialog;

/** An alert with a line under the title and the buttons side by side across its width, divided by lines. */
public class NormalDialog extends BaseAlertDialog<NormalDialog> {
    private View v_line_title;
    private View v_line_horizontal;
    private View v_line_vertical;
    private View v_line_vertical2;
    private int titleLineColor = Color.parseColor("#61AEDC");
    private int titleLineVisible = View.VISIBLE;
    private int dividerColor = Color.parseColor("#DCDCDC");

    public NormalDialog(Context context) {
        super(context);
        // Assigned after super(context), so these values replace those left by the base
        // constructor.
        titleTextColor = Color.parseColor("#61AEDC");
        titleTextSize = 22f;
        contentTextColor = Color.parseColor("#383838");
        contentTextSize = 17f;
        btnTextColors[0] = btnTextColors[1] = btnTextColors[2] = Color.parseColor("#8a000000");
    }

    @Override
    public View onCreateView() {
        int pad = dp2px(15);
        tv_title.setGravity(Gravity.CENTER_VERTICAL);
        tv_title.setPadding(pad, pad, pad, pad);
        ll_container.addView(tv_title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        v_line_title = new View(context);
        ll_container.addView(v_line_title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(1)));
        tv_content.setPadding(pad, pad, pad, pad);
        // At least 68 dp tall, so a short message still leaves a block of space above the buttons.
        tv_content.setMinHeight(dp2px(68));
        ll_container.addView(tv_content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        v_line_horizontal = new View(context);
        // This line is 1 pixel thick, not 1 dp, as are the vertical lines below.
        ll_container.addView(v_line_horizontal, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        v_line_vertical = new View(context);
        v_line_vertical2 = new View(context);
        // Width 0 with weight 1 gives each button an equal share of the row; they are added as 0,
        // 2, 1 with a line after each of the first two.
        ll_btns.addView(tv_btns[0], new LinearLayout.LayoutParams(0, dp2px(45), 1));
        ll_btns.addView(v_line_vertical, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        ll_btns.addView(tv_btns[2], new LinearLayout.LayoutParams(0, dp2px(45), 1));
        ll_btns.addView(v_line_vertical2, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        ll_btns.addView(tv_btns[1], new LinearLayout.LayoutParams(0, dp2px(45), 1));
        ll_container.addView(ll_btns, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return ll_container;
    }

    @Override
    public void setUiBeforShow() {
        // The base's settings are applied first; the lines below depend on its isTitleShow and
        // btnNum.
        super.setUiBeforShow();
        v_line_title.setBackgroundColor(titleLineColor);
        // titleLineVisible counts only while the title is shown; otherwise the line is gone.
        v_line_title.setVisibility(isTitleShow ? titleLineVisible : View.GONE);
        v_line_horizontal.setBackgroundColor(dividerColor);
        v_line_vertical.setBackgroundColor(dividerColor);
        v_line_vertical2.setBackgroundColor(dividerColor);
        // With btnNum 2 only the line after tv_btns[0] shows, with 3 both lines show, and with 1
        // neither does.
        v_line_vertical.setVisibility(btnNum >= 2 ? View.VISIBLE : View.GONE);
        v_line_vertical2.setVisibility(btnNum == 3 ? View.VISIBLE : View.GONE);
    }

    public NormalDialog titleLineColor(int titleLineColor) {
        this.titleLineColor = titleLineColor;
        return this;
    }

    /** View.VISIBLE, INVISIBLE or GONE. */
    public NormalDialog titleLineVisible(int titleLineVisible) {
        this.titleLineVisible = titleLineVisible;
        return this;
    }

    public NormalDialog dividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        return this;
    }
}
