package unnamed

import androidx.lifecycle.LifecycleOwner
import com.bytedance.jedi.arch.JediViewModel

class ModelMapper<T, R>(
    private val viewModel: JediViewModel,
    private val headersAction: Function1<Any?, Any?>,
    private val owner: LifecycleOwner,
    private val percentAction: Function1<Any?, Any?>
) : Mapper<T, R> {
    override fun apply(t: T): R {
        // Applies headersAction; a null or non-Payload input throws before it is called.
        return headersAction.invoke(t as Payload) as R
    }
}
