package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Stand-in for the video editor SDK's missing EditorViewModels (outside code, not served by any
 * registry): the editor's view models, scoped to the activity or fragment.
 */
object EditorViewModels {
    fun of(activity: FragmentActivity) = ViewModelProvider(activity)

    fun of(fragment: Fragment) = ViewModelProvider(fragment)
}
