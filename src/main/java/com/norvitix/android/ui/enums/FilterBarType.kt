package com.norvitix.android.ui.enums

import com.google.gson.annotations.SerializedName

enum class FilterBarType(val type: Int) {
    /**
     * SerializedName makes Gson read and write the numeric code, not the constant name.
     */
    @SerializedName("3") Nearby(3),
    @SerializedName("25") Bookmarked(25),
    @SerializedName("42") Delivery(42),
    @SerializedName("60") Offer(60),
    @SerializedName("62") Job(62),
    @SerializedName("72") BOOKWITHPREPAIDMENU(72);

    companion object {
        @JvmStatic
        fun toFilterBizServiceType(type: Int): FilterBarType? {
            for (it in values()) {
                if (it.type == type) {
                    return it
                }
            }
            return null
        }
    }

}
