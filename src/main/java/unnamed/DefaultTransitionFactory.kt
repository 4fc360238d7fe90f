/*
 * Factory function that wraps the given decor view in a new DefaultTransition on each call.
 */
package unnamed

import android.view.View
import com.ss.android.ugc.aweme.transition.InitiativeTransition

/**
 * 默认转场
 */
internal object DefaultTransitionFactory : (View) -> InitiativeTransition {

    override fun invoke(decoView: View): InitiativeTransition {
        return DefaultTransition(decoView)
    }
}
