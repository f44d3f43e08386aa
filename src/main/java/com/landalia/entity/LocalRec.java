package com.landalia.entity;

import java.io.File;
import java.io.Serializable;

/**
 * A local record of a camera: a screenshot or a recorded video, with the day it was taken (from its
 * file name) and when the file was last changed.
 */
public class LocalRec implements Serializable {

    /** The kinds of record; LocalRecUtils.getInfo is asked for one of them. */
    public static class Type {
        public static final int TypeImage = 0;
        public static final int TypeVideo = 1;
    }

    public String localName;
    public String recDate;
    public File file;
    public int type;
    private long lastModify;

    public String getRecDate() {
        return recDate;
    }

    public void setLastModify(long lastModify) {
        this.lastModify = lastModify;
    }

    /** Two records are the same when they stand for the same file. */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LocalRec)) {
            return false;
        }
        LocalRec other = (LocalRec) o;
        return file == null ? other.file == null : file.equals(other.file);
    }

    @Override
    public int hashCode() {
        return file == null ? 0 : file.hashCode();
    }
}
