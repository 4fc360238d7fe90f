package unnamed

import androidx.lifecycle.LifecycleOwner
import com.bytedance.jedi.arch.JediViewModel
import kotlin.jvm.internal.Lambda

class AuthRequestLambda(
    private val token: Token,
    private val viewModel: JediViewModel,
    private val headersAction: Function1<Any?, Any?>,
    private val owner: LifecycleOwner,
    private val authAction: Function1<Any?, Any?>
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        // Forwards the argument to authAction alone and drops its result, as invoke returns Unit.
        authAction.invoke(p0)
    }
}
