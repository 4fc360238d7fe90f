package unnamed

/**
 * What a sticker's edit panel (BaseEditPanel) reports: its duration row or its text-edit row was tapped.
 */
interface StickerEditCallback {
    fun onSetDuration()

    fun onEditText()
}
