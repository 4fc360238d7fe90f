package unnamed

import androidx.lifecycle.LifecycleOwner
import com.bytedance.jedi.arch.JediViewModel

class AuthRequestTransformer<T, R>(
    private val viewModel: JediViewModel,
    private val authAction: Function1<Any?, Any?>,
    private val owner: LifecycleOwner,
    private val percentAction: Function1<Any?, Any?>
) : Mapper<T, R> {
    override fun apply(t: T): R {
        // Throws on a null or non-Payload input; a wrong R surfaces at the caller.
        return authAction.invoke(t as Payload) as R
    }
}
