/*
 * Supplies an AdjustItemView, created once with the container's context, as the item view the base
 * container asks for.
 */
package unnamed

import android.content.Context
import android.view.View

import com.ss.ugc.android.editor.track.fuctiontrack.adjust.AdjustItemView

class AdjustItemContainer(context: Context) : BaseItemContainer(context) {

    protected open val adjustItemView = AdjustItemView(context)

    override fun getItemView(): View? {
        return adjustItemView
    }
}
