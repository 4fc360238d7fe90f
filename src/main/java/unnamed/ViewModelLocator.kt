/*
 * Resolves view-model instances through ComponentResolver from a context, activity, fragment or
 * view. Each Class-taking method is @JvmStatic for Java callers and has a reified inline overload
 * that supplies T::class.java.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment

object ViewModelLocator {
    @JvmStatic
    fun <T : Any> getViewModel(context: Context, vmClass: Class<T>): T {
        // Passes the application derived from applicationContext, not the given context, so an
        // activity context still resolves against the application.
        return ComponentResolver.resolve(ContextUtils.getApplication(context.applicationContext), vmClass)
    }

    inline fun <reified T : Any> getViewModel(context: Context): T {
        return getViewModel(context, T::class.java)
    }

    @JvmStatic
    fun <T : Any> getViewModelFromActivity(activity: Activity, vmClass: Class<T>): T {
        return ComponentResolver.resolve(activity, vmClass)
    }

    inline fun <reified T : Any> getViewModelFromActivity(activity: Activity): T {
        return getViewModelFromActivity(activity, T::class.java)
    }

    @JvmStatic
    fun <T : Any> getViewModel(fragment: Fragment, vmClass: Class<T>): T {
        return ComponentResolver.resolve(fragment, vmClass)
    }

    inline fun <reified T : Any> getViewModel(fragment: Fragment): T {
        return getViewModel(fragment, T::class.java)
    }

    @JvmStatic
    fun <T : Any> getViewModelFromView(view: View, vmClass: Class<T>): T {
        return ComponentResolver.resolve(view, vmClass)
    }

    inline fun <reified T : Any> getViewModelFromView(view: View): T {
        return getViewModelFromView(view, T::class.java)
    }
}
