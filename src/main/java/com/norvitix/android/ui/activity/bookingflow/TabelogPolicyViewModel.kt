/*
 * Builds the list of policy sections shown during booking. bindPolicyItems replaces the policies
 * LiveData with a new adapter and adds a leading spacer. It then adds one titled TncAdapter
 * section for each policy text that is not null, and notifies the adapter.
 */
package com.norvitix.android.ui.activity.bookingflow

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.norvitix.android.R
import unnamed.MultiTypeAdapter
import unnamed.TncAdapter
import unnamed.SpaceItem
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem

class TabelogPolicyViewModel(application: Application) : AndroidViewModel(application) {
    var policies: MutableLiveData<MultiTypeAdapter> = MutableLiveData()

    companion object {
        const val MAX_ITEMS = 8
    }

    /**
     * Sections follow a fixed order: terms, service charge, cancellation, then the second terms
     * title. A null argument skips its section, but an empty string still adds one. For example,
     * if only servChg and cancTitle are given, the list holds a spacer, a service charge section
     * and a cancellation section.
     */
    fun bindPolicyItems(tcnTitle: String?, servChg: String?, cancTitle: String?, oRTcnTitle: String?, activity: Activity) {
        // Each call assigns a fresh adapter, so calling again drops the earlier items instead of
        // adding duplicates.
        policies.value = MultiTypeAdapter()
        policies.value?.addItem(SpaceItem(10, true) as NorviTixRecyclerViewItem<*>)
        tcnTitle?.let { title ->
            policies.value?.addItem(TncAdapter(activity.getString(R.string.booking_policy_poi_tnc_title), title, activity) as NorviTixRecyclerViewItem<*>)
        }
        servChg?.let { text ->
            policies.value?.addItem(TncAdapter(activity.getString(R.string.booking_policy_service_charge), text, activity) as NorviTixRecyclerViewItem<*>)
        }
        cancTitle?.let { text ->
            policies.value?.addItem(TncAdapter(activity.getString(R.string.booking_policy_cancellation), text, activity) as NorviTixRecyclerViewItem<*>)
        }
        oRTcnTitle?.let { title ->
            policies.value?.addItem(TncAdapter(activity.getString(R.string.booking_policy_or_tnc_title), title, activity) as NorviTixRecyclerViewItem<*>)
        }
        // Observers receive the adapter at the assignment above, while it is still empty, so this
        // notify is what makes the added items appear.
        policies.value?.notifyDataSetChanged()
    }
}
