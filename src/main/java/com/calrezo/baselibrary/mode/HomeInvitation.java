package com.calrezo.baselibrary.mode;

import java.util.Date;

/**
 * An invitation to join a home: who invited whom (user ids, and the invitee's account), when it
 * was made and until when it holds, and its state (see InvitationState).
 */
public class HomeInvitation {

    private String id;
    private String home_id;
    private String home_name;
    private int inviter;
    private int invitee;
    private String invitee_account;
    private Date create_time;
    private Date end_time;
    private int status;

    public String getId() {
        return id;
    }

    public String getHome_id() {
        return home_id;
    }

    public String getHome_name() {
        return home_name;
    }

    public int getInviter() {
        return inviter;
    }

    public int getInvitee() {
        return invitee;
    }

    public String getInvitee_account() {
        return invitee_account;
    }

    public Date getCreate_time() {
        return create_time;
    }

    public void setCreate_time(Date create_time) {
        this.create_time = create_time;
    }

    public Date getEnd_time() {
        return end_time;
    }

    public void setEnd_time(Date end_time) {
        this.end_time = end_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
