/*
 * Lays out a material-style alert: onCreateView adds the title, the content and a row of the three
 * buttons to ll_container and returns it. The buttons keep their own widths and sit at the row's
 * end.
 */
package com.calrezo.widget.dialog.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.calrezo.widget.dialog.widget.base.BaseAlertDialog;

/** An alert in the material style: title and text on top, the buttons as text at the bottom right. */
public class MaterialDialog extends BaseAlertDialog<MaterialDialog> {

    public MaterialDialog(Context context) {
        super(context);
        // Set after super(context), so it replaces whatever value the base constructor left.
        cornerRadius = 2f;
    }

    @Override
    public View onCreateView() {
        int pad = dp2px(20);
        tv_title.setGravity(Gravity.CENTER_VERTICAL);
        tv_title.setPadding(pad, pad, pad, 0);
        ll_container.addView(tv_title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv_content.setPadding(pad, pad, pad, pad);
        ll_container.addView(tv_content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ll_btns.setGravity(Gravity.END);
        ll_btns.setPadding(dp2px(8), 0, dp2px(8), dp2px(8));
        // Adds the buttons in the order 0, 2, 1, so tv_btns[2] sits between the other two; each is
        // 40 dp tall and as wide as its text plus 12 dp a side.
        for (int i : new int[]{0, 2, 1}) {
            tv_btns[i].setPadding(dp2px(12), 0, dp2px(12), 0);
            ll_btns.addView(tv_btns[i], new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp2px(40)));
        }
        ll_container.addView(ll_btns, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return ll_container;
    }
}
