/*
 * Hosts a voting listing screen: a collapsing app bar header above a VotingSr1ListingFragment
 * placed in the container view, backed by VotingSr1ListingViewModel. initView binds the layout,
 * reuses or attaches the fragment, then wires click handlers, app bar offset tracking and view
 * model observers. The offset listener turns the collapse ratio into header, share and elevation
 * changes, and shares the isCollapsed and expandPending state with setAppBarExpanded and the
 * schedule toggle. The share menu item is inflated on the first onPrepareOptionsMenu call, and the
 * offset listener is detached in onPause and reattached in onResume.
 */
package com.norvitix.android.ui.activity.voting

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
import com.norvitix.android.R
import com.norvitix.android.manager.ShareManager
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import kotlin.math.abs
import unnamed.ActivityRegistry
import unnamed.ActivityVotingSr1ListingBinding
import unnamed.dpToPx
import unnamed.dpToPxInt
import unnamed.ImageBindingAdapter.setGifRemoteUrl
import unnamed.ImageBindingAdapter.setGifResource

class VotingSr1ListingActivity : NorviTixSuperActivity() {

    private lateinit var binding: ActivityVotingSr1ListingBinding
    private var fragment: VotingSr1ListingFragment? = null
    private var shareMenuItem: MenuItem? = null
    private var offsetListener: AppBarLayout.OnOffsetChangedListener? = null
    /**
     * Set by the schedule toggle before an expand; while true, offset changes leave isCollapsed
     * alone, and it clears once the ratio reaches 0, meaning the bar is fully expanded.
     */
    private var expandPending = false
    /**
     * Keeps the running fade of votedListingButton so the next fadeIn or fadeOut can cancel it
     * first.
     */
    private var alphaAnimator: ObjectAnimator? = null

    /**
     * True when the app bar is fully collapsed; written both by the offset listener and by
     * setAppBarExpanded.
     */
    var isCollapsed = false

    private val viewModel: VotingSr1ListingViewModel by lazy {
        ViewModelProvider(this)[VotingSr1ListingViewModel::class.java]
    }

    /**
     * Registered as a property initializer because the result API needs registration before the
     * activity is started; a RESULT_OK return from the launched screen makes the fragment reload
     * its data.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ){ result: ActivityResult ->
        if (RESULT_OK == result.resultCode) {
            fragment?.refreshData()
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_voting_sr1_listing)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // Reuses a fragment already in the container, as after recreation, so a second copy is not
        // added; otherwise one is built from the intent extras.
        fragment = (supportFragmentManager.findFragmentById(R.id.container) as? VotingSr1ListingFragment)
            ?: VotingSr1ListingFragment.newInstance(intent.extras).also { frag ->
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, frag)
                .commitAllowingStateLoss()
        }

        setupListeners()
        observeViewModel()
    }

     private fun setupListeners() {
         postAppBarSetup()

        // Open category top listing
         binding.categoryTopButton.setOnClickListener (::openCategoryTop)

        // View Voted Listing
         binding.votedListingButton.setOnClickListener (::openVotedListing)

        // View Schedule Toggle
         binding.scheduleToggleButton.setOnClickListener (::onScheduleToggle)

        // Adopt AutoSize TextView
        binding.titleText.viewTreeObserver.addOnGlobalLayoutListener {
            // The global layout listener runs on every layout pass, and lineCount is only valid
            // after layout. A one-line title is held between 23sp and 24sp, while a wrapped title
            // may shrink from 24sp down to 1sp in 1sp steps.
            if (binding.titleText.text.isNotEmpty()) {
                if(binding.titleText.lineCount == 1) {
                    binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                        binding.titleText,
                        23,
                        24, 1, TypedValue.COMPLEX_UNIT_SP
                    )
                }else{
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                        binding.titleText,
                        1,
                        24, 1, TypedValue.COMPLEX_UNIT_SP
                    )
                }
            }
        }
    }

    private fun openCategoryTop(view: View){
        val intent = Intent(applicationContext, VotingCategoryTopActivity::class.java).apply {
            // Passes the region id and the current deep link data to the category top screen.
            putExtra("regionId", viewModel.regionId)
            putExtra("extraData", viewModel.deepLinkData.value)
        }
        // Launched through resultLauncher so that a RESULT_OK return refreshes the fragment.
        resultLauncher.launch(intent)
    }

    private fun openVotedListing(view:View){
        val intent = Intent(this, VotedListingActivity::class.java).apply {
            putExtra("isVotingInProgress", viewModel.showLoginPrompt.value)
        }
        startActivity(intent)
    }

    private fun onScheduleToggle(view: View) {
        // Does nothing when listingType or its value is null. In Shortlisted mode the bar
        // collapses if it is not already collapsed, and the fragment scroll is reset either way;
        // any other type expands the bar and scrolls to the top, with expandPending set first so
        // that offsets seen mid-animation do not overwrite isCollapsed.
        when (viewModel.listingType?.value ?: return) {
            VotingSr1ListingFragment.ShowVotingListingType.Shortlisted.ordinal -> {
                if (!isCollapsed) {
                    setAppBarExpanded(false)
                    fragment?.resetScrollPosition()
                } else {
                    fragment?.resetScrollPosition()
                }
            }
            else -> {
                expandPending = true
                setAppBarExpanded(true)
                fragment?.scrollToTop()
            }
        }

    }

    private fun postAppBarSetup() {
        // Posted so that it runs after the first layout pass.
        binding.root.post {
            // Measures the app bar with an AT_MOST bound of Integer.MAX_VALUE shr 1 in both
            // directions so that it has measured sizes before any offsets are handled.
            var mh = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE shr 1, MeasureSpec.AT_MOST)
            binding.appBar.measure(mh, mh)

            offsetListener = OnOffsetChangedListener { appBar, offset ->
                val scrollRange: Int = binding.appBar.totalScrollRange
                val offsetAbs = abs(offset.toFloat())
                // The offset is 0 when fully expanded and minus totalScrollRange when fully
                // collapsed, so the ratio runs from 0 to 1; for example, an offset of -150 with a
                // range of 300 gives 0.5, which sets both the header and the share container to
                // alpha 0.5.
                val ratio = offsetAbs / scrollRange

                // While an expand is pending, isCollapsed stays at the false value that
                // setAppBarExpanded(true) gave it until the bar reaches ratio 0.
                if (!expandPending) {
                    isCollapsed = (ratio == 1.0f)
                }
                if (expandPending && ratio == 0f){
                    expandPending = false
                }

                binding.shareContainer.alpha = ratio
                // The bar gets 4dp of elevation only at full collapse; at every other ratio it has
                // none.
                binding.appBar.elevation = if (ratio == 1f) applicationContext.dpToPx(4) else 0f
                binding.headerLayout.alpha = 1 - ratio

                // Once the header is fully faded, the toolbar share item is hidden and
                // shareContainer takes a 16dp end margin. Otherwise the item shows only for a
                // non-empty shareUrl, and the margin returns to 0.
                if(binding.headerLayout.alpha ==0f) {
                    shareMenuItem?.isVisible = false
                    (binding.shareContainer.layoutParams as MarginLayoutParams).marginEnd = resources.getDimension(R.dimen.dp16).toInt()
                }else{
                    shareMenuItem?.isVisible = viewModel.shareUrl.value?.isNotEmpty() ?: false
                    (binding.shareContainer.layoutParams as MarginLayoutParams).marginEnd = 0
                }
                // Needed so that the changed margin is applied on the next layout.
                binding.shareContainer.requestLayout()
                shareMenuItem?.actionView?.alpha =  1 - ratio
            }

            binding.appBar.addOnOffsetChangedListener(offsetListener)
        }
    }

    private fun observeViewModel() {
        // Listen to view model top icon and calculate its width at a 50dp height
        viewModel.deepLinkData.observe(this) { data ->
            data?.innerPageTopIconObj?.let { iconObj ->
                if (iconObj.width > 0 && iconObj.height > 0) {
                    // Scales the icon width to a 50dp height while keeping its aspect ratio; for
                    // example, a 200x100 icon with dpToPx(50) returning 150 gives 300. The check
                    // on both sides keeps a zero height out of the division.
                    viewModel.topIconHeight.value = (iconObj.width.toFloat() / iconObj.height * applicationContext.dpToPx(50)).toInt()
                }
                binding.topIconImage.setGifRemoteUrl(iconObj.url, -1)
            }
        }

        // Listen to share url for toggle share button at titlebar
        viewModel.shareUrl.observe(this) {
            // A null or empty url hides the share item.
            shareMenuItem?.isVisible = !it.isNullOrEmpty()
        }
        viewModel.loadingMore.observe(this) { shouldShow ->
            if (shouldShow!!) {
                // The visibility checks keep a fade from starting again once it has been applied:
                // fade in only from GONE, and fade out only from VISIBLE.
                if (binding.votedListingButton.visibility == View.GONE) {
                    fadeIn()
                }
            }else{
                if (binding.votedListingButton.visibility == View.VISIBLE) {
                    fadeOut()
                }
            }
        }
    }

    fun setAppBarExpanded(expended: Boolean) {
        // isCollapsed is set at once, ahead of the animated offset callbacks that follow.
        isCollapsed = !expended
        binding.appBar.setExpanded(expended, true)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Inflates only when action_share is absent, so shareMenuItem and its action view are set
        // up once; later calls find the item and skip this.
        if (menu?.findItem(R.id.action_share) == null) {
            menuInflater.inflate(R.menu.menu_voting_share, menu)
            shareMenuItem = menu?.findItem(R.id.action_share)
            setupShareActionView()
        }
        return super.onPrepareOptionsMenu(menu)
    }

    private fun setupShareActionView() {
        // Inflated with the toolbar as the parent but not attached, so layoutParams exist and can
        // be given a 44dp height below.
        val shareActionView =  LayoutInflater.from(applicationContext).inflate(R.layout.layout_voting_share_menu, toolbar as ViewGroup?, false)

        // If shareMenuItem is null, the inflated view is never attached or given a click handler.
        shareMenuItem?.apply {
            shareActionView.layoutParams = shareActionView.layoutParams.apply {
                height = applicationContext.dpToPxInt(44)
            }
            actionView = shareActionView
            shareActionView.setOnClickListener(::onShareClick)
        }

        shareActionView.findViewById<ImageView>(R.id.share_icon).apply {
            setGifResource(R.drawable.voting_share_icon, -1)
        }
    }

    private fun onShareClick(view: View) {
        shareContent()
    }

    private fun shareContent() {
        // Does nothing while shareUrl has no value.
        viewModel.shareUrl.value?.let { url ->
            startActivity(
                Intent.createChooser(
                    ShareManager.createShareIntent(url, this),
                    getString(R.string.menu_share)
                )
            )
        }
    }

    override fun initTitleBar() {
        super.initTitleBar()

        toolbar?.setNavigationIcon(R.drawable.common_close)
        // Clears the title so that only the close icon and the layout's own views show in the
        // toolbar.
        title = ""
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume so that offsets are only handled while the screen is in the
        // foreground.
        binding.appBar.removeOnOffsetChangedListener(offsetListener)
    }

    override fun onResume() {
        super.onResume()
        binding.appBar.addOnOffsetChangedListener(offsetListener)
    }

    private fun fadeIn() {
        // Cancelling the previous animator runs its onAnimationCancel, which resets the button
        // before the new fade begins.
        alphaAnimator?.cancel()

        alphaAnimator = ObjectAnimator.ofFloat(binding.votedListingButton, "alpha", 0f, 1f).apply {
            addListener(object : AnimatorListenerAdapter() {

                override fun onAnimationStart(animation: Animator) {
                    // Starts from fully transparent and visible so that the whole fade can be
                    // seen.
                    binding.votedListingButton.alpha = 0f
                    binding.votedListingButton.visibility = View.VISIBLE
                }

                override fun onAnimationCancel(animation: Animator) {
                    // A cancelled fade in leaves the button hidden.
                    binding.votedListingButton.alpha = 0f
                    binding.votedListingButton.visibility = View.GONE
                }
            })
        }
        alphaAnimator?.duration = 400
        alphaAnimator?.start()
    }

    private fun fadeOut() {
        alphaAnimator?.cancel()

        alphaAnimator = ObjectAnimator.ofFloat(binding.votedListingButton, "alpha", 1f, 0f).apply {
            addListener(object : AnimatorListenerAdapter() {

                override fun onAnimationStart(animation: Animator) {
                    // Starts from fully opaque, whatever alpha an earlier animation left behind.
                    binding.votedListingButton.alpha = 1f
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // The button is removed from layout only after the fade completes.
                    binding.votedListingButton.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {
                    super.onAnimationCancel(animation)
                    // A cancelled fade out restores the button to fully shown.
                    binding.votedListingButton.alpha = 1f
                    binding.votedListingButton.visibility = View.VISIBLE
                }
            })
        }
        alphaAnimator?.duration = 400
        alphaAnimator?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Calls ActivityRegistry.clear with this class's simple name once the activity is
        // destroyed.
        ActivityRegistry.clear(javaClass.simpleName)
    }

    companion object{
        const val VISIBILITY_GONE = View.GONE
    }
}
