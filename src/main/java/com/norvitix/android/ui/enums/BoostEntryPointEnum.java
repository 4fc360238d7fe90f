/*
 * Names the entry points a boost can be started from; no codes are attached, so only the name and
 * ordinal identify each constant.
 */
package com.norvitix.android.ui.enums;

public enum BoostEntryPointEnum {
    None,
    MyORAllPhoto,
    MyORFoodPhoto,
    MyORMenuPhoto,
    MyOREnvPhoto,
    MyOROtherPhoto,
    MyORPoiPhoto,
    MyORPublishReview,
    MyORPendingReview,
    MyORDraftReview,
    MyORPhotoListOfSinglePoi,

    PoiSR1,
    PoiBuffetSR1,
    PoiHotPotSR1,
    PoiSR1Sponsor,

    HomePoiSuggestionAI,

    Newsfeed,
    PoiSR2,
    PoiQuickSearch,
    MyBookmark,

}
