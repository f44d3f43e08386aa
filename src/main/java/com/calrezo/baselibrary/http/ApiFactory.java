/*
 * Hands out one cached service object per API interface. Each is created on first request by
 * RetrofitManager.getInstance().create and reused afterwards.
 */
package com.calrezo.baselibrary.http;

import com.calrezo.baselibrary.http.api.AppController;
import com.calrezo.baselibrary.http.api.WeatherController;

/**
 * ================================================
 * 描    述：用于创建ApiService接口对象的工厂类
 * ================================================
 */
public class ApiFactory {

    protected  static final Object monitor = new Object();
    private static AppController appController = null;
    private static WeatherController weatherController = null;


    /**
     * Synchronized on the class, so two threads making the first request at once still get the
     * same instance.
     */
    public static synchronized AppController getAppController() {
        if (appController == null) {
            appController = RetrofitManager.getInstance()
                    .create(AppController.class);
        }
        return appController;
    }

    public static synchronized WeatherController getWeatherController() {
        if (weatherController == null) {
            weatherController = RetrofitManager.getInstance()
                    .create(WeatherController.class);
        }

        return weatherController;
    }

    /**
     * 清空天气接口对象,下次获取时重新创建
     */
    public static void reset() {
        // Only the weather object is cleared; the app controller stays cached.
        weatherController = null;
    }

}
