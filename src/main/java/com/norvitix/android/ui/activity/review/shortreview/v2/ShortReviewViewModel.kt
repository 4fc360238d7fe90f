/*
 * Runs the short-review flow: it fetches the user's pending short reviews, and once one is put
 * into selectedPendingReview, chains of LiveData maps derive the header (restaurant name, address,
 * photo), the review-type icon and the labels and clickable texts. Form input (scores, comment,
 * seat, price, waiting time) lives in MutableLiveData fields bound by the layout. Photos come from
 * the shared UploadPhotoManager list, which refreshPhotos renders and uploads. onSubmitClick
 * validates the ratings, buildSubmitRequest turns the form into a SubmitReviewRequestData, and the
 * result comes back through isLoading, submitSuccess and submitErrorCode. Record screens are
 * opened by posting NavigationEvents, and reset clears the form between reviews.
 */
package com.norvitix.android.ui.activity.review.shortreview.v2

import android.app.Application
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.RatingBar
import androidx.core.content.ContextCompat
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.models.PendingShortReviewListModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.models.SubmitReviewErrorResponseModel
import com.norvitix.android.network.models.SubmitReviewRequestData
import com.norvitix.android.network.services.ReviewService
import com.norvitix.android.network.services.module.RetrofitModule
import com.norvitix.android.network.store.ProfileStore
import com.norvitix.android.ui.activity.order.MyOrderActivity
import com.norvitix.android.ui.activity.order.MyTakeAwayOrderFragment
import com.norvitix.android.ui.activity.profile.myBooking.MyBookingActivity
import com.norvitix.android.ui.activity.profile.mypoint.SingleLiveEvent
import com.norvitix.android.ui.activity.uploadPhoto.UpLoadPhotoType
import com.norvitix.android.ui.activity.voucher.MyVoucherActivity
import com.norvitix.android.ui.activity.widget.NoUnderlineSpan
import com.norvitix.android.ui.enums.DinningMethodIdEnum
import com.norvitix.android.ui.enums.ReviewTypeEnum
import com.norvitix.android.ui.enums.ShortReviewTypeEnum
import com.belritec.util.Log
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.ShortReviewUploadPhotoAddItem
import unnamed.CountFormatter
import unnamed.NavigationEvent
import unnamed.PendingShortReviewItem
import com.norvitix.android.ui.activity.uploadPhoto.ImageLoaderV2
import unnamed.ShortReviewUploadPhotoItem
import unnamed.UploadTempPhotoInteractor
import unnamed.MultiTypeAdapter
import unnamed.CommonUtils
import unnamed.UploadPhotoManager
import com.norvitix.android.ui.activity.uploadPhoto.ImageLoaderAdapter
import unnamed.SpanHelper
import unnamed.StringResources
import com.norvitix.android.ui.activity.uploadPhoto.IImageLoader
import unnamed.ImageLoadingTimeControllerListener

/**
 * Keeps UI state in LiveData so the bound layout and host activity react to changes. Each value
 * built with map is recomputed only while something observes it, so its side effects (recordLabel,
 * seat) happen only then.
 */
class ShortReviewViewModel(application: Application) : AndroidViewModel(application) {
    var moreClickListener: View.OnClickListener? = null
    var ratingChangeListener: RatingBar.OnRatingBarChangeListener? = null
    var skipClickListener: View.OnClickListener? = null
    /**
     * Stays 0 until buildSubmitRequest computes it from the scores. Once it is non-zero it is kept
     * for later submits until something outside sets it back to 0.
     */
    var overallScore: Int = 0
    var entrySource: String? = null
    /**
     * The same region is sent with the pending-list request, each temp photo upload and the
     * submitted review.
     */
    var regionId: Int = 0
    var addPhotoClickListener: View.OnClickListener? = null
    var afterTextChanged: TextViewBindingAdapter.AfterTextChanged? = null
    private var mainHandler: Handler? = null
    var closeClickListener: View.OnClickListener? = null
    var photoClickListener: View.OnClickListener? = null
    private var thumbnailLoader: IImageLoader? = null
    var dismissClickListener: View.OnClickListener? = null
    var focusChangeListener: View.OnFocusChangeListener? = null
    var pendingReviewClickListener: View.OnClickListener? = null
    var textWatcher: TextWatcher? = null
    /**
     * Stripped from the price text before parsing, so "HKD$120" is sent as 120.0.
     */
    var currencyPrefix: String = "HKD$"
    /** The photo album last picked from, handed to the album picker and back. */
    var albumName: String? = null

    val stepIndex: MutableLiveData<Int> = MutableLiveData(0)
    val detailVisible: MutableLiveData<Boolean> = MutableLiveData()
    val photoAdapter: MutableLiveData<MultiTypeAdapter?> = MutableLiveData()
    val pendingReviews: MutableLiveData<ArrayList<PendingShortReviewListModel.PendingShortReviewModel>> = MutableLiveData()
    val selectedPendingReview: MutableLiveData<PendingShortReviewListModel.PendingShortReviewModel?> = MutableLiveData()
    /**
     * Null while nothing is selected, so poiName becomes an empty StringBuilder and poiAddress and
     * thumbnailUrl become null.
     */
    val poi: LiveData<PoiModel?> = selectedPendingReview.map { review -> review?.poi }
    val poiName: LiveData<StringBuilder> = poi.map { poiModel -> StringBuilder(poiModel?.name.orEmpty()) }
    val poiAddress: LiveData<String?> = poi.map { poiModel -> poiModel?.address }
    // The selected pending review's restaurant photo (the header image of both review screens).
    val thumbnailUrl: LiveData<String?> = poi.map { poiModel -> poiModel?.doorPhoto?.urls?.thumbnail }
    fun pendingReviewsLiveData(): LiveData<String?> = thumbnailUrl

    // The part before the bracket gets its own text appearance
    val addPhotosTitle: MutableLiveData<SpannableStringBuilder> = run {
        // The span ends one character before "(" so the space before the bracket is left out. For
        // "Add photos (max 8)", "(" is at 11, so characters 0 to 10 ("Add photos") are styled.
        // Text with no bracket, or with a bracket at position 0, fails the > 0 check and stays
        // unstyled.
        val builder = SpannableStringBuilder(StringResources.getString(this, R.string.short_review_detail_dialog_add_photos))
        if (builder.toString().indexOf("(") > 0) {
            val span = TextAppearanceSpan(getApplication<Application>().applicationContext, R.style.BGY16B)
            builder.setSpan(span, 0, builder.toString().indexOf("(") - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        MutableLiveData(builder)
    }
    /**
     * A null review or createTime gives an empty StringBuilder. Otherwise createTime's own
     * toString is shown.
     */
    val mealDateText: LiveData<StringBuilder> = selectedPendingReview.map { review ->
        StringBuilder(review?.createTime?.toString().orEmpty())
    }
    val uploadStarted: MutableLiveData<Boolean?> = MutableLiveData()
    val uploadResult: MutableLiveData<Boolean?> = MutableLiveData()
    val comment: MutableLiveData<String?> = MutableLiveData()
    /**
     * The rating heading with "*" marked by SpanHelper as the required sign.
     */
    val ratingTitle: SpannableString = SpanHelper.markRequired(
        StringResources.getString(this, R.string.short_review_detail_dialog_rating), "*")
    val score3: MutableLiveData<Float> = MutableLiveData(0f)
    val score1: MutableLiveData<Float> = MutableLiveData(0f)
    val score2: MutableLiveData<Float> = MutableLiveData(0f)
    val score4: MutableLiveData<Float> = MutableLiveData(0f)
    val score6: MutableLiveData<Float> = MutableLiveData(0f)
    val ratingError: MutableLiveData<String?> = MutableLiveData()
    val seat: MutableLiveData<String?> = MutableLiveData()
    val price: MutableLiveData<String?> = MutableLiveData()
    val waitingTime: MutableLiveData<String?> = MutableLiveData()
    val commentFocused: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Recomputed only when commentFocused emits, and comment is read at that moment. The label is
     * empty only while the field is unfocused and holds no text, so it stays visible after leaving
     * a filled field.
     */
    val commentLabel: LiveData<String> = commentFocused.map { focused ->
        if (focused != true && comment.value.isNullOrEmpty()) {
            ""
        } else {
            StringResources.getString(this, R.string.short_review_detail_dialog_comments)
        }
    }
    val commentHint: MutableLiveData<String> = MutableLiveData("")
    /**
     * Like commentLabel, the count is rebuilt only on a focus change, using the comment length at
     * that time (0 when null).
     */
    val commentCharCount: LiveData<String> = commentFocused.map {
        StringResources.formatString(this, R.string.short_review_detail_dialog_input_char, comment.value?.length ?: 0)
    }
    val priceHint: MutableLiveData<String> = MutableLiveData("")
    val errorMessage: MutableLiveData<String?> = MutableLiveData()
    val noticeText: MutableLiveData<String?> = MutableLiveData()
    /**
     * Built once at construction as "<select wait time> (<minutes unit>)".
     */
    val waitTimeTitle: String = StringResources.getString(this, R.string.short_review_detail_dialog_select_wait_time) +
        " (" + StringResources.getString(this, R.string.write_review_wating_minute) + ")"
    val isUploading: MutableLiveData<Boolean> = MutableLiveData(false)
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val submitErrorCode: MutableLiveData<Int?> = MutableLiveData()
    val submitSuccess: MutableLiveData<Boolean?> = MutableLiveData(false)
    val submitError: MutableLiveData<SubmitReviewErrorResponseModel?> = MutableLiveData()

    // Also updates the record label that matches the review type
    val reviewTypeId: LiveData<Int> = selectedPendingReview.map { review ->
        recordLabel.value = when (review?.typeId) {
            ShortReviewTypeEnum.Booking.value() ->
                StringResources.getString(this, R.string.short_review_status_page_release_desc_booking_record)
            ShortReviewTypeEnum.Voucher.value() ->
                StringResources.getString(this, R.string.short_review_status_page_release_desc_redeemed_voucher)
            ShortReviewTypeEnum.Takeaway.value() ->
                StringResources.getString(this, R.string.short_review_status_page_release_desc_takeaway_record)
            ShortReviewTypeEnum.Delivery.value() ->
                StringResources.getString(this, R.string.short_review_status_page_release_desc_delivery_record)
            ShortReviewTypeEnum.OrDelivery.value() ->
                StringResources.getString(this, R.string.short_review_status_page_release_desc_delivery_record)
            ShortReviewTypeEnum.DineIn.value() ->
                StringResources.getString(this, R.string.short_review_status_page_release_desc_dinein_record)
            else ->
                StringResources.getString(this, R.string.short_review_status_page_release_desc_booking_record)
        }
        review?.typeId ?: ShortReviewTypeEnum.Booking.value()
    }
    /**
     * Only the Booking branch has a side effect: it copies the selected review's numOfSeat into
     * seat, which pre-fills the seat field. That copy happens only while reviewTypeIcon is
     * observed.
     */
    val reviewTypeIcon: LiveData<Drawable?> = reviewTypeId.map { type ->
        when (type) {
            ShortReviewTypeEnum.Booking.value() -> {
                seat.value = selectedPendingReview.value?.numOfSeat?.toString()
                ContextCompat.getDrawable(application, R.drawable.short_review_booking_icon)
            }
            ShortReviewTypeEnum.Voucher.value() ->
                ContextCompat.getDrawable(application, R.drawable.short_review_voucher_icon)
            ShortReviewTypeEnum.Takeaway.value() ->
                ContextCompat.getDrawable(application, R.drawable.short_review_tas_icon)
            ShortReviewTypeEnum.Delivery.value(), ShortReviewTypeEnum.OrDelivery.value() ->
                ContextCompat.getDrawable(application, R.drawable.short_review_delivery_icon)
            ShortReviewTypeEnum.DineIn.value() ->
                ContextCompat.getDrawable(application, R.drawable.short_review_dine_icon)
            else ->
                ContextCompat.getDrawable(application, R.drawable.short_review_booking_icon)
        }
    }
    val submitted: MutableLiveData<Boolean?> = MutableLiveData()
    /**
     * Switches between the submitted title and the pending title. reset sets submitted to false,
     * which gives the pending title.
     */
    val statusTitle: LiveData<String> = submitted.map { isSubmitted ->
        if (isSubmitted == true) {
            StringResources.getString(this, R.string.short_review_status_page_submit_title)
        } else {
            StringResources.getString(this, R.string.short_review_status_page_title)
        }
    }
    /**
     * Like the icon and record label, Delivery and OrDelivery share one name and unknown types
     * fall back to the booking name.
     */
    val serviceName: LiveData<String?> = reviewTypeId.map { type ->
        when (type) {
            ShortReviewTypeEnum.Booking.value() ->
                StringResources.getString(this, R.string.tablemap_booking)
            ShortReviewTypeEnum.Voucher.value() ->
                StringResources.getString(this, R.string.voucher_header_text)
            ShortReviewTypeEnum.Takeaway.value() ->
                StringResources.getString(this, R.string.myorder_subtitle_takeaway)
            ShortReviewTypeEnum.Delivery.value(), ShortReviewTypeEnum.OrDelivery.value() ->
                StringResources.getString(this, R.string.short_review_ordered_or_delivery)
            ShortReviewTypeEnum.DineIn.value() ->
                StringResources.getString(this, R.string.short_review_ordered_self_ordering)
            else ->
                StringResources.getString(this, R.string.tablemap_booking)
        }
    }
    private val recordLabel: MutableLiveData<String?> = MutableLiveData()

    // The record label inside the description is clickable and opens the record
    val statusDescription: LiveData<SpannableStringBuilder> = submitted.map { isSubmitted ->
        val builder = SpannableStringBuilder()
        if (isSubmitted == true) {
            builder.append(StringResources.formatString(this, R.string.short_review_status_page_submit_desc,
                StringResources.getString(this, R.string.title_me), recordLabel.value))
        } else {
            builder.append(StringResources.formatString(this, R.string.short_review_status_page_release_desc,
                StringResources.getString(this, R.string.title_me), recordLabel.value))
        }
        val start = builder.toString().indexOf(recordLabel.value ?: "")
        val end = recordLabel.value!!.length + start
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onViewRecordClick(widget)
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(NoUnderlineSpan(), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(TextAppearanceSpan(application.applicationContext, R.style.G16B), start, end,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder
    }
    /**
     * Styles from the first occurrence of the service name to the end of the text. If the format
     * puts text after the name, that text is styled too.
     */
    val usedServiceText: LiveData<SpannableStringBuilder> = serviceName.map { name ->
        val builder = SpannableStringBuilder(
            StringResources.formatString(this, R.string.short_review_dialog_used_service, name))
        val span = TextAppearanceSpan(application.applicationContext, R.style.BGY14B)
        builder.setSpan(span, builder.toString().indexOf(name ?: ""), builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder
    }
    /**
     * Follows recordLabel directly, so it updates whenever reviewTypeId's map writes a new label.
     */
    val viewRecordButtonText: LiveData<SpannableStringBuilder> = recordLabel.map { label ->
        SpannableStringBuilder(
            StringResources.formatString(this, R.string.short_review_status_page_release_view_booking_btn, label))
    }
    val pendingReviewAdapter: MutableLiveData<MultiTypeAdapter?> = MutableLiveData()
    val hasPhotos: MutableLiveData<Boolean?> = MutableLiveData()
    /**
     * Starts at 165dp converted to pixels for the app's display density.
     */
    val photoListHeight: MutableLiveData<Float> =
        MutableLiveData(CommonUtils.dpToPx(application.applicationContext, 165).toFloat())
    /**
     * openMyBooking, openMyOrder and openMyVoucher post here a NavigationEvent with the target
     * activity class and a Bundle of extras.
     */
    val navigationEvent: SingleLiveEvent<NavigationEvent> = SingleLiveEvent()
    /**
     * Null until the first successful, non-empty load. It is kept in step with pendingReviews and
     * exposed read-only through pendingReviewFlow.
     */
    private val pendingReviewState: MutableStateFlow<List<PendingShortReviewListModel.PendingShortReviewModel>?> =
        MutableStateFlow(null)
    val pendingReviewFlow: StateFlow<List<PendingShortReviewListModel.PendingShortReviewModel>?> =
        pendingReviewState.asStateFlow()
    val pendingListVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    val footerVisible: MutableLiveData<Boolean> = MutableLiveData()
    // Set on any edit of the form; the activity asks to confirm leaving while it is true.
    val contentChanged: MutableLiveData<Boolean?> = MutableLiveData()
    val priceError: MutableLiveData<String?> = MutableLiveData()
    val seatCountError: MutableLiveData<String?> = MutableLiveData()
    val voucherCountError: MutableLiveData<String?> = MutableLiveData()
    val visitDate: MutableLiveData<String?> = MutableLiveData()
    // True asks the activity to go back to the form (another pending review was picked).
    val resetRequestLiveData: MutableLiveData<Boolean?> = MutableLiveData()
    val contentHeightLiveData: MutableLiveData<Float> = MutableLiveData()
    val adapterItemClickedLiveData: MutableLiveData<Boolean> = MutableLiveData()
    var entryType: Int = 0
    var backToHomeClickListener: View.OnClickListener? = null
    var retryClickListener: View.OnClickListener? = null

    /**
     * The activity has already hidden the banner; no state of this model depends on it.
     */
    fun onBannerDismissed() {
    }

    /**
     * Does nothing while pendingReviews is null. pendingReviewClickListener is captured when each
     * item is created, so it must be assigned before this runs. A later change to the listener
     * needs a rebuild.
     */
    fun buildPendingReviewList() {
        val reviews = pendingReviews.value ?: return
        val adapter = MultiTypeAdapter()
        for (review in reviews) {
            adapter.addItem(PendingShortReviewItem(review, pendingReviewClickListener))
        }
        pendingReviewAdapter.value = adapter
    }

    /**
     * Returns true when ratings are missing, which is the value that makes onSubmitClick stop. As
     * a side effect it sets or clears the visible rating error.
     */
    internal fun validateRating(): Boolean {
        val incomplete = isRatingIncomplete()
        if (incomplete) {
            ratingError.value = StringResources.getString(this, R.string.short_review_detail_dialog_rating_error)
        } else {
            ratingError.value = null
        }
        return incomplete
    }

    /**
     * Takeaway, Delivery and OrDelivery need score1, score3 and score6 non-zero. Every other type
     * needs score1, score2, score3 and score4. For example, a Booking with score1=4, score2=0,
     * score3=5, score4=3 is incomplete because score2 is 0. This method only clears ratingError
     * and never sets it, so calling it while the user edits hides an old error without showing a
     * new one.
     */
    fun isRatingIncomplete(): Boolean {
        val missingCommonScore = score3.value == 0f || score1.value == 0f
        var incomplete = true
        // Reads the mapped value, so the type check depends on reviewTypeId having been observed
        // since the selection changed.
        val typeId = reviewTypeId.value
        if (typeId == ShortReviewTypeEnum.Takeaway.value() ||
            typeId == ShortReviewTypeEnum.Delivery.value() ||
            typeId == ShortReviewTypeEnum.OrDelivery.value()
        ) {
            if (score6.value != 0f) {
                incomplete = missingCommonScore
            }
        } else {
            if (score2.value != 0f && score4.value != 0f) {
                incomplete = missingCommonScore
            }
        }
        if (!incomplete) {
            ratingError.value = null
        }
        return incomplete
    }

    /**
     * Rebuilds the photo list from scratch on each call. The add tile always comes first, followed
     * by one item per photo in UploadPhotoManager order. hasPhotos is set only when at least one
     * photo exists.
     */
    fun refreshPhotos() {
        val adapter = MultiTypeAdapter()
        if (UploadPhotoManager.getInstance().photoItems.size == 0) {
            adapter.addItem(ShortReviewUploadPhotoAddItem(addPhotoClickListener))
        } else {
            adapter.addItem(ShortReviewUploadPhotoAddItem(addPhotoClickListener))
        }
        if (UploadPhotoManager.getInstance().photoItems.size > 0) {
            hasPhotos.value = true
            // The main-thread handler and thumbnail loader are created on the first refresh that
            // has photos, then reused by every later item.
            if (mainHandler == null) {
                mainHandler = Handler(Looper.getMainLooper())
            }
            if (thumbnailLoader == null) {
                val context = getApplication<Application>().applicationContext
                val photoCache = ImageLoaderV2.build(getApplication<Application>().applicationContext)
                // Width and height come from the same CommonUtils call, so thumbnails are square.
                val width = CommonUtils.dispatch(arrayOf<Any>(context, 90), -1099337556, 1099337559, 90) as Int
                val height = CommonUtils.dispatch(arrayOf<Any>(context, 90), -1099337556, 1099337559, 90) as Int
                thumbnailLoader = ImageLoaderAdapter(photoCache, width, height)
            }
            for (item in UploadPhotoManager.getInstance().photoItems) {
                adapter.addItem(ShortReviewUploadPhotoItem(item, mainHandler, thumbnailLoader))
            }
        }
        photoAdapter.value = adapter
        if (UploadPhotoManager.getInstance().photoItems.size > 0) {
            // Upload once as soon as one photo is not uploaded yet
            for (item in UploadPhotoManager.getInstance().photoItems) {
                // uploadPhotos hands the whole list, from position 0, to the interactor. That is
                // why the loop returns after its first call instead of starting one upload per
                // pending photo.
                if (!item.isUploaded()) {
                    uploadPhotos()
                    return
                }
            }
        }
    }

    /**
     * Marks the start and clears any earlier result before the interactor runs. The listener
     * writes every result into uploadResult, but isUploading is cleared only for true. A false or
     * null result leaves isUploading true, with the outcome in uploadResult.
     */
    fun uploadPhotos() {
        uploadStarted.value = true
        uploadResult.value = null
        isUploading.value = true
        val listener = ImageLoadingTimeControllerListener<Boolean> { result ->
            uploadResult.value = result
            if (true == result) {
                isUploading.value = false
            }
        }
        UploadTempPhotoInteractor(regionId, listener).upload(UploadPhotoManager.getInstance().photoItems, 0)
    }

    /**
     * Unchecks each photo before emptying the shared list, leaves only the add tile in the
     * adapter, and cancels any uploads still running. hasPhotos is not changed here.
     */
    fun clearPhotos() {
        uploadResult.value = null
        isUploading.value = false
        for (item in UploadPhotoManager.getInstance().photoItems) {
            item.setChecked(false)
        }
        UploadPhotoManager.getInstance().photoItems.clear()
        val adapter = MultiTypeAdapter()
        adapter.addItem(ShortReviewUploadPhotoAddItem(addPhotoClickListener))
        photoAdapter.value = adapter
        UploadTempPhotoInteractor.cancelAll()
    }

    /**
     * Runs on viewModelScope. buildSubmitRequest is called inside the try, so a parse failure on
     * seat, price or waiting time, as well as a network failure, lands in the catch and reports
     * code 1. For example, a seat value of "abc" fails at toInt there.
     */
    fun onSubmitClick(view: View) {
        if (validateRating()) {
            return
        }
        viewModelScope.launch {
            isLoading.value = true
            submitErrorCode.value = null
            submitError.value = null
            val response = try {
                val service = RetrofitModule().createApiService(
                    getApplication<Application>().applicationContext, ReviewService::class.java)
                service?.submitReview(buildSubmitRequest())
            } catch (e: Exception) {
                isLoading.value = false
                // 1 marks a failure that has no HTTP response, so it stays distinct from the HTTP
                // status codes set below.
                submitErrorCode.value = 1
                null
            }
            if (response != null) {
                isLoading.value = false
                if (response.isSuccessful) {
                    submitSuccess.value = true
                    // Clearing hasPhotos after success lets observers drop the photo state tied to
                    // the submitted review.
                    hasPhotos.value = null
                } else {
                    Log.e("submitShortReviewError:" + response.errorBody()?.charStream())
                    submitErrorCode.value = response.code()
                    // Only status 488 has its error body parsed into
                    // SubmitReviewErrorResponseModel. Other failures expose just the code.
                    if (response.code() == 488) {
                        submitError.value = Gson().fromJson(response.errorBody()?.charStream(),
                            SubmitReviewErrorResponseModel::class.java)
                    }
                }
            }
        }
    }

    /**
     * Reads the current LiveData values, so it must run after the user's input is in place. A
     * missing POI sends 0 as its id and a null comment is sent as an empty string.
     */
    private fun buildSubmitRequest(): SubmitReviewRequestData {
        val data = SubmitReviewRequestData(poi.value?.poiId ?: 0, "", comment.value ?: "")
        data.confirmPublish = true
        data.regionId = regionId
        data.reviewTypeId = ReviewTypeEnum.SHORT_REVIEW.value()
        data.itemId = selectedPendingReview.value?.itemId
        data.itemTypeId = selectedPendingReview.value?.typeId ?: ShortReviewTypeEnum.Booking.value()
        data.score1 = score1.value?.toInt() ?: 0
        data.score3 = score3.value?.toInt() ?: 0
        // Averages with integer division. A Takeaway with scores 4, 5 and 4 gives (4+5+4)=13 and
        // 13/3=4. A Booking with 5, 4, 4 and 3 gives 16/4=4. Each score value must be non-null
        // here because of the !!.
        if (overallScore == 0) {
            val typeId = selectedPendingReview.value?.typeId
            overallScore = if (typeId == ShortReviewTypeEnum.Takeaway.value() ||
                typeId == ShortReviewTypeEnum.Delivery.value() ||
                typeId == ShortReviewTypeEnum.OrDelivery.value()
            ) {
                (score1.value!! + score3.value!! + score6.value!!).toInt() / 3
            } else {
                (score1.value!! + score3.value!! + score2.value!! + score4.value!!).toInt() / 4
            }
        }
        data.mealDate = selectedPendingReview.value?.createTime
        val priceText = price.value
        // Skips null, empty, or prefix-only text such as "HKD$". "HKD$85.5" becomes 85.5. Text
        // without the prefix is parsed as it is.
        if (priceText != null && priceText.isNotEmpty() && priceText.replace(currencyPrefix, "").isNotEmpty()) {
            data.price = priceText.replace(currencyPrefix, "").toDouble()
        }
        if (UploadPhotoManager.getInstance().photoItems.size > 0) {
            // This writes into the photo objects held by UploadPhotoManager. pos comes from
            // indexOf, which gives the first equal item, so for a list of three distinct photos
            // pos is 0, 1 and 2.
            val photos = UploadPhotoManager.getInstance().photoItems.map { item ->
                item.photoData.pos = UploadPhotoManager.getInstance().photoItems.indexOf(item)
                // Dish details are only kept for food photos
                if (item.photoData.photoTypeId != UpLoadPhotoType.Food.ordinal) {
                    item.photoData.dishName = null
                    item.photoData.rating = 0
                    item.photoData.price = null
                }
                item.photoData
            }
            data.photos = photos
        }
        val seatText = seat.value
        // Empty or null means no seat is sent. Any other text must parse as an integer.
        if (seatText != null && seatText.isNotEmpty()) {
            data.seat = seatText.toInt()
        }
        val typeId = selectedPendingReview.value?.typeId
        // Only Takeaway, Delivery and OrDelivery send the waiting time and score6. Every other
        // type sends score2 and score4.
        if (typeId == ShortReviewTypeEnum.Takeaway.value() || typeId == ShortReviewTypeEnum.Delivery.value() ||
            typeId == ShortReviewTypeEnum.OrDelivery.value()
        ) {
            val waitingText = waitingTime.value
            if (waitingText != null && waitingText.isNotEmpty()) {
                data.waitingTime = waitingText.toInt()
            }
            data.score6 = score6.value?.toInt() ?: 0
        } else {
            data.score2 = score2.value?.toInt() ?: 0
            data.score4 = score4.value?.toInt() ?: 0
        }
        // Only Takeaway, Delivery and DineIn set a dining method. OrDelivery, Booking and Voucher
        // leave dinningMethodId as the request data had it.
        when (selectedPendingReview.value?.typeId) {
            ShortReviewTypeEnum.Takeaway.value() -> data.dinningMethodId = DinningMethodIdEnum.TAKEAWAY.value
            ShortReviewTypeEnum.Delivery.value() -> data.dinningMethodId = DinningMethodIdEnum.DELIVERY.value
            ShortReviewTypeEnum.DineIn.value() -> data.dinningMethodId = DinningMethodIdEnum.DINE_IN.value
        }
        return data
    }

    /**
     * Forwards to the owner's listener and does nothing when none is set.
     */
    fun onDismissClick(view: View) {
        dismissClickListener?.onClick(view)
    }

    /**
     * Sends each type to the screen holding its record, with Delivery and OrDelivery sharing the
     * delivery order tab. A null or unknown type does nothing.
     */
    fun onViewRecordClick(view: View) {
        when (reviewTypeId.value) {
            ShortReviewTypeEnum.Booking.value() -> openMyBooking()
            ShortReviewTypeEnum.Voucher.value() -> openMyVoucher()
            ShortReviewTypeEnum.Takeaway.value() ->
                openMyOrder(MyTakeAwayOrderFragment.OrderTypeEnum.Takeaway.ordinal)
            ShortReviewTypeEnum.Delivery.value(), ShortReviewTypeEnum.OrDelivery.value() ->
                openMyOrder(MyTakeAwayOrderFragment.OrderTypeEnum.Delivery.ordinal)
            ShortReviewTypeEnum.DineIn.value() ->
                openMyOrder(MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.ordinal)
        }
    }

    /**
     * The country list extra is added only when ProfileStore returns codes. Otherwise
     * MyBookingActivity receives an empty Bundle.
     */
    private fun openMyBooking() {
        val bundle = Bundle()
        val countryCodes = ProfileStore.getActiveBookingCountryCodes()
        if (countryCodes != null) {
            @Suppress("UNCHECKED_CAST")
            bundle.putParcelableArrayList("profile_country_list",
                CountFormatter.dispatch(
                    arrayOf<Any>(getApplication<Application>().applicationContext, ArrayList(countryCodes)),
                    -971868762, 971868764, System.currentTimeMillis().toInt()) as ArrayList<Parcelable>?)
        }
        navigationEvent.value = NavigationEvent(0, MyBookingActivity::class, bundle)
    }

    /**
     * Takes the enum ordinal but passes the enum's name string under "orderType". Any ordinal that
     * is neither Dinein nor Delivery is sent as Takeaway.
     */
    private fun openMyOrder(orderType: Int) {
        val bundle = Bundle()
        if (orderType == MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.ordinal) {
            bundle.putString("orderType", MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.toString())
        } else if (orderType == MyTakeAwayOrderFragment.OrderTypeEnum.Delivery.ordinal) {
            bundle.putString("orderType", MyTakeAwayOrderFragment.OrderTypeEnum.Delivery.toString())
        } else {
            bundle.putString("orderType", MyTakeAwayOrderFragment.OrderTypeEnum.Takeaway.toString())
        }
        navigationEvent.value = NavigationEvent(0, MyOrderActivity::class, bundle)
    }

    /**
     * Opens the voucher screen at page index 1.
     */
    private fun openMyVoucher() {
        val bundle = Bundle()
        bundle.putInt("pageIndex", 1)
        navigationEvent.value = NavigationEvent(0, MyVoucherActivity::class, bundle)
    }

    public override fun onCleared() {
        super.onCleared()
    }

    /**
     * Runs on viewModelScope. An exception or an unsuccessful HTTP response only turns isLoading
     * off, and leaves the earlier list in place.
     */
    fun loadPendingShortReviews() {
        viewModelScope.launch {
            isLoading.value = true
            val response = try {
                val service = RetrofitModule().createApiService(
                    getApplication<Application>().applicationContext, ReviewService::class.java)
                service?.getPendingShortReviewList(regionId)
            } catch (e: Exception) {
                isLoading.value = false
                null
            }
            if (response != null) {
                isLoading.value = false
                if (response.isSuccessful) {
                    val listModel = response.body() as PendingShortReviewListModel?
                    Log.d("pendingShortReviewListModel", Gson().toJson(listModel))
                    // A non-empty result also stores the current time as the last pending-review
                    // time in the app settings.
                    if (listModel?.results != null && listModel.results.size > 0) {
                        (NorviTixApplication.dispatch(arrayOf<Any>(), -2146534999, 2146535001,
                            System.currentTimeMillis().toInt()) as NorviTixApplication).getAppSettings()
                            .setLastPendingReviewTime(System.currentTimeMillis())
                        if (listModel.results.size > 2) {
                            // Only the first two pending reviews are shown
                            val list = ArrayList<PendingShortReviewListModel.PendingShortReviewModel>()
                            for (review in listModel.results) {
                                // Copies items until two are held. For example, five results give
                                // a list of the first two in server order.
                                if (list.size == 2) {
                                    break
                                }
                                list.add(review)
                            }
                            pendingReviewState.update { list }
                            pendingReviews.value = list
                        } else {
                            pendingReviewState.update { listModel.results }
                            pendingReviews.value = listModel.results
                        }
                    } else {
                        // A null or empty result clears the adapter, but pendingReviews and
                        // pendingReviewState keep their previous values.
                        pendingReviewAdapter.value = null
                    }
                }
            }
        }
    }

    /**
     * Resets scores to 0 so isRatingIncomplete sees them as missing. Setting submitted to false
     * switches the status title and description back to their pending forms. price becomes ""
     * rather than null. The comment, the selected review and UploadPhotoManager's photos are left
     * as they are, and clearPhotos handles the photos.
     */
    fun reset() {
        photoAdapter.value = null
        uploadStarted.value = null
        uploadResult.value = null
        commentFocused.value = false
        score3.value = 0f
        score1.value = 0f
        score2.value = 0f
        score4.value = 0f
        score6.value = 0f
        ratingError.value = null
        seat.value = null
        price.value = ""
        waitingTime.value = null
        isUploading.value = false
        isLoading.value = false
        submitErrorCode.value = null
        submitSuccess.value = null
        submitted.value = false
        pendingReviewAdapter.value = null
        hasPhotos.value = null
    }

    companion object {
        const val MAX_PHOTO_COUNT: Int = 8
    }
}
