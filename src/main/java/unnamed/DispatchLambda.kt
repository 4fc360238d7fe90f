package unnamed

import androidx.lifecycle.LifecycleOwner
import com.bytedance.jedi.arch.JediViewModel
import kotlin.jvm.internal.Lambda

class DispatchLambda(
    private val token: Token,
    private val viewModel: JediViewModel,
    private val extraAction: Function1<Any?, Any?>,
    private val owner: LifecycleOwner,
    private val headersAction: Function1<Any?, Any?>
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        // Only headersAction is called with the argument; its result is discarded.
        headersAction.invoke(p0)
    }
}
