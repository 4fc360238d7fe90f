/*
 * Shows the comments of one media item in a full-height bottom sheet, lets the user post a
 * comment, and opens a detail screen for a comment's replies. onCreate builds CommentViewModel
 * from the arguments, onCreateView binds it to the layout, and observeViewModel collects its two
 * flows: comments are appended to the MultiTypeAdapter, and events drive the loading view, the
 * input reset and the error toast. A successful post is reported to the parent fragment manager
 * under resultKey(), together with the adapter's item count. Tapping a comment stores it in
 * selectedComment before the detail activity starts, so the replies that come back through
 * detailLauncher are attached to that same comment. The sheet is forced expanded with the same
 * peek height at creation, on the empty state and on every touch.
 */
package com.norvitix.android.ui.activity.sr2.enlarge.comments

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norvitix.android.R
import com.norvitix.android.network.models.CommentModel
import com.norvitix.android.ui.activity.base.NorviTixSuperBottomSheetDialogFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import unnamed.CommentBottomSheetBinding
import unnamed.CommentItem
import unnamed.MultiTypeAdapter
import unnamed.CommentViewModelFactory
import com.norvitix.android.network.store.ProfileStore
import com.norvitix.android.ui.activity.profile.ActivityHelper

class CommentBottomSheet : NorviTixSuperBottomSheetDialogFragment() {
    /**
     * Bundle.getInt gives 0 for a missing key, so 0 stands for both no bundle and no key.
     */
    private val mediaId: Int by lazy {
        arguments?.getInt(MEDIA_ID) ?: 0
    }

    /**
     * Assigned only in onCreate, and onCreateView reads it, so it must be set before the view is
     * built.
     */
    lateinit var viewModel: CommentViewModel
    private val adapter = MultiTypeAdapter()
    lateinit var binding: CommentBottomSheetBinding
    /**
     * The dialog's own behavior, taken in onCreateDialog and used by showEmptyState and
     * onBottomSheetTouch; configureBottomSheet works on a separate local behavior taken from
     * rootLayout.
     */
    lateinit var behavior: BottomSheetBehavior<FrameLayout>
    /**
     * Set when a comment opens its detail screen; handleDetailResult writes the returned replies
     * into it.
     */
    private var selectedComment: CommentModel? = null
    // The list last appended. The view model replays it to each new collection, so the same list
    // coming back after the sheet stops and starts again is not appended twice.
    private var shownComments: List<CommentModel>? = null

    // =====================
    // 生命周期 / Activity Result 相关
    // =====================
    val detailLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onDetailResult(result)
        }

    /**
     * Only forwards to super; detail results arrive through detailLauncher instead.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    // =====================
    // 生命周期
    // =====================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before onCreateDialog builds the dialog, so it sits here.
        setStyle(STYLE_NORMAL, R.style.ReelBottomSheetDialogTheme)
        // photoId is null only when there are no arguments at all; a missing key yields 0.
        val photoId: Int? = arguments?.getInt(PHOTO_ID)
        // Returns before the view model is created when there are no arguments.
        val regionId: Int = arguments?.getInt("regionId") ?: return
        val poiId: Int = arguments?.getInt(POI_ID) ?: return

        val app = context?.applicationContext as? Application ?: return
        val factory = CommentViewModelFactory(app, photoId, regionId, poiId, mediaId)
        // With this fragment as owner, the same view model instance survives configuration
        // changes.
        viewModel =
            ViewModelProvider(this, factory)[CommentViewModel::class.java]
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        behavior = dialog.behavior
        // Same peek height as configureBottomSheet and the touch handler use; ADJUST_PAN pans the
        // window so the focused input bar stays visible above the keyboard.
        behavior.peekHeight = 16777215
        dialog.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = CommentBottomSheetBinding.inflate(inflater, container, false)
        // Needed so LiveData expressions in the layout update with the view lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
        // Runs after setupViews, so rootLayout already has its full-screen height when it is
        // expanded.
        configureBottomSheet()
    }

    /**
     * BottomSheetBehavior.from throws IllegalArgumentException unless rootLayout's layout params
     * carry a BottomSheetBehavior.
     */
    private fun configureBottomSheet() {
        // 1. 先获取 Behavior（必须）
        val behavior = BottomSheetBehavior.from(binding.rootLayout)

        // 2. 状态：直接展开
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // 3. 禁止通过拖拽改变 peek
        behavior.isDraggable = false
        // With skipCollapsed the sheet goes from expanded straight to hidden.
        behavior.skipCollapsed = true

        // 4. peekHeight 设为极大值
        behavior.peekHeight = 16777215
    }

    override fun onResume() {
        super.onResume()
    }
    // =====================
    // Activity Result 业务逻辑
    // =====================
    private fun handleDetailResult(data: Intent?, isSuccess: Boolean) {
        // A cancelled detail screen leaves the comment's replies untouched.
        if (!isSuccess) return

        val replyComments = data
            ?.getParcelableArrayListExtra<CommentModel>(
                "mNewComments"
            )

        // A missing intent or extra sets the replies to null; with no selected comment nothing
        // changes.
        selectedComment?.replyComments = replyComments
        // A full refresh, since the position of selectedComment in the adapter is not tracked.
        adapter.notifyDataSetChanged()
    }

    @Suppress("DEPRECATION")
    private fun onDetailResult(result: ActivityResult) {
        handleDetailResult(result.data, result.resultCode == Activity.RESULT_OK)
    }
    // ====================
    // 初始化
    // ====================

    private fun setupViews() {
        // Inside run, a bare adapter would resolve to RecyclerView's own property, so the
        // fragment's adapter is captured first.
        val rightAdapter = adapter
        binding.recyclerView.run {
            this.adapter = rightAdapter
            this.layoutManager = LinearLayoutManager(context)
            setOnTouchListener { v, event ->
                onBottomSheetTouch(v, event)
            }
        }

        binding.closeButton.setOnClickListener { onCloseClicked(it) }
        binding.inputBar.sendButton.setOnClickListener { onSendClicked(it) }

        binding.inputBar.editText.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Runs on every edit; empty text picks cgy, any text picks br. Only the color
                    // changes, the button stays clickable.
                    val colorRes = if (s?.isNotEmpty() == true) R.color.br else R.color.cgy
                    val color: Int = ContextCompat.getColor(
                        context,
                        colorRes
                    )
                    binding.inputBar.sendButton.setTextColor(color)
                }
            })
            // Focus gain calls onInputFocused, whose body is empty.
            setOnFocusChangeListener { _, hasFocus ->
                onInputFocusChanged(this, hasFocus)
            }
        }

        // 高度固定为屏幕高度
        val displayHeight = resources.displayMetrics.heightPixels
        // A factor of 1.0 keeps the full display height.
        val targetHeight = (displayHeight * 1.0).toInt()

        binding.rootLayout.layoutParams = binding.rootLayout.layoutParams.apply {
            height = targetHeight
        }
    }

    // ====================
    // 点击事件
    // ====================

    private fun onCloseClicked(v: View) {
        // Allowing state loss lets the close button work even after the fragment's state is saved.
        dismissAllowingStateLoss()
    }

    private fun onSendClicked(v: View) {
        val cs = binding.inputBar.editText.text
        // The live Editable is passed; sendComment turns it into a String.
        sendComment(cs)
    }

    private fun onInputFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            onInputFocused()
        }
    }


    private fun onItemClicked(view: View) {
        when (view.id) {
            R.id.user_img -> {
                // The avatar's tag is a user id string; tapping one's own avatar does nothing.
                if (view.tag as String != ProfileStore.getSsoUserId()) {
                    ActivityHelper.goToProfile(
                        activity,
                        view.tag as String,
                        "EnlargedPhoto"
                    )
                }
                // Without this return the String tag would reach the cast to CommentModel below
                // and fail.
                return
            }
        }
        // 回复列表
        if (view.tag != null) {
            // Every other clickable item view carries its CommentModel as tag.
            val comment = view.tag as CommentModel
            selectedComment = comment
            val v = context
            // 3 is passed to createIntent when the mediaId argument is positive, otherwise 2.
            var f = 2
            if (arguments?.getInt(MEDIA_ID) ?: 0 > 0) {
                f = 3
            }
            val intent = CommentDetailActivity.createIntent(v, f, 0, comment)
            // The result comes back in onDetailResult.
            detailLauncher.launch(intent)
        }
    }

    // =====================
    // 业务逻辑
    // =====================

    private fun sendComment(cs: CharSequence) {
        // While the current event is Submit a post is in flight, so repeated taps are ignored;
        // after Success or Failure another post goes through.
        if (viewModel.events.value is CommentViewModel.CommentEvent.Submit) return
        viewModel.postComment(cs.toString())
    }

    private fun hideFooter() {
        binding.footerView.visibility = View.GONE
    }
    // =====================
    // 空态
    // =====================

    private fun showEmptyState(list: List<CommentModel>?) {
        // Only an empty list counts, since null?.size == 0 is false, and only while the adapter
        // has no items, so comments already shown keep the footer hidden.
        if (list?.size == 0 && adapter.getAdapterItems().size == 0) {
            binding.footerView.visibility = View.VISIBLE
            behavior.peekHeight = 16777215
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
    }

    /**
     * Counts every adapter item, including posted ones; sent as UPDATE_COUNT.
     */
    val itemCount: Int
        get() = adapter.itemCount

    // =====================
    // UI 状态监听
    // =====================
    private fun observeViewModel() {
        // One listener shared by all items, routed to onItemClicked.
        val itemClickListener = View.OnClickListener { onItemClicked(it) }
        lifecycleScope.launch {
            // Collection stops when the sheet stops and restarts on start, which redelivers the
            // latest list; the identity check against shownComments skips it.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.comments.collectLatest { list ->
                    if (list === shownComments) return@collectLatest
                    shownComments = list
                    showEmptyState(list)
                    val oldCount = adapter.getAdapterItems().size
                    list?.forEach { item ->
                        adapter.addItem(CommentItem(item, null, itemClickListener))
                    }
                    // With 4 items shown and a list of 6 arriving, items 4 to 9 are added and the
                    // range (4, 6) is notified; a null list adds nothing and notifies a count of
                    // 0.
                    adapter.notifyItemRangeInserted(oldCount, adapter.getAdapterItems().size - oldCount)
                }
            }
        }

        lifecycleScope.launch {
            // flowWithLifecycle collects only while started; distinctUntilChanged sits after it,
            // so an equal event re-emitted after a restart is dropped instead of adding the same
            // comment twice.
            viewModel.events
                .flowWithLifecycle(lifecycle)
                .distinctUntilChanged()
                .collectLatest { state ->
                    when (state) {
                        CommentViewModel.CommentEvent.Empty -> {}

                        is CommentViewModel.CommentEvent.Submit -> {
                            // Stays visible until Success or Failure arrives.
                            binding.loadingView.visibility = View.VISIBLE
                        }

                        is CommentViewModel.CommentEvent.Success -> {
                            binding.loadingView.visibility = View.GONE
                            // Clearing the text fires the watcher, which resets the send button's
                            // color.
                            binding.inputBar.editText.setText("")
                            // The list is no longer empty, so the empty-state footer goes.
                            hideFooter()
                            // The posted comment goes at the end of the list.
                            adapter.addItem(CommentItem(state.comment, null, itemClickListener))
                            adapter.notifyDataSetChanged()
                            // The host (ReelFragment.onCommentResult) updates its comment count.
                            parentFragmentManager.setFragmentResult(resultKey(), bundleOf(SUCCESS to true, UPDATE_COUNT to itemCount))
                        }

                        is CommentViewModel.CommentEvent.Failure -> {
                            // The typed text is kept, so the user can send it again.
                            binding.loadingView.visibility = View.GONE
                            Toast.makeText(
                                context,
                                getString(R.string.empty_api_error_message, state.httpStatus),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
        }
    }

    // ====================
    // 触摸事件分发
    // ====================
    private fun onBottomSheetTouch(v: View, event: MotionEvent): Boolean {
        // Returns whether the RecyclerView consumed the event, so normal scrolling still works.
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Each press re-asserts the expanded state with the same peek height.
                behavior.peekHeight = 16777215
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
                // Keeps the parent from intercepting, so a vertical move scrolls the list instead
                // of dragging the sheet; released on UP or CANCEL.
                v.parent.requestDisallowInterceptTouchEvent(true)
                v.onTouchEvent(event)
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                v.parent.requestDisallowInterceptTouchEvent(false)
                v.onTouchEvent(event)
            }

            else -> v.onTouchEvent(event)
        }
    }

    /**
     * Empty; called whenever the input gains focus.
     */
    private fun onInputFocused() {
    }

    companion object {
        const val MEDIA_ID = "mediaId"
        const val PHOTO_ID = "photoId"
        const val POI_ID = "poiId"
        const val UPDATE_COUNT = "updateCount"
        const val SUCCESS = "success"
        /**
         * The fully qualified class name, also returned by resultKey().
         */
        val TAG: String = CommentBottomSheet::class.java.name

        /** The key of the result that tells the host a comment was posted and the new count. */
        @JvmStatic
        fun resultKey(): String = TAG

        @JvmStatic
        fun newInstance(args: Bundle?): CommentBottomSheet {
            // onCreate reads MEDIA_ID, PHOTO_ID, POI_ID and the "regionId" key from the bundle
            // passed in here.
            val bottomSheet = CommentBottomSheet()
            bottomSheet.arguments = args
            return bottomSheet
        }
    }
}
