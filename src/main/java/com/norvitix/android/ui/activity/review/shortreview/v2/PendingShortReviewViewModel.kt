/*
 * Builds the display data for one pending short review item from a single PendingShortReviewModel.
 * Every derived LiveData is a map of modelLiveData, either directly or through the POI, so setting
 * a new model recomputes the POI title, thumbnail, creation time label, type icon and styled
 * title. Each mapping is a small Function1 class. CreateTimeLabel gets its date and time patterns
 * at runtime from a block decode routine in its companion object. Item clicks are passed on to the
 * listener given in the constructor.
 */
package com.norvitix.android.ui.activity.review.shortreview.v2

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.norvitix.android.R
import com.norvitix.android.network.models.PendingShortReviewListModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.ui.activity.widget.advanceBlock
import com.norvitix.android.ui.enums.ShortReviewTypeEnum
import unnamed.AVMDLTaskEventID

import unnamed.CipherRound
import unnamed.CipherState
import unnamed.StringUtils
import unnamed.DateTimeUtils
import unnamed.StringResources

/**
 * pendingShortReviewClickListener may be null, in which case clicks do nothing.
 */
class PendingShortReviewViewModel(application: Application,
                                  pendingShortReviewModel: PendingShortReviewListModel.PendingShortReviewModel,
                                  private val pendingShortReviewClickListener: View.OnClickListener?) : AndroidViewModel(application) {

    /**
     * This LiveData starts with the model passed to the constructor. pendingShortReviewModel below
     * keeps that original instance and does not follow later values.
     */
    val modelLiveData: MutableLiveData<PendingShortReviewListModel.PendingShortReviewModel> = MutableLiveData(pendingShortReviewModel)
    val pendingShortReviewModel = pendingShortReviewModel
    /**
     * Each map recomputes lazily, only while the derived LiveData has an active observer.
     */
    val poiLiveData: LiveData<PoiModel?> = modelLiveData.map(ReviewPoiGetter())
    val poiNameLiveData: LiveData<StringBuilder?> = poiLiveData.map(PoiTitle())
    val thumbnailLiveData: LiveData<String?> = poiLiveData.map(DoorPhotoThumbnail())
    val createTimeLiveData: LiveData<StringBuilder?> = modelLiveData.map(CreateTimeLabel(application))
    val iconLiveData: LiveData<Drawable?> = modelLiveData.map(ShortReviewIconProvider(application))
    val titleLiveData: LiveData<SpannableStringBuilder?> = modelLiveData.map(ShortReviewTitle(this, application))

    fun onPendingShortReviewClick(view: View) {
        pendingShortReviewClickListener?.onClick(view)
    }


    /**
     * 从Poi的DoorPhoto里面去取图片的url
     */
    private class DoorPhotoThumbnail : Function1<PoiModel?, String> {

        /**
         * Returns an empty string when the POI, its door photo, the URLs or the thumbnail is
         * missing.
         */
        override fun invoke(poi: PoiModel?): String = poi?.doorPhoto?.urls?.thumbnail ?: ""
    }

    private class ReviewPoiGetter : Function1<PendingShortReviewListModel.PendingShortReviewModel?, PoiModel?> {

        override fun invoke(pendingShortReviewModel: PendingShortReviewListModel.PendingShortReviewModel?) = pendingShortReviewModel?.poi
    }

    /**
     * Builds "<relative day>, <time>" from createTime. A null model or null createTime gives an
     * empty builder.
     */
    private class CreateTimeLabel internal constructor(private val application: Application) : Function1<PendingShortReviewListModel.PendingShortReviewModel?, StringBuilder?> {

        override fun invoke(pendingShortReviewModel: PendingShortReviewListModel.PendingShortReviewModel?): StringBuilder? {
            val entryCount = invokeCounter + 113
            branchCounter = entryCount % 128
            val label = buildLabel(pendingShortReviewModel)
            val exitCount = branchCounter + 73
            invokeCounter = exitCount % 128
            return label
        }

        /**
         * The counters live in the companion object, so every CreateTimeLabel instance shares
         * them.
         */
        fun buildLabel(pendingShortReviewModel: PendingShortReviewListModel.PendingShortReviewModel?): StringBuilder {
            val builder = StringBuilder()
            if (pendingShortReviewModel != null) {
                val checkCount = invokeCounter + 11
                branchCounter = checkCount % 128
                if (checkCount % 2 != 0) {
                    application.applicationContext
                    throw NullPointerException()
                }
                val applicationContext = application.applicationContext
                val createTime = pendingShortReviewModel.createTime
                if (createTime != null) {
                    branchCounter = (invokeCounter + 47) % 128
                    val datePattern = arrayOfNulls<Any>(1)
                    // The length argument works out to 10, because Color.rgb(0, 0, 0) is
                    // -16777216. The six ints decode to 12 chars, and the first 10 become the date
                    // pattern.
                    decode(-16777206 - Color.rgb(0, 0, 0),
                            intArrayOf(826798338, 498152640, -1332726926, 720753940, -1317113026, -1510850216),
                            datePattern)
                    builder.append(DateTimeUtils.getRelativeDayLabel(applicationContext,
                            DateTimeUtils.formatDate(createTime, (datePattern[0] as String).intern()), null))
                    builder.append(", ")
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val timePattern = arrayOfNulls<Any>(1)
                    // elapsedRealtime is positive, so compareTo gives 1 and the length is 5. Four
                    // ints give 8 chars, and the first 5 are kept.
                    decode(6 - elapsedRealtime.compareTo(0L),
                            intArrayOf(-581453121, -864903937, -1715613307, 1933696393),
                            timePattern)
                    builder.append(DateTimeUtils.formatDate(createTime, (timePattern[0] as String).intern()))
                }
            }
            val exitCheck = invokeCounter + 37
            branchCounter = exitCheck % 128
            if (exitCheck % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return builder
        }

        companion object {
            private var decodeCounter = 0
            private var decodeCounterMirror = 1
            private var branchCounter = 0
            private var invokeCounter = 1
            private var cipherKey: IntArray? = intArrayOf(338955999, -937545638, -593988736, -1823241476, -301723279,
                    -1095713159, -1027068430, -1235655380, 399863427, -4041378, 1633474821, 1631042300, 255949747,
                    2113021629, -982760299, -1618832142, 1330269543, -389736841)

            // Decodes the encoded blocks with the round keys and stores the first `length` chars in out[0]
            private fun decode(length: Int, encoded: IntArray, out: Array<Any?>) {
                val state = CipherState()
                val block = CharArray(4)
                val decoded = CharArray(encoded.size * 2)
                // This transformed copy is used only for its size. The round keys are built again
                // from cipherKey below.
                var sizedKey = cipherKey
                if (sizedKey != null) {
                    val transformed = IntArray(sizedKey.size)
                    var index = 0
                    while (index < sizedKey.size) {
                        decodeCounterMirror = (decodeCounter + 65) % 128
                        transformed[index] = AVMDLTaskEventID.d(sizedKey[index])
                        index++
                        decodeCounterMirror = (decodeCounter + 65) % 128
                    }
                    sizedKey = transformed
                }
                // cipherKey has 18 entries: 16 round keys and 2 final whitening keys.
                val keyLength = sizedKey!!.size
                val roundKey = IntArray(keyLength)
                var key = cipherKey
                if (key != null) {
                    decodeCounterMirror = (decodeCounter + 3) % 128
                    val transformed = IntArray(key.size)
                    for (index in key.indices) {
                        decodeCounterMirror = (decodeCounter + 9) % 128
                        transformed[index] = AVMDLTaskEventID.d(key[index])
                    }
                    key = transformed
                }
                // Copies every transformed key into roundKey, which flipKey then changes before
                // and after each block.
                System.arraycopy(key, 0, roundKey, 0, keyLength)
                state.index = 0
                // Each pass reads two ints as one 64-bit block, split into 32-bit left and right
                // halves. encoded must have an even length, since index + 1 is read. state.index
                // changes in this loop only through advanceBlock.
                while (state.index < encoded.size) {
                    block[0] = (encoded[state.index] shr 16).toChar()
                    block[1] = encoded[state.index].toChar()
                    block[2] = (encoded[state.index + 1] shr 16).toChar()
                    block[3] = encoded[state.index + 1].toChar()
                    state.left = (block[0].code shl 16) + block[1].code
                    state.right = (block[2].code shl 16) + block[3].code
                    CipherState.flipKey(roundKey)
                    decodeCounterMirror = (decodeCounter + 121) % 128
                    // Sixteen Feistel rounds: left is XORed with that round's key, mixed through
                    // the substitution, and the halves swap.
                    for (round in 0 until 16) {
                        state.left = state.left xor roundKey[round]
                        val mixed = CipherRound.mix(state, CipherState.substitute(state.left), state, state)
                        state.left = state.right
                        state.right = mixed
                    }
                    // Cancels the last round's swap, then XORs in keys 16 and 17.
                    val swap = state.left
                    state.left = state.right
                    state.right = swap
                    state.right = state.right xor roundKey[16]
                    state.left = state.left xor roundKey[17]
                    block[0] = (state.left ushr 16).toChar()
                    block[1] = state.left.toChar()
                    block[2] = (state.right ushr 16).toChar()
                    block[3] = state.right.toChar()
                    CipherState.flipKey(roundKey)
                    // Writes the four output chars at twice the block's int index, so decoded
                    // needs encoded.size * 2 chars.
                    decoded[state.index * 2] = block[0]
                    decoded[state.index * 2 + 1] = block[1]
                    decoded[state.index * 2 + 2] = block[2]
                    decoded[state.index * 2 + 3] = block[3]
                    advanceBlock(state, state)
                }
                // Only the first length chars are kept, which cuts off any trailing chars in the
                // last block.
                out[0] = String(decoded, 0, length)
            }
        }
    }

    /**
     * Maps the review type to its icon. A null model or unknown type falls back to the booking
     * icon.
     */
    private class ShortReviewIconProvider internal constructor(private val application: Application) : Function1<PendingShortReviewListModel.PendingShortReviewModel?, Drawable?> {

        override fun invoke(pendingShortReviewModel: PendingShortReviewListModel.PendingShortReviewModel?): Drawable? {
            var id = R.drawable.short_review_booking_icon
            val type = pendingShortReviewModel?.typeId
            when (type) {
                ShortReviewTypeEnum.Booking.value() -> {
                    id = R.drawable.short_review_booking_icon
                }
                ShortReviewTypeEnum.Voucher.value() -> {
                    id = R.drawable.short_review_voucher_icon
                }
                ShortReviewTypeEnum.Takeaway.value() -> {
                    id = R.drawable.short_review_tas_icon
                }
                // Delivery and OrDelivery share one icon.
                ShortReviewTypeEnum.Delivery.value(), ShortReviewTypeEnum.OrDelivery.value() -> {
                    id = R.drawable.short_review_delivery_icon
                }
                ShortReviewTypeEnum.DineIn.value() -> {
                    id = R.drawable.short_review_dine_icon
                }
                else -> {
                    id = R.drawable.short_review_booking_icon
                }
            }
            return ContextCompat.getDrawable(application, id)
        }
    }

    /**
     * Builds a title from a fixed leading string, a space and the type name, with the type name
     * styled. A null model gives an empty builder.
     */
    private class ShortReviewTitle internal constructor(private val viewModel: AndroidViewModel, private val application: Application) : Function1<PendingShortReviewListModel.PendingShortReviewModel?, SpannableStringBuilder> {


        override fun invoke(pendingShortReviewModel: PendingShortReviewListModel.PendingShortReviewModel?): SpannableStringBuilder {
            val titleBuilder = SpannableStringBuilder()

            if (pendingShortReviewModel != null) {
                var typeName: String?
                when {
                    pendingShortReviewModel.typeId == ShortReviewTypeEnum.Booking.value() -> {
                        typeName = StringResources.getString(viewModel, R.string.tablemap_booking)
                    }
                    pendingShortReviewModel.typeId == ShortReviewTypeEnum.Voucher.value() -> {
                        typeName = StringResources.getString(viewModel, R.string.voucher_header_text)
                    }
                    pendingShortReviewModel.typeId == ShortReviewTypeEnum.Takeaway.value() -> {
                        typeName = StringResources.getString(viewModel, R.string.myorder_subtitle_takeaway)
                    }
                    pendingShortReviewModel.typeId == ShortReviewTypeEnum.Delivery.value() ||
                            pendingShortReviewModel.typeId == ShortReviewTypeEnum.OrDelivery.value() -> {
                        typeName = StringResources.getString(viewModel, R.string.short_review_ordered_or_delivery)
                    }
                    pendingShortReviewModel.typeId == ShortReviewTypeEnum.DineIn.value() -> {
                        typeName = StringResources.getString(viewModel, R.string.short_review_ordered_self_ordering)
                    }
                    else -> {
                        typeName = StringResources.getString(viewModel, R.string.tablemap_booking)
                    }
                }
                // Type names and the leading string are looked up through StringResources with
                // this view model.
                titleBuilder.append(StringResources.getString(viewModel, R.string.promocode_reward_sr1_used))
                titleBuilder.append(" ")

                // The span runs from the first match of typeName to the end of the text.
                // SPAN_INCLUSIVE_EXCLUSIVE makes text inserted at the span's start take the style.
                if (typeName != null) {
                    titleBuilder.append(typeName)
                    titleBuilder.setSpan(TextAppearanceSpan(application.applicationContext,
                            R.style.BGY14B), titleBuilder.toString().indexOf(typeName), titleBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
            return titleBuilder
        }
    }

    /**
     * Builds the POI name followed by its district in parentheses. A null POI gives an empty
     * builder.
     */
    private class PoiTitle: Function1<PoiModel?, StringBuilder> {

        override fun invoke(pendingShortReviewModel: PoiModel?): StringBuilder {
            val builder = StringBuilder()
            if (pendingShortReviewModel != null) {
                builder.append(pendingShortReviewModel.name)
                // The district object's name wins over districtName. For example, a name of
                // "Cafe", a null district and a districtName of "Central" give "Cafe(Central)".
                if (pendingShortReviewModel.district != null && !StringUtils.isEmptyText(pendingShortReviewModel.district.name)) {
                    builder.append("(")
                    builder.append(pendingShortReviewModel.district.name)
                    builder.append(")")
                } else if (!TextUtils.isEmpty(pendingShortReviewModel.districtName)) {
                    builder.append("(")
                    builder.append(pendingShortReviewModel.districtName)
                    builder.append(")")
                }
            }
            return builder
        }

    }
}
