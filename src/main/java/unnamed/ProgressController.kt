/*
 * Declares progress control: set a fractional progress, update start and end states and times, and
 * reset.
 */
package unnamed

interface ProgressController {
    fun setProgress(p: Float)

    fun update(startState: Int, endState: Int, startTime: Float, endTime: String)

    fun reset()
}
