/*
 * Groups a chosen date and time, adult and child counts, currency, totals and the selected
 * PartnerBookingMenuModel entries. Partner, r and menus are var, so they can be reassigned after
 * construction.
 */
package com.norvitix.android.network.models

import java.util.ArrayList

data class PartnerBookingMenuSelectedResultModel(
    val date: String? = null,
    val time: String? = null,
    val adult: Int = 0,
    val child: Int = 0,
    var partner: String? = null,
    var r: String? = null,
    val ccy: String? = null,
    val paynow: Int? = null,
    val totalprice: Double = 0.0,
    val totalpricehk: Double = 0.0,
    var menus: ArrayList<PartnerBookingMenuModel> = ArrayList()
)
