/*
 * Builds its whole layout in code as a vertical panel holding a centred text above a single
 * button. The button's text can be changed, but it always just closes the dialog.
 */
package com.landalia.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A notice: a text and one button that closes it. */
public class ConfirmDialog extends BaseDialog {
    private final TextView title;
    private final Button button;
    private final LinearLayout panel;

    public ConfirmDialog(Context context) {
        super(context);
        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        // Converts 16 dp to pixels; for example, a density of 2 gives 32 px of padding on every
        // side.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        panel.setPadding(pad, pad, pad, pad);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        button = new Button(context);
        button.setText(android.R.string.ok);
        // No setter replaces this listener, so the button can only dismiss the dialog.
        button.setOnClickListener(v -> dismiss());
        panel.addView(title);
        panel.addView(button);
        setContentView(panel);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /** Where the dialog stands on the screen (Gravity.TOP, CENTER ...). */
    public void setGravity(int gravity) {
        // getWindow is available once the dialog is built, so this can be called before show.
        getWindow().setGravity(gravity);
    }

    public void setTxButton(String text) {
        button.setText(text);
    }
}
