package com.calrezo.baselibrary.http;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.utils.SmartHomeUtils;

import java.util.Map;

import org.json.JSONObject;

/**
 * Tips, network state and small view helpers shared by every part.
 */
public class XlinkUtils {

    public static final int TIP_SUCCEED = 1;
    public static final int TIP_ERR = 2;
    public static final int TIP_INFO = 3;

    /**
     * Shows text as a short tip from any thread. type 1 tells of a success, 2 of an error, 3 is
     * information (it picks the log level); icon, when given, is drawn before the text.
     */
    public static void shortTips(final Context context, final String text, final int type, final Drawable icon) {
        if (context == null || text == null) {
            return;
        }
        if (type == TIP_ERR) {
            BaseApplication.getLogger().e(text);
        } else {
            BaseApplication.getLogger().i(text);
        }
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
                if (icon != null) {
                    TextView view = new TextView(context.getApplicationContext());
                    view.setText(text);
                    view.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                    toast.setView(view);
                }
                toast.show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }

    public static void shortSucceedTips(String text) {
        shortTips(BaseApplication.getMyApplication(), text, TIP_SUCCEED, null);
    }

    public static void shortErrTips(String text) {
        shortTips(BaseApplication.getMyApplication(), text, TIP_ERR, null);
    }

    /** The error tip for a cloud error code, in words. */
    public static void shortErrTips(int code) {
        shortErrTips(SmartHomeUtils.showHttpCode(code));
    }

    public static void shortInfoTips(String text) {
        shortTips(BaseApplication.getMyApplication(), text, TIP_INFO, null);
    }

    /** Dark status bar icons on the light title bars (from API 23; earlier ones keep theirs). */
    public static void StatusBarLightMode(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** A copy of bitmap, of its size, painted in color where it is not transparent. */
    public static Bitmap tintBitmap(Bitmap bitmap, int color) {
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        new Canvas(out).drawBitmap(bitmap, 0, 0, paint);
        return out;
    }

    public static JSONObject getJsonObject(Map<String, Object> map) {
        return new JSONObject(map);
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifi(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
