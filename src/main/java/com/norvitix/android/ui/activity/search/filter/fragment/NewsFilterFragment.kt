/*
 * Drives a search-filter screen with a search box and three wrapping chip lists for history,
 * selected keywords and themes, plus a header bar with reset, confirm and a loading image.
 * onCreateView inflates the data binding, ties it to the view model and the view lifecycle, then
 * calls initView to build the lists and listeners. The view model holds the state: keyword
 * LiveData, plus flows for the search count, focus targets and UI state. The fragment collects
 * these and calls back through addKeyword, restoreSelectedSearchKey and the reduce*Count methods.
 * Confirming returns the selected search keys and any non-blank keyword to the host activity as a
 * RESULT_OK result, then finishes it.
 */
package com.norvitix.android.ui.activity.search.filter.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexLine
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.norvitix.android.R
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel
import com.norvitix.android.ui.activity.search.filter.viewmodel.NewsFilterUiState
import com.norvitix.android.ui.activity.search.filter.viewmodel.NewsFilterViewModel
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.NewsFilterKeywordListAdapter
import unnamed.FragmentNewsFilterBinding
import unnamed.KeyboardVisibilityHelper
import unnamed.KeyboardVisibilityListener
import unnamed.KeyboardUtils

@AndroidEntryPoint
class NewsFilterFragment : Hilt_NewsFilterFragment() {

    /**
     * Scoped to this fragment, so the layout binding and every list share the same instance and
     * its state.
     */
    internal val viewModel: NewsFilterViewModel by viewModels()

    internal lateinit var binding: FragmentNewsFilterBinding

    companion object {
        const val LINE_LIMIT = 8

        /**
         * Builds the fragment with its arguments in a Bundle. The keyword is stored only when it
         * is non-null. Both lists are stored even when null.
         */
        @JvmStatic
        fun newInstance(
            regionId: Int,
            keyword: String?,
            searchKey: ArrayList<SearchKeyInfo>?,
            hideSearchModel: ArrayList<HideAndSelectedSearchOptionModel>?,
        ): NewsFilterFragment {
            val fragment = NewsFilterFragment()
            val args = Bundle()
                .apply {
                    putInt("regionId", regionId)
                    keyword?.let { putString("keyword", it) }
                    putParcelableArrayList("searchKey", searchKey)
                    putParcelableArrayList("PARAM_HIDE_SELECT_MODEL", hideSearchModel)
                }

            fragment.arguments = args
            return fragment
        }
    }

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_news_filter
    }

    override fun loadData() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Binding is inflated unattached and given the view lifecycle owner, so data-bound
        // LiveData stops updating once the view is destroyed.
        binding = FragmentNewsFilterBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@NewsFilterFragment.viewModel
        }

        // The root is stored on the base-class field as well as returned to the framework.
        this.rootView = binding.root

        initView()
        return binding.root
    }

    /**
     * Runs from onCreateView after binding is assigned, because every setup step below
     * dereferences binding.
     */
    override fun initView() {
        setupSwipeRefresh()
        setupLists()
        setupListeners()
        binding.headerBar.resetButton.setText(R.string.filter_clearall)
    }

    private fun setupSwipeRefresh() {
        setupSwipeRefreshLayout(binding.swipeRefreshLayout, false, true)
    }

    /**
     * The keyword list and its title start hidden. Only history, selected keywords and themes get
     * layout managers and collectors here.
     */
    private fun setupLists() {
        setupHistoryList()
        binding.keywordRecyclerView.isGone = true
        binding.keywordTitle.isGone = true
        setupSelectedKeywordList()
        setupThemeList()
    }

    private fun setupListeners() {
        // This local flag is captured by the closures below and updated by the keyboard helper.
        // The search icon and the keyword observer read it, and it stays false until the first
        // visibility callback.
        var isKeyboardVisible = false
        // Without an attached activity, the method returns here, and none of the listeners or
        // collectors below are set.
        val hostActivity = activity ?: return
        KeyboardVisibilityHelper.register(hostActivity, object : KeyboardVisibilityListener {
            override fun onVisibilityChanged(state: KeyboardVisibilityHelper.KeyboardState) {
                isKeyboardVisible = state.isVisible
            }
        }, true)

        binding.backButton.setOnClickListener {
            activity?.finish()
        }

        // The hint overlay shows only while the field has no focus.
        binding.searchEditText.setOnFocusChangeListener { _, hasFocus ->
            binding.searchHintView.isGone = hasFocus
        }

        // If the keyboard is up, the icon only hides it. Otherwise it clears focus, which brings
        // the hint back through the focus listener above.
        binding.searchIcon.setOnClickListener {
            if (isKeyboardVisible) {
                KeyboardUtils.hideKeyboard(it)
            } else {
                binding.searchEditText.clearFocus()
            }
        }

        // Handles only the IME search action and consumes it by returning true. A keyword such as
        // "   " counts as blank, so it just hides the keyboard. A non-blank keyword is added, and
        // then the confirm click runs, which calls addKeyword again before finishing.
        binding.searchEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val isBlank = viewModel.keyword.value.isNullOrBlank()
                if (!isBlank) {
                    viewModel.addKeyword()
                    binding.headerBar.confirmButton.performClick()
                } else {
                    KeyboardUtils.hideKeyboard(binding.searchEditText)
                }
                true
            } else {
                false
            }
        }

        binding.clearTextButton.setOnClickListener {
            binding.searchEditText.setText("")
        }

        // The clear button is re-evaluated only when the keyword emits. A later change in keyboard
        // visibility alone does not update it.
        viewModel.keyword.observe(viewLifecycleOwner) {
            binding.clearTextButton.isVisible = isKeyboardVisible && it.isNotBlank()
        }

        // Empties the search text and asks the view model to restore its selected search keys.
        binding.headerBar.resetButton.setOnClickListener {
            binding.searchEditText.setText("")
            viewModel.restoreSelectedSearchKey()
        }

        binding.headerBar.confirmButton.setOnClickListener {
            viewModel.addKeyword()

            val intent = Intent()
                .apply {
                    // The selection is copied into an ArrayList for the extra. The keyword extra
                    // is omitted when it is null or blank.
                    putExtra("searchKey", ArrayList(viewModel.getSelectedFilterSearchKey()))
                    viewModel.keyword.value?.let {
                        if (it.isNotBlank()) {
                            putExtra("keyword", it)
                        }
                    }
                }

            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        }

        // Collects the search count only while the view is at least STARTED. collectLatest drops a
        // stale update if a newer count arrives first.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.searchCount.collectLatest {
                    binding.headerBar.confirmButton.onSearchCount(it)
                }
            }
        }
    }

    private fun setupHistoryList() {
        context ?: return
        // Chip lists disable item animations, so rebinding chips does not animate.
        binding.historyRecyclerView.itemAnimator = null
        binding.historyRecyclerView.adapter = NewsFilterKeywordListAdapter()
        binding.historyRecyclerView.layoutManager = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.FLEX_START
        }

        // For an emitted value n, the child at index n - 1 requests focus. getChildAt returns null
        // when that index is out of range, so the call is then skipped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.highlightBack.collectLatest {
                    binding.historyRecyclerView.getChildAt(it - 1)?.requestFocus()
                }
            }
        }
    }

    /**
     * Sets up the keyword list with a flexbox manager that caps how many rows are laid out.
     */
    private fun setupKeywordList() {
        context ?: return
        binding.keywordRecyclerView.itemAnimator = null
        binding.keywordRecyclerView.layoutManager =
            object : FlexboxLayoutManager(context) {
                override fun getFlexLinesInternal(): MutableList<FlexLine> {
                    val flexLinesInternal: MutableList<FlexLine> =
                        super.getFlexLinesInternal()
                    val flexLinesInternalSize = flexLinesInternal.size
                    if (viewModel.maxKeywordLine != 0 &&
                        flexLinesInternalSize > viewModel.maxKeywordLine
                    ) {
                        val removedLines: MutableList<FlexLine> =
                            flexLinesInternal.subList(
                                viewModel.maxKeywordLine,
                                flexLinesInternalSize,
                            )
                        removedLines.clear()

                        // Remaining keyword must follow the restriction too
                        val countOfAllowedChip =
                            flexLinesInternal.sumOf { it.itemCount }
                        // Remaining item counts are summed, for example 5 + 4 = 9, so the view
                        // model can trim the keywords to the chips that fit.
                        viewModel.reduceKeywordCount(countOfAllowedChip)
                    }

                    return flexLinesInternal
                }
            }.apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.FLEX_START
            }
        binding.keywordRecyclerView.adapter = NewsFilterKeywordListAdapter()

        // Unlike the other collectors, this one uses the fragment's lifecycle scope. For each
        // keywordAdded value n, it scrolls the selected-keyword list to position n - 1.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.keywordAdded.collectLatest {
                    binding.selectedKeywordRecyclerView.scrollToPosition(it - 1)
                }
            }
        }
    }

    /**
     * Uses the same row cap as the keyword list, driven by maxKeywordLine and reported through
     * reduceKeywordCount.
     */
    private fun setupSelectedKeywordList() {
        context ?: return
        binding.selectedKeywordRecyclerView.itemAnimator = null
        binding.selectedKeywordRecyclerView.layoutManager =
            object : FlexboxLayoutManager(context) {
                override fun getFlexLinesInternal(): MutableList<FlexLine> {
                    val flexLinesInternal: MutableList<FlexLine> =
                        super.getFlexLinesInternal()
                    val flexLinesInternalSize = flexLinesInternal.size
                    if (viewModel.maxKeywordLine != 0 &&
                        flexLinesInternalSize > viewModel.maxKeywordLine
                    ) {
                        val removedLines: MutableList<FlexLine> =
                            flexLinesInternal.subList(
                                viewModel.maxKeywordLine,
                                flexLinesInternalSize,
                            )
                        removedLines.clear()

                        // Remaining keyword must follow the restriction too
                        val countOfAllowedChip =
                            flexLinesInternal.sumOf { it.itemCount }
                        viewModel.reduceKeywordCount(countOfAllowedChip)
                    }

                    return flexLinesInternal
                }
            }.apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.FLEX_START
            }
        binding.selectedKeywordRecyclerView.adapter = NewsFilterKeywordListAdapter()

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Moves focus to the child at index n - 1 for each selected-keyword count n. It
                // does nothing when no such child is attached.
                viewModel.selectedKeywordCount.collectLatest {
                    binding.selectedKeywordRecyclerView.getChildAt(it - 1)?.requestFocus()
                }
            }
        }
    }

    /**
     * Sets up the theme list. Its row cap comes from maxThemeLine, and reduceThemeCount receives
     * the number of chips that fit.
     */
    private fun setupThemeList() {
        context ?: return
        binding.themeRecyclerView.itemAnimator = null
        binding.themeRecyclerView.layoutManager =
            object : FlexboxLayoutManager(context) {
                override fun getFlexLinesInternal(): MutableList<FlexLine> {
                    val flexLinesInternal: MutableList<FlexLine> =
                        super.getFlexLinesInternal()
                    val flexLinesInternalSize = flexLinesInternal.size
                    if (viewModel.maxThemeLine != 0 &&
                        flexLinesInternalSize > viewModel.maxThemeLine
                    ) {
                        val removedLines: MutableList<FlexLine> =
                            flexLinesInternal.subList(
                                viewModel.maxThemeLine,
                                flexLinesInternalSize,
                            )
                        removedLines.clear()

                        // Remaining theme must follow the restriction too
                        val countOfAllowedChip =
                            flexLinesInternal.sumOf { it.itemCount }
                        viewModel.reduceThemeCount(countOfAllowedChip)
                    }

                    return flexLinesInternal
                }
            }.apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.FLEX_START
            }
        binding.themeRecyclerView.adapter = NewsFilterKeywordListAdapter()

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Loading shows the spinner. Every other handled state hides it. ShowEmptyView
                // also starts the fail view, whose callback stops it again, and all remaining
                // states are ignored.
                viewModel.uiState.collectLatest {
                    when (it) {
                        NewsFilterUiState.Loading -> {
                            setLoading(true)
                        }

                        NewsFilterUiState.ShowEmptyView -> {
                            setLoading(false)
                            binding.errorView.startFailLoadView { _ ->
                                binding.errorView.stopFailLoadView()
                            }
                        }

                        NewsFilterUiState.HideEmptyView -> {
                            setLoading(false)
                        }

                        else -> Unit
                    }
                }
            }
        }
    }

    internal fun setLoading(isLoading: Boolean) {
        // If the image's drawable is not an AnimationDrawable, the animation step is skipped, but
        // visibility still toggles.
        val animationDrawable = binding.headerBar.loadingImage.drawable as? AnimationDrawable

        if (isLoading) {
            animationDrawable?.start()
            binding.headerBar.loadingImage.isVisible = true
        } else {
            animationDrawable?.stop()
            binding.headerBar.loadingImage.isGone = true
        }
    }

    /**
     * Lets other callers apply the same count rendering used for the confirm button.
     */
    internal fun updateSearchCount(view: TextView?, count: Int?) = view.onSearchCount(count)

    /**
     * A null count clears the text and disables the view. Any non-null count, including 0, shows
     * the same fixed label in the bgy colour and enables the view.
     */
    private fun TextView?.onSearchCount(count: Int?) {
        count ?: run {
            this?.text = ""
            this?.isEnabled = false
            return@onSearchCount
        }

        this?.setText(R.string.filter_searchnow_nocount)
        this?.let { view -> view.setTextColor(ContextCompat.getColor(view.context, R.color.bgy)) }
        this?.isEnabled = true
    }
}
