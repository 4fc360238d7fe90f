package unnamed

interface Resettable {
    /**
     * This is not a fun interface, so Kotlin lambdas cannot be converted to it.
     */
    fun reset()
}
