/*
 * Maps the metadata status codes 0, 10 and 15 to named constants and back.
 */
package com.norvitix.android.ui.activity.search;

public enum MetadataStatusEnum {

    /**
     * Inactive
     */
    MetadataStatusInactive(0),
    /**
     * Active
     */
    MetadataStatusActive(10),
    /**
     * Shortlisted
     */
    MetadataStatusShortlisted(15);

    private int value;

    private MetadataStatusEnum(int value) {
        this.value = value;
    }

    /**
     * Any code other than 10 or 15 yields MetadataStatusInactive. For example, 5 maps to Inactive,
     * so value() after valueOf(5) returns 0, not 5.
     */
    public static MetadataStatusEnum valueOf(int value) {
        switch (value) {
            case 0:
                return MetadataStatusInactive;
            case 10:
                return MetadataStatusActive;
            case 15:
                return MetadataStatusShortlisted;
            default:
                return MetadataStatusInactive;
        }
    }

    public int value() {
        return this.value;
    }
}
