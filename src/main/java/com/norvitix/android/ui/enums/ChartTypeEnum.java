/*
 * Maps chart kinds to the int codes 0, 3, 4 and 6, read through value().
 */
package com.norvitix.android.ui.enums;

public enum ChartTypeEnum {
    bestRatingPoi(0),
    mostPopularPoi(3),
    bestDessert(4),
    mostBookmarked(6);

    ChartTypeEnum(int value){
        this.value = value;
    }

    private int value;

    public int value(){
        return this.value;
    }
}
