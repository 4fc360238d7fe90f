/*
 * Binds a list of bookable menus into recycler rows, where each row shows a title, a price, a
 * quantity picker, quota and minimum-order hints, and up to three photos. The adapter reads its
 * list from menuLiveData each time it counts or binds rows, so that list is shared state between
 * this view and whatever fills it. Each holder's bind rebuilds the whole row from one
 * BookingMenuModel and installs a picker listener. That listener writes the quantity and error
 * flags back into the model, prunes the shared minimum-purchase error list, and then notifies the
 * callback. A nested span draws the price figure with a vertical shift.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ReplacementSpan
import android.text.style.TextAppearanceSpan
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.facebook.widget.text.span.BetterImageSpan
import com.norvitix.android.R
import com.norvitix.android.network.models.BookingMenuModel
import com.norvitix.android.network.models.BookingMenuRootListingModel
import com.norvitix.android.ui.activity.widget.ItemClickListener
import com.norvitix.android.ui.activity.widget.NumberPicker
import com.norvitix.android.ui.enums.BookingMenuTypeEnum
import com.norvitix.android.ui.enums.BookingPeriodEnum

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * selectedLiveData is a flag shared by all rows, and a row only looks selected when it is true and
 * its own quantity is above zero. listener is handed to the layout binding, and callback is called
 * after every picker change.
 */
class BookingMenuState(
  private val selectedLiveData: MutableLiveData<Boolean>,
  private val menuLiveData: MutableLiveData<BookingMenuRootListingModel>,
  private val listener: ItemClickListener<BookingMenuModel>?,
  private val callback: MenuChangeListener?
) : RecyclerView.Adapter<BookingMenuState.BookingMenuViewHolder>() {

    /**
     * Holds the binding of the most recently created row only; each holder keeps its own binding,
     * so bind never reads this field.
     */
    lateinit var binding : ItemPrepaidMenuBinding

    override fun onBindViewHolder(holder: BookingMenuViewHolder, position: Int) {
        // get(position) can only run when the list is non-null, because getItemCount returns 0
        // otherwise; a null model still reaches bind and is skipped there.
        holder.bind(menuLiveData.value?.bookingMenuModels?.get(position), listener, callback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookingMenuViewHolder {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_prepaid_menu,
            parent,
            false
        )
        // The safe cast yields null when the parent's context is not a LifecycleOwner, and
        // LiveData used in the layout is then not observed.
        binding.lifecycleOwner = parent.context as? LifecycleOwner

        return BookingMenuViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // With no root model or no menu list, the adapter reports zero rows instead of failing.
        return menuLiveData.value?.bookingMenuModels?.size ?: 0
    }

    /**
     * The holder is inner so it can reach menuLiveData, selectedLiveData and loadPhoto of the
     * adapter.
     */
    inner class BookingMenuViewHolder(private val binding: ItemPrepaidMenuBinding) : RecyclerView.ViewHolder(binding.root) {
        private  val context = binding.root.context
        // Setting the content view width such that it has 16dp padding on each side
        private val contentWidth: Int = CommonUtils.getScreenWidth(context) - CommonUtils.dispatch(arrayOf<Any>(context, 32), -1099337556, 1099337559, 32) as Int
        // Setting the text view width such that it has 16dp padding at both ends
        private val textViewWidth = contentWidth - CommonUtils.dispatch(arrayOf<Any>(context, 32), -1099337556, 1099337559, 32) as Int

        // Photo widths leave 10dp between neighbouring photos in two or three columns
        private val photoHalfWidth = (textViewWidth - CommonUtils.dispatch(arrayOf<Any>(context, 10), -1099337556, 1099337559, 10) as Int) / 2
        /**
         * Integer division truncates: with textViewWidth 1000 and a dispatch result of 20, each
         * third is 940 / 3 = 313, which leaves one spare pixel.
         */
        private val photoThirdWidth = (textViewWidth - CommonUtils.dispatch(arrayOf<Any>(context, 20), -1099337556, 1099337559, 20) as Int) / 3
        /**
         * Every photo layout, from one to three columns, uses this single fixed height.
         */
        private val photoHeight = CommonUtils.dispatch(arrayOf<Any>(context, 68), -1099337556, 1099337559, 68) as Int

        /**
         * Every view property is set on every call, and each photo frame is hidden first, because
         * recycled holders keep the state of the row they showed before.
         */
        fun bind(model: BookingMenuModel?, listener: ItemClickListener<BookingMenuModel>?, callback: MenuChangeListener?) {

            binding.listener = listener
            binding.contentView.layoutParams.width = textViewWidth
            // This assignment replaces the paint's whole flag set rather than adding to it, so
            // only strike-through and anti-aliasing stay on.
            binding.originalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            binding.numberPicker.setAllowOverflow(true)
            binding.numberPicker.setTextStyle(com.norvitix.mpsdk.R.style.BGY20M)
            binding.numberPicker.setBg(binding.root.resources.getDrawable(R.drawable.separate_number_picker_bg))
            if (model != null) {
                binding.model = model
                binding.titleText = model.title?.let { title ->
                    if (model.type == BookingMenuTypeEnum.PREMIUM_MENU.value) {
                        // The premium prefix is read from a static field of a class resolved at runtime
                        SpannableString(
                            (ClassResolver.resolve(
                                11 - MotionEvent.axisFromString(""),
                                ViewConfiguration.getFadingEdgeLength() shr 16,
                                (KeyEvent.getDeadChar(0, 0) + 13489).toChar()
                            ) as Class<*>).getField("getForInit").get(null) as String +
                                title)
                    } else {
                        // The leading "$" is only a one-character slot that the image span at
                        // index 0..1 covers; "$$title" gives "$" followed by the title. An empty
                        // title gives "$ ", so the icon still has a character to sit on.
                        val szPrefix = if (title.isEmpty()) {
                            "$ "
                        } else {
                            "$$title"
                        }
                        val spannable = SpannableString(szPrefix)
                        // Period is compared by ordinal: Dinner and LateNight get the nighttime
                        // icon, and every other period gets the daytime one. The icon goes through
                        // DrawableUtil with a 3dp inset as the fourth of its four inset values.
                        val drawable = DrawableUtil.insetDrawable(if (model.period == BookingPeriodEnum.Dinner.ordinal || model.period == BookingPeriodEnum.LateNight.ordinal) {
                            ContextCompat.getDrawable(binding.root.context, R.drawable.menu_nighttime)
                        } else {
                            ContextCompat.getDrawable(binding.root.context, R.drawable.daytime)
                        }, 0, 0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, binding.root.resources.displayMetrics).toInt(), 0)
                        // Center alignment keeps the icon vertically centered against the title
                        // text, instead of sitting on the baseline.
                        spannable.setSpan(BetterImageSpan(drawable, BetterImageSpan.ALIGN_CENTER), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                        spannable
                    }
                }

                // A null or empty price tag yields an empty builder, so a previous row's price is
                // not left behind.
                if (model.priceTag.isNullOrEmpty()) {
                    binding.priceText = SpannableStringBuilder()
                } else {
                    model.priceTag?.let { priceTag ->
                        val priceLabel = context.getString(com.daltelor.R.string.booking_form_menu_price)
                        val priceOff = priceTag + priceLabel

                        val ssb = SpannableStringBuilder(priceOff)

                        // The span shifts the price figure by the negated 3dp value, which draws
                        // it higher than the label; at 2px per dp, the glyphs sit 6px above the
                        // baseline.
                        val priceTagSize = -DensityUtils.dpToPx(binding.root.context.resources, 3f)
                        // indexOf finds the priceTag at position 0, since the string starts with
                        // it.
                        ssb.setSpan(VerticalOffsetSpan(priceTagSize.toFloat()), ssb.indexOf(priceTag), ssb.indexOf(priceTag) + priceTag.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                        val textAppearence = TextAppearanceSpan(this.context, com.norvitix.mpsdk.R.style.BGY13M)
                        ssb.setSpan(textAppearence, ssb.toString().indexOf(priceLabel), ssb.indexOf(priceLabel) + priceLabel.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                        binding.priceText = ssb
                    }
                }

                // The range is set before the quota checks, because the minimum-over-quota case
                // below lowers the maximum to 0 afterward.
                binding.numberPicker.setRange(0, model.maxQuantity)

                binding.numberPicker.setCurrentNum(model.quantity ?: 0)
                // The listener captures this model, and each bind replaces it, so a recycled
                // picker never writes into the previous row's model.
                binding.numberPicker.setOnNumberChangedListener(object : NumberPicker.OnNumberChangedListener {
                    override fun add(num: Int) {
                        model.quantity = num

                        // The error is only raised again when it was already shown: with
                        // minQuantity 3 and isErrorShown true, a count of 2 keeps isError true and
                        // 3 clears it. When minQuantity is null, isError is left untouched.
                        model.minQuantity?.let {
                            model.isError = model.isErrorShown && num < it
                        }

                        // Removing this menu's pending minimum-purchase error stops the next bind
                        // from forcing isError back to true. Only the first matching entry is
                        // removed.
                        menuLiveData.value?.minPurchaseQuantityErrorModels?.let {
                            it.firstOrNull { e -> model.bookingMenuId == e.bookingMenuId }.let { error ->
                                if (error != null) {
                                    it.remove(error)
                                }
                            }
                        }

                        // Only adding sets the shared selected flag; sub never clears it and only
                        // updates this row's selected state.
                        selectedLiveData.value = true
                        binding.root.isSelected = true
                        callback?.onMenuChanged()
                    }

                    override fun sub(num: Int) {
                        model.quantity = num

                        // Reaching zero hides the error, so the minQuantity check just below
                        // yields false and the row is no longer flagged.
                        if (model.quantity == 0) {
                            model.isErrorShown = false
                        }

                        model.minQuantity?.let {
                            model.isError = model.isErrorShown && num < it
                        }

                        menuLiveData.value?.minPurchaseQuantityErrorModels?.let {
                            it.firstOrNull { e -> model.bookingMenuId == e.bookingMenuId }.let { error ->
                                if (error != null) {
                                    it.remove(error)
                                }
                            }
                        }

                        binding.root.isSelected = (model.quantity ?: 0) > 0
                        callback?.onMenuChanged()
                    }
                })

                // Both the shared flag and a positive quantity are needed, so a row with a
                // leftover quantity stays unselected until some picker has added.
                binding.root.isSelected = selectedLiveData.value == true && (model.quantity ?: 0) > 0

                // A menu found in the shared error list is always flagged here; this step never
                // sets isError back to false.
                menuLiveData.value?.minPurchaseQuantityErrorModels?.let { list ->
                    list.firstOrNull { it.bookingMenuId == model.bookingMenuId }?.let {
                        model.isError = true
                    }
                }

                // A null quotaLeft means there is no quota limit, so only the picker is shown.
                if (model.quotaLeft == null) {
                    binding.numberPicker.visibility = View.VISIBLE
                    binding.quotaText.visibility = View.GONE
                } else {
                    // A quota of 0 means the menu is full: the picker is hidden and the red full
                    // text replaces it.
                    if (model.quotaLeft?.toInt() ?: 0 == 0) {
                        binding.numberPicker.visibility = View.GONE
                        binding.quotaText.visibility = View.VISIBLE
                        binding.quotaText.text = context.getString(com.daltelor.R.string.booking_menu_full)
                        binding.quotaText.setTextColor(context.resources.getColor(com.norvitix.mpsdk.R.color.or_cancel))
                    } else {
                        // When the minimum order exceeds the remaining quota, for example
                        // minQuantity 4 against quotaLeft 2, no valid order exists. The picker's
                        // maximum drops to 0, it shows the dimmed add icon, and the listener
                        // installed above is removed.
                        if (model.minQuantity != null && (model.minQuantity?.toInt() ?: 0) > (model.quotaLeft?.toInt() ?: 0)) {
                            binding.numberPicker.setmMax(0)
                            binding.numberPicker.disabled(context.getDrawable(R.drawable.common_select_add_s_dim))
                            binding.numberPicker.setOnNumberChangedListener(null)
                        }

                        binding.numberPicker.visibility = View.VISIBLE
                        binding.quotaText.visibility = View.VISIBLE
                        binding.quotaText.text = context.getString(com.daltelor.R.string.booking_menu_quota_left, model.quotaLeft)

                        val noQuotaList = menuLiveData.value?.noQuotaBookingMenuModels
                        // Menus listed as out of quota are flagged as errors here, so the card
                        // background chosen below also takes the error style.
                        if (!noQuotaList.isNullOrEmpty() && noQuotaList.any { it.bookingMenuId == model.bookingMenuId }) {
                            binding.quotaText.setTextColor(context.resources.getColor(com.norvitix.mpsdk.R.color.or_cancel))
                            binding.cardView.setBackgroundResource(R.drawable.selector_o_radius16)
                            model.isError = true
                        } else {
                            binding.quotaText.setTextColor(context.resources.getColor(com.norvitix.mpsdk.R.color.a_rg))
                        }
                    }
                }

                // Card background priority is error first, then selected with a positive quantity
                // (premium or general style), and the default offer style last.
                if (model.isError == true) {
                    binding.cardView.setBackgroundResource(R.drawable.selector_o_radius16)
                } else {
                    if (selectedLiveData.value == true && (model.quantity?: 0) > 0) {
                        binding.cardView.setBackgroundResource(if (model.type == BookingMenuTypeEnum.PREMIUM_MENU.value) {
                            R.drawable.selector_premium_radius16
                        } else {
                            R.drawable.selector_g_radius16
                        })
                    } else {
                        binding.cardView.setBackgroundResource(R.drawable.selector_booking_offer)
                    }
                }

                // The minimum-order text only appears for a minimum above zero, and it turns to
                // the error color while the row is in error.
                if (model.minQuantity != null && model.minQuantity?.toInt() ?: 0 > 0) {
                    binding.moqText.visibility = View.VISIBLE
                    binding.moqText.text = binding.root.context.getString(com.daltelor.R.string.booking_menu_moq, model.minQuantity)
                    if (model.isError == true) {
                        binding.moqText.setTextColor(binding.root.context.resources.getColor(com.norvitix.mpsdk.R.color.o))
                    } else {
                        binding.moqText.setTextColor(binding.root.context.resources.getColor(com.norvitix.mpsdk.R.color.br))
                    }
                } else {
                    binding.moqText.visibility = View.GONE
                }

                binding.contentView.visibility = View.GONE
                binding.photoFrame0.visibility = View.GONE
                binding.singlePhotoFrame.visibility = View.GONE
                binding.photoFrame1.visibility = View.GONE
                binding.photoFrame3.visibility = View.GONE
                binding.photoFrame2.visibility = View.GONE
                binding.moreOverlay.visibility = View.GONE

                if ((model.menuPhotos?.size ?: 0) > 0) {
                    model.menuPhotos?.let { photos ->
                        binding.contentView.visibility = View.VISIBLE
                        binding.photoFrame0.visibility = View.VISIBLE

                        // One photo spans the full text width, two photos share it in halves, and
                        // three or more fill thirds with the more overlay. In every case only the
                        // first three photos are loaded.
                        when (photos.size) {
                            1 -> {
                                binding.singlePhotoFrame.visibility = View.VISIBLE
                                binding.photoFrame0.layoutParams.width = textViewWidth
                                binding.photoFrame0.layoutParams.height = photoHeight

                                loadPhoto(context, binding.photo0, photos[0].url, textViewWidth, photoHeight)
                            }

                            2 -> {
                                binding.photoFrame1.visibility = View.VISIBLE
                                binding.photoFrame3.visibility = View.VISIBLE

                                binding.photoFrame0.layoutParams.width = photoHalfWidth
                                binding.photoFrame0.layoutParams.height = photoHeight

                                binding.photoFrame1.layoutParams.width = photoHalfWidth
                                binding.photoFrame1.layoutParams.height = photoHeight

                                loadPhoto(context, binding.photo0, photos[0].url, photoHalfWidth, photoHeight)
                                loadPhoto(context, binding.photo1, photos[1].url, photoHalfWidth, photoHeight)
                            }

                            else -> {
                                binding.photoFrame1.visibility = View.VISIBLE
                                binding.photoFrame2.visibility = View.VISIBLE
                                binding.moreOverlay.visibility = View.VISIBLE

                                binding.photoFrame0.layoutParams.width = photoThirdWidth
                                binding.photoFrame0.layoutParams.height = photoHeight

                                binding.photoFrame1.layoutParams.width = photoThirdWidth
                                binding.photoFrame1.layoutParams.height = photoHeight

                                binding.photoFrame2.layoutParams.width = photoThirdWidth
                                binding.photoFrame2.layoutParams.height = photoHeight

                                loadPhoto(context, binding.photo0, photos[0].url, photoThirdWidth, photoHeight)
                                loadPhoto(context, binding.photo1, photos[1].url, photoThirdWidth, photoHeight)
                                loadPhoto(context, binding.photo2, photos[2].url, photoThirdWidth, photoHeight)
                            }
                        }
                    }
                } else {
                    // Without menu photos, only the first door photo is used, and only when it is
                    // non-null with a non-empty url; otherwise the photo area stays hidden.
                    val doorPhotos = model.doorPhotos
                    if (doorPhotos.isNullOrEmpty() || doorPhotos[0] == null || doorPhotos[0].url.isNullOrEmpty()) {
                        binding.contentView.visibility = View.GONE
                    } else {
                        binding.contentView.visibility = View.VISIBLE
                        binding.photoFrame0.visibility = View.VISIBLE
                        binding.singlePhotoFrame.visibility = View.VISIBLE

                        binding.photoFrame0.layoutParams.width = textViewWidth
                        binding.photoFrame0.layoutParams.height = photoHeight

                        loadPhoto(context, binding.photo0, doorPhotos[0].url, textViewWidth, photoHeight)
                    }
                }
            }

            // Applies the binding changes now rather than on the next frame, so the row is
            // measured with this model's data before it is shown.
            binding.executePendingBindings()
        }
    }


    /**
     * Glide decodes the image at the frame's exact size and shows the grey placeholder while it
     * loads. It applies CenterCrop before the rounded corners, so the corners are cut on the final
     * cropped bounds.
     */
    private fun loadPhoto(context: Context, imageView: ImageView, url: String, width: Int, height: Int) {
        Glide.with(context)
            .load(url)
            .placeholder(R.drawable.shape_gy_radius6)
            .override(width, height)
            .transform(
                CenterCrop(),
                RoundedCornersTransformation(CommonUtils.dispatch(arrayOf<Any>(context, 6), -1099337556, 1099337559, 6) as Int, 0, RoundedCornersTransformation.CornerType.ALL)
            )
            .into(imageView)
    }

    /**
     * Draws its text at the normal width with a baseline shifted by translationY; a negative value
     * moves the text up.
     */
    class VerticalOffsetSpan(private val translationY: Float) : ReplacementSpan() {
        override fun getSize(
            paint: Paint,
            text: CharSequence,
            start: Int,
            end: Int,
            fm: Paint.FontMetricsInt?
        ): Int {
            // The width is the plain measured width, and font metrics are not changed, so the line
            // height stays that of the unshifted text.
            return paint.measureText(text, start, end).toInt()
        }

        override fun draw(
            canvas: Canvas, text: CharSequence, start: Int, end: Int,
            x: Float, top: Int, y: Int, bottom: Int, paint: Paint
        ) {
            // Only the drawing position moves; the text occupies the same horizontal space as it
            // would without the span.
            canvas.drawText(text, start, end, x, y.toFloat() + translationY, paint)
        }
    }
}
