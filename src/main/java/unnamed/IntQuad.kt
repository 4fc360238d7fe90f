/*
 * Holds four mutable Int values, each starting at 0. Each value has its own getter and setter, and
 * the setters store values with no checks and no other logic.
 */
package unnamed

class IntQuad {
    private var first = 0


    private var second = 0


    private var third = 0


    private var fourth = 0

    fun getSecond(): Int {
        return second
    }

    fun setSecond(second: Int) {
        this.second = second
    }

    fun setThird(third: Int) {
        this.third = third
    }

    fun getThird(): Int {
        return third
    }

    fun getFirst(): Int {
        return first
    }

    fun setFirst(first: Int) {
        this.first = first
    }

    fun setFourth(fourth: Int) {
        this.fourth = fourth
    }

    fun getFourth(): Int {
        return fourth
    }
}
