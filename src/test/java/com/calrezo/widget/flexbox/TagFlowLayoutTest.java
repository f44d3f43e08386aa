/*
 * Feeds string tags through a small adapter into a TagFlowLayout and checks single-selection mode
 * and its selection reports. It also checks that rebuilding after a data change keeps the
 * selection and appends an extra view last.
 */
package com.calrezo.widget.flexbox;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.calrezo.widget.flexbox.adapter.TagAdapter;
import com.calrezo.widget.flexbox.widget.BaseTagView;
import com.calrezo.widget.flexbox.widget.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class TagFlowLayoutTest {

    /**
     * Builds one BaseTagView per item; empty strings count as null items, so the three items yield
     * two tags, and sameness compares the view's item with the string.
     */
    static class Tags extends TagAdapter<BaseTagView<String>, String> {
        Tags(Context context, List<String> items) {
            super(context, items, null);
        }

        @Override
        protected BaseTagView<String> addTag(String item) {
            BaseTagView<String> tag = new BaseTagView<>(getContext(), null, 0);
            tag.setItem(item);
            return tag;
        }

        @Override
        protected boolean checkIsItemNull(String item) {
            return item.isEmpty();
        }

        @Override
        protected boolean checkIsItemSame(BaseTagView<String> view, String item) {
            return item.equals(view.getItem());
        }
    }

    @Test
    public void singleModeSelectsTheTappedTagAloneAndARebuildKeepsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> items = new ArrayList<>(Arrays.asList("Kitchen", "", "Hall"));
        List<List<String>> reports = new ArrayList<>();
        TagFlowLayout layout = new TagFlowLayout(activity);
        Tags tags = new Tags(activity, items);
        tags.setOnSubscribeListener(reports::add);
        layout.setMode(1);
        layout.setAdapter(tags);
        assertEquals(2, layout.getChildCount());

        // Each click reports the whole selection list: tapping Hall, then Kitchen, moves the
        // single selection, and tapping the selected Kitchen again keeps it.
        layout.getChildAt(1).performClick();
        layout.getChildAt(0).performClick();
        layout.getChildAt(0).performClick();
        assertEquals(Arrays.asList(Arrays.asList("Hall"), Arrays.asList("Kitchen"), Arrays.asList("Kitchen")), reports);

        items.add("Bath");
        tags.notifyDataSetChanged();
        View button = new View(activity);
        // After the rebuild the layout holds Kitchen, Hall and Bath, and a view added through the
        // adapter goes after them at index 3.
        tags.addView(button);
        assertEquals(4, layout.getChildCount());
        assertSame(button, layout.getChildAt(3));
        assertEquals(Arrays.asList("Kitchen"), tags.getSelectedList());
    }
}
