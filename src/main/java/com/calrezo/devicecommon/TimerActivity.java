package com.calrezo.devicecommon;

/**
 * The timer screen of a device: repeat days, start and end time and the enable toggle, opened for
 * a result with the schedule the device holds ("deviceType", "wf", "sh", "sm", "eh", "em", "smm",
 * "sdd", "emm", "edd") and answering the chosen one ("weekFalg", "startH", "startM", "endH",
 * "endM", "startMM", "startDD", "endMM", "endDD"). It is the timer settings screen
 * ClothSettingActivity, used without an alarm mode.
 */
public class TimerActivity extends ClothSettingActivity {
}
