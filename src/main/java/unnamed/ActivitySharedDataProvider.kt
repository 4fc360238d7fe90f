/*
 * Looks up the ActivitySharedData view model for the given activity through
 * ActivityViewModelProviders.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

import com.ss.ugc.android.editor.base.ActivitySharedData

class ActivitySharedDataProvider {
    companion object {
        @JvmStatic
        fun get(activity: FragmentActivity): ActivitySharedData
        {
            return ActivityViewModelProviders.of(activity)[ActivitySharedData::class.java]
        }
    }
}
