package com.norvitix.android.ui.enums;

/**
 * Service type of a dine-in page; DineInFragment starts from Default.
 */
public enum ServiceTypeEnum {
    Default
}
