/*
 * Picks the layout for the success screen from the page type in its arguments and places a child
 * fragment that gets the same arguments. The default type gets a half-page fragment in a bottom
 * sheet that peeks at half the screen height, plus a close button that goes back. Any other type
 * gets the full-page fragment.
 */
package com.norvitix.android.ui.activity.profile.mypoint.partner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment

import unnamed.FragmentAiaBindingSuccessBinding
import unnamed.ScreenUtils

class AIABindingSuccessFragment : NorviTixSuperFragment() {

    private lateinit var binding: FragmentAiaBindingSuccessBinding

    override fun initView() {}

    override fun loadData() {
        val arguments = arguments
        // Bundle.getInt returns 0 for a missing key, which is PAGE_TYPE_FIRST; the default applies
        // only when there are no arguments at all.
        binding.pageType = arguments?.getInt(AIABindingSuccessActivity.KEY_PAGE_TYPE) ?: AIABindingSuccessActivity.PAGE_TYPE_DEFAULT
        if (binding.pageType == AIABindingSuccessActivity.PAGE_TYPE_DEFAULT) {
            // BottomSheetBehavior.from throws unless ignoreButton's layout params carry a
            // BottomSheetBehavior inside a CoordinatorLayout.
            val bottomSheetBehavior = BottomSheetBehavior.from(binding.ignoreButton)
            // For a screen 1920 pixels high, the sheet peeks 960 pixels.
            bottomSheetBehavior.peekHeight = ScreenUtils.getScreenHeight(context).div(2)
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.bottom_sheet_layout,
                    AIABindingSuccessHalfPageFragment().apply { this.arguments = arguments },
                ).commitAllowingStateLoss()
            binding.closeButton.setOnClickListener {
                activity?.onBackPressed()
            }
            // Consumes clicks without any action
            binding.ignoreButton.setOnClickListener {
            }
        } else {
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.fragment_full_page,
                    AIABindingSuccessFullPageFragment().apply { this.arguments = arguments },
                ).commitAllowingStateLoss()
        }
    }

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_aia_binding_success
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // binding is lateinit and set only here, so loadData must not run before onCreateView.
        binding = DataBindingUtil.inflate(inflater, rootViewLayoutId, container, false)
        initView()
        return binding.root
    }
}
