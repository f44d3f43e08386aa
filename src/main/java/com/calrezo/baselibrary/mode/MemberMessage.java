/*
 * Models a message between members as a LitePal DataSupport entity whose fields map to table
 * columns. It holds content, the from and to ids, a creation date, notify type, read flag, type
 * and user_id, with plain getters and setters.
 */
package com.calrezo.baselibrary.mode;

import java.util.Date;

import org.litepal.crud.DataSupport;

public class MemberMessage extends DataSupport {
    private String content;
    private Date create_date;
    private int from;
    private int to;
    private int notify_type;
    private boolean is_read;
    private int type;
    private int user_id;

    public MemberMessage() {

    }

    /**
     * Fills every stored field at once. The argument order is content, to, then create_date, which
     * differs from the field order, so callers must pass from after notify_type.
     */
    public MemberMessage(String content, int to, String title,
                         Date create_date, int notify_type, int from, boolean is_read,
                         int type, int user_id) {
        this.content = content;
        this.to = to;
        this.create_date = create_date;
        this.notify_type = notify_type;
        this.from = from;
        this.is_read = is_read;
        this.type = type;
        this.user_id = user_id;
    }

    public String getContent() {
        return content;
    }


    public Date getCreate_date() {
        return create_date;
    }

    public int getFrom() {
        return from;
    }

    public int getNotify_type() {
        return notify_type;
    }


    public int getTo() {
        return to;
    }

    public int getType() {
        return type;
    }

    public int getUser_id() {
        return user_id;
    }

    /**
     * Boolean getter that adds the is prefix to is_read, giving the doubled name isIs_read.
     */
    public boolean isIs_read() {
        return is_read;
    }

    public void setContent(String content) {
        this.content = content;
    }


    public void setCreate_date(Date create_date) {
        this.create_date = create_date;
    }

    public void setFrom(int from) {
        this.from = from;
    }


    public void setIs_read(boolean is_read) {
        this.is_read = is_read;
    }

    public void setNotify_type(int notify_type) {
        this.notify_type = notify_type;
    }

    public void setTo(int to) {
        this.to = to;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

}
