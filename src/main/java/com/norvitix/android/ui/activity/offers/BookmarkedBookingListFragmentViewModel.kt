/*
 * Holds the fragment manager and the ordered title-to-fragment map for the bookmarked booking
 * tabs. Its binding adapter turns them into a ViewPager adapter.
 */
package com.norvitix.android.ui.activity.offers

import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.viewpager.widget.ViewPager
import com.norvitix.android.ui.activity.bookmarks.CommonViewPagerAdapter

class BookmarkedBookingListFragmentViewModel : ViewModel() {
    companion object {
        const val TAB_COUNT = 8

        @JvmStatic
        @BindingAdapter("fragmentManager", "fragmentMap", requireAll = true)
        fun bindFragmentPager(
            pager: ViewPager,
            fm: FragmentManager?,
            map: LinkedHashMap<String, Fragment>?,
        ) {
            // requireAll means both attributes must be bound. Even then, nothing happens until
            // both values are non-null.
            if (fm != null && map != null) {
                pager.adapter = CommonViewPagerAdapter(
                    fm,
                    map.keys.toTypedArray(),
                    map.values.toList(),
                )
                // Keeps every page alive when off screen; for example, two tabs give a limit of 2.
                pager.offscreenPageLimit = map.size
            }
        }
    }

    var fragmentManager: FragmentManager? = null
    /**
     * Starts with an empty map, so the pager stays blank until a filled map is posted.
     */
    val fragments = MutableLiveData<LinkedHashMap<String, Fragment>>(LinkedHashMap())
}
