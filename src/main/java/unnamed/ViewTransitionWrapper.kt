/*
 * Wraps another InitiativeTransition and moves the target view under the given root before
 * starting it. End and listener calls pass straight through to the wrapped transition.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.transition.ITransition
import com.ss.android.ugc.aweme.transition.InitiativeTransition
import com.ss.android.ugc.aweme.transition.TransitionListener

class ViewTransitionWrapper(
    private val root: ViewGroup,
    private val target: View,
    private val delegate: InitiativeTransition
) : TransitionListener.DefaultTransitionListener(), InitiativeTransition {

    override fun startTransition(v: ITransition?) {
        // The view is detached first because Android's addView throws when a child already has a
        // parent.
        val oldParent = target.parent
        if (oldParent is ViewGroup) {
            oldParent.removeView(target)
        }
        root.addView(target)
        // The delegate starts only after the target is attached to the root.
        delegate.startTransition(v)
    }

    override fun endTransition(v: ITransition?) {
        delegate.endTransition(v)
    }

    override fun setTransitionListener(v: TransitionListener) {
        delegate.setTransitionListener(v)
    }
}
