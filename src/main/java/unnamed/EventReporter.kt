package unnamed

interface EventReporter {
    /**
     * Implementations receive an event name, an id and its parameters.
     */
    fun report(name: String, id: Int, params: Map<String, Any>)

    companion object {
        /** The host's reporter of editor events; none is set in the app, so events go nowhere. */
        @Volatile
        var reporter: EventReporter? = null

        /** Reports an event that has no id (0). */
        fun onEvent(name: String, params: Map<String, Any>) {
            reporter?.report(name, 0, params)
        }
    }
}
