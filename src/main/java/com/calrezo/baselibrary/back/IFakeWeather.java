/*
 * Contract for a source of FakeWeather data, returning single FakeNow, FakeBasic and FakeAqi
 * objects plus lists of hourly forecasts, daily forecasts and suggestions.
 */
package com.calrezo.baselibrary.back;

import com.calrezo.baselibrary.mode.FakeWeather;

import java.util.List;

public interface IFakeWeather {
    List<FakeWeather.FakeForecastHourly> getFakeForecastHourly();
    List<FakeWeather.FakeForecastDaily> getFakeForecastDaily();
    List<FakeWeather.FakeSuggestion> getFakeSuggestion();
    FakeWeather.FakeAqi getFakeAqi();
    FakeWeather.FakeBasic getFakeBasic();
    FakeWeather.FakeNow getFakeNow();


}
