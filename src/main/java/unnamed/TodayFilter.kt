/*
 * Receives an integer mode; SMALL, MEDIUM, LARGE equal one, two, three.
 */
package unnamed

interface TodayFilter {
    fun setMode(mode:Int)
    companion object {
       const val SMALL=1
       const val MEDIUM=2
       const val LARGE=3
    }
}
