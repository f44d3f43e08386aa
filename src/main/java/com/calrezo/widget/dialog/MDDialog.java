/*
 * Builds a dialog from a Builder: the constructor inflates the caller's layout into the content
 * frame, runs the content operator on it and wires both buttons. onStart sizes the window each
 * time the dialog starts. The positive button's handler keeps the Builder, so the positive
 * listener is read from it at click time rather than when the dialog is created.
 */
package com.calrezo.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calrezo.widget.R;

/**
 * A dialog around a content layout of the caller's: the content operator prepares the content
 * view, and the positive button hands the clicked button and the content view to its listener
 * and then dismisses the dialog; the negative button only dismisses it.
 */
public class MDDialog extends Dialog {

    /** Prepares the content view once it is inflated. */
    public interface ContentViewOperator {
        void operate(View contentView);
    }

    /** Gets the clicked view and the dialog's content view. */
    public interface OnMultiClickListener {
        void onClick(View clickedView, View contentView);
    }

    private final View contentView;
    private final int widthMaxDp;

    private MDDialog(Context context, final Builder builder) {
        super(context);
        // Window features must be requested before any content is set, so this call has to stay
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.widget_md_dialog);
        // The window draws no background of its own behind the layout.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        widthMaxDp = builder.widthMaxDp;
        TextView title = (TextView) findViewById(R.id.md_dialog_title);
        title.setText(builder.title);
        // A null or empty title hides the title view instead of leaving a blank row.
        title.setVisibility(TextUtils.isEmpty(builder.title) ? View.GONE : View.VISIBLE);
        FrameLayout content = (FrameLayout) findViewById(R.id.md_dialog_content);
        // Inflating with the frame as parent but not attaching keeps the layout params of the
        // content's own root; with no layout id (0) there is no content view, the operator is
        // never called and the positive listener gets null.
        contentView = builder.contentViewId != 0
                ? LayoutInflater.from(context).inflate(builder.contentViewId, content, false) : null;
        if (contentView != null) {
            content.addView(contentView);
            if (builder.contentViewOperator != null) {
                // The operator runs once the view is in the frame, so it can find views and fill
                // them before the dialog shows.
                builder.contentViewOperator.operate(contentView);
            }
        }
        // Hiding the bar leaves the click listeners set below in place.
        findViewById(R.id.md_dialog_buttons).setVisibility(builder.showButtons ? View.VISIBLE : View.GONE);
        findViewById(R.id.md_dialog_negative).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.md_dialog_positive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.positiveListener != null) {
                    // The listener runs before dismiss, so it can still read values from the
                    // content view.
                    builder.positiveListener.onClick(v, contentView);
                }
                dismiss();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        float density = getContext().getResources().getDisplayMetrics().density;
        // Width is 90% of the screen, capped at widthMaxDp when that is above 0: a 1080 px screen
        // at density 3 with a 300 dp cap gives min(972, 900) = 900 px.
        int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.9f);
        if (widthMaxDp > 0) {
            width = Math.min(width, (int) (widthMaxDp * density));
        }
        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static class Builder {
        private final Context context;
        private int contentViewId;
        private ContentViewOperator contentViewOperator;
        private CharSequence title;
        private OnMultiClickListener positiveListener;
        private int widthMaxDp;
        /**
         * Buttons show unless turned off; a widthMaxDp of 0 means no cap.
         */
        private boolean showButtons = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(int layoutId) {
            this.contentViewId = layoutId;
            return this;
        }

        public Builder setContentViewOperator(ContentViewOperator operator) {
            this.contentViewOperator = operator;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setPositiveButtonMultiListener(OnMultiClickListener listener) {
            this.positiveListener = listener;
            return this;
        }

        /** The widest the dialog grows, in dp. */
        public Builder setWidthMaxDp(int widthMaxDp) {
            this.widthMaxDp = widthMaxDp;
            return this;
        }

        public Builder setShowButtons(boolean showButtons) {
            this.showButtons = showButtons;
            return this;
        }

        public MDDialog create() {
            return new MDDialog(context, this);
        }
    }
}
