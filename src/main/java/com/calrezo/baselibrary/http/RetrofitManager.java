package com.calrezo.baselibrary.http;

import retrofit2.Retrofit;

/**
 * The one Retrofit that ApiFactory makes its services from. Its base address comes from the system
 * property {@link #HOST_PROPERTY}, else the cloud's.
 */
public class RetrofitManager {

    public static final String HOST_PROPERTY = "calrezo.api.url";

    private static Retrofit retrofit;

    public static synchronized Retrofit getInstance() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty(HOST_PROPERTY, HttpManage.getHost()) + "/")
                    .build();
        }
        return retrofit;
    }
}
