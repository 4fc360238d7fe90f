/*
 * Codes the two checkout banner channels, the list as 1 and the full-screen banner as 2.
 */
package com.norvitix.android.ui.enums;

public enum CheckoutBannerChannelEnum {
    BannerList(1),
    FullScreenBanner(2);

    CheckoutBannerChannelEnum(int value){
        this.value = value;
    }

    private int value;

    public int value(){
        return this.value;
    }
}
