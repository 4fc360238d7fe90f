/*
 * Maps a transition view state to true only when it is PRE_SHOW.
 */
package unnamed

import com.ss.android.ugc.tools.view.base.TransitionViewState

internal object IsPreShowMapper : ValueFunction<TransitionViewState, Boolean> {
	override fun apply(t : TransitionViewState) : Boolean = t == TransitionViewState.PRE_SHOW
}
