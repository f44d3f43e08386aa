package com.calrezo.hwnbiot.modle;

/**
 * A user of the NB-IoT cloud as HmHttpManage.onChangeInfo sends it: the id and the profile fields
 * that may be changed.
 */
public class HmUserInfo {
    private int userId;
    private String nickName;
    private int age;
    private int sex;
    private String country;
    private String provice;
    private String city;
    private String avatar;

    public int getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public int getAge() {
        return age;
    }

    public int getSex() {
        return sex;
    }

    public String getCountry() {
        return country;
    }

    public String getProvice() {
        return provice;
    }

    public String getCity() {
        return city;
    }

    public String getAvatar() {
        return avatar;
    }
}
