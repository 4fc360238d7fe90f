package com.norvitix.android.ui.activity.profile.myBooking.bookingAlert

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Logs a named event to Firebase Analytics (BookingShortReviewFragment's seat-count appeal, submit
 * and rating events). A null context logs nothing.
 */
object AnalyticsHelper {

    fun logEvent(context: Context?, name: String) {
        context ?: return
        FirebaseAnalytics.getInstance(context).logEvent(name, null)
    }
}
