package com.cydara.entity;

/** Whether the camera cloud is the released one or a debug host set by the user. */
public enum HttpMode {
    RELEASE, DEBUG
}
