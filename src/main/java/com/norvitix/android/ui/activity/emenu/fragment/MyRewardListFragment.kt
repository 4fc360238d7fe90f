/*
 * Shows the user's rewards for one viewType as a list that loads further pages on scroll and opens
 * a detail screen for a tapped reward. onCreateView inflates the binding, gets a
 * RewardListViewModel scoped to this fragment and sets its request type, then runs initView.
 * initView asks for the first page and subscribes to the model's empty, loading, error, adapter
 * and selection streams. The model owns the data and the adapter, while the fragment switches
 * views, shows dialogs and repeats loadMore with the same viewType.
 */
package com.norvitix.android.ui.activity.emenu.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.emenu.activity.RewardDetailActivity
import com.norvitix.android.ui.activity.emenu.viewModel.RewardListViewModel
import com.belritec.util.Log
import unnamed.LayoutMyRewardListBinding

class MyRewardListFragment() : NorviTixSuperFragment() {
    private lateinit var viewModel: RewardListViewModel
    private val viewType: Int
        get() = arguments?.getInt("viewType") ?: 0
    private lateinit var binding: LayoutMyRewardListBinding

    /**
     * viewType is kept in the arguments, so a copy the system recreates with the no-arg
     * constructor shows the same list.
     */
    constructor(viewType: Int) : this() {
        arguments = Bundle().apply { putInt("viewType", viewType) }
    }

    override fun getRootViewLayoutId(): Int {
        return R.layout.layout_my_reward_list
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, rootViewLayoutId, container, false)
        // Scoped to this fragment, so the model and its loaded pages live as long as this fragment
        // instance.
        viewModel = ViewModelProvider(this).get(RewardListViewModel::class.java)
        viewModel.setRequestType(5)
        rootView = binding.root
        // Must run after binding and the view model are set, because every observer and the scroll
        // listener read them.
        initView()
        return binding.root
    }

    override fun initView() {
        this.setHasOptionsMenu(false)
        viewModel.loadMore(requireContext(), viewType)
        // Swap the reward list for the other two views while the empty state is on
        viewModel.getEmptyEvent().observe(viewLifecycleOwner, {
            if (it) {
                binding.rewardList.visibility = View.GONE
                binding.loadingView.visibility = View.VISIBLE
                binding.emptyView.visibility = View.VISIBLE
            } else {
                binding.rewardList.visibility = View.VISIBLE
                binding.loadingView.visibility = View.GONE
                binding.emptyView.visibility = View.GONE
            }
        })

        viewModel.isLoadingLiveData().observe(viewLifecycleOwner) {
            if (it) showLoadingDialog(false) else dismissLoadingDialog()
        }

        viewModel.getErrorCodeLiveData().observe(viewLifecycleOwner) {
            showError(it)
        }

        viewModel.getAdapterLiveData().observe(viewLifecycleOwner) { adapter ->
            if (adapter == null) return@observe
            // A null adapter is skipped, so the list keeps the adapter it already has.
            binding.rewardList.setAdapter(adapter)
        }

        observeSelectedReward()

        binding.rewardList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Fires on each scroll event while the end is reached, so loadMore can be called
                // several times in a row.
                if (isAtBottom()) {
                    viewModel.loadMore(requireContext(), viewType)
                }
            }
        })
    }

    private fun showError(errorCode: Int?) {
        // Clears any error already shown first, so a null code only hides the old error.
        removeConnectionError()
        if (errorCode == null) return
        Log.w("Error Code: $errorCode")
        showConnectionError(
            getString(R.string.empty_api_timeout_action),
            getString(R.string.empty_api_error_message, errorCode),
            getString(R.string.alert_retry)
        ) {
            // Retry removes the error and repeats the same loadMore call for the current viewType.
            retryLoad(it)
        }
    }

    private fun retryLoad(v: View?) {
        removeConnectionError()
        viewModel.loadMore(requireContext(), viewType)
    }

    private fun isAtBottom(): Boolean {
        // Visible height plus scrolled distance reaching the total means the end is on screen.
        // With range 2000 and extent 800, an offset of 1200 gives 2000, which is true, and an
        // offset of 1100 gives 1900, which is false.
        return binding.rewardList.computeVerticalScrollExtent() +
                binding.rewardList.computeVerticalScrollOffset() >=
                binding.rewardList.computeVerticalScrollRange()
    }

    private fun observeSelectedReward() {
        // If getRewardItemEvent returns null, nothing is observed. A null reward value is ignored.
        viewModel.getRewardItemEvent()?.observe(viewLifecycleOwner) { selectedReward ->
            if (selectedReward == null) return@observe
            val i = Intent(activity, RewardDetailActivity::class.java)
            i.putExtra("offerId", selectedReward.offerId)
            i.putExtra("isSelected", false)
            i.putExtra("isMyReward", true)
            i.putExtra("entityId", selectedReward.entityId)
            i.putExtra("promoCode", selectedReward.promoCode)
            // The extras mark the reward as one of the user's own and not selected. The result
            // comes back under request code 124.
            startActivityForResult(i, 124)
        }
    }

    override fun loadData() {}
}
