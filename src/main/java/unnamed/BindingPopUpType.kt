package unnamed

import com.norvitix.android.R

/**
 * The kind of partner-binding pop-up BindCardBottomSheetViewModel shows: the AIA partner has a second
 * pop-up (isPerformanceMode), every other partner only the first.
 */
sealed class BindingPopUpType(val isPerformanceMode: Boolean, val buttonStyle: ButtonStyle) {
    // AIA's confirm button in its red (red_aia, as the checkout's AIA discount rows), the others in the brand colour
    class Aia : BindingPopUpType(true, ButtonStyle(R.color.red_aia, R.drawable.common_close, R.color.white))

    class Other : BindingPopUpType(false, ButtonStyle(R.color.br, R.drawable.common_close, R.color.white))

    /** The pop-up's confirm button (background tint and text colour: colour resources) and close icon (drawable). */
    class ButtonStyle(val backgroundTint: Int?, val icon: Int?, val textColor: Int?)
}
