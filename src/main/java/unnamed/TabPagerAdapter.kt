/*
 * Backs a ViewPager2 with one page per tab, building each page's fragment on demand from the tab
 * at that position.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class TabPagerAdapter(
    private val fragmentActivity: FragmentActivity,
    private val tabs: List<TabItem>
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): Fragment = tabs[position].fragment()
}
