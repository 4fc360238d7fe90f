/*
 * Binds one voting listing row. It stores the item in the binding, adds top spacing when the
 * settings language is Chinese, and sizes the title from the screen width minus fixed margins.
 * Each bind and each setExpanded call also reports the row's poiId to the application settings as
 * voted or unvoted, so the tracked state follows what the holder last showed.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import unnamed.VotingUiModel.VotingSr1ListingItemUi

class SeparatorViewHolder(private val binding: SeparatorBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: VotingSr1ListingItemUi?) {
        binding.item = item
        val context = binding.root.context
        binding.topSpacing = isChineseLocale(context)

        // The width is the screen width less 26 dp on each side, with another 80 dp and 10 dp
        // taken when voting is enabled. For example, if dpToPx gives 78, 240 and 30 for 26, 80 and
        // 10, a 1080 px screen yields 1080 − 156 = 924 without voting and 924 − 240 − 30 = 654
        // with it.
        val indicatorWidth =
            (if (item?.voteEnable == true) {
                CommonUtils.getScreenWidth(context) - 2 * CommonUtils.dpToPx(
                    context,
                    26
                ) - CommonUtils.dpToPx(
                    context,
                    80
                ) - CommonUtils.dpToPx(
                    context,
                    10
                )
            } else {
                CommonUtils.getScreenWidth(context) - 2 * CommonUtils.dpToPx(
                    context,
                    26
                )
            })
        val title = item?.poiName

        // With no poiName the title gets the whole width; otherwise the width is reduced by 7 dp
        // and by the Int returned from DisplayUtil.dispatch for the name at size 18f.
        if (title.isNullOrEmpty()) {
            binding.titleWidth = indicatorWidth.toInt()
        } else {
            val textWidthLimit =
                indicatorWidth - CommonUtils.dpToPx(context, 7) - DisplayUtil.dispatch(
                    arrayOf<Any>(item?.poiName ?: "", context, 18.0f, true),
                    -1616639988,
                    1616639995,
                    System.currentTimeMillis().toInt()
                ) as Int
            binding.titleWidth = textWidthLimit.toInt()
        }
        binding.executePendingBindings()

        // A null item takes the unvote branch and reports poiId 0.
        if (item?.votedStatus == true)
            (NorviTixApplication.getInstance(
                arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()
            ) as NorviTixApplication).settings.trackVote(item.poiId)
        else
            (NorviTixApplication.getInstance(
                arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()
            ) as NorviTixApplication).settings.trackUnvote(item?.poiId ?: 0)

    }

    fun setExpanded(isExpanded: Boolean) {
        // The two icons swap visibility, so exactly one of them is visible at a time. When the
        // bound item is not a VotingSr1ListingItemUi, poiId 0 is reported.
        binding.expandedIcon.visibility = if (isExpanded) View.INVISIBLE else View.VISIBLE
        binding.collapsedIcon.visibility = if (isExpanded) View.VISIBLE else View.INVISIBLE
        if (isExpanded)
            (NorviTixApplication.getInstance(
                arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()
            ) as NorviTixApplication).settings.trackVote((binding.item as? VotingSr1ListingItemUi)?.poiId ?: 0)
        else (NorviTixApplication.getInstance(
            arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()
        ) as NorviTixApplication).settings.trackUnvote((binding.item as? VotingSr1ListingItemUi)?.poiId ?: 0)
    }

    /**
     * True only when the settings language exactly equals one of the three Chinese language
     * resource strings.
     */
    private fun isChineseLocale(context: Context): Boolean {
        return listOf(
            context.getString(R.string.language_zh_tw),
            context.getString(R.string.language_zh_cn),
            context.getString(R.string.language_zh_hk)
        ).contains(
            (NorviTixApplication.getInstance(
                arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()
            ) as NorviTixApplication).settings.language
        )
    }


    companion object {
        const val SPACING = 8
    }
}
