/*
 * Shows a voting widget for one POI: it fetches campaign data for that POI, renders a description
 * with an optional leading logo and tag styling, and lets a signed-in user vote or unvote.
 * getVoteWidgetData stores the region, source, POI and country, requests the data and then calls
 * setupVoteWidget whatever the HTTP status; setupVoteWidget sets colors, icons, text and
 * visibility, then posts the expand-arrow check in setupShowDownView. The confirm button sends
 * guests to login and everyone else to voteRestaurant or unVoteRestaurant, whose callbacks flip
 * the binding's selected state. The cancel button toggles a popup that lists the description's
 * tags. Hosts supply showLoading, gotoLoginLauncher and votingFloatingEventCallback, and must call
 * getVoteWidgetData before refreshWidgetData, because refreshing reuses the stored ids.
 */
package com.norvitix.android.ui.activity.widget

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewConfiguration
import android.view.ViewTreeObserver
import android.widget.PopupWindow

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.VoteWidgetApiRequest
import com.norvitix.android.network.models.CampaignEventModel
import com.norvitix.android.network.models.VoteTagModel
import com.norvitix.android.network.models.VoteWidgetApiRequestModel
import com.norvitix.android.network.models.VoteWidgetRequestModel
import com.norvitix.android.network.models.VoteWidgetResponse
import com.norvitix.android.network.store.AuthStore
import com.norvitix.android.ui.activity.member.ORLoginActivity
import com.norvitix.android.ui.enums.CampaignEventTypeEnum
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.norvitix.android.ui.enums.GAScreenNameEnum
import com.norvitix.android.ui.enums.VoteWidgetSourceEnum
import com.belritec.util.Log

import java.net.HttpURLConnection

import kotlin.math.roundToInt

import unnamed.AppUtil
import unnamed.BitmapUtil
import unnamed.BindingAdapters
import unnamed.DisplayUtil
import unnamed.CommonUtils
import unnamed.AnalyticsTracker
import unnamed.ImageBindingAdapter
import unnamed.ObjectCallback
import unnamed.MetaIconHelper
import unnamed.Sr2VoteWidgetLayoutBinding
import unnamed.ToastUtils
import unnamed.VoteWidgetDescAdapter
import unnamed.VoteTagTextBuilder

/**
 * The (Context, AttributeSet) constructor lets the widget be inflated from XML; the binding and
 * listeners are ready as soon as construction ends.
 */
class Sr2VoteWidget(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    /**
     * Resolved once at construction; showVoteDescPopupWindow reads it for the decor view's system
     * UI flags.
     */
    private var activity: AppCompatActivity? = null

    /**
     * Non-null while the description popup is open, or for a short time after it is dismissed;
     * cancelClickListener uses this to decide between closing and opening.
     */
    private var voteDescPopupWindow: PopupWindow? = null

    /**
     * Used as the screen part of the analytics label; for most sources poiId is appended to it.
     */
    var gAScreenName: String = GAScreenNameEnum.SR2OverviewShopId.gaTagName

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * ConstraintLayout.
     */
    internal val binding: Sr2VoteWidgetLayoutBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.sr2_vote_widget_layout, this, true)
    var gotoLoginLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Set by refreshWidgetData and cleared in setupVoteWidget only when the POI is already tracked
     * as voted.
     */
    private var isRefreshData: Boolean = false
    /**
     * Tags from the last successful response; when they are non-empty, the description and popup
     * are built with tag styling instead of plain image spans.
     */
    var voteTags: List<VoteTagModel>? = null

    init {
        // The lifecycle owner is null when the context is not a LifecycleOwner.
        binding.lifecycleOwner = context as? LifecycleOwner
        activity = AppUtil.findActivityFromView(this)
        initView()
    }

    private fun initView() {
        initListener()
    }

    /**
     * Receives VISIBLE when a vote or unvote starts, and GONE when any request callback finishes.
     */
    var showLoading: IShowLoading? = null

    /**
     * These defaults stay in place until getVoteWidgetData stores real values, so
     * refreshWidgetData called earlier would request POI 0 in country 1.
     */
    private var regionId = 0
    private var poiId = 0
    private var source = VoteWidgetSourceEnum.PoiSr2.value
    private var countryId = 1
    /**
     * Receives the first result whose eventType is the floating-button type, if the response has
     * one.
     */
    var votingFloatingEventCallback: VoteWidgetApiRequest.VotingFloatingEventCallback? = null
    /**
     * The result matching poiId; a response without a match leaves the previous model in place.
     */
    var campaignEventModel: CampaignEventModel? = null
    private fun initListener() {
        // The binding's selected flag holds the voted state, so one button both votes and unvotes.
        binding.confirmClickListener = OnClickListener {
            // Guests open login through the launcher; no request or loading indicator is started,
            // and nothing happens if no launcher was set.
            if (AuthStore.getIsGuest()) {
                // goto login
                gotoLoginLauncher?.launch(Intent(context, ORLoginActivity::class.java))
            } else {
                showLoading?.showLoading(VISIBLE)
                if (binding.isSelected() == true) {
                    unVoteRestaurant()
                } else {
                    voteRestaurant()
                }
            }
        }

        // Tapping while the popup is open closes it; otherwise a new popup is built and shown.
        binding.cancelClickListener = OnClickListener {
            if (voteDescPopupWindow != null) {
                voteDescPopupWindow?.dismiss()
                voteDescPopupWindow = null
            } else {
                showVoteDescPopupWindow()
            }
        }
    }

    /**
     * Logs the vote to analytics, then sends it; on HTTP 200 the widget turns selected and the
     * application's tracker records the POI as voted.
     */
    private fun voteRestaurant() {
        // Do GA
        RegionManager.getInstance(binding.root.context).getRegionName(regionId).uppercase().apply {
            AnalyticsTracker.getInstance().trackEvent(
                    context,
                    GAActionGroupEnum.Voting.gaTagName,
                    GAActionNameEnum.POIVOTING.gaTagName,
                    "; CityID:$regionId; PoiId:$poiId",
                    this + if (source != VoteWidgetSourceEnum.Reel.value && source != VoteWidgetSourceEnum.BookmarkPoi.value) {
                        gAScreenName + poiId
                    } else {
                        gAScreenName
                    })
        }
        VoteWidgetApiRequest.voteRestaurant(context, countryId, poiId, object : VoteWidgetApiRequest.VoteStatusChangedListener {
            override fun requestFinish(httpStatus: Int, votedPoiCount: Int) {
                // The loading indicator is hidden on every outcome, before the status is checked.
                showLoading?.showLoading(GONE)
                if (httpStatus == HttpURLConnection.HTTP_OK) {
                    ToastUtils.showVoteSuccessToast(context)
                    binding.setSelected(true)
                    (NorviTixApplication.dispatch(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication)
                            .tracker.trackVote(poiId)
                } else {
                    // On failure the selected state is left unchanged, and the status code is put
                    // into the error toast text.
                    Log.d("voteWidget", "vote failed: $httpStatus")
                    ToastUtils.showIconToast(context, Gravity.BOTTOM, context.getString(R.string.empty_api_error_message, httpStatus), null)
                }
            }
        })
    }

    /**
     * Mirrors voteRestaurant with the unvote event and request; on success it clears the selected
     * state and records an unvote on the tracker.
     */
    private fun unVoteRestaurant() {
        // Do GA
        RegionManager.getInstance(binding.root.context).getRegionName(regionId).uppercase().apply {
            AnalyticsTracker.getInstance().trackEvent(
                    context,
                    GAActionGroupEnum.Voting.gaTagName,
                    GAActionNameEnum.POIUNVOTE.gaTagName,
                    "; CityID:$regionId; PoiId:$poiId",
                    this + if (source != VoteWidgetSourceEnum.Reel.value && source != VoteWidgetSourceEnum.BookmarkPoi.value) {
                        gAScreenName + poiId
                    } else {
                        gAScreenName
                    })
        }
        VoteWidgetApiRequest.unVoteRestaurant(context, countryId, poiId, object : VoteWidgetApiRequest.VoteStatusChangedListener {
            override fun requestFinish(httpStatus: Int, votedPoiCount: Int) {
                showLoading?.showLoading(GONE)
                if (httpStatus == HttpURLConnection.HTTP_OK) {
                    binding.setSelected(false)
                    (NorviTixApplication.dispatch(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication)
                            .tracker.trackUnvote(poiId)
                } else {
                    Log.d("voteWidget", "unVote failed: $httpStatus")
                    ToastUtils.showIconToast(context, Gravity.BOTTOM, context.getString(R.string.empty_api_error_message, httpStatus), -1)
                }
            }
        })
    }

    /**
     * Re-requests the data with the ids stored by the last getVoteWidgetData call.
     */
    fun refreshWidgetData() {
        isRefreshData = true
        getVoteWidgetData(source, poiId, countryId, regionId)
    }

    /**
     * Lets the host show or hide a loading view; it receives View visibility constants.
     */
    interface IShowLoading {
        fun showLoading(visibility: Int)
    }

    /**
     * Stores the ids first, because the vote calls and later refreshes read these fields rather
     * than the arguments.
     */
    fun getVoteWidgetData(source: Int, poiId: Int, countryId: Int, regionId: Int) {
        this.regionId = regionId
        MetaIconHelper.loadIcons(regionId, true)
        this.source = source
        this.poiId = poiId
        this.countryId = countryId
        // The request holds a list with only this one POI id.
        val request = VoteWidgetApiRequestModel(
                regionId,
                source,
                VoteWidgetRequestModel(
                        arrayListOf(poiId)
                ))
        VoteWidgetApiRequest.getVoteWidgetData(context, countryId, request, object : VoteWidgetApiRequest.VoteWidgetApiRequestFinishListener {
            override fun requestFinish(httpStatus: Int, voteWidgetData: VoteWidgetResponse?) {
                // Runs for every status, so a failed fetch still hides the loader and re-renders
                // with whatever state is already stored.
                showLoading?.showLoading(GONE)
                if (httpStatus == HttpURLConnection.HTTP_OK) {
                    // The tags are replaced on success even when the response is null, which sets
                    // them to null.
                    voteTags = voteWidgetData?.tags
                    voteWidgetData?.results?.firstOrNull { model ->
                        model.poiId == poiId
                    }?.let { responseModel ->
                        campaignEventModel = responseModel
                    }
                    voteWidgetData?.results?.firstOrNull { model ->
                        model.eventType == CampaignEventTypeEnum.FloatingBtn.value
                    }?.let {
                        votingFloatingEventCallback?.onCallback(it)
                    }
                }
                // Called outside the status check, so a failed request re-renders from the
                // previous campaignEventModel and voteTags.
                setupVoteWidget()
            }
        })
    }

    /**
     * Builds the whole widget from campaignEventModel and voteTags; it sets the selected state,
     * colors, icons, the description spannable with its optional leading logo, and visibility,
     * then posts the arrow check.
     */
    private fun setupVoteWidget() {
        MetaIconHelper.loadIcons(regionId, true)
        var voteDescSpannable: SpannableStringBuilder? = null
        val context = context
        val activity = AppUtil.findActivityFromView(this)
        // Returns early when the host activity is finishing or destroyed; a null activity does not
        // stop the render.
        if (activity != null && activity.isFinishing || activity != null && activity.isDestroyed) return
        // A null model renders as not voted.
        binding.setSelected(campaignEventModel?.isVoted ?: false)
        // PoiSr2 and Reel are never treated as tracked; other sources ask the tracker whether this
        // POI was already voted, and a tracked POI hides the widget further down.
        val isTracked = if (source == VoteWidgetSourceEnum.PoiSr2.value || source == VoteWidgetSourceEnum.Reel.value) {
            false
        } else {
            (NorviTixApplication.dispatch(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication)
                    .tracker.hasVoted(poiId)
        }
        binding.scale = CommonUtils.dpToPx(binding.root.context, 20).toFloat()
        // The binding's count variable gets the event type, or 0 without a model.
        binding.count = campaignEventModel?.eventType ?: 0

        with(binding) {
            // Uses the model's border color when one is given, otherwise the default widget
            // background color; the binding receives it through its index variable.
            val widgetColor = if (campaignEventModel?.borderColor != null) {
                BindingAdapters.parseColorOrDefault(campaignEventModel?.borderColor, context)
            } else {
                ContextCompat.getColor(context, R.color.vote_widget_bg)
            }
            binding.index = widgetColor

            // The border background image goes into firstIcon: GIF URLs go through the GIF loader
            // and any other URL through Glide, and only while the activity is alive.
            campaignEventModel?.borderBackgroundIconObj?.let {
                it.url?.let { url ->
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        if (url.endsWith(".gif")) {
                            with(ImageBindingAdapter) { firstIcon.setGifRemoteUrl(url, -1) }
                        } else {
                            Glide.with(context).load(url).into(firstIcon)
                        }
                    }
                }
            }
            // The two state icon URLs go to the binding's subtitle and title variables.
            campaignEventModel?.state1IconObj?.let { iconObj ->
                this.subtitle = iconObj.url
            }
            campaignEventModel?.state2IconObj?.let { iconObj ->
                this.title = iconObj.url
            }
            // an icon whose name starts the description and has a drawable marks a vote logo
            val firstIconItem = MetaIconHelper.iconCache.values?.find {
                // indexOf returns 0 when the description starts with the key; an entry with a null
                // key matches any description, since indexOf("") is 0.
                campaignEventModel?.desc?.indexOf(it.key
                        ?: "") == 0 && it.drawable != null
            }
            val isVoteLogo = firstIconItem != null
            // The starting width is the Int returned by CommonUtils.dispatch; the logo width is
            // added to it, and setupShowDownView uses the total.
            var startDrawableWidth = CommonUtils.dispatch(arrayOf<Any>(context, 7), -1099337556, 1099337559, 7) as Int
            if (isVoteLogo) {
                // The search is repeated without the drawable condition, so iconItem is the first
                // cached entry whose key starts the description and may not be the same entry as
                // firstIconItem.
                val iconItem = MetaIconHelper.iconCache.values.find {
                    campaignEventModel?.desc?.indexOf(it.key
                            ?: "") == 0
                }
                if (iconItem != null) {
                    val descString = campaignEventModel?.desc ?: ""
                    val iconName = iconItem.key ?: ""
                    // The logo name is removed from the text, first with its trailing space; for
                    // example, "Logo Best noodles" with the name "Logo" becomes "Best noodles".
                    val descWithoutIcons = if (iconName.isEmpty()) descString else descString.replace("$iconName ", "")
                            .replace(iconName, "")
                    val tags = this@Sr2VoteWidget.voteTags
                    voteDescSpannable = if (!tags.isNullOrEmpty()) {
                        VoteTagTextBuilder.buildVoteTagText(this.titleView, context, descWithoutIcons, this@Sr2VoteWidget.voteTags)
                    } else {
                        VoteTagTextBuilder.buildImageSpannedText(descWithoutIcons, context, this.titleView)
                    }

                    val drawable = iconItem.drawable

                    // The icon is drawn at 90% of its cached size, rounded; a 40 by 20 entry gives
                    // 36 by 18.
                    val maxWidth = (iconItem.width.toFloat() * 0.9).roundToInt()
                    val maxHeight = (iconItem.height.toFloat() * 0.9).roundToInt()
                    startDrawableWidth += maxWidth

                    // There are three ways to get the logo: a cached drawable, a bitmap loaded
                    // from the entry's URL, or a bundled resource looked up by the entry's key.
                    if (drawable != null) {
                        drawable.setBounds(0, 0, maxWidth, maxHeight)

                        val iconBitmap = with(ImageBindingAdapter) { drawable.drawableToBitmap() }

                        // Sizes above 1 go through CommonUtils.dispatch; otherwise fixed fallback
                        // sizes are used before rounding.
                        val iconBitmapWidth = (if (maxWidth > 1) CommonUtils.dispatch(arrayOf<Any>(context, maxWidth), -8956250, 8956267, maxWidth) as Float
                        else 94.5f).roundToInt()
                        val iconBitmapHeight = (if (maxHeight > 1) CommonUtils.dispatch(arrayOf<Any>(context, maxHeight), -8956250, 8956267, maxHeight) as Float
                        else 15.299999f).roundToInt()

                        val iconBitmapScaled = BitmapUtil.scaleBitmapDp(
                                context.resources,
                                iconBitmap,
                                iconBitmapWidth,
                                iconBitmapHeight
                        )
                        val finalDrawable = BitmapDrawable(context.resources, iconBitmapScaled)

                        // The logo is set as the title's start compound drawable, and the other
                        // sides are cleared.
                        binding.titleView.setCompoundDrawablesWithIntrinsicBounds(
                                finalDrawable,
                                null,
                                null,
                                null
                        )
                    } else {
                        if (!iconItem.url.isNullOrEmpty()) {
                            // The load is asynchronous; the bitmap is stored back through
                            // setIconBitmap so that later renders can find it, and the title is
                            // updated only if loading returned a bitmap.
                            BitmapUtil.loadBitmap(iconItem.url, context, ObjectCallback { obj: Any? ->
                                val loadedImage = obj as Bitmap?
                                if (loadedImage != null) {
                                    MetaIconHelper.setIconBitmap(context, iconItem, loadedImage)
                                    val loadedDrawable = BitmapDrawable(
                                            context.resources,
                                            BitmapUtil.scaleBitmapDp(
                                                    context.resources,
                                                    loadedImage,
                                                    (if (maxWidth > 1) CommonUtils.dispatch(arrayOf<Any>(context, maxWidth), -8956250, 8956267, maxWidth) as Float
                                                    else 94.5f).roundToInt(),
                                                    (if (maxHeight > 1) CommonUtils.dispatch(arrayOf<Any>(context, maxHeight), -8956250, 8956267, maxHeight) as Float
                                                    else 15.299999f).roundToInt()
                                            )
                                    )
                                    this@with.titleView.setCompoundDrawablesWithIntrinsicBounds(
                                            loadedDrawable,
                                            null,
                                            null,
                                            null
                                    )
                                }
                            })
                        } else run {
                            // Reached when the entry has neither a drawable nor a URL.
                            MetaIconHelper.loadIcons(regionId, true)
                            // A name missing from iconResIds leaves the title without a leading icon.
                            val iconRes = MetaIconHelper.iconResIds[iconItem.key] ?: return@run
                            val iconDrawable = context.resources.getDrawable(iconRes)
                            iconDrawable.setBounds(0, 0, maxWidth, maxHeight)

                            val iconBitmap = with(ImageBindingAdapter) { iconDrawable.drawableToBitmap() }

                            val iconBitmapWidth = (if (maxWidth > 1) CommonUtils.dispatch(arrayOf<Any>(context, maxWidth), -8956250, 8956267, maxWidth) as Float
                            else 94.5f).roundToInt()

                            val iconBitmapHeight = (if (maxHeight > 1) {
                                CommonUtils.dispatch(arrayOf<Any>(context, maxHeight), -8956250, 8956267, maxHeight) as Float
                            } else {
                                15.299999f
                            }).roundToInt()

                            val iconBitmapScaled = BitmapUtil.scaleBitmapDp(
                                    context.resources,
                                    iconBitmap,
                                    iconBitmapWidth,
                                    iconBitmapHeight
                            )
                            val finalDrawable =
                                    BitmapDrawable(context.resources, iconBitmapScaled)
                            this@with.titleView.setCompoundDrawablesWithIntrinsicBounds(
                                    finalDrawable,
                                    null,
                                    null,
                                    null
                            )
                        }
                    }
                }
            } else {
                // This clears any logo left on titleView from an earlier render without one.
                this.titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                // Without a logo, the full description is styled, with tags when there are any and
                // with image spans otherwise.
                val tags = this@Sr2VoteWidget.voteTags
                voteDescSpannable = if (!tags.isNullOrEmpty()) {
                    VoteTagTextBuilder.buildVoteTagText(
                            this.titleView,
                            context,
                            this@Sr2VoteWidget.campaignEventModel?.desc ?: "",
                            this@Sr2VoteWidget.voteTags
                    )
                } else {
                    VoteTagTextBuilder.buildImageSpannedText(
                            this@Sr2VoteWidget.campaignEventModel?.desc ?: "",
                            context,
                            this.titleView
                    )
                }
            }

            // A tracked POI is always hidden. Otherwise the widget shows only when there is a
            // model and the user is signed in, or when the source is neither Booking nor Takeaway.
            if (isTracked) {
                if (isRefreshData) {
                    isRefreshData = false
                }
                this@Sr2VoteWidget.visibility = View.GONE
            } else {
                this@Sr2VoteWidget.visibility =
                        if (campaignEventModel != null && (!AuthStore.getIsGuest() || (source != VoteWidgetSourceEnum.Booking.value && source != VoteWidgetSourceEnum.Takeaway.value))) View.VISIBLE else View.GONE
            }
            Log.d("voteDescSpannable", voteDescSpannable?.toString())
            // Resetting the binding's loading flag lets the posted check below show the arrow
            // again; setupShowDownView treats that flag as "arrow already shown".
            this.setLoading(false)
            // This is posted so it runs after the next layout pass, when titleView.layout
            // can exist for the ellipsis check.
            titleView.post {
                if (!voteDescSpannable.isNullOrEmpty() && campaignEventModel != null && !isTracked) {
                    setupShowDownView(isVoteLogo, startDrawableWidth, voteDescSpannable)
                }
            }
            // The description reaches the layout through the binding's duration variable, and
            // executePendingBindings applies it immediately.
            this.duration = voteDescSpannable
            binding.executePendingBindings()
            // Brings the local tracker in line with the server's isVoted value on every render.
            if (campaignEventModel?.isVoted == true) {
                (NorviTixApplication.dispatch(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication)
                        .tracker.trackVote(poiId)
            } else (NorviTixApplication.dispatch(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication)
                    .tracker.trackUnvote(poiId)
        }
    }

    /**
     * Returns the voted state only while the widget is visible; when it is hidden or gone, the
     * result is null.
     */
    fun getVoteStatus(): Boolean? {
        return if (visibility == View.VISIBLE) {
            binding.isSelected()
        } else null
    }

    /**
     * Builds a popup listing the description's parts and places it below the anchor when there is
     * room, otherwise above. Nothing is shown without a model or when the description is empty.
     */
    private fun showVoteDescPopupWindow() {
        val context = context
        val descString = this.campaignEventModel?.desc
        if (this.campaignEventModel != null && !descString.isNullOrEmpty()) {
            val inflater = LayoutInflater.from(context)
            val popUpLayout =
                    inflater.inflate(R.layout.vote_widget_desc_pop_up_layout, null)
            val descTitle =
                    popUpLayout.findViewById<View>(R.id.title) as AppCompatTextView
            descTitle.text =
                    context.getString(R.string.voting_widget_menu_desc) + " :"
            val recyclerView =
                    popUpLayout.findViewById<View>(R.id.recycler_view) as RecyclerView
            recyclerView.layoutManager =
                    LinearLayoutManager(
                            recyclerView.context,
                            LinearLayoutManager.VERTICAL,
                            false
                    )
            val adapter = VoteWidgetDescAdapter(voteTags)
            recyclerView.adapter = adapter
            val tags = voteTags
            // Spaces around slashes are removed before splitting; for example, "Spicy / Cheap"
            // becomes "Spicy/Cheap". With no tags, the text is only split; with tags, spans are
            // built for each tag.
            val voteDescSpannable: List<SpannableStringBuilder>? = if (tags.isNullOrEmpty()) {
                VoteTagTextBuilder.splitVoteTags(descString.replace(" / ", "/"))
            } else {
                VoteTagTextBuilder.buildTagSpans(
                        context,
                        descString.replace(" / ", "/"),
                        this.voteTags
                )
            }
            adapter.submitList(voteDescSpannable)
            // The popup is not focusable but closes on outside touches, which is why the dismiss
            // listener has to coordinate with the cancel button.
            this.voteDescPopupWindow = PopupWindow(
                    popUpLayout,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    false
            ).apply { isOutsideTouchable = true }
            val popupWindow = voteDescPopupWindow
            voteDescPopupWindow?.setOnDismissListener {
                binding.setExpanded(false)
                // Dropped only after a tap's length, so a tap on the cancel button that dismissed it
                // just closes it, and a later tap opens it again.
                postDelayed({ if (voteDescPopupWindow === popupWindow) voteDescPopupWindow = null }, ViewConfiguration.getLongPressTimeout().toLong())
            }
            // measure(0, 0) uses UNSPECIFIED specs, so the measured width and height are the
            // content's natural size; the offsets below need these before the popup is shown.
            voteDescPopupWindow?.contentView?.measure(0, 0)
            val anchorW = CommonUtils.dispatch(arrayOf<Any>(context, 10), -1099337556, 1099337559, 10) as Int
            val anchorH = CommonUtils.dispatch(arrayOf<Any>(context, 5), -1099337556, 1099337559, 5) as Int
            val anchorX = CommonUtils.dispatch(arrayOf<Any>(context, 20), -1099337556, 1099337559, 20) as Int
            CommonUtils.dispatch(arrayOf<Any>(context, 6), -1099337556, 1099337559, 6) as Int
            val popupWidth = this.voteDescPopupWindow?.contentView?.measuredWidth ?: 0
            val popupHeight = this.voteDescPopupWindow?.contentView?.measuredHeight ?: 0
            val popupAnchor = CommonUtils.dispatch(arrayOf<Any>(context, 24), -1099337556, 1099337559, 24) as Int

            val arrowLocation = IntArray(2)
            binding.imageView.getLocationOnScreen(arrowLocation)
            // arrowX is the arrow image's screen x shifted right by anchorX; the space to its
            // right decides the horizontal placement.
            val arrowX = arrowLocation[0] + anchorX

            val anchorViewLocation = IntArray(2)
            binding.secondIcon.getLocationOnScreen(anchorViewLocation)

            val anchorViewY = anchorViewLocation[1]

            val screenHeight = CommonUtils.getScreenHeight(context)
            val screenWidth = CommonUtils.getScreenWidth(context)
            val activity = activity
            val visibility = activity?.window?.decorView?.systemUiVisibility ?: 0
            val hidesNavigation = visibility and View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION != 0
            // The status bar height is subtracted only when the decor view has the HIDE_NAVIGATION
            // layout flag.
            val statusBarHeight = if (hidesNavigation) DisplayUtil.statusBarHeight(context) else 0

            // The free height is below the anchor after its gap; for example, a 2000 px screen, an
            // anchor at y 1500, a 60 px gap and no status bar leave 440 px, so a 500 px popup
            // opens above with a yOffset of -560.
            val screenHeightInAvailable = screenHeight - (anchorViewY + popupAnchor) - statusBarHeight
            val screenWidthInAvailable = screenWidth - arrowX

            var xOffset = 0
            val yOffset: Int

            if (screenHeightInAvailable > popupHeight) {
                // With at least half the popup's width free to the right, the popup is centred on
                // arrowX; for example, a 300 px popup gets a -150 + anchorX offset.
                if (screenWidthInAvailable >= popupWidth / 2) {
                    xOffset = -popupWidth / 2 + anchorX
                } else if (source != VoteWidgetSourceEnum.Reel.value) {
                    xOffset = -anchorH
                }
                yOffset = -(anchorW + anchorH)
                // The expanded flag is set only when the popup opens below; the dismiss listener
                // clears it.
                binding.setExpanded(true)
            } else {
                yOffset = -(popupHeight + popupAnchor)
                if (screenWidthInAvailable >= popupWidth / 2) {
                    xOffset = -popupWidth / 2 + anchorX
                } else {
                    // Reel keeps an x offset of 0 in both branches, because xOffset starts at 0
                    // when opening below.
                    if (source == VoteWidgetSourceEnum.Reel.value) {
                        xOffset = 0
                    } else {
                        xOffset = -anchorH
                    }
                }
                binding.setExpanded(false)
            }

            // The offsets are relative to secondIcon's bottom-left corner.
            this.voteDescPopupWindow?.showAsDropDown(binding.secondIcon, xOffset, yOffset)
        }
    }


    /**
     * Decides whether the description overflows and, if it does, shows the arrow image and
     * switches the padding. listenerCount limits the checks to 10, and the binding's loading flag
     * ends them once the arrow is shown.
     */
    private fun setupShowDownView(voteLogoIsStart: Boolean, startDrawableWidth: Int, voteDescSpannable: SpannableStringBuilder? = null) {
        var listenerCount = 10
        if (voteLogoIsStart) {
            // With a logo, the check runs in a loop inside the posted runnable; it stops after 10
            // passes or as soon as showDown sets the loading flag.
            while (listenerCount > 0 && binding.isLoading() != true) {
                val screenW = CommonUtils.getScreenWidth(context).toFloat()
                val voteLogo = CommonUtils.dpToPx(context, 16)
                val horizontalIcon = CommonUtils.dpToPx(context, 68)
                val paddingEnd = CommonUtils.dpToPx(context, 7)
                val txtPaddingHor = CommonUtils.dpToPx(context, 2)
                val paddingTopBottom = CommonUtils.dpToPx(context, 6)
                val marginStart = (layoutParams as MarginLayoutParams).marginStart.toFloat()
                val marginEnd = (layoutParams as MarginLayoutParams).marginEnd.toFloat()
                val descWidth = DisplayUtil.dispatch(arrayOf<Any>("$voteDescSpannable", context, 14.0f, true), -1616639988, 1616639995, System.currentTimeMillis().toInt()) as Int
                listenerCount--
                val showDownForAwayLogo = (descWidth + startDrawableWidth > screenW - voteLogo - horizontalIcon - paddingEnd - txtPaddingHor - paddingTopBottom - marginStart - marginEnd)
                // getEllipsisCount on the last line is above 0 when the text was cut with an
                // ellipsis; a title without a layout yet counts as not cut.
                val showDownForMultiLine = binding.titleView.layout != null && binding.titleView.layout.getEllipsisCount(binding.titleView.layout.lineCount - 1) > 0
                val showDown = (showDownForAwayLogo || showDownForMultiLine)
                if (showDown) {
                    binding.setLoading(showDown)
                    binding.imageView.visibility = if (showDown) {
                        VISIBLE
                    } else {
                        GONE
                    }
                    setupVoteDescPadding(true)
                }
            }
        } else {
            // Without a logo, the check runs on each layout pass of the title, up to 10 times, so
            // it can see the final line layout.
            binding.titleView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (listenerCount > 0 && binding.isLoading() != true) {
                        val screenW = CommonUtils.getScreenWidth(context).toFloat()
                        val voteLogo = CommonUtils.dpToPx(context, 16)
                        val horizontalIcon = CommonUtils.dpToPx(context, 68)
                        val paddingEnd = CommonUtils.dpToPx(context, 7)
                        val txtPaddingHor = CommonUtils.dpToPx(context, 2)
                        val paddingTopBottom = CommonUtils.dpToPx(context, 6)
                        val marginStart = (layoutParams as MarginLayoutParams).marginStart.toFloat()
                        val marginEnd = (layoutParams as MarginLayoutParams).marginEnd.toFloat()
                        val descWidth = DisplayUtil.dispatch(arrayOf<Any>("$voteDescSpannable", context, 14.0f, true), -1616639988, 1616639995, System.currentTimeMillis().toInt()) as Int
                        listenerCount--
                        val showDownForAwayLogo = (startDrawableWidth + descWidth > screenW - voteLogo - horizontalIcon - paddingEnd - txtPaddingHor - paddingTopBottom - marginStart - marginEnd)
                        val showDownForMultiLine = binding.titleView.layout != null && binding.titleView.layout.getEllipsisCount(binding.titleView.layout.lineCount - 1) > 0
                        val showDown = (showDownForAwayLogo || showDownForMultiLine)
                        if (showDown) {
                            binding.setLoading(showDown)
                            binding.imageView.visibility = if (showDown) {
                                VISIBLE
                            } else {
                                GONE
                            }
                            setupVoteDescPadding(true)
                            // The listener removes itself once the arrow is shown or the pass
                            // count runs out, so it does not keep running on later layouts.
                            binding.titleView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    } else {
                        binding.titleView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            })
        }
    }

    /**
     * Sets two binding values from the arrow state: alpha gets 0 with the arrow, otherwise the 7
     * dp value. rotation gets the end padding.
     */
    internal fun setupVoteDescPadding(showArrowLayout: Boolean) {
        binding.alpha = if (showArrowLayout) {
            0.0f
        } else {
            CommonUtils.dpToPx(binding.root.context, 7).toFloat()
        }

        val end: Float
        // The end value is 2 dp with the arrow. Without it, descriptions made only of tags get 9
        // dp on tablets and 8 dp elsewhere, and other descriptions get 3 dp plus half a pixel.
        if (showArrowLayout) {
            end = CommonUtils.dpToPx(context, 2).toFloat()
        } else {
            val desc = campaignEventModel?.desc ?: ""
            if (VoteTagTextBuilder.isTagsOnly(desc, voteTags)) {
                end = if (DisplayUtil.isTablet(context)) {
                    CommonUtils.dpToPx(context, 9).toFloat()
                } else {
                    CommonUtils.dpToPx(context, 8).toFloat()
                }
            } else {
                end = CommonUtils.dpToPx(context, 3) + 0.5f
            }
        }
        binding.rotation = end
    }

}
