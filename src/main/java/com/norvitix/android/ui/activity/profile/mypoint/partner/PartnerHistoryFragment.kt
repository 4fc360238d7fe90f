/*
 * Creates three fragment-scoped view models in onCreate (history, hint and ad), binds all three to
 * the inflated layout in onCreateView, and then runs initView by hand. initView sets up the
 * shared-element card, pull-to-refresh and the history model's navigation events. loadData asks
 * each model to fetch its data with the current context. The models receive the arguments in
 * onCreate, so the arguments have to be set before the fragment is created, as newInstance2 does.
 */
package com.norvitix.android.ui.activity.profile.mypoint.partner

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.profile.mypoint.partner.viewmodel.PartnerAdViewModel
import com.norvitix.android.ui.activity.profile.mypoint.partner.viewmodel.PartnerHintViewModel
import com.norvitix.android.ui.activity.profile.mypoint.partner.viewmodel.PartnerHistoryViewModel
import unnamed.FragmentPartnerEnlargeBinding

/**
 * A bound partner's page (PartnerHistoryActivity): the partner card, its points and their history,
 * the point-rate hint and the partner's banners. Rows of the history and the card actions open
 * their screens through the history view model's navigation events.
 */
class PartnerHistoryFragment : NorviTixSuperFragment() {
    private var binding: FragmentPartnerEnlargeBinding? = null
    private var historyViewModel: PartnerHistoryViewModel? = null
    private var hintViewModel: PartnerHintViewModel? = null
    private var adViewModel: PartnerAdViewModel? = null

    override fun getRootViewLayoutId(): Int = R.layout.fragment_partner_enlarge

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments bundle or missing key gives a partner id of 0.
        val partnerId = arguments?.getInt(PartnerHistoryActivity.partnerIdKey, 0) ?: 0
        // ViewModelProvider(this) reuses the same instances across configuration changes, and the
        // apply blocks assign region, country, extras and partner id again on every onCreate.
        historyViewModel = ViewModelProvider(this)[PartnerHistoryViewModel::class.java].apply {
            regionId = mRegionID
            countryId = mCountryId
            extras = arguments
        }
        hintViewModel = ViewModelProvider(this)[PartnerHintViewModel::class.java].apply {
            this.partnerId = partnerId
            regionId = mRegionID
        }
        adViewModel = ViewModelProvider(this)[PartnerAdViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding observes with the view's lifecycle, so LiveData updates stop when the view
        // is destroyed, even though the fragment may outlive it.
        binding = DataBindingUtil.inflate<FragmentPartnerEnlargeBinding>(inflater, rootViewLayoutId, container, false)?.apply {
            lifecycleOwner = viewLifecycleOwner
            setHistoryViewModel(historyViewModel)
            setHintViewModel(hintViewModel)
            setAdViewModel(adViewModel)
        }
        rootView = binding?.root
        // initView runs here, once binding and rootView are set, because everything in it reaches
        // the views through the binding.
        initView()
        return rootView
    }

    override fun initView() {
        binding?.cardView?.let {
            // The shared-element enter transition waits for the card, named as the caller asked.
            ViewCompat.setTransitionName(it, arguments?.getString(PartnerHistoryActivity.transitionNameKey))
            // This call is only reached inside the let, after the card has its transition name, so
            // the enter transition starts with the shared element already named.
            activity?.startPostponedEnterTransition()
        }
        binding?.swipeRefreshLayout?.setOnRefreshListener {
            // The spinner is hidden at once rather than when the reload ends. Without a context, a
            // pull only hides the spinner.
            binding?.swipeRefreshLayout?.isRefreshing = false
            context?.let { historyViewModel?.reload(it) }
        }
        // Each event is split into a request code, a target activity class and optional extras,
        // then launched for a result, so the result comes back to this fragment.
        historyViewModel?.navigationEvent?.observe(viewLifecycleOwner) { (requestCode, target, bundle) ->
            val intent = Intent(context, target.java)
            bundle?.let { intent.putExtras(it) }
            startActivityForResult(intent, requestCode)
        }
    }

    override fun loadData() {
        // Nothing loads while the fragment has no context.
        val context = context ?: return
        historyViewModel?.loadPointsHistory(context)
        hintViewModel?.loadPointRate(context)
        adViewModel?.loadBanner(context)
    }

    companion object {
        @JvmStatic
        fun newInstance2(bundle: Bundle?): PartnerHistoryFragment {
            return PartnerHistoryFragment().apply {
                arguments = bundle
            }
        }
    }
}
