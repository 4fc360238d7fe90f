/*
 * Predicate that accepts transition view states PRE_SHOW or HIDDEN and rejects every other state.
 */
package unnamed

import com.ss.android.ugc.tools.view.base.TransitionViewState

internal object PreShowOrHiddenFilter : ValuePredicate<TransitionViewState> {
	override fun test(t : TransitionViewState) : Boolean =
		t == TransitionViewState.PRE_SHOW || t == TransitionViewState.HIDDEN
}
