package com.calrezo.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.calrezo.baselibrary.BaseApplication;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Small helpers shared by every screen: number parsing with a fallback, JSON through Gson, the
 * fast-click guard, number formats and a few bitmap and view chores.
 */
public class UsefullUtill {

    /** Dates are read and written as the cloud's UTC text, see {@link Time}. */
    private static final Gson GSON = new GsonBuilder().setDateFormat(Time.UTC_FORMAT).create();

    /** Time of the last accepted click, per key. */
    private static final SparseArray<Long> lastClicks = new SparseArray<>();

    /**
     * Fast-click guard. Returns true and remembers the time when the last accepted click with the
     * same key lies more than interval ms back (or there was none); otherwise returns false, and
     * the refused click does not move the window.
     */
    public static synchronized boolean judgeClick(int key, long interval) {
        long now = SystemClock.elapsedRealtime();
        Long last = lastClicks.get(key);
        if (last != null && now - last <= interval) {
            return false;
        }
        lastClicks.put(key, now);
        return true;
    }

    public static int stringToInt(String str) {
        return stringToInt(str, 0);
    }

    /** Parses a number to its whole part ("31.5" gives 31); null or text that is not one gives def. */
    public static int stringToInt(String str, int def) {
        try {
            return (int) Double.parseDouble(str.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    public static long stringToLong(String str) {
        try {
            return Long.parseLong(str.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static float stringToFloat(String str) {
        try {
            return Float.parseFloat(str.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static double stringToDouble(String str) {
        return stringToDouble(str, 0);
    }

    public static double stringToDouble(String str, double def) {
        try {
            return Double.parseDouble(str.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** Two decimals, rounded half up: 1.2345 gives "1.23". */
    public static String numFormat(double num) {
        return numFormat(num, 2);
    }

    /** Fixed decimals, rounded half up and independent of the locale: (68, 1) gives "68.0". */
    public static String numFormat(double num, int decimals) {
        return BigDecimal.valueOf(num).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
    }

    public static String getJSONStr(Object object) {
        return GSON.toJson(object);
    }

    /** Reads JSON into the class; text that doesn't fit gives null. */
    public static <T> T getModelFromJSONStr(String json, Class<T> cls) {
        try {
            return GSON.fromJson(json, cls);
        } catch (RuntimeException e) {
            BaseApplication.getLogger().e(e);
            return null;
        }
    }

    /** Bytes as upper-case hex pairs separated by spaces, for logs: {1, -1} gives "01 FF". */
    public static String bytesToHxString(byte[] bytes) {
        if (bytes == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    /** Ints as upper-case hex separated by spaces, for logs: {10, 255} gives "A FF". */
    public static String intsToHxString(int[] ints) {
        if (ints == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (int i : ints) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(Integer.toHexString(i).toUpperCase());
        }
        return sb.toString();
    }

    /** Strings joined with commas, for logs. */
    public static String stringsToString(String[] strings) {
        if (strings == null) {
            return "null";
        }
        return String.join(",", strings);
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Makes the header spacer as tall as the status bar that the screen draws under. */
    public static void headerViewHeightAdjust(Activity activity, View headerView) {
        if (headerView == null) {
            return;
        }
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId <= 0) {
            return;
        }
        ViewGroup.LayoutParams params = headerView.getLayoutParams();
        if (params != null) {
            params.height = activity.getResources().getDimensionPixelSize(resId);
            headerView.setLayoutParams(params);
        }
    }

    /** Compresses a photo into the cache folder; the listener gets the smaller file. */
    public static void photoCompress(Context context, File photo, OnCompressListener listener) {
        Luban.with(context)
                .load(photo)
                .setTargetDir(context.getCacheDir().getAbsolutePath())
                .setCompressListener(listener)
                .launch();
    }

    /** The largest centred circle of the bitmap; tag only names the image in the log. */
    public static Bitmap toRoundBitmap(Bitmap bitmap, String tag) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        matrix.setTranslate(-(bitmap.getWidth() - size) / 2f, -(bitmap.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        BaseApplication.getLogger().d("round bitmap:" + tag);
        return output;
    }

    /** Saves the bitmap as a PNG in the app's pictures folder and returns its path; null on failure. */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        File dir = context.getExternalFilesDir("Pictures");
        if (dir == null) {
            dir = context.getFilesDir();
        }
        File file = new File(dir, "img_" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
            return null;
        }
    }
}
