package com.landalia.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Strips every character outside printable ASCII while the user types.
 */
public class SearchWather implements TextWatcher {
	private EditText editText;
	public SearchWather(EditText editText){
		this.editText=editText;
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String str = editText.getText().toString();
		String result=stringFilter(str);
		// Only rewrites when filtering changed something. The setText call fires this callback
		// again, but the second pass finds nothing to strip, so it stops there.
		if(!str.equals(result)){
			editText.setText(result);
			editText.setSelection(result.length());//设置光标在最后
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		
	}
	/**
	 * 过滤非法字符
	 * @param str
	 * @return
	 * @throws PatternSyntaxException
	 */
	public static String stringFilter(String str) throws PatternSyntaxException {
		// Keeps 0x20 to 0x7F only; tabs, newlines and non-ASCII are removed. Leading spaces are
		// then also dropped.
		String regEx = "[^\\x20-\\x7f]";
		// 匹配非法字符
		Matcher m = Pattern.compile(regEx).matcher(str);
		return m.replaceAll("").replaceFirst("^ +", "");
	}
}
