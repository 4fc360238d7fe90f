package unnamed

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.norvitix.android.ui.activity.sr2.enlarge.ReelFragment

/**
 * The reel page's result callback (its login launcher): hands the result to the fragment's static
 * entry, like the other ReelFragment callback pieces; an OK result reloads the page.
 */
class ReelActivityResultCallback(private val fragment: ReelFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        ReelFragment.isCompatVectorFromResourcesEnabled(fragment, result)
    }
}
