/*
 * Order channels, each mapped by Gson's SerializedName to a numeric string such as "1" and
 * carrying the same number as an int value.
 */
package com.norvitix.android.network.models;

import com.google.gson.annotations.SerializedName;

public enum OrderChannelEnum {
    @SerializedName("1")
    DiningOrderChannelTakeaway(1),
    @SerializedName("2")
    DiningOrderChannelFoodcourtDinein(2),
    @SerializedName("3")
    DiningOrderChannelFoodcourtTakeaway(3),
    @SerializedName("4")
    DiningOrderChannelQuickService(4),
    @SerializedName("5")
    DiningOrderChannelQuickServiceWithTableNo(5),
    @SerializedName("6")
    DiningOrderChannelFullService(6),
    @SerializedName("7")
    DiningOrderChannelDelivery(7),
    @SerializedName("8")
    DiningOrderChannelPaeryFood(8);

    /**
     * Holds the number given in the constructor, which is always one more than the constant's
     * ordinal: DiningOrderChannelDelivery has ordinal 6 but value 7.
     */
    private int value;

    OrderChannelEnum(int value) {
        this.value = value;
    }

    public int value(){
        return value;
    }
}
