/*
 * Builds the tag views for a flexbox tag list whose items are plain strings. addTag creates a
 * StringTagView per item, applies padding, text size and centring, and copies in the TagAdapter
 * base's default and selected drawables and text colors. The two check methods let the base
 * recognize empty items and match an existing view to a string.
 */
package com.calrezo.onoff.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.calrezo.widget.flexbox.adapter.TagAdapter;

import java.util.List;

public class StringTagAdapter extends TagAdapter<StringTagView, String> {
    /**
     * 构建 Adapter
     * @param context 上下文
     * @param dataSet 数据集合
     */
    public StringTagAdapter(Context context, List<String> dataSet) {
        // Passes null as the selected set, so no tag starts selected.
        this(context,dataSet,null);
    }
    /**
     * 构建 Adapter
     * @param context 上下文
     * @param dataSet 数据集合
     * @param defSelectedSet 默认选中集合
     */
    public StringTagAdapter(Context context, List<String> dataSet, List<String> defSelectedSet) {
        super(context,dataSet,defSelectedSet);
    }

    @Override
    protected StringTagView addTag(String itemData) {
        StringTagView stringTagView = new StringTagView(getContext());
        stringTagView.setPadding(20,20,20,20);
        TextView textView = stringTagView.getTextView();
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        textView.setGravity(Gravity.CENTER);

        // These style fields come from TagAdapter and are applied before setItem, so the view
        // already has its default look when the text is set.
        stringTagView.setItemDefaultDrawable(itemDefaultDrawable);
        stringTagView.setItemSelectDrawable(itemSelectDrawable);
        stringTagView.setItemDefaultTextColor(itemDefaultTextColor);
        stringTagView.setItemSelectTextColor(itemSelectTextColor);

        stringTagView.setItem(itemData);
        return stringTagView;
    }

    @Override
    protected boolean checkIsItemNull(String itemData) {
        // Both null and the empty string count as empty items.
        return TextUtils.isEmpty(itemData);
    }

    @Override
    protected boolean checkIsItemSame(StringTagView childView, String itemData) {
        // TextUtils.equals treats two nulls as equal and a null against a non-null as different.
        return TextUtils.equals(childView.getItem(), itemData);
    }
}
