/*
 * Data binding adapters that let layout XML set sizes, margins, padding, constraints, outlines,
 * backgrounds, shapes and error messages on any View. Each adapter takes the bound attribute
 * values and writes them onto the view. A null value usually means "keep what is there", and a
 * color string that cannot be parsed usually falls back to a resource color. The shape adapters
 * build one GradientDrawable per state and wrap them in a StateListDrawable or a RippleDrawable.
 * The constraint adapters clone the parent's ConstraintSet, change one rule and apply the set
 * back, while the error adapter picks a Toast or a styled Snackbar depending on which attributes
 * are bound.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.belritec.util.Log

import java.io.IOException

import unnamed.CommonUtils.dpToPx
import unnamed.CommonUtils.dpToPxFloat

import kotlin.jvm.JvmStatic

object BindingAdapters {

    @BindingAdapter("round_corner")
    @JvmStatic
    fun View.setRoundCorner(cornerRadius: Float) {
        // The outline is recomputed from the current size and padding each time the view asks for
        // it, so it follows later resizes; the radius is used as given, in pixels, with no dp
        // conversion.
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline?) {
                view.run {
                    outline?.setRoundRect(paddingStart,
                        paddingTop,
                        width - paddingEnd,
                        height - paddingBottom,
                        cornerRadius)
                }
            }
        }
        // Without this the outline would only shape elevation shadows; with it, the view's drawing
        // is clipped to the rounded rectangle inside the padding.
        clipToOutline = true
    }

    @BindingAdapter("android:layout_width")
    @JvmStatic
    fun View.setLayoutWidth(width: Int) {
        // Requires layout params to exist already, as when the view was inflated inside a parent;
        // assigning them back, rather than only editing the field, makes the view request a new
        // layout. The width is raw pixels or a MATCH_PARENT/WRAP_CONTENT constant.
        val layoutParams = layoutParams
        layoutParams.width = width
        this.layoutParams = layoutParams
    }

    @BindingAdapter("android:layout_height")
    @JvmStatic
    fun View.setLayoutHeight(height: Int) {
        // Same rule as the width adapter: the params must already exist, and reassigning them
        // triggers the new layout.
        val layoutParams = layoutParams
        layoutParams.height = height
        this.layoutParams = layoutParams
    }

    @BindingAdapter("layout_constraintHeight_min")
    @JvmStatic
    fun View.setConstraintHeightMin(value: Int) {
        (parent as? ConstraintLayout)?.run layout@{
            // Does nothing unless the direct parent is a ConstraintLayout. The clone copies the
            // constraints of every child, only this view's minimum height changes, and applyTo
            // writes the whole set back, so the other children keep their rules.
            ConstraintSet().run {
                clone(this@layout)
                constrainMinHeight(this@setConstraintHeightMin.id, value)
                applyTo(this@layout)
            }
        }
    }

    @BindingAdapter("android:enabled")
    @JvmStatic
    fun View.setViewEnabled(enabled: Boolean) {
        isEnabled = enabled
    }


    @BindingAdapter(
        "layout_marginTop",
        "layout_marginBottom",
        "layout_marginStart",
        "layout_marginEnd",
        requireAll = false
    )
    @JvmStatic
    fun View.setMargins(marginTop: Float?, marginBottom: Float?, marginStart: Float?, marginEnd: Float?) {
        // Views whose params are not MarginLayoutParams are left untouched.
        val layoutParams = layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.run {
                // Each null argument keeps the current margin, and given floats truncate toward
                // zero, so 12.7 becomes a 12 px margin.
                topMargin = marginTop?.toInt() ?: topMargin
                this.bottomMargin = marginBottom?.toInt() ?: this.bottomMargin
                this.marginStart = marginStart?.toInt() ?: this.marginStart
                this.marginEnd = marginEnd?.toInt() ?: this.marginEnd
            }
            // Editing fields on the existing params object does not trigger a layout by itself, so
            // the new margins take effect only after this request.
            requestLayout()
        }
    }

    @BindingAdapter(
        "paddingTop",
        "paddingBottom",
        "paddingStart",
        "paddingEnd",
        requireAll = false
    )
    @JvmStatic
    fun View.setPadding(paddingTop: Float?, paddingBottom: Float?, paddingStart: Float?, paddingEnd: Float?) {
        // A null argument keeps that side's current padding; given floats truncate, so 8.9 becomes
        // 8 px.
        this.setPadding(
            paddingStart?.toInt() ?: this.paddingStart,
            paddingTop?.toInt() ?: this.paddingTop,
            paddingEnd?.toInt() ?: this.paddingEnd,
            paddingBottom?.toInt() ?: this.paddingBottom)
    }

    @BindingAdapter("layout_constraintEnd_toStartOf")
    @JvmStatic
    fun View.setConstraintEndToStartOf(value: Int) {
        (parent as? ConstraintLayout)?.run layout@{
            ConstraintSet().run {
                clone(this@layout)
                // Links this view's end to the start of the view whose id is bound, reusing the
                // current end margin as the connection margin. The cast holds because
                // ConstraintLayout children carry ConstraintLayout.LayoutParams, which extend
                // MarginLayoutParams.
                connect(this@setConstraintEndToStartOf.id,
                    ConstraintSet.END,
                    value,
                    ConstraintSet.START,
                    (this@setConstraintEndToStartOf.layoutParams as ViewGroup.MarginLayoutParams).marginEnd)
                applyTo(this@layout)
            }
        }
    }

    @BindingAdapter("bottomSheetCallback")
    @JvmStatic
    fun View.setBottomSheetCallback(callback: BottomSheetBehavior.BottomSheetCallback?) {
        // BottomSheetBehavior.from throws if the view's params are not CoordinatorLayout params or
        // hold no BottomSheetBehavior, so this adapter only fits bottom-sheet views; a null
        // callback is passed on as is.
        getBottomSheetBehavior(this)?.run {
            this.setBottomSheetCallback(callback)
        }
    }


    /**
     * @param apiErrorCode: Int? (to show the error code, pass the api error code into this variable, will show toast/snackbar if not null)
     * @param apiException: Exception? (to show a network or API connection error, pass the exception into this variable, will show toast/snackbar if not null)
     * @param snackBarDuration: Int? (if pass a number in this variable, will show snack bar instead of toast; Snackbar.LENGTH_SHORT, Snackbar.LENGTH_LONG or Snackbar.LENGTH_INDEFINITE)
     * @param toastDuration: Int? (for toast : Toast.LENGTH_SHORT or Toast.LENGTH_LONG, Toast.LENGTH_LONG if null)
     */
    @BindingAdapter(
        "apiErrorCode",
        "apiException",
        "snackBarDuration",
        "toastDuration",
        requireAll = false
    )
    @JvmStatic
    fun View.setApiError(
        apiErrorCode: Int?,
        apiException: Exception?,
        snackBarDuration: Int?,
        toastDuration: Int?
    ) {

        // Applies only to the Toast when toastDuration is unbound; a Snackbar needs no default
        // because binding snackBarDuration is exactly what selects the Snackbar.
        val defaultDuration = Toast.LENGTH_LONG

        // With neither error bound, or both null, nothing is shown.
        if (apiErrorCode == null && apiException == null) {
            //No error
            return
        }

        // Display API Error Code
        if (apiErrorCode != null) {
            // Both the code block and the exception block can run: with code 500 and an
            // IOException bound, two messages appear, first the one with the code, then the
            // network message.
            if (snackBarDuration != null) {
                // The error code is converted to text and inserted as the format argument of the
                // api_error_10000 string.
                Snackbar.make(
                    this,
                    context.getString(com.daltelor.R.string.api_error_10000, apiErrorCode.toString()), snackBarDuration
                ).run {
                    showSnackbar(this)
                }

            } else {
                Toast.makeText(context, context.getString(com.daltelor.R.string.api_error_10000, apiErrorCode.toString()), toastDuration ?:
                    defaultDuration).show()
            }
        }

        // Display Network Error
        if (apiException == null) return

        // Any IOException, including subclasses, selects general_network_error; every other
        // exception selects empty_api_connection_title. The Toast branch below makes the same
        // choice.
        if (snackBarDuration != null) {
            Snackbar.make(
                this,
                context.getString(
                    when (apiException) {
                        is IOException -> {
                            com.daltelor.R.string.general_network_error
                        }
                        else -> {
                            com.daltelor.R.string.empty_api_connection_title
                        }
                    }
                ), snackBarDuration
            ).run {
                showSnackbar(this)
            }
        } else {
            Toast.makeText(
                context, context.getString(
                    when (apiException) {
                        is IOException -> {
                            com.daltelor.R.string.general_network_error
                        }
                        else -> {
                            com.daltelor.R.string.empty_api_connection_title
                        }
                    }
                ), toastDuration ?: defaultDuration
            ).show()
        }
    }

    /**
     * Both Snackbar paths go through here so that code and network errors get the same background
     * and text color before being shown.
     */
    private fun showSnackbar(snackbar: Snackbar) {

        // Change its background color
        snackbar.view.setBackgroundResource(com.norvitix.mpsdk.R.color.red_error_bg)

        // Look for its view to change colors
        val view = snackbar.view.findViewById<TextView>(com.talnenor.ui.R.id.snackbar_text)
        // The text view lookup can return null; then only the background is restyled and the
        // Snackbar is still shown.
        view?.setTextColor(ContextCompat.getColor(snackbar.view.context, com.norvitix.mpsdk.R.color.w))
        snackbar.show()
    }

    /**
     * @param backgroundColor: String (example "#ffffff")
     */
    @BindingAdapter("backgroundColor")
    @JvmStatic
    fun View.setBackgroundColorDrawable(backgroundColor: String?) {
        // Null, empty or unparseable strings leave the background unchanged. parseColor accepts
        // forms such as "#ffffff" or "#80ffffff" and throws IllegalArgumentException on others,
        // which is only logged here.
        backgroundColor?.run {
            if (this.isNotEmpty() == true)
                try {
                    background = ColorDrawable(Color.parseColor(this))
                } catch (e: IllegalArgumentException) {
                    Log.d("IllegalArgumentException: ${e.message}")
                }
        }
    }

    @BindingAdapter(requireAll = true, value = ["android:layout_width", "android:layout_height"])
    @JvmStatic
    fun View.setLayoutSizeDp(width: Int, height: Int) {
        val layoutParams = this.layoutParams
        // Runs only when both width and height are bound. The values are read as dp, scaled by the
        // display density and truncated, e.g. 33 dp at density 1.5 gives 49.5 and is stored as 49
        // px.
        layoutParams.height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            height.toFloat(),
            this.resources.displayMetrics).toInt()
        layoutParams.width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            width.toFloat(),
            this.resources.displayMetrics).toInt()
        // The params are edited in place, so this request is what applies the new size.
        requestLayout()
    }


    @BindingAdapter("backgroundResource")
    @JvmStatic
    fun View.setBackgroundResource2(backgroundResource: Int?) {
        // A null resource id clears the background instead of keeping the old one.
        backgroundResource?.run {
            this@setBackgroundResource2.setBackgroundResource(this)
        } ?: kotlin.run {
            background = null
        }
    }

    @BindingAdapter("backgroundDrawable")
    @JvmStatic
    fun View.setBackgroundDrawable(backgroundDrawable: Drawable?) {
        // Unlike the resource adapter above, a null drawable keeps the existing background.
        backgroundDrawable?.run {
            this@setBackgroundDrawable.background = this
        }
    }

    @BindingAdapter("isSelected")
    @JvmStatic
    fun View.setViewSelected(selected: Boolean) {
        isSelected = selected
    }

    @BindingAdapter("viewMinHeight")
    @JvmStatic
    fun View.setMinHeight(value: Int) {
        minimumHeight = value
        // The minimum height is only read during measurement, so a layout is requested to apply it
        // now.
        requestLayout()
    }

    @BindingAdapter("backgroundTint")
    @JvmStatic
    fun View.setBackgroundTint(tintColorRes: Int?) {
        tintColorRes?.run {
            // The value is a color resource id resolved through the view's resources. mutate gives
            // this view its own drawable state, so other views sharing the same drawable from
            // resources are not tinted too. Without a background nothing happens.
            background?.let { it.mutate().setTint(resources.getColor(this)) }
        }
    }

    @BindingAdapter("backgroundTintColor")
    @JvmStatic
    fun View.setBackgroundTintColor(tintColor: Int?) {
        tintColor?.run {
            // Same as the resource tint above, but the bound value is already a packed color int.
            background?.let { it.mutate().setTint(this) }
        }
    }

    @BindingAdapter("backgroundColor")
    @JvmStatic
    fun View.setBackgroundColor(colorString: String?) {
        // Null or unparseable strings fall back to the color resource br, so this adapter always
        // replaces the background color.
        val color = when {
            colorString == null -> ContextCompat.getColor(context, com.norvitix.mpsdk.R.color.br)
            else -> {
                try {
                    Color.parseColor(colorString)
                } catch (e: IllegalArgumentException) {
                    Log.d("IllegalArgumentException: ${e.message}")
                    ContextCompat.getColor(context, com.norvitix.mpsdk.R.color.br)
                }
            }
        }
        // The argument is an Int, so this resolves to View's own setBackgroundColor, not to this
        // String? extension.
        setBackgroundColor(color)
    }

    @BindingAdapter(
        "shape",
        "shape_width",
        "shape_height",
        "shape_stroke_width",
        "shape_selected_stroke_width",
        "shape_corner_radius",
        "shape_bottom_left_radius",
        "shape_bottom_right_radius",
        "shape_top_left_radius",
        "shape_top_right_radius",
        "shape_default_color",
        "shape_default_stroke_color",
        "shape_pressed_color",
        "shape_pressed_stroke_color",
        "shape_selected_color",
        "shape_selected_stroke_color",
        "shape_disabled_color",
        "shape_disabled_stroke_color",
        requireAll = false
    )
    @JvmStatic
    fun View.setShape(
        shape: Int = GradientDrawable.RECTANGLE,
        width: Double = 0.0,
        height: Double = 0.0,
        strokeWidth: Double = 0.0,
        selectedStrokeWidth: Double = 0.0,
        cornerRadius: Double = 0.0,
        bottomLeftRadius: Double = 0.0,
        bottomRightRadius: Double = 0.0,
        topLeftRadius: Double = 0.0,
        topRightRadius: Double = 0.0,
        defaultColor: Int = -1,
        defaultStrokeColor: Int = -1,
        pressedColor: Int = -1,
        pressedStrokeColor: Int = -1,
        selectedColor: Int = -1,
        selectedStrokeColor: Int = -1,
        disabledColor: Int = -1,
        disabledStrokeColor: Int = -1
    ) {
        // When called from generated binding code, unset attributes arrive as the Java defaults (0
        // or 0.0), not the Kotlin defaults; those apply only to direct Kotlin calls. Sizes are
        // pixel values converted from Double to Float, except selectedStrokeWidth, which stays
        // Double.
        background = createShapeDrawable(shape,
            width.toFloat(),
            height.toFloat(),
            strokeWidth.toFloat(),
            selectedStrokeWidth,
            cornerRadius.toFloat(),
            bottomLeftRadius.toFloat(),
            bottomRightRadius.toFloat(),
            topLeftRadius.toFloat(),
            topRightRadius.toFloat(),
            defaultColor,
            defaultStrokeColor,
            pressedColor,
            pressedStrokeColor,
            selectedColor,
            selectedStrokeColor,
            disabledColor,
            disabledStrokeColor)
    }

    @JvmStatic
    fun createShapeDrawable(
        shape: Int = GradientDrawable.RECTANGLE,
        width: Float = 0f,
        height: Float = 0f,
        strokeWidth: Float = 0f,
        selectedStrokeWidth: Double = 0.0,
        cornerRadius: Float = 0f,
        bottomLeftRadius: Float = 0f,
        bottomRightRadius: Float = 0f,
        topLeftRadius: Float = 0f,
        topRightRadius: Float = 0f,
        defaultColor: Int = -1,
        defaultStrokeColor: Int = -1,
        pressedColor: Int = -1,
        pressedStrokeColor: Int = -1,
        selectedColor: Int = -1,
        selectedStrokeColor: Int = -1,
        disabledColor: Int = -1,
        disabledStrokeColor: Int = -1
    ): Drawable {

        // Four GradientDrawables share shape, size and corners and differ only in fill and stroke
        // color, with the selected one also allowed its own stroke width. setSize runs only when
        // both sides are positive, so width 40 with height 0 leaves the intrinsic size unset.
        val  defaultDrawable = GradientDrawable().apply {
            this.shape = shape

            if (width > 0 && height > 0) {
                this.setSize(width.toInt(), height.toInt())
            }

            this.setColor(defaultColor)

            // A positive uniform cornerRadius wins over the per-corner values. Otherwise any
            // positive corner builds an eight-value array of x,y pairs ordered top-left,
            // top-right, bottom-right, bottom-left, e.g. only topLeft 8 gives [8,8,0,0,0,0,0,0].
            when {
                cornerRadius > 0 -> {
                    this.cornerRadius = cornerRadius
                }
                (topLeftRadius > 0 || topRightRadius > 0 || bottomRightRadius > 0 || bottomLeftRadius > 0) -> {
                    this.cornerRadii = floatArrayOf(
                        topLeftRadius, topLeftRadius,
                        topRightRadius, topRightRadius,
                        bottomRightRadius, bottomRightRadius,
                        bottomLeftRadius, bottomLeftRadius)
                }
            }

            // The stroke width truncates, so 1.5 draws 1 px; with strokeWidth 0 no stroke is
            // drawn, whatever stroke color is set.
            if (strokeWidth > 0) {
                this.setStroke(strokeWidth.toInt(), defaultStrokeColor)
            }
        }


        val pressDrawable = GradientDrawable().apply {
            this.shape = shape

            if (width > 0 && height > 0) {
                this.setSize(width.toInt(), height.toInt())
            }

            // Shape, size, corners and stroke width repeat the default drawable; only the pressed
            // fill and stroke colors differ.
            this.setColor(pressedColor)

            when {
                cornerRadius > 0 -> {
                    this.cornerRadius = cornerRadius
                }
                (topLeftRadius > 0 || topRightRadius > 0 || bottomRightRadius > 0 || bottomLeftRadius > 0) -> {
                    this.cornerRadii = floatArrayOf(
                        topLeftRadius, topLeftRadius,
                        topRightRadius, topRightRadius,
                        bottomRightRadius, bottomRightRadius,
                        bottomLeftRadius, bottomLeftRadius)
                }
            }

            if (strokeWidth > 0) {
                this.setStroke(strokeWidth.toInt(), pressedStrokeColor)
            }
        }

        val selectDrawable = GradientDrawable().apply {
            this.shape = shape

            if (width > 0 && height > 0) {
                this.setSize(width.toInt(), height.toInt())
            }

            this.setColor(selectedColor)

            when {
                cornerRadius > 0 -> {
                    this.cornerRadius = cornerRadius
                }
                (topLeftRadius > 0 || topRightRadius > 0 || bottomRightRadius > 0 || bottomLeftRadius > 0) -> {
                    this.cornerRadii = floatArrayOf(
                        topLeftRadius, topLeftRadius,
                        topRightRadius, topRightRadius,
                        bottomRightRadius, bottomRightRadius,
                        bottomLeftRadius, bottomLeftRadius)
                }
            }

            // A positive selected stroke width overrides the shared one; otherwise the shared
            // width is used with the selected color, e.g. strokeWidth 2 and selectedStrokeWidth 0
            // give a 2 px selected stroke.
            if (selectedStrokeWidth > 0) {
                this.setStroke(selectedStrokeWidth.toInt(), selectedStrokeColor)
            } else if (strokeWidth > 0) {
                this.setStroke(strokeWidth.toInt(), selectedStrokeColor)
            }
        }

        val disableDrawable = GradientDrawable().apply {
            this.shape = shape

            if (width > 0 && height > 0) {
                this.setSize(width.toInt(), height.toInt())
            }

            // Built like the default drawable, with the disabled fill and stroke colors.
            this.setColor(disabledColor)

            when {
                cornerRadius > 0 -> {
                    this.cornerRadius = cornerRadius
                }
                (topLeftRadius > 0 || topRightRadius > 0 || bottomRightRadius > 0 || bottomLeftRadius > 0) -> {
                    this.cornerRadii = floatArrayOf(
                        topLeftRadius, topLeftRadius,
                        topRightRadius, topRightRadius,
                        bottomRightRadius, bottomRightRadius,
                        bottomLeftRadius, bottomLeftRadius)
                }
            }

            if (strokeWidth > 0) {
                this.setStroke(strokeWidth.toInt(), disabledStrokeColor)
            }
        }

        // StateListDrawable uses the first entry whose states all match, so the order sets the
        // priority. A disabled pressed view shows the disabled drawable, a pressed selected view
        // shows the pressed one, and the empty state set, added last, matches every other case.
        return StateListDrawable().apply {
            // The negated attribute matches whenever the view is not enabled.
            this.addState(intArrayOf(-android.R.attr.state_enabled), disableDrawable)
            this.addState(intArrayOf(android.R.attr.state_pressed), pressDrawable)
            this.addState(intArrayOf(android.R.attr.state_selected), selectDrawable)
            this.addState(intArrayOf(), defaultDrawable)
        }

    }

    private fun getBottomSheetBehavior(view: View): BottomSheetBehavior<View>? {
        return BottomSheetBehavior.from(view)
    }

    @JvmStatic
    fun parseColorOrDefault(colorString: String?, context: Context): Int {
        // Shared fallback for the gradient colors: a null string, or one parseColor rejects,
        // yields the color resource br, so callers always get a color int back.
        return when {
            colorString == null -> ContextCompat.getColor(context, com.norvitix.mpsdk.R.color.br)
            else -> {
                try {
                    Color.parseColor(colorString)
                } catch (e: IllegalArgumentException) {
                    Log.d("IllegalArgumentException: ${e.message}")
                    ContextCompat.getColor(context, com.norvitix.mpsdk.R.color.br)
                }
            }
        }
    }

    @BindingAdapter(
        "shape_type",
        "ripple_color",
        "solid_color",
        "stroke_color",
        "stroke_width",
        "corner_radius", requireAll = false
    )
    @JvmStatic
    fun View.setRippleBackground(
        shapeType: Int = GradientDrawable.RECTANGLE,
        rippleColor: Int = -1,
        solidColor: Int?,
        strockColor: Int?,
        stockWidth: Int?,
        cornerRadius: Int?
    ) {
        // Nothing changes unless solid_color is bound. With a null mask the ripple is bounded by
        // the content drawable, so it follows the shape's corners.
        solidColor?.run {
            val defaultDrawable = createGradientDrawable(
                shapeType, solidColor, strockColor, stockWidth, cornerRadius, context
            )
            // valueOf gives one ripple color for every state.
            val rippleColorList = ColorStateList.valueOf(rippleColor)
            background = RippleDrawable(rippleColorList, defaultDrawable, null)
        }
    }

    @JvmStatic
    fun createGradientDrawable(
        shapeType: Int = GradientDrawable.RECTANGLE,
        solidColor: Int?,
        strockColor: Int?,
        stockWidth: Int?,
        cornerRadius: Int?,
        context: Context
    ) = GradientDrawable().apply {
        this.shape = shapeType
        // A null solid color leaves the drawable without a fill color.
        solidColor?.run {
            setColor(solidColor)
        }
        // A stroke is drawn only when the width is positive and a color is bound. The width and
        // the corner radius pass through dpToPx and dpToPxFloat, with the context, before use.
        stockWidth?.run {
            if (this > 0) {
                strockColor?.run {
                    setStroke(dpToPx(context, stockWidth), strockColor)
                }
            }
        }
        cornerRadius?.run {
            this@apply.cornerRadius = dpToPxFloat(context, cornerRadius)
        }
    }

    @BindingAdapter(
        "start_color",
        "end_color",
        "bottom_radius",
        "top_radius", requireAll = false
    )
    @JvmStatic
    fun View.setGradientBackground(
        startColorString: String?,
        endColorString: String?,
        bottomRadius: Float?,
        topRadius: Float?
    ) {
        // TextUtils.isEmpty is true for null and "", so both colors must be non-empty or the
        // background stays as is. A non-empty but invalid string still draws, using the br
        // fallback for that end.
        if (TextUtils.isEmpty(startColorString) || TextUtils.isEmpty(endColorString)) {
            return
        }

        background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            gradientType = GradientDrawable.LINEAR_GRADIENT
            // The top radius fills the top-left and top-right pairs and the bottom radius the
            // other two; an unbound radius is 0, giving a square corner.
            cornerRadii = floatArrayOf(topRadius ?: 0f, topRadius ?: 0f,
                topRadius ?: 0f, topRadius ?: 0f,
                bottomRadius ?: 0f, bottomRadius ?: 0f,
                bottomRadius ?: 0f, bottomRadius ?: 0f)
            // GradientDrawable's default orientation runs top to bottom, so the start color sits
            // at the top edge and the end color at the bottom.
            colors = intArrayOf(
                parseColorOrDefault(startColorString, context),
                parseColorOrDefault(endColorString, context))
        }
    }
}
