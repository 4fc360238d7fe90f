/*
 * Displays the detail of one pending short review. onCreate builds the view model through a
 * factory given the host's Application and this fragment. onCreateView then binds that view model
 * into the inflated layout, so onCreate must run first. Loading reads the review model from the
 * fragment arguments and passes it, with the region ID, to the view model.
 */
package com.norvitix.android.ui.activity.review.shortreview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.norvitix.android.R
import com.norvitix.android.network.models.PendingShortReviewListModel
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import unnamed.FragmentShortReviewDetailBinding
import unnamed.ShortReviewDetailViewModelFactory

class ShortReviewDetailFragment : NorviTixSuperFragment() {

    private lateinit var viewModel: ShortReviewDetailViewModel

    private lateinit var binding: FragmentShortReviewDetailBinding

    companion object {

        const val ARG_SHORT_REVIEW_MODEL = "shortReviewModel"

        const val FIELD_VALUE = 8

        @JvmStatic
        fun newInstance(bundle: Bundle?) = ShortReviewDetailFragment().apply {
            arguments = bundle
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.let {
            viewModel = ViewModelProvider(
                this,
                ShortReviewDetailViewModelFactory(it.application, this)
            )
                .get(ShortReviewDetailViewModel::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, getRootViewLayoutId(), container, false)

        binding.apply {
            // Lets the binding observe LiveData used in the layout, following this fragment's
            // lifecycle.
            lifecycleOwner = this@ShortReviewDetailFragment
            viewModel = this@ShortReviewDetailFragment.viewModel
        }

        rootView = binding.root

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    override fun initView() {
        binding.apply {
            backButton.setOnClickListener { activity?.onBackPressed() }
        }
    }

    override fun loadData() {
        // If the arguments are missing, or hold no model under this key, loading is skipped
        // without any error.
        arguments?.getParcelable<PendingShortReviewListModel.PendingShortReviewModel>(
            ARG_SHORT_REVIEW_MODEL
        )?.let {
            viewModel.loadDetail(mRegionID, it)
        }
    }

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_short_review_detail
    }
}
