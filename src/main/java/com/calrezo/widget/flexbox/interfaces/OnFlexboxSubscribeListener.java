package com.calrezo.widget.flexbox.interfaces;

import java.util.List;

/**
 * Told the selected items of a tag layout each time its selection changes.
 */
public interface OnFlexboxSubscribeListener<T> {
    void onSubscribe(List<T> selectedItems);
}
