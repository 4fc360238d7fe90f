/*
 * Lists third-party partners, each tied to a fixed integer id, 0 through 7.
 */
package com.norvitix.android.ui.enums;

public enum ThirdPartyParnterEnum {
    NORVITIX(0),
    AsiaMiles(1),
    HSBC(2),
    Alipay(3),
    Ctrip(4),
    Hysan(5),
    HANGSENG(6),
    Lubuds(7);

    /**
     * Ids match declaration order, so each id equals the constant's ordinal().
     */
    private final int id;

    ThirdPartyParnterEnum(int id) {
        this.id = id;
    }

    public final int getId() {
        return this.id;
    }
}
