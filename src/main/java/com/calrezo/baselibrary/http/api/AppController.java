package com.calrezo.baselibrary.http.api;

/**
 * Retrofit service of the app's own server, made by ApiFactory.getAppController(). It declares
 * no calls yet.
 */
public interface AppController {
}
