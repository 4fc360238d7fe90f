package unnamed

import androidx.lifecycle.LifecycleOwner
import com.bytedance.jedi.arch.JediViewModel
import kotlin.jvm.internal.Lambda

class HeadersLambda(
    private val token: Token,
    private val viewModel: JediViewModel,
    private val authAction: Function1<Any?, Any?>,
    private val owner: LifecycleOwner,
    private val headersAction: Function1<Any?, Any?>
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        // Only headersAction runs; its return value is dropped and any exception propagates.
        headersAction.invoke(p0)
    }
}
