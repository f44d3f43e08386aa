/*
 * Groups a list into alphabetical sections keyed by the uppercase initial of each item's sort
 * field, where a Chinese character counts by the first letter of its pinyin. The constructor does
 * all the work once. It files each item under its initial, orders the initials by their rank in
 * DEFAULT_INDEX_ITEMS, and sorts each section by getField. Afterwards getTypes gives the section
 * order and getIndexList(pos) gives the items of section pos.
 */
package com.calrezo.remotecontroller.adapter;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.utils.Convert;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.remotecontroller.modle.SupportedBrand;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sourceforge.pinyin4j.PinyinHelper;

public  abstract class PinyinKeyMapList<T> {


	/**
	 * 用于本类全局有序排序的排序数data
	 */
	private static final String[] DEFAULT_INDEX_ITEMS = { "@", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };


	/**
	 *  拼音建的map键值为首字母拼音,值为相应该首字母拼音的T类型集合
	 */
	private HashMap<String, List<T>> map = new HashMap<>();
	/**
	 *  相应该map的键值集合
	 */
	private List<String> types = new ArrayList<String>();
	/**
	 * 原始数据集
	 */
	private List<T> list = new ArrayList<T>();




	public PinyinKeyMapList(List<T> list){
		this.list = list;

		for (T item : list) {
			String itemField = getField(item);
			// Items are cast to SupportedBrand so that an item with an empty field can be filed
			// under its brand name instead.
			SupportedBrand brand = (SupportedBrand) item;
			if(SmartHomeUtils.isEmptyString(itemField)){
				//防止此字段是空串的配置
				BaseApplication.getLogger().json(Convert.toJson(item));
				itemField = brand.getBrandName();
			}
			String firstChar = getFirstChar(itemField);
			// Each initial is kept once, in first-seen order until the sort below.
			if (!types.contains(firstChar)) {
				types.add(firstChar);
			}
			List<T> lists = map.get(firstChar);
			if (lists == null) {
				lists = new ArrayList<T>();
				map.put(firstChar, lists);
			}
			lists.add(item);
		}
		/*
		  排序类型
		 */
		Collections.sort(types, new Comparator<String>() {
			@Override
			public int compare(String lhs, String rhs) {
				// Ranks come from getIndex: for "#" against "A" this is 27 minus 1, a positive
				// result, so "A" sorts first.
				return getIndex(lhs) - getIndex(rhs);
			}
		});

		/*
		 * map集合value中每个子集再根据getField字段进行排序
		 */
		for (Map.Entry<String, List<T>> entry : map.entrySet()) {
			Collections.sort(entry.getValue(), new Comparator<T>() {

				@Override
				public int compare(T lhs, T rhs) {
					// Sections are ordered by String.compareTo on the raw fields, that is by char
					// code, not by pinyin.
					return getField(lhs).compareTo(getField(rhs));
				}
			});
		}
	}


	/**
	 * 获取排序字段
	 */
	public abstract String getField(T data);


	public int getIndex(String types) {
		for (int i = 0; i < DEFAULT_INDEX_ITEMS.length; i++) {
			if (DEFAULT_INDEX_ITEMS[i].equals(types))
				return i;
		}
		return -1;
	}

	public  List<T> getIndexList(int pos){
		// pos indexes the sorted types list, so section 0 holds the lowest-ranked initial; the
		// bucket list itself is returned.
		return map.get(types.get(pos));
	}


	public List<T> getList() {
		return list;
	}


	public HashMap<String, List<T>> getMap() {
		return map;
	}

	public List<String> getTypes() {
		return types;
	}

	/**
	 * Only this field changes; map and types are not rebuilt from the new list, and the other two
	 * setters likewise leave the rest as it was.
	 */
	public PinyinKeyMapList setList(List<T> list) {
		this.list = list;
		return this;
	}

	public PinyinKeyMapList setMap(HashMap<String, List<T>> map) {
		this.map = map;
		return this;
	}

	public PinyinKeyMapList setTypes(List<String> types) {
		this.types = types;
		return this;
	}

	/**
	 * 汉字返回拼音首字母的大写，字母返回大写，其他字符返回#，空串返回^
	 */
	public static String getFirstChar(String str) {
		// Empty input gives "^", which ranks -1 in getIndex.
		if (SmartHomeUtils.isEmptyString(str)) {
			return "^";
		}
		String sortString = "#";
		char c = str.trim().charAt(0);
		// pinyin4j returns null for a character that is not Chinese, which selects the letter
		// branch below.
		String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c);
		// 判断该字符是否为汉字
		if (pinyin == null) {
			// 判断是否为字母
			if (c >= 97 && c <= 122) {
				// Lowercase ASCII a–z becomes uppercase by subtracting 32; anything still outside
				// A–Z stays "#", for example '3' gives "#".
				c -= 32;
			}
			if (c >= 65 && c <= 90) {
				sortString = String.valueOf(c);
			}
		} else {
			// The first reading's pinyin starts with a lowercase letter, so minus 32 gives its
			// capital, e.g. 中 → "zhong1" → "Z".
			c = (char) (pinyin[0].charAt(0) - 32);
			sortString = String.valueOf(c);
		}
		return sortString;
	}



	/**
	 * name为1时返回@，否则汉字返回拼音首字母的大写，字母返回大写，其他字符返回#
	 */
	public static String getFirstChar(String str,int name) {
		// No empty check here: an empty or blank str throws at charAt(0), even when name is 1.
		char c = str.trim().charAt(0);

		String sortString = "#";

		String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c);

		// name 1 forces "@", rank 0, so such items head the section list.
		if (name==1){
			sortString = "@";
		}else {

			// 判断是否为汉字
			if (pinyin == null) {
				// 判断是否为字母
				if (c >= 97 && c <= 122) {
					c -= 32;
				}
				if (c >= 65 && c <= 90) {
					sortString = String.valueOf(c);
				}
			} else {
				c = (char) (pinyin[0].charAt(0) - 32);
				sortString = String.valueOf(c);
			}
		}

		return sortString;
	}


}
