package com.calrezo.baselibrary.voice.wakeup;

/**
 * The result a wake-up event carries.
 */
public class WakeUpResult {
}
