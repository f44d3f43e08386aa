/*
 * Shows a list of supported remote-control keys as icon buttons with captions, driven by each
 * key's getKeyLabel7 value. For every row, onBindViewHolder turns that one label into a localized
 * caption through keyToName and into a drawable through keyToIcon, then wires the icon button to
 * two optional callbacks. The adapter keeps the same list reference it hands to the base adapter,
 * so getItemCount and binding read the entries the base class was given. Callers attach behaviour
 * through the two setters; until they do, tapping an icon does nothing and a long press is not
 * consumed.
 */
package com.calrezo.remotecontroller.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.familiarrecyclerview.baservadapter.FamiliarEasyAdapter;

import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.remotecontroller.R;
import com.calrezo.remotecontroller.modle.SupportedKey;

import java.util.List;

/**
 * The row layout R.layout.item_currency and the list are passed to the base adapter; this class
 * only fills the views it finds by id in each holder.
 */
public class CurrencyAdapter extends FamiliarEasyAdapter<SupportedKey> {
    /**
     * Used only for string lookups in keyToName.
     */
    private Context context;
    /**
     * The same list object given to the base class; getItemCount and onBindViewHolder index into
     * it, so its size and order decide which rows appear.
     */
    private List<SupportedKey> supportedKeyList;

    public CurrencyAdapter(Context context, List<SupportedKey> supportedKeyList) {
        super(context, R.layout.item_currency, supportedKeyList);
        this.context = context;
        this.supportedKeyList = supportedKeyList;
    }

    /**
     * Maps a raw key label to a drawable id, with several labels sharing one icon: "CH+", "VOL+",
     * "SKIP+", "FAN+" and "TEMP +" all get rc_currency_add, and the three timer labels share
     * rc_currency_timer. Matching is exact and case-sensitive, so "TEMP +" with its space matches
     * but "TEMP+" does not. A null label makes the string switch throw NullPointerException.
     */
    private int keyToIcon(String keyLabel) {
        // 0 means no match yet; Android resource ids are never 0, so it cannot collide with a real
        // drawable.
        int id = 0;
        switch (keyLabel) {
            case "TIMER1":
            case "TIMER2":
            case "TIMER":
                id = R.drawable.rc_currency_timer;
                break;
            case "FAN+":
            case "TEMP +":
            case "CH+":
            case "VOL+":
            case "SKIP+":
                id = R.drawable.rc_currency_add;
                break;
            case "FAN-":
            case "TEMP -":
            case "CH-":
            case "VOL-":
            case "SKIP-":
                id = R.drawable.rc_currency_minus;
                break;
            case "ION":
                id = R.drawable.rc_currency_ion;
                break;
            case "REW":
            case "REC":
                id = R.drawable.rc_currency_video;
                break;
            case "PLAY":
                id = R.drawable.rc_currency_paly;
                break;
            case "STOP":
                id = R.drawable.rc_currency_stop;
                break;
            case "PAUSE":
                id = R.drawable.rc_currency_pause;
                break;
            case "OFF":
            case "ON":
            case "SW OFF":
            case "POWER":
                id = R.drawable.rc_currency_power;
                break;
            case "MODE":
                id = R.drawable.rc_currency_mode;
                break;
            case "FAN SPD":
                id = R.drawable.rc_currency_spd;
                break;
            case "SWING":
                id = R.drawable.rc_currency_put_the_wind;
                break;
            case "MENU":
                id = R.drawable.rc_currency_menu;
                break;
            case "INPUT":
                id = R.drawable.rc_currency_input;
                break;
            case "MUTE":
                id = R.drawable.rc_currency_mute;
                break;
            case "EXIT":
                id = R.drawable.rc_currency_exit;
                break;
            case "BACK":
                id = R.drawable.rc_currency_back;
                break;
            case "HOME":
                id = R.drawable.rc_currency_home;
                break;
        }
        // Any label outside the switch, such as "FF", "OK" or "PIP", falls back to rc_currency_no,
        // so every key still gets an icon.
        if (id == 0) {
            id = R.drawable.rc_currency_no;
        }
        return id;
    }

    /**
     * Builds the caption in two passes: the first switch turns the label into a small code, the
     * second turns that code into a string from the context's resources. Codes with no string case
     * keep the raw label, e.g. "FF" becomes 24, which the second switch skips, so the caption
     * stays "FF". Either way the result goes through SmartHomeUtils.toUpperCaseFirstOne before
     * being returned. As in keyToIcon, a null label throws at the first switch.
     */
    private String keyToName(String keyLabel) {
        // No case assigns -1, so an unknown label reaches the default branch and is returned as
        // given, apart from the final toUpperCaseFirstOne step.
        int id = -1;
        switch (keyLabel) {
            case "POWER":
                id = 7;
                break;
            case "MODE":
                id = 5;
                break;
            case "MUTE":
                id = 6;
                break;
            case "TEMP +":
                id = 12;
                break;
            case "TEMP -":
                id = 13;
                break;
            case "TIMER":
                id = 4;
                break;
            case "FAN SPD":
                id = 3;
                break;
            case "SWING":
                id = 2;
                break;
            case "SPECIAL":
                id = 8;
                break;
            case "FAN AUT":
                id = 9;
                break;
            case "TIMER1":
                id = 10;
                break;
            case "TIMER2":
                id = 11;
                break;
            case "FAN+":
                id = 14;
                break;
            case "FAN-":
                id = 15;
                break;
            case "OFF":
                id = 1;
                break;
            case "ON":
                id = 0;
                break;
            case "SW OFF":
                id = 16;
                break;
            case "ION":
                id = 17;
                break;
            case "CH-":
                id = 18;
                break;
            case "CH+":
                id = 19;
                break;
            case "VOL-":
                id = 20;
                break;
            case "VOL+":
                id = 21;
                break;
            case "REW":
                id = 22;
                break;
            case "PLAY":
                id = 23;
                break;
            case "FF":
                id = 24;
                break;
            case "STOP":
                id = 25;
                break;
            case "PAUSE":
                id = 26;
                break;
            case "REC":
                id = 27;
                break;
            case "MENU":
                id = 28;
                break;
            case "ENTER":
                id = 29;
                break;
            case "INPUT":
                id = 30;
                break;
            case "LAST CH":
                id = 31;
                break;
            case "SKIP-":
                id = 32;
                break;
            case "SKIP+":
                id = 33;
                break;
            case "GUIDE":
                id = 34;
                break;
            case "PIP":
                id = 35;
                break;
            case "SWAP":
                id = 36;
                break;
            case "INFO":
                id = 37;
                break;
            case "SLEEP":
                id = 38;
                break;
            case "EXIT":
                id = 39;
                break;
            case "LEFT":
                id = 40;
                break;
            case "UP":
                id = 41;
                break;
            case "RIGHT":
                id = 42;
                break;
            case "OK":
                id = 43;
                break;
            case "DOWN":
                id = 44;
                break;
            case "BACK":
                id = 45;
                break;
            case "HOME":
                id = 46;
                break;
        }
        // Codes that share a caption are grouped: 4, 10 and 11 (the three timer labels) use
        // txt_timing, and 7 and 16 ("POWER" and "SW OFF") both use tv_power. Codes 18 to 21, 24,
        // 31 to 33, 35 and 36 have no case here and fall to default, which leaves the raw label in
        // place.
        switch (id) {
            case 0:
                keyLabel = context.getResources().getString(R.string.open);
                break;
            case 1:
                keyLabel = context.getResources().getString(R.string.off);
                break;
            case 2:
                keyLabel = context.getResources().getString(R.string.allone_btn_swing);
                break;
            case 3:
                keyLabel = context.getResources().getString(R.string.allone_btn_fan_speed);
                break;
            case 4:
            case 10:
            case 11:
                keyLabel = context.getResources().getString(R.string.txt_timing);
                break;
            case 5:
                keyLabel = context.getResources().getString(R.string.ac_commands_model);
                break;
            case 6:
                keyLabel = context.getResources().getString(R.string.Mute);
                break;
            case 7:
            case 16:
                keyLabel = context.getResources().getString(R.string.tv_power);
                break;
            case 8:
                keyLabel = context.getResources().getString(R.string.special);
                break;
            case 9:
                keyLabel = context.getResources().getString(R.string.ac_state_auto);
                break;
            case 12:
                keyLabel = context.getResources().getString(R.string.ac_commands_temperature_plus);
                break;
            case 13:
                keyLabel = context.getResources().getString(R.string.ac_commands_temperature_minus);
                break;
            case 14:
                // "FAN+" (code 14) reuses the fan-speed string with "+" appended, and "FAN-" (code
                // 15) appends "-", so the two keys differ only by that last character.
                keyLabel = context.getResources().getString(R.string.allone_btn_fan_speed)+"+";
                break;
            case 15:
                keyLabel = context.getResources().getString(R.string.allone_btn_fan_speed)+"-";
                break;
            case 17:
                keyLabel = context.getResources().getString(R.string.Air_Purifier_Anion);
                break;
            case 22:
                keyLabel = context.getResources().getString(R.string.playback);
                break;
            case 23:
                keyLabel = context.getResources().getString(R.string.play);
                break;
            case 25:
                keyLabel = context.getResources().getString(R.string.stop);
                break;
            case 26:
                keyLabel = context.getResources().getString(R.string.pause);
                break;
            case 27:
                keyLabel = context.getResources().getString(R.string.REC);
                break;
            case 28:
                keyLabel = context.getResources().getString(R.string.allone_menu);
                break;
            case 29:
                keyLabel = context.getResources().getString(R.string.ENTER);
                break;
            case 30:
                keyLabel = context.getResources().getString(R.string.allone_signal_source);
                break;
            case 34:
                keyLabel = context.getResources().getString(R.string.GUIDE);
                break;
            case 37:
                keyLabel = context.getResources().getString(R.string.INFO);
                break;
            case 38:
                keyLabel = context.getResources().getString(R.string.mode_sleep);
                break;
            case 39:
                keyLabel = context.getResources().getString(R.string.exit);
                break;
            case 40:
                keyLabel = context.getResources().getString(R.string.LEFT);
                break;
            case 41:
                keyLabel = context.getResources().getString(R.string.UP);
                break;
            case 42:
                keyLabel = context.getResources().getString(R.string.RIGHT);
                break;
            case 43:
                keyLabel = context.getResources().getString(R.string.OK);
                break;
            case 44:
                keyLabel = context.getResources().getString(R.string.DOWN);
                break;
            case 45:
                keyLabel = context.getResources().getString(R.string.allone_back);
                break;
            case 46:
                keyLabel = context.getResources().getString(R.string.tv_home);
                break;
            default:
                break;
        }
        keyLabel = SmartHomeUtils.toUpperCaseFirstOne(keyLabel);
        return keyLabel;
    }

    @Override
    public int getItemCount() {
        return supportedKeyList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final SupportedKey supportedKey = supportedKeyList.get(position);
        LinearLayout layoutRecy = (LinearLayout) holder.findView(R.id.ll_recyc);
        ImageButton imageIcon = (ImageButton) holder.findView(R.id.image_icon);
        TextView txt = (TextView) holder.findView(R.id.tv_txt);
        txt.setText(keyToName(supportedKey.getKeyLabel7()));
        imageIcon.setImageResource(keyToIcon(supportedKey.getKeyLabel7()));
        // Only the icon button carries listeners, not the whole row. The SupportedKey and position
        // are captured when the row is bound, so a callback reports the item this row showed at
        // its last bind.
        imageIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemOnClickListener!=null){
                    mItemOnClickListener.itemOnClickListener(view,supportedKey,position);
                }
            }
        });
        imageIcon.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mItemOnLongClickListener!=null){
                    mItemOnLongClickListener.itemOnLongClickListener(view,supportedKey,position);
                }
                // The long press is consumed only when a long-press listener handled it, so the
                // click listener does not also fire when the finger lifts.
                return mItemOnLongClickListener != null;
            }
        });
    }
    /**
     * Both listener fields start null, and the click handlers read them when the gesture happens,
     * so a listener set after the rows are bound still takes effect.
     */
    private ItemOnClickListener mItemOnClickListener;
    public void setmItemOnClickListener(ItemOnClickListener listener){
        mItemOnClickListener = listener;
    }
    private ItemOnLongClickListener mItemOnLongClickListener;
    public void setmItemOnLongClickListener(ItemOnLongClickListener listener){
        mItemOnLongClickListener = listener;
    }

    /**
     * Receives the tapped view, the bound key and the position captured in onBindViewHolder.
     */
    public interface ItemOnClickListener{
        void itemOnClickListener(View v,SupportedKey supportedKey,int position);
    }
    /**
     * Same arguments as ItemOnClickListener, delivered on a long press of the icon.
     */
    public interface ItemOnLongClickListener{
        void itemOnLongClickListener(View v,SupportedKey supportedKey,int position);
    }

}
