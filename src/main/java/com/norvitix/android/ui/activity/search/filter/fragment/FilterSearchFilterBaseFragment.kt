/*
 * Base fragment for a searchable filter list. It inflates a data-bound layout tied to the
 * subclass's view model and shows that view model's list state in a recycler view. It also reacts
 * to the view model's toast and hide-keyboard flows. Subclasses supply the hint text and the view
 * models. The buttons clear the text, restore the selected key and close, or just close. Closing
 * removes the fragment and makes the host activity's toolbar visible again.
 */
package com.norvitix.android.ui.activity.search.filter.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterOptionBaseViewModel
import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterSearchFilterBaseViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.FilterSearchFilterListAdapter
import unnamed.FragmentFilterSearchFilterBinding
import unnamed.KeyboardUtils

/**
 * Abstract base fragment for filter search functionality
 */
abstract class FilterSearchFilterBaseFragment<T : Any> : NorviTixSuperFragment() {

    /**
     * Assigned in onCreateView before initView runs; every helper reads it, so any call before
     * inflation throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentFilterSearchFilterBinding

    //region Abstract Properties
    /**
     * Abstract method to get search hint text
     */
    abstract fun searchHint(): String

    /**
     * Abstract property to get specific ViewModel
     */
    abstract val viewModel: FilterSearchFilterBaseViewModel

    abstract val filterOptionViewModel: FilterOptionBaseViewModel<T>?
    //endregion

    //region Companion Object
    companion object {
        const val HIDDEN_VISIBILITY = View.GONE

        private fun bindingOf(fragment: FilterSearchFilterBaseFragment<*>): FragmentFilterSearchFilterBinding {
            return fragment.binding
        }

        private fun showKeyboardOnFocus(fragment: FilterSearchFilterBaseFragment<*>) {
            // This runs from a posted runnable, so the isActive check keeps the keyboard from
            // being requested once that check fails.
            if (fragment.isActive()) {
                val bindingInstance = bindingOf(fragment)
                bindingInstance.searchEditText.apply {
                    KeyboardUtils.showKeyboard(this)
                }
            }
        }

        private fun clearSearchText(fragment: FilterSearchFilterBaseFragment<*>, view: View) {
            val bindingInstance = bindingOf(fragment)
            bindingInstance.searchEditText.setText("")
        }

        private fun resetFilters(fragment: FilterSearchFilterBaseFragment<*>, view: View) {
            // Restoring the key happens before closing, so the view model already holds the
            // restored selection when the fragment is removed.
            fragment.viewModel.restoreSelectedFilterSearchKey()
            fragment.closeFilter()
        }

        private fun closeFilterView(fragment: FilterSearchFilterBaseFragment<*>, view: View) {
            fragment.closeFilter()
        }
    }
    //endregion

    //region Lifecycle Methods
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFilterSearchFilterBinding.inflate(inflater, container, false).apply {
            binding = this
            // Binds layout expressions to the view's lifecycle rather than the fragment's, so
            // observers stop when the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            setViewModel(this@FilterSearchFilterBaseFragment.viewModel)
        }
        // Stores the root for the superclass, which reads rootView.
        rootView = binding.root
        initView()
        return binding.root
    }

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_filter_search_filter
    }

    override fun initView() {
        binding.swipeRefreshLayout.apply {
            setupSwipeRefreshLayout(this, false, false)
        }

        binding.searchEditText.apply {
            hint = searchHint()
        }

        setupRecyclerView()
        setupListeners()
        binding.searchEditText.requestFocus()
        // Posting defers the keyboard until after the current layout pass; requesting it right
        // after requestFocus can fail before the view is attached to a window.
        binding.root.post {
            showKeyboardOnFocus(this)
        }
    }

    override fun loadData() {
    }
    //endregion

    //region Helper Methods
    private fun setupListeners() {
        binding.clearButton.setOnClickListener {
            clearSearchText(this, it)
        }

        binding.resetButton.setOnClickListener {
            resetFilters(this, it)
        }

        binding.closeButton.setOnClickListener {
            closeFilterView(this, it)
        }

        binding.searchEditText.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                // UNSPECIFIED also covers a hardware Enter key. Returning true consumes the
                // action, so the editor takes no default step.
                EditorInfo.IME_ACTION_UNSPECIFIED, EditorInfo.IME_ACTION_SEARCH -> {
                    v?.let {
                        KeyboardUtils.hideKeyboard(it)
                    }
                    return@setOnEditorActionListener true
                }

                else -> return@setOnEditorActionListener false
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // With STARTED, collection stops when the view is stopped and resumes on start, so no
            // toasts appear in the background. collectLatest drops unfinished handling when a
            // newer value arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.showToast.collectLatest {
                        // activity is null after detach, and the toast is then skipped.
                        activity?.let { activity ->
                            Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                launch {
                    viewModel.hideKeyBoard.collectLatest {
                        KeyboardUtils.hideKeyboard(binding.root)
                    }
                }
            }
        }
    }

    private fun setupRecyclerView() {
        val adapter = FilterSearchFilterListAdapter()
        binding.recyclerView.adapter = adapter
        // Tells the RecyclerView that adapter content changes never change its own size, so it can
        // skip relayout of itself.
        binding.recyclerView.setHasFixedSize(true)
        viewLifecycleOwner.lifecycleScope.launch {
            // Uses CREATED rather than STARTED, so the list keeps updating while the view is
            // stopped. A null emission is ignored and the previous list stays shown.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    viewModel.uiStateList.collectLatest {
                        it?.let {
                            adapter.submitList(it)
                        }
                    }
                }
            }
        }
    }

    private fun closeFilter() {
        // commitAllowingStateLoss lets closing work after state is saved, at the cost that the
        // removal may be lost if the activity is restored. The removal goes through the activity's
        // manager, so it only affects the fragment if it was added there.
        activity?.supportFragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
        val norviTixActivity = activity as? NorviTixSuperActivity
        val mainToolbar = norviTixActivity?.toolbar
        // The toolbar is reached only when the host is a NorviTixSuperActivity; other hosts leave
        // it untouched.
        mainToolbar?.let {
            it.visibility = View.VISIBLE
        }
    }
    //endregion
}
