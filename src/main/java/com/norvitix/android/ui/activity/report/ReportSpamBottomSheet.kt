/*
 * Lists report reasons in a bottom sheet and submits the reason the user taps. The report-type
 * argument decides where the reasons come from: fixed review reasons, fixed photo reasons, or, for
 * a reel video, a list the view model loads and emits through reportTypes. Each tap highlights the
 * row, records the reason in the view model and submits at once, with no confirm step. The view
 * model's state flow then either posts a fragment result and closes the sheet, or shows the
 * failure text as a toast.
 */
package com.norvitix.android.ui.activity.report

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvitix.android.R
import com.norvitix.android.network.manager.ReportManager.PhotoReportType
import com.norvitix.android.network.manager.ReportManager.ReviewReportType
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.network.models.ReportTypeModel
import com.norvitix.android.network.models.ReviewModel
import com.norvitix.android.ui.activity.base.NorviTixSuperBottomSheetDialogFragment
import com.norvitix.android.ui.activity.report.ReportSpamHeaderItem.ReportType
import kotlinx.coroutines.launch
import unnamed.BottomSheetReportSpamBinding
import unnamed.MultiTypeAdapter

/**
 * The spam report as a bottom sheet (reel photos and videos, review detail): it lists the reasons
 * of the report type, a tapped reason is sent through [ReportSpamViewModel], and a success is
 * handed to the host as a fragment result under [getRequestKey] with "success" = true.
 */
class ReportSpamBottomSheet : NorviTixSuperBottomSheetDialogFragment() {

    companion object {
        /**
         * The fragment-result key the host has to listen on; callers read it through
         * getRequestKey.
         */
        private const val REQUEST_KEY = "ReportSpamBottomSheet"

        /** The companion under the name the Java callers use. */
        @JvmField
        val reportHelper: Companion = this

        @JvmStatic
        fun newInstance(args: Bundle): ReportSpamBottomSheet = ReportSpamBottomSheet().apply { arguments = args }

        fun getRequestKey(): String = REQUEST_KEY

        /**
         * Review arguments come from ReportSpamActivity.createReviewArguments, so the sheet reads
         * the same keys that helper writes.
         */
        fun createArgs(review: ReviewModel): Bundle = ReportSpamActivity.createReviewArguments(review)

        /** A reel with a media id is a video and is reported with the video reasons. */
        fun buildReportArgs(photo: PhotoModel): Bundle = bundleOf(
            ReportSpamActivity.PHOTO_MODEL_KEY to photo,
            ReportSpamActivity.REPORT_TYPE_KEY to (if (photo.mediaId > 0) ReportType.ReelVideo else ReportType.Reel).ordinal
        )
    }

    private var binding: BottomSheetReportSpamBinding? = null
    private val adapter = MultiTypeAdapter()

    /**
     * The report type is stored as an ordinal, so its meaning depends on the declaration order of
     * ReportType. A missing argument gives ordinal 0, the first constant, and an ordinal past the
     * end throws ArrayIndexOutOfBoundsException.
     */
    private val reportType: ReportType by lazy {
        ReportType.values()[arguments?.getInt(ReportSpamActivity.REPORT_TYPE_KEY, 0) ?: 0]
    }

    /**
     * Created lazily because it needs the arguments and a context, which only exist once the sheet
     * is attached. The factory gets the review and the photo from the arguments (either may be
     * null), the region and the report type. The provider keeps one instance per sheet, so the
     * factory only runs when none exists yet.
     */
    private val viewModel: ReportSpamViewModel by lazy {
        val args = arguments
        ViewModelProvider(
            this,
            ReportSpamViewModel.Factory(
                requireContext().applicationContext as Application,
                args?.getParcelable(ReportSpamActivity.REVIEW_MODEL_KEY),
                args?.getParcelable(ReportSpamActivity.PHOTO_MODEL_KEY),
                _regionId,
                reportType
            )
        ).get(ReportSpamViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetReportSpamBinding.inflate(inflater, container, false)
        this.binding = binding
        // Data binding observes with the view's lifecycle, not the dialog fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.ivClose.setOnClickListener { dismiss() }
        // ReelVideo is the only type with its own header; every other type shows the review report
        // header.
        binding.tvReportHeader.setText(
            if (reportType == ReportType.ReelVideo) R.string.video_reel_report_type else R.string.poidetail_subtab_review_report_type
        )
        binding.rvReport.layoutManager = LinearLayoutManager(context)
        adapter.setShowFooter(false)
        binding.rvReport.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Review and all non-video types fill the list at once from fixed reasons. ReelVideo only
        // starts a load, and its rows arrive through the reportTypes collector below.
        when (reportType) {
            ReportType.Review -> showReasons(
                listOf(
                    ReviewReportType.FalseReview to R.string.poidetail_subtab_review_report_type_false_review,
                    ReviewReportType.FoulLanguages to R.string.poidetail_subtab_review_report_type_foul_languages,
                    ReviewReportType.NotBelong to R.string.poidetail_subtab_review_report_type_not_belong,
                    ReviewReportType.Repeated to R.string.poidetail_subtab_review_report_type_repeated,
                    ReviewReportType.Others to R.string.poidetail_subtab_review_report_type_others
                ).map { (type, title) -> ReportSpamItem(type, getString(title), ::onReviewReason) }
            )
            ReportType.ReelVideo -> viewModel.loadReportList()
            else -> showReasons(
                listOf(
                    PhotoReportType.NotBelong to R.string.poidetail_subtab_photo_report_type_not_belong,
                    PhotoReportType.Repeated to R.string.poidetail_subtab_review_report_type_repeated,
                    PhotoReportType.Others to R.string.poidetail_subtab_review_report_type_others
                ).map { (type, title) -> ReportSpamItem(type, getString(title), ::onPhotoReason) }
            )
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle(STARTED) cancels both collectors when the view stops and starts
            // them again when it restarts, so the list and the state are only acted on while the
            // sheet is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Each emission replaces the whole list. A row's label is its nameLangDict
                    // entry under the locale key string, and a missing dict or entry gives an
                    // empty label.
                    viewModel.reportTypes.collect { types ->
                        val key = getString(R.string.name_lang_dict_key)
                        showReasons(types.map { ReportSpamItem(it, it.nameLangDict?.get(key).orEmpty(), ::onVideoReason) })
                    }
                }
                launch { viewModel.state.collect(::onStateChanged) }
            }
        }
    }

    /**
     * Clears the list, refills it and redraws it; used both for the fixed reasons and for each
     * reportTypes emission.
     */
    private fun showReasons(items: List<ReportSpamItem<*>>) {
        adapter.clearItems()
        items.forEach { adapter.addItem(it) }
        adapter.notifyDataSetChanged()
    }

    /**
     * Review and photo reasons set a single type and submit straight away, so each tap, including
     * a repeat tap, sends a new submit.
     */
    private fun onReviewReason(item: ReportSpamItem<ReviewReportType>) {
        adapter.selectItem(item)
        viewModel.setReportType(item.reportType)
        viewModel.submit(null)
    }

    private fun onPhotoReason(item: ReportSpamItem<PhotoReportType>) {
        adapter.selectItem(item)
        viewModel.setReportType(item.reportType)
        viewModel.submit(null)
    }

    /**
     * Video reasons pass the model's type to toggleReason instead of setReportType, then submit
     * straight away like the other two kinds.
     */
    private fun onVideoReason(item: ReportSpamItem<ReportTypeModel>) {
        adapter.selectItem(item)
        viewModel.toggleReason(item.reportType.type)
        viewModel.submit(null)
    }

    /**
     * On Success, the result goes to the parent fragment manager, where the host's listener for
     * REQUEST_KEY receives it, and then the sheet closes. A Failure with no message shows nothing
     * and leaves the sheet open. Every other state is ignored.
     */
    private fun onStateChanged(state: ReportSpamViewModel.ReportState) {
        when (state) {
            is ReportSpamViewModel.ReportState.Success -> {
                parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf("success" to true))
                dismiss()
            }
            is ReportSpamViewModel.ReportState.Failure ->
                state.message?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
            else -> Unit
        }
    }

    override fun onDestroyView() {
        // The binding is released when the view goes away so the fragment holds no old view; the
        // adapter is a field and is reused with the next view.
        binding = null
        super.onDestroyView()
    }
}
