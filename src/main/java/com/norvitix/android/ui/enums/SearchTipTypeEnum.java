/*
 * Search tip kinds carry no code; only name(), ordinal() and identity tell them apart.
 */
package com.norvitix.android.ui.enums;

public enum SearchTipTypeEnum {
    Default,City,DistrictGroup,District,Lankmark,Cuisine,Amenity,Dish,Theme,Poi,Offer, Article,Topical, ChainPoi,What,Where;
}
