/*
 * Private constants: two stored keys, a count threshold and a probability.
 */
package unnamed

private const val SHOWN_KEY = "has_show_carton_dialog"
private const val COUNT_KEY = "carton_dialog_count"
private const val DIALOG_THRESHOLD = 3
private const val DIALOG_CHANCE = 0.2f
