package com.calrezo.baselibrary.mode;

/**
 * The sections of a weather report as IFakeWeather supplies them: where and when (basic), the
 * weather now, the air quality, the hourly and daily forecasts and the suggestions.
 */
public class FakeWeather {

    public static class FakeBasic {
    }

    public static class FakeNow {
    }

    public static class FakeAqi {
    }

    public static class FakeForecastHourly {
    }

    public static class FakeForecastDaily {
    }

    public static class FakeSuggestion {
    }
}
