/*
 * Lets the drawing of a card's background, shadow, elevation, radius and padding be handled
 * outside the card. Every method except release takes the CardContainer it acts on. initialize
 * supplies the starting colors, radius, shadow sizes and spacing. The setters change one property
 * each, and updatePadding, updateShadow and invalidate are separate calls that bring the container
 * up to date.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable

interface CardBackgroundDelegate {
    fun initialize(container : CardContainer,
              context: Context,
              textBold: ColorStateList,
              radius: Float,
              shadowRadius: Float,
              maxShadowSize: Float,
              lineSpacingMultiplier: Int,
              zenithSpacingAdditional: Int,
              horizontalPadding: Int = -1,
              verticalPadding: Int = -1)

    fun setCardBackgroundColor(container : CardContainer, color: ColorStateList?)
    fun getCardBackgroundColor(container : CardContainer): ColorStateList?
    fun getMaxElevation(container : CardContainer): Float
    fun getMinElevation(container : CardContainer): Float
    fun getElevation(container : CardContainer): Float
    fun setElevation(container : CardContainer, elevation: Float)
    fun getShadowSize(container : CardContainer): Float
    fun setShadowSize(container : CardContainer, size: Float)
    fun getRadius(container : CardContainer): Float
    fun setRadius(container : CardContainer, radius: Float)
    fun release()
    /**
     * Takes three kinds of padding at once: shadow, content and radius.
     */
    fun setPaddingValues(container : CardContainer, shadowPadding: Int, contentPadding: Int, radiusPadding: Int)
    fun getCardBackground(container : CardContainer): Drawable
    fun invalidate(container : CardContainer)
    fun updatePadding(container : CardContainer)
    fun updateShadow(container : CardContainer)
    fun setPadding(container : CardContainer, width: Int, height: Int)
}
