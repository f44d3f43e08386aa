/*
 * Hosts two image buttons, edit and delete, pinned to the bottom row, plus a third child at index
 * 2 that fills the area above them, and animates this layout's own height between 53.5dp and 71dp
 * when edit is clicked. Clicks are routed by integer tags 0, 1 and 2, and forwarded to the
 * registered listener. The animation listener flips ExpandeState only when the animation ends, and
 * updateUI then shows or hides delete and swaps the edit icon. Button sizes and padding are set up
 * only in the attribute-set constructor.
 */
package com.landalia.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.calrezo.ipc.R;
import com.landalia.entity.WorkScheduleGroup;
import com.landalia.utils.Utils;

public class ExpandeLinearLayout extends RelativeLayout implements View.OnClickListener {
    private int measuredWidth, measuredHeight;
    private Context context;
    private scedueView mScedueView;
    private ImageView ivEditer, ivDelete;
    /**
     * Given in dp, then replaced with pixel values in the two-argument constructor.
     */
    private float EditorimageW = 15.5f; // 编辑按钮宽
    private float DeleteimageW = 15.5f; // 删除按钮宽
    private static final float ImageHeight = 35.5f; // 按钮高度
    private int RealImageHeigh;
    private static final int padding = 11; // 按钮边间距
    private int RealPadding;
    private static final int CLOSE = 0;
    private static final int EXPANDE = 1;
    /**
     * Holds CLOSE or EXPANDE and changes only in onAnimationEnd, so while the animation runs it
     * still names the state being left.
     */
    private int ExpandeState = CLOSE;
    private int HighSpace;
    private ExpandCollapseAnimation anim;
    private float progress;
    /**
     * True from animation start to end; while true, onTouchEvent consumes touches, the time click
     * is ignored and onLayout gives child 2 the button-row height.
     */
    private boolean isAnimal = false;
    private Animation.AnimationListener animalListner = new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation arg0) {
            isAnimal = true;
        }

        @Override
        public void onAnimationRepeat(Animation arg0) {
        }

        @Override
        public void onAnimationEnd(Animation arg0) {
            isAnimal = false;
            // Flipping here rather than on click keeps onClick's from and to heights based on the
            // state that was actually shown.
            ExpandeState = ExpandeState == CLOSE ? EXPANDE : CLOSE;
            updateUI(ExpandeState);
        }
    };
    private ExpandeLinearLayoutListner listner;

    public ExpandeLinearLayout(Context context) {
        super(context);
        this.context = context;

    }

    public ExpandeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        RealPadding = Utils.dip2px(context, padding);
        RealImageHeigh = Utils.dip2px(context, ImageHeight);
        EditorimageW = Utils.dip2px(context, EditorimageW);
        DeleteimageW = Utils.dip2px(context, DeleteimageW);

        ivEditer = new ImageView(context);
        ivEditer.setScaleType(ImageView.ScaleType.CENTER);
        ivDelete = new ImageView(context);
        ivDelete.setScaleType(ImageView.ScaleType.CENTER);
        // onClick reads these tags back through toString and parseInt; child 2 gets tag 2 in
        // onLayout.
        ivEditer.setTag(0);
        ivDelete.setTag(1);
        ivEditer.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        // Pixel difference between the expanded and collapsed heights, 17.5dp before rounding.
        HighSpace = Utils.dip2px(context, 71.0f) - Utils.dip2px(context, 53.5f);

        // Added before any inflated children, so these become indexes 0 and 1 and the first child
        // declared in XML lands at index 2, which onLayout relies on.
        addView(ivEditer);
        addView(ivDelete);
    }

    private static class ExpandCollapseAnimation extends Animation {

        private final View mTargetView;
        private final int mStartHeight;
        private final int mEndHeight;
        //default 
        long mAnimationDuration = 250;

        public ExpandCollapseAnimation(View view, int startHeight, int endHeight) {

            mTargetView = view;
            mStartHeight = startHeight;
            mEndHeight = endHeight;
            setDuration(mAnimationDuration);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // Linear step from start to end, truncated to int; collapsing 142px to 107px at
            // interpolatedTime 0.5 gives 142 - 35 * 0.5 = 124.5, stored as 124.
            int newHeight = (int) (mStartHeight - (mStartHeight - mEndHeight) * interpolatedTime);
            // The target is this layout itself, so each frame rewrites its own height, and
            // requestLayout makes the parent re-measure it.
            mTargetView.getLayoutParams().height = newHeight;


            mTargetView.requestLayout();
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }

    private void UpdateLayoutHight(int hight) {
    }

    private int getImageWith(int resID) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bitmap bounds are decoded, so outWidth is filled without loading pixel data.
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeResource(getResources(), resID, options);
        float imageW = Utils.px2dp(context, options.outWidth);
        // Converting px to dp and back lets Utils' rounding shape the returned pixel width.
        int RealImageWidth = Utils.dip2px(context, imageW);
        return RealImageWidth;
    }

    private void updateUI(int state) {
        // mScedueView is assigned in onLayout, so this must run after the first layout pass.
        mScedueView.setViewState(state);
        if (state == EXPANDE) {
            if (ivDelete == null || ivEditer == null) return;
            ivDelete.setVisibility(View.VISIBLE);
            ivEditer.setImageResource(R.drawable.bg_mode_editor_up);
        } else if (state == CLOSE) {
            if (ivDelete == null || ivEditer == null) return;
            ivDelete.setVisibility(View.INVISIBLE);
            ivEditer.setImageResource(R.drawable.bg_mode_editor_down);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (ivEditer != null) ivEditer.setImageResource(R.drawable.bg_mode_editor_down);
        if (ivDelete != null) ivDelete.setImageResource(R.drawable.bg_mode_delete);
    }

    @Override
    public void onClick(View arg0) {
        int viewID = Integer.parseInt(arg0.getTag().toString());
        switch (viewID) {
            case 0:
                if (listner != null) {
                    // The listener receives the state before the animation starts, which is the
                    // state being left.
                    listner.onEditorClick(ExpandeState);
                }
                // Expanded collapses from 71dp to 53.5dp, and closed expands from 53.5dp to 71dp.
                int from = ExpandeState == EXPANDE ? Utils.dip2px(
                        context,
                        71.0f
                ) : Utils.dip2px(
                        context,
                        53.5f
                );

                int end = ExpandeState == EXPANDE ? Utils.dip2px(
                        context,
                        53.5f
                ) : Utils.dip2px(
                        context,
                        71.0f
                );
                startExpandCollAnima(from, end);
                break;
            case 1:
                if (listner != null && mScedueView != null) {
                    listner.onDeleteClick((WorkScheduleGroup) mScedueView.getWorkGroup());
                }
                break;
            case 2:
                Log.d("dxsTest","isAnimal-->"+isAnimal+"ExpandeState-->"+ExpandeState);
                // Time clicks count only when fully expanded and not animating.
                if (!isAnimal && ExpandeState == EXPANDE) {
                    if (listner != null) {
                        Log.d("dxsTest","isAnimal-->"+isAnimal+"ExpandeState-->"+ExpandeState);
                        listner.onTimeClick((WorkScheduleGroup) mScedueView.getWorkGroup());
                    }
                }
                break;
        }
    }

    /**
     * Places the buttons in a bottom strip of height RealImageHeigh, edit at the left padding and
     * delete at the right; with a measured height of 142px and a 71px strip, child 2 spans 0 to
     * 71.
     */
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        measuredWidth = this.getMeasuredWidth();
        measuredHeight = this.getMeasuredHeight();
        ivEditer = (ImageView) getChildAt(0);
        ivDelete = (ImageView) getChildAt(1);
        ivEditer.layout(RealPadding, measuredHeight - RealImageHeigh, (int) (EditorimageW + RealPadding), measuredHeight);
        ivDelete.layout((int) (measuredWidth - DeleteimageW - (RealPadding)), measuredHeight - RealImageHeigh, measuredWidth - RealPadding, measuredHeight);
        mScedueView = (scedueView) getChildAt(2);
        mScedueView.layout(0, 0, measuredWidth, isAnimal ? RealImageHeigh : measuredHeight - RealImageHeigh);
        // The tag and click listener are set again on every layout pass because child 2 comes from
        // inflation, not from the constructor.
        mScedueView.setTag(2);
        mScedueView.setOnClickListener(this);
        // Reapplies the delete visibility and edit icon on each layout, so they match ExpandeState
        // after any re-layout.
        updateUI(ExpandeState);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, heightMode);
        // the schedule view (child 2) is measured without the button row height
        int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        // Child 2 is measured here before super.onMeasure, with its height reduced by the button
        // strip.
        int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height - RealImageHeigh, MeasureSpec.EXACTLY);
        // Guards layouts that have only the two buttons.
        if (getChildCount() > 2) {
            View child2 = getChildAt(2);
            child2.measure(childWidthMeasureSpec, childHeightMeasureSpec);
        }
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);
    }

    public interface ExpandeLinearLayoutListner {
        void onEditorClick(int expandeState);

        void onDeleteClick(WorkScheduleGroup workScheduleGroup);

        void onTimeClick(WorkScheduleGroup workScheduleGroup);

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are consumed only while animating; otherwise they pass to the parent.
        return isAnimal;
    }

    public void setOnExpandeLinearLayoutListner(ExpandeLinearLayoutListner listner) {
        this.listner = listner;
    }

    public void startExpandCollAnima(int startH, int endH) {
        // startAnimation schedules the animation for the next frame, so the listener set
        // afterwards still receives onAnimationStart.
        anim = new ExpandCollapseAnimation(this, startH, endH);
        startAnimation(anim);
        anim.setAnimationListener(animalListner);
    }
}
