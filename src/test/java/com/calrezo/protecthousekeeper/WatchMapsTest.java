/*
 * Robolectric tests drive the watch's location, footprint-history and smart-fence screens for the
 * account that Watch.start prepares. Each test checks two things: what the screen shows (map
 * centre, toasts, list rows, started intents) and what the cloud reached through Watch.cloud()
 * holds for Watch.IMEI. Each test starts the account first and then opens a screen. Watch.settle
 * is called between each action and the checks that depend on it. setFences seeds fences through
 * the app's own HTTP client, and stored saves location rows for the history screen to find.
 */
package com.calrezo.protecthousekeeper;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.manage.HmDeviceBaseManage;
import com.calrezo.baselibrary.mode.HmDeviceBase;
import com.calrezo.baselibrary.mode.LatLng;
import com.calrezo.baselibrary.mode.watch.WatchesLocation;
import com.calrezo.baselibrary.mode.watch.WatchesSmartFence;
import com.calrezo.baselibrary.utils.MapNaviUtils;
import com.calrezo.hwnbiot.http.HmHttpManage;
import com.calrezo.hwnbiot.http.JsonCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Where the watch is, where it went, and the fences it may not leave. */
@RunWith(RobolectricTestRunner.class)
public class WatchMapsTest {

    /**
     * Reads the camera state of the MapView with id R.id.map in the given activity, so it only
     * fits screens whose layout has that map view.
     */
    private static MapStatus mapOf(android.app.Activity screen) {
        return ((MapView) screen.findViewById(R.id.map)).getMap().getMapStatus();
    }

    /**
     * Expected points are written in GCJ02 but the map target is in BD09, so the point is
     * converted before comparing. The comparison allows 1e-6 degrees on each axis, and the zoom
     * must be exactly 19 (delta 0).
     */
    private static void assertLooksAt(LatLng gcj02, MapStatus status) {
        LatLng bd09 = MapNaviUtils.GCJ02ToBD09(gcj02);
        assertEquals(bd09.latitude, status.target.latitude, 1e-6);
        assertEquals(bd09.longitude, status.target.longitude, 1e-6);
        assertEquals(19f, status.zoom, 0f);
    }

    @Test
    public void theLocationScreenAsksTheWatchWhereItIsAndShowsIt() throws Exception {
        Watch.start();
        WatchLocationActivity screen = Watch.open(WatchLocationActivity.class);
        // Moves the main looper's clock 200 ms forward so that work the screen posts with a delay
        // on opening runs before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Watch.settle();

        // The first command queued for the watch must be setLocationNow, which shows that opening
        // the screen asks the watch for its position.
        assertEquals("setLocationNow", Watch.cloud().getWatch(Watch.IMEI).getJSONArray("commands").getJSONObject(0).getString("command"));
        // Commas are stripped first, so a step count shown as 4,000 or 4000 passes either way, and
        // startsWith lets a unit follow the number.
        assertTrue(((TextView) screen.findViewById(R.id.txt_steps)).getText().toString().replace(",", "").startsWith("4000"));
        // The map must centre on the GCJ02 point 39.908, 116.397 at zoom 19.
        assertLooksAt(new LatLng(39.908, 116.397), mapOf(screen));
    }

    @Test
    public void theWayToTheWatchIsShownInTheMapAppThatIsInstalled() throws Exception {
        Watch.start();
        PackageInfo baiduMap = new PackageInfo();
        baiduMap.packageName = MapNaviUtils.PN_BAIDU_MAP;
        // Installing a package under the Baidu Map package name makes that map app count as
        // present when the navigation dialog is built.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(baiduMap);
        WatchLocationActivity screen = Watch.open(WatchLocationActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Watch.settle();

        screen.findViewById(R.id.img_navigation).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_open_baidu_map).performClick();
        // The started intent targets the Baidu Map package, so the button hands navigation to the
        // installed app.
        assertEquals(MapNaviUtils.PN_BAIDU_MAP, shadowOf(screen).getNextStartedActivity().getPackage());
    }

    /** Sets the watch's fences through the app's cloud client, as the fence screens send them. */
    private static void setFences(int count, boolean enable) throws Exception {
        // Every fence gets the same centre and a 500 m radius, and only the address differs (Fence
        // 0, Fence 1 and so on), so count alone sets how many fences the cloud holds.
        List<WatchesSmartFence> fences = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            WatchesSmartFence fence = new WatchesSmartFence();
            fence.setAddress("Fence " + i);
            fence.setLat("39.9");
            fence.setLon("116.4");
            fence.setRadius("500");
            fence.setUnitLevel("m");
            fences.add(fence);
        }
        // The empty callback ignores the reply; Watch.settle right after is what the callers rely
        // on before opening a fence screen.
        HmHttpManage.getInstance().setSmartFence(Watch.IMEI, enable, fences, new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
            }
        });
        Watch.settle();
    }

    @Test
    public void aNewFenceAroundTheWatchIsSavedWithItsName() throws Exception {
        Watch.start();
        SmartFenceManagerActivity manager = Watch.open(SmartFenceManagerActivity.class);
        manager.findViewById(R.id.img_add_smart_fence).performClick();
        Intent add = shadowOf(manager).getNextStartedActivity();
        // With no fences yet, the add button starts the set screen with the fenceList extra "[]".
        assertEquals("[]", add.getStringExtra("fenceList"));
        // Robolectric only records the started intent, so the set screen is built by hand from it.
        SmartFenceSetActivity screen = Robolectric.buildActivity(SmartFenceSetActivity.class, add).setup().get();
        Watch.settle();
        // The new-fence screen opens centred on the watch's position at zoom 19.
        assertLooksAt(new LatLng(39.908, 116.397), mapOf(screen));

        // Saving first asks for a name in a dialog, and the text put in edit0 becomes the fence's
        // address.
        screen.findViewById(R.id.title_tv_Right).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit0)).setText("Home");
        dialog.findViewById(R.id.md_dialog_positive).performClick();
        Watch.settle();

        JSONObject fences = Watch.cloud().getWatch(Watch.IMEI).getJSONObject("smartFence");
        JSONObject fence = fences.getJSONArray("fenceList").getJSONObject(0);
        assertEquals("Home", fence.getString("address"));
        // No radius is picked on the screen, so 1000 is the radius a new fence is saved with by
        // default.
        assertEquals("1000", fence.getString("radius"));
        // The latitude is compared within 1e-4 because it travels as a string that may carry a
        // different number of digits.
        assertEquals(39.908, Double.parseDouble(fence.getString("lat")), 1e-4);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theFencesAreListedSwitchedOnAndDeleted() throws Exception {
        Watch.start();
        // One fence is seeded switched off, so the list has one row and the title button has
        // something to switch on.
        setFences(1, false);
        SmartFenceManagerActivity screen = Watch.open(SmartFenceManagerActivity.class);
        ListView list = screen.findViewById(R.id.list_smart_fence);
        assertEquals(1, list.getAdapter().getCount());

        // The title_bar_more button switches the fences on, which shows in the cloud as isEnable
        // true.
        screen.findViewById(R.id.title_bar_more).performClick();
        Watch.settle();
        assertTrue(Watch.cloud().getWatch(Watch.IMEI).getJSONObject("smartFence").getBoolean("isEnable"));

        // Clicking the row opens a popup menu. Its content is measured and laid out by hand, at up
        // to 800 px each way, so that the RecyclerView creates its item views and getChildAt(1)
        // exists.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View menu = popup.getContentView();
        menu.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        menu.layout(0, 0, menu.getMeasuredWidth(), menu.getMeasuredHeight());
        RecyclerView items = menu.findViewById(R.id.recycler_conditions);
        // The second menu item leads to deletion, which the alert's positive button then confirms.
        items.getChildAt(1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ml_alert_positive).performClick();
        Watch.settle();

        JSONArray kept = Watch.cloud().getWatch(Watch.IMEI).getJSONObject("smartFence").getJSONArray("fenceList");
        // Both the cloud's fenceList and the on-screen adapter must be empty after the delete.
        assertEquals(0, kept.length());
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void noMoreThanSixFences() throws Exception {
        Watch.start();
        // Six enabled fences are seeded, so the add button meets a full list.
        setFences(6, true);
        SmartFenceManagerActivity screen = Watch.open(SmartFenceManagerActivity.class);

        screen.findViewById(R.id.img_add_smart_fence).performClick();

        assertEquals(screen.getString(R.string.tips_exceed_most_smart_fence), ShadowToast.getTextOfLatestToast());
        // At the limit the add button only shows the toast and starts no activity.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }


    @Test
    public void aWatchTheCloudDoesNotKnowGetsAnErrorTip() throws Exception {
        Watch.start();
        // A device whose IMEI the cloud was never given is added locally and made the current
        // Watch.IMEI, so fetching its fences fails.
        HmDeviceBase stranger = new HmDeviceBase();
        stranger.setMac("860000000000000");
        stranger.setOnline(true);
        HmDeviceBaseManage.getInstance().addHmDeviceBase(stranger);
        Watch.IMEI = stranger.getMac();
        SmartFenceManagerActivity screen = Watch.open(SmartFenceManagerActivity.class);

        assertEquals(screen.getString(R.string.tips_get_smart_fences_fail), ShadowToast.getTextOfLatestToast());
        // After the failure the title's switch button stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.title_bar_more).getVisibility());
    }

    @Test
    public void theFencesOfAWatchTheAppDoesNotHaveLeaveTheScreenFree() throws Exception {
        Watch.start();
        // This IMEI is neither added to HmDeviceBaseManage nor known to the cloud.
        Watch.IMEI = "860000000000001";
        Watch.open(SmartFenceManagerActivity.class);

        Dialog shown = ShadowDialog.getLatestDialog();
        // The check passes whether no dialog was created or one exists but is not showing.
        assertTrue(shown == null || !shown.isShowing());
    }
    /**
     * Saves a location row for the watch, stamped secondsAgo seconds before now in Unix seconds
     * and tied to the watch's id and the signed-in user's id, so the history screen can find it.
     */
    private static void stored(HmDeviceBase watch, double lat, double lng, long secondsAgo) {
        WatchesLocation location = new WatchesLocation();
        location.setLat(String.valueOf(lat));
        location.setLng(String.valueOf(lng));
        location.setCreatetime(String.valueOf(System.currentTimeMillis() / 1000 - secondsAgo));
        location.setDeviceid(String.valueOf(watch.getId()));
        location.setUserid(String.valueOf(BaseApplication.getMyApplication().getUserInfo().getId()));
        location.save();
    }

    @Test
    public void todaysFootprintsStartAtTheEarliestPlace() throws Exception {
        HmDeviceBase watch = Watch.start();
        stored(watch, 39.90, 116.39, 60);
        // This point is 120 s old against 60 s for the first, so it is the earlier of the two and
        // the map must start on it.
        stored(watch, 39.91, 116.40, 120);
        LocationHistoryActivity screen = Watch.open(LocationHistoryActivity.class);
        Watch.settle();

        assertLooksAt(new LatLng(39.91, 116.40), mapOf(screen));
    }

    @Test
    public void aDayWithoutFootprintsSaysSo() throws Exception {
        Watch.start();
        LocationHistoryActivity screen = Watch.open(LocationHistoryActivity.class);
        Watch.settle();

        // With no stored rows, the history screen toasts that no location data exists.
        assertEquals(screen.getString(R.string.tips_location_data_not_exist), ShadowToast.getTextOfLatestToast());
    }
}
