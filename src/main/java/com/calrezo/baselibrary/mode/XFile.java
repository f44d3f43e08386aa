/*
 * Mutable description of a file: a type string, a file name and a public_read flag, each set and
 * read through plain accessors.
 */
package com.calrezo.baselibrary.mode;

public class XFile {

    private String type;
    private String file_name;
    /**
     * False until setPublic_read is called.
     */
    private boolean public_read;

    public String getFile_name() {
        return file_name;
    }

    public String getType() {
        return type;
    }

    public boolean isPublic_read() {
        return public_read;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public void setPublic_read(boolean public_read) {
        this.public_read = public_read;
    }

    public void setType(String type) {
        this.type = type;
    }

}
