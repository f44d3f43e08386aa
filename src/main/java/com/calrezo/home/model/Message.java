package com.calrezo.home.model;

import java.util.Date;

/**
 * One chat message: who wrote it and when, and its text, or a voice clip, or (with neither) a
 * picture.
 */
public class Message {

    private String id;
    private User user;
    private String text;
    private Date createdAt;
    private Voice voice;

    public Message(String id, User user, String text) {
        this.id = id;
        this.user = user;
        this.text = text;
        this.createdAt = new Date();
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setVoice(Voice voice) {
        this.voice = voice;
    }

    /** A recorded clip: where it is and how many seconds it lasts. */
    public static class Voice {

        private String url;
        private int duration;

        public Voice(String url, int duration) {
            this.url = url;
            this.duration = duration;
        }
    }
}
