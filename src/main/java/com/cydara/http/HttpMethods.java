package com.cydara.http;

import android.content.Context;

import com.cydara.utils.HttpUtils;

/** The camera cloud's requests: which of its hosts is tried next (ServiceHub) for this app's language. */
public class HttpMethods {
    private static final HttpMethods instance = new HttpMethods();
    private Context context;
    private ServiceHub serviceHub = new ServiceHub(ServicePath.CLOUD_LINKS_SERVICE, "en");

    public static HttpMethods getInstance() {
        return instance;
    }

    public void initContext(Context context) {
        this.context = context;
        serviceHub = new ServiceHub(ServicePath.CLOUD_LINKS_SERVICE, HttpUtils.getLanguage(context));
    }

    public ServiceHub getServiceHub() {
        return serviceHub;
    }
}
