/*
 * A generic filter-option screen in which subclasses supply the view model, the title, the tab
 * titles, a detail fragment and a pager adapter, and this class wires them to one data-bound
 * layout. Each non-null metaData value from the view model gives the pager a new adapter and
 * rebuilds the tabs. The option list, the save button and the loading image each follow their own
 * view-model flows. Tapping the title lays a fragment over the content and hides the toolbar, and
 * back removes that fragment before the activity can close. Save and apply both finish the
 * activity and return the selected search keys, and apply also sets an extra flag.
 */
package com.norvitix.android.ui.activity.search.filter.activity

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.search.filter.fragment.FilterSearchFilterBaseFragment
import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterOptionBaseViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.ActivityFilterOptionBinding
import unnamed.FilterOptionAdapter

abstract class FilterOptionBaseActivity<T : Any> : NorviTixSuperActivity() {
    companion object {
        const val GONE = View.GONE

        /**
         * Tags the fragment with its simple class name so that onBackPressed can find it and
         * remove it again. Calling replace drops whatever fragment was in the container before.
         */
        private fun <T : Any> showFilterFragment(
            activity: FilterOptionBaseActivity<T>,
            view: View
        ) {
            activity.toolbar.visibility = GONE
            val fragment = activity.createFragment(activity.viewModel.metaData.value)
            activity.fragmentTag = fragment.javaClass.simpleName
            activity.supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment, activity.fragmentTag).commitAllowingStateLoss()
        }

        /**
         * Copies the selected keys into an ArrayList for the "searchKey" extra, then returns
         * RESULT_OK and closes the screen.
         */
        private fun <T : Any> returnSelectedFilters(
            activity: FilterOptionBaseActivity<T>,
            view: View
        ) {
            val intent = Intent()
            intent.putExtra(
                "searchKey",
                ArrayList(activity.viewModel.selectedFilterSearchKey.value)
            )
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }

        /**
         * Gives the same result as returnSelectedFilters, plus EXTRA_GOTO_SR1 set to true so the
         * caller can tell the apply button from the save button.
         */
        private fun <T : Any> returnFiltersAndGoToResults(
            activity: FilterOptionBaseActivity<T>,
            view: View
        ) {
            val intent = Intent()
            intent.putExtra(
                "searchKey",
                ArrayList(activity.viewModel.selectedFilterSearchKey.value)
            )
            intent.putExtra("EXTRA_GOTO_SR1", true)
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
    }

    internal lateinit var binding: ActivityFilterOptionBinding
    /**
     * Written by showFilterFragment and read by onBackPressed to locate the overlay fragment.
     */
    private var fragmentTag = ""

    abstract val viewModel: FilterOptionBaseViewModel<T>

    abstract fun getTitleText(): String

    abstract fun getTabTitle(item: T, position: Int): String

    abstract fun createFragment(item: T): FilterSearchFilterBaseFragment<T>

    abstract fun createAdapter(item: T): FragmentStateAdapter

    /**
     * When the activity is launched with the isFilter extra set to true, the back arrow is
     * replaced by a close icon.
     */
    override fun initTitleBar() {
        super.initTitleBar()
        if (intent.getBooleanExtra("isFilter", false)) {
            toolbar.setNavigationIcon(R.drawable.common_close)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.fake_anim)
        // The binding must be assigned here, before any flow is collected or any listener is set,
        // because every later step reads this lateinit field.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_filter_option)
        binding.lifecycleOwner = this

        binding.footerView.saveButton.setText(R.string.filter_savechanges)
        binding.titleView.text = getTitleText()
        binding.footerView.root.animation =
            AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom)

        this.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // observe tab change from viewModel and get adapter to set viewPager
                viewModel.metaData.collectLatest { metaData ->
                    if (metaData != null) {
                        binding.leftPosLayout.visibility = View.VISIBLE
                        // Swipes are disabled, so the user can change pages only through the tabs.
                        binding.viewPager.isUserInputEnabled = false
                        binding.viewPager.adapter = createAdapter(metaData)
                        // The old tabs are cleared before a new mediator is attached, so the tab
                        // list matches the adapter that was just created.
                        binding.tabLayout.removeAllTabs()
                        TabLayoutMediator(
                            binding.tabLayout, binding.viewPager
                        ) { tab, position ->
                            tab.text = getTabTitle(metaData, position)
                        }.attach()

                        binding.tabLayout.run {
                            val tabCount = getTabCount()
                            tabCount.let {
                                // The initial tab is selected only when its index is below the tab
                                // count. For example, with 3 tabs an initTabNo of 3 is ignored and
                                // the first tab stays selected.
                                if (viewModel.initTabNo < it) {
                                    // Set the default tab
                                    getTabAt(viewModel.initTabNo)?.select()
                                }
                            }
                        }
                    }
                }
            }
        }
        // set the adapter for the list of display items
        val mAdapter = FilterOptionAdapter()
        binding.recyclerView.adapter = mAdapter
        // observe changes from viewModel and send to adapter to handle view
        this.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Every new list is handed to the adapter, and notifyDataSetChanged then forces
                // every visible row to be bound again.
                viewModel.selectOptionListItemUiState.collectLatest { searchList ->
                    mAdapter.run {
                        submitList(searchList)
                        notifyDataSetChanged()
                    }
                }
            }
        }
        setClickListeners()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // While the overlay fragment is showing, back removes it and brings the toolbar back
        // instead of leaving the screen.
        val fragment = supportFragmentManager.findFragmentByTag(fragmentTag)
        if (fragment != null) {
            supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
            toolbar.visibility = View.VISIBLE
        } else {
            super.onBackPressed()
        }
    }

    private fun setClickListeners() {
        val activity = this
        binding.titleView.setOnClickListener { showFilterFragment(activity, it) }
        binding.footerView.saveButton.setOnClickListener {
            returnSelectedFilters(
                activity, it
            )
        }
        binding.footerView.applyButton.setOnClickListener {
            returnFiltersAndGoToResults(
                activity, it
            )
        }
        // Collection runs only while the screen is at least STARTED and restarts when it returns.
        // Each flow gets its own child launch because a collectLatest call suspends and would
        // block any flow placed after it.
        this.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { // Show the save button only while the filter options have changes
                    viewModel.showSaveChange.collectLatest { visible ->
                        binding.footerView.saveButton.visibility = if (visible) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }
                }
                launch { // Show the loading indicator while loading
                    viewModel.showLoadingView.collectLatest { loading ->
                        setLoading(loading)
                    }
                }
            }
        }
    }

    internal fun setLoading(show: Boolean) {
        // The safe cast lets a drawable that is not an AnimationDrawable still have its visibility
        // toggled, just without any animation.
        val mAnimationDrawable = binding.footerView.loadingImage.drawable as? AnimationDrawable
        if (show) {
            mAnimationDrawable?.start()
            binding.footerView.loadingImage.visibility = View.VISIBLE
        } else {
            mAnimationDrawable?.stop()
            binding.footerView.loadingImage.visibility = View.GONE
        }
    }
}
