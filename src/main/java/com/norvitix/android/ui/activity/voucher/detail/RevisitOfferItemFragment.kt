/*
 * Shows a single RevisitOfferModel that newInstance stores as a parcelable argument. loadData
 * gives that model and a click listener to the data binding. A click runs through the companion's
 * onItemClicked back into this instance's openRewardDetail, which starts RewardDetailActivity
 * using mRegionID and the model's ids.
 */
package com.norvitix.android.ui.activity.voucher.detail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.norvitix.android.R
import unnamed.ItemRevisitOfferBinding
import com.norvitix.android.network.models.RevisitOfferModel
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.emenu.activity.RewardDetailActivity
import com.norvitix.android.ui.activity.widget.ItemClickListener
import java.io.Serializable

class RevisitOfferItemFragment : NorviTixSuperFragment() {
    /**
     * The lambda captures this fragment instance, so the companion helper can call back into its
     * private openRewardDetail.
     */
    private val itemClickListener = ItemClickListener<RevisitOfferModel> { item, view ->
        onItemClicked(this, item, view)
    }

    lateinit var binding: ItemRevisitOfferBinding

    companion object {
        const val KEY_REVISIT_OFFER = "revisitOffer"

        fun newInstance(
            revisitOffer: RevisitOfferModel
        ): RevisitOfferItemFragment {
            val fragment = RevisitOfferItemFragment()
            val bundle = Bundle()
            // The offer is kept in the arguments bundle, so it comes back with them when the
            // fragment is recreated.
            bundle.putParcelable(KEY_REVISIT_OFFER, revisitOffer)
            fragment.arguments = bundle
            return fragment
        }

        private fun onItemClicked(fragment: RevisitOfferItemFragment, model: RevisitOfferModel?, view: View) {
            fragment.openRewardDetail(model)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, rootViewLayoutId, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        rootView = binding.root
        initView()
        return binding.root
    }

    override fun getRootViewLayoutId(): Int {
        return R.layout.item_revisit_offer
    }

    override fun initView() {
    }

    override fun loadData() {
        // Without arguments the binding gets neither an offer nor a listener; if the key is
        // missing, item is null and is bound as null.
        arguments?.let {
            val item = it.getParcelable<RevisitOfferModel>(KEY_REVISIT_OFFER)
            binding.revisitOffer = item
            binding.listener = itemClickListener
        }
    }

    private fun openRewardDetail(model: RevisitOfferModel?) {
        val intent = Intent(activity, RewardDetailActivity::class.java)
        intent.putExtra("regionId", mRegionID)
        // The cast selects the putExtra(String, Serializable) overload, which also takes a null
        // offerId.
        intent.putExtra("offerId", model?.offerId as Serializable?)
        // An entityId of -1 leaves the entityId extra out; any other value is sent as text, so 42
        // goes as "42".
        if (model?.entityId != -1) {
            intent.putExtra("entityId", model?.entityId.toString())
        }
        startActivity(intent)
    }
}
