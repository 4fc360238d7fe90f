/*
 * Inflates the order-status layout through data binding and attaches a view model built on the
 * application object returned by NorviTixApplication.dispatch. The view model also receives the
 * referrer package id read from the parent fragment's arguments. When loadData is called, the view
 * model loads orders for mRegionID.
 */
package com.norvitix.android.ui.activity.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.home.viewmodel.HomeOrderStatusViewModel

import unnamed.FragmentHomeOrderStatusBinding

/**
 *  Order status component
 */

class HomeOrderStatusFragment : NorviTixSuperFragment() {

    companion object {
        const val DEFAULT_SIZE = 8
    }

    /**
     * Null until onCreateView runs, and loadData does nothing while it is null.
     */
    private var binding: FragmentHomeOrderStatusBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentHomeOrderStatusBinding.inflate(inflater, container, false).apply {
            // Bound observable data then follows the view's lifetime rather than the fragment's.
            lifecycleOwner = viewLifecycleOwner
            viewModel = HomeOrderStatusViewModel(
                NorviTixApplication.dispatch(arrayOfNulls<Any>(0), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication
            )
                .apply {
                    // Stays null when there is no parent fragment, the parent has no arguments, or
                    // the key is absent.
                    referrerPackageId = parentFragment?.arguments?.getString("ReferrerPackageId")

                }
        }
        initView()
        return binding?.run { root }
    }

    override fun initView() {
    }

    override fun loadData() {
        binding?.viewModel?.run {
            loadOrders(mRegionID)
        }
    }

    override fun getRootViewLayoutId(): Int = R.layout.fragment_home_order_status
}
