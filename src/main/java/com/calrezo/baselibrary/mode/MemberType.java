/*
 * Pairs each member role with a type code from 1 to 4 and a string resource, and maps a raw code
 * back to its role.
 */
package com.calrezo.baselibrary.mode;

import com.calrezo.baselibrary.R;

public enum MemberType {
    supperAdmin(1, R.string.home_manage_supper_admin),
    admin(2, R.string.home_manage_admin),
    member(3, R.string.home_manage_member),
    visitor(4, R.string.home_manage_visitor);
    private int resStringId;

    private int type;

    private MemberType(int type, int resStringId) {
        this.type = type;
        this.resStringId = resStringId;
    }

    /**
     * Codes 1 to 3 pick their role; 4, and any other value such as 0 or 9, falls to default and
     * returns visitor.
     */
    public static MemberType getMemberType(int type) {
        MemberType result = visitor;
        switch (type) {
            case 1:
                result = supperAdmin;
                break;
            case 2:
                result = admin;
                break;
            case 3:
                result = member;
                break;
            default:
                break;
        }
        return result;
    }

    public int getResStringId() {
        return resStringId;
    }

    public int getType() {
        return type;
    }
}
