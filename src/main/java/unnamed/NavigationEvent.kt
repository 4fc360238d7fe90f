package unnamed

import android.app.Activity
import android.os.Bundle
import kotlin.reflect.KClass

/**
 * A screen a view model asks its fragment to open: the activity, its extras, and the request code
 * the fragment starts it for a result with.
 */
class NavigationEvent(
    val requestCode: Int,
    val targetActivity: KClass<out Activity>,
    private val bundle: Bundle?
) {
    fun getBundle(): Bundle? = bundle
}
