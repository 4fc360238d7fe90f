/*
 * Hosts the booking form screen, with a collapsing app bar drawn behind a transparent status bar.
 * initView sets up the window and data binding, and initTitleBar stores the toolbar's navigation
 * icon. When a query with a non-empty tag is enabled, setupToolbarListeners measures the app bar
 * and builds an offset listener. That listener calls onGradientChanged and a scrim callback to
 * recolour the header, the icon and the elevation while the bar scrolls. onResume and onPause
 * attach and detach that same listener, so it only runs while the screen is in the foreground.
 */
package com.norvitix.android.ui.activity.bookingflow

import unnamed.CommonUtils
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.AppBarLayout
import com.norvitix.android.R
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.sr2.Sr2Activity
import com.belritec.util.Log
import unnamed.BookingFormLayoutBinding
import unnamed.DateTextUtils
import com.norvitix.android.ui.activity.profile.overview.ProfileOnOffsetChangedListener
import unnamed.DrawableUtil
import unnamed.CountFormatter

open class BookingFormActivity : NorviTixSuperActivity() {
    private lateinit var binding: BookingFormLayoutBinding
    /**
     * A single-slot array handed to the offset listener; initTitleBar fills it with a wrapped copy
     * of the toolbar's navigation icon.
     */
    private val navigationIcons: Array<Drawable?> = arrayOfNulls(1)
    private var hasQuery = false
    /**
     * Read from DateTextUtils in initView and subtracted when working out the collapsed offset.
     */
    private var toolbarHeight = 0
    private var appBarHeight = 0
    private var extraOffset = 0
    private var navigationButton: ImageButton? = null
    /**
     * Colour used to tint the navigation icon; set from the gradient callback, except that a fully
     * transparent colour is replaced by R.color.w.
     */
    private var currentColor = 0
    private var navigationIconCurrent: Drawable? = null
    /**
     * Rebuilt on each setupToolbarListeners run, and the previous instance is removed first so
     * listeners never stack on the app bar.
     */
    private var offsetListener: ProfileOnOffsetChangedListener? = null
    private var expandable: Boolean? = true

    override fun onCreate(b: Bundle?) {
        super.onCreate(b)
        // The portrait lock is skipped on API 26 and 27 only; every other level is forced to
        // portrait.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        this.setStatusBarColor(Color.TRANSPARENT)
    }

    override fun initView(b: Bundle?) {
        // Lays the content out behind the status bar and paints that bar transparent, while
        // ADJUST_PAN pans the window for the keyboard instead of resizing it.
        window.apply {
            this.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            this.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            this.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            this@BookingFormActivity.setStatusBarColor(Color.TRANSPARENT)
            this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
        binding = DataBindingUtil.setContentView(this, R.layout.booking_form_layout)
        with(binding) {
            // The view model comes from ViewModelProvider, so it outlives configuration changes;
            // it is bound before any view reads it.
            viewModel = ViewModelProvider(this@BookingFormActivity).get(BookingFormViewModel::class.java)
            lifecycleOwner = this@BookingFormActivity
        }
        window.setBackgroundDrawable(null)
        toolbarHeight = DateTextUtils.getActionBarHeight(this.applicationContext)
        // Posted because the CoordinatorLayout behaviour is read from layout params after the view
        // is attached; the drag callback lets the user always drag the app bar itself.
        binding.appBarLayout.post {
            val layout = binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
            val behavior: AppBarLayout.Behavior? = layout.behavior as AppBarLayout.Behavior?
            behavior?.setDragCallback(
                object : AppBarLayout.Behavior.DragCallback() {
                    override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                        return true
                    }
                },
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // The listener is only re-attached for a premium menu with a non-empty POI address, while
        // onPause removes it unconditionally.
        if (binding.viewModel?.hasPremiumMenu?.value == true && !binding.viewModel?.poiAddress?.value.isNullOrEmpty()) {
            binding.appBarLayout.addOnOffsetChangedListener(offsetListener)
        }
    }

    override fun onPause() {
        super.onPause()
        binding.appBarLayout.removeOnOffsetChangedListener(offsetListener)
    }

    override fun initTitleBar() {
        super.initTitleBar()
        toolbar?.let {
            it.setNavigationIcon(R.drawable.offer_sr_2_back_bgy)
            val navigationIcon: Drawable? = it.navigationIcon
            navigationButton = CountFormatter.findToolbarImageButton(it, navigationIcon)
            // mutate() gives this icon its own state, so later tinting does not change other uses
            // of the same resource.
            navigationIcon?.let { icon ->
                navigationIcons[0] = DrawableCompat.wrap(icon.mutate())
            }
        }
        // The title is blanked so only headerText labels the bar.
        title = ""
    }

    /**
     * Records the query flag; the white back icon and the scroll listeners are set only when the
     * tag is non-empty and the query is enabled, and otherwise the content is just re-laid out.
     */
    open fun updateQueryState(tag: String?,
        queryEnable: Boolean
    ) {
        hasQuery = queryEnable

        if (!TextUtils.isEmpty(tag) && queryEnable) {
            toolbar.setNavigationIcon(R.drawable.offer_sr_2_back_wt)
            setupToolbarListeners()
        }
        binding.contentView.requestLayout()
    }

    /**
     * Restores the default look: the bgy back icon, bgy header text and a 4 dp elevation. It
     * leaves any offset listener attached.
     */
    fun resetToolbarStyle() {
        toolbar.setNavigationIcon(R.drawable.offer_sr_2_back_bgy)
        binding.headerText.setTextColor(resources.getColor(R.color.bgy))
        binding.appBarLayout.elevation = CommonUtils.dpToPx(this.applicationContext, 4).toFloat()
        binding.contentView.requestLayout()
    }

    private fun setupToolbarListeners() {
        binding.root.post {
            // Int.MAX_VALUE shr 1 is 1073741823, the largest size a MeasureSpec holds; with
            // AT_MOST on both axes the app bar measures at its natural height.
            val widthSpec: Int = View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 1, View.MeasureSpec.AT_MOST)
            binding.appBarLayout.measure(widthSpec, widthSpec)
            appBarHeight = binding.appBarLayout.measuredHeight

            // The ARGB parts of R.color.w; only the alpha is scaled in the scrim callback below.
            val c = intArrayOf(
                Color.alpha(ContextCompat.getColor(binding.root.context, R.color.w)),
                Color.red(ContextCompat.getColor(binding.root.context, R.color.w)),
                Color.green(ContextCompat.getColor(binding.root.context, R.color.w)),
                Color.blue(ContextCompat.getColor(binding.root.context, R.color.w)),
            )

            // 135 dp in pixels. For example, at density 3 this is 405 px, so an 800 px app bar
            // gives scanValue 395, and nonScanHeight is -395 plus the dispatch result.
            val scan = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 135f, resources.displayMetrics)
            val scanValue = (appBarHeight - scan).toInt()
            val nonScanHeight = scanValue * -1 +
                CommonUtils.dispatch(arrayOf<Any>(this.applicationContext, 19), -1099337556, 1099337559, 19) as Int
            // The collapsed offset is the app bar height minus the status bar and toolbar heights,
            // plus nonScanHeight.
            val toolbarCollapsedStatus: Int = appBarHeight.minus(statusBarHeight).minus(toolbarHeight) + nonScanHeight
            binding.appBarLayout.removeOnOffsetChangedListener(offsetListener)
            offsetListener = ProfileOnOffsetChangedListener.create(
                resources,
                navigationIcons,
                nonScanHeight,
                toolbarCollapsedStatus,
                { drawables, bottomColor, topColor, color -> this.onGradientChanged(this, drawables, bottomColor, topColor, color) },
                { alphaValue ->
                    val gradient = Color.argb(
                        (c[0] * alphaValue).toInt(),
                        c[1],
                        c[2],
                        c[3],
                    )
                    binding.scrimView.setBackgroundColor(gradient)
                },
            )
            binding.appBarLayout.addOnOffsetChangedListener(offsetListener)
        }
        // Opens the POI detail only when the view model currently holds a POI; a null POI makes
        // the click do nothing.
        binding.footerView.setOnClickListener {
            val viewModel: PoiModel? = binding.viewModel?.poi?.value
            viewModel?.apply { openPoiDetail(this) }
        }
    }

    /**
     * Collapses the app bar with animation.
     */
    fun collapseAppBar() {
        binding.appBarLayout.setExpanded(false, true)
    }

    fun setExpandable(expandable: Boolean) {
        this.expandable = expandable
    }

    fun setHeaderText(text: Int) {
        binding.headerText.setText(text)
    }

    /**
     * The colour picks one of three branches. A fully transparent colour drops the elevation and
     * tints the icon w. Exactly br takes elevation from the dispatch result. Any other colour
     * switches to the white icon with no elevation.
     */
    private fun onGradientChanged(
        activity: BookingFormActivity,
        drawables: Array<Drawable?>,
        centerStartAlpha: Int,
        centerEndAlpha: Int,
        color: Int,
    ) {
        activity.binding.headerText.setTextColor(color)
        activity.currentColor = color
        if (Color.alpha(color) == 0) {
            activity.binding.appBarLayout.elevation = 0f
            activity.currentColor = activity.resources.getColor(R.color.w)
        } else if (color == activity.resources.getColor(R.color.br)) {
            activity.binding.appBarLayout.elevation = (CommonUtils.dispatch(
                arrayOf<Any>(activity.applicationContext, 4), -1099337556, 1099337559, 4) as Int).toFloat()
        } else {
            activity.toolbar.setNavigationIcon(R.drawable.offer_sr_2_back_wt)
            activity.binding.appBarLayout.elevation = 0f
        }

        activity.binding.headerText.setTextColor(color)
        // current is the drawable the button is showing in its present state; it is mutated before
        // tinting so the tint stays on this instance.
        activity.navigationIconCurrent = activity.navigationButton?.drawable?.current
        DrawableUtil.tintDrawable(activity.navigationIconCurrent?.mutate(), activity.currentColor)
        // For br, the icon is tinted first and then replaced by the bgy resource.
        if (activity.currentColor == activity.resources.getColor(R.color.br)) {
            activity.toolbar.setNavigationIcon(R.drawable.offer_sr_2_back_bgy)
        }
    }

    fun openPoiDetail(poi: PoiModel) {
        val intent = Intent(this, Sr2Activity::class.java)
        val arguments = Sr2Activity.buildArguments(poi)
        // regionId comes from the superclass and is added to the arguments Sr2Activity builds for
        // the POI.
        arguments.putInt("regionId", regionId)
        intent.putExtras(arguments)
        startActivity(intent)
    }

    /**
     * Gold is used only for a cover header with a premium menu, white for any other cover header,
     * and dgy_b6 otherwise. A NullPointerException from the binding is logged, not thrown.
     */
    fun updateTextColors(coverHeader: Boolean) {
        try {
            if (coverHeader && binding.viewModel?.hasPremiumMenu?.value == true) {
                binding.titleText.setTextColor(binding.root.context.resources.getColor(R.color.premium_gold_text))
                binding.subtitleText.setTextColor(binding.root.context.resources.getColor(R.color.premium_gold_text))
                binding.priceText.setTextColor(binding.root.context.resources.getColor(R.color.premium_gold_text))
                binding.ratingText.setTextColor(binding.root.context.resources.getColor(R.color.premium_gold_text))
            }
            else if (coverHeader) {
                binding.titleText.setTextColor(binding.root.context.resources.getColor(R.color.w))
                binding.subtitleText.setTextColor(binding.root.context.resources.getColor(R.color.w))
                binding.priceText.setTextColor(binding.root.context.resources.getColor(R.color.w))
                binding.ratingText.setTextColor(binding.root.context.resources.getColor(R.color.w))
            } else {
                binding.titleText.setTextColor(binding.root.context.resources.getColor(R.color.dgy_b6))
                binding.subtitleText.setTextColor(binding.root.context.resources.getColor(R.color.dgy_b6))
                binding.priceText.setTextColor(binding.root.context.resources.getColor(R.color.dgy_b6))
                binding.ratingText.setTextColor(binding.root.context.resources.getColor(R.color.dgy_b6))
            }
        } catch (e: NullPointerException) {
            Log.e("error", e)
        }
    }

    companion object {
        const val REQUEST_CODE = 8
    }
}
