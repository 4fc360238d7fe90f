/*
 * Contract for a pluggable handler: initialize it, check that it is enabled and applies to a
 * context, then show it.
 */
package unnamed

import android.content.Context
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment

interface ExceptionConverter {
    fun initialize()
    fun canHandle(context: Context): Boolean
    fun show(context: Context, extraData: String?, baseFragment: NorviTixSuperFragment?)
    fun isEnabled(): Boolean
}
