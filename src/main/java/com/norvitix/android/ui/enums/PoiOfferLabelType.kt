/*
 * Codes eleven offer label kinds as 1 to 11 and finds the constant for a given code.
 */
package com.norvitix.android.ui.enums

enum class PoiOfferLabelType(val type: Int) {
    BookingOfferPercent(1),
    BookingOfferTMPoints(2),
    BookingOfferAmount(3),
    BookingOfferAsiaMilesPoints(4),
    BookingOfferSpecial(5),
    BookNow(6),
    CashVoucher(7),
    ExtraOfferPercent(8),
    ExtraOfferAmount(9),
    ScanToPay(10),
    RiceDollar(11);

    companion object {
        @JvmStatic
        fun toFilterBizServiceType(type: Int): PoiOfferLabelType? {
            for (it in values()) {
                if (it.type == type) {
                    return it
                }
            }
            return null
        }
    }

}
