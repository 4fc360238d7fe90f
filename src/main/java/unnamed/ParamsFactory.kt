/*
 * Factory functions for Params: single-name and map-backed instances, a builder-lambda helper, and
 * concatenation that returns the non-empty side as is instead of copying it.
 */
package unnamed

fun paramsBuilder(size: Int = 8): ParamsBuilder = ParamsBuilderImpl(size)

fun emptyParams(): Params = Params.empty()

fun paramsOf(name: String, value: String): Params = SingleParams(name, listOf(value))

fun paramsOf(name: String, values: List<String>): Params = SingleParams(name, values)

fun paramsOf(map: Map<String, List<String>>): Params = MapParams(map)

/**
 * When names repeat, toMap keeps the values from the last pair with that name.
 */
fun paramsOf(vararg pairs: Pair<String, List<String>>): Params = MapParams(pairs.asList().toMap())

fun buildParams(builder: ParamsBuilder.() -> Unit): Params {
    val instance = paramsBuilder()
    instance.builder()
    return instance.build()
}

/** Joins two parameter sets; both must treat names with the same case sensitivity. */
fun concatParams(newLeft: Params, thisLeft: Params): Params {
    if (newLeft.isCaseInsensitive() != thisLeft.isCaseInsensitive()) {
        throw IllegalArgumentException(
            "Cannot concatenate Parameters with case-sensitive and case-insensitive names"
        )
    }
    // An empty side returns the other object itself. Two non-empty sets are merged through a
    // builder, appending newLeft before thisLeft.
    return when {
        newLeft.isEmpty() -> thisLeft
        thisLeft.isEmpty() -> newLeft
        else -> {
            val builder = paramsBuilder()
            builder.appendAll(newLeft)
            builder.appendAll(thisLeft)
            builder.build()
        }
    }
}
