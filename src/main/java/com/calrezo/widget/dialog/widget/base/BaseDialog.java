package com.calrezo.widget.dialog.widget.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.flyco.animation.BaseAnimatorSet;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * A dialog whose content a subclass builds in onCreateView. Its width is a share of the screen
 * width (widthScale); an animator set may play on the content when it shows and when it goes.
 */
public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {
    protected Context context;
    protected DisplayMetrics dm;
    protected float widthScale = 1f;
    /** Fills the window and holds ll_control_height, the box with the content. */
    protected LinearLayout ll_top;
    protected LinearLayout ll_control_height;
    private BaseAnimatorSet showAnim;
    private BaseAnimatorSet dismissAnim;
    private boolean isDismissAnim;

    public BaseDialog(Context context) {
        super(context);
        this.context = context;
        this.dm = context.getResources().getDisplayMetrics();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** The dialog's own content. */
    public abstract View onCreateView();

    /** Applies the settings to the views just before the dialog shows. */
    public void setUiBeforShow() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ll_top = new LinearLayout(context);
        ll_top.setGravity(Gravity.CENTER);
        ll_control_height = new LinearLayout(context);
        ll_control_height.setOrientation(LinearLayout.VERTICAL);
        ll_control_height.addView(onCreateView());
        ll_top.addView(ll_control_height, new LinearLayout.LayoutParams(
                (int) (dm.widthPixels * widthScale), ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(ll_top);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected void onStart() {
        super.onStart();
        setUiBeforShow();
        getWindow().setLayout((int) (dm.widthPixels * widthScale), ViewGroup.LayoutParams.WRAP_CONTENT);
        if (showAnim != null) {
            showAnim.playOn(ll_control_height);
        }
    }

    @Override
    public void dismiss() {
        if (dismissAnim == null) {
            superDismiss();
            return;
        }
        if (isDismissAnim) {
            return;
        }
        isDismissAnim = true;
        dismissAnim.listener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isDismissAnim = false;
                superDismiss();
            }
        }).playOn(ll_control_height);
    }

    /** Dismisses at once, past any override of dismiss(). */
    public void superDismiss() {
        super.dismiss();
    }

    /** Width as a share of the screen width, 0 to 1. */
    @SuppressWarnings("unchecked")
    public T widthScale(float widthScale) {
        this.widthScale = widthScale;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T showAnim(BaseAnimatorSet showAnim) {
        this.showAnim = showAnim;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T dismissAnim(BaseAnimatorSet dismissAnim) {
        this.dismissAnim = dismissAnim;
        return (T) this;
    }

    protected int dp2px(float dp) {
        return (int) (dp * dm.density + 0.5f);
    }
}
