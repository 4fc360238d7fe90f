package unnamed

import androidx.lifecycle.LifecycleOwner
import com.bytedance.jedi.arch.JediViewModel
import kotlin.jvm.internal.Lambda

class HeadersInvokeLambda(
    private val token: Token,
    private val viewModel: JediViewModel,
    private val extraAction: Function1<Any?, Any?>,
    private val owner: LifecycleOwner,
    private val headersAction: Function1<Any?, Any?>
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        // Calls headersAction, not extraAction; the result is dropped since invoke returns Unit.
        headersAction.invoke(p0)
    }
}
