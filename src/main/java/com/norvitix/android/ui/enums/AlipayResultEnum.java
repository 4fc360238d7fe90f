/*
 * Pairs each payment result with its string status code; getCode returns that string typed as a
 * CharSequence.
 */
package com.norvitix.android.ui.enums;

public enum AlipayResultEnum {
    OK("9000"), CANCELBYUSER("6001"), ALIPAYBACKENDOVERTIME("8000"), ALIPAYTRANSACTIONERROR("6004"), CONNECTIONERROR("6002");

    String code;

    AlipayResultEnum(String code){
        this.code = code;
    }

    public CharSequence getCode() {
        return code;
    }
}
