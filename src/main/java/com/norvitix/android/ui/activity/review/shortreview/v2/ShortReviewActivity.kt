/*
 * Runs the short-review flow inside a bottom sheet, with a fragment container, a fading header, an
 * upload "register" layout and two link texts, all driven by one ShortReviewViewModel that its
 * fragments share. initView copies the pending reviews, region and position from the intent into
 * the view model, resets the photo upload manager and shows CreateShortReviewFragment. It then
 * observes view-model LiveData to animate the register layout and to swap fragments, setting
 * one-shot events back to null once handled. showSubmitSuccess swaps in the success fragment, a
 * reset request brings back the create fragment, and onDestroy turns off the upload manager that
 * initView turned on.
 */
package com.norvitix.android.ui.activity.review.shortreview.v2

import unnamed.CommonUtils
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.CountryModel
import com.norvitix.android.network.models.PendingShortReviewListModel
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.belritec.util.Log
import unnamed.ActivityShortReviewBinding
import unnamed.SnackbarBuilder
import unnamed.ScreenUtils
import unnamed.DisplayUtil
import unnamed.UploadPhotoManager
import unnamed.SpanUtils
import unnamed.SpannableHelper
import unnamed.StringUtils
import unnamed.UrlOpener

class ShortReviewActivity : NorviTixSuperActivity() {
    private lateinit var binding: ActivityShortReviewBinding
    /**
     * Null until initView builds it from binding.bottomSheet; every use goes through a safe call,
     * so sheet calls made before then do nothing.
     */
    private var sheetBehavior: BottomSheetBehavior<*>? = null

    /**
     * POSITION_EXTRA and EXPANDED_EXTRA hold the same strings that initView reads as literal keys.
     */
    companion object {
        const val POSITION_EXTRA = "position"
        const val FROM_SR1_EXTRA = "is_from_sr1"
        const val EXPANDED_EXTRA = "expanded"
        const val MAX_DISPLAY_ITEMS = 8
    }

    /**
     * Lets other classes read the sheet behavior but not replace it; null before initView.
     */
    val bottomSheetBehavior: BottomSheetBehavior<*>?
        get() = sheetBehavior

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Portrait is locked on every API level except 26 and 27 (O and O_MR1); on those two the
        // requested orientation is left unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setStatusBarColor(Color.TRANSPARENT)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // ADJUST_RESIZE shrinks the window while the soft keyboard is open, so the content above
        // the keyboard stays reachable.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_short_review)
        // Scoped to this activity, so any fragment that asks this activity's ViewModelProvider
        // gets this same instance and the listeners set below.
        val sharedViewModel = ViewModelProvider(this).get(ShortReviewViewModel::class.java)

        sharedViewModel.dismissClickListener = View.OnClickListener {
            binding.banner.visibility = View.GONE
            binding.viewModel?.onBannerDismissed()
        }
        // Retry restarts the upload and fades the register layout out, setting it GONE only when
        // the 1000 ms fade ends.
        sharedViewModel.retryClickListener = View.OnClickListener {
            sharedViewModel.uploadPhotos()
            fadeOutAndHideRegisterLayout()
        }

        // region
        val regionId = intent.getIntExtra("regionId", mRegionID)
        // The "regionId" extra falls back to mRegionID; it is stored before the price lookup below
        // reads sharedViewModel.regionId.
        sharedViewModel.regionId = regionId

        // position
        val arguments = intent.extras
        // Null when the extras or the "pending_review_list" key are missing; the position extra
        // defaults to 0.
        val pendingReviewList =
            arguments?.getParcelableArrayList<PendingShortReviewListModel.PendingShortReviewModel>("pending_review_list")
        val position = intent?.getIntExtra("position", 0)
        sharedViewModel.pendingReviews.value = pendingReviewList
        sharedViewModel.stepIndex.value = position
        // The selected review is the list's first entry, whatever the position; a null list leaves
        // it null.
        val selectedReview =
            sharedViewModel.pendingReviews.value?.get(0)
        sharedViewModel.selectedPendingReview.value = selectedReview

        // price
        val priceRanges = (NorviTixApplication.getInstance(
            arrayOf<Any>(),
            -2146534999,
            2146535001,
            System.currentTimeMillis().toInt()
        ) as NorviTixApplication).applicationContext
            .let { RegionManager.getInstance(it).getPriceRanges(sharedViewModel.regionId) }
        // Only the first price range's sign becomes the currency prefix; a null or empty list
        // leaves currencyPrefix unchanged.
        priceRanges?.let {
            if (it.size > 0) {
                sharedViewModel.currencyPrefix = it.first().sign
            }
        }

        binding.viewModel = sharedViewModel
        // With a lifecycle owner set, LiveData bound in the layout updates the views
        // automatically.
        binding.lifecycleOwner = this
        // Cleared and enabled for this screen; onDestroy undoes this with clearAllLists and
        // setEnabled(false).
        UploadPhotoManager.getInstance().reset()
        UploadPhotoManager.getInstance().setEnabled(true)

        // Peek height is half the screen, e.g. 1000 px on a 2000 px screen; expandedOffset stops
        // the fully expanded sheet below the status bar.
        sheetBehavior = BottomSheetBehavior.from(binding.bottomSheet).apply {
            peekHeight = ScreenUtils.getScreenHeight(applicationContext) / 2
            expandedOffset = DisplayUtil.getStatusBarHeight(applicationContext)
        }
        binding.bottomSheet.setOnClickListener { expandSheet() }
        // When the create fragment has unsaved changes, handleBackFromCreateFragment shows its
        // leave prompt and the activity stays open; otherwise the activity finishes without
        // setting a result, unlike onBackPressed.
        binding.closeButton.setOnClickListener { view ->
            val hasFragment: CreateShortReviewFragment? = handleBackFromCreateFragment()
            if (hasFragment != null) {
                return@setOnClickListener
            }
            finish()
        }

        // Goes through onBackPressed so that a non-zero rating is returned to the caller.
        binding.backButton.setOnClickListener { onBackPressed() }

        // These empty listeners make the views clickable, so taps on them stop there and never
        // reach the bottom sheet's expand listener.
        binding.contentLayout.setOnClickListener { /* consume click */ }
        binding.placeholderTwo.setOnClickListener {}

        // The create fragment receives all of the intent's extras.
        showCreateFragmentWith(intent.extras)

        // LiveData hands its last value to an observer again when it becomes active, so each
        // handled event is set back to null to stop it being replayed.
        binding.viewModel?.uploadStarted?.observe(this) { upload ->
            if (upload == true) {
                Log.d("uploadPhoto:", "start")
                fadeInRegisterLayout()
                binding.viewModel?.uploadStarted?.value = null
            }
        }
        // On failure the layout fades out over 300 ms and then back in over 1000 ms, so it stays
        // visible; null values are ignored.
        binding.viewModel?.uploadResult?.observe(this) { success ->
            if (success == true) {
                Log.d("uploadPhoto:", "success")
                fadeOutAndHideRegisterLayout()
                binding.viewModel?.uploadResult?.value = null
            } else if (success == false) {
                Log.d("uploadPhoto:", "failed")
                fadeOutThenInRegisterLayout()
                binding.viewModel?.uploadResult?.value = null
            }
        }

        binding.viewModel?.resetRequestLiveData?.observe(this) { reset ->
            if (reset == true) {
                resetToCreateFragment()
                binding.viewModel?.resetRequestLiveData?.value = null
            }
        }
        // A null value counts as collapsed and hides the content layout.
        binding.viewModel?.detailVisible?.observe(this) { expanded ->
            binding.contentLayout.visibility = if (expanded == true) View.VISIBLE else View.GONE
        }
        // A GONE view keeps height 0, so this waits for the first layout with a real height,
        // removes itself so it runs once, and publishes the height plus 30 dp in pixels, e.g. 600
        // + 60 = 660f if 30 dp is 60 px.
        binding.contentLayout.viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (binding.contentLayout.height > 0) {
                        binding.contentLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        binding.viewModel?.contentHeightLiveData?.let { data ->
                            data.value = binding.contentLayout.height
                                .toFloat()
                                .plus(CommonUtils.dpToPx(binding.closeButton.context, 30))
                        }
                    }
                }
            })
        setupSeatCountText()
        setupPrivacyText()
        // With "expanded" set, detailVisible turns true 200 ms after expanding; otherwise it is
        // set false, which hides the content layout.
        if (intent.getBooleanExtra("expanded", false)) {
            this@ShortReviewActivity.expandSheet()
        } else {
            binding.viewModel?.detailVisible?.value = false
        }
    }

    /**
     * The state is only written when it differs from the current one.
     */
    private fun halfExpandSheet() {
        if (sheetBehavior?.state != BottomSheetBehavior.STATE_HALF_EXPANDED) {
            sheetBehavior?.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        }
    }

    /**
     * Nothing happens if the sheet is already expanded, so repeated calls post no extra delayed
     * update; otherwise detailVisible turns true 200 ms later through markSheetExpanded.
     */
    fun expandSheet() {
        if (sheetBehavior?.state != BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            // marks the sheet as expanded after a short delay
            binding.root.postDelayed({ markSheetExpanded() }, 200L)
        }
    }

    /**
     * False when no behavior exists yet.
     */
    fun isSheetExpanded(): Boolean {
        return sheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED
    }

    fun showContentLayout() {
        binding.contentLayout.visibility = View.VISIBLE
    }

    fun hideContentLayout() {
        binding.contentLayout.visibility = View.GONE
    }

    /**
     * Makes the appeal phrase inside the seat-count message clickable.
     */
    private fun setupSeatCountText() {
        SpanUtils.setTextWithLink(
            binding.seatCountText,
            binding.closeButton.context
                .getString(R.string.short_review_seat_count_message),
            binding.closeButton.context
                .getString(R.string.short_review_seat_count_appeal_click),
            R.color.dgy,
            R.color.dgy,
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The selected review's appealUrl goes to moreClickListener on the clicked
                    // view's tag; it is null when no review is selected.
                    widget.tag = binding.viewModel?.selectedPendingReview
                        ?.value?.appealUrl
                    binding.viewModel?.moreClickListener?.onClick(widget)
                }
            },
            false
        )
    }

    /**
     * Adds two clickable spans, privacy policy and terms, over phrases in privacyText's current
     * text; both use the same country model and language key.
     */
    private fun setupPrivacyText() {
        val countryModel =
            RegionManager.getInstance(applicationContext).getCountryModel(regionId)
        val spans = ArrayList<SpannableHelper.SpanItem>()
        spans.add(
            SpannableHelper.SpanItem(
                PrivacyPolicySpan(
                    countryModel,
                    getString(R.string.name_lang_dict_key),
                    this@ShortReviewActivity
                ),
                getString(R.string.short_review_detail_dialog_privacy),
                R.color.dgy
            )
        )
        spans.add(
            SpannableHelper.SpanItem(
                TncSpan(
                    countryModel,
                    getString(R.string.name_lang_dict_key),
                    this@ShortReviewActivity
                ),
                getString(R.string.short_review_detail_dialog_tnc),
                R.color.dgy
            )
        )
        SpannableHelper.setSpannableText(
            binding.privacyText,
            binding.privacyText.text.toString(),
            spans
        )
        // A transparent highlight keeps a tapped link from flashing a background.
        binding.privacyText.highlightColor = resources.getColor(R.color.transparent)
    }

    /**
     * Values above 1 are clamped, e.g. 1.4 becomes 1; values below 0 are passed on unchanged.
     */
    fun applyAlpha(alpha: Float) {
        Log.d("alpha:", alpha.toString())
        val alphaValue = if (alpha <= 1f) alpha else 1f
        binding.titleText.alpha = alphaValue
        binding.iconImage.alpha = alphaValue
    }

    /**
     * Each animation starts from the view's current alpha, so a partly faded header continues from
     * where it is and reaches 0 after 500 ms.
     */
    fun fadeOutHeader() {
        val s = AnimatorSet()
        s.playTogether(
            ObjectAnimator.ofFloat(binding.titleText, "alpha", binding.titleText.alpha, 0f),
            ObjectAnimator.ofFloat(binding.iconImage, "alpha", binding.iconImage.alpha, 0f)
        )
        s.setDuration(500).start()
    }

    /**
     * Only acts while the layout is hidden, so calls made while it is visible never restart the
     * fade-in.
     */
    private fun fadeInRegisterLayout() {
        if (binding.registerLayout.visibility != View.VISIBLE) {
            binding.registerLayout.visibility = View.VISIBLE
            ObjectAnimator.ofFloat(binding.registerLayout, "alpha", 0f, 1f).apply {
                duration = 1000
            }.start()
        }
    }

    /**
     * Always starts at alpha 1, whatever the layout's current alpha.
     */
    private fun fadeOutThenInRegisterLayout() {
        ObjectAnimator.ofFloat(binding.registerLayout, "alpha", 1f, 0f).apply {
            duration = 300
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    ObjectAnimator.ofFloat(binding.registerLayout, "alpha", 0f, 1f).apply {
                        duration = 1000
                    }.start()
                }
            })
        }.start()
    }

    /**
     * The layout stays VISIBLE, taking space and touches, until the 1000 ms fade ends.
     */
    private fun fadeOutAndHideRegisterLayout() {
        ObjectAnimator.ofFloat(binding.registerLayout, "alpha", 1f, 0f).apply {
            duration = 1000
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.registerLayout.visibility = View.GONE
                }
            })
        }.start()
    }

    /**
     * Tagged with the class's simple name, which is the tag handleBackFromCreateFragment looks up;
     * commitAllowingStateLoss does not throw after the state is saved, but the change may then be
     * lost.
     */
    private fun showCreateFragmentWith(args: Bundle?) {
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.fragment_layout,
                CreateShortReviewFragment.newInstance(args),
                CreateShortReviewFragment::class
                    .java
                    .simpleName
            )
            .commitAllowingStateLoss()
    }

    private fun markSheetExpanded() {
        binding.viewModel?.detailVisible?.value = true
    }

    /**
     * The literal tag matches the simple-name tag used in showSubmitSuccess; the create fragment
     * then starts with an empty Bundle rather than the intent's extras.
     */
    private fun resetToCreateFragment() {
        val successFragment =
            supportFragmentManager.findFragmentByTag("ShortReviewSubmitSuccessFragment")
        if (successFragment != null) {
            supportFragmentManager
                .beginTransaction()
                .remove(successFragment)
                .commitAllowingStateLoss()
        }
        showCreateFragmentWith(Bundle())
    }

    fun showSubmitSuccess() {
        // "need_approval_by_bo" is true when at least one photo or a non-empty comment exists,
        // e.g. no photos and "" give false. It must be worked out before the resets below clear
        // both.
        val containExistingItems = Bundle(intent.extras)
        containExistingItems.putBoolean(
            "need_approval_by_bo",
            UploadPhotoManager.getInstance().photoItems.size > 0 ||
                    !binding.viewModel?.comment?.value
                        .isNullOrEmpty()
        )

        // drop the submitted review from the pending list
        val pendingReviewList = binding.viewModel?.pendingReviews?.value
        // Removes the selected review from the list held in LiveData without setting a new value;
        // nothing is removed when no review is selected.
        if (pendingReviewList != null && pendingReviewList.size > 0) {
            binding.viewModel?.pendingReviews?.value?.remove(
                binding.viewModel?.selectedPendingReview?.value
            )
        }
        // Step, photos and view-model state are all reset before the success fragment replaces the
        // create fragment.
        binding.viewModel?.stepIndex?.value = 0
        UploadPhotoManager.getInstance().reset()
        binding.viewModel?.reset()
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.fragment_layout,
                ShortReviewSubmitSuccessFragment.newInstance(containExistingItems),
                ShortReviewSubmitSuccessFragment::class.java.simpleName
            )
            .commitAllowingStateLoss()
    }

    fun showErrorMessage(errMsg: String) {
        SnackbarBuilder.showMessage(
            binding.root,
            errMsg,
            R.drawable.common_toast_error
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        UploadPhotoManager.getInstance().clearAllLists()
        UploadPhotoManager.getInstance().setEnabled(false)
    }

    /**
     * A score of 0 finishes without a result. Otherwise the result is RESULT_OK with "rating",
     * which is 0 when the view model is null, since null is not equal to 0.
     */
    override fun onBackPressed() {
        if (binding.viewModel?.overallScore == 0) {
            finish()
        } else {
            val data = Intent()
            data.putExtra("rating", binding.viewModel?.overallScore ?: 0)
            setResult(RESULT_OK, data)
            finish()
        }
    }

    /**
     * Returns the fragment only when it exists and contentChanged is true, after showing its leave
     * prompt; null or false contentChanged gives null, and the caller then finishes.
     */
    private fun handleBackFromCreateFragment(): CreateShortReviewFragment? {
        val createFragment = supportFragmentManager
            .findFragmentByTag(CreateShortReviewFragment::class.java.simpleName)
        if (createFragment != null && binding.viewModel?.contentChanged?.value == true) {
            val fragment: CreateShortReviewFragment =
                supportFragmentManager.findFragmentByTag(
                    CreateShortReviewFragment::class.java.simpleName
                ) as CreateShortReviewFragment
            fragment.showLeaveConfirm()
            return fragment
        }
        return null
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Opens the privacy URL stored for the language key; it does nothing when the model, the map
     * or that entry is missing or empty.
     */
    private class PrivacyPolicySpan(
        private val model: CountryModel?,
        private val key: String,
        val activity: ShortReviewActivity
    ) : ClickableSpan() {

        override fun onClick(widget: View) {
            val urlMap = model?.privacyPolicyUrl
            if (urlMap != null && !StringUtils.isEmpty(urlMap[key])) {
                UrlOpener.openUrl(activity, urlMap[key])
            }
        }

        /**
         * Keeps the default link styling from super but recolors the text dgy.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = activity.resources.getColor(R.color.dgy)
        }
    }

    /**
     * Same as PrivacyPolicySpan but reads the country model's tncUrl map.
     */
    private class TncSpan(
        private val model: CountryModel?,
        private val key: String,
        val activity: ShortReviewActivity
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            val urlMap = model?.tncUrl
            if (urlMap != null && !StringUtils.isEmpty(urlMap[key])) {
                UrlOpener.openUrl(activity, urlMap[key])
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = activity.resources.getColor(R.color.dgy)
        }
    }
}
