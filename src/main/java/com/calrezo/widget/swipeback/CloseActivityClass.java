package com.calrezo.widget.swipeback;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the screens of a flow so that they can all be closed at once.
 */
public class CloseActivityClass {
    private static final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static synchronized void add(Activity activity) {
        activities.add(new WeakReference<>(activity));
    }

    /** Finishes every kept screen that is still open and forgets them all. */
    public static synchronized void exitClient(Context context) {
        for (WeakReference<Activity> ref : activities) {
            Activity activity = ref.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
