/*
 * Shows a paged list of voted items with pull-to-refresh and a retry footer, driven by a view
 * model shared with the host activity. initView wires the adapter and refresh gesture, then
 * loadData starts the collectors. Those collectors feed paging data to the adapter, open a detail
 * screen for each selection and swap in an empty-state child fragment. The adapter's load states
 * drive the refresh spinner and a delayed connection-error prompt whose retry refreshes the list.
 */
package com.norvitix.android.ui.activity.voting

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.paging.LoadStates
import com.norvitix.android.R
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.sr1.list.NoResultFragment
import com.norvitix.android.ui.activity.sr1.list.NoResultType
import com.norvitix.android.ui.activity.sr2.Sr2Activity
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.FragmentVotedListingBinding
import unnamed.LoadStateFlows
import unnamed.LoadStateFooterAdapter
import unnamed.VotingPagingAdapter

class VotedListingFragment : NorviTixSuperFragment() {

    companion object {
        fun newInstance(args: Bundle?): VotedListingFragment {
            val fragment = VotedListingFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: FragmentVotedListingBinding
    /**
     * Scoped to the activity, so the same instance is shared with it. Lazy computes this once on
     * first read, and every use below goes through null-safe calls.
     */
    private val viewModel by lazy {
        activity?.let { ViewModelProvider(it).get(VotedListingViewModel::class.java) }
    }
    private val adapter = VotingPagingAdapter()

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): View {
        binding = FragmentVotedListingBinding.inflate(inflater, container, attachToRoot)
        binding.setViewModel(viewModel)
        // Lets LiveData bound in the layout update only while the fragment's view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun initView() {
        // Footer shown under the list while pages append; its action re-attempts the failed load.
        val progressBar = LoadStateFooterAdapter(
                ContextCompat.getColor(binding.root.context, R.color.w),
                ContextCompat.getDrawable(binding.root.context, R.drawable.common_progressbar),
                loadMore = { adapter.retry() })

        binding.votedListRecyclerView.apply {
            adapter = this@VotedListingFragment.adapter.withLoadStateFooter(progressBar)
        }

        this@VotedListingFragment.setupSwipeRefreshLayout(binding.swipeRefreshLayout, true, true)
        // Pull-to-refresh reloads from the first page; the spinner state itself is set by the
        // load-state collector below.
        binding.swipeRefreshLayout.setOnRefreshListener {
            adapter.refresh()
        }
    }

    override fun loadData() {
        observeViewModel()
    }

    private fun observeViewModel() {
        // Only a true value swaps in the empty state; false or null does nothing, so an empty
        // state already shown stays in place.
        viewModel?.noResult?.observe(this) {
            if (it == true) {
                showNoResult()
            }
        }

        lifecycleScope.launch {
            // Each collector runs in its own child coroutine, so one suspended collectLatest does
            // not block the others. All of them are cancelled below CREATED and restarted on
            // re-entry.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    // A newer paging emission cancels the previous submitData.
                    viewModel?.pagingData?.collectLatest {
                        adapter.submitData(it)
                    }
                }
                launch {
                    viewModel?.poiSelections?.collectLatest {
                        openSr2Activity(it)
                    }
                }

                launch {
                    viewModel?.authChanges?.collectLatest {
                        // Auth emissions are written straight into noResult, so a true emission
                        // shows the empty state through the observer above.
                        viewModel?.noResult?.value = it
                    }
                }

                launch {
                    LoadStateFlows.mapLoadStates(adapter.loadStateFlow)
                            .onEach {
                                when (it.refresh) {
                                    is LoadState.Loading -> {
                                        binding.swipeRefreshLayout.isRefreshing = true
                                    }
                                    is LoadState.NotLoading -> {
                                        binding.swipeRefreshLayout.isRefreshing = false

                                    }
                                    is LoadState.Error -> {
                                        // The prompt appears 200 ms later and uses the states
                                        // captured at the time of the error.
                                        binding.root.postDelayed({
                                            showLoadError(it)
                                        }, 200)
                                    }
                                }

                            }.collect()
                }
            }
        }
    }

    private fun showLoadError(states: LoadStates) {
        val error = (states.refresh as? LoadState.Error)
        // Falls back to -1 when there is no error or no message. A message of "404" gives 404.
        val errorCode = error?.error?.message?.toInt() ?: -1
        showConnectionError(errorCode) {
            refreshOnRetry(it)
        }
    }

    private fun refreshOnRetry(view: View) {
        adapter.refresh()
    }


    private fun openSr2Activity(poiModel: PoiModel) {
        val intent = Intent(activity, Sr2Activity::class.java)
        // The selected model is turned into extras by Sr2Activity's own helper.
        intent.putExtras(Sr2Activity.buildArguments(poiModel))
        startActivity(intent)
    }


    fun showNoResult() {
        val newInstance = NoResultFragment.newInstanceWithListener(0, NoResultType.DEFAULT_NO_RESULT_TYPE, null)
        // Replaces whatever sits in R.id.container, tagged by class name. The commit may run after
        // state is saved, though the change can then be lost when the fragment is restored.
        childFragmentManager.beginTransaction()
                .replace(R.id.container, newInstance, NoResultFragment::class.java.name)
                .commitAllowingStateLoss()
    }
    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_voted_listing
    }
}
