package unnamed

import androidx.lifecycle.LifecycleOwner
import com.bytedance.jedi.arch.JediViewModel
import kotlin.jvm.internal.Lambda

class UnsignedShortLambda(
    private val viewModel: JediViewModel,
    private val owner: LifecycleOwner,
    private val flag: Boolean,
    private val otherFlag: Boolean,
    private val extraAction: Function1<Any?, Any?>
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        // extraAction gets the argument unchanged; its return value is thrown away here.
        extraAction.invoke(p0)
    }
}
