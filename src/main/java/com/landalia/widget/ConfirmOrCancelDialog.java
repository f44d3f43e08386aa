/*
 * Builds its layout in code: a centred text above a row holding the no button first and then the
 * yes button. Both buttons close the dialog until callers replace their listeners with their own.
 */
package com.landalia.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A question with a yes and a no button; each button's text colour is a selector of its own. */
public class ConfirmOrCancelDialog extends BaseDialog {
    /**
     * Plain ARGB colours passed to setTextColor, not state lists, so each button has a single
     * fixed text colour.
     */
    public static final int SELECTOR_BLUE_TEXT = 0xff2196f3;
    public static final int SELECTOR_GARY_TEXT = 0xff999999;

    private final TextView title;
    private final Button yes;
    private final Button no;

    public ConfirmOrCancelDialog(Context context) {
        this(context, SELECTOR_BLUE_TEXT, SELECTOR_GARY_TEXT);
    }

    public ConfirmOrCancelDialog(Context context, int yesColor, int noColor) {
        super(context);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        panel.setPadding(pad, pad, pad, pad);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        LinearLayout buttons = new LinearLayout(context);
        no = new Button(context);
        no.setText(android.R.string.cancel);
        no.setTextColor(noColor);
        yes = new Button(context);
        yes.setText(android.R.string.ok);
        yes.setTextColor(yesColor);
        // A width of 0 with weight 1 makes the two buttons share the row equally; yes gets its own
        // copy of the parameters.
        LinearLayout.LayoutParams half = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        buttons.addView(no, half);
        buttons.addView(yes, new LinearLayout.LayoutParams(half));
        panel.addView(title);
        panel.addView(buttons);
        setContentView(panel);
        // These default listeners only dismiss the dialog. A listener set through
        // setOnYesClickListener or setOnNoClickListener replaces the default, so it has to call
        // dismiss itself if the dialog should close.
        no.setOnClickListener(v -> dismiss());
        yes.setOnClickListener(v -> dismiss());
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setTextYes(String text) {
        yes.setText(text);
    }

    public void setTextNo(String text) {
        no.setText(text);
    }

    /**
     * Overrides the Gravity.CENTER set in the constructor.
     */
    public void setTextGravity(int gravity) {
        title.setGravity(gravity);
    }

    public void setOnYesClickListener(View.OnClickListener listener) {
        yes.setOnClickListener(listener);
    }

    public void setOnNoClickListener(View.OnClickListener listener) {
        no.setOnClickListener(listener);
    }
}
