/*
 * Shows a grid of remote-control keys, one button per SupportedKey, each labelled with a display
 * name derived from the key's label. onBindViewHolder reads getKeyLabel7 of the key at that
 * position, and keyToName turns it into localized text. Click and long-click listeners given
 * through the setters are forwarded with the bound key. Binding reads the listener fields, so a
 * listener must be set before rows are bound to reach them.
 */
package com.calrezo.remotecontroller.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.remotecontroller.R;
import com.calrezo.remotecontroller.modle.SupportedKey;

import java.util.ArrayList;

public class TVBoxAdapter extends RecyclerView.Adapter<MyGridViewHolder> {
    /**
     * Held by reference; counts and binding read it directly, so the caller must notify the
     * adapter after changing it.
     */
    private ArrayList<SupportedKey> supportedKeys;
    private Context context;
    private LayoutInflater inflater;

    /**
     * The Activity serves as the Context for resource lookups and row inflation; the list is
     * stored as given.
     */
    public TVBoxAdapter(Activity context, ArrayList<SupportedKey> supportedKeys) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.supportedKeys = supportedKeys;
    }

    /**
     * Works in two passes: the first switch maps a known label to a numeric id, and the second
     * maps that id to a string resource. The result then has its first letter capitalised. A label
     * with no case keeps keyId at -1, and ids 18–21, 24, 31–33, 35 and 36 have no case in the
     * second switch; in both cases the label itself is returned, e.g. "VOL+" stays "VOL+".
     */
    private String keyToName(String keyExpress) {
        int keyId = -1;
        // Matching is exact and case-sensitive, spaces included, so "Fan Spd" or "TEMP+" find no
        // case. A null label throws NullPointerException, as any switch on a null String does.
        switch (keyExpress) {
            case "ON":
                keyId = 0;
                break;
            case "OFF":
                keyId = 1;
                break;
            case "SWING":
                keyId = 2;
                break;
            case "FAN SPD":
                keyId = 3;
                break;
            case "TIMER":
                keyId = 4;
                break;
            case "MODE":
                keyId = 5;
                break;
            case "MUTE":
                keyId = 6;
                break;
            case "POWER":
                keyId = 7;
                break;
            case "SPECIAL":
                keyId = 8;
                break;
            case "FAN AUT":
                keyId = 9;
                break;
            case "TIMER1":
                keyId = 10;
                break;
            case "TIMER2":
                keyId = 11;
                break;
            case "TEMP +":
                keyId = 12;
                break;
            case "TEMP -":
                keyId = 13;
                break;
            case "FAN+":
                keyId = 14;
                break;
            case "FAN-":
                keyId = 15;
                break;
            case "SW OFF":
                keyId = 16;
                break;
            case "ION":
                keyId = 17;
                break;
            case "CH-":
                keyId = 18;
                break;
            case "CH+":
                keyId = 19;
                break;
            case "VOL-":
                keyId = 20;
                break;
            case "VOL+":
                keyId = 21;
                break;
            case "REW":
                keyId = 22;
                break;
            case "PLAY":
                keyId = 23;
                break;
            case "FF":
                keyId = 24;
                break;
            case "STOP":
                keyId = 25;
                break;
            case "PAUSE":
                keyId = 26;
                break;
            case "REC":
                keyId = 27;
                break;
            case "MENU":
                keyId = 28;
                break;
            case "ENTER":
                keyId = 29;
                break;
            case "INPUT":
                keyId = 30;
                break;
            case "LAST CH":
                keyId = 31;
                break;
            case "SKIP-":
                keyId = 32;
                break;
            case "SKIP+":
                keyId = 33;
                break;
            case "GUIDE":
                keyId = 34;
                break;
            case "PIP":
                keyId = 35;
                break;
            case "SWAP":
                keyId = 36;
                break;
            case "INFO":
                keyId = 37;
                break;
            case "SLEEP":
                keyId = 38;
                break;
            case "EXIT":
                keyId = 39;
                break;
            case "LEFT":
                keyId = 40;
                break;
            case "UP":
                keyId = 41;
                break;
            case "RIGHT":
                keyId = 42;
                break;
            case "OK":
                keyId = 43;
                break;
            case "DOWN":
                keyId = 44;
                break;
            case "BACK":
                keyId = 45;
                break;
            case "HOME":
                keyId = 46;
                break;
        }
        // Some ids share one text: 4, 10 and 11 (TIMER, TIMER1, TIMER2) all give the timing
        // string, and 7 and 16 (POWER, SW OFF) both give the power string.
        switch (keyId) {
            case 0:
                keyExpress = context.getResources().getString(R.string.open);
                break;
            case 1:
                keyExpress = context.getResources().getString(R.string.off);
                break;
            case 2:
                keyExpress = context.getResources().getString(R.string.allone_btn_swing);
                break;
            case 3:
                keyExpress = context.getResources().getString(R.string.allone_btn_fan_speed);
                break;
            case 4:
            case 10:
            case 11:
                keyExpress = context.getResources().getString(R.string.txt_timing);
                break;
            case 5:
                keyExpress = context.getResources().getString(R.string.ac_commands_model);
                break;
            case 6:
                keyExpress = context.getResources().getString(R.string.Mute);
                break;
            case 7:
            case 16:
                keyExpress = context.getResources().getString(R.string.tv_power);
                break;
            case 8:
                keyExpress = context.getResources().getString(R.string.special);
                break;
            case 9:
                keyExpress = context.getResources().getString(R.string.ac_state_auto);
                break;
            case 12:
                keyExpress = context.getResources().getString(R.string.ac_commands_temperature_plus);
                break;
            case 13:
                keyExpress = context.getResources().getString(R.string.ac_commands_temperature_minus);
                break;
            case 14:
                // FAN+ and FAN- reuse the fan speed string with the sign appended, so the two
                // buttons differ only by "+" or "-".
                keyExpress = new StringBuilder().append(context.getResources().getString(R.string.allone_btn_fan_speed)).append("+").toString();
                break;
            case 15:
                keyExpress = new StringBuilder().append(context.getResources().getString(R.string.allone_btn_fan_speed)).append("-").toString();
                break;
            case 17:
                keyExpress = context.getResources().getString(R.string.Air_Purifier_Anion);
                break;
            case 22:
                // REW is shown with the playback string, while FF (24) has no case and keeps its
                // raw label.
                keyExpress = context.getResources().getString(R.string.playback);

                break;
            case 23:
                keyExpress = context.getResources().getString(R.string.play);
                break;
            case 25:
                keyExpress = context.getResources().getString(R.string.stop);
                break;
            case 26:
                keyExpress = context.getResources().getString(R.string.pause);
                break;
            case 27:
                keyExpress = context.getResources().getString(R.string.REC);
                break;
            case 28:
                keyExpress = context.getResources().getString(R.string.allone_menu);
                break;
            case 29:
                keyExpress = context.getResources().getString(R.string.ENTER);
                break;
            case 30:
                keyExpress = context.getResources().getString(R.string.allone_signal_source);
                break;
            case 34:
                keyExpress = context.getResources().getString(R.string.GUIDE);
                break;
            case 37:
                keyExpress = context.getResources().getString(R.string.INFO);
                break;
            case 38:
                keyExpress = context.getResources().getString(R.string.mode_sleep);
                break;
            case 39:
                keyExpress = context.getResources().getString(R.string.exit);
                break;
            case 40:
                keyExpress = context.getResources().getString(R.string.LEFT);
                break;
            case 41:
                keyExpress = context.getResources().getString(R.string.UP);
                break;
            case 42:
                keyExpress = context.getResources().getString(R.string.RIGHT);
                break;
            case 43:
                keyExpress = context.getResources().getString(R.string.OK);
                break;
            case 44:
                keyExpress = context.getResources().getString(R.string.DOWN);
                break;
            case 45:
                keyExpress = context.getResources().getString(R.string.allone_back);
                break;
            case 46:
                keyExpress = context.getResources().getString(R.string.tv_home);
                break;
        }

        // Applied to every result, whether it came from a resource or is the untranslated label.
        return SmartHomeUtils.toUpperCaseFirstOne(keyExpress);
    }

    @Override
    public int getItemCount() {
        return supportedKeys.size();
    }

    @Override
    public void onBindViewHolder(MyGridViewHolder holder, final int position) {
        // Keys are taken by adapter position, so the order of supportedKeys is the grid order.
        final SupportedKey supportedKey = supportedKeys.get(position);
        // The button text comes from getKeyLabel7 alone, passed through keyToName.
        holder.mTvButton.setText(keyToName(supportedKey.getKeyLabel7()));
        // The button is the item view, so a listener set here takes the place of the item click
        // of the FamiliarRecyclerView the grid sits in; it is set only when one was given.
        if (mItemOnClickListener != null) {
            holder.mTvButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The key captured at bind time is passed, so the callback gets the key this
                    // row was bound with.
                    mItemOnClickListener.itemOnClickListener(v, supportedKey);
                }
            });
        }
        if (mItemOnLongClickListener != null) {
            holder.mTvButton.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // position is the adapter position at bind time, passed through unchanged.
                    mItemOnLongClickListener.itemOnLongClickListener(v, supportedKey, position);
                    // Returning true consumes the long press, so the button's click listener does
                    // not also fire.
                    return true;
                }
            });
        }
    }

    /**
     * Both listeners are optional; while one is null, binding sets nothing for it on the button.
     */
    private ItemOnClickListener mItemOnClickListener;
    private ItemOnLongClickListener mItemOnLongClickListener;
    @Override
    public MyGridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row inflates item_rc_grid against the parent without attaching it, which
        // RecyclerView requires, and the holder takes the root view.
        MyGridViewHolder vh = new MyGridViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rc_grid, parent, false));
        return vh;
    }


    /**
     * Extends View.OnClickListener, so an implementer must also supply onClick(View), though this
     * adapter only calls itemOnClickListener.
     */
    public interface ItemOnClickListener extends View.OnClickListener {
        void itemOnClickListener(View view, SupportedKey pd);
    }


    /**
     * Gets the row position as well as the key.
     */
    public interface ItemOnLongClickListener {
        void itemOnLongClickListener(View view, SupportedKey pd, int position);
    }

    /**
     * Affects rows bound after the call; rows already shown keep their old state until rebound.
     */
    public void setmItemOnClickListener(ItemOnClickListener mItemOnClickListener) {
        this.mItemOnClickListener = mItemOnClickListener;
    }


    public void setmItemOnLongClickListener(ItemOnLongClickListener mItemOnLongClickListener) {
        this.mItemOnLongClickListener = mItemOnLongClickListener;
    }


}
