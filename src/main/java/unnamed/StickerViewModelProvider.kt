/*
 * Each invocation fetches the StickerViewModel for the held activity via
 * StickerViewModel.getInstance; the provider stores only the activity.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.ss.ugc.android.editor.base.viewmodel.StickerViewModel

internal class StickerViewModelProvider(private val activity: FragmentActivity) :
    Function0<StickerViewModel> {
    override operator fun invoke(): StickerViewModel {
        return StickerViewModel.getInstance(activity)
    }
}
