/*
 * Holds the picker's request codes, built on a private base of 1000.
 */
package unnamed

object PickerConstants {
    private const val CODE_BASE = 1000

    /**
     * Evaluates to 1001.
     */
    const val CODE_NEXT = CODE_BASE + 1

    /**
     * Evaluates to 1002.
     */
    const val CODE_LAST = CODE_BASE + 2

    private const val CAMERA_TAG = "CAMERA_FRAGMENT"
    private const val PICKER_TAG = "cutui.DefaultPicker"
}
