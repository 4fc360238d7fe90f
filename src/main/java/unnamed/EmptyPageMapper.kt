/*
 * Default factory for extra-category pages: it ignores the pages it is given and returns null, so
 * no adapter is built.
 */
package unnamed

import androidx.viewpager.widget.PagerAdapter

internal object EmptyPageMapper : (List<Pair<IMediaSelectPagerView.Page<ExtraMediaCategory>, (Boolean) -> Unit>>) -> PagerAdapter? {
    override fun invoke(pages: List<Pair<IMediaSelectPagerView.Page<ExtraMediaCategory>, (Boolean) -> Unit>>): PagerAdapter? {
        return null
    }
}
