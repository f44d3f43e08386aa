/*
 * Carries two integer settings, on/off and duration, which Gson maps to the short JSON keys OF and
 * DT.
 */
package com.calrezo.baselibrary.mode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RelaySoundSet {
	/**
	 * Both fields start at Integer.MAX_VALUE rather than 0, so an unset value can be told apart
	 * from zero.
	 */
	@Expose
	@SerializedName("OF")
	private int onoff = Integer.MAX_VALUE;
	@Expose
	@SerializedName("DT")
	private int duration = Integer.MAX_VALUE;

	public int getDuration() {
		return duration;
	}

	public int getOnoff() {
		return onoff;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public void setOnoff(int onoff) {
		this.onoff = onoff;
	}
}
