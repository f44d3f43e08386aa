/*
 * Shows each dialog and popup type of the package on a Robolectric activity, clicks its buttons by
 * their visible text, and checks which listeners ran, with what arguments, and whether the dialog
 * then closed. click and find search the dialog window's view tree for the button, and calls
 * collects listener reports in order.
 */
package com.calrezo.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrezo.widget.R;
import com.calrezo.widget.dialog.widget.MaterialDialog;
import com.calrezo.widget.dialog.widget.NormalDialog;
import com.calrezo.widget.popwindow.CommonPopupWindow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DialogButtonsTest {
    private Activity activity;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Clicks the shown view whose text is the given one. */
    private static void click(Dialog dialog, String text) {
        View view = find(dialog.getWindow().getDecorView(), text);
        // A label that is missing or hidden fails here with its text in the message, instead of a
        // null pointer on performClick.
        if (view == null) throw new AssertionError("no view shows " + text);
        view.performClick();
    }

    /**
     * Depth-first search for the first TextView that is shown and whose text equals the given one;
     * isShown skips buttons hidden in their layouts, and contentEquals compares any CharSequence,
     * styled text included.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void alertButtonsCallTheirListenerWithTheirKindAndDismiss() {
        MLAlertDialog.Builder builder = new MLAlertDialog.Builder(activity)
                .setTitle("Device").setMessage("Delete it?")
                .setPositiveButton("OK", (d, which) -> calls.add("ok " + which))
                .setNegativeButton("Cancel", (d, which) -> calls.add("cancel " + which));
        MLAlertDialog dialog = builder.show();
        click(dialog, "OK");
        assertFalse(dialog.isShowing());
        // show is called again on the same builder after the first dismissal, so each button is
        // clicked on an open dialog; which is the standard DialogInterface button constant.
        dialog = builder.show();
        click(dialog, "Cancel");
        assertFalse(dialog.isShowing());
        assertEquals(List.of("ok " + DialogInterface.BUTTON_POSITIVE, "cancel " + DialogInterface.BUTTON_NEGATIVE), calls);
    }

    @Test
    public void alertButtonsMapToListenersInOrderAndOnlyUnsetOnesDismiss() {
        MaterialDialog material = new MaterialDialog(activity);
        material.isTitleShow(false).btnNum(3).content("Learned").btnText("Again", "Done", "Check").show();
        // Listeners are set after show and map to the buttons in btnText order; with all three
        // set, clicks run them and the dialog stays open.
        material.setOnBtnClickL(() -> calls.add("again"), () -> calls.add("done"), () -> calls.add("check"));
        click(material, "Check");
        click(material, "Again");
        assertTrue(material.isShowing());

        NormalDialog normal = new NormalDialog(activity);
        normal.content("Stop?").btnText("No", "Yes").show();
        // Only the first button gets a listener; clicking Yes, which has none, records nothing and
        // dismisses.
        normal.setOnBtnClickL(() -> calls.add("no"));
        click(normal, "Yes");
        assertFalse(normal.isShowing());
        assertEquals(List.of("check", "again"), calls);
    }

    @Test
    public void mdDialogPositiveHandsOverTheContentViewAndDismisses() {
        View[] content = new View[1];
        MDDialog dialog = new MDDialog.Builder(activity)
                .setContentView(R.layout.item_md_dialog)
                .setContentViewOperator(v -> ((TextView) v.findViewById(R.id.edit0)).setText("Home"))
                .setTitle("Name")
                .setPositiveButtonMultiListener((clicked, contentView) -> content[0] = contentView)
                .create();
        dialog.show();
        // The positive button shows the platform's OK string; its listener gets the same content
        // view the operator filled in, so the text is still readable there after the dialog has
        // closed.
        click(dialog, activity.getString(android.R.string.ok));
        assertEquals("Home", ((TextView) content[0].findViewById(R.id.edit0)).getText().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void menuItemGivesItsIndexAndDismisses() {
        MenuDialog menu = new MenuDialog(activity);
        int[] which = {-1};
        // w is the zero-based position of the tapped item.
        menu.setItems(new CharSequence[]{"Invite account", "QR code"}, (d, w) -> which[0] = w);
        menu.show();
        click(menu, "QR code");
        assertEquals(1, which[0]);
        assertFalse(menu.isShowing());
    }

    @Test
    public void popupTakesItsContentSizeShowsAtTheAnchorAndDimsTheScreen() {
        TextView content = new TextView(activity);
        content.setLayoutParams(new ViewGroup.LayoutParams(120, 80));
        // The minimum size makes the wrapped content measure to 120 by 80, which the popup is
        // expected to take as its own size.
        content.setMinimumWidth(120);
        content.setMinimumHeight(80);
        CommonPopupWindow popup = new CommonPopupWindow.Builder(activity).setView(content)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(0.5f).create();
        assertEquals(120, popup.getWidth());
        assertEquals(80, popup.getHeight());
        popup.showAsDropDown(activity.getWindow().getDecorView());
        assertTrue(popup.isShowing());
        // The background level sets the activity window's alpha while the popup shows, and dismiss
        // puts it back to 1.
        assertEquals(0.5f, activity.getWindow().getAttributes().alpha, 0f);
        assertSame(content, popup.getContentView());
        popup.dismiss();
        assertEquals(1f, activity.getWindow().getAttributes().alpha, 0f);
    }
}
