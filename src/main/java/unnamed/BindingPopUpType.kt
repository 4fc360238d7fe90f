package unnamed

/**
 * The kind of partner-binding pop-up BindCardBottomSheetViewModel shows: the AIA partner has a second
 * pop-up (isPerformanceMode), every other partner only the first.
 */
sealed class BindingPopUpType(val isPerformanceMode: Boolean) {
    class Aia : BindingPopUpType(true)

    class Other : BindingPopUpType(false)
}
