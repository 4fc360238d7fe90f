/*
 * On each invocation, fetches the EditorMainViewModel for the held activity through
 * EditorMainViewModel.getInstance; nothing is cached here.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.ss.ugc.android.editor.main.ui.main.EditorMainViewModel

internal class EditorMainViewModelProvider(private val activity: FragmentActivity) :
    Function0<EditorMainViewModel> {
    override operator fun invoke(): EditorMainViewModel {
        return EditorMainViewModel.getInstance(activity)
    }
}
