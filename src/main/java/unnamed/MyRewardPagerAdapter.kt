/*
 * Supplies a two-page ViewPager2 with a reward list fragment per page. Each page is a
 * MyRewardListFragment built with its page position, 0 or 1.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.norvitix.android.ui.activity.emenu.fragment.MyRewardListFragment

class MyRewardPagerAdapter(fm: FragmentManager, lifecycle : Lifecycle, private val arguments : Bundle?) : FragmentStateAdapter(fm, lifecycle) {

    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return MyRewardListFragment(position)
    }
}
