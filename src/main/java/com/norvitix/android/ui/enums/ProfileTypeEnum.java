/*
 * Lists the three profile kinds a value can be: Myself, Others and Guest.
 */
package com.norvitix.android.ui.enums;

public enum ProfileTypeEnum {
    Myself,
    Others,
    Guest
}
