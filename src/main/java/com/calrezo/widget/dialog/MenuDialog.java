/*
 * A dialog whose content is a vertical layout of plain text rows built by setItems, sized in the
 * constructor to 80% of the screen width. Each row keeps its own index and, when tapped, passes
 * this dialog and that index to the listener before dismissing.
 */
package com.calrezo.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrezo.widget.R;

/** A list of choices: tapping one calls the listener with this dialog and its index, then dismisses. */
public class MenuDialog extends Dialog {
    private final LinearLayout itemsLayout;

    public MenuDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        itemsLayout.setBackgroundResource(R.drawable.widget_dialog_bg);
        setContentView(itemsLayout);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setItems(CharSequence[] items, final OnClickListener listener) {
        // Old rows are removed first, so calling setItems again replaces the list instead of
        // adding to it; items must not be null, and an empty array leaves an empty list.
        itemsLayout.removeAllViews();
        float density = getContext().getResources().getDisplayMetrics().density;
        for (int i = 0; i < items.length; i++) {
            // The click handler needs a final variable holding this row's index, which the loop
            // counter cannot be.
            final int which = i;
            TextView item = new TextView(getContext());
            item.setText(items[i]);
            item.setGravity(Gravity.CENTER);
            item.setTextColor(Color.parseColor("#333333"));
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(MenuDialog.this, which);
                    }
                    dismiss();
                }
            });
            // Each row fills the width and is 50 dp tall, converted to pixels: 150 px at density
            // 3.
            itemsLayout.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * density)));
        }
    }
}
