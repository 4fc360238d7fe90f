/*
 * Wraps anchor in a transition view inside container. Each transition made by the caller gets a
 * listener that, when hiding ends, removes anchor from container and then calls onHidden. The
 * transition is then wrapped in a ContainerTransition, and the whole is wrapped in a
 * ContainerTransitionView.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.transition.InitiativeTransition
import com.ss.android.ugc.aweme.transition.TransitionListener
import com.ss.android.ugc.tools.view.base.BaseTransitionView
import com.ss.android.ugc.tools.view.base.ITransitionView

/**
 * Wraps [anchor] in a transition view that removes it from [container] once it has been hidden.
 */
fun createTransitionView(
    container: ViewGroup,
    anchor: View,
    createTransition: (View) -> InitiativeTransition,
    onHidden: () -> Unit
): ITransitionView {
    return ContainerTransitionView(container, anchor, BaseTransitionView(
        anchor,
        transitionView = anchor,
        createTransition = { child ->
            createTransition(child).run {
                setTransitionListener(object : TransitionListener.DefaultTransitionListener() {
                    override fun onHideEnd() {
                        // anchor is removed before onHidden runs, so the callback finds it already
                        // detached from container.
                        container.removeView(anchor)
                        onHidden()
                    }
                })
                ContainerTransition(container, anchor, this)
            }
        }
    ))
}
