package unnamed

/**
 * Holds the currently set [ActiveComponent], if any.
 */
object ActiveComponentHolder {
    /**
     * Null until something is assigned, and assigning null clears it.
     */
    var current: ActiveComponent? = null
}
