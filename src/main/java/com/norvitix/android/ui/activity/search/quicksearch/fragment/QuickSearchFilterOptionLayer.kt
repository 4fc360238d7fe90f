/*
 * Shows search filter options as a frameless, top-anchored dialog of wrapping buttons and hands
 * the chosen keys to a callback the caller supplies. The companion show packs the root view
 * height, the current keys and a position into the arguments and attaches the callback before
 * adding the dialog. onStart then sizes the window from that height. The view model supplies the
 * button list and an any-selected flag, which are collected to fill the list, toggle the clear
 * button and resize the confirm button. Confirm passes the view model's sorted keys to the
 * callback and dismisses, while a tap outside the content dismisses without a result.
 */
package com.norvitix.android.ui.activity.search.quicksearch.fragment

import unnamed.DateTextUtils
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintSet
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
import com.norvitix.android.R
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import com.norvitix.android.ui.activity.search.quicksearch.viewmodel.QuickSearchFilterOptionLayerViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.FilterButtonAdapter
import unnamed.QuickSearchFilterOptionLayerBinding

@AndroidEntryPoint
class QuickSearchFilterOptionLayer : Hilt_QuickSearchFilterOptionLayer() {
    private val viewModel by viewModels<QuickSearchFilterOptionLayerViewModel>()
    /**
     * Set only by show and not stored in the arguments, so a fragment recreated from saved state
     * has no callback and confirm only dismisses.
     */
    private var onResult: ((List<SearchKeyInfo>) -> Unit)? = null
    private var binding: QuickSearchFilterOptionLayerBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Sr1FilterLayerDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = QuickSearchFilterOptionLayerBinding.inflate(inflater, container, false)
        binding?.setLifecycleOwner(viewLifecycleOwner)
        setUpViews()
        return binding?.root
    }

    private fun setUpViews() {
        // Without a context none of the views are set up, so the list, listeners and top alignment
        // all stay inactive.
        this.context ?: return
        alignToScreenTop()
        setUpRecyclerView()
        setUpListeners()
    }

    override fun onDestroy() {
        onResult = null
        super.onDestroy()
    }

    private fun alignToScreenTop() {
        // The listener checks the window's top view on every layout pass until that view sits at
        // screen y 0. It adjusts once and then removes itself, and it stays registered while the
        // top is nonzero.
        binding?.root?.rootView?.let { rootView ->
            rootView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val location = intArrayOf(0, 0)
                    rootView.getLocationOnScreen(location)
                    val screenTop = location[1]
                    // When laid out at the very top of the screen, push the content and grow the window by the status bar height
                    if (screenTop == 0) {
                        // With a 24px status bar, the top margin grows by 24 and the window height
                        // grows by 24. The content moves below the bar without its bottom being
                        // cut off.
                        binding?.root?.layoutParams
                            ?.let {
                                // Only margin-capable params can be shifted; with other params
                                // nothing moves, but the listener is still removed below.
                                it as? ViewGroup.MarginLayoutParams
                            }
                            ?.let { params ->
                                val statusBarHeight = DateTextUtils.getStatusBarHeight(context)
                                params.topMargin += statusBarHeight
                                binding?.root?.layoutParams = params
                                dialog?.window?.let { window ->
                                    val attributes = window.attributes
                                    attributes.height += statusBarHeight
                                    window.attributes = attributes
                                }
                            }
                        // Removing the listener right after adjusting keeps later layout passes
                        // from adding the status bar height again.
                        rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            })
        }
    }

    private fun setUpRecyclerView() {
        binding?.optionList?.apply {
            // With no item animator, submitted list changes swap buttons in place without change
            // animations.
            itemAnimator = null
            // Buttons flow left to right and wrap onto new rows, aligned to the start edge, like
            // words in a paragraph.
            val layoutManager = FlexboxLayoutManager(context)
            layoutManager.flexDirection = FlexDirection.ROW
            layoutManager.flexWrap = FlexWrap.WRAP
            layoutManager.justifyContent = JustifyContent.FLEX_START
            this@apply.layoutManager = layoutManager
            adapter = FilterButtonAdapter()
        }

        lifecycleScope.launch {
            // Collection runs from CREATED onward, so the list keeps receiving updates while the
            // dialog is stopped. The safe calls cover a binding that is not yet set.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    viewModel.filterButtons.collectLatest { data ->
                        (binding?.optionList?.adapter as? FilterButtonAdapter)
                            ?.submitList(data)
                    }
                }
            }
        }
    }

    private fun setUpListeners() {
        binding?.clearButton?.setOnClickListener(this::onClearClick)
        binding?.confirmButton?.setOnClickListener(this::onConfirmClick)
        binding?.contentLayout?.setOnClickListener(this::onContainerClick)
        binding?.root?.setOnClickListener(this::onCloseClick)

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // When the flag is true the clear button shows and confirm's percent width is
                    // 0. When the flag is false, clear is gone and confirm takes half the content
                    // width.
                    viewModel.anySelected.collectLatest { isOneItem ->
                        binding?.clearButton?.visibility =
                            if (isOneItem) View.VISIBLE else View.GONE
                        binding?.contentLayout?.let {
                            ConstraintSet().apply {
                                // Cloning the current constraints first means applyTo changes only
                                // the confirm button's width and leaves the other constraints as
                                // laid out.
                                clone(it)
                                binding?.confirmButton?.let { button ->
                                    constrainPercentWidth(
                                        button.id,
                                        if (isOneItem) 0F else 0.5F
                                    )
                                    applyTo(it)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val attributes = window.attributes
            // This replaces all existing flags with FLAG_NOT_FOCUSABLE alone, so the dialog window
            // does not take input focus.
            attributes.flags = WINDOW_FLAGS
            attributes.gravity = Gravity.TOP or Gravity.START
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            // If the argument is missing or there are no arguments, the height is 0. Together with
            // TOP or START gravity and x, y of 0, this pins the window to the top-left corner.
            attributes.height = arguments?.getInt("EXTRA_ROOT_VIEW_HEIGHT") ?: 0
            attributes.x = 0
            attributes.y = 0
            window.attributes = attributes
        }
    }

    // region Bindings
    private fun onClearClick(view: View) {
        viewModel.clearSelectedKeys()
    }

    private fun onConfirmClick(view: View) {
        onResult?.invoke(viewModel.sortedSearchKeys())
        // Allowing state loss lets a click arriving after state is saved dismiss the dialog
        // without throwing.
        dismissAllowingStateLoss()
    }

    /**
     * Having a click listener makes the content clickable, so taps inside it are consumed and
     * never reach the root's close listener.
     */
    private fun onContainerClick(view: View) {
        // dummy to consume click
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    // endregion

    companion object {
        const val WINDOW_FLAGS =
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE

        @JvmStatic
        fun show(
            fragmentManager: FragmentManager,
            currentData: ArrayList<SearchKeyInfo>,
            pos: Int,
            rootViewHeight: Int,
            onResult: ((List<SearchKeyInfo>) -> Unit)?,
        ) {
            val bundle = Bundle()
            bundle.putInt("EXTRA_ROOT_VIEW_HEIGHT", rootViewHeight)
            bundle.putParcelableArrayList("searchKey", currentData)
            bundle.putInt("EXTRA_POS", pos)

            val dialog = QuickSearchFilterOptionLayer()
            dialog.arguments = bundle
            dialog.onResult = onResult
            // The tag string is shared with dismiss below; changing it in one place makes dismiss
            // unable to find the dialog.
            fragmentManager.beginTransaction().add(dialog, "javaClass")
                .commitAllowingStateLoss()
        }

        @JvmStatic
        fun dismiss(fragmentManager: FragmentManager) {
            (fragmentManager.findFragmentByTag("javaClass") as? DialogFragment)?.dismissAllowingStateLoss()
        }
    }
}
