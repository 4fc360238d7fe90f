/*
 * Contract for an object receiving each of an Animator's start, end, cancel and repeat events.
 */
package unnamed

import android.animation.Animator

interface AnimatorCallbacks {
    fun onAnimationStart(animation: Animator)
    fun onAnimationEnd(animation: Animator)
    fun onAnimationCancel(animation: Animator)
    fun onAnimationRepeat(animation: Animator)
}
