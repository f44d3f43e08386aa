/*
 * Supplies the Room-specific hooks that the flexbox tag adapter base calls. They decide which
 * rooms count as empty, how an existing tag view is matched to its room, and how a new tag view is
 * built. New views are styled from drawables and text colors held in fields the base class
 * provides, and each view keeps its Room so it can be matched again later.
 */
package com.calrezo.devicecommon.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.calrezo.baselibrary.mode.Room;
import com.calrezo.widget.flexbox.adapter.TagAdapter;

import java.util.List;

/**
 * flexboxlayout标签适配器
 */
public class StringTagAdapter extends TagAdapter<StringTagView, Room> {

    /**
     * Single-list form: it passes null as the second list to the three-argument constructor.
     */
    public StringTagAdapter(Context context, List<Room> msgList) {
        this(context, msgList, null);
    }

    public StringTagAdapter(Context context, List<Room> errorList, List<Room> successList) {
        super(context, errorList, successList);
    }

    @Override
    protected boolean checkIsItemNull(Room msg) {
        // A room whose name is null or empty counts as empty.
        return TextUtils.isEmpty(msg.getRoom_name());
    }

    @Override
    protected boolean checkIsItemSame(StringTagView view, Room msg) {
        // Matches by reference, so a different Room object with equal fields does not match this
        // view.
        return view.getItem() == msg;
    }

    @Override
    protected StringTagView addTag(Room item) {
        StringTagView tagView = new StringTagView(getContext());
        // setPadding takes raw pixels, while the text size below is in dip, so the padding does
        // not scale with screen density.
        int p = 20;
        tagView.setPadding(p, p, p, p);
        TextView textView = tagView.getTextView();
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        textView.setGravity(Gravity.CENTER);

        tagView.setItemDefaultDrawable(itemDefaultDrawable);
        tagView.setItemSelectDrawable(itemSelectDrawable);
        tagView.setItemDefaultTextColor(itemDefaultTextColor);
        tagView.setItemSelectTextColor(itemSelectTextColor);
        // The room is set last, and it is the object that checkIsItemSame later compares by
        // reference.
        tagView.setItem(item);
        return tagView;
    }
}
