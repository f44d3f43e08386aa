/*
 * Gson model with an exposed integer list and an int, and getDS returns the stored list itself.
 */
package com.calrezo.baselibrary.mode;

import com.google.gson.annotations.Expose;

import java.util.List;

public class NigjtLightDevice {
	@Expose
	private List<Integer> DS;
	@Expose
	private int EB;

	public List<Integer> getDS() {
		return DS;
	}

	public int getEB() {
		return EB;
	}

	public void setDS(List<Integer> DS) {
		this.DS = DS;
	}

	public void setEB(int EB) {
		this.EB = EB;
	}
}
