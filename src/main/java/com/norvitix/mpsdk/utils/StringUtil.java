/*
 * Null and whitespace-only strings count as empty, so "  " is empty and " a" is not.
 */
package com.norvitix.mpsdk.utils;

public class StringUtil {
    public static boolean isStringEmpty(String string) {
        boolean isEmpty = true;
        if (string != null && string.trim().length() > 0) {
            isEmpty = false;
        }
        return isEmpty;
    }
}
