/*
 * Carries one playback check result: a timestamp kept as a long and a flag telling whether
 * playback is possible, filled through setters and printed by toString for logging.
 */
package com.cydara.entity;

public class VasPlaybackableResult {

    private long dateTime;
    private boolean playable;

    public long getDateTime() {
        return dateTime;
    }

    public boolean isPlayable() {
        return playable;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public void setPlayable(boolean playable) {
        this.playable = playable;
    }

    @Override
    public String toString() {
        return "VasPlaybackableResult{" +
                "dateTime=" + dateTime +
                ", playable=" + playable +
                '}';
    }
}
