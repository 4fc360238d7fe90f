/*
 * Declares four stateless singletons. One ignores a request list and yields null, and one is a
 * Condition matching PRE_SHOW or HIDDEN. Another is a Mapper that is true only for PRE_SHOW, and
 * the last takes no arguments and does nothing.
 */
package unnamed

import com.ss.android.ugc.tools.view.base.TransitionViewState

internal class TransitionStateWatcher {
    /**
     * The Nothing? return type means null is the only value this function can produce.
     */
    private object ReturnNull : (List<Pair<RequestQueue.Request<RequestPayload>, (Boolean) -> Unit>>) -> Nothing? {
        override fun invoke(requests: List<Pair<RequestQueue.Request<RequestPayload>, (Boolean) -> Unit>>): Nothing? {
            return null
        }
    }

    private object IsPreShowOrHidden : Condition<TransitionViewState> {
        override fun test(state: TransitionViewState): Boolean {
            // Unlike IsPreShow below, HIDDEN also passes here.
            return state == TransitionViewState.PRE_SHOW || state == TransitionViewState.HIDDEN
        }
    }

    private object IsPreShow : Mapper<TransitionViewState, Boolean> {
        override fun apply(state: TransitionViewState): Boolean {
            return state == TransitionViewState.PRE_SHOW
        }
    }

    private object DoNothing : () -> Unit {
        override fun invoke() {
        }
    }
}
