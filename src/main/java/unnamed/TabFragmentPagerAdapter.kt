/*
 * Serves fragments and their titles from two parallel lists indexed by the same position; the page
 * count comes from the fragment list alone.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class TabFragmentPagerAdapter(
    fm: FragmentManager?,
    private val fragmentList: List<Fragment>,
    private val titleList: List<String>
) : FragmentStatePagerAdapter(fm!!) {
    override fun getPageTitle(position: Int): CharSequence {
        // titleList must be at least as long as fragmentList, or this index throws.
        return titleList[position]
    }

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getCount(): Int {
        return fragmentList.size
    }
}
