package unnamed

interface EventReporter {
    /**
     * Implementations receive an event name, an id and its parameters.
     */
    fun report(name: String, id: Int, params: Map<String, Any>)
}
