/*
 * Holds one SMS Retriever broadcast receiver and its filter for the retrieved-SMS action for the
 * whole process. initialize starts the Play services SMS Retriever with the application instance
 * and creates the receiver and filter. registerReceiver and unregisterReceiver then attach that
 * receiver to an activity or detach it, logging any exception instead of throwing. initialize has
 * to run before registerReceiver so that the receiver and filter are set.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.IntentFilter
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.utils.smsretriever.AppSMSBroadcastReceiver
import com.belritec.util.Log

object SmsRetrieverHelper {

    private var receiver: AppSMSBroadcastReceiver? = null
    private var intentFilter: IntentFilter? = null
    const val MAX_RETRIES = 8

    fun getIntentFilter(): IntentFilter? {
        return intentFilter
    }

    fun setIntentFilter(intentFilter: IntentFilter?) {
        this.intentFilter = intentFilter
    }

    fun getReceiver(): AppSMSBroadcastReceiver? {
        return receiver
    }

    fun setReceiver(receiver: AppSMSBroadcastReceiver?) {
        this.receiver = receiver
    }

    fun initialize() {
        intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        receiver = AppSMSBroadcastReceiver()
        // resolves the application instance
        val context: NorviTixApplication = NorviTixApplication.getInstance(
            arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()
        ) as NorviTixApplication
        // initFilterAndReceiver then replaces the receiver and filter made just above with new
        // instances, so a receiver fetched through getReceiver before this call is not the one
        // registered later.
        startSmsRetriever(context)
        initFilterAndReceiver()
    }

    private fun initFilterAndReceiver() {
        intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        AppSMSBroadcastReceiver().also {
            receiver = it
        }
    }

    private fun startSmsRetriever(context: Context) {
        SmsRetriever.getClient(context).also {
            it.startSmsRetriever()
        }
    }

    fun registerReceiver(activity: Activity) {
        try {
            // Only senders holding SmsRetriever.SEND_PERMISSION can deliver to this receiver, and
            // the null handler sends delivery to the main thread.
            activity.registerReceiver(receiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
        } catch (e: Exception) {
            Log.e("error", e)
        }
    }

    fun unregisterReceiver(activity: Activity) {
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException,
            // which is logged here.
            activity.unregisterReceiver(receiver)
        } catch (e: Exception) {
            Log.e("error", e)
        }
    }
}
