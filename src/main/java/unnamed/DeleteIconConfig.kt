/*
 * Holds a delete-icon drawable resource, 0 by default, and an enable flag.
 */
package unnamed

data class DeleteIconConfig internal constructor(var deleteIconDrawableRes: Int = 0, val enable: Boolean = true) {

}
