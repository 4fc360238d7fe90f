/*
 * Shows quick-action items in a ViewPager with ten items per page, and uses a TabLayout as the
 * page indicator. The indicator is visible only when there are more than ten items. setItems
 * stores the list and action type and then calls loadData. loadData builds a fresh adapter, links
 * the tabs to the pager and swaps in one listener that draws the selected tab as a wide 20dp bar
 * and every other tab as a 6dp bar. initView must have found the views first, or loadData changes
 * nothing on screen.
 */
package com.norvitix.android.ui.activity.home

import unnamed.DensityUtils
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.norvitix.android.R
import com.norvitix.android.network.models.HomePagePoiModelRoot.HomePagePoiModel.ItemModel
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment

import unnamed.BindingAdapters.setMargins

class HomeQuickActionPagerFragment : NorviTixSuperFragment(){

    private var viewPager : ViewPager? = null
    private var tabLayout : TabLayout? = null

    private var itemList : ArrayList<ItemModel>? = null
    private var actionType = 0
    /**
     * Kept so that loadData can detach the previous listener before it attaches a new one.
     */
    private var tabListener : TabLayout.OnTabSelectedListener? = null

    companion object {
        const val DEFAULT_SIZE = 8

    }

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_home_quick_action_pager
    }

    override fun initView() {
        viewPager = rootView.findViewById(R.id.qaPager)
        tabLayout = rootView.findViewById(R.id.indicator)
    }

    override fun loadData() {
        viewPager?.let {
            // A new adapter is built on every call, so the pages always reflect the current
            // itemList; a null list gives zero pages.
            it.adapter = QuickActionPagerAdapter(childFragmentManager, itemList, actionType)
        }
        tabLayout?.let {
            // With autoRefresh set to true, the tabs are rebuilt whenever the adapter changes,
            // which is why their styles are applied again below.
            it.setupWithViewPager(viewPager, true)
        }
        val listener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {

                tab?.view?.setBackgroundResource(R.drawable.indictor_selected_y)
                tab?.view?.layoutParams?.width = DensityUtils.dpToPx(resources, 20F)
                tab?.view?.let {
                    // Both states use the same margins, so only the background and the width tell
                    // the selected tab apart.
                    it.setMargins(0f, 0f, DensityUtils.dpToPx(resources, 3F).toFloat(), DensityUtils.dpToPx(resources, 3F).toFloat())

                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.view?.setBackgroundResource(R.drawable.indictor_default_y)
                tab?.view?.layoutParams?.width = DensityUtils.dpToPx(resources, 6F)
                tab?.view?.let {
                    it.setMargins(0f, 0f, DensityUtils.dpToPx(resources, 3F).toFloat(), DensityUtils.dpToPx(resources, 3F).toFloat())

                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        }
        // Without this removal, every setItems call would add another listener.
        tabListener?.let { tabLayout?.removeOnTabSelectedListener(it) }
        tabListener = listener
        tabLayout?.addOnTabSelectedListener(listener)
        // The listener reacts only to later selection changes, so this loop styles the tabs that
        // already exist right away.
        for (i in 0 until (tabLayout?.tabCount ?: 0) ) {
            val tab = tabLayout?.getTabAt(i)
            if (tab != null && tab.isSelected) {
                listener.onTabSelected(tab)
            }else{
                listener.onTabUnselected(tab)
            }

        }

    }

    fun setItems(itemList: ArrayList<ItemModel>?, actionType: Int) {
        this.itemList = itemList
        this.actionType = actionType

        if(itemList != null) {
            // A null list leaves visibility unchanged. With 10 items there is one page and the
            // indicator is hidden; with 11 items there are two pages and it is shown.
            tabLayout?.visibility = if (itemList.size > 10) View.VISIBLE else View.GONE
        }
        loadData()
    }

    /**
     * Only the current page fragment is resumed; the other pages stay at most started.
     */
    class QuickActionPagerAdapter(fm: FragmentManager, items: ArrayList<ItemModel>?, actionType: Int): FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Every page holds between 1 and 10 items, and only the last page can be short.
         */
        private val pages = ArrayList<ArrayList<ItemModel>>()

        private val items : ArrayList<ItemModel>?
        private val actionType : Int


        override fun getCount(): Int {
            return pages.size
        }

        init {
            this.items = items
            this.actionType = actionType

            // Split the items into pages of at most 10
            items?.forEach {
                // For example, 23 items give pages of 10, 10 and 3.
                if (pages.size == 0) {
                    pages.add(ArrayList())
                }
                if (pages.last().size < 10) {
                    pages.last().add(it)
                } else {
                    pages.add(ArrayList())
                    pages.last().add(it)
                }
            }
        }

        override fun getItem(position: Int): Fragment {
            // Every page shares the same actionType and the fixed TYPE_GRID_5 type.
            return HomeQuickActionFragment.newInstance(pages[position], actionType, HomeQuickActionFragment.TYPE_GRID_5)
        }

    }
}
