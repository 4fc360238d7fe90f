package unnamed

/**
 * Interface defining a string transformation.
 */
internal interface StringTransformer {
    /**
     * Transforms an input string.
     *
     * @param input The source text
     * @return The transformed text
     */
    fun transform(input: String): String
}
