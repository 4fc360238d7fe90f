/*
 * Hosts a screen with a collapsing app bar that holds a user-info header fragment, and adds a
 * video fragment once a profile arrives. initView runs in a fixed order: it makes the system bars
 * edge-to-edge, creates the binding, pushes the status bar spacer down, observes the view model
 * and adds the header. It then sets up the offset listener with the app bar's current height, and
 * again after layout for each loaded profile. The listener reports scrim and title colors, and
 * applyScrimColors uses them to swap or tint the close and share icons held in navIconButton,
 * shareIcon and iconDrawables. Share visibility follows whether the profile has a shortened video
 * URL.
 */
package com.norvitix.android.ui.activity.profile

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.MenuItemCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.AppBarLayout
import com.norvitix.android.R
import com.norvitix.android.manager.ShareManager
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.profile.media.video.JournalVideoHostFragment
import unnamed.ActivityUserVideoListBinding
import com.norvitix.android.ui.activity.profile.overview.ProfileOnOffsetChangedListener
import unnamed.CountFormatter
import android.content.Intent

class UserVideoListActivity : NorviTixSuperActivity() {

    /**
     * Kept so a later setupAppBarListener call can detach the previous listener before attaching a
     * new one; it is null until the first setup.
     */
    private var offsetListener: AppBarLayout.OnOffsetChangedListener? = null

    private lateinit var binding: ActivityUserVideoListBinding
    private var navIconButton: ImageButton? = null
    private var shareMenuItem: MenuItem? = null
    private var shareIcon: ImageView? = null

    private val viewModel by lazy {
        ViewModelProvider(this).get(UserVideoListViewModel::class.java)
    }

    /**
     * Slot 0 holds the share icon drawable from onPrepareOptionsMenu and slot 1 the wrapped
     * navigation icon from initTitleBar; the array is passed to ProfileOnOffsetChangedListener.
     */
    private val iconDrawables: Array<Drawable?> = arrayOfNulls(2)

    override fun initView(savedInstanceState: Bundle?) {
        setupSystemBars()
        initializeBinding()
        handleStatusBarSpacing()
        observeViewModel()
        setupHeaderFragment()
        observeHeaderLayout()
        // The app bar may not be laid out yet, so this height can be 0; observeHeaderLayout
        // repeats the setup with the laid-out height once a profile loads.
        setupAppBarListener(binding.appBar.measuredHeight)
    }

    private fun setupSystemBars() {
        window.apply {
            // With layout-fullscreen and a transparent status bar, content draws under the status
            // bar, which is why handleStatusBarSpacing offsets the spacer.
            decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                )
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
        setStatusBarColor(Color.TRANSPARENT)
        window.setBackgroundDrawable(null)
    }

    private fun initializeBinding() {
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_user_video_list,
        )
        binding.let {
            it.viewModel = viewModel
            it.lifecycleOwner = this
        }
    }

    private fun handleStatusBarSpacing() {
        binding.statusBarSpacer.let { statusBarSpacer ->
            val statusBarHeight = getStatusBarHeight()
            (statusBarSpacer.layoutParams as ViewGroup.MarginLayoutParams).let {
                // A top margin equal to the status bar height keeps the content below the bar that
                // the fullscreen flag lets it overlap.
                it.topMargin = statusBarHeight
                statusBarSpacer.requestLayout()
            }
        }
    }

    private fun setupHeaderFragment() {
        val fragment = UserVideoUserInfoFragment.newInstance(intent.extras)
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.header,
                fragment,
            )
            .commitAllowingStateLoss()
    }

    private fun observeViewModel() {
        viewModel.userProfile.observe(this) { profile ->
            profile?.let {
                // Runs on every non-null profile emission, but the tag check inside adds the video
                // fragment only once.
                replaceOrAddVideoFragment()

                // Update share menu item visibility
                shareMenuItem?.isVisible = !it.videoShortenUrl.isNullOrEmpty()
            }
        }

        viewModel.isLoading.observe(this) { isLoading ->
            if (isLoading == true) showLoadingView(View.VISIBLE) else showLoadingView(HIDDEN_VISIBILITY)
        }

        viewModel.errorCode.observe(this) { statusCode ->
            statusCode?.let {
                showConnectionError(it) {
                    // The retry action reloads the profile, which feeds back into the observers
                    // above.
                    viewModel.loadUserProfile()
                }
            }
        }
    }

    private fun replaceOrAddVideoFragment() {
        // The tag lookup stops repeated emissions, or a fragment already restored with the
        // activity, from adding a second video fragment.
        when (supportFragmentManager.findFragmentByTag("JournalVideoHostFragment")) {
            null -> {
                val fragment = JournalVideoHostFragment.newInstance(intent.extras)
                supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.video_page,
                        fragment,
                        "JournalVideoHostFragment",
                    )
                    .commitAllowingStateLoss()
            }
        }
    }

    // waits until the app bar has been laid out with a non-zero height
    // before setting up the offset listener with that height
    private fun observeHeaderLayout() {
        // Each non-null emission registers a new one-shot layout listener on the app bar.
        viewModel.userProfile.observe(this) { profile ->
            profile?.let {
                binding.appBar.apply {
                    this.viewTreeObserver.addOnGlobalLayoutListener(
                        object : ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                if (measuredHeight > 0) {
                                    // The setup is posted outside the layout pass, and the
                                    // listener removes itself after the first non-zero height, so
                                    // it fires once per emission.
                                    post {
                                        setupAppBarListener(measuredHeight)
                                    }
                                    this@apply.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                }
                            }
                        },
                    )
                }
            }
        }
    }

    private fun setupAppBarListener(appBarTotalHeight: Int) {
        val measureSpec = View.MeasureSpec.makeMeasureSpec(0x3FFFFFFF, View.MeasureSpec.AT_MOST)
        binding.appBar.measure(measureSpec, measureSpec)

        val pixelValue = 135f
        val displayMetrics = resources.displayMetrics
        val transformedValue = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pixelValue, displayMetrics)
        // The int conversion truncates before negation. For example, a 600 px app bar at density 2
        // gives 135 dp = 270 px, so startOffset = -(330) = -330.
        val startOffset = (appBarTotalHeight - transformedValue).toInt() * -1
        // Continuing the example with a 200 px header image: 600 - 200 + (-330) = 70.
        val endOffset = appBarTotalHeight - binding.headerImage.layoutParams.height + startOffset

        // Without this removal, both the early zero-height listener and the later one would drive
        // the colors.
        offsetListener?.let { binding.appBar.removeOnOffsetChangedListener(it) }
        offsetListener = ProfileOnOffsetChangedListener.newInstance(
            resources,
            iconDrawables,
            startOffset,
            endOffset,
        ) { _, contentScrimColor, statusBarScrimColor, titleTextColor ->
            applyScrimColors(contentScrimColor, statusBarScrimColor, titleTextColor)
        }
        binding.appBar.addOnOffsetChangedListener(offsetListener)
    }

    private fun applyScrimColors(
        contentScrimColor: Int,
        statusBarScrimColor: Int,
        titleTextColor: Int,
    ) {
        binding.collapsingToolbar.setContentScrimColor(contentScrimColor)
        binding.collapsingToolbar.setStatusBarScrimColor(statusBarScrimColor)
        binding.titleText.setTextColor(titleTextColor)

        // The checks run in order: a fully transparent title gives white icons, an exact
        // R.color.br match gives the dark variants, and an exact R.color.w match gives white. Any
        // other color tints the current drawables instead.
        when {
            Color.alpha(titleTextColor) == 0 -> {
                toolbar.setNavigationIcon(R.drawable.common_close_w)
                shareIcon?.setImageResource(R.drawable.header_share_w)
            }
            titleTextColor == resources.getColor(R.color.br) -> {
                shareIcon?.setImageResource(R.drawable.header_share_bgy)
                toolbar.setNavigationIcon(R.drawable.common_close)
            }
            titleTextColor == resources.getColor(R.color.w) -> {
                shareIcon?.setImageResource(R.drawable.header_share_w)
                toolbar.setNavigationIcon(R.drawable.common_close_w)
            }
            else -> {
                (shareIcon?.drawable?.current)?.let {
                    // mutate lets the tint change this drawable without affecting others that
                    // share its constant state.
                    CountFormatter.tintDrawable(it.mutate(), titleTextColor)
                }
                (navIconButton?.drawable?.current)?.let {
                    CountFormatter.tintDrawable(it.mutate(), titleTextColor)
                }
            }
        }
    }

    override fun initTitleBar() {
        super.initTitleBar()
        // Without a toolbar, navIconButton and iconDrawables[1] stay null, and the nav tint branch
        // in applyScrimColors does nothing.
        if (toolbar == null) return

        toolbar.apply {
            setNavigationIcon(R.drawable.common_close_w)
            // The button is kept so applyScrimColors can tint its drawable in the catch-all color
            // case.
            navIconButton = CountFormatter.findToolbarImageButton(this, navigationIcon)
            navigationIcon?.let { iconDrawables[1] = DrawableCompat.wrap(it.mutate()) }
        }
        title = ""
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // The menu can be prepared many times, so clearing it before inflating avoids duplicate
        // items.
        menu?.clear()
        menuInflater.inflate(R.menu.menu_custom_share, menu)

        menu?.findItem(R.id.action_bookmark)?.apply {
            isVisible = false
        }
        shareMenuItem = menu?.findItem(R.id.action_share)?.apply {
            // This mirrors the check in observeViewModel, so visibility is right whichever runs
            // first.
            isVisible = !viewModel.userProfile.value?.videoShortenUrl.isNullOrEmpty()
        }

        // Each preparation builds a new action view and replaces shareIcon and iconDrawables[0].
        shareIcon = createShareActionView(shareMenuItem)
        shareIcon?.setImageResource(R.drawable.header_share_w)
        shareIcon?.drawable?.mutate()?.let {
            iconDrawables[0] = it
        }
        return super.onPrepareOptionsMenu(menu)
    }

    private fun createShareActionView(menuItem: MenuItem?): ImageView? {
        if (menuItem == null) return null

        // The view is inflated against the toolbar for its layout params but not attached;
        // setActionView attaches it to the menu item.
        val shareActionView = LayoutInflater.from(applicationContext).inflate(
            R.layout.user_video_share_layout,
            toolbar as ViewGroup,
            false,
        ).apply {
            setOnClickListener { onShareClick(it) }
            layoutParams = layoutParams.apply {
                height = binding.headerImage.layoutParams.height
            }
        }

        MenuItemCompat.setActionView(menuItem, shareActionView)

        return shareActionView.findViewById<View>(R.id.share_icon) as ImageView
    }

    private fun onShareClick(view: View?) {
        shareUrl()
    }

    private fun shareUrl() {
        val shortenUrl = viewModel.userProfile.value?.videoShortenUrl
        startActivity(
            Intent.createChooser(
                ShareManager.createShareIntent(shortenUrl ?: "", this),
                getString(R.string.menu_share)
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // This re-attaches the listener detached in onPause, so colors follow scrolling only while
        // the activity is resumed.
        binding.appBar.addOnOffsetChangedListener(offsetListener)
    }

    override fun onPause() {
        super.onPause()
        binding.appBar.removeOnOffsetChangedListener(offsetListener)
    }

    companion object {
        /**
         * GONE removes the loading view from layout instead of leaving its space reserved.
         */
        const val HIDDEN_VISIBILITY = View.GONE
    }
}
