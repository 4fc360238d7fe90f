// Stand-in for the video SDK toolkit's missing ONLY_DEBUG_ERROR_CONSUMER: the error handler its Rx streams
// subscribe with; it logs the error instead of crashing.
package com.ss.android.ugc.tools.utils

import android.util.Log
import io.reactivex.functions.Consumer

@JvmField
val ONLY_DEBUG_ERROR_CONSUMER: Consumer<Throwable> = Consumer { Log.e("Cukaie", "stream error", it) }
