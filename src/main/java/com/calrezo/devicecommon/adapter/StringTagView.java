/*
 * Shows a Room as a tag labelled with its name; BaseTagView keeps the item and supplies the
 * inherited textView.
 */
package com.calrezo.devicecommon.adapter;

import android.content.Context;
import android.util.AttributeSet;

import com.calrezo.baselibrary.mode.Room;
import com.calrezo.widget.flexbox.widget.BaseTagView;

/**
 * A room tag of the choose-room screen: shows the room's name.
 */
public class StringTagView extends BaseTagView<Room> {

    public StringTagView(Context context) {
        this(context, null);
    }

    public StringTagView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public void setItem(Room item) {
        super.setItem(item);
        // A null room clears the label, so a reused tag never keeps the previous room's name.
        textView.setText(item == null ? "" : item.getRoom_name());
    }
}
