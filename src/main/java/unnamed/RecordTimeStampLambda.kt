package unnamed

import androidx.lifecycle.LifecycleOwner
import com.bytedance.jedi.arch.JediViewModel
import kotlin.jvm.internal.Lambda

class RecordTimeStampLambda(
    private val viewModel: JediViewModel,
    private val owner: LifecycleOwner,
    private val flag: Boolean,
    private val otherFlag: Boolean,
    private val authAction: Function1<Any?, Any?>
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        // The argument goes to authAction unchanged; its result is discarded and exceptions
        // propagate.
        authAction.invoke(p0)
    }
}
