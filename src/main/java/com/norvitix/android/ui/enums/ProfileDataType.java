/*
 * Gives each profile data view a code from 0 to 10 equal to its ordinal, and converts a code back
 * with valueOf(int).
 */
package com.norvitix.android.ui.enums;

public enum ProfileDataType {
    None(0), MyORAllPhoto(1),MyORFoodPhoto(2),MyORMenuPhoto(3),MyOREnvPhoto(4),MyOROtherPhoto(5),MyORPoiPhoto(6), MyORPublishReview(7), MyORPendingReview(8), MyORDraftReview(9), MyOrPhotoListOfSinglePoi(10);

    private int value;

    private ProfileDataType(int value) {
        this.value = value;
    }

    /**
     * Overloads the built-in valueOf(String) with an int lookup through a switch; the case numbers
     * repeat the constructor codes, so changing a code means changing its case too.
     */
    public static ProfileDataType valueOf(int value) {
        switch (value) {
            case 0:
                return None;
            case 1:
                return MyORAllPhoto;
            case 2:
                return MyORFoodPhoto;
            case 3:
                return MyORMenuPhoto;
            case 4:
                return MyOREnvPhoto;
            case 5:
                return MyOROtherPhoto;
            case 6:
                return MyORPoiPhoto;
            case 7:
                return MyORPublishReview;
            case 8:
                return MyORPendingReview;
            case 9:
                return MyORDraftReview;
            case 10:
                return MyOrPhotoListOfSinglePoi;
        }
        // Any code outside 0 to 10, such as -1 or 11, falls through to None, the same result as 0.
        return None;
    }

    public int value() {
        return value;
    }
}
