/*
 * Declares a two-method callback for a primary action and a secondary action.
 */
package unnamed

internal interface ActionCallback {

    fun onSecondaryAction()

    fun onPrimaryAction()
}
