/*
 * Carries an action name plus from and to strings that default to empty.
 */
package unnamed

data class ActionMsg(
    val name: String,
    val from: String = "",
    val to: String = "",
)
