/*
 * Declares how an adapter reports which items it owns, plus a parcelable holder for a list of
 * saved states.
 */
package unnamed

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

interface ConcatenatableAdapter {
    fun ownsItem(item: Any): Boolean

    @Parcelize
    data class ConcatenateState(
        val states: List<Parcelable>
    ) : Parcelable
}
