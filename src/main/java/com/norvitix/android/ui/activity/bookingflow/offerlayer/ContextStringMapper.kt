package com.norvitix.android.ui.activity.bookingflow.offerlayer

import android.app.Application
import unnamed.DisplayUtils

internal inline fun contextStringMapper(application: Application): (String) -> String {
    // Each call resolves against the application context rather than any Activity context.
    return { DisplayUtils.stripMarkup(application.applicationContext, it) }
}
