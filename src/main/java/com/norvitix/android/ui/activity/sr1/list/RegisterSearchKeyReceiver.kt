/*
 * Registers the fragment's receiver with the local broadcast manager of the application context,
 * so it receives in-process broadcasts carrying the search-key update action.
 */
package com.norvitix.android.ui.activity.sr1.list

import android.content.Context
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.griver.base.common.env.GriverEnv

private fun registerSearchKeyReceiver(fragment: Sr1FilterBarBaseFragment) {
    LocalBroadcastManager.getInstance(GriverEnv.getApplicationContext() as Context)
        .registerReceiver(
            fragment.broadcastReceiver,
            IntentFilter("UPDATE_SEARCH_KEY_ACTION")
        )
}
