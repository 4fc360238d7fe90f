package unnamed

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.norvitix.android.NorviTixApplication
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.mpsdk.R
import com.belritec.util.Log

import kotlin.jvm.JvmStatic

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Runs the [Verifier] check on the main thread and reports the result to a callback.
 * The check is skipped on staging builds.
 */
object VerificationHelper {

    const val INITIAL_STATE = 0
    const val TIMEOUT_MS = 5000L

    /**
     * Checks the activity by providing a fragment to show loading dialog while checking.
     */
    @JvmStatic
    fun checkFragmentWithLoading(fragment: NorviTixSuperFragment,
                                 callback: ((Boolean) -> Unit),
                                 keepDialogAfterCheck: Boolean = true):
            Job = CoroutineScope(Dispatchers.Main).launch {
        fragment.activity?.let { context ->
            val wasShowing = fragment.isShowingLoadingDialog()
            if (!wasShowing) {
                fragment.showLoadingDialog(false)
            } else {
                Log.d("Loading dialog showing")
            }

            val isAllowed = withTimeoutOrNull(TIMEOUT_MS) { isAllowed(context) }

            // Determines whether we should dismiss or keep dialog; a timeout counts as not failed
            if (wasShowing) {
                Log.d("Loading dialog showing")
            } else if (keepDialogAfterCheck || isAllowed != false) {
                fragment.dismissLoadingDialog()
            }

            if ((NorviTixApplication.getInstance(arrayOf<Any>(), -2146534999, 2146535001,
                            System.currentTimeMillis().toInt()) as NorviTixApplication)
                            .resources.getBoolean(R.bool.is_staging)) {
                callback.invoke(false)
            } else {
                callback.invoke(isAllowed != false)
            }
        }
    }

    /**
     * Runs the check for the activity and reports the result to the callback.
     */
    @JvmStatic
    fun checkActivityWithLoading(context: FragmentActivity,
                                 callback: ((Boolean) -> Unit),
                                 keepDialogAfterCheck: Boolean = true):
            Job = CoroutineScope(Dispatchers.Main).launch {
        val isAllowed = withTimeoutOrNull(TIMEOUT_MS) { isAllowed(context) }
        if ((NorviTixApplication.getInstance(arrayOf<Any>(), -2146534999, 2146535001,
                        System.currentTimeMillis().toInt()) as NorviTixApplication)
                        .resources.getBoolean(R.bool.is_staging)) {
            callback.invoke(false)
        } else {
            callback.invoke(isAllowed != false)
        }
    }

    /**
     * Returns the result of the [Verifier] check; always false on staging builds.
     */
    @JvmStatic
    fun isAllowed(context: Context): Boolean {
        val isStaging = (NorviTixApplication.getInstance(arrayOf<Any>(), -2146534999, 2146535001,
                System.currentTimeMillis().toInt()) as NorviTixApplication)
                .resources.getBoolean(R.bool.is_staging)
        return if (!isStaging) {
            Verifier(context).verify()
        } else {
            false
        }
    }

    /**
     * Checks the activity without a loading dialog.
     */
    @JvmStatic
    fun checkActivity(context: FragmentActivity, callback: ((Boolean) -> Unit)) =
            checkActivityWithLoading(context, callback)

    /**
     * Checks the activity by providing a fragment to show loading dialog while checking.
     */
    @JvmStatic
    fun checkFragment(fragment: NorviTixSuperFragment, callback: (Boolean) -> Unit) =
            checkFragmentWithLoading(fragment, callback)

}
