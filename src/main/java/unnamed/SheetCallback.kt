package unnamed

/**
 * Implemented by a bottom sheet that its opener calls back after the sheet's positive action
 * (BindCardBottomSheet: show the second binding pop-up when the partner needs one).
 */
interface SheetCallback {
    fun onSheetCallback()
}
