/*
 * Turns analytics collection on or off by passing the flag to Firebase Analytics for this context.
 */
package unnamed

import android.content.Context

import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseEventStream() : EventStream() {

    override  fun setCollectionEnabled(context: Context, enable: Boolean) = FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(enable)
}
