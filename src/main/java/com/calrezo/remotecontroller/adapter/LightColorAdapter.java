/*
 * Displays a list of OtherRemote entries as colour swatches and reports a tap on a swatch to a
 * caller-supplied listener. onCreateViewHolder inflates R.layout.item_rc_color into a
 * MyColorHolder, and onBindViewHolder tints that holder's two images: mImageColorbian always gets
 * hint_background, while mImageColor gets a colour resource picked by the entry's key. The tap
 * handler calls the listener directly, so setmItemOnClickListener is expected to be called before
 * the user can tap a swatch.
 */
package com.calrezo.remotecontroller.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calrezo.remotecontroller.R;
import com.calrezo.remotecontroller.modle.OtherRemote;

import java.util.ArrayList;

public class LightColorAdapter extends RecyclerView.Adapter<MyColorHolder> {
    private LayoutInflater inflater;
    /**
     * Kept by reference; getItemCount and onBindViewHolder index into this list.
     */
    private ArrayList<OtherRemote> mainBeen;
    private Context mContext;

    public interface ItemOnClickListener {
        void itemOnClickListener(View view, OtherRemote mainBeen);
    }

    private ItemOnClickListener mItemOnClickListener;

    /**
     * Takes an Activity and stores it as the Context used for colour lookups and inflation.
     */
    public LightColorAdapter(Activity mContext, ArrayList<OtherRemote> mainBeen) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.mainBeen = mainBeen;
    }


    @Override
    public int getItemCount() {
        return mainBeen.size();
    }

    @Override
    public void onBindViewHolder(MyColorHolder holder, int position) {
        final OtherRemote mainBeens = mainBeen.get(position);
        try {
            // Set on every bind, not just when the holder is created, because RecyclerView reuses
            // holders for other positions.
            holder.mImageColorbian.setColorFilter(mContext.getResources().getColor(R.color.hint_background));
            // The fill tint is cleared first, so keys not listed leave the fill untinted. A null
            // key, or any other exception in this block, is caught below, and binding continues
            // with the click listener.
            holder.mImageColor.clearColorFilter();
            // The key must match a case exactly, and each listed key selects one rc_color
            // resource, e.g. "c_ffffff" gives rc_color_16 and "c_03436c" gives rc_color_1.
            switch (mainBeens.getKey()) {
                case "c_c9933e":
                    holder.mImageColor.setColorFilter(mContext.getResources().getColor(R.color.rc_color_12));
                    break;
                case "c_7a4429":
                    holder.mImageColor.setColorFilter(mContext.getResources().getColor(R.color.rc_color_9));
                    break;
                case "c_822216":
                    holder.mImageColor.setColorFilter(mContext.getResources().getColor(R.color.rc_color_10));
                    break;
                case "c_b7a2a8":
                    holder.mImageColor.setColorFilter(mContext.getResources().getColor(R.color.rc_color_11));
                    break;
                case "c_126f32":
                    holder.mImageColor.setColorFilter(mContext.getResources().getColor(R.color.rc_color_3));
                    break;
                case "c_3c1f39":
                    holder.mImageColor.setColorFilter(mContext.getResources().getColor(R.color.rc_color_7));
                    break;
                case "c_288e21":
                    holder.mImageColor.setColorFilter(mContext.getResources().getColor(R.color.rc_color_6));
                    break;
                case "c_170c4c":
                    holder.mImageColor.setColorFilter(mContext.getResources().getColor(R.color.rc_color_4));
                    break;
                case "c_212f73":
                    holder.mImageColor.setColorFilter(mContext.getResources().getColor(R.color.rc_color_5));
                    break;
                case "c_ffffff":
                    holder.mImageColor.setColorFilter(mContext.getResources().getColor(R.color.rc_color_16));
                    break;
                case "c_00ff00":
                    holder.mImageColor.setColorFilter(mContext.getResources().getColor(R.color.rc_color_14));
                    break;
                case "c_0000ff":
                    holder.mImageColor.setColorFilter(mContext.getResources().getColor(R.color.rc_color_13));
                    break;
                case "c_ff0000":
                    holder.mImageColor.setColorFilter(mContext.getResources().getColor(R.color.rc_color_15));
                    break;
                case "c_732741":
                    holder.mImageColor.setColorFilter(mContext.getResources().getColor(R.color.rc_color_8));
                    break;
                case "c_035098":
                    holder.mImageColor.setColorFilter(mContext.getResources().getColor(R.color.rc_color_2));
                    break;
                case "c_03436c":
                    holder.mImageColor.setColorFilter(mContext.getResources().getColor(R.color.rc_color_1));
                    break;
            }
        }catch (Exception e){
        }
        // Only the fill image reacts to taps. The entry is captured at bind time, while the
        // listener field is read when the tap happens, so the most recently set listener is the
        // one called.
        holder.mImageColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemOnClickListener.itemOnClickListener(view, mainBeens);
            }
        });
    }


    @Override
    public MyColorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rc_color, parent, false);
        MyColorHolder myViewHolder = new MyColorHolder(view);
        return myViewHolder;
    }
    /**
     * Replaces any earlier listener; only one is kept at a time.
     */
    public void setmItemOnClickListener(ItemOnClickListener mItemOnClickListener) {
        this.mItemOnClickListener = mItemOnClickListener;
    }


}
