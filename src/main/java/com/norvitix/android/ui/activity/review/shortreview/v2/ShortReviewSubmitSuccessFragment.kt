/*
 * Shows a list of pending short reviews and a success message, bound to a view model shared with
 * the host activity. onCreateView must run first. It installs click listeners on that view model,
 * refreshes photos and seeds the submitted flag from the arguments, then binds the layout.
 * loadData feeds the pending-review flow into the adapter, observes navigation and loading events,
 * and requests the pending list. For one entry type it also starts an in-app review prompt.
 * Picking a review only writes step index, selection and a reset flag into the shared view model,
 * and the activity side reacts to them.
 */
package com.norvitix.android.ui.activity.review.shortreview.v2

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norvitix.android.R
import com.norvitix.android.network.models.PendingShortReviewListModel
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.widget.bookmarkWidget.ConfirmDialogFragment
import com.norvitix.android.ui.activity.widget.bookmarkWidget.ConfirmRateUsDialogFragment
import com.belritec.util.Log
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.FragmentShortReviewSubmitSuccessBinding
import unnamed.ShortReviewAdapter
import unnamed.AppReviewCallback
import unnamed.AppReviewManager

class ShortReviewSubmitSuccessFragment : NorviTixSuperFragment() {

    private var binding: FragmentShortReviewSubmitSuccessBinding? = null

    /**
     * Scoped to the activity, so every fragment of that activity sees the same instance; stays
     * null if read before the fragment is attached.
     */
    private val viewModel: ShortReviewViewModel? by lazy {
        activity?.let { ViewModelProvider(it).get(ShortReviewViewModel::class.java) }
    }

    /**
     * Adapter taps write the position as step index, then the item, then raise the reset and
     * item-clicked flags; onResume lowers the item-clicked flag again.
     */
    private val adapter = ShortReviewAdapter { item, position, view ->
        viewModel?.stepIndex?.value = position
        viewModel?.selectedPendingReview?.value = item
        viewModel?.resetRequestLiveData?.value = true
        viewModel?.adapterItemClickedLiveData?.value = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, rootViewLayoutId, container, false)

        viewModel?.let {
            it.pendingReviewClickListener = View.OnClickListener { view ->
                if (view.tag != null && view.tag is PendingShortReviewListModel.PendingShortReviewModel) {
                    val pendingShortReviewModel = view.tag as PendingShortReviewListModel.PendingShortReviewModel
                    // indexOf gives -1 for a model missing from the list and a null list gives 0,
                    // so both cases select step 0; for example, -1 is clamped to 0.
                    var index = it.pendingReviews.value?.indexOf(pendingShortReviewModel) ?: 0
                    if (index < 0) index = 0
                    it.stepIndex.value = index
                    it.selectedPendingReview.value = pendingShortReviewModel
                    it.resetRequestLiveData.value = true
                }
            }
            it.backToHomeClickListener = View.OnClickListener {
                norviTixSuperActivity?.restartHomeActivity()
            }
            it.refreshPhotos()
            // With no arguments this stores null rather than false.
            it.submitted.value = arguments?.getBoolean(NEED_APPROVAL_BY_BO, false)
            it.contentChanged.value = null
        }

        binding?.setViewModel(viewModel)
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh.
        binding?.lifecycleOwner = this
        initView()
        return binding?.root
    }

    override fun initView() {
        binding?.recyclerView?.adapter = adapter
        binding?.linkTextView?.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun loadData() {
        lifecycleScope.launch {
            // Collection restarts each time the view lifecycle reaches CREATED; collectLatest
            // drops an unfinished submit when a newer list arrives, and null emissions are
            // skipped.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    viewModel?.pendingReviewFlow?.collectLatest {
                        it?.let { list -> adapter.submitList(list) }
                    }
                }
            }
        }
        observeEvents()

        viewModel?.loadPendingShortReviews()
        // The review prompt is requested only when entryType equals 5.
        if (viewModel?.entryType == 5) {
            activity?.let {
                AppReviewManager.getInstance()
                    .requestReview(it, object : AppReviewCallback({ isFollow ->
                        onFollowChange(isFollow)
                    }) {
                        override fun showConfirmDialog(onAccept: () -> Unit) {
                            val dialog = ConfirmRateUsDialogFragment.newInstance(object : ConfirmDialogFragment.ConfirmDialogListener {
                                // Accepting runs the review callback, then leaves the screen
                                // through the activity's back handling.
                                override fun onPositive() {
                                    onAccept()
                                    it.onBackPressed()
                                }

                                override fun onNegative() {}
                            })
                            // A failure to show the dialog is logged instead of crashing the
                            // fragment.
                            try {
                                dialog!!.show(childFragmentManager, null)
                            } catch (e: Exception) {
                                Log.e("Error on show confirm rate us dialog.", e)
                            }
                        }
                    })
            }
        }
    }

    private fun onFollowChange(followedFlag: Boolean) {

    }

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_short_review_submit_success
    }

    private fun observeEvents() {
        // Null events are skipped. If "is_from_sr1" is true, the home activity is restarted and
        // the event's target activity is opened with its bundle; otherwise the screen just goes
        // back.
        viewModel?.navigationEvent?.observe(viewLifecycleOwner) { event ->
            if (event == null) return@observe
            if (arguments != null && arguments?.getBoolean("is_from_sr1") == true) {
                norviTixSuperActivity?.restartHomeActivity()
                startActivity(Intent(context, event.targetActivity.java).also { intent ->
                    event.getBundle()?.let {
                        intent.putExtras(it)
                    }
                })
            } else {
                activity?.onBackPressed()
            }
        }

        viewModel?.isLoading?.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading == true) {
                showLoadingView(View.VISIBLE)
            } else {
                showLoadingView(View.GONE)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel?.adapterItemClickedLiveData?.value = false
        // Header and content changes apply only when hosted by ShortReviewActivity.
        if (activity is ShortReviewActivity) (activity as ShortReviewActivity).fadeOutHeader()
        if (activity is ShortReviewActivity) (activity as ShortReviewActivity).hideContentLayout()
    }

    companion object {
        const val TAG = "ShortReviewSubmitSuccessFragment"

        const val NEED_APPROVAL_BY_BO = "need_approval_by_bo"
        const val LOADING_HIDDEN = View.GONE

        /**
         * The bundle may carry NEED_APPROVAL_BY_BO and "is_from_sr1", which onCreateView and
         * observeEvents read.
         */
        fun newInstance(bundle: Bundle?): ShortReviewSubmitSuccessFragment =
                ShortReviewSubmitSuccessFragment().apply { arguments = bundle }
    }
}
