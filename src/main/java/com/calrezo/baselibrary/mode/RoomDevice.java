/*
 * Links a room to a device and a subdevice by their ID strings, along with the related Room and
 * server record fields. Extending LitePal's DataSupport lets the record be stored through LitePal,
 * and the Gson annotations control which fields cross JSON in each direction.
 */
package com.calrezo.baselibrary.mode;

import com.google.gson.annotations.Expose;

import org.litepal.crud.DataSupport;

public class RoomDevice extends DataSupport {

	private String room_id;
	private String device_id;
	private String subdevice_id;
	@Expose
	private Room room;

	@Expose(serialize = false, deserialize = true)
	private String createAt;
	@Expose(serialize = false, deserialize = true)
	private int creator;
	@Expose(serialize = false, deserialize = true)
	private String objectId;
	@Expose(serialize = false, deserialize = true)
	private int _region;
	@Expose(serialize = false, deserialize = true)
	private String updateAt;

	/**
	 * Only the three IDs are set here. Room and the record fields stay null or 0 until setters or
	 * deserialization fill them.
	 */
	public RoomDevice(String room_id, String device_id, String subdevice_id) {
		super();
		this.room_id = room_id;
		this.device_id = device_id;
		this.subdevice_id = subdevice_id;
	}

	public String getCreateAt() {
		return createAt;
	}

	public int getCreator() {
		return creator;
	}

	public String getDevice_id() {
		return device_id;
	}

	public String getObjectId() {
		return objectId;
	}

	public Room getRoom() {
		return room;
	}

	public String getRoom_id() {
		return room_id;
	}

	public String getSubdevice_id() {
		return subdevice_id;
	}

	public String getUpdateAt() {
		return updateAt;
	}

	public int get_region() {
		return _region;
	}

	public void setCreateAt(String createAt) {
		this.createAt = createAt;
	}

	public void setCreator(int creator) {
		this.creator = creator;
	}

	public void setDevice_id(String device_id) {
		this.device_id = device_id;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	public void setRoom(Room room) {
		this.room = room;
	}

	public void setRoom_id(String room_id) {
		this.room_id = room_id;
	}

	public void setSubdevice_id(String subdevice_id) {
		this.subdevice_id = subdevice_id;
	}

	public void setUpdateAt(String updateAt) {
		this.updateAt = updateAt;
	}

	public void set_region(int _region) {
		this._region = _region;
	}

	@Override
	public String toString() {
		return "";
	}

}
