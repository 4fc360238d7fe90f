/*
 * Runnable that passes its fragment and counter, two fixed numbers and the current time truncated
 * to Int to the fragment class's static dispatch.
 */
package unnamed

import com.norvitix.android.ui.activity.emenu.timePicker.S2OTimePickerBottomSheetFragment
import kotlin.jvm.internal.Ref

class TimeRunnable(@JvmField val fragment: S2OTimePickerBottomSheetFragment,
        @JvmField val counter: Ref.IntRef) : Runnable {

    override fun run() {
        S2OTimePickerBottomSheetFragment.dispatch(arrayOf<Any>(this.fragment, this.counter), -209644564, 209644564, System.currentTimeMillis().toInt())
    }

}
