/*
 * Pairs each invitation state with a numeric state code and a string resource for display, and
 * turns a raw code back into its state.
 */
package com.calrezo.baselibrary.mode;

import com.calrezo.baselibrary.R;

public enum InvitationState {
    invitation_state_wait_accept(0, R.string.home_invitation_state_wait_accept),
    invitation_state_accepted(1, R.string.home_invitation_state_accepted),
    invitation_state_refused(2, R.string.deny),
    invitation_state_invalid(3, R.string.home_invitation_state_invalid),
    invitation_state_canceled(4, R.string.home_invitation_state_canceled);

    private int resStrId;

    private int state;

    private InvitationState(int state, int resStringId) {
        this.state = state;
        resStrId = resStringId;
    }

    /**
     * Maps a raw code to its state; any code outside 0 to 4, such as -1 or 7, matches no case and
     * keeps the invitation_state_invalid default.
     */
    public static InvitationState getInvitationStateByState(int state) {
        InvitationState result = invitation_state_invalid;
        switch (state) {
            case 0:
                result = invitation_state_wait_accept;
                break;
            case 1:
                result = invitation_state_accepted;
                break;
            case 2:
                result = invitation_state_refused;
                break;
            case 3:
                result = invitation_state_invalid;
                break;
            case 4:
                result = invitation_state_canceled;
                break;
        }
        return result;
    }

    /**
     * Returns the resource id to pass to a string lookup, not the text itself.
     */
    public int getResStrId() {
        return resStrId;
    }

    public int getState() {
        return state;
    }
}
