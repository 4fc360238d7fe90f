/*
 * Top-level factories that build HeaderSpec values from a single name, name/value pairs or a
 * HeaderSpecBuilder block.
 */
package unnamed

fun emptySpec(): HeaderSpec = HeaderSpec.Empty.create()

fun spec(name: String, value: String): HeaderSpec = SingleHeaderSpec(name, listOf(value))

fun spec(name: String, value: List<String>): HeaderSpec = SingleHeaderSpec(name, value)

fun spec(vararg headers: Pair<String, List<String>>): HeaderSpec {
    // toMap keeps the last list when a name repeats.
    val headerMap = headers.toMap()
    return MultiHeaderSpec(headerMap)
}

fun spec(init: HeaderSpecBuilder.() -> Unit): HeaderSpec {
    return HeaderSpec.Empty.let {
        return HeaderSpecBuilder().apply(init).build()
    }
}
