/*
 * Declares an interface exposing a ViewPager2 through getPager.
 */
package unnamed

import androidx.viewpager2.widget.ViewPager2

interface ViewPagerProvider {
    fun getPager():ViewPager2
}
