/*
 * Parses a device's reply about its visitors into a result code, a visitor count, a 64-bit support
 * mask and a map of 12-byte visitor records keyed by "0" plus each numeric id. Each Visitor reads
 * its permission mask from record offset 4, and setStatus writes changed bits back there.
 * getVistor returns a stored visitor or a default one with permission 13, so it never returns
 * null.
 */
package com.p2p.core.permission;

import android.text.TextUtils;

import com.p2p.core.utils.MyUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 客人权限,查询指定设备下面的授权用户信息的时候
 * 
 */
public class VisitorPermision {

	private String deviceId;
	private byte[] data; // 原始数据
	private int result; // 处理结果
	private long support; // 支持的权限
	private int visitorNumber;// 列表客人个数
	/**
	 * Keys are "0" followed by the decimal id, so lookups in getVistor must use that same form.
	 */
	private Map<String, Visitor> vistors = new HashMap<String, VisitorPermision.Visitor>(); // 设备客人集合

	public static final int START_PERMISSION_INDEX = 4;
	public static final int END_PERMISSION_INDEX = 6;

	@SuppressWarnings("static-access")
	public VisitorPermision(String deviceId, byte[] data) {
		this.data = data;
		this.deviceId = deviceId;
		try {
			//判断返回结果
			this.result = data[3];

			// Byte 5 sets how many records the loop reads; a negative value reads none.
			this.visitorNumber = data[5];

			this.support = MyUtils.byteArrayTolong(data, 8 + 4);// 计算长整型

			for (int i = 0; i < this.visitorNumber; i++) {
				// Records start at offset 20, 12 bytes each: visitor 2 spans bytes 44 to 55, its
				// id taken from the first bytes.
				int id = MyUtils.bytesToInt(data, 8 + 4 + 8 + i * 12); // 计算id
				byte[] visitorData = new byte[12];
				System.arraycopy(data, 8 + 4 + 8 + i * 12, visitorData, 0, visitorData.length);
				Visitor visitor = new Visitor("0" + String.valueOf(id), visitorData);
				vistors.put("0" + String.valueOf(id), visitor);
			}
		} catch (ArrayIndexOutOfBoundsException e) {
			// A short array stops parsing there; values read before the failure stay set, the rest
			// keep their defaults.
			e.printStackTrace();
		}

	}

	/**
	 * @return data
	 */
	public byte[] getData() {
		return data;
	}

	/**
	 * @return deviceId
	 */
	public String getDeviceId() {
		return deviceId;
	}

	/**
	 * @return result
	 */
	public int getResult() {
		return result;
	}

	/**
	 * @return support
	 */
	public long getSupport() {
		return support;
	}

	/**
	 * @return visitorNumber
	 */
	public int getVisitorNumber() {
		return visitorNumber;
	}

	public Visitor getVistor(String visitorId) {
		Visitor visitor = null;
		if (vistors != null && !TextUtils.isEmpty(visitorId)) { // 存在客人列表,获取指定客人,或者获取默认显示开关+修改密码+开启接受呼叫
			if (vistors.containsKey(visitorId)) {
				visitor = vistors.get(visitorId);
				// A stored mask of 0 becomes 13, with bits 0, 2 and 3 set; setPermission changes
				// only the field, not the record bytes.
				if (visitor.getPermission() == 0) {
					// 权限各位说明
					/*
					 * 位数 值 说明 0： 1 : 代表具有Home远程密码修改权限 ，否则没有
					 * 
					 * 1 ： 1 : 代表远程修改后立即生效，否则就是远程修改后，对现实看不到
					 * 
					 * 2 ： 1: 代表开启本地UDP被客人扫描并访问 ，否则禁止被扫描
					 * 
					 * 3 ： 1 : 代表具有接受呼叫请求 ，否则服务器阻止
					 * （当option口相关的其他用户有阻止时，本位就为阻止，不管此位值是多少）
					 * 
					 * 4 ： 1: 代表具有门铃通知功能，否则
					 * 
					 * 5 ： 1 : 需要确认接听呼叫，否则自动接听
					 */
					visitor.setPermission(13);
				}
			} else { // 添加默认客户
				// An unknown id gets a new zero-filled visitor that is not put into the map.
				byte[] visitorData = new byte[12];
				visitor = new Visitor(visitorId, visitorData);
				visitor.setPermission(13);
			}

		} else {
			// A null map or empty id gets the same default visitor.
			byte[] visitorData = new byte[12];
			visitor = new Visitor(visitorId, visitorData);
			visitor.setPermission(13);
		}
		return visitor;
	}

	/**
	 * @return vistors
	 */
	public Map<String, Visitor> getVistors() {
		return vistors;
	}

	public boolean isSupport(int pos) {
		// Tests bit pos of the support mask; support 5 gives true for pos 0 and 2.
		if ((support >> pos & 1) == 1) {
			return true;
		} else {
			return false;
		}
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public void setSupport(long support) {
		this.support = support;
	}

	public void setVisitorNumber(int visitorNumber) {
		this.visitorNumber = visitorNumber;
	}

	public void setVistors(Map<String, Visitor> vistors) {
		this.vistors = vistors;
	}

	public class Visitor {
		private String vistorId;
		private byte[] visitorData;
		private long permission;

		public Visitor(String vistorId, byte[] visitorData) {
			this.vistorId = vistorId;
			this.visitorData = visitorData;
			this.permission = MyUtils.byteArrayTolong(visitorData, 4);
		}

		/**
		 * @return permission
		 */
		public long getPermission() {
			return permission;
		}

		/**
		 * @return status
		 */
		public int getStatus(int pos) {
			// Returns 0 or 1 for bit pos; permission 13 at pos 2 gives 1.
			return (int) (permission >> pos & 1);
		}

		/**
		 * @return visitorData
		 */
		public byte[] getVisitorData() {
			return visitorData;
		}

		/**
		 * @param permission
		 *            要设置的 permission
		 */
		public void setPermission(long permission) {
			this.permission = permission;
		}

		/**
		 * @param pos
		 *            权限位
		 * @param status
		 *            1 添加权限, 否则删除权限
		 */
		public void setStatus(int pos, int status) {
			
			//目标位的掩码
			long temp = (long)Math.pow(2, pos);
			if (status == 1) { //添加权限
				// Example: 13 with pos 1 becomes 15.
				permission = status << pos | permission;
			} else { //删除权限
				// Example: 13 with pos 0 becomes 12.
				permission = (Long.MAX_VALUE - temp) & permission;
			}
			
		    //设置权限存入内部
			if (visitorData != null) {
				try {
					// Stores the mask at record offset 4, where the constructor read it, so
					// getVisitorData reflects the change; if the copy fails, only the field
					// changes.
					byte[] permission_byte = MyUtils.longToByteArray(permission);
					System.arraycopy(permission_byte, 0, visitorData, START_PERMISSION_INDEX, permission_byte.length);
				} catch (ArrayIndexOutOfBoundsException e) {
				}
			}
		}

		/**
		 * @param visitorData
		 *            要设置的 visitorData
		 */
		public void setVisitorData(byte[] visitorData) {
			this.visitorData = visitorData;
		}

	}
	
	

}
