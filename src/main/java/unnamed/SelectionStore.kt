/*
 * Parcelable collection of SelectionItems with access to both ends, membership tests and a builder
 * callback.
 */
package unnamed

import android.os.Parcelable

/**
 * Parcelable store of [SelectionItem]s.
 */
internal interface SelectionStore : Parcelable {

    /**
     * Each item call returns the Callback for chaining; backingStore yields the resulting store.
     */
    interface Callback {

        fun item(span: SelectionItem): Callback

        fun backingStore(): SelectionStore
    }

    fun first(): SelectionItem

    fun last(): SelectionItem

    operator fun contains(item: SelectionItem): Boolean

    fun withItem(item: SelectionItem): SelectionStore

    fun pop(): SelectionItem
}
