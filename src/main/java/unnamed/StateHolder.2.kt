package unnamed

/**
 * Holds a state of an enum type.
 */
interface StateHolder<STATE : Enum<STATE>> {
    /**
     * Current state.
     */
    var state: STATE
}
