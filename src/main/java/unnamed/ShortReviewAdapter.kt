/*
 * Supplies the rows of a RecyclerView of pending short reviews. DiffUtil matches items by
 * shortReviewId, and each view holder fills a data-binding layout with the item's thumbnail, its
 * place name and district, a date line, and a type icon and label chosen from typeId. The date
 * patterns come from decodeString in the companion at bind time. That decoder reads and writes
 * mutable static fields in the companion, so every adapter instance shares them.
 */
package unnamed

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import unnamed.ToastBridgeExtension
import unnamed.DecoderCharMap
import com.norvitix.android.R
import com.norvitix.android.network.models.PendingShortReviewListModel
import com.norvitix.android.ui.enums.ShortReviewTypeEnum

/**
 * Each row uses one view type, so any holder this adapter hands to onBindViewHolder can be cast to
 * ShortReviewViewHolder.
 */
class ShortReviewAdapter(private val listener: OnItemClickListener<PendingShortReviewListModel.PendingShortReviewModel>) :
    ListAdapter<PendingShortReviewListModel.PendingShortReviewModel, RecyclerView.ViewHolder>(object :
        DiffUtil.ItemCallback<PendingShortReviewListModel.PendingShortReviewModel>() {
        /**
         * Identity comes from shortReviewId alone, so an edited item with the same id is redrawn
         * in place rather than removed and inserted.
         */
        override fun areItemsTheSame(
            oldItem: PendingShortReviewListModel.PendingShortReviewModel,
            newItem: PendingShortReviewListModel.PendingShortReviewModel
        ): Boolean =
            oldItem.shortReviewId == newItem.shortReviewId


        /**
         * Content equality relies on the model's own equals.
         */
        override fun areContentsTheSame(
            oldItem: PendingShortReviewListModel.PendingShortReviewModel,
            newItem: PendingShortReviewListModel.PendingShortReviewModel
        ): Boolean =
            oldItem == newItem
    }) {

    // Static state read and written by decodeString. It lives in the companion, so it is shared by
    // every adapter instance and is not reset between calls.
    private companion object {
        /**
         * Rewritten inside the decode loops as branchSeed plus a constant, modulo 128.
         */
        private var branchState = 0
        private var branchSeed = 1
        private var useByteTable = true
        private var useCharTable = true
        /**
         * The source table. Each call builds a translated copy and leaves this array itself
         * unchanged.
         */
        private var cipherTable: CharArray? = charArrayOf()
        /**
         * Passed to KeyTable.Resolver.resolve to get the key used in every character computation.
         */
        private var cipherSeed = -188616051

        // Decodes an obfuscated string constant and stores the result in out[0].
        fun decodeString(ints: IntArray?, offset: Int, bytes: ByteArray?, chars: CharArray?, out: Array<Any?>) {
            // Holds the loop length and index that the branches below share.
            val state = DecodeState()
            var table = cipherTable
            // A null table skips the translation, and the later table!! accesses would then throw.
            if (table != null) {
                val next = branchSeed + 15
                branchState = next % 128
                val length = table.size
                val decoded = CharArray(length)
                for (index in 0 until length) {
                    val step = branchSeed + 91
                    branchState = step % 128
                    decoded[index] = DecoderCharMap.z(table[index])
                }
                table = decoded
            }
            // The key is resolved once per call and applied to every output character.
            val key = KeyTable.Resolver.resolve(cipherSeed)
            // The branch is chosen by the flags in order: bytes, then chars, then ints. Only the
            // chosen input array is read, and the !! throws if that array is null.
            if (useByteTable) {
                state.length = bytes!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // Output is built back to front. With three bytes, decoded[0] uses bytes[2]
                    // and decoded[2] uses bytes[0]. Each byte plus offset indexes the table, and
                    // the key is subtracted from that character's code.
                    decoded[state.index] =
                        (table!![bytes[state.length - 1 - state.index] + offset].code - key).toChar()
                    ToastBridgeExtension.H(state, state)
                }
                out[0] = String(decoded)
                return
            }
            if (useCharTable) {
                state.length = chars!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    val step = branchSeed + 71
                    branchState = step % 128
                    if (step % 2 != 0) {
                        decoded[state.index] =
                            (table!![chars[(state.length shl 1) shr state.index].code + offset].code % key).toChar()
                    } else {
                        decoded[state.index] =
                            (table!![chars[state.length - 1 - state.index].code - offset].code - key).toChar()
                    }
                    ToastBridgeExtension.H(state, state)
                }
                out[0] = String(decoded)
                return
            }
            state.length = ints!!.size
            val decoded = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                val step = branchSeed + 47
                branchState = step % 128
                val nextIndex: Int
                if (step % 2 != 0) {
                    decoded[state.index] =
                        (table!![ints[(state.length shr 1) * state.index] shl offset].code * key).toChar()
                    nextIndex = state.index / 0
                } else {
                    decoded[state.index] =
                        (table!![ints[state.length - 1 - state.index] - offset].code - key).toChar()
                    nextIndex = state.index + 1
                }
                state.index = nextIndex
            }
            out[0] = String(decoded)
        }
    }

    // The cast holds because onCreateViewHolder only ever returns ShortReviewViewHolder.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ShortReviewViewHolder).bind(getItem(position), listener, position)
    }

    // viewType is passed along, but every row is built the same way.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return inflateViewHolder(
            parent,
            viewType
        )
    }

    inner class ShortReviewViewHolder(val binding: ShortReviewItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val context = binding.root.context

        /**
         * The model, listener and position go into binding variables so the layout expressions can
         * use them.
         */
        fun bind(model: PendingShortReviewListModel.PendingShortReviewModel, listener: OnItemClickListener<PendingShortReviewListModel.PendingShortReviewModel>, position: Int) {
            binding.model = model
            binding.listener = listener
            binding.position = position

            // Falls back to an empty value when poi, doorPhoto or urls is null.
            binding.thumbnail = model.poi?.doorPhoto?.urls?.thumbnail ?: ""


            // Builds the name with the district in parentheses and no space, for example
            // "Cafe(Central)". If poi is null, the name stays empty.
            val poiName = StringBuilder()
            model.poi?.run {
                poiName.append(name)
                // district.name is preferred when district exists and its name is non-empty.
                // Otherwise districtName is used, and with neither, nothing is appended.
                if (district != null && !StringUtils.isEmpty(district.name)) {
                    poiName.append("(")
                    poiName.append(district.name)
                    poiName.append(")")
                } else if (!TextUtils.isEmpty(this.districtName)) {
                    poiName.append("(")
                    poiName.append(this.districtName)
                    poiName.append(")")
                }
            }
            binding.poiName = poiName.toString()

            val detailContent = StringBuilder()
            // The date line is left empty when createTime is null. It is the relative day label
            // for createTime, a comma, then createTime in a second format.
            model.createTime?.let {
                val rootContext = binding.root.context
                // Color.blue(0) is 0, so this offset is 127.
                val firstKey = Color.blue(0) + 127
                val firstBytes = byteArrayOf()
                val firstDecoded = arrayOfNulls<Any>(1)
                decodeString(null, firstKey, firstBytes, null, firstDecoded)
                detailContent.append(
                    DateTimeUtils.getRelativeDayLabel(
                        rootContext,
                        DateTimeUtils.formatDate(it, (firstDecoded[0] as String).intern()),
                        null
                    )
                )
                detailContent.append(", ")
                // getOffsetBefore with offset 0 returns 0, so this offset is also 127.
                val secondKey = 127 - TextUtils.getOffsetBefore("", 0)
                val secondBytes = byteArrayOf()
                val secondDecoded = arrayOfNulls<Any>(1)
                decodeString(null, secondKey, secondBytes, null, secondDecoded)
                detailContent.append(DateTimeUtils.formatDate(it, (secondDecoded[0] as String).intern()))
            }

            binding.detail = detailContent.toString()


            // Delivery and OrDelivery share one icon, and any unknown typeId falls back to the
            // booking icon.
            binding.icon = when (model.typeId) {
                ShortReviewTypeEnum.Booking.value() -> ContextCompat.getDrawable(
                    context,
                    R.drawable.short_review_booking_icon
                )
                ShortReviewTypeEnum.Voucher.value() -> ContextCompat.getDrawable(
                    context,
                    R.drawable.short_review_voucher_icon
                )
                ShortReviewTypeEnum.Takeaway.value() -> ContextCompat.getDrawable(
                    context,
                    R.drawable.short_review_tas_icon
                )
                ShortReviewTypeEnum.Delivery.value(), ShortReviewTypeEnum.OrDelivery.value() -> ContextCompat.getDrawable(
                    context,
                    R.drawable.short_review_delivery_icon
                )
                ShortReviewTypeEnum.DineIn.value() -> ContextCompat.getDrawable(
                    context,
                    R.drawable.short_review_dine_icon
                )

                else -> ContextCompat.getDrawable(
                    context,
                    R.drawable.short_review_booking_icon
                )
            }

            // Uses the same typeId mapping as the icon, so unknown types also get the booking
            // label.
            val typeString = when {
                model.typeId == ShortReviewTypeEnum.Booking.value() -> context.getString(com.daltelor.R.string.tablemap_booking)
                model.typeId == ShortReviewTypeEnum.Voucher.value() -> context.getString(com.daltelor.R.string.voucher_header_text)
                model.typeId == ShortReviewTypeEnum.Takeaway.value() -> context.getString(com.daltelor.R.string.myorder_subtitle_takeaway)
                model.typeId == ShortReviewTypeEnum.Delivery.value() || model.typeId == ShortReviewTypeEnum.OrDelivery.value() -> context.getString(com.daltelor.R.string.short_review_ordered_or_delivery)
                model.typeId == ShortReviewTypeEnum.DineIn.value() -> context.getString(com.daltelor.R.string.short_review_ordered_self_ordering)
                else -> context.getString(com.daltelor.R.string.tablemap_booking)
            }

            // The prefix string and a space come first, then the type label, which is the only
            // styled part.
            val span = SpannableStringBuilder()
            span.append("${context.getString(com.daltelor.R.string.promocode_reward_sr1_used)}")
            span.append(" ")
            typeString.let {
                val typefaceSpan = TextAppearanceSpan(context, com.norvitix.mpsdk.R.style.BGY14B)
                span.append(typeString)
                // Styling starts at the first occurrence of typeString in the whole builder and
                // runs to its end. INCLUSIVE_EXCLUSIVE means text inserted at the span's start
                // joins the style.
                span.setSpan(
                    typefaceSpan,
                    span.toString().indexOf(typeString),
                    span.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            binding.content = span
            // Applies the bindings at once, so the row is drawn with this item's data in the
            // current bind pass rather than a later frame.
            binding.executePendingBindings()
        }
    }

    // attachToParent is false because RecyclerView attaches row views itself.
    fun inflateViewHolder(parent: ViewGroup, viewType: Int): ShortReviewViewHolder {
        val binding = ShortReviewItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The lifecycle owner is null when the parent's context is not a LifecycleOwner.
        binding.lifecycleOwner = parent.context as? LifecycleOwner
        return ShortReviewViewHolder(binding)
    }
}
