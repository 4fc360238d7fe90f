/*
 * Sets a result-count button's text, colour and enabled state from a nullable count. A null
 * TextView makes every call do nothing, because the safe calls skip their arguments too.
 */
package unnamed

import android.widget.TextView
import androidx.core.content.ContextCompat
import kotlin.jvm.JvmStatic

object ResultCountUpdater {
    const val DEFAULT_COUNT = 0

    @JvmStatic
    fun updateResultCount(marker: TextView?, count: Int?) {
        // Positive and negative counts give the same enabled "search now" look. Zero disables the
        // button and shows the zero-results text. Null clears the text and disables the button but
        // leaves the colour unchanged.
        when {
            // 数量为 null，清空文本并禁用按钮
            count == null -> {
                marker?.text = ""
                marker?.isEnabled = false
            }
            // 数量大于零，按钮可用
            count > DEFAULT_COUNT -> {
                marker?.text = marker?.context?.getString(com.daltelor.R.string.filter_searchnow_nocount)
                marker?.setTextColor(ContextCompat.getColor(marker.context, com.norvitix.mpsdk.R.color.bgy))
                marker?.isEnabled = true
            }
            // 数量为零，按钮禁用，并显示提示语
            count == DEFAULT_COUNT -> {
                marker?.text = marker?.context?.getString(com.daltelor.R.string.filter_zero_results)
                marker?.setTextColor(ContextCompat.getColor(marker.context, com.norvitix.mpsdk.R.color.dgy))
                marker?.isEnabled = false
            }
            // 数量为负数，按钮可用
            else -> {
                marker?.setText(com.daltelor.R.string.filter_searchnow_nocount)
                marker?.setTextColor(ContextCompat.getColor(marker.context, com.norvitix.mpsdk.R.color.bgy))
                marker?.isEnabled = true
            }
        }
    }


}
