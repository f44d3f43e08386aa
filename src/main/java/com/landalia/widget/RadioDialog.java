/*
 * Builds a dialog showing a title and one row per item string, each row with a select icon, and at
 * most one icon shows as selected. The four-argument constructor calls init directly, while the
 * theme constructor leaves the content empty until init is called. Tapping a row updates the icons
 * through selectItem and then reports the row index to the registered listener, if one is set. The
 * lists itemViews and ivSelects share indices with the items array.
 */
package com.landalia.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrezo.ipc.R;

import java.util.ArrayList;
import java.util.List;

public class RadioDialog extends Dialog {

    private Context context;
    List<View> itemViews = new ArrayList<View>();
    /**
     * Holds each row's icon at the same index as its row in itemViews, so selectItem can look
     * icons up by row position.
     */
    List<ImageView> ivSelects = new ArrayList<ImageView>();
    List<TextView> txNames = new ArrayList<TextView>();
    public onItemClickListenr listener;


    public RadioDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public RadioDialog(Context context, String title, String[] items, int selectIndex) {
        super(context, R.style.CustomnewInputDialog);
        this.context = context;
        init(title, items, selectIndex);
    }

    public void init(String title, String[] items, int selectIndex) {
        LayoutInflater factory = LayoutInflater.from(context);
        final View view = factory.inflate(
                R.layout.dialog_radio, null);
        setContentView(view);

        TextView tvTitle = (TextView) view.findViewById(R.id.title);
        tvTitle.setText(title);

        LinearLayout llRadio = (LinearLayout) view.findViewById(R.id.ll_radio);

        // A selectIndex outside 0 to items.length-1, such as -1, leaves every row unselected.
        for (int i = 0; i < items.length; i++) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_radio, null);
            ImageView ivSelect = (ImageView)itemView.findViewById(R.id.iv_select);
            TextView txname = (TextView)itemView.findViewById(R.id.tx_phone);
            ivSelect.setImageResource(selectIndex == i?R.drawable.icon_select:R.drawable.icon_unselect);
            txname.setText(items[i]);
            llRadio.addView(itemView);
            itemViews.add(itemView);
            ivSelects.add(ivSelect);
            // Copies the loop counter into a final local so the anonymous click listener can
            // capture it, so the third row reports index 2.
            final int index = i;
            itemViews.get(index).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Icons are updated before the listener runs, so the new selection is already
                    // on screen when the callback fires.
                    selectItem(index);
                    if (listener != null) {
                        listener.onItemClick(index);
                    }
                }
            });
        }
        // A tap outside the dialog closes it.
        setCanceledOnTouchOutside(true);
    }

    public void selectItem(int pos) {
        // Loops over itemViews but indexes ivSelects, relying on both lists growing together in
        // init. With pos 1 and three rows, only row 1 gets icon_select.
        for(int i = 0 ; i < itemViews.size() ; i++){
            ivSelects.get(i).setImageResource(i == pos ? R.drawable.icon_select: R.drawable.icon_unselect);
        }
    }


    public void setOnItemClickListener(onItemClickListenr listener) {
        this.listener = listener;
    }

    /**
     * Callback that receives the zero-based index of the tapped row.
     */
    public interface onItemClickListenr {
        public void onItemClick(int pos);
    }

}
