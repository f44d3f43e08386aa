/*
 * Builds the dialog's content in code: a vertical panel holding a centred title, an inner vertical
 * container and an OK button, which is passed to BaseDialog's setContentView. setTitle and addView
 * write into the kept title and container, so views added later appear between the title and the
 * button, in the order they are added.
 */
package com.landalia.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** An explanation: a title, the view given to addView, and a button that closes it. */
public class PromptDialog extends BaseDialog {
    private final TextView title;
    private final LinearLayout content;

    public PromptDialog(Context context) {
        super(context);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        // Converts 16 dp to pixels and uses it on all four sides.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        panel.setPadding(pad, pad, pad, pad);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        // The button only dismisses the dialog; no result is passed back to the caller.
        ok.setOnClickListener(v -> dismiss());
        panel.addView(title);
        panel.addView(content);
        panel.addView(ok);
        setContentView(panel);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void addView(View view) {
        content.addView(view);
    }
}
