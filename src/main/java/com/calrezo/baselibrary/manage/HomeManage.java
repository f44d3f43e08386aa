/*
 * Keeps one shared registry of Home objects keyed by id. It also caches per-home and per-member
 * strings (icon URLs, names, location, latitude, longitude) in memory in front of the SettingTool
 * store. Getters check the in-memory map first; on a miss they load the value from SettingTool and
 * remember it, so later reads skip storage. Setters write to SettingTool only when the key is new
 * or the value differs, then update the cache, keeping memory and storage in step. Use getInstance
 * so that settingTool is set before any attribute call.
 */
package com.calrezo.baselibrary.manage;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.mode.Home;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.greendao.SettingTool;
import com.calrezo.utils.UsefullUtill;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HomeManage {
	/**
	 * Scratch list returned by getHome(); its contents are rebuilt on each call, so a caller
	 * holding it sees it change on the next call.
	 */
	public ArrayList<Home> listHome = new ArrayList<Home>();
	/**
	 * Main store of homes, keyed by id, so adding a home whose id is already present replaces the
	 * earlier object.
	 */
	public ConcurrentHashMap<String, Home> homeMap = new ConcurrentHashMap<String, Home>();
	private ConcurrentHashMap<String, String> homeIconUrlMap = new ConcurrentHashMap<String, String>();
	private ConcurrentHashMap<String, String> memberIconUrlMap = new ConcurrentHashMap<>();
	private ConcurrentHashMap<String, String> memberNameMap = new ConcurrentHashMap<>();
	private ConcurrentHashMap<String, String> homeCreateMap = new ConcurrentHashMap<>();
	private ConcurrentHashMap<String, String> locationMap = new ConcurrentHashMap<>();
	private ConcurrentHashMap<String, String> latMap = new ConcurrentHashMap<>();
	private ConcurrentHashMap<String, String> lonMap = new ConcurrentHashMap<>();
	private SettingTool settingTool;
	private static HomeManage instance = null;

	/**
	 * Creates the single instance on first use and attaches the SettingTool for the application
	 * context; synchronized so concurrent first calls build only one instance.
	 */
	public static synchronized HomeManage getInstance() {
		if (instance == null) {
			instance = new HomeManage();
			instance.settingTool = SettingTool.getInstance(BaseApplication.getMyApplication());
		}
		return instance;
	}

	/**
	 * Homes with a null id are ignored; a home with a known id overwrites the stored one.
	 */
	public void addHome(Home mHome) {
		if (mHome != null && mHome.getId() != null) {
			Home mMode = homeMap.get(mHome.getId());
			homeMap.put(mHome.getId(), mHome);
		}
	}

	/**
	 * Empties both the map and the scratch list, so a list returned earlier by getHome() becomes
	 * empty too.
	 */
	public void clearHome() {
		homeMap.clear();
		listHome.clear();
	}

	public Home getHome(String mHomeID) {
		if (SmartHomeUtils.isEmptyString(mHomeID))
			return null;
		return homeMap.get(mHomeID);
	}

	/**
	 * Copies the current map values into the shared listHome and returns that same list rather
	 * than a new one; order follows the map's iteration, not insertion.
	 */
	public synchronized ArrayList<Home> getHome() {
		listHome.clear();
		for (Map.Entry<String, Home> entry : homeMap.entrySet()) {
			listHome.add(entry.getValue());
		}
		return listHome;
	}

	/**
	 * Returns 0 when the id is unknown.
	 */
	public int getHomeCreator(String mHomeID) {
		Home mHome = homeMap.get(mHomeID);
		return mHome != null ? mHome.getCreator() : 0;
	}

	/**
	 * Read-through cache: the first call for an id reads SettingTool and stores the result, and
	 * later calls for that id return the cached string without touching storage.
	 */
	public String getHomeIconUrl(String mHomeID) {
		if (mHomeID == null)
			return "";
		if (homeIconUrlMap.containsKey(mHomeID))
			return homeIconUrlMap.get(mHomeID);
		else {
			String mUrl = settingTool.getHomeIconUrl(mHomeID);
			homeIconUrlMap.put(mHomeID, mUrl);
			return mUrl;
		}
	}

	/**
	 * Latitude is kept as text and parsed on each read; 1000.1 is returned for a null id and is
	 * passed as the default when the stored text is parsed.
	 */
	public double getHomeLat(String mHomeID) {
		if (mHomeID == null)
			return 1000.1;
		if (latMap.containsKey(mHomeID))
			return UsefullUtill.stringToDouble(latMap.get(mHomeID), 1000.1);
		else {
			String mUrl = settingTool.getHomeLat(mHomeID);
			latMap.put(mHomeID, mUrl);
			return UsefullUtill.stringToDouble(mUrl, 1000.1);
		}
	}

	public String getHomeLocation(String mHomeID) {

		if (mHomeID == null)
			return "";
		if (locationMap.containsKey(mHomeID))
			return locationMap.get(mHomeID);
		else {
			String mUrl = settingTool.getHomeLocation(mHomeID);
			locationMap.put(mHomeID, mUrl);
			return mUrl;
		}
	}

	/**
	 * Same lookup and parsing as getHomeLat, applied to longitude, with the same 1000.1 fallback.
	 */
	public double getHomeLon(String mHomeID) {

		if (mHomeID == null)
			return 1000.1;
		if (lonMap.containsKey(mHomeID))
			return UsefullUtill.stringToDouble(lonMap.get(mHomeID), 1000.1);
		else {
			String mUrl = settingTool.getHomeLon(mHomeID);
			lonMap.put(mHomeID, mUrl);
			return UsefullUtill.stringToDouble(mUrl, 1000.1);
		}
	}

	public String getMemberIconUrl(String mUserID) {
		if (mUserID == null)
			return "";
		if (memberIconUrlMap.containsKey(mUserID))
			return memberIconUrlMap.get(mUserID);
		else {
			String mUrl = settingTool.getMemberIconUrl(mUserID);
			memberIconUrlMap.put(mUserID, mUrl);
			return mUrl;
		}
	}

	public String getMemberName(String mUserID) {
		if (mUserID == null)
			return "";
		if (memberNameMap.containsKey(mUserID))
			return memberNameMap.get(mUserID);
		else {
			String mUrl = settingTool.getMemberName(mUserID);
			memberNameMap.put(mUserID, mUrl);
			return mUrl;
		}
	}

	/**
	 * Writes through to SettingTool only when the id has no cached value or the cached value
	 * differs. Example: put("h1","a") writes storage, a second put("h1","a") only updates the map,
	 * and put("h1","b") writes storage again.
	 */
	public void putHomeIconUrl(String mHomeID, String mUrl) {
		if (mHomeID == null)
			return;
		if (!homeIconUrlMap.containsKey(mHomeID) || !homeIconUrlMap.get(mHomeID).equals(mUrl)) {
			settingTool.addHomeIconUrl(mHomeID, mUrl);
		}
		homeIconUrlMap.put(mHomeID, mUrl);
	}

	/**
	 * Same write-if-changed rule as putHomeIconUrl, applied to the latitude text.
	 */
	public void putHomeLat(String mHomeID, String mUrl) {
		if (mHomeID == null)
			return;
		if (!latMap.containsKey(mHomeID) || !latMap.get(mHomeID).equals(mUrl)) {
			settingTool.addHomeLat(mHomeID, mUrl);
		}
		latMap.put(mHomeID, mUrl);
	}

	public void putHomeLocation(String mHomeID, String mUrl) {
		if (mHomeID == null)
			return;
		if (!locationMap.containsKey(mHomeID) || !locationMap.get(mHomeID).equals(mUrl)) {
			settingTool.addHomeLocation(mHomeID, mUrl);
		}
		locationMap.put(mHomeID, mUrl);
	}

	public void putHomeLon(String mHomeID, String mUrl) {
		if (mHomeID == null)
			return;
		if (!lonMap.containsKey(mHomeID) || !lonMap.get(mHomeID).equals(mUrl)) {
			settingTool.addHomeLon(mHomeID, mUrl);
		}
		lonMap.put(mHomeID, mUrl);
	}

	/**
	 * Same write-if-changed rule, keyed by user id rather than home id.
	 */
	public void putMemberIconUrl(String mUserID, String mUrl) {
		if (mUserID == null)
			return;
		if (!memberIconUrlMap.containsKey(mUserID) || !memberIconUrlMap.get(mUserID).equals(mUrl)) {
			settingTool.addMemberIconUrl(mUserID, mUrl);
		}
		memberIconUrlMap.put(mUserID, mUrl);
	}

	public void putMemberName(String mUserID, String mUrl) {
		if (mUserID == null)
			return;
		if (!memberNameMap.containsKey(mUserID) || !memberNameMap.get(mUserID).equals(mUrl)) {
			settingTool.addMemberName(mUserID, mUrl);
		}
		memberNameMap.put(mUserID, mUrl);
	}

	/**
	 * Removes only from homeMap; cached icon, location and coordinate entries for that id stay in
	 * place.
	 */
	public void removeHome(Home mHome) {
		if (mHome != null && mHome.getId() != null) {
			homeMap.remove(mHome.getId());
		}
	}

	/**
	 * A null id is ignored.
	 */
	public void removeHome(String mId) {
		if (mId == null)
			return;
		homeMap.remove(mId);
	}

	/**
	 * Removes and then re-inserts under the same id, leaving the given object as the stored home.
	 */
	public void updateHome(Home mHome) {
		if (mHome != null && mHome.getId() != null) {
			homeMap.remove(mHome.getId());
			homeMap.put(mHome.getId(), mHome);
		}
	}
}
