/*
 * Holds the data for one menu row: left and right text, a right-image flag, a vindicator flag, and
 * an optional room id and image URL.
 */
package com.calrezo.baselibrary.mode;

public class MoreMenu {
	/**
	 * Defaults to false, and no constructor sets it, so only setVindicator turns it on.
	 */
	private boolean isVindicator = false;
	private String leftText;
	private String rightText;
	private boolean isVRightImage;
	private String roomID; //房间id
	private String roomUrl; //房间的图片
	
	/**
	 * Sets only the two texts and the image flag, so roomID and roomUrl stay null until their
	 * setters run.
	 */
	public MoreMenu(String leftText, String rightText, boolean isVRightImage) {
		super();
		this.leftText = leftText;
		this.rightText = rightText;
		this.isVRightImage = isVRightImage;
	}
	public String getLeftText() {
		return leftText;
	}
	public String getRightText() {
		return rightText;
	}
	
	public String getRoomID() {
		return roomID;
	}
	public String getRoomUrl() {
		return roomUrl;
	}
	
	public boolean isVRightImage() {
		return isVRightImage;
	}
	public boolean isVindicator() {
		return isVindicator;
	}
	public void setLeftText(String leftText) {
		this.leftText = leftText;
	}
	public void setRightText(String rightText) {
		this.rightText = rightText;
	}
	public void setRoomID(String roomID) {
		this.roomID = roomID;
	}
	public void setRoomUrl(String roomUrl) {
		this.roomUrl = roomUrl;
	}
	public void setVRightImage(boolean isVRightImage) {
		this.isVRightImage = isVRightImage;
	}
	public void setVindicator(boolean isVindicator) {
		this.isVindicator = isVindicator;
	}
	
}
