/*
 * Copies multi-value entries between builders. Names and values are encoded with ComponentCodec
 * when read from MultiValues, and decoded with plus read as space when a TagSet is built.
 */
package unnamed

fun MultiValueBuilder.appendAllFrom(source: MultiValues) {
    copyEntries(source)
}

fun MultiValueBuilder.toTagSet(): TagSet {
    val holder = MarkerFactory.create()
    holder.copyAllEntries(this)
    return holder.build()
}

fun tagFor(source: MultiValues): TagHolder {
    val holder = MarkerFactory.create()
    holder.copyEntries(source)
    return holder
}

private fun MultiValueBuilder.copyEntries(builder: MultiValues) {
    builder.names().forEach { key ->
        val values = builder.getAll(key) ?: emptyList()
        this.appendAll(ComponentCodec.encode(key), values.map { ComponentCodec.encodeValue(it) })
    }
}

private fun MultiValueBuilder.copyAllEntries(other: MultiValueBuilder) {
    other.names().forEach { key ->
        val values = other.getAll(key) ?: emptyList()
        this.appendAll(ComponentCodec.decode(key), values.map { ComponentCodec.decode(it, plusIsSpace = true) })
    }
}
