/*
 * Shows a two-tab reward screen: a view pager filled by MyRewardPagerAdapter and joined to a tab
 * strip by TabLayoutMediator. newInstance stores the caller's bundle as the fragment arguments.
 * initView reads a layout flag from them, and setupViewPager hands them to the adapter.
 * onCreateView must assign binding before initView runs, because every later step goes through it.
 * Tab labels come from a two-string list, and a listener bolds the selected tab's label.
 */
package com.norvitix.android.ui.activity.emenu.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.get
import androidx.databinding.DataBindingUtil
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import unnamed.LayoutRewardListWithViewPagerFragmentBinding
import unnamed.MyRewardPagerAdapter
import unnamed.BindingAdapters

class RewardListWithViewPagerFragment : NorviTixSuperFragment() {
    companion object {
        const val TAG = "RewardListWithViewPagerFragment"
        const val TAB_COUNT = 8

        @JvmStatic
        fun newInstance(
            bundle: Bundle?,
        ): RewardListWithViewPagerFragment {
            // A null bundle is allowed; the flag check in initView then reads false, and the
            // adapter receives null arguments.
            return RewardListWithViewPagerFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun getRootViewLayoutId(): Int {
        return R.layout.layout_reward_list_with_view_pager_fragment
    }

    private lateinit var binding: LayoutRewardListWithViewPagerFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, rootViewLayoutId, container, false)
        rootView = binding.root

        initView()
        return binding.root
    }

    override fun initView() {
        setHasOptionsMenu(false)
        // Only an explicit true flag moves the bottom bar; a missing bundle or key leaves its
        // layout margins unchanged.
        if (arguments?.getBoolean("isFromOrPayThemeList", false) == true) {
            with(BindingAdapters) {
                binding.bottomBar.setMargins(
                    0f,
                    resources.getDimension(R.dimen.or_pay_theme_list_bottom_bar_margin_bottom),
                    0f,
                    0f,
                )
            }
        }
        setupViewPager()
    }

    override fun loadData() {
        // do nothing
    }

    private fun setupViewPager() {
        val list = arrayListOf(
            getString(R.string.reward_sr1_available),
            getString(R.string.reward_sr1_others),
        )
        binding.viewPager.adapter =
            MyRewardPagerAdapter(childFragmentManager, lifecycle, arguments)

        binding.tabLayout.addOnTabSelectedListener(TabSelectedListener())

        // The mediator calls configureTab once per page position, so the adapter's page count must
        // not exceed the two labels in list.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            configureTab(list, tab, position)
        }.attach()
    }

    private class TabSelectedListener : TabLayout.OnTabSelectedListener {
        /**
         * Treats the tab view's child at index 1 as its label and sets it to bold; onTabUnselected
         * sets it back to normal.
         */
        override fun onTabSelected(tab: TabLayout.Tab?) {
            (tab?.view?.get(1) as TextView).setTypeface(null, Typeface.BOLD)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            (tab?.view?.get(1) as TextView).setTypeface(null, Typeface.NORMAL)
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {

        }
    }
}

private fun configureTab(
    list: ArrayList<String>,
    tab: TabLayout.Tab,
    position: Int,
) {
    tab.text = list[position]
}
