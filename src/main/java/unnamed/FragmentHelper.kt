/*
 * Adds or re-shows fragments in one container on a host activity, and tags each fragment with its
 * class's canonical name so it can be found again. withHostActivity must be called before show,
 * because show's readiness check throws IllegalStateException without a host. hide and remove do
 * not use the host; they use the fragment's own activity and do nothing if it is detached.
 */
package unnamed

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class FragmentHelper(
    val containerId: Int? = null) {

    private var hostActivity: FragmentActivity? = null

    fun withHostActivity(activity: FragmentActivity): FragmentHelper {
        hostActivity = activity
        return this
    }

    fun show(fragment: Fragment, enter: Int? = null, exit: Int? = null) {
        if (!isReady()) return

        val fragmentManager = hostActivity!!.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()

        if (enter != null && exit != null) {
            transaction.setCustomAnimations(enter, exit)
        }

        // Because the tag is the class name, show finds at most one fragment per class.
        val tag = fragment.javaClass.canonicalName
        val existingFragment = fragmentManager.findFragmentByTag(tag)
        // If the tagged fragment is already added and visible, neither branch runs and the empty
        // transaction is still committed.
        when {
            existingFragment == null || !existingFragment.isAdded -> {
                Log.e("Lifecycle", "FragmentHelper - add")
                // containerId must be non-null here, or the non-null assertion throws.
                transaction.add(containerId!!, fragment, tag)
            }

            existingFragment.isHidden -> {
                Log.e("Lifecycle", "FragmentHelper - show")
                transaction.show(existingFragment)
            }
        }
        // The synchronous commit means findFragmentByTag sees the fragment as soon as show
        // returns.
        transaction.commitNowAllowingStateLoss()
    }

    fun hide(fragment: Fragment) {
        val activity = fragment.activity ?: return

        val fragmentManager = activity.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()

        if (!fragment.isHidden) {
            transaction.hide(fragment)
            // This commit is asynchronous, unlike the one in show.
            transaction.commit()
        }
    }

    fun remove(fragment: Fragment, enter: Int? = null, exit: Int? = null) {
        if (fragment.activity == null) return

        val fragmentManager = fragment.requireActivity().supportFragmentManager
        val removedFragment = fragmentManager.findFragmentByTag(fragment.javaClass.canonicalName)
        // Removal needs an added fragment under the class tag, but the instance passed in is the
        // one removed.
        if (removedFragment == null || !removedFragment.isAdded) return

        val transaction = fragmentManager.beginTransaction()
        if (enter != null && exit != null) {
            transaction.setCustomAnimations(enter, exit)
        }
        transaction.remove(fragment).commitAllowingStateLoss()
    }

    private fun isReady(): Boolean {
        val ret = containerId != 0 && hostActivity != null
        check(ret) {
            "containerId or hostActivity is null."
        }

        return ret
    }

}
