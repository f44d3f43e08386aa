/*
 * User profile record that LitePal can persist, since it extends DataSupport, and that Gson can
 * map through @Expose on every field. Most accessors are plain field reads and writes. getAvatar
 * is the exception: when the avatar field is empty, it falls back to an image path kept in Hawk
 * storage. That path is chosen by the integer stored under "source" in Hawk, not by this object's
 * own source field.
 */
package com.calrezo.baselibrary.mode;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.orhanobut.hawk.Hawk;

import org.litepal.crud.DataSupport;

public class UserInfo extends DataSupport {

    @Expose
    private String account;
    @Expose
    private String active_date;
    @Expose
    private String address;
    /**
     * Numeric fields such as age, gender, id and status start at 0, so an unset value cannot be
     * told apart from a real 0.
     */
    @Expose
    private int age;
    @Expose
    private String authorize_code;
    @Expose
    private String avatar;
    @Expose
    private String city;
    @Expose
    private String corp_id;
    @Expose
    private String country;
    @Expose
    private String create_date;
    @Expose
    private String email;
    @Expose
    private int gender;
    @Expose
    private int id;
    /**
     * Spelled is_vaild; both isIs_vaild and is_vaild return this same field, and setIs_vaild is
     * its only setter.
     */
    @Expose
    private boolean is_vaild;
    @Expose
    private String nickname;
    @Expose
    private boolean passwd_inited;
    @Expose
    private String phone;
    @Expose
    private String province;
    @Expose
    private String qq_open_id;
    @Expose
    private int region_id;
    @Expose
    private int source;
    @Expose
    private int status;
    @Expose
    private String wb_open_id;
    @Expose
    private String wx_open_id;

    public String getAccount() {
        return account;
    }

    public String getActive_date() {
        return active_date;
    }

    public String getAddress() {
        return address;
    }

    public int getAge() {
        return age;
    }

    public String getAuthorize_code() {
        return authorize_code;
    }

    /**
     * Fills the field lazily: a fallback string found in Hawk is written into avatar, so later
     * calls return it without reading Hawk again, even if Hawk changes. If the fallback is the
     * empty default, the next call looks again.
     */
    public String getAvatar() {
        if (TextUtils.isEmpty(avatar)) {
            // Fall back to the third-party login avatar stored for the login source
            switch (Hawk.get("source", -1)) {
                case 4:
                    avatar = Hawk.get("wx_user_img", "");
                    break;
                case 5:
                    avatar = Hawk.get("qq_user_img", "");
                    break;
                case 6:
                    avatar = Hawk.get("wb_user_img", "");
                    break;
            }
        }
        return avatar;
    }

    public String getCity() {
        return city;
    }

    public String getCorp_id() {
        return corp_id;
    }

    public String getCountry() {
        return country;
    }

    public String getCreate_date() {
        return create_date;
    }

    public String getEmail() {
        return email;
    }

    public int getGender() {
        return gender;
    }

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getQq_open_id() {
        return qq_open_id;
    }

    public int getRegion_id() {
        return region_id;
    }

    /**
     * Returns this object's field; getAvatar does not consult it and reads the Hawk value instead,
     * so the two can disagree.
     */
    public int getSource() {
        return source;
    }

    public int getStatus() {
        return status;
    }

    public String getWb_open_id() {
        return wb_open_id;
    }

    public String getWx_open_id() {
        return wx_open_id;
    }

    public boolean isIs_vaild() {
        return is_vaild;
    }

    public boolean isPasswd_inited() {
        return passwd_inited;
    }

    public boolean is_vaild() {
        return is_vaild;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setActive_date(String active_date) {
        this.active_date = active_date;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAuthorize_code(String authorize_code) {
        this.authorize_code = authorize_code;
    }

    /**
     * Overwrites any fallback cached by getAvatar; setting null or "" makes the next getAvatar
     * consult Hawk again.
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCorp_id(String corp_id) {
        this.corp_id = corp_id;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_vaild(boolean is_vaild) {
        this.is_vaild = is_vaild;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPasswd_inited(boolean passwd_inited) {
        this.passwd_inited = passwd_inited;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setQq_open_id(String qq_open_id) {
        this.qq_open_id = qq_open_id;
    }

    public void setRegion_id(int region_id) {
        this.region_id = region_id;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setWb_open_id(String wb_open_id) {
        this.wb_open_id = wb_open_id;
    }

    public void setWx_open_id(String wx_open_id) {
        this.wx_open_id = wx_open_id;
    }

}
