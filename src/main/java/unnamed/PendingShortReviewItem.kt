/*
 * Shows one pending short review in a list: the item makes a data-bound view holder, and on bind
 * the holder fills the binding with title, subtitle, thumbnail, type icon and a styled text line
 * from one model. The title and subtitle are built from the model's place and creation time. The
 * review type picks both the icon and the label, and unknown types fall back to the booking ones.
 * The companion's decrypt fills the strings passed to DateTimeUtils.formatDate.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import unnamed.GZipEncoding
import com.norvitix.android.R
import com.norvitix.android.network.models.PendingShortReviewListModel
import com.norvitix.android.ui.enums.ShortReviewTypeEnum

class PendingShortReviewItem(private val model: PendingShortReviewListModel.PendingShortReviewModel,
                             private val clickListener: View.OnClickListener?) : NorviTixRecyclerViewItem<PendingShortReviewItem.ViewHolder>() {
    override fun getLayoutId(): Int {
        return R.layout.item_pending_short_review
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding: PendingShortReviewBinding = PendingShortReviewBinding.inflate(LayoutInflater.from(parent.context), parent, false);
        // The lifecycle owner is set only when the parent's context is a LifecycleOwner; otherwise
        // null is passed.
        binding.setLifecycleOwner(parent.context as? LifecycleOwner)
        return ViewHolder(binding);
    }

    override fun onBindViewHolder(holder: ViewHolder?) {
        holder?.bindModel(model, clickListener)
    }

    override fun onCreateViewHolder(view: View?): Nothing? {
        return null
    }

    inner class ViewHolder(val binding: PendingShortReviewBinding) : NorviTixRecyclerViewHolder(binding.root) {

        val context: Context = binding.root.context

        fun bindModel(model: PendingShortReviewListModel.PendingShortReviewModel, listener: View.OnClickListener?) {
            binding.model = model
            binding.clickListener = listener
            // Any null link in the poi-to-thumbnail chain gives an empty URL, not null.
            val thumbnailUrl = model.poi?.doorPhoto?.urls?.thumbnail ?: ""
            binding.thumbnailUrl = thumbnailUrl
            var title = StringBuilder()
            // With no poi the title stays empty. The district suffix uses district.name when
            // district exists and its name is non-empty, else districtName, else nothing, so
            // "Cafe" plus district "Central" gives "Cafe(Central)".
            model.poi?.let {
                title.append(it.name)
                if (it.district != null && !StringUtils.isEmpty(it.district.name)) {
                    title.append("(").append(it.district.name).append(")")
                } else if (!TextUtils.isEmpty(it.districtName)) {
                    title.append("(").append(it.districtName).append(")")
                }
            }
            binding.title = title.toString()

            var subtitle = StringBuilder()
            // With a null createTime the subtitle stays empty. Otherwise it reads as the relative
            // day label, then ", ", then the second formatted time.
            model.createTime?.let {
                val rootContext = binding.root.context
                val localizedArg = arrayOfNulls<Any>(1)
                // Color.blue(0) is 0, so the key here is 25601; the decoded string lands in
                // localizedArg[0] and is cast to String.
                decrypt(Color.blue(0) + 25601,
                        charArrayOf('\u5f4e', '\u3b4f', '\u974c', '\u734d', '\ucf1e', '\uab7f', '\u077c', '\ue31d', '\u7f5b', '\udb5a'),
                        localizedArg)
                subtitle.append(DateTimeUtils.getRelativeDayLabel(rootContext, DateTimeUtils.formatDate(it, (localizedArg[0] as String).intern()), null)).append(", ")
                val trailingArg = arrayOfNulls<Any>(1)
                // Color.red(0) is 0, so this key is 17099.
                decrypt(17099 - Color.red(0),
                        charArrayOf('\u5f7f', '\u1db4', '\uda9b', '\u973b', '\u5476'),
                        trailingArg)
                subtitle.append(DateTimeUtils.formatDate(it, (trailingArg[0] as String).intern()))
            }
            binding.subtitle = subtitle.toString()

            var shortReviewType = model.typeId
            var icon: Drawable? = null
            // Delivery and OrDelivery share one icon, and any type not listed falls back to the
            // booking icon.
            if (shortReviewType == ShortReviewTypeEnum.Booking.value()) {
                icon = ContextCompat.getDrawable(context, R.drawable.short_review_booking_icon)
            } else if (shortReviewType == ShortReviewTypeEnum.Voucher.value()) {
                icon = ContextCompat.getDrawable(context, R.drawable.short_review_voucher_icon)
            } else if (shortReviewType == ShortReviewTypeEnum.Takeaway.value()) {
                icon = ContextCompat.getDrawable(context, R.drawable.short_review_tas_icon)
            } else if (shortReviewType == ShortReviewTypeEnum.Delivery.value() || shortReviewType == ShortReviewTypeEnum.OrDelivery.value()) {
                icon = ContextCompat.getDrawable(context, R.drawable.short_review_delivery_icon)
            } else if (shortReviewType == ShortReviewTypeEnum.DineIn.value()) {
                icon = ContextCompat.getDrawable(context, R.drawable.short_review_dine_icon)
            } else {
                icon = ContextCompat.getDrawable(context, R.drawable.short_review_booking_icon)
            }
            binding.icon = icon

            var type = ""
            // This mirrors the icon branches, so a new type has to be added to both chains to keep
            // the icon and label in step.
            if (shortReviewType == ShortReviewTypeEnum.Booking.value()) {
                type = context.getString(com.daltelor.R.string.tablemap_booking)
            } else if (shortReviewType == ShortReviewTypeEnum.Voucher.value()) {
                type = context.getString(com.daltelor.R.string.voucher_header_text)
            } else if (shortReviewType == ShortReviewTypeEnum.Takeaway.value()) {
                type = context.getString(com.daltelor.R.string.myorder_subtitle_takeaway)
            } else if (shortReviewType == ShortReviewTypeEnum.Delivery.value() || shortReviewType == ShortReviewTypeEnum.OrDelivery.value()) {
                type = context.getString(com.daltelor.R.string.short_review_ordered_or_delivery)
            } else if (shortReviewType == ShortReviewTypeEnum.DineIn.value()) {
                type = context.getString(com.daltelor.R.string.short_review_ordered_self_ordering)
            } else {
                type = context.getString(com.daltelor.R.string.tablemap_booking)
            }

            var spannableContent = SpannableStringBuilder()
            spannableContent.append(context.getString(com.daltelor.R.string.promocode_reward_sr1_used))
            spannableContent.append(" ").append(type)
            var span = TextAppearanceSpan(context, com.norvitix.mpsdk.R.style.BGY14B)

            // The span runs from the first place the type text appears in the whole string to its
            // end. With an empty type, indexOf gives 0 and the whole text is styled.
            var typeIndex = spannableContent.toString().indexOf(type)
            spannableContent.setSpan(span, typeIndex, spannableContent.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            binding.content = spannableContent
        }
    }

    companion object {
        const val VIEW_TYPE = 0x08;

        /**
         * Each decoded character value is XORed with this seed XORed with a fixed constant.
         */
        private val seed = -5251384550105708188L

        // Decodes an obfuscated string and stores it in out[0]
        private fun decrypt(key: Int, encoded: CharArray, out: Array<Any?>) {
            // Neither loop increments state.index itself, so moving forward depends on the calls
            // that receive state. The key is set before any character is read.
            val state = CipherState()
            state.key = key
            val length = encoded.size
            val decoded = LongArray(length)
            state.index = 0
            while (state.index < encoded.size) {
                decoded[state.index] = GZipEncoding.t(encoded[state.index], state, state) xor (seed xor 0xE542919D462FD653uL.toLong())
                CipherStep.advance(state, state)
            }
            val chars = CharArray(length)
            state.index = 0
            while (state.index < encoded.size) {
                // Each long is cut to its low 16 bits through toInt().toChar().
                chars[state.index] = decoded[state.index].toInt().toChar()
                CipherStep.advance(state, state)
            }
            out[0] = String(chars)
        }
    }
}
