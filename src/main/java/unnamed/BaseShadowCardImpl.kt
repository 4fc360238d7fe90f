/*
 * Adapts a card view to a RoundRectShadowDrawable that is fetched from the view on every call and
 * serves as both its background and its shadow. initialize builds that drawable, installs it and
 * then sizes the view. Every later getter and setter goes through asShadowDrawable. The setters
 * that change geometry (radius, maximum elevation, corner-overlap padding) then call
 * updatePadding, which copies the drawable's minimum size and shadow padding back onto the view.
 * initRoundRectHelper installs one shared routine that fills a rounded rectangle and can square
 * off chosen corners.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

open class BaseShadowCardImpl : ShadowCardImpl {
    /**
     * Scratch oval bounds for the corner arcs, reset on every drawRoundRect call instead of being
     * allocated per draw.
     */
    private val cornerRect = RectF()
    override fun getCardBackground(cardView: ShadowCardViewDelegate): Drawable {
        return asShadowDrawable(cardView)
    }

    /**
     * Assigns the helper through the class name rather than an instance, so the last helper
     * installed is the one every RoundRectShadowDrawable sees.
     */
    override fun initRoundRectHelper() {
        RoundRectShadowDrawable.sRoundRectHelper = object : RoundRectShadowDrawable.RoundRectHelper {
            override fun drawRoundRect(canvas: Canvas, bounds: RectF, cornerRadius: Float, cornerVisibility: Int, paint: Paint) {
                // Distances between opposite corner centres. With bounds 0,0,100,60 and radius 10,
                // innerBounds is 100-20-1 = 79 and rightWithShadow is 60-20-1 = 39.
                val innerBounds = bounds.width() - (2 * cornerRadius)-1
                val rightWithShadow = bounds.height() - (2 * cornerRadius)-1
                // With a radius below 1 no corners or edge strips are drawn, and only the middle
                // band below fills the shape.
                if (cornerRadius >= 1f) {

                    // The half pixel enlarges each corner piece slightly, so it overlaps the
                    // straight fills drawn next to it.
                    val roundedCorner = cornerRadius + 0.5f;

                    cornerRect.set(-roundedCorner, -roundedCorner, roundedCorner, roundedCorner);
                    val saved = canvas.save();
                    // Moves the origin to the first corner centre. The arc from 180 to 270 degrees
                    // then covers the quadrant up and to the left of it, which is the top-left
                    // corner.
                    canvas.translate(bounds.left + roundedCorner, bounds.top + roundedCorner);

                    // Each corner is drawn square instead of rounded for the listed visibility values.
                    if (cornerVisibility == 1 || cornerVisibility == 3 || cornerVisibility == 5) {
                        canvas.drawRect(-roundedCorner, -roundedCorner, 0f, 0f, paint);
                    } else {
                        canvas.drawArc(cornerRect, 180f, 90f, true, paint);
                    }

                    // Each translate followed by a 90 degree rotation moves the origin to the next
                    // corner centre, so the same arc lands on top-right, bottom-right and then
                    // bottom-left. With the numbers above, the origin moves from x = 10.5 to 10.5
                    // + 79 = 89.5, which is right minus 10.5. Traced this way, value 3 squares
                    // top-left and top-right, and value 5 squares top-left and bottom-right.
                    // Values outside 1 to 6 round all four corners.
                    canvas.translate(innerBounds, 0f);
                    canvas.rotate(90f);
                    if (cornerVisibility == 2 || cornerVisibility == 3 || cornerVisibility == 6) {
                        canvas.drawRect(-roundedCorner, -roundedCorner, 0f, 0f, paint);
                    } else {
                        canvas.drawArc(cornerRect, 180f, 90f, true, paint);
                    }

                    canvas.translate(rightWithShadow, 0f);
                    canvas.rotate(90f);
                    if (cornerVisibility == 2 || cornerVisibility == 4 || cornerVisibility == 5) {
                        canvas.drawRect(-roundedCorner, -roundedCorner, 0f, 0f, paint);
                    } else {
                        canvas.drawArc(cornerRect, 180f, 90f, true, paint);
                    }

                    canvas.translate(innerBounds, 0f);
                    canvas.rotate(90f);
                    if (cornerVisibility == 1 || cornerVisibility == 4 || cornerVisibility == 6) {
                        canvas.drawRect(-roundedCorner, -roundedCorner, 0f, 0f, paint);
                    } else {
                        canvas.drawArc(cornerRect, 180f, 90f, true, paint);
                    }

                    canvas.restoreToCount(saved);
                    // The top and bottom strips run between the corner pieces. Each end reaches 1
                    // pixel into the corners, so no gap is left between them.
                    canvas.drawRect(bounds.left + roundedCorner - 1f, bounds.top, bounds.right - roundedCorner + 1f, bounds.top + roundedCorner, paint);
                    canvas.drawRect(bounds.left + roundedCorner - 1f, bounds.bottom - roundedCorner, bounds.right - roundedCorner + 1f, bounds.bottom, paint);
                }
                // This middle band spans the full width between the top and bottom strips, and it
                // is drawn whether or not corners were drawn.
                val top = bounds.top + cornerRadius
                val bottom = bounds.bottom - cornerRadius
                canvas.drawRect(bounds.left, top, bounds.right, bottom, paint)
            }
        }

    }

    /**
     * The drawable is installed on the view before updatePadding runs, because updatePadding reads
     * the drawable back from the view.
     */
    override fun initialize(cardView: ShadowCardViewDelegate, context: Context, backgroundColor: ColorStateList, radius: Float, elevation: Float, maxElevation: Float, direction: Int, cornerVisibility: Int, startColor: Int, endColor: Int) {

        val background = createDrawable(cardView, context, backgroundColor, radius, elevation, maxElevation, direction, cornerVisibility, startColor, endColor)
        background.setAddPaddingForCorners(cardView.getPreventCornerOverlap());
        cardView.setImageDrawable(background)
        updatePadding(cardView);
    }

    private fun createDrawable(cardView: ShadowCardViewDelegate, context: Context, backgroundColor: ColorStateList, radius: Float, elevation: Float, maxElevation: Float, direction: Int, cornerVisibility: Int, startColor: Int, endColor: Int): RoundRectShadowDrawable {
        val resources: Resources = context.getResources();
        return RoundRectShadowDrawable(cardView, resources, backgroundColor, radius,
                elevation, maxElevation, direction, cornerVisibility, startColor, endColor);
    }

    /**
     * Minimum sizes are rounded up, so 20.3 becomes 21 and the drawable never gets less room than
     * it reports.
     */
    override fun updatePadding(cardView: ShadowCardViewDelegate) {
        val contentPadding = Rect()
        asShadowDrawable(cardView).getShadowPadding(contentPadding)
        cardView.setMinWidthHeight(
                Math.ceil(getMinWidth(cardView).toDouble()).toInt(),
                Math.ceil(getMinHeight(cardView).toDouble()).toInt()
        );
        cardView.setShadowPadding(contentPadding.left, contentPadding.top, contentPadding.right, contentPadding.bottom);
    }

    /**
     * The new overlap flag changes the drawable's padding, so the view's padding and minimum size
     * are recomputed right after it.
     */
    override fun onPreventCornerOverlapChanged(cardView: ShadowCardViewDelegate) {
        asShadowDrawable(cardView).setAddPaddingForCorners(cardView.getPreventCornerOverlap());
        updatePadding(cardView);
    }

    override fun setCardBackgroundColor(cardView: ShadowCardViewDelegate, color: ColorStateList) {
        asShadowDrawable(cardView).setColor(color);
    }

    override fun setStartEndColor(cardView: ShadowCardViewDelegate, startColor: Int, endColor: Int) {
        asShadowDrawable(cardView).setStartEndColor(startColor, endColor);
    }

    override fun setShadowColors(cardView: ShadowCardViewDelegate, startColor: Int, centerColor: Int, endColor: Int) {
        asShadowDrawable(cardView).setShadowColors(startColor, centerColor, endColor);
    }

    override fun getCardBackgroundColor(cardView: ShadowCardViewDelegate): ColorStateList {
        // Throws a NullPointerException if the drawable has no color.
        return asShadowDrawable(cardView).getColor()!!;
    }

    /**
     * The radius feeds into the minimum size, so padding is recomputed after it changes.
     */
    override fun setRadius(cardView: ShadowCardViewDelegate, radius: Float) {
        asShadowDrawable(cardView).setCornerRadius(radius);
        updatePadding(cardView);
    }

    override fun getRadius(cardView: ShadowCardViewDelegate): Float {
        return asShadowDrawable(cardView).getCornerRadius();
    }

    /**
     * Unlike setRadius and setMaxElevation, this setter does not call updatePadding, so the view's
     * padding stays as it was.
     */
    override fun setElevation(cardView: ShadowCardViewDelegate, elevation: Float) {
        asShadowDrawable(cardView).setShadowSize(elevation);
    }

    override fun getElevation(cardView: ShadowCardViewDelegate): Float {
        return asShadowDrawable(cardView).getShadowSize();
    }

    override fun setMaxElevation(cardView: ShadowCardViewDelegate, maxElevation: Float) {
        asShadowDrawable(cardView).setMaxShadowSize(maxElevation);
        updatePadding(cardView);
    }

    override fun getMaxElevation(cardView: ShadowCardViewDelegate): Float {
        return asShadowDrawable(cardView).getMaxShadowSize();
    }

    override fun getMinWidth(cardView: ShadowCardViewDelegate): Float {
        return asShadowDrawable(cardView).getMinWidth();
    }

    override fun getMinHeight(cardView: ShadowCardViewDelegate): Float {
        return asShadowDrawable(cardView).getMinHeight();
    }

    /**
     * The cast throws if the placeholder drawable is not a RoundRectShadowDrawable. Because it is
     * open, a subclass can supply the drawable another way.
     */
    open fun asShadowDrawable(cardView: ShadowCardViewDelegate): RoundRectShadowDrawable {
        return cardView.getPlaceholderDrawable() as RoundRectShadowDrawable
    }
    override fun onCompatPaddingChanged(cardView: ShadowCardViewDelegate) {
    }
}
