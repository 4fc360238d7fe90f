/*
 * Shows a full-screen premium menu detail screen. It binds a PremiumMenuDetailViewModel, seeded
 * from an optional "pageConfig" extra, and places PremiumMenuDetailFragment in the content
 * container. setToolbarAlpha takes an alpha from 0 to 1 and uses it to fade the toolbar
 * background, the bookmark action view and the share icon together. When menu data arrives, the
 * observer sets a header offset, animates the view model's iconSize and hides the bookmark item.
 * Menu items are captured only in onPrepareOptionsMenu, so alpha or visibility changes made before
 * that reach nothing.
 */
package com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu

import android.animation.ValueAnimator
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.MenuItemCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.norvitix.android.R
import com.norvitix.android.manager.ShareManager
import com.norvitix.android.network.models.PageConfigPartnerModel
import com.norvitix.android.network.store.AuthStore
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.map.AnimationSwitch
import com.norvitix.android.ui.activity.member.ORLoginActivity
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper
import com.belritec.util.Log
import unnamed.ActivityPremiumMenuDetailBinding
import unnamed.BindingAdapters
import unnamed.DateTextUtils
import unnamed.DisplayUtil
import unnamed.CommonUtils
import unnamed.DrawableUtil
import unnamed.StringUtils

class PremiumMenuDetailActivity : NorviTixSuperActivity() {
    private lateinit var binding: ActivityPremiumMenuDetailBinding
    /**
     * Slot 0 holds the bookmark item and slot 1 the share item. Both stay null until
     * onPrepareOptionsMenu runs, and the safe calls on them do nothing until then.
     */
    private val menuItems = arrayOfNulls<MenuItem>(2)
    private var shareIcon: Drawable? = null
    private var bookmarkCount: TextView? = null
    private var bookmarkIcon: AnimationSwitch? = null
    /**
     * Only hideToolbarWithAnimation and showToolbarWithAnimation change this, so it records which
     * of the two animations started last.
     */
    var isToolbarShown = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Portrait is locked on every API level except 26 and 27, which fall inside the O..O_MR1
        // range.
        if (Build.VERSION.SDK_INT !in Build.VERSION_CODES.O..Build.VERSION_CODES.O_MR1) {
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setStatusBarColor(Color.TRANSPARENT)
    }

    public override fun initView(savedInstanceState: Bundle?) {
        // These layout flags let content draw under the status bar. Clearing the translucent flag
        // and adding the bar-background flag lets the transparent status bar color take effect.
        this.window.decorView.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            )
        this.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        this.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        setStatusBarColor(Color.TRANSPARENT)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_premium_menu_detail)
        val premiumMenuVM = ViewModelProvider(this).get(PremiumMenuDetailViewModel::class.java)
        (intent.getParcelableExtra<PageConfigPartnerModel>("pageConfig"))?.let {
            premiumMenuVM.applyPageConfig(it)
        }
        binding.viewModel = premiumMenuVM
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.lifecycleOwner = this
        val layoutParam = binding.halfWidthView.layoutParams
        // The value is in pixels: a 1080 px wide screen gives halfWidthView a width of 540.
        layoutParam.width = CommonUtils.getScreenWidth(binding.root.context) / 2
        observeBookingMenu()
        addContentFragment()
        this.window.setBackgroundDrawable(null)
        // The toolbar starts fully transparent. The share part of setToolbarAlpha is skipped here
        // unless menu data with a share URL is already loaded.
        setToolbarAlpha(0f)
    }

    private fun observeBookingMenu() {
        // Null emissions are ignored. Each non-null emission replays the hide animation and hides
        // the bookmark item again.
        binding.viewModel?.menuData?.observe(this, Observer { data ->
            if (data != null) {
                binding.viewModel?.headerOffset?.value = CommonUtils.dpToPx(application.applicationContext, 107)
                hideToolbarWithAnimation()
                menuItems[0]?.isVisible = false
            }
        })
    }

    fun hideToolbarWithAnimation() {
        isToolbarShown = false
        // Bottom edge of the visible area below the status bar and action bar
        val endOn = (CommonUtils.getScreenHeight(application.applicationContext) - DisplayUtil.getStatusBarHeight(application.applicationContext) - DateTextUtils.getActionBarHeight(application.applicationContext)).toFloat()
        // Example: a 2000 px screen, a 60 px status bar and a 150 px action bar give endOn 1790.
        // At density 3, 63 dp is 189 px, so startOn is 1601 and iconSize runs from 1601 up to 1790
        // over 200 ms.
        val startOn = endOn - CommonUtils.dpToPx(applicationContext, 63)
        val animator = ValueAnimator.ofFloat(
            startOn,
            endOn
        )
        // animatedValue is a Float because the animator was built with ofFloat.
        animator.addUpdateListener { valueAnimator ->
            binding.viewModel?.iconSize?.value = valueAnimator.animatedValue as Float
        }
        animator.duration = 200L
        animator.start()
    }

    fun showToolbarWithAnimation() {
        // The bottom bar is made visible here, but hideToolbarWithAnimation never hides it again.
        binding.bottomBar.visibility = View.VISIBLE
        isToolbarShown = true
        val finalY = (CommonUtils.getScreenHeight(application.applicationContext) - DisplayUtil.getStatusBarHeight(application.applicationContext) - DateTextUtils.getActionBarHeight(application.applicationContext)).toFloat()
        // This runs the same range as the hide animation in reverse, for example from 1790 down to
        // 1601.
        val animator = ValueAnimator.ofFloat(
            finalY,
            finalY - CommonUtils.dpToPx(applicationContext, 63)
        )
        animator.addUpdateListener { valueAnimator ->
            binding.viewModel?.iconSize?.value = valueAnimator.animatedValue as Float
        }
        animator.duration = 200L
        animator.start()
    }

    fun setToolbarAlpha(toolbarAlpha: Float) {
        Log.d("toolbarAlpha: ", toolbarAlpha.toString())
        // Falls back to the premium_bg resource color when the view model has no background color.
        val toColor = binding.viewModel?.backgroundColor?.value ?: ContextCompat.getColor(applicationContext, R.color.premium_bg)
        val argbValues = intArrayOf(
            Color.alpha(toColor),
            Color.red(toColor),
            Color.green(toColor),
            Color.blue(toColor)
        )
        // Only the alpha channel is scaled. An opaque color with toolbarAlpha 0.5 gives alpha 127,
        // because toInt truncates 127.5.
        val finalColor = Color.argb(
            (argbValues[0] * toolbarAlpha).toInt(),
            argbValues[1],
            argbValues[2],
            argbValues[3]
        )
        binding.toolbarBackground.setBackgroundColor(finalColor)
        binding.viewModel?.toolbarAlpha?.value = toolbarAlpha
        bookmarkIcon?.alpha = toolbarAlpha
        // The share icon fades and its item changes visibility only when a non-empty large share
        // message exists. The item is shown for any non-zero alpha.
        binding.viewModel?.menuData?.value?.shareMessages?.large?.let { shareUrl ->
            if (shareUrl.isNotEmpty()) {
                shareIcon?.alpha = (255 * toolbarAlpha).toInt()
                menuItems[1]?.isVisible = toolbarAlpha != 0f
            }
        }
    }

    private fun addContentFragment() {
        val fragment = PremiumMenuDetailFragment.newInstance(intent.extras)
        // The fragment receives all intent extras. commitAllowingStateLoss lets the transaction
        // commit even after the activity state has been saved.
        supportFragmentManager.beginTransaction().replace(R.id.content, fragment).commitAllowingStateLoss()
    }

    public override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_premium_menu_detail, menu)
        menuItems[0] = menu?.findItem(R.id.menu_bookmark)
        menuItems[1] = menu?.findItem(R.id.menu_share)
        // The share item starts hidden and fully transparent, and setToolbarAlpha later reveals
        // it.
        menuItems[1]?.isVisible = false
        shareIcon = menuItems[1]?.icon
        // mutate() keeps the tint from spreading to other users of the same drawable resource.
        val drawable = shareIcon?.mutate()
        val iconColor = binding.viewModel?.itemTextColor?.value ?: BindingAdapters.parseColorOrDefault("#ffffff", applicationContext)
        DrawableUtil.tintDrawable(drawable, iconColor)
        shareIcon?.alpha = 0
        setupBookmarkAction(menuItems[0])
        return super.onPrepareOptionsMenu(menu)
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_share) {
            shareBooking()
        }
        // Every item is reported as handled, so the base class never receives any selection.
        return true
    }

    private fun setupBookmarkAction(bookmarkMenuItem: MenuItem?) {
        if (bookmarkMenuItem == null) return

        // A custom action view replaces the bookmark item's icon, and its height is set to match
        // the action bar.
        val offerDetailBar = LayoutInflater
            .from(applicationContext)
            .inflate(R.layout.offer_menu_action_bookmark, toolbar, false)
        offerDetailBar.layoutParams = offerDetailBar.layoutParams.apply {
            height = DateTextUtils.getActionBarHeight(applicationContext)
        }
        MenuItemCompat.setActionView(bookmarkMenuItem, offerDetailBar)

        bookmarkCount = offerDetailBar.findViewById<View>(R.id.bookmark_count) as TextView
        bookmarkIcon = offerDetailBar.findViewById<View>(R.id.bookmark_icon) as AnimationSwitch
        bookmarkIcon?.setOnCheckedChangeListener { myBookmarkIcon, isChecked ->
            val value = binding.viewModel?.menuData?.value
            // Only the first poi is checked; with no pois, or no menu data, a toggle does nothing.
            // A guest toggling an unbookmarked poi has the icon reset through the helper and is
            // sent to login with request code 1118.
            value?.pois?.firstOrNull()?.let {
                when (it.isBookmarked) {
                    false -> {
                        if (AuthStore.getIsGuest()) {
                            BookmarkWidgetHelper.setBookmarkIcon(myBookmarkIcon)
                            val intent = Intent(this@PremiumMenuDetailActivity, ORLoginActivity::class.java)
                            intent.putExtra("registerPhoneOnly", true)
                            startActivityForResult(intent, 1118)
                        } else {
                            Toast.makeText(this.applicationContext, "bookmark menu", Toast.LENGTH_SHORT).show()
                        }
                    }

                    true -> {
                        Toast.makeText(this.applicationContext, "unbookmark menu", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        // The icon stays invisible until setToolbarAlpha raises its alpha.
        bookmarkIcon?.alpha = 0f
    }

    /**
     * Returns 0 until the root view has been laid out.
     */
    fun rootHeight() = binding.root.height

    private fun shareBooking() {
        val value = binding.viewModel?.menuData?.value
        val shareMessages = value?.shareMessages
        // Nothing happens when share messages are missing or the large message is null or empty.
        if (shareMessages != null && !StringUtils.isNullOrEmpty(shareMessages.large)) {
            startActivity(
                Intent.createChooser(
                    ShareManager.createShareIntent(shareMessages.large, this),
                    getString(R.string.menu_share)
                )
            )
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initTitleBar() {
        super.initTitleBar()
        toolbar.setNavigationIcon(R.drawable.common_back_wt)
        toolbar.navigationIcon?.let { navigationIcon ->
            val drawable = navigationIcon.current.mutate()
            val iconColor = binding.viewModel?.itemTextColor?.value ?: BindingAdapters.parseColorOrDefault("#ffffff", applicationContext)
            DrawableUtil.tintDrawable(drawable, iconColor)
        }
        this.title = ""
    }

    companion object {
        const val MENU_SPACING = 8
        const val TEXT_COLOR_KEY = "textColor"
        const val BACKGROUND_COLOR_KEY = "backgroundColor"
    }
}
