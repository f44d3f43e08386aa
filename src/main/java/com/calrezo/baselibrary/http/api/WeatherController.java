package com.calrezo.baselibrary.http.api;

/**
 * Retrofit service of the weather server, made by ApiFactory.getWeatherController(). It declares
 * no calls yet.
 */
public interface WeatherController {
}
