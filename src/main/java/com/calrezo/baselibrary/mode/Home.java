package com.calrezo.baselibrary.mode;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * A home as the cloud lists it: its id and name, the user who made it, and its members.
 */
public class Home {

    @Expose
    private String id;
    @Expose
    private String name;
    @Expose
    private int creator;
    @Expose
    private List<UserListBean> user_list;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCreator() {
        return creator;
    }

    public List<UserListBean> getUser_list() {
        return user_list;
    }

    /** A member of the home: the user, the role the home gives them and until when. */
    public static class UserListBean {
        @Expose
        private int user_id;
        @Expose
        private int role;
        @Expose
        private int type;
        @Expose
        private String nickname;
        @Expose
        private String avatar;
        @Expose
        private long expire_time;

        public int getUser_id() {
            return user_id;
        }

        public int getRole() {
            return role;
        }

        public int getType() {
            return type;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public long getExpire_time() {
            return expire_time;
        }
    }
}
