package unnamed

import androidx.lifecycle.LifecycleOwner
import com.bytedance.jedi.arch.JediViewModel
import kotlin.jvm.internal.Lambda

class LayoutRequestLambda(
    private val viewModel: JediViewModel,
    private val owner: LifecycleOwner,
    private val flag: Boolean,
    private val otherFlag: Boolean,
    private val layoutAction: Function1<Any?, Any?>
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        // layoutAction receives the argument unchanged; its result is dropped since invoke returns
        // Unit.
        layoutAction.invoke(p0)
    }
}
