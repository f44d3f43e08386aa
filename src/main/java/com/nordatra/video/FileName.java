/*
 * Builds file paths on external storage. createFolder makes a named folder and a dated subfolder
 * beneath it, then returns the path of the given file inside. The date comes from the first ten
 * characters of the timestamp from generateFileName. getDataFileName returns a path in the app's
 * own external files directory.
 */
package com.nordatra.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileName {
	/**
	 * 在SD卡上按日期创建文件夹，并返回文件路径
	 */
	public static String createFolder(String folderName, String fileName) {
		File folder = new File(getSDPath() + "/" + folderName);
		if (!folder.exists()) {
			// mkdir makes a single level, so the outer folder is created before the dated one; the
			// result is not checked.
			folder.mkdir();
		}

		String mFileName = generateFileName();
		// A name shaped yyyy-MM-dd-HH-mm-ss gives its yyyy-MM-dd part here.
		String folder1 = mFileName.substring(0, 10);
		Log.d("EseeNetOpenGlActivity", "folder1:" + folder1);
		folder = new File(getSDPath() + "/" + folderName + "/" + folder1);
		if (!folder.exists()) {
			folder.mkdir();
		}

		// Only the path is returned; the file itself is not created.
		return getSDPath() + "/" + folderName + "/" + folder1 + "/" + fileName;
	}

	/**
	 * 
	 * 功    能: 获得SD卡路径
	 */

	public static String getSDPath() {
		return Environment.getExternalStorageDirectory().toString();
	}

	@SuppressLint("SimpleDateFormat")
	public static String generateFileName() {
		Date date = new Date();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
		return format.format(date);
	}

	/**
	 * 
	 * 功    能: 获取程序文件目录下的文件路径
	 */
	public static String getDataFileName(Context context, String fileName) {
		String DataFileName = context.getApplicationContext()
				.getExternalFilesDir(null).getPath() + "/";
		return DataFileName + fileName;
	}
}
