package unnamed

import androidx.lifecycle.Observer
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.models.RestaurantTipsWithKeywordModelRoot
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Only id and name are copied; the third PoiModel argument is always false.
 */
fun toPoiModel(model: RestaurantTipsWithKeywordModelRoot.RestaurantModel): PoiModel {
    return buildPoiModel(model)
}

private fun buildPoiModel(model: RestaurantTipsWithKeywordModelRoot.RestaurantModel): PoiModel {
    return PoiModel(model.id, model.name, false)
}

/**
 * Adapter class for creating an object that is both a lifecycle Observer and Kotlin's FunctionAdapter.
 *
 * @param function A lambda that takes a single argument of type [Any?].
 */
class ObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    // Implement FunctionAdapter by exposing the wrapped function
    override fun getFunctionDelegate(): Function<Any?> {
        return function
    }

    /**
     * Equality depends only on the wrapped function, so two adapters around the same lambda
     * compare equal, as does any Observer that is also a FunctionAdapter.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    /**
     * Hashes the same delegate equals compares, keeping equal adapters in the same hash bucket.
     */
    override fun hashCode() = functionDelegate.hashCode()

    // Implement Observer by forwarding each change to the wrapped function
    override fun onChanged(data: Any?) {
        function(data)
    }
}
