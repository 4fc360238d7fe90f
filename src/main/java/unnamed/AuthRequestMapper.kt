package unnamed

import androidx.lifecycle.LifecycleOwner
import com.bytedance.jedi.arch.JediViewModel

class AuthRequestMapper<T, R>(
    private val viewModel: JediViewModel,
    private val authAction: Function1<Any?, Any?>,
    private val owner: LifecycleOwner,
    private val percentAction: Function1<Any?, Any?>
) : Mapper<T, R> {
    override fun apply(t: T): R {
        // Input must be a non-null Payload; the result cast to R is unchecked.
        return authAction.invoke(t as Payload) as R
    }
}
