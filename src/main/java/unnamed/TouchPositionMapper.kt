package unnamed

import androidx.lifecycle.LifecycleOwner
import com.bytedance.jedi.arch.JediViewModel

class TouchPositionMapper<T, R>(
    private val viewModel: JediViewModel,
    private val extraAction: Function1<Any?, Any?>,
    private val owner: LifecycleOwner,
    private val authAction: Function1<Any?, Any?>
) : Mapper<T, R> {
    override fun apply(t: T): R {
        // Applies extraAction, not authAction; non-Payload input throws and the R cast is
        // unchecked.
        return extraAction.invoke(t as Payload) as R
    }
}
