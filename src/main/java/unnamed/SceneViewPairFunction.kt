/*
 * Builds a pair of the view for the current scene and the worker's focus flag. When isFocusFrom is
 * true, it then clears that flag.
 */
package unnamed

import android.view.View

internal class SceneViewPairFunction(
	private val viewProvider : (TransitionScene?) -> View,
	private val worker : ConstrainedExecutorServiceWorker,
) : (Boolean, TransitionScene?) -> Pair<View, Boolean> {
	override fun invoke(first : Boolean, second : TransitionScene?) : Pair<View, Boolean> =
		this@SceneViewPairFunction.pairOf(first, second)
	/**
	 * The flag is read before it is cleared, so the pair carries the earlier value; for example, a
	 * flag that was true returns true and is then reset to false.
	 */
	private fun pairOf(isFocusFrom : Boolean, curScene : TransitionScene?) = Pair(
		first = this@SceneViewPairFunction.viewProvider(curScene),
		second = ConstrainedExecutorServiceWorker.getFocusFlag(this@SceneViewPairFunction.worker)
	).also {
		if (isFocusFrom) ConstrainedExecutorServiceWorker.setFocusFlag(this@SceneViewPairFunction.worker, false)
	}
}
