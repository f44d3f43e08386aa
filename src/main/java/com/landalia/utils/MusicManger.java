/*
 * Plays the system's default notification sound through one shared instance that uses the
 * application context.
 */
package com.landalia.utils;

import android.media.Ringtone;
import android.media.RingtoneManager;

import com.calrezo.baselibrary.BaseApplication;

/** Plays the sound of a camera's message. */
public class MusicManger {
    private static final MusicManger instance = new MusicManger();

    public static MusicManger getInstance() {
        return instance;
    }

    public void playMsgMusic() {
        Ringtone ringtone = RingtoneManager.getRingtone(BaseApplication.getMyApplication(),
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        // getRingtone may return null when no sound can be resolved; in that case nothing plays.
        if (ringtone != null) {
            ringtone.play();
        }
    }
}
