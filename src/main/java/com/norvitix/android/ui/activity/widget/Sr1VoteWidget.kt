/*
 * Shows a vote toggle for one POI in a campaign as a custom ConstraintLayout, drawing all of its
 * state through a data-binding layout. Callers set poiId, regionId and countryId first and then
 * call setupVoteWidget, which fills the binding from a CampaignEventModel and its tags, builds the
 * description text with an optional leading icon, and after a short delay decides whether to show
 * the arrow icon. The secondary click votes or unvotes through VoteWidgetApiRequest and reports
 * the new model to voteStatusChanged. The primary click toggles a popup that lists the tags. When
 * the view becomes INVISIBLE it is marked stale, and when it is VISIBLE again it fetches fresh
 * data, which goes back through setupVoteWidget.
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
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.norvitix.android.ui.enums.GAScreenNameEnum
import com.norvitix.android.ui.enums.VoteWidgetSourceEnum
import com.belritec.util.Log
import java.util.Locale
import kotlin.math.roundToInt
import unnamed.BitmapUtil
import unnamed.ImageBindingAdapter
import unnamed.DisplayUtil
import unnamed.CommonUtils
import unnamed.AnalyticsTracker
import unnamed.Sr1VoteWidgetLayoutBinding
import unnamed.ToastUtils
import unnamed.MetaIconHelper
import unnamed.VoteTagTextBuilder
import unnamed.VoteWidgetDescAdapter

/**
 * The constructor takes a non-null AttributeSet, so the widget is built from an XML layout, and
 * init inflates the content into this view.
 */
class Sr1VoteWidget(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    /**
     * Inflated and attached in init. The binding variable "visible" holds the current vote state,
     * and "enabled" records whether the arrow icon has been shown.
     */
    internal lateinit var binding: Sr1VoteWidgetLayoutBinding

    /**
     * Zero means no POI is set: onVisibilityChanged does nothing while it is zero, and
     * setupVoteWidget compares the model's poiId against this value.
     */
    var poiId: Int = 0
    var regionId: Int = 0
    /**
     * Passed to every VoteWidgetApiRequest call. The default is 1.
     */
    var countryId: Int = 1
    /**
     * Sent as the source field of the refresh request.
     */
    var source: Int = VoteWidgetSourceEnum.PoiSr1.value

    /**
     * Appended to the upper-cased region name to form the screen label of the vote and unvote
     * analytics events.
     */
    var gaScreenName = "${GAScreenNameEnum.QckSearch.getGaTagName()}1"

    /**
     * Number of extra attempts refreshVoteStatus makes after a non-200 reply. It is set back to 3
     * once those attempts are used up.
     */
    private var refreshVoteStatusRetryCount = 3
    /**
     * Set when the view turns INVISIBLE and cleared when refreshVoteStatus starts, so one
     * hide-and-show cycle causes one refresh.
     */
    var shouldRefreshVoteStatus = false
    /**
     * True from the start of a refresh until its final callback. The secondary click is ignored
     * while it is true. Voting and unvoting do not set it.
     */
    var isLoading = false
    /**
     * Read when building the description spannable, the popup list and the tags-only padding
     * check. A successful refresh replaces it, even with null.
     */
    var voteTags: List<VoteTagModel>? = null
    /**
     * Null hides the widget. A successful vote or unvote replaces it with a copy that has only
     * isVoted changed.
     */
    private var campaignEventModel: CampaignEventModel? = null
    /**
     * Non-null while the popup is shown, and for a long-press timeout after it is dismissed.
     */
    private var voteDescPopupWindow: PopupWindow? = null

    /**
     * Receives the updated model after a successful vote or unvote, and after a refresh finds a
     * result for this POI.
     */
    var voteStatusChanged: OnVoteStatusChanged? = null

    init {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.sr1_vote_widget_layout, this, true)
        // Becomes null when the context is not a LifecycleOwner, and then lifecycle-aware bindings
        // in the layout are not observed.
        binding.lifecycleOwner = context as? LifecycleOwner
        initView()
    }

    private fun initView() {
        initListener()
    }

    private fun initListener() {
        // Guests are sent to the login screen. Signed-in users toggle their vote, and
        // binding.visible tells which way the toggle goes.
        binding.secondaryClickListener = View.OnClickListener {
            if (!isLoading) {
                if (AuthStore.getIsGuest()) {
                    context.startActivity(Intent(context, ORLoginActivity::class.java))
                } else {
                    // Compared with true so that a null value counts as not voted.
                    if (binding.visible == true) {
                        unVoteRestaurant()
                    } else {
                        voteRestaurant()
                    }
                }
            }
        }
        // A tap closes the popup if it is tracked as open, and opens it otherwise.
        binding.primaryClickListener = View.OnClickListener {
            Log.d("voteDescPopupWindow", "voteDescPopupWindow")
            if (voteDescPopupWindow != null) {
                voteDescPopupWindow?.dismiss()
                voteDescPopupWindow = null
            } else {
                showVoteDescPopupWindow()
            }
        }
    }

    /**
     * Logs the analytics event before the request is sent, whatever its outcome. For example,
     * regionId 5 and poiId 42 give the label "; CityID:5; PoiId:42", and the screen label is the
     * region name in upper case followed by gaScreenName.
     */
    private fun voteRestaurant() {
        val cityEnName = RegionManager.getInstance(context.applicationContext)
            .getRegionName(regionId)
            .uppercase(Locale.getDefault())
        AnalyticsTracker.getInstance().trackEvent(
            context, GAActionGroupEnum.Voting.gaTagName, GAActionNameEnum.POIVOTING.gaTagName,
            """; CityID:$regionId; PoiId:$poiId""", "$cityEnName$gaScreenName"
        )
        VoteWidgetApiRequest.voteRestaurant(
            context,
            countryId,
            poiId,
            object : VoteWidgetApiRequest.VoteStatusChangedListener {
                // Only status 200 counts as success. It shows a toast, marks the binding as voted,
                // updates the model copy, notifies the listener and records the vote in the
                // application's voteTracker.
                override fun requestFinish(httpStatus: Int, votedPoiCount: Int) {
                    if (httpStatus == 200) {
                        ToastUtils.showVoteSuccessToast(context)
                        binding.visible = true
                        campaignEventModel = campaignEventModel?.copy(isVoted = true)
                        // No notification is sent when no model is set, because the copy above
                        // stays null.
                        campaignEventModel?.let { voteStatusChanged?.onStatusChanged(it) }
                        (NorviTixApplication.dispatch(
                            arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()
                        ) as NorviTixApplication).voteTracker.trackVote(
                            poiId
                        )
                    } else {
                        // The HTTP status is formatted into the error message. The binding state
                        // is left unchanged, so the toggle still shows the previous state.
                        ToastUtils.showIconToast(context, Gravity.BOTTOM, context.getString(R.string.empty_api_error_message, httpStatus), -1)
                    }
                }
            })
    }

    /**
     * Mirrors voteRestaurant, but success shows no toast, clears the voted flag and records an
     * unvote.
     */
    private fun unVoteRestaurant() {
        val cityEnName = RegionManager.getInstance(context.applicationContext)
            .getRegionName(regionId)
            .uppercase(Locale.getDefault())
        AnalyticsTracker.getInstance().trackEvent(
            context, GAActionGroupEnum.Voting.gaTagName, GAActionNameEnum.POIUNVOTE.gaTagName,
            """; CityID:$regionId; PoiId:$poiId""", "$cityEnName$gaScreenName"
        )
        VoteWidgetApiRequest.unVoteRestaurant(
            context,
            countryId,
            poiId,
            object : VoteWidgetApiRequest.VoteStatusChangedListener {
                override fun requestFinish(httpStatus: Int, votedPoiCount: Int) {
                    if (httpStatus == 200) {
                        // Clears the voted state shown in the binding before notifying the
                        // listener.
                        binding.visible = false
                        campaignEventModel = campaignEventModel?.copy(isVoted = false)
                        campaignEventModel?.let { voteStatusChanged?.onStatusChanged(it) }
                        (NorviTixApplication.dispatch(
                            arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()
                        ) as NorviTixApplication).voteTracker.trackUnvote(
                            poiId
                        )
                    } else {
                        // The vote state stays as it was, and the status code goes into the error
                        // text.
                        ToastUtils.showIconToast(context, Gravity.BOTTOM, context.getString(R.string.empty_api_error_message, httpStatus), null)
                    }
                }
            })
    }

    /**
     * Binds a campaign model and its tags. A null model hides the widget. The description text,
     * its leading icon and the arrow check all rebuild from the current model, so each call
     * replaces what an earlier call drew.
     */
    fun setupVoteWidget(eventModel: CampaignEventModel?, tags: List<VoteTagModel>?) {
        // The icon cache is loaded for the region before it is read below.
        MetaIconHelper.loadIcons(regionId, true)
        // A model for a different POI is discarded and the data for this poiId is fetched instead.
        // The refresh callback then calls back in with a model whose poiId matches, so the branch
        // is not taken a second time.
        if (eventModel != null && eventModel.poiId != poiId) {
            refreshVoteStatus()
            return
        }
        campaignEventModel = eventModel
        voteTags = tags
        // A null model hides the widget, and the fields below fall back to false or 0.
        visibility = if (campaignEventModel == null) GONE else VISIBLE
        binding.visible = campaignEventModel?.isVoted ?: false
        binding.count = campaignEventModel?.eventType ?: 0
        // The state1 icon sets the size of rightIcon and supplies its url. The width keeps the
        // icon's aspect ratio at the given height: a 120×40 icon gives three times the height,
        // truncated to an Int. A missing or zero dimension falls back to a fixed value.
        campaignEventModel?.state1IconObj?.let { iconModel ->
            val height = CommonUtils.dispatch(arrayOf<Any>(context, 32), -1099337556, 1099337559, 32) as Int
            val width = if (iconModel.width > 0 && iconModel.height > 0)
                (iconModel.width.toFloat() / iconModel.height * height)
            else CommonUtils.dispatch(arrayOf<Any>(context, 68), -1099337556, 1099337559, 68) as Int
            binding.rightIcon.layoutParams.width = width.toInt()
            binding.rightIcon.layoutParams.height = height
            binding.description = iconModel.url
        }
        // Same sizing for the state2 icon, which sets the size and url of leftIcon.
        campaignEventModel?.state2IconObj?.let { iconModel ->
            val height = CommonUtils.dispatch(arrayOf<Any>(context, 32), -1099337556, 1099337559, 32) as Int
            val width = if (iconModel.width > 0 && iconModel.height > 0)
                (iconModel.width.toFloat() / iconModel.height * height)
            else CommonUtils.dispatch(arrayOf<Any>(context, 68), -1099337556, 1099337559, 68) as Int
            binding.leftIcon.layoutParams.width = width.toInt()
            binding.leftIcon.layoutParams.height = height
            binding.label = iconModel.url
        }

        binding.visible = campaignEventModel?.isVoted ?: false
        // True only when a cached icon's key is a prefix of desc and that icon has a drawable. A
        // null key is treated as "", which is a prefix of any desc.
        val hasImage = MetaIconHelper.iconCache.values?.any {
            campaignEventModel?.desc?.indexOf(it.key ?: "") == 0
                    && it.drawable != null
        } == true
        var voteDescSpannable: SpannableStringBuilder? = null
        // Starts from a fixed base, and the leading icon's width is added when there is one.
        // setupShowDownView uses the total when it measures.
        var startDrawableWidth = CommonUtils.dispatch(arrayOf<Any>(context, 7), -1099337556, 1099337559, 7) as Int
        if (hasImage) {
            // Unlike hasImage, this match does not require a drawable, so the entry it picks may
            // have none. The fallback branches below handle that case.
            MetaIconHelper.iconCache.values.firstOrNull {
                campaignEventModel?.desc?.indexOf(it.key ?: "") == 0
            }?.let { iconMap ->
                val name = iconMap.key ?: ""
                // Removes every occurrence of the icon key from the text, not only the prefix. For
                // example, desc "Top Best Top" with key "Top" becomes "Best Top" after the first
                // replace and then "Best ".
                val descText =
                    if (name.isEmpty()) campaignEventModel?.desc ?: "" else (campaignEventModel?.desc ?: "").replace("$name ", "")
                        .replace(name, "")
                // Without tags the text goes through the image-span builder. With tags, the tag
                // builder marks them up.
                voteDescSpannable = if (voteTags.isNullOrEmpty()) {
                    VoteTagTextBuilder.buildImageSpannedText(descText, context, binding.titleView)
                } else {
                    VoteTagTextBuilder.buildVoteTagText(binding.titleView, context, descText, voteTags)
                }
                // setup startDrawableWidth
                val iconWidth =
                    (iconMap.width.toFloat() * 0.9).roundToInt()
                val iconHeight =
                    (iconMap.height.toFloat() * 0.9).roundToInt()
                startDrawableWidth += iconWidth
                // The leading icon comes from one of three sources, in order: the cached drawable,
                // a download from the entry's url, or a local resource looked up by key.
                iconMap.drawable?.let { drawable ->
                    drawable.setBounds(0, 0, iconWidth, iconHeight)
                    val bitmap = with(ImageBindingAdapter) { drawable.drawableToBitmap() }
                    // Sizes of 1 or less fall back to fixed float values. Either result is rounded
                    // to whole pixels.
                    val bitmapWidthPx = (if (iconWidth > 1)
                        CommonUtils.dispatch(arrayOf<Any>(context, iconWidth), -8956250, 8956267, iconWidth) as Float
                    else 94.5f).roundToInt()
                    val bitmapHeightPx = (if (iconHeight > 1)
                        CommonUtils.dispatch(arrayOf<Any>(context, iconHeight), -8956250, 8956267, iconHeight) as Float
                    else 15.299999f).roundToInt()
                    val scaledBitmap =
                        BitmapUtil.scaleBitmapDp(
                            context.resources,
                            bitmap,
                            bitmapWidthPx,
                            bitmapHeightPx
                        )
                    val scaledDrawable =
                        BitmapDrawable(context.resources, scaledBitmap)
                    // Set as the left compound drawable, which replaces any icon from an earlier
                    // bind.
                    binding.titleView.setCompoundDrawablesWithIntrinsicBounds(
                        scaledDrawable,
                        null,
                        null,
                        null
                    )
                } ?: run {

                    // The download is asynchronous. A non-null bitmap is saved back into
                    // MetaIconHelper, so later binds can use the cached-drawable branch. A null
                    // bitmap leaves the title without an icon.
                    if (!iconMap.url.isNullOrEmpty()) {
                        BitmapUtil.loadBitmap(iconMap.url, context) { bitmap: Bitmap? ->
                            if (bitmap != null) {
                                MetaIconHelper.setIconBitmap(context, iconMap, bitmap)
                                val bitmapWidthPx = (if (iconWidth > 1)
                                    CommonUtils.dispatch(arrayOf<Any>(context, iconWidth), -8956250, 8956267, iconWidth) as Float
                                else 94.5f).roundToInt()
                                val bitmapHeightPx = (if (iconHeight > 1)
                                    CommonUtils.dispatch(arrayOf<Any>(context, iconHeight), -8956250, 8956267, iconHeight) as Float
                                else 15.299999f).roundToInt()
                                val scaledBitmap =
                                    BitmapUtil.scaleBitmapDp(
                                        context.resources,
                                        bitmap,
                                        bitmapWidthPx,
                                        bitmapHeightPx
                                    )
                                val scaledDrawable =
                                    BitmapDrawable(context.resources, scaledBitmap)
                                binding.titleView.setCompoundDrawablesWithIntrinsicBounds(
                                    scaledDrawable,
                                    null,
                                    null,
                                    null
                                )
                            }
                        }
                    } else {
                        // Neither a drawable nor a url is present, so the icon is taken from app
                        // resources by its key.
                        MetaIconHelper.loadIcons(regionId, true)
                        // A name missing from iconResIds leaves the title without a leading icon.
                        val id = MetaIconHelper.iconResIds[iconMap.key] ?: return@run
                        val drawable = context.resources.getDrawable(id)
                        drawable.setBounds(0, 0, iconWidth, iconHeight)
                        val bitmap = with(ImageBindingAdapter) { drawable.drawableToBitmap() }
                        val bitmapWidthPx = (if (iconWidth > 1)
                            CommonUtils.dispatch(arrayOf<Any>(context, iconWidth), -8956250, 8956267, iconWidth) as Float
                        else 94.5f).roundToInt()
                        val bitmapHeightPx = (if (iconHeight > 1)
                            CommonUtils.dispatch(arrayOf<Any>(context, iconHeight), -8956250, 8956267, iconHeight) as Float
                        else 15.299999f).roundToInt()
                        val scaledBitmap =
                            BitmapUtil.scaleBitmapDp(
                                context.resources,
                                bitmap,
                                bitmapWidthPx,
                                bitmapHeightPx
                            )
                        val scaledDrawable =
                            BitmapDrawable(context.resources, scaledBitmap)
                        binding.titleView.setCompoundDrawablesWithIntrinsicBounds(
                            scaledDrawable,
                            null,
                            null,
                            null
                        )
                    }
                }
            }
        } else {
            // Clears any icon that an earlier bind put on the title.
            binding.titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            voteDescSpannable = if (voteTags.isNullOrEmpty()) {
                VoteTagTextBuilder.buildImageSpannedText(
                    campaignEventModel?.desc ?: "",
                    context,
                    binding.titleView
                )
            } else {
                VoteTagTextBuilder.buildVoteTagText(
                    binding.titleView,
                    context,
                    campaignEventModel?.desc ?: "",
                    voteTags
                )
            }
        }
        Log.d("voteDescSpannable", voteDescSpannable?.toString())
        // Resets the arrow flag before the delayed check, because setupShowDownView stops as soon
        // as it sees the flag set.
        binding.setEnabled(false)
        // The delay lets the title lay out the new text before its width and ellipsis are checked.
        // The check is skipped if the text is empty or the model has been cleared by then.
        binding.titleView.postDelayed({
            val spannable = voteDescSpannable
            if (spannable.isNullOrEmpty()) return@postDelayed
            if (campaignEventModel == null) return@postDelayed
            setupShowDownView(hasImage, startDrawableWidth, spannable)
        }, 100)
        binding.richText = voteDescSpannable

        // Applies the new text at once instead of on the next frame, so the layout seen by the
        // delayed check is based on it.
        binding.executePendingBindings()
        // The shared vote tracker is brought in line with this model's state on every bind, not
        // only after a click.
        if (campaignEventModel?.isVoted == true) {
            (NorviTixApplication.dispatch(
                arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()
            ) as NorviTixApplication).voteTracker.trackVote(poiId)
        } else {
            (NorviTixApplication.dispatch(
                arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()
            ) as NorviTixApplication).voteTracker.trackUnvote(
                poiId
            )
        }
    }

    /**
     * Does nothing when the description is null or empty. Otherwise it fills a tag list, places
     * the popup above or below the icons, and sets the binding's selected flag to match the
     * direction.
     */
    private fun showVoteDescPopupWindow() {
        campaignEventModel?.desc?.let { desc ->
            if (desc.isNotEmpty()) {
                val contentView: View = LayoutInflater.from(context)
                    .inflate(R.layout.vote_widget_desc_pop_up_layout, null)
                contentView.findViewById<AppCompatTextView>(R.id.title).text =
                    "${context.getString(R.string.voting_widget_menu_desc)} :"
                contentView.findViewById<RecyclerView>(R.id.recycler_view).apply {
                    layoutManager = LinearLayoutManager(context)
                    adapter =
                        VoteWidgetDescAdapter(voteTags)
                }.also { rv ->
                    val adapter = rv.adapter as VoteWidgetDescAdapter
                    // " / " is turned into "/" before the description is split. Without tags the
                    // text is split plainly, and with tags it is built into spans.
                    adapter.submitList(if (voteTags.isNullOrEmpty()) VoteTagTextBuilder.splitVoteTags(desc.replace(" / ", "/")) else VoteTagTextBuilder.buildTagSpans(context, desc.replace(" / ", "/"), voteTags))
                }
                voteDescPopupWindow =
                    PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false).apply {
                        this.isOutsideTouchable = true
                        this.setOnDismissListener {
                            // Clears the selected state that was set when the popup opened below
                            // the icons.
                            binding.setSelected(false)
                            // Dropped only after a tap's length, so a tap on the primary view that
                            // dismissed it just closes it, and a later tap opens it again.
                            postDelayed({ if (voteDescPopupWindow === this) voteDescPopupWindow = null }, ViewConfiguration.getLongPressTimeout().toLong())
                        }
                    }

                // Measures with no limits so that the natural width and height of the content can
                // be used for placement below.
                voteDescPopupWindow?.contentView?.measure(
                    View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.UNSPECIFIED,
                )
                val arrowOffset = CommonUtils.dispatch(arrayOf<Any>(context, 20), -1099337556, 1099337559, 20) as Int
                val yTopMargin = CommonUtils.dispatch(arrayOf<Any>(context, 18), -1099337556, 1099337559, 18) as Int
                val popOffset = CommonUtils.dispatch(arrayOf<Any>(context, 5), -1099337556, 1099337559, 5) as Int
                val arrowCenterOffset = CommonUtils.dispatch(arrayOf<Any>(context, 6), -1099337556, 1099337559, 6) as Int
                // Stays 0 if measuring left no content view, and then the popup is placed as if it
                // had no size.
                val popupMenuWidth =
                    (voteDescPopupWindow?.contentView?.measuredWidth ?: 0)
                val popupMenuHeight =
                    (voteDescPopupWindow?.contentView?.measuredHeight ?: 0)
                val popX: Int
                val yShadowHeight = CommonUtils.dispatch(arrayOf<Any>(context, 22), -1099337556, 1099337559, 22) as Int
                val arrayUi = IntArray(2)
                // The horizontal position follows binding.icon, and the vertical position follows
                // leftIcon, both in screen coordinates.
                binding.icon.getLocationOnScreen(arrayUi)
                val xOffset = arrayUi[0] + arrowOffset
                val arrayLine = IntArray(2)
                binding.leftIcon.getLocationOnScreen(arrayLine)
                var popY = arrayLine[1] + yShadowHeight
                val deviceScreenHeight = CommonUtils.getScreenHeight(context)
                val deviceScreenWidth = CommonUtils.getScreenWidth(context)
                // The popup opens below when the space under popY, less the status bar, is larger
                // than its height, and above otherwise. Horizontal placement is the same either
                // way. With screen width 1080, popup width 600, xOffset 940 and popOffset 10, the
                // free space is 130, which is less than 300, so the popup is pinned at 1080 − 600
                // − 10 = 470.
                if (deviceScreenHeight - popY - DisplayUtil.getStatusBarHeight(context) > popupMenuHeight) {
                    // from top to bottom
                    // center align
                    if (deviceScreenWidth - xOffset - popOffset >= popupMenuWidth / 2) {
                        popX = arrayUi[0] - popupMenuWidth / 2 + arrowCenterOffset
                    } else {
                        popX = deviceScreenWidth - popupMenuWidth - popOffset
                    }
                    binding.setSelected(true)
                } else {
                    // from bottom to top
                    if (deviceScreenWidth - xOffset - popOffset >= popupMenuWidth / 2) {
                        popX = arrayUi[0] - popupMenuWidth / 2 + arrowCenterOffset
                    } else {
                        popX = deviceScreenWidth - popupMenuWidth - popOffset
                    }
                    // Puts the popup's bottom above leftIcon, pulled back down by yTopMargin.
                    popY = arrayLine[1] - popupMenuHeight + yTopMargin
                    binding.setSelected(false)
                }
                // With NO_GRAVITY, popX and popY are absolute screen coordinates. leftIcon only
                // supplies the window to attach to.
                voteDescPopupWindow?.showAtLocation(
                    binding.leftIcon,
                    Gravity.NO_GRAVITY,
                    popX,
                    popY
                )
            }
        }
    }

    /**
     * Shows the arrow icon and sets the enabled flag when the text is too wide for one line, or
     * when the title shows an ellipsis. The width check works out the same on every pass. Only the
     * ellipsis check can change between layouts.
     */
    private fun setupShowDownView(voteLogoIsStart: Boolean, startDrawableWidth: Int, voteDescSpannable: SpannableStringBuilder) {
        var loopCount = 10
        // For example, a 1080 px screen at density 3 gives 1080 − 96 − 204 − 21 = 759 px of room.
        val maxWidth = CommonUtils.getScreenWidth(context) - 2 * CommonUtils.dpToPx(context, 16) - CommonUtils.dpToPx(context, 68) - CommonUtils.dpToPx(context, 7)
        // Adds the leading icon width to the measured width of the plain text. In the example
        // above, 700 + 60 = 760 is more than 759, so the arrow is shown.
        var textWidth = startDrawableWidth + DisplayUtil.dispatch(
            arrayOf<Any>(voteDescSpannable.toString(), context, 14f, true),
            -1616639988, 1616639995, System.currentTimeMillis().toInt()
        ) as Int
        // when textWidth great than maxWidth so need 2 line show
        val isNeedShowArrow = textWidth > maxWidth
        // When the icon is at the start, up to 10 checks run straight away on the current layout.
        // The first check that shows the arrow sets enabled, so the next pass returns.
        if (voteLogoIsStart) {
            while (loopCount > 0) {
                if (binding.isEnabled() == true) {
                    return
                }
                loopCount--
                val boolean =
                    if (isNeedShowArrow) true else binding.titleView.layout?.let { it.getEllipsisCount(binding.titleView.layout.lineCount - 1) > 0 } == true
                if (boolean) {
                    binding.setEnabled(boolean)
                    binding.icon.visibility = if (boolean == true) VISIBLE else GONE
                    setupVoteDescPadding(true)
                }
            }
        } else {
            // wait text layout finish. then show arrow
            binding.titleView.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (loopCount <= 0 || binding.isEnabled() == true) {
                        binding.titleView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        return
                    }
                    loopCount--
                    val boolean =
                        if (isNeedShowArrow) true else binding.titleView.layout?.let { it.getEllipsisCount(binding.titleView.layout.lineCount - 1) > 0 } == true
                    if (boolean) {
                        binding.setEnabled(true)
                        binding.icon.visibility = if (boolean == true) VISIBLE else GONE
                        setupVoteDescPadding(true)
                        binding.titleView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            })
        }
    }

    /**
     * Despite the local names, the values go to the binding's cornerRadius and elevation. With the
     * arrow shown they are 0 and 2dp.
     */
    internal fun setupVoteDescPadding(
        showArrowLayout: Boolean
    ) {
        Log.d("showArrowLayout", "$showArrowLayout , $poiId")
        // Without the arrow the corner value is 7dp.
        var topPadding = if (showArrowLayout) 0f else CommonUtils.dpToPx(binding.root.context, 7).toFloat()
        binding.cornerRadius = topPadding
        var bottomPadding = if (showArrowLayout)
            (CommonUtils.dpToPx(context, 2).toFloat())
        else
            if (VoteTagTextBuilder.isTagsOnly(campaignEventModel?.desc ?: "", voteTags))
                // Tags-only descriptions get 9dp in right-to-left layouts and 8dp otherwise. Other
                // descriptions get 3dp plus half a pixel.
                if (DisplayUtil.isRtl(context)) CommonUtils.dpToPx(context, 9).toFloat() else CommonUtils.dpToPx(context, 8).toFloat()
            else (CommonUtils.dpToPx(context, 3)) + 0.5f
        binding.elevation = bottomPadding
    }

    /**
     * Clears only the model. The view keeps what it shows, and a delayed arrow check that runs
     * later sees the null model and skips.
     */
    fun clearData() {
        campaignEventModel = null
    }

    fun setSeparateLineStyle(hasBookmarkedCategories: Boolean) {
        // Exactly one of the two dividers is visible after each call.
        if (hasBookmarkedCategories) {
            //has bookmark labels, show dive bookmark view instead of show dive view
            binding.bottomDivider.visibility = GONE
            binding.topDivider.visibility = VISIBLE
        } else {
            //no bookmark labels, show line view instead of show bookmark divider view
            binding.bottomDivider.visibility = VISIBLE
            binding.topDivider.visibility = GONE
        }
    }

    /**
     * Implemented by the owner to receive the model after a vote change or a refresh.
     */
    interface OnVoteStatusChanged {
        fun onStatusChanged(campaignEventModel: CampaignEventModel)
    }

    /**
     * Also called when an ancestor's visibility changes. Only INVISIBLE marks the data stale, so
     * GONE followed by VISIBLE does not refresh.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (poiId != 0) {
            if (visibility == INVISIBLE) {
                shouldRefreshVoteStatus = true
            } else if (visibility == VISIBLE && shouldRefreshVoteStatus) {
                refreshVoteStatus()
            }
        }
    }

    /**
     * Requests the vote data for this POI alone. A non-200 reply retries at once, so there are up
     * to four requests in total, and isLoading stays true until the last one.
     */
    private fun refreshVoteStatus() {
        shouldRefreshVoteStatus = false
        isLoading = true
        val request = VoteWidgetApiRequestModel(
            regionId, source,
            VoteWidgetRequestModel(arrayListOf(poiId))
        )
        VoteWidgetApiRequest.getVoteWidgetData(
            context,
            countryId,
            request,
            object : VoteWidgetApiRequest.VoteWidgetApiRequestFinishListener {
                override fun requestFinish(
                    httpStatus: Int,
                    voteWidgetData: VoteWidgetResponse?
                ) {
                    if (httpStatus == 200) {
                        // A successful reply replaces the tags even when none are given, so tags
                        // from an earlier bind are dropped.
                        voteTags = voteWidgetData?.tags
                        voteWidgetData?.results?.firstOrNull {
                            it.poiId == poiId
                        }?.let {
                            // Only a result whose poiId matches is used, so setupVoteWidget binds
                            // it without fetching again. If no result matches, nothing is rebound.
                            setupVoteWidget(it, voteTags)
                            voteStatusChanged?.onStatusChanged(it)
                        }
                    } else if (refreshVoteStatusRetryCount > 0) {
                        refreshVoteStatusRetryCount--
                        refreshVoteStatus()
                        // Returning here skips clearing isLoading, because the retry is still in
                        // progress.
                        return
                    } else {
                        refreshVoteStatusRetryCount = 3
                    }
                    isLoading = false
                }
            }
        )
    }
}
