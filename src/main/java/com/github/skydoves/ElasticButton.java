/*
 * A button whose tap plays a shrink-and-return scale animation and only then notifies its click
 * listener. The constructors install the shape background first, then read the ElasticButton XML
 * attributes into the fields and apply them straight to that background and the label. The touch
 * dispatcher uses those fields when a release lands inside the button, and the animation's end
 * callback hands the click to the listener kept by the overridden setOnClickListener.
 */
package com.github.skydoves;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

public class ElasticButton extends AppCompatButton {

    private View.OnClickListener listener;
    /**
     * Corner radius passed to GradientDrawable.setCornerRadius, so it is in pixels; like the other
     * defaults here it takes effect only through setTypeArray, which the one-argument constructor
     * never calls.
     */
    private int round = 20;
    /**
     * Target scale at the middle of the press animation; 0.9 shrinks the button to 90 percent.
     */
    private float scale = 0.9f;
    /**
     * Starts as a colour resource id, not a colour; setTypeArray resolves it as the fallback and
     * then overwrites the field with the colour value it applied.
     */
    private int color_2 = R.color.colorPrimary;
    /**
     * Animation length in milliseconds; the button is smallest halfway through, at 250 ms for 500.
     */
    private int duration = 500;
    /**
     * Always this button itself once onCreate has run, and null before that.
     */
    private Button view;
    private String labelText = "";
    private int labelColor = Color.WHITE;
    /**
     * Passed to setTextSize(float), which reads it as scaled pixels.
     */
    private int labelSize = 10;
    private int labelStyle = Typeface.NORMAL;

    /**
     * A button created in code skips setTypeArray, so the background keeps the corners and colour
     * that rectangle_button defines.
     */
    public ElasticButton(Context context) {
        super(context);
        onCreate();
    }

    public ElasticButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // onCreate must run before getAttrs, because setTypeArray reads the view field and casts
        // the background that onCreate installs.
        onCreate();
        getAttrs(attrs);
    }

    public ElasticButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onCreate();
        getAttrs(attrs, defStyleAttr);
    }

    /**
     * attributeSet 赋值一
     */
    private void getAttrs(AttributeSet attrs) {
        // Resolves the attributes without a default style attribute or resource.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ElasticButton);
        setTypeArray(typedArray);
    }

    /**
     * attributeSet 赋值二
     */
    private void getAttrs(AttributeSet attrs, int defStyleAttr) {
        // Also pulls values from the theme attribute defStyleAttr; no default style resource is
        // used.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ElasticButton, defStyleAttr, 0);
        setTypeArray(typedArray);
    }

    /**
     * click调用
     */
    private void onClick() {
        listener.onClick(this);
    }

    /**
     * 初始化
     */
    private void onCreate() {
        view = this;
        this.setAllCaps(false);
        view.setBackgroundResource(R.drawable.rectangle_button);
    }

    /**
     * 赋值
     */
    private void setTypeArray(TypedArray typedArray) {
        // The cast requires rectangle_button to inflate to a GradientDrawable, that is, a shape
        // drawable.
        GradientDrawable gradientDrawable = (GradientDrawable) view.getBackground();
        round = typedArray.getInt(R.styleable.ElasticButton_button_round, round);
        gradientDrawable.setCornerRadius(round);
        color_2 = typedArray.getInt(R.styleable.ElasticButton_button_backgroundColor, ContextCompat.getColor(getContext(), color_2));
        gradientDrawable.setColor(color_2);
        scale = typedArray.getFloat(R.styleable.ElasticButton_button_scale, scale);
        duration = typedArray.getInt(R.styleable.ElasticButton_button_duration, duration);
        labelText = typedArray.getString(R.styleable.ElasticButton_button_labelText);
        // Runs after the superclass constructor, so it replaces any android:text; when
        // button_labelText is absent, getString yields null and the label is cleared.
        view.setText(labelText);
        labelColor = typedArray.getInt(R.styleable.ElasticButton_button_labelColor, labelColor);
        view.setTextColor(labelColor);
        labelSize = typedArray.getInt(R.styleable.ElasticButton_button_labelSize, labelSize);
        view.setTextSize(labelSize);
        labelStyle = typedArray.getInt(R.styleable.ElasticButton_button_labelStyle, labelStyle);
        // Style codes 0, 1 and 2 map to normal, bold and italic; any other value leaves the
        // typeface as the superclass set it.
        switch (labelStyle) {
            case 0:
                view.setTypeface(null, Typeface.NORMAL);
                break;
            case 1:
                view.setTypeface(null, Typeface.BOLD);
                break;
            case 2:
                view.setTypeface(null, Typeface.ITALIC);
                break;
        }
        // Returns the array to the framework, so nothing may read it after this point.
        typedArray.recycle();
    }

    /**
     * 手指触摸事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Only the release is acted on; every event still goes on to the superclass at the end.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // Counts the tap only when a listener exists and the release point lies inside the
            // bounds, with x in [0, width) and y in [0, height); lifting a finger that was dragged
            // off the button gives no click.
            if (listener != null && motionEvent.getX() >= 0 && motionEvent.getX() < view.getWidth()
                    && motionEvent.getY() >= 0 && motionEvent.getY() < view.getHeight()) { // click使用
                // A release during an earlier press animation is ignored, so rapid taps produce
                // one click per finished animation.
                if (view.getScaleX() == 1) { //是否还在缩放过程中
                    ViewPropertyAnimatorCompat viewPropertyAnimatorCompat = ViewCompat.animate(view);
                    viewPropertyAnimatorCompat.setDuration(duration);
                    viewPropertyAnimatorCompat.scaleX(scale);
                    viewPropertyAnimatorCompat.scaleY(scale);
                    // CycleInterpolator(0.5f) follows sin(pi*t), rising to 1 and falling back to
                    // 0. The scale therefore goes from 1 to the target and returns to 1: with 0.9
                    // and 500 ms, the button is at 90 percent at 250 ms and full size again at 500
                    // ms, which re-arms the scaleX check.
                    viewPropertyAnimatorCompat.setInterpolator(new CycleInterpolator(0.5f));
                    viewPropertyAnimatorCompat.setListener(new ViewPropertyAnimatorListener() {
                        @Override
                        public void onAnimationStart(View view) {

                        }

                        @Override
                        public void onAnimationEnd(View view) {
                            // The listener runs only here, once the animation has played out, not
                            // at the moment of release.
                            onClick();
                        }

                        @Override
                        public void onAnimationCancel(View view) {

                        }
                    });
                    // Renders the view in a hardware layer for the length of the animation.
                    viewPropertyAnimatorCompat.withLayer();
                    viewPropertyAnimatorCompat.start();
                }
            }
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener listener) {
        // Keeps the listener without passing it to the superclass, so the click is delivered only
        // through the animation end; passing null turns off both the animation and the click.
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }
}
