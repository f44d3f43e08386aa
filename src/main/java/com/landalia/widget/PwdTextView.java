/*
 * An EditText whose constructors both end by setting a text input type with the password
 * variation, so the typed characters are masked whether the view is made in code or inflated from
 * XML.
 */
package com.landalia.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/** A password field: the text is hidden. */
public class PwdTextView extends EditText {

    public PwdTextView(Context context) {
        this(context, null);
    }

    public PwdTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }
}
