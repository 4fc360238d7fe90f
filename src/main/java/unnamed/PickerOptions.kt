package unnamed

/**
 * Picker options: whether items are selectable and whether they are cancelable.
 */
sealed class PickerOptions private constructor(
    val selectable: Boolean = false,
    val cancelable: Boolean = false
) {

    /**
     * Neither selectable nor cancelable.
     */
    object Neither : PickerOptions(selectable = false, cancelable = false)

    /**
     * Both selectable and cancelable.
     */
    object Both : PickerOptions(selectable = true, cancelable = true)

    /**
     * Selectable but not cancelable.
     */
    object Selectable : PickerOptions(selectable = true, cancelable = false)

}
