package unnamed

import androidx.lifecycle.LifecycleOwner
import com.bytedance.jedi.arch.JediViewModel
import kotlin.jvm.internal.Lambda

class PercentDownloadLambda(
    private val token: Token,
    private val viewModel: JediViewModel,
    private val authAction: Function1<Any?, Any?>,
    private val owner: LifecycleOwner,
    private val percentAction: Function1<Any?, Any?>
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        // Only percentAction runs on each call; its result is discarded because invoke returns
        // Unit.
        percentAction.invoke(p0)
    }
}
