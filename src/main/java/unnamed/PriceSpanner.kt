/*
 * Builds styled Android text for prices and HTML descriptions and replaces placeholder tags with
 * inline bitmaps. appendSpannedPrice appends a rice-dollar label, an image tag, then the currency
 * and the price, and sizes each part with AbsoluteSizeSpan. buildSpannedHtml parses HTML into a
 * SpannableStringBuilder. Both go through applyImageSpans, which searches for every key of
 * PoiTextHelper.createIconMap. For each match it loads a cached or resource bitmap, scales it,
 * insets it and sets a centered BetterImageSpan over the tag. hasRiceDollar tells whether a time
 * slot carries a rice-dollar value.
 */
package unnamed

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import com.daltelor.R
import com.facebook.widget.text.span.BetterImageSpan
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.TmTimeSlotModel
import com.belritec.util.Log

class PriceSpanner {
    companion object {
        /**
         * True only when riceDollar is non-null and not exactly "0"; for example "0.0" returns
         * true, and any exception while reading it returns false.
         */
        fun hasRiceDollar(model: TmTimeSlotModel): Boolean =
            try {
                model.riceDollar != null && model.riceDollar != "0"
            } catch (e: Exception) {
                Log.e("$e")
                false
            } catch (e: Throwable) {
                false
            }

        fun appendSpannedPrice(context: Context, builder: SpannableStringBuilder, price: String, width: Float, fontDollar: Float, fontInt: Float, fontFloat: Float, fontSymbol: Float, newLine: Boolean = false) {
            // An empty price appends nothing, not even the label.
            if (price.isEmpty()) {
                return
            }
            val metrics = context.getResources().getDisplayMetrics()
            val riceDollarString = context.getString(R.string.booking_sr1_timeslot_ricedollar)
            val currency = RegionManager.getInstance((NorviTixApplication.dispatch(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication).applicationContext)
                    .getJSCurrencyString((NorviTixApplication.dispatch(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication).getSettingManager().getRegionId())
            builder.append(riceDollarString)
            if (newLine) {
                builder.append("\n")
            }
            // The range comes from searching the whole builder, so the fontDollar size in sp,
            // converted to px, lands on the first occurrence of the label text.
            builder.setSpan(AbsoluteSizeSpan(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, fontDollar, metrics).toInt()), builder.toString().indexOf(riceDollarString), builder.toString().indexOf(riceDollarString) + riceDollarString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            val imgTag = FormatUtils.RICE_DOLLAR_PLACEHOLDER
            builder.append(imgTag)
            val index = builder.toString().indexOf(imgTag!!)
            if (index != -1) {
                val appContext = (NorviTixApplication.dispatch(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication).applicationContext
                // applyImageSpans rescans the entire builder, so every placeholder already in it
                // gets a span, with a 1 dp left inset and no other inset.
                applyImageSpans(appContext, builder, width, 1f, 0f, 0f, 0f)
            }
            // Recorded before the currency is appended, so the size spans below cover the currency
            // symbol too.
            val priceStart = builder.length
            builder.append(currency).append(price)
            val decimal = price.indexOf(".")
            if (decimal != -1) {
                // Worked example: builder length L, currency "$" and price "12.50" make the length
                // L+6; decimal is 2, so dot is L+6-5+2 = L+3. fontFloat then covers "$12" and
                // fontSymbol covers ".50".
                val dot = builder.length - price.length + decimal
                builder.setSpan(AbsoluteSizeSpan(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, fontFloat, metrics).toInt()), priceStart, dot, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.setSpan(AbsoluteSizeSpan(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, fontSymbol, metrics).toInt()), dot, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            } else {
                // With no decimal point, the currency and the whole price share fontInt.
                builder.setSpan(AbsoluteSizeSpan(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, fontInt, metrics).toInt()), priceStart, builder.toString().length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }

        fun buildSpannedHtml(description: String, c: Context, width: Float): SpannableStringBuilder {
            val sp: Spanned?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                sp = Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY)
            } else {
                sp = Html.fromHtml(description)
            }
            val result = SpannableStringBuilder(sp)
            // Images in descriptions get insets of 1, 1, 2 and 1 dp for left, top, right and
            // bottom.
            applyImageSpans(c, result, width, 1f, 1f, 2f, 1f);
            return result
        }

        private fun applyImageSpans(c: Context, result: SpannableStringBuilder, width: Float, left: Float, top: Float, right: Float, bottom: Float) {
            val mUrlDrawableMap = PoiTextHelper.createIconMap()
            // Without resources no bitmap can be decoded, so the text is left without image spans.
            if (c.getResources() == null) {
                return
            }
            for (key in mUrlDrawableMap.keys) {
                // Null keys are skipped.
                if (key == null) {
                    continue
                }
                var start = result.toString().indexOf(key)
                while (start >= 0) {
                    // Uses the cached bitmap for the key if there is one, and otherwise decodes
                    // the drawable resource the icon map gives for it; a missing map value throws.
                    var bmp = FormatUtils.getCachedBitmap(key) ?: BitmapFactory.decodeResource(c.getResources(), mUrlDrawableMap.get(key)!!)
                    val bitmapDrawable = BitmapDrawable(c.getResources(), bmp)
                    val imageSize = width.toInt()
                    val w: Int = getHorizontalOffset(key, imageSize)
                    val h: Int = getVerticalOffset(key, imageSize)
                    // With width 20f, POINT_PLACEHOLDER scales to 17x19 px, CASH_DOLLAR_PLACEHOLDER to 17x20
                    // px and any other tag to 20x20 px.
                    bmp = BitmapUtil.scaleBitmapDp(c.getResources(), bitmapDrawable.bitmap, w, h)
                    val drawableScaled = BitmapDrawable(c.getResources(), bmp)
                    // Bounds at the intrinsic size give the span its measured width and height.
                    drawableScaled.setBounds(0, 0, drawableScaled.intrinsicWidth, drawableScaled.intrinsicHeight)
                    val inset = BitmapUtil.insetDrawable(drawableScaled
                            , TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, left, c.getResources().getDisplayMetrics()).toInt()
                            , TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, top, c.getResources().getDisplayMetrics()).toInt()
                            , TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, right, c.getResources().getDisplayMetrics()).toInt()
                            , TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottom, c.getResources().getDisplayMetrics()).toInt())
                    result.setSpan(BetterImageSpan(inset, BetterImageSpan.ALIGN_CENTER)
                            , start, start + key.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    // Resuming the search at start+1 gives each occurrence its own span, and the
                    // loop ends when indexOf returns -1.
                    start = result.toString().indexOf(key, start + 1)
                }
            }
        }

        /**
         * Returns imageSize minus 3 for POINT_PLACEHOLDER and CASH_DOLLAR_PLACEHOLDER, and imageSize
         * unchanged for any other key.
         */
        private fun getHorizontalOffset(key: String, imageSize: Int): Int {
            var w: Int
            if (key == FormatUtils.POINT_PLACEHOLDER || key == FormatUtils.CASH_DOLLAR_PLACEHOLDER) {
                w = imageSize - 3
            } else {
                w = imageSize
            }
            return w
        }

        /**
         * Height loses 1 only for POINT_PLACEHOLDER, so 20 becomes 19; CASH_DOLLAR_PLACEHOLDER and
         * every other key keep imageSize.
         */
        private fun getVerticalOffset(key: String, imageSize: Int): Int {
            var h: Int
            if (key == FormatUtils.POINT_PLACEHOLDER) {
                h = imageSize - 1
            } else {
                h = imageSize
            }
            return h
        }

    }
}
