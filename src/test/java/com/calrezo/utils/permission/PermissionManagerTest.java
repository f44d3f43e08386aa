/*
 * Checks PermissionManager's builder and its static handleResult. checkAsk answers at once when
 * every permission is held, and otherwise requests only the missing ones under the tag.
 * handleResult then calls onGranted with every permission asked, or onDenied with only the refused
 * ones. Each callback appends a line to answers, so a test checks both the order and the content
 * of the replies. setUp grants CAMERA alone, so two of the three permissions ask uses are missing.
 */
package com.calrezo.utils.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PermissionManagerTest {

    private Activity activity;
    /**
     * Each reply is logged here, in the order it arrives.
     */
    private final List<String> answers = new ArrayList<>();

    private final PerimissionsCallback callback = new PerimissionsCallback() {
        @Override
        public void onGranted(ArrayList<PermissionEnum> permissions) {
            // The asserts show each PermissionEnum printing as its Manifest permission name inside
            // the list's brackets.
            answers.add("granted " + permissions);
        }

        @Override
        public void onDenied(ArrayList<PermissionEnum> permissions) {
            answers.add("denied " + permissions);
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // CAMERA is granted only to the application, before any request is made.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    private void ask(int tag) {
        // The tag becomes the request code, and a later handleResult must pass the same code to be
        // answered.
        PermissionManager.with(activity).tag(tag)
                .permission(PermissionEnum.CAMERA, PermissionEnum.RECORD_AUDIO, PermissionEnum.ACCESS_FINE_LOCATION)
                .callback(callback).checkAsk();
    }

    @Test
    public void grantedPermissionsAreAnsweredAtOnceAndOnlyMissingOnesAsked() {
        PermissionManager.with(activity).permission(PermissionEnum.CAMERA).callback(callback).checkAsk();
        // A permission that is already held is answered at once, without any request.
        assertEquals(Arrays.asList("granted [" + Manifest.permission.CAMERA + "]"), answers);

        answers.clear();
        ask(1000);
        assertEquals(0, answers.size());
        // Only the two missing permissions are requested, in the order given, and no answer comes
        // until a result is handled.
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertEquals(1000, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void theAnswerGrantsAllOrNamesTheDenied() {
        String[] asked = {Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION};
        ask(1);
        // One of the two is refused, so onDenied receives only ACCESS_FINE_LOCATION.
        PermissionManager.handleResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        ask(2);
        // Both are granted, so onGranted lists all three that were asked, including CAMERA, which
        // was never requested.
        PermissionManager.handleResult(2, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        ask(3);
        // a cancelled request answers with nothing: all asked are denied
        PermissionManager.handleResult(3, new String[0], new int[0]);
        // an answer to a request made elsewhere, or answered already, is not ours
        PermissionManager.handleResult(3, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        // Four results give three replies, because the last handleResult adds nothing, so each
        // request is answered at most once.
        assertEquals(Arrays.asList(
                "denied [" + Manifest.permission.ACCESS_FINE_LOCATION + "]",
                "granted [" + Manifest.permission.CAMERA + ", " + Manifest.permission.RECORD_AUDIO + ", " + Manifest.permission.ACCESS_FINE_LOCATION + "]",
                "denied [" + Manifest.permission.RECORD_AUDIO + ", " + Manifest.permission.ACCESS_FINE_LOCATION + "]"), answers);
    }
}
