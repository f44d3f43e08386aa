/*
 * Shows a fixed alert layout filled from a Builder. showText fills the title and message and hides
 * them when empty, and bindButton does the same for each button and makes its click call the
 * listener with the matching BUTTON_ constant before dismissing. The divider between the buttons
 * appears only when both end up visible. The window width is set once, in the constructor, to 80%
 * of the screen width.
 */
package com.calrezo.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.calrezo.widget.R;

/**
 * An alert with a title, a message and a negative and a positive button. A button calls its
 * listener with this dialog and BUTTON_NEGATIVE or BUTTON_POSITIVE, then dismisses the dialog.
 * An empty title or message is not shown; a button given no text is not shown.
 */
public class MLAlertDialog extends Dialog {

    private MLAlertDialog(Context context, Builder builder) {
        super(context);
        // Must come before setContentView, since features cannot be requested once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.widget_ml_alert_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 80% of a 1080 px screen gives 864 px; the height follows the content.
        getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        showText((TextView) findViewById(R.id.ml_alert_title), builder.title);
        showText((TextView) findViewById(R.id.ml_alert_message), builder.message);
        TextView negative = (TextView) findViewById(R.id.ml_alert_negative);
        TextView positive = (TextView) findViewById(R.id.ml_alert_positive);
        bindButton(negative, builder.negativeText, builder.negativeListener, DialogInterface.BUTTON_NEGATIVE);
        bindButton(positive, builder.positiveText, builder.positiveListener, DialogInterface.BUTTON_POSITIVE);
        // Reads the visibility bindButton just set, so this must run after both bindButton calls.
        boolean both = negative.getVisibility() == View.VISIBLE && positive.getVisibility() == View.VISIBLE;
        findViewById(R.id.ml_alert_button_divider).setVisibility(both ? View.VISIBLE : View.GONE);
    }

    private static void showText(TextView textView, CharSequence text) {
        textView.setText(text);
        // Visibility is set here only, so text set later on the view directly does not change
        // whether it shows.
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * The button is wired even when hidden and even without a listener, in which case a click only
     * dismisses.
     */
    private void bindButton(TextView button, CharSequence text, final OnClickListener listener, final int which) {
        showText(button, text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener gets this alert itself; dismiss follows whatever it does.
                    listener.onClick(MLAlertDialog.this, which);
                }
                dismiss();
            }
        });
    }

    /**
     * The constructor reads every field once, so changes to a Builder after create() do not reach
     * the dialogs it already built.
     */
    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private OnClickListener positiveListener;
        private OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public MLAlertDialog create() {
            return new MLAlertDialog(context, this);
        }

        /** Creates a dialog and shows it. */
        public MLAlertDialog show() {
            MLAlertDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
