/*
 * Builds the views of a centred alert and fills them from settings that a chain of setters stores.
 * The constructor makes the container, title, content and three button views, and wires each
 * button to its slot in btnClickLs. The setters only record values. setUiBeforShow, which
 * BaseDialog.onStart calls, copies them onto the views, so a change made after the dialog has
 * shown appears at its next start. Each setter returns the dialog as its own subtype T so that
 * calls can be chained.
 */
package com.calrezo.widget.dialog.widget.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrezo.widget.dialog.listener.OnBtnClickL;

/**
 * An alert with a title, a text and up to three buttons: button i shows btnText[i] and calls
 * the i-th listener given to setOnBtnClickL; a button with no listener dismisses the dialog.
 * The left button is index 0, the right one index 1 and the middle one (btnNum 3) index 2.
 */
public abstract class BaseAlertDialog<T extends BaseAlertDialog<T>> extends BaseDialog<T> {
    protected LinearLayout ll_container;
    protected TextView tv_title;
    protected TextView tv_content;
    protected LinearLayout ll_btns;
    /** Left, right and middle button. */
    protected final TextView[] tv_btns = new TextView[3];
    /**
     * Filled by setOnBtnClickL and read at click time, so listeners set after construction, or
     * changed between shows, take effect without rewiring the buttons.
     */
    private final OnBtnClickL[] btnClickLs = new OnBtnClickL[3];

    protected String title;
    protected boolean isTitleShow = true;
    protected int titleTextColor = Color.parseColor("#333333");
    protected float titleTextSize = 20f;
    protected String content;
    protected int contentGravity = Gravity.CENTER_VERTICAL;
    protected int contentTextColor = Color.parseColor("#666666");
    protected float contentTextSize = 16f;
    /**
     * How many of tv_btns show: 1 keeps only the left one, 2 adds the right one, and 3 adds the
     * middle one.
     */
    protected int btnNum = 2;
    /**
     * The constructor fills these with the platform's cancel and ok strings for left and right and
     * an empty middle text.
     */
    protected final String[] btnTexts = new String[3];
    protected final int[] btnTextColors = {Color.parseColor("#037BFF"), Color.parseColor("#037BFF"), Color.parseColor("#037BFF")};
    protected final float[] btnTextSizes = {15f, 15f, 15f};
    protected int btnPressColor = Color.parseColor("#E3E3E3");
    protected int bgColor = Color.WHITE;
    protected float cornerRadius = 3f;

    public BaseAlertDialog(Context context) {
        super(context);
        // Set after super and before onCreate sizes the content box from it, so the alert spans
        // 0.88 of the screen width unless widthScale() changes it before the first show.
        widthScale = 0.88f;
        btnTexts[0] = context.getString(android.R.string.cancel);
        btnTexts[1] = context.getString(android.R.string.ok);
        btnTexts[2] = "";
        ll_container = new LinearLayout(context);
        ll_container.setOrientation(LinearLayout.VERTICAL);
        tv_title = new TextView(context);
        tv_content = new TextView(context);
        ll_btns = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            // A final copy of the loop index is made so that each button's listener keeps its own
            // slot number.
            final int index = i;
            tv_btns[i] = new TextView(context);
            tv_btns[i].setGravity(Gravity.CENTER);
            tv_btns[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty slot makes the button close the dialog through BaseDialog.dismiss,
                    // which plays its dismiss animation if one is set.
                    if (btnClickLs[index] != null) {
                        btnClickLs[index].onBtnClick();
                    } else {
                        dismiss();
                    }
                }
            });
        }
    }

    /** Listeners of the left, right and middle buttons, in that order. */
    public void setOnBtnClickL(OnBtnClickL... onBtnClickLs) {
        for (int i = 0; i < 3; i++) {
            // Slots past the given listeners are cleared, not kept: setOnBtnClickL(a) leaves the
            // right and middle buttons dismissing the dialog, and listeners past the third are
            // ignored.
            btnClickLs[i] = i < onBtnClickLs.length ? onBtnClickLs[i] : null;
        }
    }

    @Override
    public void setUiBeforShow() {
        tv_title.setVisibility(isTitleShow ? View.VISIBLE : View.GONE);
        // A null title or content is shown as empty text.
        tv_title.setText(title == null ? "" : title);
        tv_title.setTextColor(titleTextColor);
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize);
        tv_content.setGravity(contentGravity);
        tv_content.setText(content == null ? "" : content);
        tv_content.setTextColor(contentTextColor);
        tv_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentTextSize);
        for (int i = 0; i < 3; i++) {
            tv_btns[i].setText(btnTexts[i]);
            tv_btns[i].setTextColor(btnTextColors[i]);
            tv_btns[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, btnTextSizes[i]);
            // Each button gets its own drawable, since one drawable's state and bounds serve only
            // one view.
            tv_btns[i].setBackground(pressDrawable());
        }
        // The left button is always visible; for example, btnNum 2 shows left and right and hides
        // the middle one.
        tv_btns[1].setVisibility(btnNum >= 2 ? View.VISIBLE : View.GONE);
        tv_btns[2].setVisibility(btnNum == 3 ? View.VISIBLE : View.GONE);
        ll_container.setBackground(roundRect(bgColor));
    }

    protected GradientDrawable roundRect(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // Example: cornerRadius 3 at density 2 gives (int)(3 * 2 + 0.5) = 6 px.
        drawable.setCornerRadius(dp2px(cornerRadius));
        return drawable;
    }

    private StateListDrawable pressDrawable() {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(btnPressColor));
        // The empty state set matches every state, so it must come after the pressed entry;
        // StateListDrawable uses the first entry that matches, and if added first it would hide
        // the press colour.
        drawable.addState(new int[]{}, new ColorDrawable(Color.TRANSPARENT));
        return drawable;
    }

    @SuppressWarnings("unchecked")
    public T title(String title) {
        this.title = title;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T isTitleShow(boolean isTitleShow) {
        this.isTitleShow = isTitleShow;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T titleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
        return (T) this;
    }

    /** In sp. */
    @SuppressWarnings("unchecked")
    public T titleTextSize(float titleTextSize) {
        this.titleTextSize = titleTextSize;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T content(String content) {
        this.content = content;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T contentGravity(int contentGravity) {
        this.contentGravity = contentGravity;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T contentTextColor(int contentTextColor) {
        this.contentTextColor = contentTextColor;
        return (T) this;
    }

    /** In sp. */
    @SuppressWarnings("unchecked")
    public T contentTextSize(float contentTextSize) {
        this.contentTextSize = contentTextSize;
        return (T) this;
    }

    /** 1 to 3 buttons. */
    @SuppressWarnings("unchecked")
    public T btnNum(int btnNum) {
        // Values outside 1 to 3 are ignored and the previous count stays, so btnNum(0) or
        // btnNum(4) keeps the default of 2.
        if (btnNum >= 1 && btnNum <= 3) {
            this.btnNum = btnNum;
        }
        return (T) this;
    }

    /** Texts of the left, right and middle buttons. */
    @SuppressWarnings("unchecked")
    public T btnText(String... btnTexts) {
        // Only the given slots change: btnText("No") sets the left text and keeps the right and
        // middle ones, unlike setOnBtnClickL, which clears the rest.
        for (int i = 0; i < btnTexts.length && i < 3; i++) {
            this.btnTexts[i] = btnTexts[i];
        }
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T btnTextColor(int... btnTextColors) {
        // As with btnText, missing entries keep their values and entries past the third are
        // ignored.
        for (int i = 0; i < btnTextColors.length && i < 3; i++) {
            this.btnTextColors[i] = btnTextColors[i];
        }
        return (T) this;
    }

    /** In sp. */
    @SuppressWarnings("unchecked")
    public T btnTextSize(float... btnTextSizes) {
        for (int i = 0; i < btnTextSizes.length && i < 3; i++) {
            this.btnTextSizes[i] = btnTextSizes[i];
        }
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T btnPressColor(int btnPressColor) {
        this.btnPressColor = btnPressColor;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T bgColor(int bgColor) {
        this.bgColor = bgColor;
        return (T) this;
    }

    /** In dp. */
    @SuppressWarnings("unchecked")
    public T cornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        return (T) this;
    }
}
