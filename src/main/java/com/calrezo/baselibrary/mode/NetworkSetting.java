/*
 * Gson model with seven string fields, each marked @Expose so a Gson built with
 * excludeFieldsWithoutExposeAnnotation still reads and writes them. The field names serve as JSON
 * keys unless the Gson instance sets a naming policy.
 */
package com.calrezo.baselibrary.mode;

import com.google.gson.annotations.Expose;

public class NetworkSetting {
	@Expose
	private String NS;
	@Expose
	private String PS1;
	@Expose
	private String PS2;
	@Expose
	private String PS3;
	@Expose
	private String SD1;
	@Expose
	private String SD2;
	@Expose
	private String SD3;
	public String getNS() {
		return NS;
	}
	public String getPS1() {
		return PS1;
	}
	public String getPS2() {
		return PS2;
	}
	public String getPS3() {
		return PS3;
	}
	public String getSD1() {
		return SD1;
	}
	public String getSD2() {
		return SD2;
	}
	public String getSD3() {
		return SD3;
	}
	/**
	 * The parameter name differs from the field, but the value is stored in NS like the other
	 * setters.
	 */
	public void setNS(String network_name) {
		this.NS = network_name;
	}
	public void setPS1(String PS1) {
		this.PS1 = PS1;
	}
	public void setPS2(String PS2) {
		this.PS2 = PS2;
	}
	public void setPS3(String PS3) {
		this.PS3 = PS3;
	}
	public void setSD1(String SD1) {
		this.SD1 = SD1;
	}
	public void setSD2(String SD2) {
		this.SD2 = SD2;
	}
	public void setSD3(String SD3) {
		this.SD3 = SD3;
	}	
	
}
