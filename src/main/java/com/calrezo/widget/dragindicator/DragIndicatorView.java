/*
 * Moves a text badge with the finger by translation and decides on release whether to hide it or
 * put it back.
 */
package com.calrezo.widget.dragindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A badge that can be dragged off: let go farther than three times its size from where it sat,
 * it hides itself and tells its OnIndicatorDismiss; nearer, it springs back.
 */
public class DragIndicatorView extends AppCompatTextView {

    public interface OnIndicatorDismiss {
        void OnDismiss(DragIndicatorView view);
    }

    private OnIndicatorDismiss onDismissAction;
    private float downX, downY;

    public DragIndicatorView(Context context) {
        this(context, null);
    }

    public DragIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DragIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnDismissAction(OnIndicatorDismiss onDismissAction) {
        this.onDismissAction = onDismissAction;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view itself moves under the finger,
                // and view-relative coordinates would shift with each translation.
                downX = event.getRawX();
                downY = event.getRawY();
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking the gesture while the badge is dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                setTranslationX(event.getRawX() - downX);
                setTranslationY(event.getRawY() - downY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float dx = event.getRawX() - downX, dy = event.getRawY() - downY;
                // At least 1, so a view of zero size still gets a limit of 3 px. Example: a 20 by
                // 30 px badge gives 90; letting go 60 px right and 80 px down is a distance of
                // 100, which exceeds it.
                float limit = 3 * Math.max(Math.max(getWidth(), getHeight()), 1);
                // The badge always returns to its place, also when it is about to hide, so it
                // shows where it was if it is made visible again.
                setTranslationX(0);
                setTranslationY(0);
                // Squared values avoid a square root; a cancelled gesture never hides the badge.
                if (event.getActionMasked() == MotionEvent.ACTION_UP && dx * dx + dy * dy > limit * limit) {
                    setVisibility(View.GONE);
                    if (onDismissAction != null) {
                        onDismissAction.OnDismiss(this);
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
