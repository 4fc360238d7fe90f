/*
 * Maps each action group to the tag label string that getGaTagName returns. Most labels are the
 * spaced-out group name followed by Related, but not all of them follow that pattern.
 */
package com.norvitix.android.ui.enums;

public enum GAActionGroupEnum {
    ExploreRelated("Explore Related"),
    SearchRelated("Search Related"),
    TableMapRelated("TableMap Related"),
    DeliveryRelated("Delivery Related"),
    SR2related("SR2 related"),
    SR2source("SR2 source"),
    SearchTipsRelated("Search Tips Related"),
    PromotionRelated("Promotion Related"),
    CouponRelated("Coupon Related"),
    AsiaMilesRelated("AsiaMiles Related"),
    BEARelated("BEA Related"),
    SpecialListingRelated("Special Listing Related"),
    /**
     * IndexMagazine's label is a dotted key rather than a spaced phrase like the others.
     */
    IndexMagazine("or.index.magazine"),
    UserRelated("User Related"),
    JobRelated("Job Related"),
    MYORrelated("MY OR related"),
    VoucherRelated("Voucher Related"),
    Home("Home"),
    NewsFeed("Newsfeed Related"),
    Takeaway("Takeaway Related"),
    SelfOrder("Self Order Related"),
    Mms("MMS Related"),
    Others("Others"),
    /**
     * Delivery carries the same label as DeliveryRelated, so both share one tag and a label cannot
     * be mapped back to a single constant.
     */
    Delivery("Delivery Related"),
    OrPay("OR Pay Related"),
    Member("Membership Related"),
    Voting("Voting Related");

    GAActionGroupEnum(String gaTagName){
        this.gaTagName = gaTagName;
    }

    private String gaTagName;

    public String getGaTagName(){
        return gaTagName;
    }
}
