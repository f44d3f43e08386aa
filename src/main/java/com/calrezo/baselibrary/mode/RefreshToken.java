/*
 * Holds a token set, made of an access token, its expiry and a refresh token, as plain strings
 * with getters and setters.
 */
package com.calrezo.baselibrary.mode;

public class RefreshToken {

	private String access_token;
	/**
	 * Expiry is kept as a String rather than a number, so any time arithmetic on it needs parsing
	 * first.
	 */
	private String expire_in;
	private String refresh_token;

	public String getAccess_token() {
		return access_token;
	}

	public String getExpire_in() {
		return expire_in;
	}

	public String getRefresh_token() {
		return refresh_token;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	public void setExpire_in(String expire_in) {
		this.expire_in = expire_in;
	}

	public void setRefresh_token(String refresh_token) {
		this.refresh_token = refresh_token;
	}
}
