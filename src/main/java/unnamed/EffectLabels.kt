/*
 * Maps an effect's apply type to a label string from the given context's resources, one string
 * resource per type.
 */
package unnamed

import android.content.Context
import com.ss.ugc.android.editor.main.R
import com.ss.ugc.android.editor.track.fuctiontrack.videoEffect.EffectApplyType

object EffectLabels {
    @JvmStatic
    fun getApplyTypeLabel(transition: EffectApplyInfo, context: Context): String =
        when (transition.getApplyType()) {
            EffectApplyType.APPLY_TYPE_MAIN -> context.getString(R.string.ck_main_track_video)
            EffectApplyType.APPLY_TYPE_SUB -> context.getString(R.string.ck_pip)
            EffectApplyType.APPLY_TYPE_ALL -> context.getString(R.string.ck_global)
        }
}
