/*
 * Pairs each invitation mode with a fixed integer code, 1 or 2, returned by getValue.
 */
package com.calrezo.baselibrary.mode;

public enum InvitationMode {
    invitation_mode_id(1),
    invitation_mode_ver_code(2);
    private int value;

    private InvitationMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
