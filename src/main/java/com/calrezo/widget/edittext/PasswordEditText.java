/*
 * Switches a text field between hidden and visible password input on taps over its right drawable,
 * and swaps that drawable to match.
 */
package com.calrezo.widget.edittext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.calrezo.widget.R;

/**
 * A password field with an eye mark at its end; a tap on the mark shows or hides the password.
 */
public class PasswordEditText extends AppCompatEditText {
    private boolean visible;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        showPassword(false);
    }

    private void showPassword(boolean show) {
        visible = show;
        // The cursor is read before setInputType and put back after it, so toggling does not move
        // it; it is clamped to the length so it stays in range.
        int selection = getSelectionEnd();
        // Class and variation are combined: the visible-password variation shows the characters,
        // and the password variation masks them.
        setInputType(InputType.TYPE_CLASS_TEXT | (show ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        Drawable eye = getResources().getDrawable(show ? R.drawable.widget_password_shown : R.drawable.widget_password_hidden);
        eye.setBounds(0, 0, eye.getIntrinsicWidth(), eye.getIntrinsicHeight());
        Drawable[] d = getCompoundDrawables();
        setCompoundDrawables(d[0], d[1], eye, d[3]);
        if (selection >= 0) {
            setSelection(Math.min(selection, length()));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This is the same band as the right drawable's; the eye is set from the constructor on,
        // so the band always lies over it.
        if (event.getAction() == MotionEvent.ACTION_UP && event.getX() > getWidth() - getTotalPaddingRight()
                && event.getX() < getWidth() - getPaddingRight()) {
            showPassword(!visible);
        }
        return super.onTouchEvent(event);
    }
}
