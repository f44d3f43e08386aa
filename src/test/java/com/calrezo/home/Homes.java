package com.calrezo.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import android.os.Looper;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.manage.HomeManage;
import com.calrezo.baselibrary.mode.Home;
import com.calrezo.cloud.CloudStandIn;
import com.calrezo.smarthome.StandIns;
import com.calrezo.utils.UsefullUtill;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static org.robolectric.Shadows.shadowOf;

/** A home of the signed-in account in the cloud stand-in, held by HomeManage as the app holds it. */
final class Homes {

    private Homes() {
    }

    static CloudStandIn cloud() throws Exception {
        StandIns.startSignedIn();
        return CloudStandIn.start();
    }

    static int me() {
        return BaseApplication.getMyApplication().getUserInfo().getId();
    }

    /** A new home of the signed-in user (super admin) with the given users in the given roles: id, role, id, role ... */
    static Home newHome(String name, int... membersAndRoles) throws Exception {
        CloudStandIn cloud = cloud();
        String id = cloud.addHome(me(), name);
        for (int i = 0; i < membersAndRoles.length; i += 2) {
            cloud.addHomeMember(id, membersAndRoles[i], membersAndRoles[i + 1]);
        }
        return load(id);
    }

    /** Loads the account's homes from the cloud into HomeManage; answers the one asked for (null when gone). */
    static Home load(String homeId) throws Exception {
        JSONArray list = StandIns.call(cb -> HttpManage.getInstance().getHomeList(null, cb)).getJSONArray("list");
        HomeManage.getInstance().clearHome();
        for (int i = 0; i < list.length(); i++) {
            HomeManage.getInstance().addHome(UsefullUtill.getModelFromJSONStr(list.getString(i), Home.class));
        }
        return HomeManage.getInstance().getHome(homeId);
    }

    static <T extends android.app.Activity> T open(Class<T> screen, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle(400);
        return activity;
    }

    static Intent home(Home home) {
        return new Intent().putExtra("home_id", home.getId());
    }

    /** A tap after the fast-click guard's time, and what follows it. */
    static void tap(View view) throws Exception {
        com.calrezo.onoff.Home.tap(view);
    }

    /** The row at position of the list (laid out first), within a refreshing list's inner list too. */
    static View row(Activity screen, int listId, int position) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        View list = screen.findViewById(listId);
        if (!(list instanceof android.widget.AdapterView)) {
            list = com.calrezo.smarthome.activity.MessageActivityTest.list(list);
        }
        return ((ViewGroup) list).getChildAt(position);
    }

    /** Taps the row at position of the list. */
    static void tapRow(Activity screen, int listId, int position) throws Exception {
        tap(row(screen, listId, position));
    }

    /** Taps the given button of the dialog shown last. */
    static void tapDialog(int buttonId) throws Exception {
        tap(ShadowDialog.getLatestDialog().findViewById(buttonId));
    }

    /** The text of the tip shown last. */
    static String tip() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The roles of the home's members in the cloud, by user id. */
    static java.util.Map<Integer, Integer> roles(String homeId) throws Exception {
        java.util.Map<Integer, Integer> roles = new java.util.HashMap<>();
        Home home = load(homeId);
        for (Home.UserListBean user : home.getUser_list()) {
            roles.put(user.getUser_id(), user.getRole());
        }
        return roles;
    }

    /** Lets the cloud's answers arrive and the screens handle them. */
    static void settle(long millis) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        StandIns.runStartedServices(millis);
    }
}
