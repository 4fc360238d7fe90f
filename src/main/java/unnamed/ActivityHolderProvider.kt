/*
 * Supplies a new ActivityHolder that wraps the given activity each time it is invoked.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

internal class ActivityHolderProvider(private val activity: FragmentActivity) :
    Function0<ActivityHolder> {
    override operator fun invoke(): ActivityHolder {
        return ActivityHolder(activity)
    }
}
