package com.calrezo.remotecontroller.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.util.List;

/**
 * Shows a list in an ExpandableListView grouped by the first letter (pinyin initial) of each
 * item's name (getItemName), through PinyinKeyMapList: one group per letter, one row of layoutId
 * per item. The adapter puts itself on the list view. A subclass binds each row through the
 * ViewHolder it makes for the row's item.
 */
public abstract class PingyinAdapter<T> extends BaseExpandableListAdapter {

    private final ExpandableListView listView;
    private final int layoutId;
    private final PinyinKeyMapList<T> keyMapList;

    public PingyinAdapter(ExpandableListView listView, List<T> list, int layoutId) {
        this.listView = listView;
        this.layoutId = layoutId;
        this.keyMapList = new PinyinKeyMapList<T>(list) {
            @Override
            public String getField(T data) {
                String name = getItemName(data);
                return name == null ? "" : name;
            }
        };
        listView.setAdapter(this);
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                onItemClick(getChild(groupPosition, childPosition), v, childPosition);
                return true;
            }
        });
    }

    /** The name the item is grouped and sorted by. */
    public abstract String getItemName(T item);

    public abstract void onItemClick(T item, View view, int position);

    /** A holder for a row showing this item. */
    public abstract ViewHolder getViewHolder(T item);

    public PinyinKeyMapList<T> getKeyMapList() {
        return keyMapList;
    }

    /** Opens every group. */
    public void expandGroup() {
        for (int i = 0; i < getGroupCount(); i++) {
            listView.expandGroup(i);
        }
    }

    @Override
    public int getGroupCount() {
        return keyMapList.getTypes().size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return keyMapList.getIndexList(groupPosition).size();
    }

    @Override
    public String getGroup(int groupPosition) {
        return keyMapList.getTypes().get(groupPosition);
    }

    @Override
    public T getChild(int groupPosition, int childPosition) {
        return keyMapList.getIndexList(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TextView letter = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        int padding = (int) (8 * parent.getResources().getDisplayMetrics().density);
        letter.setPadding(2 * padding, padding / 2, padding, padding / 2);
        letter.setText(getGroup(groupPosition));
        return letter;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        ViewHolder holder = getViewHolder(getChild(groupPosition, childPosition)).getHolder(view);
        holder.show();
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /** Binds one row to its item. */
    public abstract class ViewHolder {
        private final T item;

        public ViewHolder(T item) {
            this.item = item;
        }

        public T getItem() {
            return item;
        }

        /** Finds the row's views in v; returns this holder. */
        public abstract ViewHolder getHolder(View v);

        /** Shows the item in the row. */
        public abstract void show();
    }
}
