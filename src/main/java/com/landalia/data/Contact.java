package com.landalia.data;

import java.io.Serializable;
import java.net.InetAddress;

/**
 * A camera of the account: its id and name, the password the user gave (userPassword) and the form
 * the device takes (contactPassword), its type, where it answers on the local network, its room and
 * firmware state.
 */
public class Contact implements Serializable {
    public int id;
    public String contactName;
    public String contactId;
    public String contactPassword;
    public String userPassword;
    public int contactType;
    public int subType = -1;
    public String activeUser;
    public int messageCount;
    public int onLineState;
    public int defenceState;
    public String roomID;
    public InetAddress ipadressAddress;
    public String cur_version;
    public String up_version;
    public int Update;

    public String getContactName() {
        return contactName;
    }

    public String getPassword() {
        return contactPassword;
    }

    /**
     * The id that reaches the camera: on its own AP network (or the same LAN) that is the last part
     * of its address, else its contact id.
     */
    public String getIpContactId() {
        if (ipadressAddress != null) {
            byte[] bytes = ipadressAddress.getAddress();
            return String.valueOf(bytes[bytes.length - 1] & 0xff);
        }
        return contactId;
    }
}
