package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Stand-in for the video editor SDK's missing EditViewModelFactory (outside code, not served by any
 * registry): the activity's view models, made with the activity when they take one (a fragment's
 * are its activity's).
 */
object EditViewModelFactory {
    fun viewModelProvider(activity: FragmentActivity) = ViewModelProvider(activity, object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T = try {
            modelClass.getConstructor(FragmentActivity::class.java).newInstance(activity)
        } catch (e: NoSuchMethodException) {
            modelClass.getDeclaredConstructor().newInstance()
        }
    })

    fun viewModelProvider(fragment: Fragment) = viewModelProvider(fragment.requireActivity())
}
