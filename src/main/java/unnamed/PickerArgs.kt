package unnamed

/**
 * Argument keys of the base picker fragment.
 */
object PickerArgs {

    /**
     * Senders and readers must use these constants, since the keys are plain strings.
     */
    const val ARG_PRE_PICK_ITEMS = "arg_pre_pick_items"
    const val ARG_MEDIA_ITEMS = "arg_media_items"
    private const val TAG = "cutui." + "BasePickerFragment"
}
