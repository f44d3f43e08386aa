package com.landalia.global;

import android.os.Environment;

import java.io.File;

/** Where the camera screens keep their files. */
public class AppConfig {

    public static class Relese {
        private static final String ROOT = Environment.getExternalStorageDirectory().getPath() + File.separator + "calrezo";
        /** Screenshots of the cameras. */
        public static final String SCREENSHORT = ROOT + File.separator + "screenshot";
        /** Videos recorded from the cameras. */
        public static final String LOCALVIDEO_PATH = ROOT + File.separator + "videorecord";
    }
}
