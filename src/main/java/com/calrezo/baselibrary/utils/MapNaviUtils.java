/*
 * Converts coordinates between the BD09 and GCJ02 systems and launches external map apps for
 * driving directions. Each open method builds a URI string, restricts a VIEW intent to one package
 * where it names one, and starts it from the given context. All but openBaiDuNavi first pass the
 * coordinates through BD09ToGCJ02, so their inputs are treated as BD09. The isXInstalled checks
 * share isInstallPackage and can be consulted first, since a package-restricted intent with no
 * matching app makes startActivity throw ActivityNotFoundException.
 */
package com.calrezo.baselibrary.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.mode.LatLng;

public class MapNaviUtils {

    public static final String PN_GAODE_MAP = "com.autonavi.minimap";
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    public static final String PN_GOOGLE_MAP = "com.google.android.apps.maps";

    public static final String DOWNLOAD_GAODE_MAP = "http://www.autonavi.com/";
    public static final String DOWNLOAD_BAIDU_MAP = "http://map.baidu.com/zt/client/index/";

    /**
     * Removes the fixed offsets (0.0065 on longitude, 0.006 on latitude), moves to polar form,
     * subtracts small sinusoidal corrections from radius and angle, and converts back. Example:
     * input lat 0.006, lon 0.0065 gives x = y = 0, z = 0 and theta = -0.000003, so the result is
     * (0, 0).
     */
    public static LatLng BD09ToGCJ02(LatLng bd09lat) {

        double x_pi = Math.PI * 3000.0 / 180.0;
        double x = bd09lat.longitude - 0.0065;
        double y = bd09lat.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
        double glat = z * Math.sin(theta);
        double glon = z * Math.cos(theta);

        return new LatLng(glat, glon);
    }

    /**
     * Mirrors BD09ToGCJ02: adds the sinusoidal corrections in polar form, then adds the 0.006 and
     * 0.0065 offsets back onto latitude and longitude.
     */
    public static LatLng GCJ02ToBD09(LatLng gcj02lat) {

        double x_pi = Math.PI * 3000.0 / 180.0;
        double x = gcj02lat.longitude;
        double y = gcj02lat.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(gcj02lat.latitude * x_pi);
        double theta = Math.atan2(gcj02lat.latitude, gcj02lat.longitude) + 0.000003 * Math.cos(gcj02lat.longitude * x_pi);
        double blat = z * Math.sin(theta) + 0.006;
        double blon = z * Math.cos(theta) + 0.0065;

        return new LatLng(blat, blon);
    }

    // 是否安装高德地图应用
    public static boolean isGdMapInstalled() {
        return isInstallPackage(PN_GAODE_MAP);
    }

    // 是否安装谷歌地图应用
    public static boolean isGoogleInstalled() {
        return isInstallPackage(PN_GOOGLE_MAP);
    }

    // 是否安装百度地图应用
    public static boolean isBaiduMapInstalled() {
        return isInstallPackage(PN_BAIDU_MAP);
    }

    // Asks the package manager whether the app is installed; the manifest's <queries> lets it see
    // the map apps.
    public static boolean isInstallPackage(String packageName) {

        // getPackageInfo throws NameNotFoundException for an absent package, which is the only
        // failure turned into false; any other exception propagates.
        try {
            BaseApplication.getMyApplication().getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }

        return true;
    }

    public static void openBaiDuNavi(Context context, Double start_lat, Double start_lon, String start_name,
                                     Double end_lat, Double end_lon, String end_name) {

        // 点到点路径规划
        StringBuilder sBuilder = new StringBuilder();
        sBuilder.append("baidumap://map/direction?");
        sBuilder.append("mode=driving");
        sBuilder.append("&");
        // Origin is written only when either start coordinate is non-zero; (0.0, 0.0) omits it.
        // The Double arguments are unboxed here, so null start values throw NullPointerException.
        if (start_lat != 0.0 || start_lon != 0.0) {
            sBuilder.append("origin=");
            sBuilder.append("latlng:");
            sBuilder.append(start_lat);
            sBuilder.append(",");
            sBuilder.append(start_lon);
            sBuilder.append("|name:");
            sBuilder.append(start_name);
        }
        sBuilder.append("&destination=latlng:");
        // Destination coordinates go in unconverted, unlike the other open methods.
        sBuilder.append(end_lat.doubleValue());
        sBuilder.append(",");
        sBuilder.append(end_lon.doubleValue());
        sBuilder.append("|name:");
        sBuilder.append(end_name);

        String url3 = sBuilder.toString();

        Intent in4 = new Intent("android.intent.action.VIEW");
        in4.setPackage("com.baidu.BaiduMap");
        in4.setData(Uri.parse(url3));
        context.startActivity(in4);
    }

    public static void openGaoDeNavi(Context context, Double start_lat, Double start_lon, String start_name,
                                     Double end_lat, Double end_lon, String end_name) {

        StringBuilder sBuilder = new StringBuilder();
        sBuilder.append("amapuri://route/plan?sourceApplication=sampleapp");

        // Both ends are converted to GCJ02 before being written as plain latitude and longitude
        // parameters.
        LatLng end_tude = BD09ToGCJ02(new LatLng(end_lat, end_lon));
        // The start block, including its name, is skipped when both start coordinates are 0.0.
        if (0.0 != start_lat || 0.0 != start_lon) {
            // 起点经，纬度
            LatLng start_tude = BD09ToGCJ02(new LatLng(start_lat, start_lon));
            sBuilder.append("&sname=");
            sBuilder.append(start_name);// 起点名字
            sBuilder.append("&slat=");
            sBuilder.append(start_tude.latitude);
            sBuilder.append("&slon=");
            sBuilder.append(start_tude.longitude);
        }

        sBuilder.append("&dlat=");
        sBuilder.append(end_tude.latitude);
        sBuilder.append("&dlon=");
        sBuilder.append(end_tude.longitude);

        sBuilder.append("&dname=");
        sBuilder.append(end_name);// 终点名字
        sBuilder.append("&dev=0");
        sBuilder.append("&t=0");

        String url = sBuilder.toString();

        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setPackage(PN_GAODE_MAP);

        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }


    /**
     * Only the destination is sent; the q parameter carries latitude then longitude after
     * conversion.
     */
    public static void openGoogleNavi(Context context, Double end_lat, Double end_lon) {

        // 转成火星坐标系
        LatLng end_tude = BD09ToGCJ02(new LatLng(end_lat, end_lon));
        StringBuffer baiduUrl = new StringBuffer();
        baiduUrl.append("google.navigation:q=");
        baiduUrl.append(end_tude.latitude);
        baiduUrl.append(",");
        baiduUrl.append(end_tude.longitude);
        baiduUrl.append("&mode=d");
        Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(baiduUrl.toString()));
        it.setPackage(PN_GOOGLE_MAP);
        context.startActivity(it);
    }

    // 谷歌WEB地图定位
    public static void openWebGoogleNavi(Context context, Double end_lat, Double end_lon) {

        // 终点坐标
        LatLng dstLatlng = BD09ToGCJ02(new LatLng(end_lat, end_lon));

        StringBuffer baiduUrl = new StringBuffer();
        baiduUrl.append("http://ditu.google.cn/maps?hl=zh&mrt=loc&q=");
        baiduUrl.append(dstLatlng.latitude);
        baiduUrl.append(",");
        baiduUrl.append(dstLatlng.longitude);

        // No setPackage here, so the system may resolve the http URI to any browser or app that
        // handles it.
        Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(baiduUrl.toString()));
        context.startActivity(it);
    }
}
