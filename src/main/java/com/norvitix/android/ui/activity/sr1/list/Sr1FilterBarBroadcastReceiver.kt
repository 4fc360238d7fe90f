/*
 * Handles a search broadcast by storing its search keys in the fragment's activity view model and
 * asking the fragment to apply them. It acts only when the intent's tab type matches the
 * fragment's filter type and the fragment has not yet marked the result handled.
 */
package com.norvitix.android.ui.activity.sr1.list

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.belritec.util.Log

/** 
 * BroadcastReceiver to handle search interactions.
 */
class Sr1FilterBarBroadcastReceiver(private val fragment: Sr1FilterBarBaseFragment) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // A missing extra defaults to 4, so a fragment whose filterType is 4 also accepts intents
        // that carry no tab type.
        val tabType = intent.getIntExtra("SR1_TAB_TYPE", 4)
        if (tabType != fragment.filterType) {
            return
        }
        if (fragment.searchResultHandled) {
            return
        }
        // The flag is set before the keys are read, so it stays true even if the key list turns
        // out to be null.
        fragment.searchResultHandled = true
        if (fragment is Sr1ListFragment) {
            fragment.setActionName(GAActionNameEnum.SEARCHADV)
        }
        val searchKey = intent.getParcelableArrayListExtra<SearchKeyInfo>("searchKey")
        if (searchKey != null) {
            Log.d("Sr1Base", "update search key list: $searchKey ${fragment.filterType}")
            fragment.activityViewModel?.setSearchKeys(searchKey)
            fragment.applySearchKeys()
        }
    }
}
