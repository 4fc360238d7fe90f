package unnamed

/**
 * Contravariant, so a predicate over a supertype also accepts its subtypes.
 */
interface ItemPredicate<in DATA> {
    fun test(item: DATA): Boolean

    // Default predicate that rejects every item.
    companion object : ItemPredicate<FilterableItem> {
        override fun test(item: FilterableItem): Boolean = false
    }
}
