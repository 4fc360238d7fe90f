/*
 * Builds and maintains the small label chips drawn over a track clip. It uses two horizontal rows
 * added to a RelativeLayout-style container and aligned to the left edge of the given frame view.
 * The left row holds up to four chips: leading text, title, icon and trailing text. The right row
 * holds a counter circle. Each chip view is created lazily on its first set or attach call and
 * then reused. Every attach or remove re-inserts or drops the view and then recomputes the row's
 * content width. Callers can read that width back through getLeftContentWidth.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.ss.ugc.android.editor.core.settings.SettingsKey
import com.ss.ugc.android.editor.track.R
import com.ss.ugc.android.editor.track.widget.TrackSameTagCircleView

/**
 * The container must accept RelativeLayout.LayoutParams, because both rows are added with rules
 * relative to frameLayout's id; frameLayout is used only in init for that id.
 */
class TrackLabelHelper(private val container: ViewGroup, frameLayout: ViewGroup) {
    private var titleText: TextView? = null
    /**
     * Last width computed for the left row: its left padding plus each child's measured width and
     * left margin.
     */
    private var contentWidth = 0
    private var rightContentWidth = 0
    /**
     * Width written into the row params before every change to the left row; it is 0 until
     * setTipWidth is called.
     */
    private var tipWidth = 0
    val leftLayout = LinearLayout(container.context)
    val rightLayout = LinearLayout(container.context)
    private var trailingText: TextView? = null
    private var leadingText: TextView? = null
    private var tagCircle: TrackSameTagCircleView? = null
    private var iconView: ImageView? =null
    /**
     * Pixel height shared by the leading, icon and title chips, fixed once in init.
     */
    private var contentHeight: Int = 0
    private var backgroundRes: Int = 0
    /**
     * Chip text size in dip, taken from the filter spec or 8 when the spec gives none.
     */
    val textSize: Float
    private var iconDrawable: Drawable?
    private var titleDrawable: Drawable?
    private val typeface = FilterViewModel.filterSpec.typeface
    private val drawablePadding = 2f.dp()
    val leftLayoutParams = RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)

    val rightLayoutParams = RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)

    private val iconLayoutParams = ViewGroup.MarginLayoutParams(20f.dp(), 18f.dp())
    /**
     * The start margin here is 10 raw pixels, not converted through dp() like the other margins.
     */
    private val trailingLayoutParams = ViewGroup.MarginLayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
        marginStart = 10
    }
    private val titleLayoutParams = ViewGroup.MarginLayoutParams(WRAP_CONTENT, WRAP_CONTENT)
    private val leadingLayoutParams = ViewGroup.MarginLayoutParams(29f.dp(), WRAP_CONTENT)
    private val tagLayoutParams = ViewGroup.MarginLayoutParams(12f.dp(), 12f.dp())


    /**
     * The rows sit at different top offsets (7dp and 24dp), so the right row lies below the left
     * one, and both start at the frame's left edge.
     */
    init {
        leftLayout.orientation = LinearLayout.HORIZONTAL
        leftLayoutParams.topMargin = 7f.dp()
        leftLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, frameLayout.id)
        leftLayout.layoutParams = leftLayoutParams

        rightLayout.orientation = LinearLayout.HORIZONTAL
        rightLayoutParams.topMargin = 24f.dp()
        rightLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, frameLayout.id)
        rightLayout.layoutParams = rightLayoutParams

        container.addView(leftLayout, leftLayoutParams)
        container.addView(rightLayout, rightLayoutParams)

        titleLayoutParams.leftMargin = 4f.dp()
        iconLayoutParams.leftMargin = 4f.dp()
        leadingLayoutParams.leftMargin = 4f.dp()
        tagLayoutParams.leftMargin = 4f.dp()
        tagLayoutParams.topMargin = 12f.dp()

        val filterSpec = FilterViewModel.filterSpec
        // A spec height is given in dp and converted here; otherwise the pixel size of the
        // tip_icon_height dimension is used.
        contentHeight = filterSpec.tipHeight?.dp()
            ?: container.resources.getDimensionPixelSize(R.dimen.tip_icon_height)
        leadingLayoutParams.height = contentHeight
        iconLayoutParams.height = contentHeight
        titleLayoutParams.height = contentHeight
        backgroundRes = filterSpec.rotationRes ?: R.drawable.bg_track_icon_tip
        textSize = filterSpec.tipTextSize() ?: 8f
        iconDrawable =
            filterSpec.errorDrawable ?: loadDrawable(R.drawable.advanced_editor_tip_mute)
        titleDrawable = filterSpec.foregroundDrawable ?: null
    }

    /**
     * Returns the cached value from the last updateLeftContentWidth and does no measuring itself.
     */
    fun getLeftContentWidth() = contentWidth

    /**
     * Each remove method does nothing when its view was never created, so it is harmless to call
     * before the matching set call.
     */
    fun removeIcon() {
        iconView?.also {
            leftLayoutParams.width = tipWidth
            leftLayout.removeView(it)
            updateLeftContentWidth()
        }
    }

    fun removeTrailingText() {
        trailingText?.also {
            leftLayoutParams.width = tipWidth
            leftLayout.removeView(it)
            updateLeftContentWidth()
        }
    }

    fun removeTitle() {
        titleText?.also {
            leftLayoutParams.width = tipWidth
            leftLayout.removeView(it)
            updateLeftContentWidth()
        }
    }

    fun removeLeadingText() {
        leadingText?.also {
            leftLayoutParams.width = tipWidth
            leftLayout.removeView(it)
            updateLeftContentWidth()
        }
    }

    fun removeTag() {
        tagCircle?.also {
            rightLayoutParams.width = tipWidth
            rightLayout.removeView(it)
            updateRightContentWidth()
        }
    }

    /**
     * The title goes just before the icon when an icon exists, otherwise at the end. With
     * [leading, icon] it lands at index 1; with [leading] alone it lands at index 1 too, as the
     * child count.
     */
    private fun attachTitle() {
        createTitleText()
        titleText?.also {
            leftLayoutParams.width = tipWidth
            // Removing first makes a repeated attach move the existing view instead of adding it
            // twice, which would throw because it already has a parent.
            leftLayout.removeView(it)
            val index = iconView?.let { leftLayout.indexOfChild(it) } ?: leftLayout.childCount
            leftLayout.addView(it, index, titleLayoutParams)
            updateLeftContentWidth()
        }
    }

    private fun attachLeadingText() {
        createLeadingText()
        leadingText?.also {
            leftLayoutParams.width = tipWidth
            leftLayout.removeView(it)
            leftLayout.addView(it, 0, leadingLayoutParams)
            updateLeftContentWidth()
        }
    }
    /**
     * Unlike the left-row attaches, this leaves rightLayoutParams.width unchanged.
     */
    private fun attachTag(color: Int) {
        createTagCircle(color)
        tagCircle?.also {
            rightLayout.removeView(it)
            rightLayout.addView(it, 0, tagLayoutParams)
            updateRightContentWidth()
        }
    }
    private fun attachTrailingText() {
        createTrailingText()
        trailingText?.also {
            leftLayoutParams.width = tipWidth
            leftLayout.removeView(it)
            leftLayout.addView(it, leftLayout.childCount, trailingLayoutParams)
            updateLeftContentWidth()
        }
    }

    /**
     * Public, unlike the other attach methods, and it appends the icon after whatever is already
     * in the row. A trailing text attached earlier therefore ends up before the icon.
     */
    fun attachIcon() {
        createIcon()
        iconView?.also {
            leftLayoutParams.width = tipWidth
            leftLayout.removeView(it)
            leftLayout.addView(it, iconLayoutParams)
            updateLeftContentWidth()
        }
    }

    /**
     * The sum runs inside measureAndLayout so that it reads children's measuredWidth values. The
     * cast assumes every child carries margin params, which holds for views added by the attach
     * methods here.
     */
    private fun updateLeftContentWidth() = measureAndLayout {
        // Example: padding 0 with two children 40px and 30px wide, each with a 12px left margin,
        // gives 0 + 40 + 12 + 30 + 12 = 94.
        contentWidth = leftLayout.paddingLeft
        for (i in 0 until leftLayout.childCount) {
            val view = leftLayout.getChildAt(i)
            contentWidth += view?.measuredWidth ?: 0
            contentWidth +=
                (view?.layoutParams as ViewGroup.MarginLayoutParams).leftMargin
        }
    }

    private fun updateRightContentWidth() = measureAndLayout {
        rightContentWidth = rightLayout.paddingLeft
        for (i in 0 until rightLayout.childCount) {
            val view = rightLayout.getChildAt(i)
            rightContentWidth += view?.measuredWidth ?: 0
            rightContentWidth +=
                (view?.layoutParams as ViewGroup.MarginLayoutParams).leftMargin
        }
    }


    /**
     * Only stored here; it reaches the layout on the next attach or remove of a left-row view.
     */
    fun setTipWidth(value: Int) {
        tipWidth = value
    }

    fun setLeadingText(text: String) {
        attachLeadingText()
        leadingText?.text = text
    }

    /**
     * Color.parseColor throws IllegalArgumentException for an unrecognised string. The color is
     * applied only when the circle is first created, so later calls update only the count.
     */
    fun setTag(count: Int, color: String) {
        attachTag(Color.parseColor(color))
        tagCircle?.setText(count.toString())
    }


    fun setTrailingText(text: String) {
        attachTrailingText()
        trailingText?.text = text
    }

    /**
     * A one-argument call such as setTitle("A") resolves to this overload, since Kotlin prefers
     * the candidate that needs no default values. An empty text keeps the title's previous text.
     */
    fun setTitle(text: String) {
        attachTitle()
        if (!TextUtils.isEmpty(text)) {
            titleText?.text = text
        }
        // The title drawable comes from the spec's foreground drawable and is placed at the start,
        // with drawablePadding between it and the text.
        titleDrawable?.apply {
            titleText?.compoundDrawablePadding = drawablePadding
            titleText?.setCompoundDrawablesWithIntrinsicBounds(this, null, null, null)
        }
    }

    /**
     * 提供默认参数
     * @param drawableRes Int title 的图标，默认无图标
     */
    fun setTitle(text: String = "", @DrawableRes drawableRes: Int = 0) {
        attachTitle()
        if (!TextUtils.isEmpty(text)) {
            titleText?.text = text
        }

        if (drawableRes != 0) {
            titleText?.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0)
        }
    }

    /**
     * When the ENABLE_TRACK_LABEL_SCROLLABLE setting is off (it defaults to true), the call is
     * ignored and the left row keeps its current offset.
     */
    fun setLeftTranslationX(translationX: Float) {
        if (SettingsManager.getSetting(SettingsKey.ENABLE_TRACK_LABEL_SCROLLABLE, true)) {
            leftLayout.translationX = translationX
        }
    }


    private fun createTitleText() {
        titleText ?: kotlin.run {
            titleText = TextView(container.context).apply {
                setTextColor(resources.getColor(R.color.ConstTextInverse2))
                background = loadDrawable(backgroundRes)
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, this@TrackLabelHelper.textSize)
                gravity = Gravity.CENTER
                setPadding(4f.dp(), 0, 4f.dp(), 0)
                compoundDrawablePadding = 2f.dp()
                maxLines = 1
                typeface = this@TrackLabelHelper.typeface
                requestLayout()
            }
        }
    }

    private fun createIcon() {
        iconView ?: kotlin.run {
            iconView = ImageView(container.context).apply {
                background = loadDrawable(backgroundRes)
                setImageDrawable(iconDrawable)
                // Centers the icon vertically. Example: a 54px contentHeight with a 36px icon size
                // gives (54 - 36) / 2 = 9px top and bottom padding.
                val padPx =
                    (contentHeight - FilterViewModel.filterSpec.iconSize().dp()) / 2
                setPadding(3f.dp(), padPx, 3f.dp(), padPx)
                requestLayout()
            }
        }
    }

    private fun createTrailingText() {
        trailingText ?: kotlin.run {
            trailingText = TextView(container.context).apply {
                setTextColor(Color.WHITE)
                background = this@TrackLabelHelper.loadDrawable(this@TrackLabelHelper.backgroundRes)
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, this@TrackLabelHelper.textSize)
                gravity = Gravity.CENTER
                setPadding(1f.dp(), 0, 1f.dp(), 0)
                maxLines = 1
                compoundDrawablePadding = 1f.dp()
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_track_audio_filter, 0, 0, 0)
                requestLayout()
            }
        }
    }

    private fun createLeadingText() {
        leadingText ?: kotlin.run {
            leadingText = TextView(container.context).apply {
                setTextColor(this.resources.getColor(R.color.ConstTextInverse2))
                background = loadDrawable(backgroundRes)
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, this@TrackLabelHelper.textSize)
                gravity = Gravity.CENTER
                setPadding(4f.dp(), 0, 4f.dp(), 0)
                maxLines = 1
                typeface = this@TrackLabelHelper.typeface
                requestLayout()
            }
        }
    }

    private fun createTagCircle(color: Int) {
        tagCircle ?: kotlin.run {
            // The color is fixed at creation. This relies on setCircleColor returning the view,
            // since its result is what gets stored.
            tagCircle = TrackSameTagCircleView(container.context).setCircleColor(color)
        }
    }

    /**
     * Uses Resources.getDrawable without a theme, so theme attributes inside the drawable are not
     * resolved.
     */
    private fun loadDrawable(@DrawableRes resId: Int): Drawable = container.context.resources.getDrawable(resId)
    private fun Float.dp() = PixelUtility.dp(this)
}
