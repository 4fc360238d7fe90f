/*
 * Shows a landmark's promotions in a two-column grid and a horizontal recommendation row, bound to
 * MmsPromotionViewModel. newInstance stores the landmark id in the arguments. onCreateView
 * inflates the binding, observes the loading flag and the response code, stores the binding, then
 * calls initView, which needs it. loadData asks the view model for promotions for the current
 * region and that id. A non-null response code shows a connection-error banner whose retry clears
 * it and calls loadData again.
 */
package com.norvitix.android.ui.activity.mms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.belritec.util.Log

import unnamed.LayoutMmsPromotionFragmentBinding

class MmsPromotionFragment : NorviTixSuperFragment() {
    companion object {
        const val ARG_LANDMARK_ID = "EXTRA_LANDMARK_ID"

        fun newInstance(landmarkId: Int): MmsPromotionFragment {
            return MmsPromotionFragment().apply {
                val bundle = Bundle()
                bundle.putInt(ARG_LANDMARK_ID, landmarkId)
                this.arguments = bundle
            }
        }
    }

    /**
     * Stays null if first read before the fragment has an activity; lazy evaluates once, so that
     * null is kept for the fragment's lifetime.
     */
    private val viewModel: MmsPromotionViewModel? by lazy {
        if (activity != null) ViewModelProvider(this).get(MmsPromotionViewModel::class.java) else null
    }

    private lateinit var binding: LayoutMmsPromotionFragmentBinding
    override fun getRootViewLayoutId(): Int = R.layout.layout_mms_promotion_fragment

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<LayoutMmsPromotionFragmentBinding>(
            inflater, getRootViewLayoutId(), container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        viewModel?.loading?.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                showLoadingDialog(false)
            } else {
                dismissLoadingDialog()
            }
        }
        // Every emission first clears any existing banner, so a null code leaves the screen
        // without one.
        viewModel?.responseCode?.observe(viewLifecycleOwner) { errorCode ->
            removeConnectionError()
            if (errorCode != null) {
                Log.w("Error Code: $errorCode")
                showConnectionError(
                    getString(R.string.empty_api_timeout_action),
                    getString(R.string.empty_api_error_message, errorCode),
                    getString(R.string.alert_retry)
                ) {
                    removeConnectionError()
                    loadData()
                }
            }
        }
        // Assigned before initView, which reads this lateinit field.
        this@MmsPromotionFragment.binding = binding
        rootView = binding.root
        initView()
        return binding.root
    }

    override fun initView() {
        binding.mmsPromotionRecyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.recommendationRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    override fun loadData() {
        context?.let {
            viewModel?.loadPromotion(
                it.applicationContext, mRegionID,
                getArguments()?.getInt(ARG_LANDMARK_ID) ?: 0)
        }
    }
}
