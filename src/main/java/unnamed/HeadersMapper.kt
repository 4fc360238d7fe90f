package unnamed

import androidx.lifecycle.LifecycleOwner
import com.bytedance.jedi.arch.JediViewModel

class HeadersMapper<T, R>(
    private val viewModel: JediViewModel,
    private val headersAction: Function1<Any?, Any?>,
    private val owner: LifecycleOwner,
    private val percentAction: Function1<Any?, Any?>
) : Mapper<T, R> {
    override fun apply(t: T): R {
        // A null or non-Payload input throws here; the cast to R is unchecked.
        return headersAction.invoke(t as Payload) as R
    }
}
