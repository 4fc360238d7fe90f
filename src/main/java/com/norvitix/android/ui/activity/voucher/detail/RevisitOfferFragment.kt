/*
 * Shows the offers passed in as a parcelable list under KEY_REVISIT_OFFERS. loadData wraps that
 * list in LiveData and gets a RevisitOfferViewModel through RevisitOfferViewModelFactory. When the
 * view model's pagerAdapter emits a non-null value, the page indicator is sized and linked to the
 * view pager. onCreateView creates the lateinit binding, so it must run before loadData touches
 * it.
 */
package com.norvitix.android.ui.activity.voucher.detail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.norvitix.android.R
import unnamed.FragmentRevisitOfferBinding
import com.norvitix.android.network.models.RevisitOfferModel
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.emenu.activity.RewardDetailActivity
import unnamed.DisplayUtils
import androidx.lifecycle.MutableLiveData

class RevisitOfferFragment : NorviTixSuperFragment() {

    private lateinit var binding : FragmentRevisitOfferBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // rootViewLayoutId resolves through getRootViewLayoutId below; attachToRoot is false
        // because the fragment manager attaches the returned view itself.
        binding = DataBindingUtil.inflate(inflater,rootViewLayoutId, container, false)
        // viewLifecycleOwner rather than the fragment stops the bindings when the view is
        // destroyed, even if the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        rootView = binding.root
        initView()
        return binding.root
    }

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_revisit_offer
    }

    override fun initView() {
        binding.imageView.setOnClickListener { navigateBack(this, it) }
    }

    override fun loadData() {
        // With no arguments or no list under the key, nothing is bound and no view model is
        // created.
        arguments?.getParcelableArrayList<RevisitOfferModel>(KEY_REVISIT_OFFERS)?.let {
            val data = MutableLiveData<List<RevisitOfferModel>>(it)
            // The provider is scoped to this fragment, so a view model that already exists is
            // returned again. The factory, and the data handed to it, are used only when none is
            // stored yet.
            binding.viewModel = ViewModelProvider(
                this,
                RevisitOfferViewModelFactory(data, this)
            ).get(RevisitOfferViewModel::class.java)

            // The observer is tied to the current view's lifecycle, and a null value is skipped.
            binding.viewModel?.pagerAdapter?.observe(viewLifecycleOwner, { state ->
                state?.let {
                    // Indicator dimensions, then link the indicator to the pager
                    binding.indicatorView?.setSliderGap(DisplayUtils.dpToPx(6F).toFloat())
                    binding.indicatorView?.setSliderHeight(DisplayUtils.dpToPx(6F).toFloat())
                    binding.indicatorView?.setSliderWidth(DisplayUtils.dpToPx(6F).toFloat(), DisplayUtils.dpToPx(20F).toFloat())
                    // The indicator is linked only when the binding has a pager.
                    binding.viewPager?.let { vp->
                        binding.indicatorView?.setupWithViewPager(vp)
                    }
                }
            })
        }
    }

    private fun openRewardDetail(model: RevisitOfferModel) {
        val intent = Intent(activity, RewardDetailActivity::class.java)
        intent.putExtra("regionId", mRegionID)
        intent.putExtra("offerId", model.offerId)
        startActivity(intent)
    }

    companion object {
        const val MODE_ONE = 1
        const val MODE_TWO = 2
        const val KEY_REVISIT_OFFERS = "revisitOffers"

        /**
         * args may be null, in which case loadData binds nothing.
         */
        fun newInstance(args: Bundle?): RevisitOfferFragment =
            RevisitOfferFragment().apply { arguments = args }

        /**
         * Goes through the host activity's back handling; if the fragment is detached, activity is
         * null and nothing happens.
         */
        private fun navigateBack(fragment: RevisitOfferFragment, view: View) {
            fragment.activity?.onBackPressed()
        }
    }
}
