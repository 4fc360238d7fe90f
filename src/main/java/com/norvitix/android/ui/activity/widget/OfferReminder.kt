/*
 * Shows a reminder of how much more must be spent to reach an offer, as a line of text and a
 * progress bar inflated from a data-binding layout, both tinted with a theme colour. The
 * constructors read that colour, then init() inflates the layout and swaps the bar's fill for a
 * rounded drawable in that colour. Callers store offers with setModel and then call updateDiscount
 * with the current price. That call picks an offer, builds styled text, sets the bar's progress
 * and hides the view when there is nothing to show. updateDiscount reads only the stored model, so
 * setModel must come first for any text to appear.
 */
package com.norvitix.android.ui.activity.widget

import android.content.Context
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.MenuOffersModel

import java.text.DecimalFormat

import unnamed.LayoutOfferReminderBinding

class OfferReminder : FrameLayout {

    /**
     * Written only by setModel and read only by updateDiscount; while null, updateDiscount builds
     * no text and hides the view.
     */
    private var model: MenuOffersModel? = null
    private lateinit var binding: LayoutOfferReminderBinding
    /**
     * Stays null when the progress bar's drawable isn't a LayerDrawable, in which case
     * setThemeColor changes only the colour used for later text.
     */
    private var processBarDrawable: GradientDrawable? = null
    /**
     * Property initialisers run before any constructor body, so this default applies unless a
     * styled colour is read before init().
     */
    private var themeColor = ContextCompat.getColor(context, R.color.o)

    /**
     * Passes no attributes, so themeColor keeps the default from its initialiser.
     */
    constructor(context: Context): super(context, null) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // The styled colour is read before init(), so it reaches both the text spans and the bar
        // drawable.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.OfferReminder, defStyleAttr, 0)
        // Index 0 is the first attribute of the OfferReminder styleable; when it is unset, the
        // same default colour as the initialiser is used.
        themeColor = typedArray.getColor(0, ContextCompat.getColor(context, R.color.o))
        typedArray.recycle()
        init()
    }

    private fun init() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with attachToRoot true, so the layout's views become children of this
        // FrameLayout and binding is ready before any setter runs.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_offer_reminder, this, true)
        // Only a layered drawable has a progress layer to replace; any other drawable is left as
        // the layout defines it.
        binding.progressBar.progressDrawable.also {
            if (it is LayerDrawable) {
                val drawable =  GradientDrawable().apply {
                    setColor(themeColor)
                    // 4 dp converted to pixels for this display, for example 8 px at a density of
                    // 2.
                    cornerRadius =
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            4f,
                            resources.displayMetrics
                        )
                }
                // ProgressBar drives the progress layer through its level, so the horizontal clip
                // reveals the fill from the start edge in proportion to progress.
                it.setDrawableByLayerId(
                    android.R.id.progress,
                    ClipDrawable(drawable, Gravity.START, ClipDrawable.HORIZONTAL)
                )
                // Kept so setThemeColor can recolour the bar later without rebuilding the layer.
                processBarDrawable = drawable
            }
        }
    }

    /**
     * The bar changes at once; text spans pick up the new colour only on the next updateDiscount
     * call.
     */
    fun setThemeColor(color: Int) {
        themeColor = color
        processBarDrawable?.setColor(color)
    }

    fun setModel(model: MenuOffersModel?) {
        this.model = model
    }

    /**
     * Rebuilds text, description, gravity and progress from the stored model, comparing price with
     * each offer's minSpendingAmount; showNextOffer chooses between the two branches below.
     */
    fun updateDiscount(price: Double, showNextOffer: Boolean) {
        val spannableString = SpannableStringBuilder()
        // Currency symbol for the region id held in the application's settings, passed into every
        // amount sentence.
        val currencySymbol = RegionManager.getInstance(context).getCurrencySymbol(
            (NorviTixApplication.resolveApplication(
                arrayOf<Any>(),
                -2146534999,
                2146535001,
                System.currentTimeMillis().toInt()
            ) as NorviTixApplication).appSettings.regionId
        )
        // A var captured by the lambdas cannot be smart-cast, so each !! below follows a null
        // check on the tag.
        var descTag: String? = null
        // Up to two decimals with trailing zeros dropped: 15.0 becomes 15, 12.5 stays 12.5, and
        // 9.999 rounds to 10.
        val df = DecimalFormat("#.##")
        // This branch never writes binding.progress, so the bar keeps whatever value it had
        // before.
        if (!showNextOffer) {
            // Only the first offer with a positive threshold is considered; if its tag is null
            // nothing is written and the view ends up hidden.
            model?.offers?.firstOrNull { it.minSpendingAmount > 0 }?.let { offer ->
                descTag = offer.descTag
                descTag?.let {
                    spannableString.append(
                        context.getString(
                            R.string.order_spend_get_offer,
                            currencySymbol,
                            df.format(offer.minSpendingAmount),
                            it
                        )
                    )
                    // lastIndexOf places the highlight on the last copy of the tag in the
                    // sentence; if the same words also appear earlier, that copy stays in the base
                    // style.
                    val startPos = spannableString.lastIndexOf(it)
                    spannableString.clearSpans()
                    // The base appearance covers the whole sentence first; the tag's appearance
                    // and colour are then laid over just the tag's range.
                    spannableString.setSpan(
                        TextAppearanceSpan(context, R.style.BGY14M),
                        0,
                        spannableString.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    spannableString.setSpan(
                        TextAppearanceSpan(context, R.style.O14M),
                        startPos,
                        startPos + it.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    // Set after the O14M appearance so the theme colour is the one left on the
                    // tag's characters.
                    spannableString.setSpan(
                        ForegroundColorSpan(themeColor),
                        startPos,
                        startPos + it.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    binding.textGravity = Gravity.CENTER
                    binding.description = offer.desc
                }
            }
        } else {
            // Offers are scanned in list order, and the first one with a tag whose threshold is
            // still above price wins; once text is appended, isEmpty() is false and later offers
            // are skipped. With thresholds 20 and 50 and a price of 30, the 50 offer is picked.
            model?.offers?.forEach { offer ->
                if (spannableString.isEmpty() && offer?.descTag != null && offer.minSpendingAmount > price) {
                    descTag = offer.descTag
                    // With a price of exactly zero the full threshold is shown with the 14M
                    // styles; otherwise the remaining amount is shown with the 12M styles.
                    if (price == 0.0) {
                        spannableString.append(
                            context.getString(
                                R.string.order_spend_get_offer,
                                currencySymbol,
                                df.format(offer.minSpendingAmount),
                                offer.descTag
                            )
                        )
                        val startPos = spannableString.lastIndexOf(descTag!!)
                        spannableString.clearSpans()
                        spannableString.setSpan(
                            TextAppearanceSpan(context, R.style.BGY14M),
                            0,
                            spannableString.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        spannableString.setSpan(
                            TextAppearanceSpan(context, R.style.O14M),
                            startPos,
                            startPos + descTag!!.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        spannableString.setSpan(
                            ForegroundColorSpan(themeColor),
                            startPos,
                            startPos + descTag!!.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        binding.textGravity = Gravity.CENTER
                    } else {
                        spannableString.append(
                            context.getString(
                                R.string.order_spend_more_get_offer,
                                currencySymbol,
                                df.format(offer.minSpendingAmount - price),
                                offer.descTag
                            )
                        )
                        val startPos = spannableString.lastIndexOf(descTag!!)
                        spannableString.clearSpans()
                        spannableString.setSpan(
                            TextAppearanceSpan(context, R.style.BGY12M),
                            0,
                            spannableString.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        spannableString.setSpan(
                            TextAppearanceSpan(context, R.style.O12M),
                            startPos,
                            startPos + descTag!!.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        spannableString.setSpan(
                            ForegroundColorSpan(themeColor),
                            startPos,
                            startPos + descTag!!.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        binding.textGravity = Gravity.CENTER
                    }
                    binding.description = offer.desc
                }
            }

            // The last offer acts as the top tier: its tag is shown as reached only when no offer
            // above price was found, and its threshold always sets the bar.
            model?.offers?.lastOrNull()?.let { offer ->
                descTag = offer.descTag
                if (spannableString.isEmpty() && descTag != null) {
                    spannableString.append(
                        context.getString(
                            R.string.order_spend_got_offer,
                            descTag
                        )
                    )
                    val startPos = spannableString.lastIndexOf(descTag!!)
                    spannableString.clearSpans()
                    spannableString.setSpan(
                        TextAppearanceSpan(context, R.style.BGY14M),
                        0,
                        spannableString.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    spannableString.setSpan(
                        TextAppearanceSpan(context, R.style.O14M),
                        startPos,
                        startPos + descTag!!.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    spannableString.setSpan(
                        ForegroundColorSpan(themeColor),
                        startPos,
                        startPos + descTag!!.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    binding.textGravity = Gravity.CENTER
                    binding.description = offer.desc

                }
                (price / offer.minSpendingAmount * 100).toInt().also { p ->
                    binding.progress = p
                    // Only a partly filled bar switches the text to CENTER_VERTICAL; at 0, or at
                    // 100 and above, the earlier CENTER stays.
                    if (p in 1..99) {
                        binding.textGravity = Gravity.CENTER_VERTICAL
                    }
                }
            }
        }
        binding.text = spannableString
        // With no model, no offers or no usable tag the builder stays empty, and GONE removes the
        // view from layout.
        visibility = if (spannableString.isEmpty()) View.GONE else View.VISIBLE
    }
}
