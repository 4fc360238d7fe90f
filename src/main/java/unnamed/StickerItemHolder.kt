/*
 * A track item holder whose item view is one StickerItemView built from the holder's context;
 * getItemView returns that same instance on every call.
 */
package unnamed

import android.content.Context
import android.view.View
import com.ss.ugc.android.editor.track.fuctiontrack.sticker.StickerItemView

class StickerItemHolder(context: Context) : TrackItemHolder(context) {

    protected fun stickerView(): StickerItemView {
        return stickerItemView
    }

    override fun getItemView(): View = stickerView()

    private val stickerItemView: StickerItemView = StickerItemView(context)

}
