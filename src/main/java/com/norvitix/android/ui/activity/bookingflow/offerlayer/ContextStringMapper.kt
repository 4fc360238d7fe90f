/*
 * Builds a string mapper that passes each input, with the application context, to
 * CountFormatter.stripMarkup and returns its result.
 */
package com.norvitix.android.ui.activity.bookingflow.offerlayer

import android.app.Application
import unnamed.CountFormatter

internal inline fun contextStringMapper(application: Application): (String) -> String {
    return { CountFormatter.stripMarkup(application.applicationContext, it) }
}
