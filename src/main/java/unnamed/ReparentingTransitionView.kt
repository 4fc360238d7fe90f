/*
 * Forwards every ITransitionView call to a delegate. Only showQuietly and hideQuietly also move
 * target into or out of root.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.tools.view.base.ITransitionView
import com.ss.android.ugc.tools.view.base.TransitionViewState

class ReparentingTransitionView(
    private val root: ViewGroup,
    private val target: View,
    private val delegate: ITransitionView,
) : ITransitionView {
    override val showing: Boolean
        get() = delegate.showing

    override fun show() {
        delegate.show()
    }

    override fun showQuietly() {
        (target.parent as? ViewGroup)?.removeView(target)
        root.addView(target)
        delegate.showQuietly()
    }

    override fun hide() {
        delegate.hide()
    }

    override fun hideQuietly() {
        // Has no effect if target is not currently a child of root.
        root.removeView(target)
        delegate.hideQuietly()
    }

    override fun observeShowHide() = delegate.observeShowHide()

    override fun observeVisibleState(): EventStream<TransitionViewState> {
        return delegate.observeVisibleState()
    }
}
