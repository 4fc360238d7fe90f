/*
 * Data-binding adapters that load images into ImageView and ConstraintLayout through Glide by
 * turning layout attributes into request options. The main ImageView loadImage maps the view's
 * scale type to a Glide crop or fit transformation. It adds rounded corners, circle crop, size
 * override and placeholders, then loads into the view. loadCircleImage loads a circle-cropped
 * bitmap, optionally rings it with addCircleBorder and wraps it as a circular
 * RoundedBitmapDrawable. The GIF adapters set the loop count from gifPlayCount once the GIF is
 * decoded. Several loaders return early when the hosting activity is finishing or destroyed.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.graphics.drawable.toBitmap
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.norvitix.android.ui.activity.widget.CircleImageDrawable
import com.belritec.util.Log
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

object ImageBindingAdapter {

    /**
     * Sizes and radii are treated as unset unless they are greater than this value, so 0 and
     * negatives mean "not bound".
     */
    const val DEFAULT_VALUE = 0
    const val DEFAULT_FLAGS = 0

    /**
     * With requireAll = false any subset of these attributes can be bound, and unbound ones arrive
     * as null, 0 or false rather than the Kotlin defaults.
     */
    @BindingAdapter(
        value = ["url", "errorHolder", "placeHolder", "roundedCornerRadius", "roundedCornerMargin",
            "circleCrop", "scaleType", "imgWidth", "imgHeight", "cornerType", "transition"],
        requireAll = false
    )
    @JvmStatic
    fun loadImage(
        view: ImageView, url: Any?, errorHolder: Drawable? = null, placeHolder: Drawable? = null,
        roundedCornerRadius: Float = 0f, roundedCornerMargin: Float = 0f, circleCrop: Boolean = false,
        scaleType: ImageView.ScaleType? = null, imgWidth: Int = DEFAULT_VALUE,
        imgHeight: Int = DEFAULT_VALUE, cornerType: RoundedCornersTransformation.CornerType? = null,
        transition: Boolean? = null
    ) {
        // An explicit scaleType is applied to the view first, so the view's own scale type is read
        // only when the attribute is not bound.
        scaleType?.also {
            view.scaleType = it
        }
        val type: ImageView.ScaleType? = scaleType ?: view.scaleType
        // With nothing to load and nothing to show, the view is cleared instead of starting a
        // request, so a reused view does not keep an old image.
        if (url == null && placeHolder == null && errorHolder == null) {
            view.setImageDrawable(null)
            return
        }
        // The scale type picks a Glide transformation that reshapes the decoded bitmap. FIT_XY,
        // FIT_START, FIT_END, MATRIX and null leave scaling to the ImageView. CENTER maps to
        // CenterInside, the same as CENTER_INSIDE.
        var bt: BitmapTransformation? = null
        when (type) {
            ImageView.ScaleType.FIT_XY -> {
                bt = null
            }

            ImageView.ScaleType.FIT_START -> {
                bt = null
            }

            ImageView.ScaleType.FIT_CENTER -> {
                bt = FitCenter()
            }

            ImageView.ScaleType.FIT_END -> {
                bt = null
            }

            ImageView.ScaleType.CENTER -> {
                bt = CenterInside()
            }

            ImageView.ScaleType.CENTER_CROP -> {
                bt = CenterCrop()
            }

            ImageView.ScaleType.CENTER_INSIDE -> {
                bt = CenterInside()
            }

            ImageView.ScaleType.MATRIX -> {
                bt = null
            }

            null -> {
                bt = null
            }
        }
        // The load is skipped for an activity that is finishing or destroyed. When no activity is
        // found, both checks are false and the load goes ahead.
        val activity = AppUtil.findActivityFromView(view)
        if (activity?.isFinishing == true || activity?.isDestroyed == true) return
        var RequestBuilder: RequestBuilder<Drawable> =
            Glide.with(view.context).load(url)
        // Glide transformations act only on the loaded image, not on placeholder or error
        // drawables. So with circleCrop these are rasterized by drawableToBitmap and passed to
        // CircleImageDrawable instead.
        if (placeHolder != null) {
            RequestBuilder = if (circleCrop) RequestBuilder.placeholder(
                CircleImageDrawable(placeHolder.drawableToBitmap())
            ) else RequestBuilder.placeholder(placeHolder)
        }
        if (errorHolder != null) {
            RequestBuilder = if (circleCrop) RequestBuilder.error(
                CircleImageDrawable(errorHolder.drawableToBitmap())
            ) else RequestBuilder.error(errorHolder)
        }
        // The radius and margin are truncated to whole pixels, so 12.6 and 3.9 become 12 and 3,
        // and 0.5 passes the check but becomes 0. The crop or fit transformation is listed before
        // the corners so they are cut on the reshaped image. A missing cornerType rounds all four
        // corners.
        RequestBuilder = if (roundedCornerRadius > DEFAULT_VALUE) {
            val cType = cornerType ?: RoundedCornersTransformation.CornerType.ALL
            val rounded = RoundedCornersTransformation(
                roundedCornerRadius.toInt(),
                roundedCornerMargin.toInt(),
                cType
            )
            if (bt != null)
                RequestBuilder.transform(bt, rounded)
            else
                RequestBuilder.transform(rounded)
        } else {
            if (bt != null)
                RequestBuilder.transform(bt)
            else
                RequestBuilder
        }
        if (circleCrop) {
            RequestBuilder = RequestBuilder.transform(CircleCrop())
        }
        // An override is applied only when both sizes are positive, and one alone is ignored.
        // Values are in dp and are scaled by display density, for example 48 at density 3.0
        // becomes 144 px.
        if (imgWidth > DEFAULT_VALUE && imgHeight > DEFAULT_VALUE) {
            RequestBuilder = RequestBuilder.override(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, imgWidth.toFloat(), view.resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, imgHeight.toFloat(), view.resources.displayMetrics
                ).toInt()
            )
        }
        transition?.also {
            if (it) {
                RequestBuilder.transition(DrawableTransitionOptions.withCrossFade())
            }
        }
        // Loading into the view makes Glide cancel any earlier request still bound to the same
        // view.
        RequestBuilder.into(view)
    }

    /**
     * Not a binding adapter. It loads the model as a Bitmap that Glide already circle-crops, then
     * the target adds an optional border of borderWidth pixels in borderColor.
     */
    fun <T> loadCircleImage(
        view: ImageView, url: T, borderWidth: Float = 0f, borderColor: Int = Color.WHITE,
        errorHolder: Drawable? = null
    ) {
        val activity = AppUtil.findActivityFromView(view)
        if (activity?.isFinishing == true || activity?.isDestroyed == true) return
        Glide.with(view.context)
            .asBitmap()
            .load(url)
            .error(errorHolder)
            .apply(RequestOptions.circleCropTransform())
            .into(object : BitmapImageViewTarget(view) {
                // A null resource leaves dra null and clears the view. Otherwise the bordered
                // bitmap is wrapped as circular so its drawn edge stays round.
                override fun setResource(resource: Bitmap?) {
                    var dra: RoundedBitmapDrawable? = null
                    if (resource != null) {
                        var target = resource
                        if (borderWidth > 0) {
                            target = addCircleBorder(resource, borderWidth, borderColor)
                        }
                        dra = RoundedBitmapDrawableFactory.create(
                            view.resources,
                            target
                        )
                        dra.isCircular = true
                    }
                    view.setImageDrawable(dra)
                }

                // After the default handling, the error drawable is rasterized and shown with the
                // same circular wrapping and border as a loaded image. Without an error drawable
                // the view is cleared.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    val bitmap = errorDrawable?.toBitmap()
                    var dra: RoundedBitmapDrawable? = null
                    if (bitmap != null) {
                        var target = bitmap
                        if (borderWidth > 0) {
                            target = addCircleBorder(bitmap, borderWidth, borderColor)
                        }
                        dra = RoundedBitmapDrawableFactory.create(
                            view.resources,
                            target
                        )
                        dra.isCircular = true
                    }
                    view.setImageDrawable(dra)
                }
            })
    }

    /**
     * Returns a new bitmap grown by twice the border on each axis. The image is clipped to a
     * circle and ringed with a stroke. For a 100x80 bitmap with border 4 the canvas is 108x88, the
     * centre is (54, 44) and the radius is 40.
     */
    private fun addCircleBorder(bitmap: Bitmap, borderWidth: Float, borderColor: Int): Bitmap {
        val pad = borderWidth.times(2).toInt()
        val halfWidth: Int = bitmap.width / 2
        val halfHeight: Int = bitmap.height / 2
        // Half the shorter side is used so the circle fits inside the bitmap on both axes.
        val radius = kotlin.math.min(halfWidth, halfHeight).toFloat()
        val transPareng = Bitmap.createBitmap(bitmap.width + pad, bitmap.height + pad,
            Bitmap.Config.ARGB_8888)
        val x = halfWidth + borderWidth
        val y = halfHeight + borderWidth
        val paint = Paint()
        val canvas = Canvas(transPareng)

        //make a canvas transparency
        canvas.drawARGB(0, 0, 0, 0)

        //init background
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        // The paint's default colour is opaque, so this fill marks the circle as the only area the
        // next draw may keep.
        canvas.drawCircle(x, y, radius, paint)

        //draw bitmap in the center
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        // SRC_IN keeps bitmap pixels only where the canvas already has alpha, which is inside the
        // filled circle. The offset of borderWidth centres the bitmap in the padded canvas.
        canvas.drawBitmap(bitmap, borderWidth, borderWidth, paint)

        //draw border
        paint.xfermode = null
        paint.style = Paint.Style.STROKE
        paint.color = borderColor
        paint.strokeWidth = borderWidth
        canvas.drawCircle(x, y, radius, paint)
        return transPareng
    }

    /**
     * A width or height that is not positive, for example -1 on drawables without a size, is
     * drawn as 1 px. Opaque drawables use RGB_565 to halve memory. Others keep alpha
     * with ARGB_8888.
     */
    fun Drawable.drawableToBitmap(): Bitmap {
        val bitmap = Bitmap.createBitmap(
            intrinsicWidth.coerceAtLeast(1), intrinsicHeight.coerceAtLeast(1),
            if (opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
        )
        val canvas = Canvas(bitmap)
        // draw() paints into the bounds, so they are set to the bitmap size. This changes the
        // bounds of the receiver itself.
        setBounds(0, 0, bitmap.width, bitmap.height)
        draw(canvas)
        return bitmap
    }

    /**
     * android:src bind adapter for setting a drawable resource
     * @param value resource id
     */
    @BindingAdapter("android:src")
    @JvmStatic
    fun ImageView.setSrcResource(@DrawableRes value: Int) {
        setImageResource(value)
    }

    @BindingAdapter("animation_status")
    @JvmStatic
    fun ImageView.setAnimationStatus(status: Boolean) {
        // Images that are not an AnimationDrawable are left alone, so this depends on the drawable
        // being set before the status is bound.
        val animationDrawable: AnimationDrawable? = this.drawable as? AnimationDrawable
        animationDrawable?.also {
            if (status) it.start() else it.stop()
        }
    }

    /**
     * A null resource clears the view. The GIF is always center-cropped, whatever the view's scale
     * type.
     */
    @BindingAdapter(value = ["gifRes", "gifPlayCount"], requireAll = false)
    @JvmStatic
    fun ImageView.setGifResource(@DrawableRes gifRes: Int?, gifPlayCount: Int?) {
        if (gifRes == null) {
            setImageDrawable(null)
            return
        }
        Glide.with(this).asGif().centerCrop().load(gifRes).listener(object : RequestListener<GifDrawable> {
            override fun onResourceReady(gifDrawable: GifDrawable, model: Any, target: Target<GifDrawable>?,
                                         dataSource: DataSource, isFirstResource: Boolean): Boolean {
                // The loop count is set before returning false, and false lets Glide go on to put
                // the drawable into the view. For example 3 plays three times, 0 or -2 logs and
                // loops forever, and null loops forever without logging.
                gifDrawable?.also { gifDr ->
                    // A missing or non-positive play count loops forever
                    val playCount = gifPlayCount?.let {
                        if (it <= 0) Log.d("gifPlayCount <= 0. Play forever")
                        it.takeIf { count -> count > 0 }
                    }
                    gifDr.setLoopCount(playCount ?: GifDrawable.LOOP_FOREVER)
                }
                return false
            }

            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<GifDrawable>,
                                      isFirstResource: Boolean): Boolean {
                // Returning false leaves the failure to Glide's normal handling on the target, so
                // it is only logged here.
                Log.e("Failed to load gif.", e)
                return false
            }

        }).into(this)
    }

    /**
     * Same flow as setGifResource for a remote URL. It also clears the view instead of loading
     * when the activity is finishing.
     */
    @BindingAdapter(value = ["gifRemoteUrl", "gifPlayCount"], requireAll = false)
    @JvmStatic
    fun ImageView.setGifRemoteUrl(gifUrl: String?, gifPlayCount: Int?) {
        if (gifUrl == null) {
            setImageDrawable(null)
            return
        }
        val activity = AppUtil.findActivityFromView(this)
        if (activity?.isFinishing == true) {
            this.setImageDrawable(null)
            return
        }
        Glide.with(this).asGif().centerCrop().load(gifUrl).listener(object : RequestListener<GifDrawable> {
            override fun onResourceReady(gifDrawable: GifDrawable, model: Any, target: Target<GifDrawable>?,
                                         dataSource: DataSource, isFirstResource: Boolean): Boolean {
                gifDrawable?.also { gifDr ->
                    // A missing or non-positive play count loops forever
                    val playCount = gifPlayCount?.let {
                        if (it <= 0) Log.d("gifPlayCount <= 0. Play forever")
                        it.takeIf { count -> count > 0 }
                    }
                    gifDr.setLoopCount(playCount ?: GifDrawable.LOOP_FOREVER)
                }
                return false
            }

            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<GifDrawable>,
                                      isFirstResource: Boolean): Boolean {
                Log.e("Failed to load gif.", e)
                return false
            }

        }).into(this)
    }

    @BindingAdapter("animation_drawable")
    @JvmStatic
    fun ImageView.setAnimationDrawable(@DrawableRes animationId: Int?) {
        // A null id does nothing and keeps the current image. An animation-list resource is
        // started at once after being set.
        if (animationId != null) {
            this.setImageResource(animationId)
            if (drawable is AnimationDrawable) {
                (drawable as AnimationDrawable).start()
            }
        }
    }

    @BindingAdapter(value = ["tint_color"])
    @JvmStatic
    fun ImageView.setTintColor(@ColorInt color: Int?) {
        // A null colour leaves the current drawable untouched.
        if (color == null) {
            return
        }
        // current picks the active child of a state or level drawable. mutate gives it its own
        // state, so tinting does not change other views that share the same resource.
        this.drawable?.current?.mutate()?.also { dr ->
            DrawableUtil.tintDrawable(dr, color)
        }
    }

    @BindingAdapter(value = ["bitmapDrawable"])
    @JvmStatic
    fun ImageView.setBitmapDrawable(bitmapDrawable: Bitmap?) {
        // A null bitmap clears the image.
        this.setImageBitmap(bitmapDrawable)
    }


    /**
     * Overload for ConstraintLayout that loads the image into the layout's background rather than
     * into an ImageView.
     */
    @BindingAdapter(
        value = ["url", "placeHolder", "roundedCornerRadius", "roundedCornerMargin", "circleCrop", "centerCrop", "centerInside"],
        requireAll = false
    )
    @JvmStatic
    fun loadImage(
        layout: ConstraintLayout,
        url: Any?,
        placeHolder: Drawable? = null,
        roundedCornerRadius: Float = 0f,
        roundedCornerMargin: Float = 0f,
        circleCrop: Boolean = false,
        centerCrop: Boolean = false,
        centerInside: Boolean = false
        ) {
        // A null url returns without touching the existing background.
        url ?: return
        // centerCrop takes priority over centerInside, and with neither set the image is still
        // center-cropped.
        val glideTransform = when {
            centerCrop -> CenterCrop()
            centerInside -> CenterInside()
            else -> CenterCrop()
        }
        var glide = Glide.with(layout.context)
            .load(url)

        placeHolder?.let {
            val placeHolderImg = if( circleCrop ) {
                val bitmap = placeHolder.drawableToBitmap()
                CircleImageDrawable(bitmap)
            } else {
                placeHolder
            }
            glide = glide.placeholder(placeHolderImg)
        }
        // Corners are cut after the crop, using the radius and margin truncated to whole pixels.
        var requestOptions = if (roundedCornerRadius > 0) {
            glide.transform(
                glideTransform,
                RoundedCornersTransformation(roundedCornerRadius.toInt(), roundedCornerMargin.toInt())
            )
        } else {
            glide.transform(glideTransform)
        }

        if (circleCrop) {
            requestOptions = requestOptions.transform(CircleCrop())
        }

        requestOptions
            .into(object : CustomViewTarget<ConstraintLayout, Drawable>(layout) {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    applyDrawable(resource, transition)
                }

                // This request sets no error drawable of its own, so the background becomes
                // whatever Glide passes here.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    layout.background = errorDrawable
                }

                // When the request is cleared, the background returns to the placeHolder argument
                // as given, without the circle wrapping used for the request placeholder.
                override fun onResourceCleared(placeholder: Drawable?) {
                    layout.background = placeHolder
                }

                fun applyDrawable(drawable: Drawable, transition: Transition<in Drawable>?) {
                    layout.background = drawable
                    layout.invalidate()
                }
            })
    }
}
