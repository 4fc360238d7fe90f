/*
 * Gives each popup message kind an int code, 1 for Message and 2 for Url, read back through
 * getValue.
 */
package com.norvitix.android.ui.enums;

public enum MembershipPointPopupMessageTypeEnum {
    Message(1),
    Url(2);

    private int type;

    MembershipPointPopupMessageTypeEnum(int type) {
        this.type = type;
    }

    public int getValue() {
        return type;
    }
}
