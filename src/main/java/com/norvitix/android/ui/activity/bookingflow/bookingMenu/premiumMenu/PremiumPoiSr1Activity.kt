/*
 * Hosts a booking screen made of a header fragment above a content fragment inside a collapsing
 * app bar, with one view model created in initView and held on the data binding. Scrolling the app
 * bar raises the title's alpha and lowers the header banner's alpha through an offset listener.
 * That listener is attached on a later main-thread pass, removed in onPause and added again in
 * onResume. The view model's share message decides whether the share menu item shows and what the
 * share chooser sends. buildParams is public and builds a request map from the launching intent,
 * the region, the best known location and the page config.
 */
package com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.AppBarLayout
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.manager.ShareManager
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import kotlin.math.abs
import unnamed.ActivityPremiumPoiSr1Binding
import unnamed.DrawableUtil
import unnamed.GoogleGpsManager
import unnamed.StringUtils
import unnamed.BindingAdapters

class PremiumPoiSr1Activity : NorviTixSuperActivity() {
    companion object {
        const val DEFAULT_SIZE = 8
    }

    private lateinit var binding: ActivityPremiumPoiSr1Binding
    private var headFragment: PremiumPoiSr1HeadFragment? = null
    /**
     * Set to true at once by collapseHeader, and by the offset listener only when the scroll ratio
     * reaches exactly 1.
     */
    var isCollapsed = false
    /**
     * Slot 0 holds the share item and slot 1 the more item. Both stay null until
     * onPrepareOptionsMenu runs, so earlier writes through them do nothing.
     */
    private val menuItems = arrayOfNulls<MenuItem>(2)
    private var shareIcon: Drawable? = null
    private var moreIcon: Drawable? = null
    private var offsetListener: AppBarLayout.OnOffsetChangedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Portrait is locked on every API level except 26 and 27 (O and O_MR1), where the
        // requested orientation is left unchanged.
        if (Build.VERSION.SDK_INT !in Build.VERSION_CODES.O..Build.VERSION_CODES.O_MR1) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setStatusBarColor(Color.BLACK)
    }

    override fun initView(savedInstanceState: Bundle?) {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        setStatusBarColor(Color.BLACK)
        // Everything else in this class reads the lateinit binding, so nothing that touches it may
        // run before this assignment.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_premium_poi_sr1)
        binding.viewModel =
            ViewModelProvider(
                this,
                ViewModelProvider.AndroidViewModelFactory(
                    NorviTixApplication.getInstance(
                        arrayOfNulls<Any>(0),
                        -2146534999,
                        2146535001,
                        System.currentTimeMillis().toInt()
                    ) as NorviTixApplication
                )
            ).get(
                PremiumPoiSr1ViewModel::class.java
            )
        binding.lifecycleOwner = this
        // A null message, or a null or empty large text, hides the share item. The observer is
        // tied to this activity's lifecycle.
        binding.viewModel?.shareMessage?.observe(this) {
            menuItems[0]?.isVisible = !it?.large.isNullOrEmpty()
        }
        addHeaderFragment()
        addContentFragment()
        postOffsetListenerSetup()
    }

    private fun postOffsetListenerSetup() {
        // Queued on the root view so the listener is attached on a later main-thread pass rather
        // than during initView.
        binding.root.post {
            attachOffsetListener()
        }
    }

    private fun attachOffsetListener() {
        // measure the app bar with the largest size a MeasureSpec allows
        val widthMeasuringSpec = View.MeasureSpec.makeMeasureSpec(1073741823, View.MeasureSpec.AT_MOST)
        binding.appBar.measure(widthMeasuringSpec, widthMeasuringSpec)
        offsetListener = AppBarLayout.OnOffsetChangedListener { _, offset ->
            val curve = abs(offset).toFloat() / binding.appBar.totalScrollRange
            binding.titleLayout.alpha = curve
            headFragment?.setBannerAlpha(1 - curve)
            // Only an exact full collapse counts: an offset of -299 out of 300 leaves the flag
            // false.
            isCollapsed = curve == 1.0f
            if (curve < 0.985f) binding.viewModel?.headerCollapsed?.value = true
        }
        binding.appBar.addOnOffsetChangedListener(offsetListener)
    }

    /**
     * With fromIntent false, only the fixed keys, the region, geo and partner are filled.
     */
    fun buildParams(fromIntent: Boolean): HashMap<String, String> {
        val params = HashMap<String, String>()
        if (fromIntent) {
            val keyValuePairs = intent.getStringExtra("extraData")
            if (keyValuePairs != null) {
                val values = keyValuePairs.split("&")
                for (kv in values) {
                    val keyVal = kv.split("=")
                    // Pairs with no value, the text null, or more than one equals sign are
                    // dropped. For example, a=1&b=&c=null&d=x=y yields only a=1. A repeated key
                    // keeps its last value.
                    if (keyVal.size == 2 && keyVal[1].isNotEmpty() && "null" != keyVal[1]) params[keyVal[0]] = keyVal[1]
                }
                // the extra is consumed only once
                intent.removeExtra("extraData")
            }
            // The list [7, 9] becomes 7,9. A missing or empty list adds nothing.
            val data = intent.getStringArrayListExtra("premiumBookingMenuPoiGroupId")
            if (!data.isNullOrEmpty()) {
                val jointGroupId = StringBuilder()
                for (id in data) {
                    if (jointGroupId.isNotEmpty()) {
                        jointGroupId.append(",")
                    }
                    jointGroupId.append(id)
                }
                params["premiumBookingMenuPoiGroupId"] = jointGroupId.toString()
            }
        }
        params["bookWithPrepaidMenu"] = "true"
        params["apiEntryPoint"] = "PremiumMenuSR1"
        val regionId = params["regionId"]
        // Falls back to the activity's region when the extra gave none or gave the text null. The
        // lookup below then parses the chosen id as an integer.
        if (regionId.isNullOrEmpty() || "null" == regionId) params["regionId"] = mRegionID.toString()
        val countryCode = RegionManager.getInstance(
            applicationContext
        ).getCountryCode(params["regionId"]?.toInt() ?: mRegionID)
        // Only the country code cn selects 1. Any other code, including null, selects 0.
        params["outPutGeoSys"] = if ("cn" == countryCode) "1" else "0"
        val location = GoogleGpsManager.getInstance(applicationContext).getBestLocation()
        // Latitude first, then longitude, joined by a comma. No geo key is written when no
        // location is known.
        if (location != null) params["geo"] = "${location.latitude},${location.longitude}"
        // Added only once the view model's page config holds a non-null partner.
        binding.viewModel?.pageConfig?.value?.partner?.let { params["bookingMenuPartner"] = it }

        return params
    }

    private fun addHeaderFragment() {
        // Both fragments receive the same intent extras. The header is kept in a field so the
        // offset listener can fade its banner.
        headFragment = PremiumPoiSr1HeadFragment.newInstance(intent.extras)
        headFragment?.let {
            supportFragmentManager.beginTransaction().replace(R.id.header, it).commitAllowingStateLoss()
        }
    }

    private fun addContentFragment() {
        supportFragmentManager.beginTransaction().replace(R.id.content, PremiumPoiSr1Fragment.newInstance(intent.extras)).commitAllowingStateLoss()
    }

    fun collapseHeader() {
        isCollapsed = true
        binding.appBar.setExpanded(false, true)
    }

    override fun initTitleBar() {
        super.initTitleBar()
        toolbar?.let { toolbar ->
            toolbar.setNavigationIcon(R.drawable.offer_sr_2_back_bgy)
            toolbar.navigationIcon?.let { navDrawable ->
                navDrawable.current!!.mutate().apply {
                    val titleColor = binding.viewModel?.titleBarTitleColor?.value
                        ?: BindingAdapters.parseColorOrDefault("#ffffff", applicationContext)
                    DrawableUtil.tintDrawable(this, titleColor)
                }
            }
            // Calls the base back handling directly, so the toolbar arrow does not close an open
            // filter popup first.
            toolbar.setNavigationOnClickListener { super.onBackPressed() }
        }
        title = ""
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_premium_sr1, menu)
        menuItems[0] = menu?.findItem(R.id.menu_share)
        // The share item starts hidden here. The shareMessage observer shows it when a message
        // with large text arrives.
        menuItems[0]?.isVisible = false
        menuItems[1] = menu?.findItem(R.id.menu_more)
        shareIcon = menuItems[0]?.icon?.current
        val s = shareIcon?.mutate()
        val titleColor = binding.viewModel?.titleBarTitleColor?.value
            ?: BindingAdapters.parseColorOrDefault("#ffffff", applicationContext)
        DrawableUtil.tintDrawable(s, titleColor)
        moreIcon = menuItems[1]?.icon?.current
        // The more item stays hidden. Its icon is kept but not tinted.
        menuItems[1]?.isVisible = false
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_share) {
            share()
        }
        // Returns true for every item, so no item falls through to the base handling.
        return true
    }

    private fun share() {
        val shareMessage = binding.viewModel?.shareMessage?.value
        // Applies the same rule as the visibility observer: with no message, or an empty large
        // text, nothing is started.
        if (shareMessage == null || StringUtils.isEmpty(shareMessage.large)) return
        startActivity(
            Intent.createChooser(
                ShareManager.createShareIntent(
                    shareMessage.large,
                    this
                ), getString(R.string.menu_share)
            )
        )
    }

    /**
     * Fades animatedView from 1 to 0 over 1000 ms after a 100 ms delay. When it ends, the view is
     * hidden and its alpha reset to 1, so showing it again needs only a visibility change.
     */
    fun animateOut() {
        val animator = ObjectAnimator.ofFloat(binding.animatedView, "alpha", 1f, 0f)
        animator.duration = 1000
        animator.startDelay = 100
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                binding.animatedView.visibility = View.GONE
                binding.animatedView.alpha = 1f
            }
        })
        animator.start()
    }

    fun showAnimationBackground() {
        // Looked up by id rather than through the binding, and does nothing if the layout has no
        // such view.
        val v = findViewById<View>(R.id.animation_bg)
        v?.visibility = View.VISIBLE
    }

    override fun onPause() {
        super.onPause()
        // Detached while paused so banner and title alpha updates stop. onResume adds the same
        // listener instance back.
        binding.appBar.removeOnOffsetChangedListener(offsetListener)
    }

    override fun onResume() {
        super.onResume()
        binding.appBar.addOnOffsetChangedListener(offsetListener)
    }

    override fun onBackPressed() {
        // The first back press closes the content fragment's open filter popup. Only when no popup
        // is showing does the activity go back.
        val filter = supportFragmentManager.findFragmentById(R.id.content) as? PremiumPoiSr1Fragment
        if (filter != null && filter.isFilterPopupShowing()) {
            filter.dismissFilterPopup()
        } else {
            super.onBackPressed()
        }
    }
}
