/*
 * Hosts a screen that binds its layout to VotingCategoryTopViewModel, adds
 * VotingCategoryTopFragment on first creation and drives a toolbar share action from the view
 * model's shareText. The share menu item is rebuilt with a custom action view each time the menu
 * is prepared, and its visibility follows shareText, shown only when it is non-empty. Tapping the
 * item opens a system chooser with the share text. On back, a true isDataChanged finishes the
 * activity with RESULT_OK instead of the default handling.
 */
package com.norvitix.android.ui.activity.voting

import unnamed.ActivityRegistry
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.norvitix.android.R
import com.norvitix.android.manager.ShareManager
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import unnamed.ActivityVotingCategoryTopBinding
import unnamed.CommonUtils
import unnamed.AnalyticsTracker
import unnamed.ImageBindingAdapter.setGifResource

class VotingCategoryTopActivity : NorviTixSuperActivity() {
    lateinit var binding: ActivityVotingCategoryTopBinding
    private var shareMenuItem: MenuItem? = null

    /**
     * Scoped to this activity, so the binding and the shareText observer use the same instance,
     * which survives configuration changes.
     */
    private val viewModel: VotingCategoryTopViewModel by lazy {
        ViewModelProvider(this).get(VotingCategoryTopViewModel::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView<ActivityVotingCategoryTopBinding>(this, R.layout.activity_voting_category_top)
        with(binding) {
            viewModel = this@VotingCategoryTopActivity.viewModel
            lifecycleOwner = this@VotingCategoryTopActivity
        }

        // Runs only on a fresh start; after recreation the fragment manager restores the fragment,
        // and replacing it again would discard that state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, VotingCategoryTopFragment.newInstance(null))
                .commitAllowingStateLoss()
        }

        // shareMenuItem is null until the menu is prepared, so an earlier emission has no effect;
        // re-inflating the menu resets visibility to the resource default until shareText emits
        // again.
        viewModel.shareText.observe(this, Observer {
            shareMenuItem?.isVisible = !it.isNullOrEmpty()
        })
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Clearing first keeps repeated preparations from stacking duplicate share items.
        menu?.clear()
        menuInflater.inflate(R.menu.menu_voting_share, menu)
        shareMenuItem = menu?.findItem(R.id.action_share)
        setupShareActionView()
        return super.onPrepareOptionsMenu(menu)
    }

    private fun setupShareActionView() {
        // Inflated with the toolbar as parent but not attached, so layoutParams exist and can be
        // changed below.
        val shareActionView = LayoutInflater.from(applicationContext)
            .inflate(R.layout.layout_voting_share_menu, toolbar, false)
        shareMenuItem?.let {
            val params = shareActionView.layoutParams.apply {
                // The height is whatever CommonUtils.dispatch returns for the context and 44, cast
                // to Int.
                height = CommonUtils.dispatch(
                    arrayOf<Any>(applicationContext, 44), -1099337556, 1099337559, 44) as Int
            }
            shareActionView.layoutParams = params
            it.actionView = shareActionView
            shareActionView.setOnClickListener(::onShareClicked)
        }
        // This runs even when shareMenuItem is null, on a view that is then never shown.
        shareActionView.findViewById<ImageView>(R.id.share_icon).setGifResource(R.drawable.voting_share_icon, -1)
    }

    private fun onShareClicked(view: View) {
        shareText()
    }

    private fun shareText() {
        // Does nothing when shareText is null; an empty string still opens the chooser, although
        // the item is hidden in that case.
        viewModel.shareText.value?.let {
            startActivity(
                Intent.createChooser(ShareManager.createShareIntent(it, applicationContext), getString(R.string.menu_share)))
        }
    }

    override fun onBackPressed() {
        // Only an explicit true counts, so a null value falls through to the default back
        // handling, which leaves the result unchanged.
        if (viewModel.isDataChanged.value == true) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes this activity's entry from ActivityRegistry, keyed by its simple class name.
        ActivityRegistry.clear(javaClass.simpleName)
    }
}
