package com.calrezo.home.chatkit.commons.models;

import java.util.List;

/**
 * A conversation as a dialog list shows it: its id, name and picture, who takes part, the last
 * message and how many are unread.
 */
public interface IDialog<MESSAGE> {

    String getId();

    String getDialogPhoto();

    String getDialogName();

    List<?> getUsers();

    MESSAGE getLastMessage();

    void setLastMessage(MESSAGE message);

    int getUnreadCount();
}
