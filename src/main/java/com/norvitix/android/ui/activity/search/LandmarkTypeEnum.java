/*
 * Maps the integer landmark type codes 1 to 6 to named constants and back. Every constant keeps
 * its code, which value() returns.
 */
package com.norvitix.android.ui.activity.search;

public enum LandmarkTypeEnum {

    /**
     * Default
     */
    Default(0),
    /**
     * Landmark
     */
    LandmarkTypeLandmark(1),
    /**
     * Mall
     */
    LandmarkTypeMall(2),
    /**
     * Station
     */
    LandmarkTypeStation(3),
    /**
     * District
     */
    LandmarkTypeDistrict(4),
    /**
     * Hotel
     */
    LandmarkTypeHotel(5),
    /**
     * Food
     */
    LandmarkTypeFood(6);

    private int value;

    private LandmarkTypeEnum(int value) {
        this.value = value;
    }

    /**
     * Overloads the inherited valueOf(String) by taking a code. Any code outside 1 to 6, including
     * 0 and negatives, returns Default instead of throwing.
     */
    public static LandmarkTypeEnum valueOf(int value) {
        switch (value) {
            case 1:
                return LandmarkTypeLandmark;
            case 2:
                return LandmarkTypeMall;
            case 3:
                return LandmarkTypeStation;
            case 4:
                return LandmarkTypeDistrict;
            case 5:
                return LandmarkTypeHotel;
            case 6:
                return LandmarkTypeFood;
            default:
                return Default;
        }
    }

    /**
     * Returns the constructor code; for example, LandmarkTypeMall gives 2.
     */
    public int value() {
        return this.value;
    }
}
