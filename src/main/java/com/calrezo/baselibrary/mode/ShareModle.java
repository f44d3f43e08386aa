/*
 * Carries one share record mapped by Gson, with JSON keys equal to the snake_case field names.
 * Identity rests on invite_code alone: equals and hashCode both read only that field, so records
 * that differ in every other field still count as one entry in sets and map keys.
 */
package com.calrezo.baselibrary.mode;

import com.google.gson.annotations.Expose;

public class ShareModle {

    @Expose
    private int device_id;

    @Expose
    private long expire_date;

    @Expose
    private int from_id;

    @Expose
    private String from_name;

    @Expose
    private String from_user;

    @Expose
    private long gen_date;

    @Expose
    private String id;

    @Expose
    private String invite_code;

    @Expose
    private String share_mode;

    /**
     * Starts as an empty string rather than null, so getState returns "" until setState or parsed
     * JSON replaces it.
     */
    @Expose
    private String state = "";

    @Expose
    private String to_name;

    @Expose
    private String to_user;

    @Expose
    private int user_id;

    @Expose
    private int visible;

    /**
     * Two records match when both invite codes are null or both are equal strings; for example,
     * two shares with invite_code "A" but different ids are equal, while one with "A" and one with
     * null are not.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof ShareModle))
            return false;
        ShareModle shareModle = (ShareModle) o;
        boolean bool = false;
        if (this.invite_code != null)
            bool = this.invite_code.equals(shareModle.invite_code);
        else if (shareModle.invite_code == null)
            bool = true;
        return bool;
    }

    public int getDevice_id() {
        return device_id;
    }

    public long getExpire_date() {
        return expire_date;
    }

    public int getFrom_id() {
        return from_id;
    }

    public String getFrom_name() {
        return from_name;
    }

    public String getFrom_user() {
        return from_user;
    }

    public long getGen_date() {
        return gen_date;
    }

    public String getId() {
        return id;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public String getShare_mode() {
        return share_mode;
    }

    public String getState() {
        return state;
    }

    public String getTo_name() {
        return to_name;
    }

    public String getTo_user() {
        return to_user;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getVisible() {
        return visible;
    }

    /**
     * Mirrors equals by hashing only invite_code and using 0 for null, so equal records always
     * share a hash; changing invite_code after the object is placed in a HashSet or used as a
     * HashMap key leaves it under the old hash, where lookups miss it.
     */
    public int hashCode() {
        int i;
        if (this.invite_code != null)
            i = this.invite_code.hashCode();
        else
            i = 0;
        return i;
    }

    public void setDevice_id(int device_id) {
        this.device_id = device_id;
    }

    public void setExpire_date(long expire_date) {
        this.expire_date = expire_date;
    }

    public void setFrom_id(int from_id) {
        this.from_id = from_id;
    }

    public void setFrom_name(String from_name) {
        this.from_name = from_name;
    }

    public void setFrom_user(String from_user) {
        this.from_user = from_user;
    }

    public void setGen_date(long gen_date) {
        this.gen_date = gen_date;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public void setShare_mode(String share_mode) {
        this.share_mode = share_mode;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTo_name(String to_name) {
        this.to_name = to_name;
    }

    public void setTo_user(String to_user) {
        this.to_user = to_user;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }
}
