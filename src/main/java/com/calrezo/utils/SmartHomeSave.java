package com.calrezo.utils;

import android.content.Context;
import android.os.Environment;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.utils.FileUtil;

import java.io.File;

/**
 * Where the app keeps its own files.
 */
public class SmartHomeSave {

    /** The directory for photos taken or cropped in the app, made when missing. */
    public static String getSmarthomePhotoPath() {
        Context context = BaseApplication.getMyApplication();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        FileUtil.makeDir(dir.getPath());
        return dir.getPath();
    }
}
