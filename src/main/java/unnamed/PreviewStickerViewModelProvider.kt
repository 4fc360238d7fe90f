/*
 * On each invocation, returns the PreviewStickerViewModel that
 * PreviewStickerViewModel.getJSHierarchy gives for the held activity; no result is kept between
 * calls.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.ss.ugc.android.editor.base.viewmodel.PreviewStickerViewModel

internal class PreviewStickerViewModelProvider(private val activity: FragmentActivity) :
    Function0<PreviewStickerViewModel> {
    override operator fun invoke(): PreviewStickerViewModel {
        return PreviewStickerViewModel.getJSHierarchy(activity)
    }
}
