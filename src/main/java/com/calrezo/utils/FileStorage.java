package com.calrezo.utils;

import java.io.File;

/**
 * New files for a photo taken with the camera and for a cropped picture, in the photo directory.
 */
public class FileStorage {

    public File createCropFile() {
        return new File(SmartHomeSave.getSmarthomePhotoPath(), "crop_" + System.currentTimeMillis() + ".jpg");
    }

    public File createIconFile() {
        return new File(SmartHomeSave.getSmarthomePhotoPath(), "icon_" + System.currentTimeMillis() + ".jpg");
    }
}
