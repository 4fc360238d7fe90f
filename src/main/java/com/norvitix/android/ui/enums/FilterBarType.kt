package com.norvitix.android.ui.enums

import com.google.gson.annotations.SerializedName

enum class FilterBarType(val type: Int) {
    /**
     * SerializedName makes Gson read and write the numeric code, not the constant name.
     */
    @SerializedName("3") Nearby(3),
    @SerializedName("25") Bookmarked(25),
    @SerializedName("42") Delivery(42),
    // Types read as table booking, queuing, takeaway, dine-in and NorviTix Pay by Sr1ListFragment's
    // mode switch and NewPoiListViewModel (43 = the booking date/seat/period keys, 73 = "norviTixPay").
    @SerializedName("43") Tm(43),
    @SerializedName("57") Queuing(57),
    @SerializedName("64") Tas(64),
    @SerializedName("65") DineIn(65),
    @SerializedName("60") Offer(60),
    @SerializedName("62") Job(62),
    @SerializedName("72") BOOKWITHPREPAIDMENU(72),
    @SerializedName("73") OrPay(73);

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
