/*
 * A multilevel select view whose item view is a single EffectItemView, created once and returned
 * on every getItemView call.
 */
package unnamed

import android.content.Context
import android.view.View

import com.ss.ugc.android.editor.track.fuctiontrack.videoEffect.EffectItemView

class EffectSelectView(context: Context) : MultilevelSelectView(context) {

    protected val effectItemView = EffectItemView(context)

    override fun getItemView(): View = effectItemView
}
