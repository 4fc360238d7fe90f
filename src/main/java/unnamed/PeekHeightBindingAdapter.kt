/*
 * Lets layouts set defaultPeekHeight on a ConstraintLayout, which forwards the value to that
 * view's BottomSheetBehavior; the from call throws when no such behaviour is attached.
 */
package unnamed

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior

object PeekHeightBindingAdapter {

    @JvmStatic
    @BindingAdapter(requireAll = true, value = ["defaultPeekHeight"])
    fun ConstraintLayout.setDefaultPeekHeight(peekHeight: Int) {
        BottomSheetBehavior.from(this)?.let {
            it.peekHeight = peekHeight
        }
    }

}
