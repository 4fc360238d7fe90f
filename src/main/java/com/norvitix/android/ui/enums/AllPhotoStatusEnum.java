/*
 * Gives each photo status a fixed int code, read via value(); the codes jump from 6 to 10, and
 * Unknown holds 9999.
 */
package com.norvitix.android.ui.enums;

public enum AllPhotoStatusEnum {
    InActive(0),
    Pending(1),
    Preview(2),
    PendingApprove(3),
    Reject(4),
    Delete(5),
    ApprovedAsFile(6),
    Active(10),
    Unknown(9999);

    private int value;

    private AllPhotoStatusEnum(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
