/*
 * Callback contract with a single back-press method and a constant pos of 0.
 */
package com.norvitix.android.ui.activity.mms;

public interface MmsShopBackPressListener {
    void onBackFromWebPressed();

    static final int pos = 0;
}
