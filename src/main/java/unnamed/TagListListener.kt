package unnamed

/**
 * Delivers the first tag of a list to [holder], or fails it when the list is empty.
 */
internal class TagListListener(private val holder: ListListener<Tag>?) :
    Callback<List<Tag>> {
    override fun process(value: List<Tag>?, done: Done) {
        apply(value, done)
    }

    override fun accept(value: List<Tag>) {
        apply(value)
    }

    fun apply(it: List<Tag>) {
        when {
            // Only the first tag is used. An empty list fails the holder with Done(1).
            it.isNotEmpty() -> holder?.accept(it[0])
            else -> holder?.process(null, Done(1))
        }
    }

    fun apply(it: List<Tag>?, done: Done) {
        // The incoming Done is passed on unchanged.
        holder?.process(null, done)
    }
}
