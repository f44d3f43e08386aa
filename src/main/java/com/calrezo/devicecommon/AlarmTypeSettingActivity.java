package com.calrezo.devicecommon;

/**
 * The alarm type of a sensor (the emergency alarm setting): alarm at once (0) or after the delay
 * (1), the sensor's setting "HST".
 */
public class AlarmTypeSettingActivity extends SubChoiceSettingActivity {

    @Override
    int title() {
        return R.string.devicecommon_alarm_type;
    }

    @Override
    String key() {
        return "HST";
    }

    @Override
    int[] labels() {
        return new int[]{R.string.devicecommon_alarm_at_once, R.string.devicecommon_alarm_delayed};
    }
}
