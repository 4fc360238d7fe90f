/*
 * Adapts authAction to Mapper: apply casts its input to Payload, calls authAction, and returns
 * that result under an unchecked cast to R.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import com.bytedance.jedi.arch.JediViewModel

class AuthContextMapper<T, R>(
    private val viewModel: JediViewModel,
    private val authAction: Function1<Any?, Any?>,
    private val owner: LifecycleOwner,
    private val layoutAction: Function1<Any?, Any?>
) : Mapper<T, R> {
    override fun apply(t: T): R {
        return authAction.invoke(t as Payload) as R
    }
}
