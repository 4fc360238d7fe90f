/*
 * Runs the screen where a user writes a short review: it inflates a data-bound layout, gives the
 * ShortReviewViewModel shared with the host activity its click, focus, text and rating listeners,
 * and reacts to that view model's LiveData with dialogs, scrolling and calls on
 * ShortReviewActivity. Focusing the comment box, or the keyboard opening while it is focused,
 * switches to an enlarged comment layout through applyCommentLayout. Losing focus, the Done key or
 * the keyboard closing returns to the normal form through resetLayout. Selected photos live in the
 * UploadPhotoManager singleton; the photo activities receive them as intent extras, and the
 * singleton is reset when the fragment is destroyed. loadData depends on the binding made in
 * onCreateView; while that binding is null, the scroll and editor listeners are not attached.
 */
package com.norvitix.android.ui.activity.review.shortreview.v2

import androidx.databinding.adapters.TextViewBindingAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.RatingBar
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.sr2.Sr2Activity
import com.norvitix.android.ui.activity.uploadPhoto.PhotoItem
import com.norvitix.android.ui.activity.uploadPhoto.UploadPhotoEditActivity
import com.norvitix.android.ui.activity.uploadPhoto.UploadPhotoListActivity
import com.norvitix.android.ui.activity.webview.WebViewActivity
import com.norvitix.android.ui.enums.BookingAppealResponseStatusEnum
import com.norvitix.android.ui.enums.ShortReviewTypeEnum
import unnamed.ClassResolver
import unnamed.DisplayUtil
import unnamed.CommonUtils
import unnamed.FragmentCreateShortReviewBinding
import unnamed.KeyboardVisibilityHelper
import unnamed.KeyboardVisibilityListener
import unnamed.UploadPhotoManager
import unnamed.ToastUtils
import kotlin.jvm.internal.FunctionAdapter

class CreateShortReviewFragment : NorviTixSuperFragment() {

    private var defaultBackground: Drawable? = null
    private var binding: FragmentCreateShortReviewBinding? = null
    /**
     * Null until the comment box first gains focus. Focus sets it to true, and the keyboard
     * listener sets it to false once it has sized the comment area itself. While it is true, a
     * closing keyboard leaves the enlarged layout alone.
     */
    private var isEditing: Boolean? = null

    /**
     * The view model is scoped to the host activity, so the fragment and ShortReviewActivity share
     * one instance. It is null if the fragment has no activity when first read, and every use is
     * null-safe.
     */
    private val viewModel: ShortReviewViewModel? by lazy {
        activity?.let { ViewModelProvider(it)[ShortReviewViewModel::class.java] }
    }

    /**
     * photos and photoIds hold the singleton's photo state while Sr2Activity is open;
     * onOpenSr2Click fills them and onSr2Result moves them back.
     */
    private var photos: ArrayList<PhotoItem> = ArrayList()
    private var photoIds: HashSet<String> = HashSet()

    /**
     * Only the keyboard listener changes this, setting it to false when the keyboard opens.
     * onKeyboardHidden updates the footer only while it is false.
     */
    private var shouldScroll = true;

    /**
     * Receives keyboard show and hide events from KeyboardVisibilityHelper, once loadData has
     * registered it. It keeps the last visibility so the delayed hide handler can check it again.
     */
    private val keyboardListener = object : KeyboardVisibilityListener {
        private var isKeyboardVisible = false
        override fun onVisibilityChanged(visible: KeyboardVisibilityHelper.KeyboardState) {
            isKeyboardVisible = visible.isVisible()
            if (isKeyboardVisible) {
                shouldScroll = false
                viewModel?.footerVisible?.value = false
                if (viewModel?.commentFocused?.value == true) {
                    // Gives the comment box the height left after the keyboard. For example, a
                    // 2400 px screen minus 80 + 120 for the two bar heights, 900 for the keyboard
                    // and 60 from the dispatch call leaves 1240.
                    val screenHeight = CommonUtils.getScreenHeight(context)
                    val keyboard = visible.getKeyboardHeight()
                    val actionBarHeight = DisplayUtil.getStatusBarHeight(requireContext())
                    val statusBarHeight = DisplayUtil.getNavigationBarHeight(requireContext())
                    // actionBarHeight holds the status bar height and statusBarHeight holds the
                    // navigation bar height. Only their sum counts here.
                    val contentHeight = screenHeight - (actionBarHeight + statusBarHeight + keyboard + CommonUtils.dispatch(arrayOf<Any?>(this@CreateShortReviewFragment.context, 20), -1099337556, 1099337559, 20) as Int)
                    // The enlarged layout is applied only when the computed height is larger than
                    // the input layout's minimum height. Otherwise the current layout stays.
                    if (contentHeight > (binding?.contentInputLayout?.minimumHeight ?: 0)) {
                        isEditing = false
                        applyCommentLayout(contentHeight)
                    }
                }
            } else {
                // The footer check waits 100 ms, and onKeyboardHidden reads isKeyboardVisible
                // again then. If the keyboard reopened in the meantime, the footer stays hidden.
                binding?.getRoot()?.postDelayed({
                    onKeyboardHidden()
                }, 100)
                if (isEditing == true) {
                    //do nothing
                } else if (viewModel?.commentFocused?.value == true) {
                    resetLayout()
                }

            }
        }

        // Shows the footer only when the keyboard is closed, the host is ShortReviewActivity and
        // its bottom sheet is expanded. It does nothing when isActive is false.
        private fun onKeyboardHidden() {
            if (isActive) {
                if (!shouldScroll) {
                    viewModel?.footerVisible?.value = !isKeyboardVisible && activity is ShortReviewActivity && (activity as ShortReviewActivity).isSheetExpanded()
                }
            }
        }
    }

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_create_short_review
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Binding and listeners are set up before initView runs, because initView reads the bound
        // child views.
        binding = DataBindingUtil.inflate(inflater, getRootViewLayoutId(), container, false)
        // These listeners are stored on the view model so the layout's binding expressions can
        // pick them up after setViewModel below.
        viewModel?.moreClickListener = View.OnClickListener { v -> onLinkClick(v) }
        viewModel?.afterTextChanged = TextViewBindingAdapter.AfterTextChanged { editable ->
            onEditableChanged(editable)
        }
        viewModel?.focusChangeListener = View.OnFocusChangeListener { v, hasFocus -> onFocusChanged(v, hasFocus) }
        // Keeps the price field prefixed with the view model's currencyPrefix. Typing "5" into an
        // empty field rewrites it to "HKD$5". That rewrite fires this watcher again, but the text
        // now contains the prefix, so the second pass changes nothing.
        viewModel?.textWatcher = (object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                viewModel?.contentChanged?.value = true;
                if (s.isNotEmpty()) {
                    val placeholder = viewModel?.currencyPrefix ?: "HKD$"
                    if (!s.contains(placeholder)) {
                        binding?.priceInputLayout?.editTextContent = viewModel?.currencyPrefix + s.toString()
                    }
                } else {
                    // An empty, focused price field is refilled with just the prefix, so deleting
                    // everything leaves the prefix in place while the user is editing.
                    if (binding?.priceInputLayout?.editText?.hasFocus() == true) {
                        binding?.priceInputLayout?.editTextContent = viewModel?.currencyPrefix + s.toString()
                    }
                }
                // Puts the cursor at the end of the text, after the prefix.
                binding?.priceInputLayout?.editText?.setSelection(s.length)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        viewModel?.photoClickListener = View.OnClickListener { v -> onPhotoAreaClick(v) }
        viewModel?.ratingChangeListener = RatingBar.OnRatingBarChangeListener { ratingBar, rating, fromUser -> onRatingChanged(ratingBar, rating, fromUser) }

        binding?.setViewModel(viewModel)
        binding?.setLifecycleOwner(this)

        initView()

        return binding?.getRoot()
    }

    private fun onLinkClick(v: View) {
        openWebView(v)
    }

    private fun onEditableChanged(editable: Editable?) {
        viewModel?.contentChanged?.value = true;
        // Empty comment text gets top padding from the dispatch call. Nothing here resets the
        // padding when text returns.
        if (editable!!.isEmpty()) {
            binding?.contentEditText?.setPadding(0, CommonUtils.dispatch(arrayOf<Any?>(context, 6), -1099337556, 1099337559, 6) as Int, 0, 0)
        }
    }

    private fun onFocusChanged(v: View, hasFocus: Boolean) {
        // Focus on the comment box drives the enlarged or normal layout. Any other field that
        // gains or loses focus clears commentFocused below.
        if (v == binding?.contentEditText) {
            viewModel?.commentFocused?.value = hasFocus
            if (hasFocus) {
                isEditing = true;
                applyCommentLayout(CommonUtils.dispatch(arrayOf<Any?>(context, 54), -1099337556, 1099337559, 54) as Int)
            } else {
                resetLayout()
            }
        } else {
            if (v == binding?.priceInputLayout?.editText) {
                if (hasFocus) {
                    val text = viewModel?.price?.value
                    // Focusing an empty price field inserts the prefix. Leaving it with only the
                    // prefix clears it again, so a bare prefix is never kept as a price.
                    if (text.isNullOrEmpty()) {
                        binding?.priceInputLayout?.editText?.setText(viewModel?.currencyPrefix)
                    }

                } else {
                    val text = binding?.priceInputLayout?.editText?.getText()?.toString()
                    if (text == viewModel?.currencyPrefix) {
                        binding?.priceInputLayout?.editText?.setText("")
                    }

                }
            }
            viewModel?.commentFocused?.value = false;
        }
    }

    private fun onPhotoAreaClick(v: View) {
        // With no photos selected yet, the album picker opens; otherwise the editor for the
        // current selection opens.
        if (UploadPhotoManager.getInstance().photoItems.size == 0) {
            openPhotoList()
        } else {
            openPhotoEdit()
        }
    }

    private fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        // A positive rating while a rating error is shown revalidates on the next frame, so the
        // error can clear. Any rating change still marks the content as changed.
        if (rating > 0) {
            val text = viewModel?.ratingError?.value
            if (!text.isNullOrEmpty()) {
                binding?.getRoot()?.post {
                    refocusComment()
                }
            }
        }

        viewModel?.contentChanged?.value = true;
    }

    private fun refocusComment() {
        viewModel?.validateRating()
    }

    /**
     * Called from onCreateView. It sets numeric keyboards, wires the header and row clicks, and
     * follows the host's bottom sheet.
     */
    override fun initView() {
        binding?.categoryInputLayout?.editText?.inputType = InputType.TYPE_CLASS_NUMBER
        binding?.priceInputLayout?.editText?.inputType = InputType.TYPE_CLASS_NUMBER
        binding?.dateInputLayout?.editText?.inputType = InputType.TYPE_CLASS_NUMBER
        // Keeps the edit box's original background, so resetLayout can restore it after
        // applyCommentLayout removes it.
        defaultBackground = binding?.contentEditText?.background
        binding?.headerLayout?.setOnClickListener { v -> onInfoClick(v) }
        val activity = activity
        if (activity is ShortReviewActivity) {
            val bottomSheetBehavior = activity.bottomSheetBehavior
            // Every sheet state change shows the footer. While the sheet is expanded, header
            // clicks are switched off; in any other state, a header click expands the sheet again.
            bottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    binding?.getViewModel()?.footerVisible?.value = true
                    if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                        binding?.headerLayout?.setOnClickListener(null)
                    } else {
                        binding?.headerLayout?.setOnClickListener { v -> onBottomSheetInfoClick(v) }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        }

        // The row views forward taps to the matching input layouts; the region row forwards to
        // priceInputLayout.
        binding?.categoryView?.setOnClickListener { v -> triggerCategoryClick(v) }
        binding?.regionView?.setOnClickListener { v -> triggerRegionClick(v) }
        binding?.dateView?.setOnClickListener { v -> triggerDateClick(v) }
        binding?.contentEditText?.imeOptions = EditorInfo.IME_ACTION_DONE
        binding?.contentEditText?.setRawInputType(InputType.TYPE_CLASS_TEXT)
    }

    private fun onBottomSheetInfoClick(view: View) {
        if (activity is ShortReviewActivity) {
            (activity as ShortReviewActivity).expandSheet()
        }
    }

    private fun onInfoClick(view: View) {
        if (activity is ShortReviewActivity) {
            (activity as ShortReviewActivity).expandSheet()
        }
    }

    private fun triggerCategoryClick(view: View) {
        binding?.categoryInputLayout?.performClick()
    }

    private fun triggerRegionClick(view: View) {
        binding?.priceInputLayout?.performClick()
    }

    private fun triggerDateClick(view: View) {
        binding?.dateInputLayout?.performClick()
    }

    /**
     * Refreshes photos, hooks scroll and Done-key handling to the binding, registers the keyboard
     * listener and then starts the LiveData observers.
     */
    override fun loadData() {
        viewModel?.refreshPhotos()
        binding?.let { b ->
            val toolbarHeight = CommonUtils.dpToPxFloat(context, 56).toFloat()
            val statusBarHeight = DisplayUtil.getStatusBarHeight(requireContext())
            // The array is shared by all scroll events, so the anchor's screen position is
            // measured once and then reused.
            val location = IntArray(2)
            b.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                onScrollChanged(location, b, toolbarHeight, statusBarHeight, v, scrollY)
            })
            b.contentEditText.setOnEditorActionListener { v, actionId, event ->
                onEditorAction(v, actionId, event)
            }
        }

        // The keyboard listener is registered only when the fragment has an activity.
        activity?.let { KeyboardVisibilityHelper.register(it, keyboardListener, true) }
        observeViewModel()
    }

    /**
     * Sets the toolbar alpha as a ratio of scroll to the distance the anchor must travel. If
     * anchorY is 600, the toolbar is 168 and the status bar is 72, a scroll of 180 gives 180 / 360
     * = 0.5.
     */
    private fun onScrollChanged(location: IntArray, b: FragmentCreateShortReviewBinding, toolbarHeight: Float, statusBarHeight: Int, v: NestedScrollView, scrollY: Int) {
        if ((activity != null) && (activity is ShortReviewActivity)) {
            // A y of 0 means no measurement has been taken yet. A real measurement of exactly 0
            // would cause a new measurement on every scroll.
            if (location[1] == 0) {
                b.anchorView.getLocationOnScreen(location)
            }
            val anchorY = location[1] + (CommonUtils.dispatch(arrayOf<Any?>(context, 60), -1099337556, 1099337559, 60) as Int)
            (activity as ShortReviewActivity).applyAlpha(scrollY.toFloat() / (anchorY - toolbarHeight - statusBarHeight))
        }
    }

    /**
     * Done returns to the normal layout. Returning false lets the editor also run its default
     * handling for the action.
     */
    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {//done
            if ((activity != null)) {
                resetLayout()
            }
        }
        return false
    }

    /**
     * Enlarges the comment editor. The container fills the screen minus the status and navigation
     * bars, the edit box gets at least contentHeight and loses its background, and the title and
     * footer change.
     */
    private fun applyCommentLayout(contentHeight: Int) {
        binding?.contentEditText?.requestFocus()
        viewModel?.commentFocused?.value = true
        val screenHeight = CommonUtils.getScreenHeight(context)
        binding?.contentContainer?.let { container ->
            container.layoutParams?.height =  screenHeight - DisplayUtil.getStatusBarHeight(requireContext()) - DisplayUtil.getNavigationBarHeight(requireContext())
            container.requestLayout()
        }

        binding?.contentEditText?.minimumHeight = contentHeight
        binding?.contentEditText?.requestLayout()
        binding?.contentEditText?.background = null
        // The scroll waits 100 ms, so it uses the container's position after the new heights have
        // been laid out.
        binding?.getRoot()?.postDelayed({ scrollToContent() }, 100)

        activity?.setTitle(R.string.short_review_detail_dialog_comments)
        binding?.footerView?.run {
            layoutParams?.height = CommonUtils.dispatch(arrayOf<Any?>(this@CreateShortReviewFragment.context, 2), -1099337556, 1099337559, 2) as Int
            requestLayout()
        }
    }

    /**
     * Scrolls the comment container near the top, offset by the dispatch value for 10. It shows
     * the placeholder hint only if the comment is empty and still focused when the delayed call
     * runs.
     */
    private fun scrollToContent() {
        if (isActive) {
            binding?.contentContainer?.let { scrollTo(it.top - (CommonUtils.dispatch(arrayOf<Any?>(context, 10), -1099337556, 1099337559, 10) as Int)) }
            val text = viewModel?.comment?.value
            if (text.isNullOrEmpty() && viewModel?.commentFocused?.value == true) {
                viewModel?.commentHint?.value = (getString(R.string.short_review_input_page_placeholder))
            }
        }
    }

    private fun scrollTo(y: Int) {
        binding?.scrollView?.smoothScrollTo(0, y)
    }

    /**
     * Undoes applyCommentLayout. Heights go back to wrap_content, the minimum height comes from
     * the dispatch value for 30, and the default title and footer height return.
     */
    private fun resetLayout() {
        viewModel?.commentHint?.value = ("")
        binding?.contentContainer?.run {
            layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            requestLayout()
        }
        binding?.contentEditText?.minimumHeight = CommonUtils.dispatch(arrayOf<Any?>(context, 30), -1099337556, 1099337559, 30) as Int
        binding?.contentEditText?.run {
            layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            requestLayout()
        }
        binding?.contentInputLayout?.run {
            layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            requestLayout()
        }

        // An empty comment gets its original background back; a comment with text stays without
        // one.
        val text = viewModel?.comment?.value
        if (text.isNullOrEmpty()) {
            binding?.contentEditText?.background = defaultBackground
        } else {
            binding?.contentEditText?.background = null
        }
        binding?.contentEditText?.clearFocus()
        activity?.setTitle(R.string.short_review_dialog_title)
        binding?.footerView?.run {
            layoutParams?.height = CommonUtils.dispatch(arrayOf<Any?>(this@CreateShortReviewFragment.context, 1), -1099337556, 1099337559, 1) as Int
            requestLayout()
        }
    }

    /**
     * Observers are tied to the fragment's lifecycle, so they stop when it is destroyed. Each one
     * only reacts to non-empty or true values.
     */
    private fun observeViewModel() {
        viewModel?.submitSuccess?.observe(this) {
            if (it == true) {
                if (activity is ShortReviewActivity) {
                    (activity as ShortReviewActivity).showSubmitSuccess()
                }
            }
        }

        // Code 1 shows the network-unavailable message. Any other code is inserted into the API
        // error message.
        viewModel?.submitErrorCode?.observe(this) {
            if (it != null) {
                when (it) {
                    1 -> {
                        val activity = activity
                        if (activity is ShortReviewActivity) {
                            activity.showErrorMessage(getString(R.string.empty_network_unavailable_message))
                        }
                    }
                    else -> {
                        val activity = activity
                        if (activity is ShortReviewActivity) {
                            activity.showErrorMessage(getString(R.string.empty_api_error_message, it))
                        }
                    }
                }
            }
        }
        // The loading dialog follows isLoading; both false and null dismiss it.
        viewModel?.isLoading?.observe(this) {
            if (true == it) {
                showLoadingDialog(false)
            } else {
                dismissLoadingDialog()
            }
        }
        // A rating error expands the sheet and then scrolls to categoryInputLayout.
        viewModel?.ratingError?.observe(this) { s ->
            if (!s.isNullOrEmpty()) {
                if (activity is ShortReviewActivity) {
                    (activity as ShortReviewActivity).expandSheet()
                }
                val location = IntArray(2)
                val scrollLocation = IntArray(2)
                // The screen y relative to the scroll view, plus the current offset, brings the
                // rating area into view.
                binding?.categoryInputLayout?.getLocationOnScreen(location)
                binding?.scrollView?.getLocationOnScreen(scrollLocation)
                // For example, a layout at screen y 900, a scroll view at y 200 and a current
                // scroll of 300 give a target of 300 + 900 − 200 = 1000.
                binding?.scrollView?.let { it.smoothScrollTo(0, it.scrollY + location[1] - scrollLocation[1]) }
            }
        }

        viewModel?.priceError?.observe(this) { s ->
            if (!s.isNullOrEmpty()) {
                binding?.scrollView?.fullScroll(View.FOCUS_DOWN)
            }
        }

        viewModel?.seatCountError?.observe(this) { s ->
            if (!s.isNullOrEmpty()) {
                binding?.scrollView?.fullScroll(View.FOCUS_DOWN)
            }
        }

        viewModel?.voucherCountError?.observe(this) { s ->
            if (!s.isNullOrEmpty()) {
                binding?.scrollView?.fullScroll(View.FOCUS_DOWN)
            }
        }
        // The error body's messages are joined with newlines. The dialog is skipped when the list
        // is empty or only yields empty text.
        viewModel?.submitError?.observe(this) { submitReviewErrorResponseModel ->
            if (null != submitReviewErrorResponseModel) {
                submitReviewErrorResponseModel.errors?.body?.let { messages ->
                    val sb = StringBuilder()
                    for (message in messages) {
                        if (sb.isNotEmpty()) {
                            sb.append("\n")
                        }
                        sb.append(message)
                    }
                    if (sb.isNotEmpty()) {
                        showSingleConfirmButtonDialog(sb.toString(), getString(R.string.ok)) { v -> onErrorDialogOk(v) }
                    }
                }
            }
        }
        // For bookings the seat value is compared with numOfSeat, and for vouchers with
        // numOfUsedVoucher. Only a difference marks the content as changed, and other types never
        // do.
        viewModel?.seat?.observe(this) {
            it?.let { value ->
                if ((viewModel?.selectedPendingReview?.value?.typeId == ShortReviewTypeEnum.Booking.value() && value != viewModel?.selectedPendingReview?.value?.numOfSeat?.toString()) ||
                    (viewModel?.selectedPendingReview?.value?.typeId == ShortReviewTypeEnum.Voucher.value() && value != viewModel?.selectedPendingReview?.value?.numOfUsedVoucher?.toString())
                ) {
                    viewModel?.contentChanged?.value = true
                }
            }
        }

        // Any non-null visit date marks the content as changed, even one equal to the earlier
        // value.
        viewModel?.visitDate?.observe(this) { flag ->
            flag?.let { viewModel?.contentChanged?.value = true }
        }
    }

    /**
     * Opens the album picker with the current selection, its size, the album name and the
     * manager's saved state. The result comes back in onAlbumResult.
     */
    private fun openPhotoList() {
        val i = Intent(context, UploadPhotoListActivity::class.java)
        i.putExtra("maxPhotoCount", 4)
        i.putExtra("uploadPhotoType", "SHORT_REVIEW")
        i.putExtra("currentAlbumName", viewModel?.albumName)
        i.putExtra("count", UploadPhotoManager.getInstance().photoItems.size)
        i.putExtra("no_exit", true);
        // the key of the draft extra is read by reflection from a resolved class
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        // complexToFraction on zero data returns 0, so classIndex is 12. getAbsoluteGravity(0, 0)
        // returns 0. Thread time is never negative, so the char argument is 13489.
        val classIndex = 12 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
        val absoluteGravity = Gravity.getAbsoluteGravity(0, 0)
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        val extraKey = (ClassResolver.resolve(classIndex, absoluteGravity,
            (13490 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar()) as Class<*>)
            .getField("StreamingContent").get(null) as String
        // The saved state must be Parcelable; a different type makes this cast throw.
        i.putExtra(extraKey, UploadPhotoManager.getInstance().saveState() as Parcelable);
        i.putExtra("regionId", viewModel?.regionId ?: mRegionID)
        val photoItems = UploadPhotoManager.getInstance().photoItems as ArrayList<PhotoItem>
        i.putParcelableArrayListExtra("adapterData", photoItems)
        photoLauncher.launch(i)
    }

    /**
     * Launchers are registered as properties, which happens while the fragment is being
     * constructed. registerForActivityResult must be called before the fragment is created.
     */
    private val photoLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::onAlbumResult
    )

    private val webLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::onAppealResult
    )
    private val openSr2Listener = View.OnClickListener { onOpenSr2Click(it) }
    private val sr2Launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::onSr2Result
    )

    private fun openPhotoEdit() {
        val i = Intent(context, UploadPhotoEditActivity::class.java)
        i.putExtra("maxPhotoCount", 4)
        i.putExtra("uploadPhotoType", "SHORT_REVIEW")
        i.putExtra("no_exit", true);
        i.putExtra("regionId", viewModel?.regionId ?: mRegionID)
        i.putExtra("extra_can_del_uploaded_photo", true)
        val photoItems = UploadPhotoManager.getInstance().photoItems as ArrayList<PhotoItem>
        i.putParcelableArrayListExtra("adapterData", photoItems)
        photoLauncher.launch(i)
    }

    /**
     * The album name is replaced only by a non-empty returned name. Photos are refreshed for every
     * result, including a cancelled one.
     */
    private fun onAlbumResult(result: ActivityResult?) {
        if (!TextUtils.isEmpty(result?.data?.getStringExtra("currentAlbumName"))) {
            viewModel?.albumName = result?.data?.getStringExtra("currentAlbumName")
        }
        viewModel?.refreshPhotos()
    }

    private fun openWebView(view: View?) {
        // The link URL comes from the clicked view's tag with the "#opensafari" marker removed. A
        // view with no tag sends a null URL.
        val url = view?.tag?.toString()?.replace("#opensafari", "");
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("type", WebViewActivity.WebViewType.COMMON)
        intent.putExtra("url", url)
        webLauncher.launch(intent)
    }

    /**
     * A successful appeal clears the pending review's appeal URL, marks it as submitted and shows
     * a toast. Other result codes change nothing.
     */
    private fun onAppealResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel?.selectedPendingReview?.value?.appealUrl = ""
            viewModel?.selectedPendingReview?.value?.appealCurrentStatus = BookingAppealResponseStatusEnum.Submitted.getValue()
            ToastUtils.showToast(context, getString(R.string.my_booking_seat_count_appeal_submitted))
        }
    }

    private fun onOpenSr2Click(it: View) {
        val intent = Intent(activity as Context?, Sr2Activity::class.java)
        val bookingModel = viewModel?.poi?.value
        val extra = Sr2Activity.buildArguments(bookingModel)
        // The intent has no extras yet at this point, so this always reads mRegionID.
        intent.putExtra("TEMP_REGION_ID_KEY", intent.getIntExtra("regionId", mRegionID))
        intent.putExtras(extra)
        // Moves the current photos and keys out of the shared manager, so Sr2Activity starts with
        // an empty manager. onSr2Result puts them back.
        photos.addAll(UploadPhotoManager.getInstance().photoItems)
        photoIds.addAll(UploadPhotoManager.getInstance().selectedKeys)
        UploadPhotoManager.getInstance().photoItems.clear()
        UploadPhotoManager.getInstance().selectedKeys.clear()
        sr2Launcher.launch(intent)
    }

    /**
     * Restores the stashed photos for any result code, then empties the stash so the next launch
     * starts fresh.
     */
    private fun onSr2Result(result: ActivityResult) {
        UploadPhotoManager.getInstance().photoItems.addAll(photos)
        UploadPhotoManager.getInstance().selectedKeys.addAll(photoIds)
        photos.clear()
        photoIds.clear()
    }

    /**
     * Lets the user stay or leave; only the leave button finishes the activity.
     */
    fun showLeaveConfirm() {
        val dialog = showCommonConfirmDialog(null,
            "您還未提交相片，現在離開即會捨棄先前已輸入的內容及相片。確定離開此頁？",
            getString(R.string.alert_stay), getString(R.string.alert_leave_now),
            null, { v -> onLeaveConfirmed(v) }, null)
        dialog?.setClickAnywhereToDismiss(true)
    }

    private fun onLeaveConfirmed(view: View) {
        activity?.finish()
    }

    private fun onErrorDialogOk(view: View) {
        binding?.scrollView?.fullScroll(View.FOCUS_DOWN)
    }

    /**
     * Clears the shared photo manager, so the next review screen does not inherit this selection.
     */
    override fun onDestroy() {
        UploadPhotoManager.getInstance().reset()
        super.onDestroy()
    }

    companion object {
        const val TAG = "CreateShortReviewFragment"
        fun newInstance(bundle: Bundle?): CreateShortReviewFragment {
            val fragment = CreateShortReviewFragment()
            fragment.arguments = bundle
            return fragment
        }

        const val MAX_PHOTOS = 8
    }

    /**
     * A LiveData observer that wraps a function. Two wrappers count as equal, with the same hash,
     * when they wrap the same function, so one can stand in for another when an observer is
     * removed.
     */
    private class FunctionObserver internal constructor(private val function: (value: Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

        override fun onChanged(value: Any?) {
            function(value)
        }

        override fun hashCode(): Int = getFunctionDelegate().hashCode()

        override fun getFunctionDelegate(): Function<*> = function

        override fun equals(other: Any?): Boolean =
            if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
    }
}
