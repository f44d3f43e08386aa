/*
 * Lists the given UTC offsets in a RecyclerView placed in a ScrollView, can preselect one row, and
 * passes row events on to a ChooseUtcAdapterListener. Each constructor stores its arguments before
 * init builds the adapter, so the listener and selection given there take effect at once. The
 * setters change both the field and the adapter that is already built.
 */
package com.landalia.widget;

import android.content.Context;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrezo.ipc.R;
import com.landalia.adapter.ChooseUtcRecyAdapter;
import com.landalia.recycleview.ItemDecor.RecycleViewLinearLayoutManager;

public class ChooseUtcDialog extends BaseDialog {
    private Context context;
    private TextView utcTitle;
    private ScrollView scvUtc;
    private RecyclerView rcUtc;
    /**
     * Handed unchanged to the adapter, which builds its rows from these values.
     */
    private double[] utc_number;
    /**
     * -1 means nothing is preselected; only indices above -1 are passed to the adapter.
     */
    private int selectIndex = -1;
    private ChooseUtcRecyAdapter adapter;
    private ChooseUtcRecyAdapter.ChooseUtcAdapterListener chooseUtcAdapterListener;
 
    public ChooseUtcDialog(Context context, double[] utc_number) {
        super(context);
        this.context = context;
        this.utc_number = utc_number;
        setContentView(R.layout.dialog_chooose_device_utc);
        init();
    }
    
    public ChooseUtcDialog(Context context,double[] utc_number,int selectIndex) {
        super(context);
        this.context = context;
        this.utc_number = utc_number;
        this.selectIndex =  selectIndex;
        setContentView(R.layout.dialog_chooose_device_utc);
        init();
    }

    public ChooseUtcDialog(Context context, double[] utc_number, int selectIndex, ChooseUtcRecyAdapter.ChooseUtcAdapterListener chooseUtcAdapterListener) {
        super(context);
        this.context = context;
        this.utc_number = utc_number;
        this.selectIndex =  selectIndex;
        this.chooseUtcAdapterListener = chooseUtcAdapterListener;
        setContentView(R.layout.dialog_chooose_device_utc);
        init();
    }

    private void init() {
        try {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.dimAmount = 0.5f;
            getWindow().setAttributes(lp);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } catch (Exception e) {
            
        }
        utcTitle = (TextView) findViewById(R.id.utc_title);
        scvUtc = (ScrollView) findViewById(R.id.scv_utc);
        rcUtc = (RecyclerView)findViewById(R.id.rc_utc);

        RecycleViewLinearLayoutManager layoutManager = new RecycleViewLinearLayoutManager(context);
        rcUtc.setLayoutManager(layoutManager);
        adapter = new ChooseUtcRecyAdapter(context,utc_number);
        // The listener is only set when one was supplied, so the two-argument and three-argument
        // constructors leave the adapter without one.
        if (chooseUtcAdapterListener!=null){
            adapter.setChooseUtcAdapterListener(chooseUtcAdapterListener);
        }
        rcUtc.setAdapter(adapter);

        // The list does not take focus; together with scrollTo(0,0) this keeps the ScrollView at
        // its top when the dialog opens.
        rcUtc.setFocusable(false);

        scvUtc.scrollTo(0,0);
        if (selectIndex>-1){
            adapter.setSelectIndex(selectIndex);
        }
        // A touch outside the dialog closes it without any choice being sent.
        setCanceledOnTouchOutside(true);
    }

    public void setChooseUtcAdapterListener(ChooseUtcRecyAdapter.ChooseUtcAdapterListener chooseUtcAdapterListener) {
        this.chooseUtcAdapterListener = chooseUtcAdapterListener;
        // adapter is never null here, because every constructor calls init.
        this.adapter.setChooseUtcAdapterListener(chooseUtcAdapterListener);
    }

    public void setSelectIndex(int selectIndex){
        // Negative indices are ignored, so this method cannot clear a selection.
        if (selectIndex>-1){
            this.selectIndex = selectIndex;
            adapter.setSelectIndex(selectIndex);
        }
    }
}
