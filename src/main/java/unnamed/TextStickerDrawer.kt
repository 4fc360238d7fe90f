/*
 * Draws a sticker track item onto the canvas: its label text, and a voice icon when the slot holds
 * a nonempty value for the textDidSelectVoiceKey extra. Paint and insets are computed in pixels
 * once, when the drawer is created.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import androidx.core.content.ContextCompat
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.track.R
import com.ss.ugc.android.editor.track.fuctiontrack.sticker.StickerItemView

class TextStickerDrawer(private val stickerView: StickerItemView) : ItemDrawer {

    private val textPaint = TextPaint().apply {
        color = Color.WHITE
        isAntiAlias = true
        textSize = DensityUtils.dp2px(10f).toFloat()
        strokeWidth = DensityUtils.dp2px(1f).toFloat()
        style = Paint.Style.FILL
    }

    private val startOffset = DensityUtils.dp2px(4f).toFloat()

    private val iconInset = DensityUtils.dp2px(2f)

    override fun onDraw(
        item: DrawableItem,
        slot: NLETrackSlot,
        canvas: Canvas,
        index: Int,
        time: Long
    ) {
        // Items of any other type are left undrawn.
        if (item is StickerItemView) {
            canvas.apply {
                // The text starts 4 dp in from the left, or 19 dp further when
                // containerColor_0d7_KjUmaterial3_release_2 returns true.
                val left = startOffset + if (item.containerColor_0d7_KjUmaterial3_release_2()) {
                    DensityUtils.dp2px(19f).toFloat()
                } else {
                    0f
                }
                // The baseline is (measuredHeight + textSize) / 2 minus 2 dp, which roughly
                // centres the text vertically. For example, a 100 px tall item with 30 px text
                // gets a baseline at 65 px minus 2 dp.
                drawText(
                    item.SeparatorsKtinsertEventSeparatorsseparatorState1(),
                    left,
                    (item.measuredHeight + textPaint.textSize) / 2f -
                            DensityUtils.dp2px(2f),
                    textPaint
                )
                val text = slot.getExtra("textDidSelectVoiceKey")

                if (text.length > 0) {
                    ContextCompat.getDrawable(item.context, R.drawable.ic_textvoice)
                        ?.let {
                            // The icon is 60% of the item's height. For a 100 px item it is 60 px
                            // tall and 60 / 54 * 69 ≈ 76.7 px wide.
                            val height = item.measuredHeight * 0.6
                            // Keep the icon's 69:54 aspect ratio
                            val drawableInset = (height / 54.toDouble() * 69)
                            // The icon sits in the top-left corner, inset 2 dp from both edges.
                            // The same inset is added to the width and the height, so the bounds
                            // keep the computed size.
                            it.setBounds(
                                iconInset,
                                iconInset,
                                (iconInset + drawableInset).toInt(),
                                (iconInset + height).toInt()
                            )
                            it.draw(canvas)
                        }
                }
            }
        }
    }
}
