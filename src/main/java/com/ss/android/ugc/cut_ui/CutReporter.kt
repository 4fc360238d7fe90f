/*
 * Implements ICutReporter on top of a Binder so that a reporter can travel inside an Intent.
 * writeToIntent wraps this binder in an IBinderWrapper extra, and readFromIntent reads that extra
 * back and casts its binder to CutReporter.
 */
package com.ss.android.ugc.cut_ui

import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.os.Parcelable
import com.ss.android.ugc.cut_reportor_interface.ICutReporter

abstract class CutReporter : Binder(), ICutReporter {
    companion object {
        fun readFromIntent(intent: Intent, extraKey: String): CutReporter? {
            val wrapper =
                intent.getParcelableExtra<IBinderWrapper>(extraKey)
            // Returns null when the extra is missing or when its binder is not a CutReporter.
            return wrapper?.iBinder as? CutReporter
        }
    }
    fun writeToIntent(intent: Intent, extraKey: String): Intent {
        intent.putExtra(extraKey, IBinderWrapper(this as IBinder) as Parcelable)
        return intent
    }
}
