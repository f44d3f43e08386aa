package com.calrezo.temphum;

import com.calrezo.devicecommon.MoreMenuActivity;

/**
 * The more menu of the temperature/humidity sensor: the sub-devices' more menu (room, name,
 * icon, diary, delete), for the sensor the extras name.
 */
public class TempHumMoreMenuActivity extends MoreMenuActivity {
}
