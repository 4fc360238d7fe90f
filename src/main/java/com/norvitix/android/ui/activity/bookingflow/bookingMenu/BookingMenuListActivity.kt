/*
 * Hosts BookingMenuListFragment and copies the booking details from the launching intent into that
 * fragment's arguments.
 */
package com.norvitix.android.ui.activity.bookingflow.bookingMenu

import android.os.Bundle
import android.os.Parcelable
import com.norvitix.android.R
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity

class BookingMenuListActivity : NorviTixSuperActivity() {


    override fun initView(state: Bundle?) {
        setContentView(R.layout.activity_booking_menu_list)
        // Int extras that are missing become -1, and that value is passed on explicitly.
        // Committing while allowing state loss lets the replace go through even after state has
        // been saved.
        supportFragmentManager.beginTransaction().replace(R.id.container, BookingMenuListFragment.newInstance(
                intent.getParcelableArrayListExtra("EXTRA_BOOKING_MENU_MODEL_LIST"),
                intent.getParcelableExtra<Parcelable>("EXTRA_POI_MODEL") as PoiModel?,
                intent.getStringExtra("bookingDate"),
                intent.getStringExtra("timeSlot"),
                intent.getIntExtra("period", -1),
                intent.getIntExtra("seat", -1),
                intent.getIntExtra("bookingMenuId", -1),
                intent.getIntExtra("TEMP_REGION_ID_KEY", -1),
                intent.getStringExtra("seatZoneId"),
                intent.getIntegerArrayListExtra("specialOccasionIds"),
                intent.getStringExtra("remark")
            )
        ).commitAllowingStateLoss()
    }

    override fun initTitleBar() {
        super.initTitleBar()
        // Sets the title after the base title bar setup, so it replaces any title set there.
        title = getString(R.string.booking_menu_meal_list_title)
    }
}
