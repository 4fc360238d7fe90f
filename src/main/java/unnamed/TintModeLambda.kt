package unnamed

import androidx.lifecycle.LifecycleOwner
import com.bytedance.jedi.arch.JediViewModel
import kotlin.jvm.internal.Lambda

class TintModeLambda(
    private val viewModel: JediViewModel,
    private val owner: LifecycleOwner,
    private val flag: Boolean,
    private val otherFlag: Boolean,
    private val headersAction: Function1<Any?, Any?>
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        // Passes the argument straight to headersAction; exceptions propagate and the result is
        // dropped.
        headersAction.invoke(p0)
    }
}
