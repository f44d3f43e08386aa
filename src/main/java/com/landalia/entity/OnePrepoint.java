package com.landalia.entity;

import java.io.Serializable;

/** A preset position of a camera, shown by the picture taken there. */
public class OnePrepoint implements Serializable {
    public String imagePath;
}
