/*
 * Robolectric tests walk the add-remote flow one screen at a time: region, device type, brand,
 * code set. Before each test, controller() registers the IR controller. Each screen is built
 * directly with an Intent carrying the controller's extras plus the choices made so far. waitFor
 * then runs the main looper until the list has loaded, and each click is checked by the Intent it
 * starts.
 */
package com.calrezo.remotecontroller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calrezo.remotecontroller.R;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.calrezo.remotecontroller.IrRemotes.click;
import static com.calrezo.remotecontroller.IrRemotes.cloudRemotes;
import static com.calrezo.remotecontroller.IrRemotes.controller;
import static com.calrezo.remotecontroller.IrRemotes.enterName;
import static com.calrezo.remotecontroller.IrRemotes.extras;
import static com.calrezo.remotecontroller.IrRemotes.texts;
import static com.calrezo.remotecontroller.IrRemotes.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens that lead to a new remote: region, device type, brand, code set. */
@RunWith(RobolectricTestRunner.class)
public class AddRemoteScreensTest {

    @Before
    public void start() throws Exception {
        controller();
    }

    /**
     * Adds string extras on top of extras() from arguments read as key, value pairs, so an odd
     * count runs past the end of the array.
     */
    private static Intent with(String... pairs) {
        Bundle bundle = extras();
        for (int i = 0; i < pairs.length; i += 2) {
            bundle.putString(pairs[i], pairs[i + 1]);
        }
        return new Intent().putExtras(bundle);
    }

    @Test
    public void regionsComeFromTheIrCodeServer() throws Exception {
        SupportedDeviceActivity screen = Robolectric.buildActivity(SupportedDeviceActivity.class, with()).setup().get();
        // The regions load asynchronously, so the looper is run until US is shown.
        waitFor(() -> texts(screen.getWindow().getDecorView()).contains("US"));

        assertTrue(click(screen.getWindow().getDecorView(), "US"));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(RCTypeActivity.class.getName(), next.getComponent().getClassName());
        // Choosing a region opens the type screen and passes the region as Region.
        assertEquals("US", next.getStringExtra("Region"));
    }

    @Test
    public void aTypeLeadsToItsBrandsAndTheCustomOneIsKeptAtOnce() throws Exception {
        RCTypeActivity screen = Robolectric.buildActivity(RCTypeActivity.class, with("Region", "GLOBAL")).setup().get();
        waitFor(() -> texts(screen.getWindow().getDecorView()).contains("Set-top Box"));
        // The custom entry is listed alongside the types loaded from the server.
        assertTrue(texts(screen.getWindow().getDecorView()).contains(screen.getString(R.string.customize)));

        assertTrue(click(screen.getWindow().getDecorView(), "TV"));
        Intent brands = shadowOf(screen).getNextStartedActivity();
        assertEquals(BrandActivity.class.getName(), brands.getComponent().getClassName());
        // TV passes rctype "1" on to the brand screen.
        assertEquals("1", brands.getStringExtra("rctype"));

        RecyclerView grid = screen.findViewById(R.id.recycler_device);
        // Position 3 of the grid is the custom entry. It asks for a name and keeps the remote in
        // the cloud at once, then the screen finishes.
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        enterName("Desk fan");
        waitFor(() -> screen.isFinishing());
        JSONArray remotes = cloudRemotes();
        boolean kept = false;
        for (int i = 0; i < remotes.length(); i++) {
            // The kept remote is found among the controller's remotes in the cloud by its name and
            // by type 99.
            kept |= "Desk fan".equals(remotes.getJSONObject(i).optString("name")) && remotes.getJSONObject(i).optInt("type") == 99;
        }
        assertTrue(kept);
    }

    @Test
    public void brandsAreGroupedByLetterAndFilteredByTheSearch() throws Exception {
        BrandActivity screen = Robolectric.buildActivity(BrandActivity.class,
                with("Region", "GLOBAL", "rctype", "1", "name", "TV")).setup().get();
        waitFor(() -> texts(screen.getWindow().getDecorView()).contains("Generic"));
        // texts puts each visible TextView on its own line, so "C\nCalrezo" shows the letter
        // header directly above its brand.
        assertTrue(texts(screen.getWindow().getDecorView()).contains("C\nCalrezo"));

        ((EditText) screen.findViewById(R.id.edit_device_search)).setText("Gen");
        // The filter applies after the text changes, so the test waits for Calrezo to drop out.
        waitFor(() -> !texts(screen.getWindow().getDecorView()).contains("Calrezo"));
        assertTrue(click(screen.getWindow().getDecorView(), "通用 Generic"));
        Intent control = shadowOf(screen).getNextStartedActivity();
        assertEquals(RCTControlActivity.class.getName(), control.getComponent().getClassName());
        // Generic's brand id 2002 is passed on. The getter's default is true, so reading false
        // proves the extra was set to false.
        assertEquals("2002", control.getStringExtra("brandId"));
        assertFalse(control.getBooleanExtra("Control", true));

        // another search, typed with a trailing space, finds among all brands again
        ((EditText) screen.findViewById(R.id.edit_device_search)).setText("Cal ");
        waitFor(() -> texts(screen.getWindow().getDecorView()).contains("Calrezo"));
    }

    @Test
    public void aCodeSetOpensTheRemoteToMatch() throws Exception {
        CodeListBandFullActivity screen = Robolectric.buildActivity(CodeListBandFullActivity.class,
                with("Region", "GLOBAL", "rctype", "1", "brandId", "2001", "name", "Calrezo")).setup().get();
        // Code sets load asynchronously; 1200122015 is the label shown for one set.
        waitFor(() -> texts(screen.getWindow().getDecorView()).contains("1200122015"));

        assertTrue(click(screen.getWindow().getDecorView(), "1200122015"));
        Intent control = shadowOf(screen).getNextStartedActivity();
        // The started intent carries 120012 as CodeNum, the first six digits of the clicked label.
        assertEquals("120012", control.getStringExtra("CodeNum"));
    }
}
