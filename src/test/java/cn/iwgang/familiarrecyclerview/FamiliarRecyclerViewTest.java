/*
 * Robolectric tests built on a Robolectric Activity. The first lays out a FamiliarRecyclerView
 * with one header and three rows at 480 x 800 so the rows become child views, then taps one. The
 * second checks that an OptionsPickerView passes its selected index to the callback given to its
 * builder.
 */
package cn.iwgang.familiarrecyclerview;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import cn.iwgang.familiarrecyclerview.baservadapter.FamiliarEasyAdapter;

import com.bigkoo.pickerview.OptionsPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The lists and pickers the screens use: rows bound from the data, taps reported as data positions. */
@RunWith(RobolectricTestRunner.class)
public class FamiliarRecyclerViewTest {

    @Test
    public void rowsAreBoundAndATapReportsTheDataPositionPastTheHeader() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> rows = Arrays.asList("a", "b", "c");
        FamiliarRecyclerView list = new FamiliarRecyclerView(activity);
        list.setAdapter(new FamiliarEasyAdapter<String>(activity, android.R.layout.simple_list_item_1, rows) {
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                TextView text = holder.findView(android.R.id.text1);
                text.setText(rows.get(position));
            }
        });
        // The header takes child position 0, so data row i sits at child i + 1, which is why the
        // test reads child 2 for "b".
        list.addHeaderView(new TextView(activity));
        final int[] tapped = {-1};
        list.setOnItemClickListener((parent, view, position) -> tapped[0] = position);
        // Measuring and laying out by hand makes the list create and bind its rows without a
        // window, because child views exist only after layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        View second = list.getChildAt(2);
        assertEquals("b", ((TextView) second.findViewById(android.R.id.text1)).getText().toString());
        second.performClick();
        // The listener gets 1, the index into rows, not the child index 2: the header is not
        // counted.
        assertEquals(1, tapped[0]);
    }

    @Test
    public void aPickerHandsTheChosenIndexToItsListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final int[] chosen = {-1};
        // The callback keeps only the first option index o1 and ignores the other two indexes and
        // the view.
        OptionsPickerView<String> picker = new OptionsPickerView.Builder(activity, (o1, o2, o3, v) -> chosen[0] = o1).build();
        picker.setPicker(Arrays.asList("55", "56", "57"));
        picker.setSelectOptions(2);
        // returnData is called directly in place of a button press, and the test expects it to
        // pass the preselected index 2 to the callback.
        picker.returnData();
        assertEquals(2, chosen[0]);
    }
}
