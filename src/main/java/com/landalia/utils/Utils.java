package com.landalia.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.location.LocationManager;
import android.media.MediaScannerConnection;
import android.net.DhcpInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.calrezo.baselibrary.BaseApplication;
import com.landalia.data.Contact;
import com.landalia.global.AppConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Helpers of the camera screens. */
public class Utils {
    private static long lastClickTime;

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float px2dp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    public static boolean is5GWifi(int frequency) {
        return frequency > 4900 && frequency < 5900;
    }

    /** A network with no WEP, WPA or EAP in its capabilities. */
    public static boolean isWifiOpen(ScanResult result) {
        String caps = result.capabilities == null ? "" : result.capabilities;
        return !caps.contains("WEP") && !caps.contains("WPA") && !caps.contains("EAP");
    }

    /**
     * The camera's address on its own AP network: the gateway the phone got from it. Where the
     * phone has none (not on Wi-Fi), the setting camera.ap.host (the simulated camera, 127.0.0.1).
     */
    public static String getAPDeviceIp(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = wifi == null ? null : wifi.getDhcpInfo();
        if (dhcp == null || dhcp.gateway == 0) {
            return System.getProperty("camera.ap.host", "127.0.0.1");
        }
        int ip = dhcp.gateway;
        return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
    }

    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (needRecycle) {
            bmp.recycle();
        }
        return out.toByteArray();
    }

    public static boolean isWeixinAvilible(Context context) {
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        for (PackageInfo info : packages) {
            if ("com.tencent.mm".equals(info.packageName)) {
                return true;
            }
        }
        return false;
    }

    public static void hindKeyBoard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static Bitmap zoomImage(Bitmap bitmap, double newWidth, double newHeight) {
        Matrix matrix = new Matrix();
        matrix.postScale((float) newWidth / bitmap.getWidth(), (float) newHeight / bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Opens the location settings, where the user turns GPS on. */
    public static void toGPS(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Whether location (GPS or network) is on. */
    public static boolean isOPen(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public static boolean isZh(Context context) {
        return context.getResources().getConfiguration().locale.getLanguage().startsWith("zh");
    }

    /** True for a second click within 500 ms of the last. */
    public static boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }

    /**
     * The file a recording of the camera goes to: account_contactId_..._yyyy_MM_dd_HH_mm_ss.mp4 in the
     * videos folder, so that LocalRecUtils finds its day among the name's parts.
     */
    public static String getVideoRecodeName(String threeNum, Contact contact) throws NoSuchFieldException {
        File dir = new File(AppConfig.Relese.LOCALVIDEO_PATH);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new NoSuchFieldException("no storage");
        }
        String time = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.US).format(new Date());
        return dir.getPath() + File.separator + threeNum + "_" + contact.contactId + "_rec_0_0_" + time + ".mp4";
    }

    /** Lets the gallery see a saved picture (type 0) or video (type 1). */
    public static void saveImgToGallery(String path, int type) {
        MediaScannerConnection.scanFile(BaseApplication.getMyApplication(), new String[]{path},
                new String[]{type == 1 ? "video/mp4" : "image/jpeg"}, null);
    }

    /** one and, after it, two in a lighter colour and a smaller size. */
    public static SpannableString getTwoColorSizeStyleString(String one, String two) {
        SpannableString text = new SpannableString(one + two);
        text.setSpan(new ForegroundColorSpan(0xff999999), one.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new RelativeSizeSpan(0.8f), one.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /** The 8 bits of a byte as 0/1, lowest first when lowFirst. */
    public static int[] getByteBinnery(byte value, boolean lowFirst) {
        int[] bits = new int[8];
        for (int i = 0; i < 8; i++) {
            int bit = (value >> i) & 1;
            bits[lowFirst ? i : 7 - i] = bit;
        }
        return bits;
    }

    /** "yyyy-MM-dd HH:mm" for the device's time; year is counted from 2000. */
    public static String convertDeviceTime(int year, int month, int day, int hour, int minute) {
        return String.format(Locale.US, "%04d-%02d-%02d %02d:%02d", year + 2000, month, day, hour, minute);
    }
}
