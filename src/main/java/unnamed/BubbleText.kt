/*
 * Extends Bubble<T> with two parameterless callbacks, onShow and onHide.
 */
package unnamed

interface BubbleText<T> : Bubble<T> {

    fun onShow()

    fun onHide()

}
