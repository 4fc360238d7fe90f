/*
 * Shows a voting screen with a three-column category grid above a vertical list of voting results,
 * all driven by an activity-scoped view model. loadData starts a lifecycle-bound collector,
 * attaches LiveData observers and then asks the view model for data; the observers in turn toggle
 * loading, error and no-result views, resize the grid and drive scrolling. The grid is capped at
 * four rows and animates between that cap and its full height when the expanded flag changes. Vote
 * taps go to login for guests and otherwise send one vote or unvote request at a time, patching
 * the item on success. Results from the login and detail screens either refresh everything or
 * patch a single item's vote state.
 */
package com.norvitix.android.ui.activity.voting

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.models.VoteStatusChangedResponse
import com.norvitix.android.network.store.AuthStore
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.member.ORLoginActivity
import com.norvitix.android.ui.activity.sr1.list.NoResultFragment
import com.norvitix.android.ui.activity.sr1.list.NoResultType
import com.norvitix.android.ui.activity.sr2.Sr2Activity
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.norvitix.android.ui.enums.GAScreenNameEnum
import com.belritec.util.Log
import kotlinx.coroutines.launch
import unnamed.AnalyticsTracker
import unnamed.CommonUtils
import unnamed.FragmentVotingCategoryTopBinding
import unnamed.ToastUtils
import unnamed.VotingCategoryAdapter
import unnamed.VotingPoiAdapter
import java.util.Locale

class VotingCategoryTopFragment : NorviTixSuperFragment() {

    private lateinit var binding: FragmentVotingCategoryTopBinding
    /**
     * Scoped to the host activity, so other fragments of that activity get the same instance.
     * Every use is null-safe because this is null when no activity is attached at first access,
     * and lazy keeps that first result.
     */
    internal val viewModel: VotingCategoryTopViewModel? by lazy {
        activity?.let { ViewModelProvider(it)[VotingCategoryTopViewModel::class.java] }
    }
    internal val categoryAdapter = VotingCategoryAdapter()
    internal val resultAdapter = VotingPoiAdapter()

    /**
     * Set while a vote or unvote request is in flight and cleared in its callback, so repeated
     * taps send at most one request at a time.
     */
    private var isVoting = false
    private var isAnimating = false
    /**
     * Guest state captured when the detail screen opens; onSr2Result compares it with the current
     * state to spot a login that happened there.
     */
    private var wasGuestAtSr2Launch = false

    private val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onLoginResult(result)
    }

    private val sr2Launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onSr2Result(result)
    }

    companion object {
        fun newInstance(bundle: Bundle?) = VotingCategoryTopFragment().apply {
            arguments = bundle
        }
    }

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): View {
        // The view model and view lifecycle owner are given to the binding so the layout's
        // LiveData expressions update only while the view exists.
        val binding = FragmentVotingCategoryTopBinding.inflate(inflater, container, attachToRoot).apply {
            setViewModel(this@VotingCategoryTopFragment.viewModel)
            lifecycleOwner = this@VotingCategoryTopFragment.viewLifecycleOwner
        }
        this.binding = binding
        return binding.root
    }

    override fun initView() {
        AnalyticsTracker.getInstance().trackScreen(binding.root.context, GAScreenNameEnum.VotingCategoryTopListing.gaTagName)
        AnalyticsTracker.getInstance().trackEvent(
            binding.root.context.applicationContext,
            GAActionGroupEnum.Voting.gaTagName,
            GAActionNameEnum.VOTINGCATEGORYTOP.gaTagName,
            "; CityID:${viewModel?.regionId ?: mRegionID}",
            AnalyticsTracker.getInstance().withPrefix(GAScreenNameEnum.VotingSr1Listing.gaTagName)
        )
        binding.categoryList.itemAnimator = null
        binding.categoryList.layoutManager = GridLayoutManager(context, 3)
        binding.categoryList.adapter = categoryAdapter

        binding.resultList.itemAnimator = null
        binding.resultList.layoutManager = LinearLayoutManager(binding.root.context).apply {
            orientation = RecyclerView.VERTICAL
        }
        binding.resultList.adapter = resultAdapter

        binding.setRoundCornerRadius(resources.getDimension(R.dimen.image_corner_100dp))
        binding.setCornerRadius(resources.getDimension(R.dimen.image_corner_10dp))
        binding.setSpacing(resources.getDimension(R.dimen.dp20))
        binding.setCardCornerRadius(resources.getDimension(R.dimen.image_corner_12dp))

        // Runs after the adapters and layout managers are attached.
        bindListeners()
    }

    private fun bindListeners() {
        binding.scrollTopButton.setOnClickListener {
            // Setting scrollToList to false makes its observer scroll to the top. Setting
            // isExpanded to false collapses the grid and also requests a scroll to top.
            viewModel?.scrollToList?.value = false
            viewModel?.isScrolledPastList?.value = false
            viewModel?.isExpanded?.value = false
        }

        // The two thresholds leave a 20dp band so the flag does not flicker near the list edge.
        // For example, with the list top at 1000px and a density of 2, scrolling down sets the
        // flag once scrollY passes 968px. Scrolling up clears it only once scrollY drops below
        // 928px.
        binding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            when {
                scrollY < oldScrollY -> {
                    if (scrollY.toFloat() < binding.resultList.top.toFloat() - CommonUtils.dpToPx(
                            binding.root.context,
                            16
                        ) - CommonUtils.dpToPx(
                            binding.root.context,
                            20
                        )
                    ) {
                        // The flag is written only when its value changes, so observers are not
                        // triggered on every scroll event.
                        if (viewModel?.isScrolledPastList?.value == true) {
                            viewModel?.isScrolledPastList?.value = false
                        }
                    }
                }
                scrollY > oldScrollY -> {
                    if (scrollY.toFloat() > binding.resultList.top.toFloat() - CommonUtils.dpToPx(
                            binding.root.context,
                            16
                        )
                    ) {
                        if (viewModel?.isScrolledPastList?.value != true) {
                            viewModel?.isScrolledPastList?.value = true
                        }
                    }
                }
            }
        }
    }

    override fun loadData() {
        // Order matters: the collector and observers are in place before fetchData runs, so the
        // first results are not missed.
        launchCollector()
        observeViewModel()
        viewModel?.fetchData()
    }

    private fun observeViewModel() {
        // These observers use the fragment itself as lifecycle owner, not the view lifecycle
        // owner.
        viewModel?.isLoading?.observe(this) { isLoading ->
            if (isLoading == true) {
                showLoadingView(View.VISIBLE)
            } else {
                showLoadingView(View.GONE)
            }
        }

        viewModel?.errorCode?.observe(this) { errorCode ->
            showConnectionError(errorCode ?: -1) {
                refreshList()
            }
        }

        viewModel?.selectedKeysLiveData?.observe(this) {
            // Empty or null key sets are ignored, so the grid height is left as it was.
            it?.size?.takeIf { size -> size > 0 }?.let { size ->
                updateListHeight(size)
            }
        }

        viewModel?.isEmpty?.observe(this) {
            when {
                it!! -> showNoResult()
                !it -> hideNoResult()
            }
        }

        viewModel?.scrollToList?.observe(this) {
            when (it) {
                true -> scrollToList()
                false -> scrollToTop()
            }
        }

        // Works as a one-shot trigger: the flag is reset to false before scrolling, so a later
        // true fires again.
        viewModel?.scrollToTop?.observe(this) {
            if (it == true) {
                viewModel?.scrollToTop?.value = false
                scrollToTop()
            }
        }

        viewModel?.isExpanded?.observe(this) {
            if (it != null) {
                if (!it) {
                    // Collapsing also brings the page back to the top.
                    viewModel?.scrollToTop?.value = true
                }
                animateList(it)
            }
        }
    }

    private fun launchCollector() {
        lifecycleScope.launch {
            // The collector block restarts each time the fragment reaches CREATED again and is
            // cancelled when it drops below.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                LaunchChildrenCoroutine(this@VotingCategoryTopFragment).run(this)
            }
        }
    }

    private fun updateListHeight(size: Int) {
        // Rows are the ceiling of size / 3 for the three-column grid. For example, 13 keys give
        // 4.33, which rounds up to 5 rows.
        var row = size / 3.0f
        if (row.toInt() < row) {
            row = row.toInt() + 1f
        }
        // Up to four rows the grid wraps its content. Beyond that it is fixed to four 48dp rows
        // plus padding and a 4dp margin, and animateList can expand it.
        if (row <= 4) {
            binding.categoryList.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            binding.categoryList.layoutParams.height = (4 * CommonUtils.dpToPx(
                binding.root.context,
                48
            ) + binding.categoryList.paddingTop + binding.categoryList.paddingBottom + CommonUtils.dpToPx(binding.root.context, 4)).toInt()
        }
        binding.categoryList.requestLayout()
    }

    private fun animateList(isExpanded: Boolean) {
        if (!isAnimating) {
            // Returns without animating when there are no selected keys.
            val size = viewModel?.selectedKeysLiveData?.value?.size?.takeIf { it > 0 } ?: return
            var row = size / 3.0f
            if (row.toInt() < row) {
                row = row.toInt() + 1f
            }

            val totalVerticalPadding = binding.categoryList.paddingTop + binding.categoryList.paddingBottom

            // Grids of four rows or fewer need no animation because they already wrap their
            // content.
            if (row > 4) {
                // The animation starts from the current measured height, so it also works when
                // called while the grid is mid-resize.
                val startHeight = binding.categoryList.measuredHeight.toFloat()
                val endHeight = if (!isExpanded) {
                    (totalVerticalPadding + 4 * CommonUtils.dpToPx(binding.root.context, 48) + CommonUtils.dpToPx(
                        binding.root.context,
                        4
                    )).toFloat()
                } else {
                    // The expanded height uses every row. For example, 5 rows give padding + 5 ×
                    // 48dp + 4dp.
                    totalVerticalPadding + row * CommonUtils.dpToPx(binding.root.context, 48) + CommonUtils.dpToPx(
                        binding.root.context,
                        4
                    )
                }
                val animator = ValueAnimator.ofFloat(startHeight, endHeight)
                animator.addUpdateListener {
                    onAnimationUpdate(it)
                }
                animator.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationStart(animation)
                        // The guard is raised only once the animator actually starts and is
                        // lowered when it ends.
                        isAnimating = true
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        isAnimating = false
                    }
                })
                animator.setDuration(350)
                animator.start()
            }
        }
    }

    private fun onAnimationUpdate(animator: ValueAnimator) {
        // Frames arriving after the fragment is no longer active are skipped.
        if (isActive()) {
            binding.categoryList.layoutParams.height = (animator.animatedValue as Float).toInt()
            binding.categoryList.requestLayout()
        }
    }

    private fun refreshList() {
        showLoadingView(View.VISIBLE)
        // With categories already selected, only the result list is reloaded; otherwise all data
        // is fetched again.
        if ((viewModel?.selectedKeysLiveData?.value?.size ?: 0) > 0) {
            viewModel?.fetchPoiList()
        } else {
            viewModel?.fetchData()
        }
    }

    private fun showNoResult() {
        // The result adapter is cleared so no stale rows show under the no-result view.
        resultAdapter.submitList(emptyList())
        // The class name serves as the tag, which hideNoResult uses to find and remove this same
        // fragment. Because the fragment is replaced, repeated calls leave only one in place.
        childFragmentManager.beginTransaction().replace(
            R.id.no_result_container,
            NoResultFragment.newInstanceWithListener(0, NoResultType.DEFAULT_NO_RESULT_TYPE, null),
            NoResultFragment::class.java.name
        ).commitAllowingStateLoss()
    }

    private fun hideNoResult() {
        childFragmentManager.findFragmentByTag(NoResultFragment::class.java.name)?.let { fragment ->
            childFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
    }

    private fun scrollToList() {
        val listTopDistance = binding.resultList.top
        val offset = CommonUtils.dispatch(arrayOf<Any>(binding.root.context, 16), -1099337556, 1099337559, 16) as Int
        // Smoothly scrolls over 400 ms to a point offset pixels above the result list's top.
        binding.scrollView.smoothScrollTo(0, (listTopDistance - offset), 400)
    }

    private fun scrollToTop() {
        binding.scrollView.smoothScrollTo(0, 0, 400)
    }

    internal fun onVoteClick(model: PoiModel) {
        // Guests are sent to login, and their vote is not sent. Logged-in users are ignored while
        // isVoting is set.
        if (AuthStore.getIsGuest()) {
            loginLauncher.launch(Intent(binding.root.context, ORLoginActivity::class.java))
        } else if (!isVoting) {
            isVoting = true
            // The position comes from the view model's list, falling back to 0 when no view model
            // is available.
            val position = viewModel?.getPoiPosition(model.poiId) ?: 0
            if (model.isVoted) {
                // The current isVoted state decides whether this tap is a vote or an unvote.
                unvoteRequest(model, position)
            } else {
                voteRequest(model, position)
            }
        }
    }

    /**
     * Make a vote request & update UI if success.
     */
    private fun voteRequest(model: PoiModel, position: Int) {
        AnalyticsTracker.getInstance().trackEvent(
            context,
            GAActionGroupEnum.Voting.gaTagName,
            GAActionNameEnum.POIVOTING.gaTagName,
            "; CityID:${viewModel?.regionId
                ?: mRegionID}; PoiId:${model.poiId}",
            RegionManager.getInstance(binding.root.context)
                .getRegionCode(viewModel?.regionId ?: mRegionID).uppercase(Locale.getDefault()) +
                GAScreenNameEnum.VotingCategoryTopListing.gaTagName
        )
        viewModel?.vote(model, object : VotingSr1ListingViewModel.VoteCallback {
            override fun onVoteResult(status: Int, isSuccess: Boolean, errorModel: VoteStatusChangedResponse?) {
                // The in-flight flag is cleared on both success and failure, so a failed request
                // does not block later taps.
                isVoting = false
                if (isSuccess) {
                    updateVoteState(model, true, position)
                } else {
                    Log.d("voteWidget", "vote failed: $status")
                    ToastUtils.showIconToast(context, android.view.Gravity.BOTTOM, getString(R.string.empty_api_error_message, status), null)
                }
            }
        })
    }

    /**
     * Make a Unvote request & update UI if success.
     */
    private fun unvoteRequest(model: PoiModel, position: Int) {
        AnalyticsTracker.getInstance().trackEvent(
            context,
            GAActionGroupEnum.Voting.gaTagName,
            GAActionNameEnum.POIUNVOTE.gaTagName,
            "; CityID:${viewModel?.regionId
                ?: mRegionID}; PoiId:${model.poiId}",
            RegionManager.getInstance(binding.root.context)
                .getRegionCode(viewModel?.regionId ?: mRegionID).uppercase(Locale.getDefault()) +
                GAScreenNameEnum.VotingCategoryTopListing.gaTagName
        )
        viewModel?.unvote(model, object : VotingSr1ListingViewModel.VoteCallback {
            override fun onVoteResult(status: Int, isSuccess: Boolean, errorModel: VoteStatusChangedResponse?) {
                isVoting = false
                if (isSuccess) {
                    updateVoteState(model, false, position)
                } else {
                    Log.d("votingSr1", "unVote failed: $status")
                    ToastUtils.showIconToast(context, android.view.Gravity.BOTTOM, getString(R.string.empty_api_error_message, status), null)
                }
            }
        })
    }

    /**
     * Update model and UI with given voted state.
     */
    private fun updateVoteState(model: PoiModel, state: Boolean, position: Int) {
        // Marks the data as changed before updating the model. The payload true passed to
        // notifyItemChanged lets the adapter bind just this change instead of the whole row.
        viewModel?.isDataChanged?.value = true
        model.isVoted = state
        viewModel?.updatePoi(model)
        resultAdapter.notifyItemChanged(position, true)
    }

    internal fun openSr2(model: PoiModel) {
        // Recorded before launching so onSr2Result can tell whether the user logged in on the
        // detail screen.
        wasGuestAtSr2Launch = AuthStore.getIsGuest()
        val intent = Intent(activity, Sr2Activity::class.java)
        val bundle = Sr2Activity.buildArguments(model)
        bundle.putString("source", "entryVoteSr1")
        intent.putExtras(bundle)
        sr2Launcher.launch(intent)
    }

    private fun onLoginResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // If user was back from login, then login successfully and run post-login logic.
            onLoginSuccess()
        }
    }

    private fun onLoginSuccess() {
        // A refresh after login only happens once data has been loaded; before that, the normal
        // load will pick up the new session.
        val isDataLoaded = viewModel?.isDataLoaded?.value == true

        if (isDataLoaded) {
            viewModel?.isDataChanged?.value = true
            refreshList()
        }
    }

    private fun onSr2Result(result: ActivityResult?) {
        // Nothing happens if the user is still a guest or no data has been loaded yet.
        if (!AuthStore.getIsGuest() && viewModel?.isDataLoaded?.value == true) {
            if (wasGuestAtSr2Launch) {
                viewModel?.isDataChanged?.value = true

                // Guest when SR2 was opened but logged in now, so all data is refreshed.
                wasGuestAtSr2Launch = false
                // The flag is reset before refreshing, so a later return from the detail screen
                // takes the single-item path.
                refreshList()
            } else {
                // getInt yields 0 when the key is missing, and a missing result resolves to 0
                // through the elvis operator.
                val resultPoiId = result?.data?.extras?.getInt("poi_id") ?: 0
                val position = viewModel?.getPoiPosition(resultPoiId) ?: 0
                val resultData = viewModel?.getPoi(resultPoiId)
                if (resultData != null) {
                    val newVoteState = result?.data?.extras?.getBoolean("voteStatus")
                    if (resultData.isVoted != newVoteState) {
                        // Only a changed vote state is applied. A null state, such as when the
                        // result carries no data, returns without updating.
                        updateVoteState(resultData, newVoteState ?: return, position)
                    }
                }
            }
        }
    }

    override fun getRootViewLayoutId(): Int = R.layout.fragment_voting_category_top
}
