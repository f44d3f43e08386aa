package com.calrezo.widget.helper;

/**
 * What an adapter does when a drag-and-swipe helper moves or swipes away one of its items.
 */
public interface ItemTouchHelperAdapter {

    /** @return whether the item was moved */
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
