package com.calrezo.widget.flexbox.adapter;

import android.content.Context;
import android.view.View;

import com.calrezo.widget.flexbox.interfaces.OnFlexboxSubscribeListener;
import com.calrezo.widget.flexbox.widget.BaseTagView;
import com.calrezo.widget.flexbox.widget.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes the tags of a TagFlowLayout from a list of items (items that are null to the subclass get
 * none) and keeps which of them are selected. A tap on a tag selects it alone in single mode (mode
 * 1, tapping it again keeps it), or flips it in any other mode; each tap reports the selected
 * items. Views added with addView follow the tags.
 */
public abstract class TagAdapter<V extends BaseTagView<T>, T> {

    /** The listener type the screens name through their adapter. */
    public interface OnSubscribeListener<T> extends OnFlexboxSubscribeListener<T> {
    }

    protected int itemDefaultDrawable;
    protected int itemSelectDrawable;
    protected int itemDefaultTextColor;
    protected int itemSelectTextColor;

    private final Context context;
    private final List<T> source;
    private final List<T> selected = new ArrayList<>();
    private final List<View> extraViews = new ArrayList<>();
    private TagFlowLayout layout;
    private OnFlexboxSubscribeListener<T> listener;

    public TagAdapter(Context context, List<T> source, List<T> defSelected) {
        this.context = context;
        this.source = source;
        if (defSelected != null) {
            selected.addAll(defSelected);
        }
    }

    public Context getContext() {
        return context;
    }

    protected abstract V addTag(T item);

    protected abstract boolean checkIsItemNull(T item);

    protected abstract boolean checkIsItemSame(V view, T item);

    public void setOnSubscribeListener(OnFlexboxSubscribeListener<T> listener) {
        this.listener = listener;
    }

    public List<T> getSelectedList() {
        return selected;
    }

    /** Shows the layout's look on the tags and fills it; called by TagFlowLayout.setAdapter. */
    public void attach(TagFlowLayout layout, int defaultDrawable, int selectDrawable, int defaultTextColor, int selectTextColor) {
        this.layout = layout;
        itemDefaultDrawable = defaultDrawable;
        itemSelectDrawable = selectDrawable;
        itemDefaultTextColor = defaultTextColor;
        itemSelectTextColor = selectTextColor;
        notifyDataSetChanged();
    }

    /** Rebuilds the tags from the items; selected items no longer in the list are dropped. */
    public void notifyDataSetChanged() {
        extraViews.clear();
        if (layout == null) {
            return;
        }
        layout.removeAllViews();
        List<T> stillSelected = new ArrayList<>();
        for (final T item : source) {
            if (checkIsItemNull(item)) {
                continue;
            }
            final V tag = addTag(item);
            for (T s : selected) {
                if (checkIsItemSame(tag, s)) {
                    tag.setChecked(true);
                    stillSelected.add(item);
                    break;
                }
            }
            tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClick(tag, item);
                }
            });
            layout.addView(tag);
        }
        selected.clear();
        selected.addAll(stillSelected);
    }

    public void addView(View view) {
        extraViews.add(view);
        if (layout != null) {
            layout.addView(view);
        }
    }

    @SuppressWarnings("unchecked")
    private void onTagClick(V tag, T item) {
        if (layout.getMode() == TagFlowLayout.MODE_SINGLE) {
            for (int i = 0; i < layout.getChildCount(); i++) {
                View child = layout.getChildAt(i);
                if (child instanceof BaseTagView) {
                    ((BaseTagView<T>) child).setChecked(child == tag);
                }
            }
            selected.clear();
            selected.add(item);
        } else if (tag.isChecked()) {
            tag.setChecked(false);
            selected.remove(item);
        } else {
            tag.setChecked(true);
            selected.add(item);
        }
        if (listener != null) {
            listener.onSubscribe(new ArrayList<>(selected));
        }
    }
}
