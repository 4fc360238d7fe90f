package unnamed

import androidx.lifecycle.LifecycleOwner
import com.bytedance.jedi.arch.JediViewModel
import kotlin.jvm.internal.Lambda

class SetupLambda(
    private val token: Token,
    private val viewModel: JediViewModel,
    private val extraAction: Function1<Any?, Any?>,
    private val owner: LifecycleOwner,
    private val authAction: Function1<Any?, Any?>
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        // Forwards to authAction only; whatever it returns is dropped, as invoke returns Unit.
        authAction.invoke(p0)
    }
}
