/*
 * Finds and clicks a visible button in the latest dialog by its text, for dialogs whose buttons
 * the tests do not reach by id.
 */
package com.calrezo.hwnbiot;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

/** Clicks in the dialog a screen showed last. */
public final class ShownDialogs {

    private ShownDialogs() {
    }

    /** Clicks the button of the dialog shown last that shows text. */
    public static void click(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Searches the whole window from the decor view, depth first, and takes the first match.
        View button = find(dialog.getWindow().getDecorView(), text);
        if (button == null) throw new AssertionError("no button " + text);
        button.performClick();
    }

    private static View find(View view, String text) {
        // contentEquals compares the text as a CharSequence, so styled text still matches; isShown
        // skips views hidden themselves or through a parent.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
