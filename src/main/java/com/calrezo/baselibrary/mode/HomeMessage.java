package com.calrezo.baselibrary.mode;

/**
 * A message left on a home's board: its id, the member who wrote it, title, text and when (a UTC
 * date text).
 */
public class HomeMessage {

    private String id;
    private String creator;
    private String title;
    private String content;
    private String create_time;

    public String getId() {
        return id;
    }

    public String getCreator() {
        return creator;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }
}
