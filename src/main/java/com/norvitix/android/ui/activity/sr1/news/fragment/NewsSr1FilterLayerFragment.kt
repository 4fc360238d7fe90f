/*
 * Shows a frameless filter dialog anchored at a given vertical offset, with filter buttons in a
 * wrapping flex layout and a confirm button that shows the current result count. The companion
 * show packs the position, heights, selected keys, filter and hide option models and count into
 * the arguments, attaches the confirm callback and adds the fragment under a fixed tag; dismiss
 * and isShowing find it by that same tag. Once the view exists, two view model flows drive the UI:
 * filter buttons go to the adapter and the search count goes to the confirm button. Confirming
 * hands the view model's search keys to the callback and closes the dialog, while tapping the root
 * closes it without calling back.
 */
package com.norvitix.android.ui.activity.sr1.news.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import com.norvitix.android.ui.activity.sr1.news.viewmodel.NewsSr1FilterLayerViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.DisplayUtil
import unnamed.DisplayUtils
import unnamed.FilterButtonAdapter
import unnamed.ResultCountUpdater
import unnamed.NewsSr1FilterLayerBinding

@AndroidEntryPoint
class NewsSr1FilterLayerFragment : Hilt_NewsSr1FilterLayerFragment() {

    private val viewModel by viewModels<NewsSr1FilterLayerViewModel>()

    private var binding: NewsSr1FilterLayerBinding? = null

    /**
     * The callback lives only in this field and is not in the arguments, so a fragment recreated
     * by the system has none and confirming then calls nothing.
     */
    private var confirmListener: ((List<SearchKeyInfo>) -> Unit)? = null

    private val application = NorviTixApplication.dispatch(
        arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()
    ) as NorviTixApplication

    fun setOnConfirmListener(listener: (List<SearchKeyInfo>) -> Unit) {
        this.confirmListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Sr1FilterLayerDialog)
    }

    override fun onDestroy() {
        // Cleared here so the fragment stops holding the caller's lambda once it is destroyed.
        confirmListener = null
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding field is assigned before setupViews runs, because every setup step reads it
        // through binding?.
        return NewsSr1FilterLayerBinding.inflate(inflater, container, false).also {
            binding = it
            it.lifecycleOwner = viewLifecycleOwner
            setupViews()
        }.root
    }

    private fun setupViews() {
        setupRecyclerView()
        setupListeners()
    }

    private fun setupRecyclerView() {
        // With no context attached the list is not set up, but the flow collection below is still
        // launched.
        context ?: return
        binding?.filterRecyclerView?.run {
            // Removing the item animator stops change animations from playing each time a new
            // button list is submitted.
            itemAnimator = null
            adapter = FilterButtonAdapter()
            layoutManager = FlexboxLayoutManager(context).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.FLEX_START
            }
        }

        lifecycleScope.launch {
            // Collection runs from CREATED onward and stops when the lifecycle falls below it; a
            // null list becomes an empty one, which clears the buttons.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    viewModel.filterButtons.collectLatest { data ->
                        (binding?.filterRecyclerView?.adapter as? FilterButtonAdapter)?.submitList(data ?: emptyList())
                    }
                }
            }
        }
    }

    private fun setupListeners() {
        binding?.confirmButton?.setOnClickListener(::onConfirmClick)
        binding?.root?.setOnClickListener(::onCloseClick)
        lifecycleScope.launch {
            // The count is collected only while the fragment is started and restarts on each
            // start; collectLatest cancels an unfinished update when a newer count arrives.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.searchCount.collectLatest { totalCount ->
                        ResultCountUpdater.updateResultCount(binding?.confirmButton, totalCount)
                    }
                }
            }
        }
    }

    private fun onConfirmClick(v: View) {
        // The keys are read from the view model at click time, so the callback gets the selection
        // as it stands when confirm is tapped.
        confirmListener?.invoke(viewModel.searchKeys)
        dismissAllowingStateLoss()
    }

    private fun onCloseClick(v: View) {
        dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        // Place the dialog at the given y offset and let it fill the remaining height
        dialog?.window?.let { window ->
            window.attributes = window.attributes.apply {
                // Assigning flags replaces any flags the window already had, so only
                // FLAG_NOT_FOCUSABLE remains.
                flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                gravity = Gravity.START or Gravity.TOP
                width = WindowManager.LayoutParams.MATCH_PARENT

                // Missing arguments fall back to 0, which puts the dialog at the top and selects
                // the screen-height branch below.
                val posY = arguments?.getInt(EXTRA_POS_Y) ?: 0
                val rootViewHeight = arguments?.getInt(EXTRA_ROOT_VIEW_HEIGHT) ?: 0

                // Example: a root height of 1800, a 60 status bar and posY 300 give 1560; with no
                // root height, a 2000 screen minus a 100 navigation bar minus 300 gives 1600.
                height = (if (rootViewHeight > 0) {
                    rootViewHeight + DisplayUtil.getStatusBarHeight(application)
                } else {
                    DisplayUtils.getScreenHeight(application) - DisplayUtil.getNavigationBarHeight(application)
                }) - posY
                x = 0
                y = posY
            }
        }
    }

    companion object {
        const val FILTER_FLAGS = 8

        private const val EXTRA_POS_Y = "EXTRA_POS_Y"
        private const val EXTRA_ROOT_VIEW_HEIGHT = "EXTRA_ROOT_VIEW_HEIGHT"
        private const val EXTRA_FILTER_MODEL = "EXTRA_FILTER_MODEL"
        private const val EXTRA_HIDE_OPTIONS_MODEL = "EXTRA_HIDE_OPTIONS_MODEL"
        private const val EXTRA_COUNT = "EXTRA_COUNT"
        /**
         * One tag shared by show, dismiss and isShowing, so all three address the same dialog
         * instance.
         */
        private const val FRAGMENT_TAG = "javaClass"

        @JvmStatic fun show(
            fm: FragmentManager,
            searchKeySelectedOptions: ArrayList<SearchKeyInfo>,
            filterOptionModels: ArrayList<FilterBarOptionModel>,
            hideOptionModels: ArrayList<HideAndSelectedSearchOptionModel>?,
            resultCount: Int,
            rootHeight: Int,
            yPos: Int,
            onConfirmListener: (List<SearchKeyInfo>) -> Unit
        ) {
            val args = Bundle().apply {
                putInt(EXTRA_ROOT_VIEW_HEIGHT, rootHeight)
                putInt(EXTRA_POS_Y, yPos)
                putParcelableArrayList("searchKey", searchKeySelectedOptions)
                putParcelableArrayList(EXTRA_FILTER_MODEL, filterOptionModels)
                putParcelableArrayList(EXTRA_HIDE_OPTIONS_MODEL, hideOptionModels)
                putInt(EXTRA_COUNT, resultCount)
            }
            NewsSr1FilterLayerFragment().apply {
                arguments = args
                setOnConfirmListener(onConfirmListener)
            }.run {
                // Each call adds a new instance without checking for one already shown;
                // commitAllowingStateLoss lets the add go through even after the manager's state
                // is saved.
                fm.beginTransaction().add(this, FRAGMENT_TAG).commitAllowingStateLoss()
            }
        }

        @JvmStatic
        fun dismiss(fm: FragmentManager) {
            (fm.findFragmentByTag(FRAGMENT_TAG) as? DialogFragment)?.dismissAllowingStateLoss()
        }

        @JvmStatic
        fun isShowing(fm: FragmentManager): Boolean {
            // This checks only that some fragment is registered under the tag, not that its dialog
            // is visible.
            return fm.findFragmentByTag(FRAGMENT_TAG) != null
        }
    }
}
