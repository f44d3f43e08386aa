/*
 * Mutable holder of a user id, a nickname spelled nikeName and a lock type, all kept as strings
 * that stay null until set; no validation or conversion happens here.
 */
package com.calrezo.baselibrary.mode;

public class UserList {

    private String lockType;
    private String nikeName;
    private String userId;

    public String getLockType() {
        return lockType;
    }

    public String getNikeName() {
        return nikeName;
    }

    public String getUserId() {
        return userId;
    }

    public void setLockType(String lockType) {
        this.lockType = lockType;
    }

    public void setNikeName(String nikeName) {
        this.nikeName = nikeName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
