package com.calrezo.baselibrary.http;

import java.util.List;

/**
 * @ClassName BaseWeatherResponse
 * @Description 和风天气的json直接返回集合
 */

public class BaseWeatherResponse<T> {
    /**
     * The field name must stay exactly HeWeather5 so the JSON list maps onto it.
     */
    public List<T> HeWeather5;
}
