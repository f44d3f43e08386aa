package com.calrezo.devicecommon;

/**
 * What a switch does when the power comes back after a blackout: stay off (0), turn on (1), or
 * take the state it had (2), the switch's setting "PM".
 */
public class BlackoutMemorySettingActivity extends SubChoiceSettingActivity {

    @Override
    int title() {
        return R.string.title_blackout_memory;
    }

    @Override
    String key() {
        return "PM";
    }

    @Override
    int[] labels() {
        return new int[]{R.string.devicecommon_Power_off, R.string.devicecommon_Power_on, R.string.devicecommon_power_memory};
    }
}
