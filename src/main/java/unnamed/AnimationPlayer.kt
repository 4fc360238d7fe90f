/*
 * Contract for anything that can start an animation when asked.
 */
package unnamed

interface AnimationPlayer {
    fun playAnimation()
}
