package com.calrezo.baselibrary.utils;

import java.io.File;

public class FileUtil {

    /** Makes the directory and its parents; true when it exists afterwards. */
    public static boolean makeDir(String dirPath) {
        File file = new File(dirPath);
        return file.isDirectory() || file.mkdirs();
    }
}
