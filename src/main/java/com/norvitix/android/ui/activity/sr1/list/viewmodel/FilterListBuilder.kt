/*
 * Rebuilds a search-key list from the booking fields held by the builder and passes the result to
 * the view model's stateStore. Seat and bookingDate are always written. Period, timeSlot and
 * bookWithPrepaidMenuFirst are written only when they have a value.
 */
package com.norvitix.android.ui.activity.sr1.list.viewmodel

import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import unnamed.clearKeyHierarchy
import unnamed.removeKeyHierarchy
import unnamed.upsertKeyHierarchy

internal class FilterListBuilder(
    private val seat: Int,
    private val bookingDate: String,
    private val period: Int,
    private val timeSlot: String,
    private val prepaidMenuFirst: String?,
    private val viewModel: Sr1FilterBarBaseFragmentViewModel,
) : (List<SearchKeyInfo>) -> Unit {
    override fun invoke(list: List<SearchKeyInfo>) {
        // Works on a copy, so the caller's list is never changed.
        val mutableList = list.toMutableList()
        // timeSlot and period are cleared before the checks below, so an old value does not
        // survive when the new one is zero or blank.
        mutableList.upsertKeyHierarchy("seat", seat.toString(), false, "")
            .upsertKeyHierarchy("bookingDate", bookingDate, false, "")
            .clearKeyHierarchy("timeSlot")
            .clearKeyHierarchy("period")

        // A period of 0 leaves the key cleared.
        if (period > 0) {
            mutableList.upsertKeyHierarchy("period", period.toString(), false, "")
        }

        if (timeSlot.isNotBlank()) {
            mutableList.upsertKeyHierarchy("timeSlot", timeSlot, false, "")
        }

        // A null or empty value removes the key rather than storing it.
        if (!prepaidMenuFirst.isNullOrEmpty()) {
            mutableList.upsertKeyHierarchy(
                "bookWithPrepaidMenuFirst",
                prepaidMenuFirst,
                false,
                ""
            )
        } else {
            mutableList.removeKeyHierarchy("bookWithPrepaidMenuFirst")
        }

        viewModel.stateStore.invoke(mutableList)
    }
}
