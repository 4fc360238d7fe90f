/*
 * Data-binding adapters let layout XML set colors on ShadowLayout and SCardView. Three of them
 * write private ShadowLayout fields through reflection and then call the isSelected setter again
 * with its current value. The others forward to public setters.
 */
package unnamed

import androidx.databinding.BindingAdapter
import com.lihang.ShadowLayout
import com.meetsl.scardview.SCardView

/**
 * BindingAdapters to set attributes of [ShadowLayout] and [SCardView]
 */
object ShadowBindingAdapters {
    @JvmStatic
    @BindingAdapter("hl_shadowBackColor")
    fun setBackColor(layout: ShadowLayout, backColor: Int) {
        // If the library renames the field, getDeclaredField throws NoSuchFieldException when the
        // binding runs.
        val bgFiled = ShadowLayout::class.java.getDeclaredField("mBackGroundColor").apply {
            isAccessible = true
        }
        bgFiled.set(layout, backColor)
        // The selection state does not change; calling the setter again makes the layout process
        // its state after the field was written.
        layout.isSelected = layout.isSelected
    }

    @JvmStatic
    @BindingAdapter("hl_shadow_color")
    fun setShadowColor(layout: ShadowLayout, integer: Int?) {
        // A null color leaves the layout unchanged.
        integer ?: return
        val filed = ShadowLayout::class.java.getDeclaredField("mShadowColor").apply {
            isAccessible = true
        }
        filed.set(layout, integer)
        layout.isSelected = layout.isSelected
    }

    @JvmStatic
    @BindingAdapter("hl_shadowBackColorClicked")
    fun setBackColorClicked(layout: ShadowLayout, backColorClicked: Int) {
        val bgFiled = ShadowLayout::class.java.getDeclaredField("mBackGroundColorClicked").apply {
            isAccessible = true
        }
        bgFiled.set(layout, backColorClicked)
        layout.isSelected = layout.isSelected
    }

    @JvmStatic
    @BindingAdapter("hl_strokeColor")
    fun setStrokeColor(layout: ShadowLayout, strokeColor: Int) {
        layout.setStrokeColor(strokeColor)
    }

    @JvmStatic
    @BindingAdapter("hl_layoutBackground")
    fun setLayoutBackground(layout: ShadowLayout, backgroundColor: Int) {
        layout.setLayoutBackground(backgroundColor)
    }

    /**
     * Both attributes must be present in XML for this adapter to apply.
     */
    @JvmStatic
    @BindingAdapter("shadowStartColor", "shadowEndColor")
    fun setCardShadowColor(view: SCardView, startColor: Int, endColor: Int) {
        view.setCardShadowColor(startColor, endColor)
    }

    @JvmStatic
    @BindingAdapter("cardViewBackgroundColor")
    fun setCardBackgroundColor(view: SCardView, color: Int) {
        view.setCardBackgroundColor(color)
    }
}
