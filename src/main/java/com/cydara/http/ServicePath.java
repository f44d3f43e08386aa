/*
 * Registry that maps the integer service codes declared below to lists of base URLs, kept in one
 * lazily created shared instance. The constructor registers a fixed list for every code except
 * CLOUD_LINKS_SERVICE, which getPaths fills with four defaults whenever it finds that list empty.
 * ServiceHub reads these lists through getPaths, and the two setters replace the cloud and
 * value-added lists at run time.
 */
package com.cydara.http;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 连接apk的域名列表
 */
public class ServicePath {

    private static ServicePath path;
    /**
     * Keyed by the constants below; a code with no entry makes getPaths return null.
     */
    private Map<Integer, List<String>> allPath = new HashMap<>();
    private List<String> cloud_links_Service = new ArrayList<>();
    private List<String> doorbell_links_Service = new ArrayList<>();
    private List<String> image_links_Service = new ArrayList<>();
    private List<String> device_location_service = new ArrayList<>();
    private List<String> device_version_update_info = new ArrayList<>();
    private List<String> app_update = new ArrayList<>();
    private List<String> tests = new ArrayList<>();
    private List<String> addedvalue_service_list = new ArrayList<>();


    /**
     * Not stored in allPath, so getPaths never returns it.
     */
    public static final String WX_BASEURL = "https://api.weixin.qq.com/";
    public static final int CLOUD_LINKS_SERVICE = 0;
    public static final int DOORBELL_LINKS_SERVICE = 1;
    public static final int IMAGE_LINKS_SERVICE = 2;
    public static final int DEVICE_LOCATION_SERVICE = 3;
    public static final int DEVICE_VERSION_UPDATE_INFO = 4;
    public static final int APP_UPDATE = 5;
    public static final int ADDEDVALUE_SERVICE = 6;
    public static final int TEST_PAHT = 7;

    //增值服务专用
    public static String VAS_BASEPATH = "https://vasapi.vendor-a.example:10443/";

    private ServicePath() {
        doorbell_links_Service.add("http://api.vendor-c.example/");
        allPath.put(DOORBELL_LINKS_SERVICE, doorbell_links_Service);
        image_links_Service.add("http://res.vendor-c.example/");
        allPath.put(IMAGE_LINKS_SERVICE, image_links_Service);
        device_location_service.add("http://collect.vendor-b.example/");
        allPath.put(DEVICE_LOCATION_SERVICE, device_location_service);
        device_version_update_info.add("http://upg1.vendor-a.example/");
        allPath.put(DEVICE_VERSION_UPDATE_INFO, device_version_update_info);
        app_update.add("http://upg1.vendor-a.example/");
        allPath.put(APP_UPDATE, app_update);
        // The list keeps the value VAS_BASEPATH had at this moment; assigning the field later
        // leaves the list unchanged.
        addedvalue_service_list.add(VAS_BASEPATH);
        allPath.put(ADDEDVALUE_SERVICE, addedvalue_service_list);
        tests.add("http://203.0.113.10:8091/");
        allPath.put(TEST_PAHT, tests);
    }

    public static ServicePath getInstance() {
        // The first call builds the instance; later calls return the same one.
        if (path == null) {
            path = new ServicePath();
        }
        return path;
    }

    /**
     * @param mark 路径代码
     * @return 获取到的路径列表
     */
    public List<String> getPaths(int mark) {
        // An empty list, including an empty one set through setCloud_links_Service, gets the four
        // defaults appended and is registered again.
        if (cloud_links_Service == null || cloud_links_Service.size() == 0) {
            cloud_links_Service.add("https://api1.vendor-a.example/");
            cloud_links_Service.add("https://api2.vendor-a.example/");
            cloud_links_Service.add("https://api3.vendor-b.example/");
            cloud_links_Service.add("https://api4.vendor-b.example/");
            allPath.put(CLOUD_LINKS_SERVICE, cloud_links_Service);
        }
        return allPath.get(mark);
    }

    /**
     * 获取用于增值服务请求的URL
     */
    public String getVasService() {
        // Throws if the value-added list is empty.
        return allPath.get(ADDEDVALUE_SERVICE).get(0);
    }

    /**
     * 替换路径列表
     *
     * @param path 新的路径列表
     */
    public void setCloud_links_Service(List<String> path) {
        if (cloud_links_Service != null && cloud_links_Service.size() > 0) {
            // The old list is cleared before the swap, so a caller still holding it from getPaths
            // sees it emptied; ServiceHub copies the entries and is not affected.
            cloud_links_Service.clear();
        }
        // The caller's list itself is stored, so later changes the caller makes to it show through
        // getPaths.
        cloud_links_Service = path;
        allPath.put(CLOUD_LINKS_SERVICE, path);
    }

    /**
     * 暂时支持一个服务URL的增值服务类型
     *
     * @param path 增值服务路径列表
     */
    public void setVasSrvice(List<String> path) {
        if (addedvalue_service_list != null && addedvalue_service_list.size() > 0) {
            // Unlike the cloud setter, the same list object is kept and refilled with the given
            // entries.
            addedvalue_service_list.clear();
        }
        addedvalue_service_list.addAll(path);
        allPath.put(ADDEDVALUE_SERVICE, addedvalue_service_list);
        // path must hold at least one entry, since its first one is logged.
        Log.e("ServicePath","setVasSrvice = "+path.get(0));
    }
}
