/*
 * Stores an inclusive start and end for ValueRange, returns them from the getters and hands
 * contains and isEmpty to the interface defaults.
 */
package unnamed

class IntValueRange(start: Int, endInclusive: Int) : ValueRange<Int> {
    private val endInclusive:Int = endInclusive
    private val start:Int = start

    override fun getStart():Int {
        return this.start
    }

    override fun contains(value:Int):Boolean {
        return super.contains(value)
    }

    override fun isEmpty(): Boolean {
        return super.isEmpty()
    }

    override fun getEndInclusive():Int {
        return this.endInclusive
    }
}
