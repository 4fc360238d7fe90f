/*
 * Routes in-process notifications through LocalBroadcastManager, using each NotificationType's
 * name as the intent action. addObserver registers a receiver and records it in eventHandlers, so
 * removeObserver by type can unregister everything recorded for that type. postNotification
 * broadcasts to whatever is registered for the action.
 */
package com.norvitix.mpsdk.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import java.util.ArrayList
import java.util.HashMap

object NotificationCenterUtil {

    // Receivers registered per notification name, so they can be removed by notification
    private val eventHandlers = HashMap<String, ArrayList<BroadcastReceiver>>()

    fun addObserver(
        context: Context,
        notification: NotificationType,
        responseHandler: BroadcastReceiver
    ) {
        LocalBroadcastManager.getInstance(context)
            .registerReceiver(responseHandler, IntentFilter(notification.name))
        // Adding the same receiver twice for one type stores it twice in the list.
        eventHandlers.getOrPut(notification.name) { ArrayList() }.add(responseHandler)
    }


    fun removeObserver(context: Context, notification: NotificationType) {
        // Each receiver is unregistered entirely. A receiver also listening for other types
        // therefore stops receiving those too and is dropped from their lists.
        eventHandlers.remove(notification.name)?.forEach { broadcastReceiver ->
            this.removeObserver(
                context,
                broadcastReceiver
            )
        }
    }

    fun removeObserver(context: Context, responseHandler: BroadcastReceiver) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(responseHandler)
        eventHandlers.values.forEach { it.remove(responseHandler) }
    }

    /**
     * params are copied into the intent's extras, and delivery reaches only receivers registered
     * in this process.
     */
    fun postNotification(context: Context, notification: NotificationType, params: Bundle?) {
        val intent = Intent(notification.name)
        if (params != null) {
            intent.putExtras(params)
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)

    }
}
