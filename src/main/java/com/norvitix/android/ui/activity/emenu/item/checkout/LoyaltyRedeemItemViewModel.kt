/*
 * Backs one loyalty-point redemption card at checkout. It turns the reward item and the country's
 * matching redeem settings into LiveData labels and states, and it drives a pair of SeekBars that
 * pick how much to redeem. bindSlider must run first: it sets the starting progress and a
 * listener, drag events write redeemPrice through onSliderMoved, and releasing the slider posts
 * syncRedeemPrice. That sync writes the value back into redeemItem and calls reloadApi.
 * isExpandedMap and isLoading come from the caller, and card selection is stored in the map under
 * membershipPointType, or "" when that is null.
 */
package com.norvitix.android.ui.activity.emenu.item.checkout

import unnamed.DensityUtils
import android.app.Application
import android.graphics.Bitmap
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.LevelListDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.SeekBar

import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.CountryModel
import com.norvitix.android.network.models.LanguageModel
import com.norvitix.android.network.models.RewardListRewardResponse
import com.belritec.util.Log

import unnamed.BitmapUtil
import unnamed.FormatUtils
import unnamed.PointLabelFormatter

import kotlin.math.ceil
import kotlin.math.roundToInt

class LoyaltyRedeemItemViewModel(
    private val app: Application,
    val redeemItem: RewardListRewardResponse.LoyaltyPointRedeem,
    val dollarSign: String,
    private val isExpandedMap: HashMap<String, Boolean>,
    val isLoading: MutableLiveData<Boolean>,
    private val redeemBgDrawableRes: Int?,
    private val reloadApi: (() -> Unit)?,
    private val expandClickCallback: ((String) -> Unit)?
) : AndroidViewModel(app as Application) {
    private val regionId      = (app as NorviTixApplication).getSettingManager().getRegionId()
    private val country: CountryModel? = RegionManager.getInstance(app).getCountry(regionId)
    /**
     * The first country redeem entry with the same membershipPointType as the item, or null when
     * there is no country or no match; every format lookup below then falls back to an empty or
     * default text.
     */
    private val countryRedeem = country?.loyaltyPointRedeem
        ?.firstOrNull { it.membershipPointType == redeemItem.membershipPointType }

    val name: MutableLiveData<String?>                  = MutableLiveData(redeemItem.name)
    /**
     * The localized available-point format with the "{PointAmount}" placeholder removed, or an
     * empty string when no format exists.
     */
    val pointFormat: MutableLiveData<String>            = MutableLiveData(
        (LanguageModel.CREATOR.getLang(countryRedeem?.availablePointDisplayFormat) ?: "")
            .replace("{PointAmount}", "")
    )
    /**
     * The icon format has "%@" turned into "%s" so String.format can insert availablePoints, and
     * "{PointIcon}" is replaced case-insensitively by a token for the point type. For example, "%@
     * {PointIcon}" with RICE_DOLLAR and 120 points gives "120 {rice_dollar}" before cleanLabel;
     * other point types get no token, and a missing format leaves just the number.
     */
    val availablePointsText: MutableLiveData<String>    = MutableLiveData(
        PointLabelFormatter.cleanLabel(
            String.format(
                "(?i)\\{PointIcon\\}".toRegex().replace(
                    LanguageModel.CREATOR.getLang(countryRedeem?.pointDisplayFormatInIcon)
                        ?.replace("%@", "%s") ?: "%s",
                    when (redeemItem.membershipPointType) {
                        "RICE_DOLLAR" -> "{rice_dollar}"
                        "AIA_VITALITY" -> "{aia_vitality}"
                        else -> ""
                    }
                ),
                redeemItem.availablePoints
            )
        )
    )
    /**
     * The float is truncated, not rounded, so 12.9 becomes 12; a missing value becomes 0.
     */
    val maxRedeemPrice: MutableLiveData<Int> = MutableLiveData((redeemItem.maxRedeemPrice ?: 0f).toInt())
    val maxRedeemPriceLabel: LiveData<String> = maxRedeemPrice.map {
        FormatUtils.formatFloatWithSuffix(app, it.toFloat(), dollarSign)
    }

    // SeekBar-driven — updated during drag
    val redeemPrice: MutableLiveData<Int>              = MutableLiveData((redeemItem.redeemPrice ?: 0f).toInt())
    val redeemPriceLabel: LiveData<String>             = redeemPrice.map {
        FormatUtils.formatFloatWithSuffix(app, it.toFloat(), dollarSign)
    }

    /**
     * Always formats zero with the given currency sign; unlike the other labels it never changes.
     */
    val currencyLabel: MutableLiveData<String>         = MutableLiveData(
        FormatUtils.formatFloatWithSuffix(app, 0f, dollarSign)
    )

    // SeekBar drag state
    val isTracking: MutableLiveData<Boolean?>          = MutableLiveData()

    // Card selection & disabled states
    val isSelected: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>().also {
        // A disabled item has its shared map entry forced to false, so it always starts unselected
        // even if the map said otherwise.
        if (redeemItem.isDisable == true) isExpandedMap[redeemItem.membershipPointType ?: ""] = false
        it.value = isExpandedMap[redeemItem.membershipPointType ?: ""] ?: false
    }
    val isDisabledUnselected: LiveData<Boolean?> = isSelected.map {
        it != true && redeemItem.isDisable == true
    }
    val isSelectable: LiveData<Boolean?>         = isSelected.map {
        // True only while unselected and with a synced redeemPrice above zero; a null or
        // non-positive price counts as zero.
        it != true && (redeemItem.redeemPrice?.takeIf { v -> v > 0f } ?: 0f) > 0f
    }
    /**
     * True only when the card is neither disabled-and-unselected nor selectable. Each source
     * recomputes from its own new value and the other source's current value, and the result stays
     * null until a source emits.
     */
    val isBlocked: MediatorLiveData<Boolean?> = MediatorLiveData<Boolean?>().also { med ->
        med.addSource(isDisabledUnselected) { med.value = it != true && isSelectable.value != true }
        med.addSource(isSelectable)         { med.value = it != true && isDisabledUnselected.value != true }
    }
    /**
     * Reads the synced redeemItem.redeemPrice, not the live slider value, truncated to an Int;
     * once the card is selected it shows "0".
     */
    val deductedLabel: LiveData<String>          = isSelected.map {
        val txt = if (it != true) (redeemItem.redeemPrice ?: 0f).toInt().toString() else "0"
        (NorviTixApplication.getInstance(arrayOfNulls<Any>(0), -2146534999, 2146535001,
            System.currentTimeMillis().toInt()) as NorviTixApplication)
            .getString(R.string.payment_loyalty_deducted, txt)
    }

    /**
     * An unselected card uses the caller's background resource, or null when none was given; a
     * selected card always uses normal_reduce_bg.
     */
    val thumbDrawable: LiveData<Drawable?>       = isSelected.map {
        if (it != true) {
            redeemBgDrawableRes?.let { res -> ContextCompat.getDrawable(
                NorviTixApplication.getInstance(arrayOfNulls<Any>(0), -2146534999, 2146535001,
                    System.currentTimeMillis().toInt()) as NorviTixApplication,
                res
            ) }
        } else ContextCompat.getDrawable(
            NorviTixApplication.getInstance(arrayOfNulls<Any>(0), -2146534999, 2146535001,
                System.currentTimeMillis().toInt()) as NorviTixApplication,
            R.drawable.normal_reduce_bg
        )
    }

    /**
     * Disabled items ignore clicks. When the slider value differs from the synced price, for
     * example 25 against 30f, the click only posts a sync and does not toggle. Otherwise it flips
     * the selection, stores it in the shared map, and calls expandClickCallback only when the card
     * becomes selected.
     */
    var clickListener: View.OnClickListener = View.OnClickListener { view ->
        val priceValue: Number = redeemPrice.value ?: 0f
        if (redeemItem.isDisable != true) {
            if (redeemItem.redeemPrice != priceValue.toFloat()) {
                postRedeemPriceUpdate()
            } else {
                val newState = !(isSelected.value ?: false)
                isExpandedMap[redeemItem.membershipPointType ?: ""] = newState
                isSelected.value = newState
                if (newState) {
                    expandClickCallback?.invoke(redeemItem.membershipPointType ?: "")
                }
            }
        }
    }

    /**
     * Null when the item has no pointPerDollar. Otherwise "%@" in the text format is replaced by
     * the rate and "(HKD1)" is appended, so a missing format yields just "(HKD1)".
     */
    val pointsPerDollarText: MutableLiveData<String?> = MutableLiveData(
        redeemItem.pointPerDollar?.let { rawRate ->
            (LanguageModel.CREATOR.getLang(countryRedeem?.pointDisplayFormatInText) ?: "")
                .replace("%@", rawRate.toString()) + "(HKD1)"
        }
    )

    val iconUrl: MutableLiveData<String?>           = MutableLiveData(countryRedeem?.iconUrl)
    /**
     * Recomputed on each redeemPrice change. It inserts the current redeemPrice.value into the
     * text format's "%@" and passes the result to the payment_loyalty_redeem string.
     */
    val POINT_MODEL_KEY                       = redeemPrice.map {
        (NorviTixApplication.getInstance(arrayOfNulls<Any>(0), -2146534999, 2146535001,
            System.currentTimeMillis().toInt()) as NorviTixApplication).getString(
            R.string.payment_loyalty_redeem,
            (LanguageModel.CREATOR.getLang(countryRedeem?.pointDisplayFormatInText) ?: "")
                .replace("%@", redeemPrice.value.toString())
        )
    }
    /**
     * True when the maximum is missing, zero or negative.
     */
    val isPriceZero: MutableLiveData<Boolean> = MutableLiveData((redeemItem.maxRedeemPrice ?: 0f) <= 0f)
    val isDisabledLive: MutableLiveData<Boolean?> = MutableLiveData(redeemItem.isDisable == true)
    val remark: MutableLiveData<String?>            = MutableLiveData(redeemItem.remark)

    /**
     * Progress is a percentage of the maximum. For example, price 10 with a maximum of 30 gives
     * 33, since 33.3 is truncated. The progress is set before the listener is attached, so this
     * first assignment triggers no price update.
     */
    fun bindSlider(sliderView: SeekBar, sliderTotalView: SeekBar) {
        updateSliderViews(sliderView, sliderTotalView)
        sliderView.max = 100
        val maxPrice = redeemItem.maxRedeemPrice
        sliderView.progress = if (maxPrice != null && maxPrice > 0f) {
            (((redeemItem.redeemPrice ?: 0f) / maxPrice) * 100).toInt()
        } else 0
        sliderView.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            private var userTouched = false
            // Programmatic progress changes update the price only while tracking is on. This is
            // why the minimum clamp below, which runs before isTracking is cleared, still reaches
            // redeemPrice.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                userTouched = fromUser
                if (isTracking.value == true) onSliderMoved(seekBar, sliderTotalView)
            }
            // Sets isLoading to true; syncRedeemPrice clears it only when the value turns out
            // unchanged.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                isLoading.value = true
                userTouched = true
                isTracking.value = true
                onSliderMoved(seekBar, sliderTotalView)
            }
            // A non-zero amount below the minimum snaps up. With min 20, max 150 and progress 5,
            // the value is 8, so progress becomes ceil(13.3) = 14 and the price becomes 21. Zero
            // is left alone, and a zero maximum gives value 0, so the division never runs.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                onSliderMoved(seekBar, sliderTotalView)
                if (userTouched) {
                    seekBar?.also { sb ->
                        updateSliderViews(sb, sliderTotalView)
                        val minP = redeemItem.minRedeemPrice?.toInt() ?: 0
                        val maxP = redeemItem.maxRedeemPrice?.toInt() ?: 0
                        val value = (sb.progress / 100f * maxP).roundToInt()
                        if (value != 0 && value < minP) {
                            sb.progress = ceil(minP / maxP.toFloat() * 100f).roundToInt()
                        }
                    }
                    postRedeemPriceUpdate()
                    userTouched = false
                }
                // Cleared last, so the clamp above is still applied to redeemPrice while tracking
                // is on.
                isTracking.value = false
            }
        })
    }

    /**
     * The price is the rounded share of the float maximum. For example, progress 33 with a maximum
     * of 30 gives 9.9, which becomes 10.
     */
    private fun onSliderMoved(seekBar: SeekBar?, sliderTotalView: SeekBar?) {
        if (seekBar == null || sliderTotalView == null) return
        // Update the redeem price from the slider position and refresh both sliders.
        redeemPrice.value = ((seekBar.progress / 100f) * (redeemItem.maxRedeemPrice ?: 0f)).roundToInt()
        updateSliderViews(seekBar, sliderTotalView)
    }

    /**
     * Sets a default thumb at level 0 right away, then loads the point icon. If the icon loads, it
     * adds a level 1 layer with the circle shadow below the icon, which is inset by the stroke,
     * and reassigns the thumb. A null bitmap keeps the default, and exceptions are only logged.
     * Each call builds a new drawable and starts a new load, and this runs on every slider move.
     */
    private fun updateSliderViews(sliderView: SeekBar, sliderTotalView: SeekBar) {
        val thumbUrl    = countryRedeem?.pointIconUrl.orEmpty()
        val thumbSizePx = DensityUtils.dpToPx(app.resources, 34f)
        val strokePx    = DensityUtils.dpToPx(app.resources, 5f)

        // Default thumb shown until the point icon loads
        val fallback = LevelListDrawable().also { levelList ->
            levelList.addLevel(0, 0, ContextCompat.getDrawable(app, R.drawable.thumb_default))
            // The thumb's full size is the icon plus a stroke on each side.
            val ts = thumbSizePx + strokePx * 2
            levelList.setBounds(0, 0, ts, ts)
        }

        BitmapUtil.loadBitmap(thumbUrl, app) { bitmap: Bitmap? ->
            try {
                if (bitmap == null) return@loadBitmap
                val scaled   = Bitmap.createScaledBitmap(bitmap, thumbSizePx, thumbSizePx, false)
                val iconDrawable = BitmapDrawable(app.resources, scaled).also {
                    it.gravity = Gravity.CENTER
                }
                val gradientCircle = ContextCompat.getDrawable(app, R.drawable.circle_shadow)

                // Layer order: gradientCircle first = bottom, iconDrawable second = top
                val finalLayers = LayerDrawable(arrayOf(gradientCircle, iconDrawable)).also { layer ->
                    layer.setLayerInset(1, strokePx, strokePx, strokePx, strokePx)
                }
                fallback.addLevel(1, 1, finalLayers)
                fallback.level = 1
                val totalSize = thumbSizePx + strokePx * 2
                fallback.setBounds(0, 0, totalSize, totalSize)
                sliderView.thumb = fallback
            } catch (e: Exception) {
                Log.e("error", e)
            }
        }
        sliderView.thumb = fallback

        // Tint the progress layer of both sliders
        fun getFilledProgress(sb: SeekBar) =
            (sb.progressDrawable as LayerDrawable)
                .findDrawableByLayerId(android.R.id.progress)

        val colorHex   = countryRedeem?.sliderColor
        // A missing or unparsable sliderColor gives null, and both sliders then keep their
        // existing tint.
        val colorInt   = colorHex?.let { runCatching { Color.parseColor(it) }.getOrNull() }
        getFilledProgress(sliderView).also { progressDrawable ->
            (progressDrawable as ClipDrawable).let { clip ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    colorInt?.also { color ->
                        clip.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
                    }
                } else {
                    colorInt?.also { color ->
                        clip.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                    }
                }
            }
        }
        // The total-range slider gets the same tint as the main slider.
        getFilledProgress(sliderTotalView).also { progressDrawable ->
            (progressDrawable as ClipDrawable).let { clip ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    colorInt?.also { color ->
                        clip.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
                    }
                } else {
                    colorInt?.also { color ->
                        clip.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                    }
                }
            }
        }

        sliderView.requestLayout()
    }

    /**
     * Posting to the main looper delays the sync until the current callback, such as
     * onStopTrackingTouch, has finished.
     */
    fun postRedeemPriceUpdate() {
        Handler(Looper.getMainLooper()).post { syncRedeemPrice() }
    }

    /**
     * Compares as floats. A changed value is written into redeemItem, which later click and label
     * checks read, and then reloadApi is called. An equal value, such as 30 against 30f, only ends
     * the loading state.
     */
    private fun syncRedeemPrice() {
        val priceValue: Number = redeemPrice.value ?: 0f
        if (redeemItem.redeemPrice != priceValue.toFloat()) {
            redeemItem.redeemPrice = priceValue.toFloat()
            reloadApi?.invoke()
        } else {
            isLoading.value = false
        }
    }
}
