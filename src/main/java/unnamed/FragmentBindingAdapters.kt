/*
 * Data binding adapter that, once both the fragmentManager and fragment attributes are bound,
 * swaps the fragment into the FragmentContainerView.
 */
package unnamed

import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import com.belritec.util.Log
import kotlin.jvm.JvmStatic

object FragmentBindingAdapters {

    @JvmStatic
    @BindingAdapter(value = ["fragmentManager", "fragment"], requireAll = true)
    fun FragmentContainerView.setFragment(fragmentManager: FragmentManager,
                                          fragment: Fragment) {
        try {
            // The replace targets the view's own id, so the container needs one. Any exception
            // from the transaction is logged and swallowed rather than rethrown.
            fragmentManager.beginTransaction()
                .replace(this.id, fragment)
                .commitAllowingStateLoss()
        }catch (e: Exception){
            Log.e("Error on setFragment", e)
        }
    }
}
