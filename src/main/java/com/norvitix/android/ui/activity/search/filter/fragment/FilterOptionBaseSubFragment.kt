/*
 * Shows a two-pane filter screen: a category list beside an option list in which category header
 * rows sit between their child rows, both fed by flows from the sub view model that subclasses
 * supply. Selecting a category comes in as a pair with a false flag, and the option list then
 * jumps to the matching header. Scrolling the option list works the other way: it moves the
 * category list to the header in view and emits a pair flagged true, which the selection collector
 * filters out so the two lists do not drive each other in a loop. All collectors run on the view
 * lifecycle.
 */
package com.norvitix.android.ui.activity.search.filter.fragment

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterListItemUiState
import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterOptionBaseSubViewModel
import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterOptionBaseViewModel
import com.norvitix.android.ui.activity.widget.StickyHeaderItemDecoration
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import unnamed.FilterCategoryOptionAdapter
import unnamed.FragmentFilterOptionSubBinding
import unnamed.FilterListAdapter

/**
 * Subclasses provide the sub view model and an optional option view model for T; subViewModel() is
 * called afresh on every collection and scroll event rather than cached here.
 */
abstract class FilterOptionBaseSubFragment<T : Any> : NorviTixSuperFragment() {

    abstract fun subViewModel(): FilterOptionBaseSubViewModel
    abstract fun createOptionViewModel(): FilterOptionBaseViewModel<T>?

    private var optionViewModel: FilterOptionBaseViewModel<T>? = null
    private lateinit var binding: FragmentFilterOptionSubBinding

    companion object {
        const val DEFAULT_ITEM_LIMIT = 8
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Giving the binding the view lifecycle owner ties its observed layout expressions to the
        // view, which can be destroyed and recreated while the fragment lives on.
        binding = FragmentFilterOptionSubBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@FilterOptionBaseSubFragment.viewLifecycleOwner
        }
        createOptionViewModel()?.let {
            optionViewModel = it
        }
        rootView = binding.root
        initView()
        return binding.root
    }

    override fun getRootViewLayoutId(): Int = R.layout.fragment_filter_option_sub

    override fun loadData() {
    }

    override fun initView() {
        setupOptionList()
        observeCategorySelection()
    }

    private fun setupOptionList() {
        // A position counts as a sticky header only when the current option state has a category
        // row there; a null state or an out-of-range position yields false.
        binding.optionList.addItemDecoration(
            StickyHeaderItemDecoration(
                binding.optionList
            ) { position ->
                (subViewModel().optionListItemUiState.value
                    ?.getOrNull(position) is FilterListItemUiState.FilterCategoryListItemUiState)
            })
        val optionListScrollListener = OptionScrollListener()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The listener is added every time the view reaches STARTED.
                binding.optionList.addOnScrollListener(optionListScrollListener)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // awaitCancellation suspends until the view lifecycle drops below CREATED, at which
            // point the finally block detaches the scroll listener before the view is gone.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                try {
                    awaitCancellation()
                } finally {
                    binding.optionList.removeOnScrollListener(optionListScrollListener)
                }
            }
        }
        val categoryAdapter = FilterCategoryOptionAdapter()
        val optionAdapter = FilterListAdapter()
        binding.categoryList.adapter = categoryAdapter
        binding.optionList.adapter = optionAdapter
        // With no item animator, submitted lists and jumps to a position apply without change
        // animations.
        binding.categoryList.itemAnimator = null
        binding.optionList.itemAnimator = null

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    // collectLatest drops the handling of an older list if a newer one arrives
                    // first.
                    subViewModel().categoryOptionListItemUiState.collectLatest { categoryOptionListItemUiState ->
                        if (categoryOptionListItemUiState.isNullOrEmpty()) {
                            // An empty or null category list hides the category column and leaves
                            // its adapter holding the last list it got. The option list then gets
                            // 8dp of top padding, converted to pixels, so 16px at a density of
                            // 2.0. A non-empty list gets zero top padding.
                            binding.categoryList.visibility = View.GONE
                            binding.optionList.setPadding(binding.optionList.paddingStart, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8F, resources.displayMetrics).toInt(), binding.optionList.paddingEnd, binding.optionList.paddingBottom)
                        } else {
                            categoryAdapter.submitList(categoryOptionListItemUiState)
                            binding.categoryList.visibility = View.VISIBLE
                            binding.optionList.setPadding(binding.optionList.paddingStart, 0, binding.optionList.paddingEnd, binding.optionList.paddingBottom)
                        }
                    }
                }
                launch {
                    subViewModel().optionListItemUiState.collectLatest { optionListItemUiState ->
                        // an empty option list is not submitted
                        if (!optionListItemUiState.isNullOrEmpty()) {
                            // As a result the adapter keeps the last non-empty list when the state
                            // turns null or empty.
                            optionAdapter.submitList(optionListItemUiState)
                        }
                    }
                }
            }
        }
    }

    private fun observeCategorySelection() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    subViewModel().showToast.collectLatest { message ->
                        activity?.let { activity ->
                            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                launch {
                    // Only pairs flagged false pass, so the ones the scroll listener emits with
                    // true never cause a jump. debounce(100) keeps only the last pair of a burst
                    // that arrives within 100 ms.
                    subViewModel().onCateGoryItemClick.filter {
                        !it.second
                    }.debounce(100).collectLatest {
                        val currentOptionListItemUiState = subViewModel().optionListItemUiState.value
                        if (currentOptionListItemUiState.isNullOrEmpty()) return@collectLatest
                        // Looks for a category header whose title equals the pair's first value;
                        // -1 means there is no such header, and nothing scrolls.
                        val selectedItemIndex = currentOptionListItemUiState.indexOfFirst { optionUiItem ->
                            optionUiItem is FilterListItemUiState.FilterCategoryListItemUiState && optionUiItem.title == it.first
                        }
                        if (selectedItemIndex == -1) return@collectLatest
                        val layoutManager =
                            binding.optionList.layoutManager as? LinearLayoutManager
                        layoutManager?.scrollToPositionWithOffset(selectedItemIndex, 0)
                        // After 50 ms the same jump is made again, and only if isActive() still
                        // holds, so a view that is no longer active is left alone.
                        binding.root.postDelayed({
                            scrollOptionListIfActive(selectedItemIndex)
                        }, 50)
                    }
                }
            }
        }
    }

    /**
     * Matches the category by name. A null state, a missing name or a layout manager that is not
     * linear ends the call without scrolling.
     */
    private fun scrollCategoryTo(item: String) {
        val state = subViewModel().categoryOptionListItemUiState.value ?: return
        val categoryIndex = state.indexOfFirst { it.name == item }
        if (categoryIndex == -1) return
        val layoutManager =
            (binding.categoryList.layoutManager as? LinearLayoutManager) ?: return
        layoutManager.scrollToPositionWithOffset(categoryIndex, 0)
    }

    private fun scrollOptionListIfActive(selectedItemIndex: Int) {
        if (isActive()) {
            (binding.optionList.layoutManager as? LinearLayoutManager)
                ?.apply {
                    scrollToPositionWithOffset(selectedItemIndex, 0)
                }
        }
    }

    /**
     * Keeps the category list in step with whatever sits at the top of the option list during
     * scrolling.
     */
    private inner class OptionScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager =
                recyclerView.layoutManager as? LinearLayoutManager ?: return
            val firstCompleteVisibleItemPosition =
                layoutManager.findFirstVisibleItemPosition()
            if (firstCompleteVisibleItemPosition == -1) return

            val currentOptionListItemUiState = subViewModel().optionListItemUiState.value ?: return
            when (val currentItem = currentOptionListItemUiState.getOrNull(firstCompleteVisibleItemPosition) ?: return) {
                is FilterListItemUiState.FilterCategoryListItemUiState -> {
                    scrollCategoryTo(currentItem.title)
                    // The pair is flagged true so that the selection collector ignores it.
                    subViewModel().onCateGoryItemClick(Pair(currentItem.title, true))
                }

                is FilterListItemUiState.FilterChildListItemUiState -> {
                    // For a child row, the nearest header before it names its category. For rows
                    // [header A, child, child, header B, child] with position 4 first visible,
                    // subList(0, 4) ends in header B. In this branch nothing is emitted to the
                    // view model.
                    val previousItems =
                        currentOptionListItemUiState.subList(
                            0,
                            firstCompleteVisibleItemPosition
                        )
                    val parentCategory =
                        previousItems.findLast { it is FilterListItemUiState.FilterCategoryListItemUiState }

                    (parentCategory as? FilterListItemUiState.FilterCategoryListItemUiState)?.let {
                        scrollCategoryTo(it.title)
                    }
                }
            }
        }
    }
}
