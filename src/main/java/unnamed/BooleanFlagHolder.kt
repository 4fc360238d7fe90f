/*
 * Stores one boolean as the integer 1 or 0 in an AtomicIntCell, so reads, writes and
 * compare-and-set all go through that cell.
 */
package unnamed

internal class BooleanFlagHolder(defaultValue: Boolean) {
    private val flags = AtomicIntCell(asInt(defaultValue))
    val isSet: Boolean
        get() = AtomicIntCells.get(flags) != 0

    fun setValue(value: Boolean) {
        AtomicIntCells.set(flags, asInt(value))
    }

    /**
     * Converts both booleans to 1 or 0 and returns the cell's compareAndSet result; the flag
     * changes only when it currently equals expected.
     */
    fun matches(
        expected: Boolean,
        new: Boolean
    ): Boolean {
        return flags.compareAndSet(
            asInt(expected),
            asInt(new)
        )
    }

    private fun asInt(value: Boolean): Int {
        return if (value) 1 else 0
    }
}
