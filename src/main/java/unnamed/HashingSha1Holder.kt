/*
 * A recycler item that shows a promotion tag from the item_earned_promotion_tag layout.
 * onCreateViewHolder binds the view with data binding and wraps it in an ItemViewHolder.
 * onBindViewHolder then copies the constructor values into that binding. The HTML text is parsed,
 * reduced to a plain string, and sized at 16 through TextStyleUtils before it is set.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner

class HashingSha1Holder(
    private val tagBackground: Drawable,
    private val badgeTitle: String?,
    private val badgeTitleColor: String?,
    private val htmlCodeText: String?,
    private val titleTextColor: String?,
    private val bgColor: String?
) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {

    /**
     * The cast expects holders made by this item's onCreateViewHolder. A holder of any other
     * non-null type throws ClassCastException, while a null holder passes through and nothing is
     * bound.
     */
    override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder?) =
        this.bindItem(holder as ItemViewHolder?)

    override fun onCreateViewHolder(view: View?): NorviTixRecyclerViewHolder =
        this.createViewHolder(view)

    override fun getLayoutId() =
        com.norvitix.android.R.layout.item_earned_promotion_tag

    /**
     * A null view gives a null binding, and every later binding?. call in bindItem then does
     * nothing.
     */
    protected fun createViewHolder(view: View?): ItemViewHolder =
        ItemViewHolder(view?.let { DataBindingUtil.bind<ItemBinding>(it) })

    protected fun bindItem(downloaded: ItemViewHolder?) {
        downloaded?.let {
            val context = downloaded.binding?.root?.context
            // The context becomes the lifecycle owner only if it is a LifecycleOwner, and
            // otherwise any owner is cleared to null.
            downloaded.binding?.lifecycleOwner = if(context is LifecycleOwner){
                context
            }else {
                null
            }
            downloaded.binding?.setTagBackground(tagBackground)
            downloaded.binding?.setBadgeTitle(badgeTitle)
            downloaded.binding?.setBadgeTitleColor(badgeTitleColor)
            downloaded.binding?.setTitleTextColor(titleTextColor)
            // The HTML text is set only when the root view has a context, which applyTextSize
            // needs.
            downloaded.binding?.root?.context?.let {
                // Android N and later need the flagged fromHtml overload. In both branches a null
                // htmlCodeText becomes an empty string, and toString drops any spans.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    downloaded.binding?.setHtmlCodeText(TextStyleUtils.applyTextSize(
                        Html.fromHtml(htmlCodeText.orEmpty(), Html.FROM_HTML_MODE_LEGACY).toString(), it, 16F))
                } else {
                    downloaded.binding?.setHtmlCodeText(TextStyleUtils.applyTextSize(
                        Html.fromHtml(htmlCodeText.orEmpty()).toString(), it, 16F))
                }
            }
            downloaded.binding?.setBgColor(bgColor)
        }
    }

    class ItemViewHolder(val binding: ItemBinding?) : NorviTixRecyclerViewHolder(binding?.root)
}
