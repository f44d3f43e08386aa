// Stands in for cn.sharesdk.framework.Platform (ShareSDK, not served by Maven Central; a sign-in service, so a
// plain stand-in): the platform's app is never present here, so asking for the user reports an error to the
// listener and nobody gets signed in.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public abstract class Platform {
    public static final int ACTION_USER_INFOR = 8;

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    public abstract String getName();

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disable) {
    }

    public void showUser(String account) {
        final PlatformActionListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    l.onError(this, ACTION_USER_INFOR, new IllegalStateException(getName() + " is not available")));
        }
    }
}
