/*
 * Holds a chat participant's id, name, avatar reference and online flag, set once by the
 * constructor, with no setters.
 */
package com.calrezo.home.model;

/**
 * Someone taking part in a chat dialog.
 */
public class User {

    private String id;
    private String name;
    private String avatar;
    private boolean online;

    public User(String id, String name, String avatar, boolean online) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
        this.online = online;
    }
}
