/*
 * Binds one text-size entry to a RecyclerView row. The text size depends on whether the app
 * language is one of three Chinese variants. That check compares the language code from the app
 * settings with three string resources.
 */
package unnamed

import android.content.Context
import android.util.TypedValue
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R

class TextSizeViewHolder(val binding: ItemTextSizeBinding)  : RecyclerView.ViewHolder(binding.root) {

    fun bind(holder: TextSizeItem.Entry) {
        val context = binding.root.context
        // The size is set on every bind, so a recycled row never keeps the size from a previous
        // entry: 24sp for Chinese, 21sp otherwise.
        if(context.isChineseLocale()) {
            binding.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
        } else {
            binding.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21f)
        }

        binding.holder = holder
        // Applies the new holder now rather than on the next frame, so the row has its content
        // before it is measured.
        binding.executePendingBindings()
    }

    // True when the app language is one of the Chinese variants
    private fun Context.isChineseLocale() : Boolean {
        val zhString = listOf(
            getString(R.string.language_zh_tw),
            getString(R.string.language_zh_cn),
            getString(R.string.language_zh_hk),
        )
        // The match is exact string equality, so a code that differs from all three resources
        // counts as non-Chinese.
        return zhString.contains(
            (NorviTixApplication.getInstance(arrayOfNulls<Any>(0), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication)
                .getSettings().getLanguageCode()
        )
    }
}
