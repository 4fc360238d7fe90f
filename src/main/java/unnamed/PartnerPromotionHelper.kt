/*
 * Fetches a partner promotion and renders it into a host view, either as a membership connect
 * panel or as a banner image sized from its aspect ratio. It also shows and dismisses a web page
 * bottom sheet layer. loadPartnerPromotion requests the data through CouponManager, and its
 * success handler picks bindMembershipView or bindBannerImage from the first entry. All members
 * live on the companion of a class with a private constructor. showLayer and dismissLayer share
 * the single bottomSheetFragment reference, so dismissLayer acts only on the layer shown most
 * recently.
 */
package unnamed

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.norvitix.android.R
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.manager.CouponManager
import com.norvitix.android.network.manager.PartnerPromotionModel
import com.norvitix.android.network.manager.PartnerPromotionModelData
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.offers.PartnerPromotionLayerBottomSheetFragment
import com.norvitix.android.ui.activity.webview.WebViewActivity
import com.norvitix.android.ui.enums.PartnerPromotionTemplateTypeEnum
import com.belritec.util.Log
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class PartnerPromotionHelper private constructor() {

    companion object {

        /**
         * Holds the layer from the latest showLayer call; it is null before any call and after
         * dismissLayer. showLayer overwrites it without calling dismiss on the previous layer.
         */
        var bottomSheetFragment: PartnerPromotionLayerBottomSheetFragment? = null

        /**
         * Sends itemId, regionId and partnerPromotionService as request parameters, passes the
         * service again as its own argument, and passes the fragment to the manager call.
         */
        fun loadPartnerPromotion(
            itemId: String,
            regionId: String,
            partnerPromotionService: String,
            norviTixSuperFragment: NorviTixSuperFragment,
            partnerPromotionView: View?,
            listener: ImageLoadingTimeControllerListener<PartnerPromotionModel>?
        ) {

            val paramsMap: MutableMap<String, String> = HashMap()
            paramsMap["itemId"] = itemId
            paramsMap["regionId"] = regionId
            paramsMap["partnerPromotionService"] = partnerPromotionService

            CouponManager.getInstance().getPartnerPromotion(
                partnerPromotionService,
                paramsMap,
                object : IResponseHandler<PartnerPromotionModelData> {
                    override fun onSuccess(
                        code: Int,
                        subCode: Int,
                        bytes: ByteArray?,
                        response: PartnerPromotionModelData?
                    ) {
                        // An inactive fragment or an empty response hides the whole view and
                        // returns before the listener is called.
                        if (!norviTixSuperFragment.isActive || response == null ||
                            response.data.isNullOrEmpty()
                        ) {
                            partnerPromotionView?.visibility = View.GONE
                            return
                        }

                        partnerPromotionView?.visibility = View.VISIBLE
                        val promotionImageView =
                            partnerPromotionView?.findViewById<ImageView>(R.id.partner_offer_template)
                        val promotionConnectLayout =
                            partnerPromotionView?.findViewById<View>(R.id.membership_connect_layout)

                        // Only the first entry is read. The membership panel needs both the AIA
                        // template type and a non-null bindingStatus. Otherwise the first banner
                        // image is shown, and with no banners the whole view is hidden.
                        if (response.data[0].templateTypeId == PartnerPromotionTemplateTypeEnum.AIA.value &&
                            response.data[0].bindingStatus != null
                        ) {
                            promotionImageView?.visibility = View.GONE
                            promotionConnectLayout?.visibility = View.VISIBLE
                            bindMembershipView(response.data[0], promotionConnectLayout, norviTixSuperFragment)
                        } else {
                            if (response.data[0].banners.isNotEmpty()) {
                                promotionConnectLayout?.visibility = View.GONE
                                promotionImageView?.visibility = View.VISIBLE
                                bindBannerImage(response.data[0].banners[0], promotionImageView, norviTixSuperFragment)
                            } else {
                                partnerPromotionView?.visibility = View.GONE
                            }
                        }
                        // Runs after every branch above, including the one that hid the view for
                        // lack of banners, so the listener can receive an entry that is not shown.
                        listener?.onCallback(response.data[0])
                    }

                    override fun onFailure(
                        code: Int,
                        subCode: Int,
                        exception: Exception?,
                        response: PartnerPromotionModelData?
                    ) {
                        // Unlike onSuccess, an inactive fragment or empty response leaves the
                        // view's visibility unchanged and skips the listener. Only a failure that
                        // still carries entries hides the view and reports the first entry.
                        if (!norviTixSuperFragment.isActive || response == null ||
                            response.data.isNullOrEmpty()
                        ) {
                            return
                        }
                        Log.e("loadPartnerPromotion failed")
                        partnerPromotionView?.visibility = View.GONE
                        listener?.onCallback(response?.data?.get(0))
                    }
                },
                norviTixSuperFragment
            )
        }

        /**
         * Loads the banner with a centre crop and corners from R.dimen.image_corner_8dp, then sets
         * the view height. An empty URL hides the view instead, and a null view makes the call do
         * nothing.
         */
        fun bindBannerImage(
            model: PartnerPromotionModel.PartnerPromotionBannerModel,
            imageView: ImageView?,
            norviTixSuperFragment: NorviTixSuperFragment
        ) {
            if (!TextUtils.isEmpty(model.imageUrl) && imageView != null) {
                val context = imageView.context
                val cornerRadius =
                    imageView.resources.getDimension(R.dimen.image_corner_8dp)
                Glide.with(imageView).load(model.imageUrl)
                    .transform(CenterCrop(), RoundedCorners(cornerRadius.toInt()))
                    .into(imageView)

                // Subtracted on both sides of the screen width to give the image width.
                val paddingDimen =
                    CommonUtils.dispatch(arrayOf<Any>(context, 16), -1099337556, 1099337559, 16) as Int
                val imageWidth = CommonUtils.getScreenWidth(context) - 2 * paddingDimen
                // The fallback height is one seventh of the width by integer division, so a width
                // of 703 gives 100.
                var imageHeight = imageWidth / 7

                // Both values must be positive, which also keeps the divisor non-zero. The 1.0f
                // factor makes the ratio a float: a banner 300 wide and 150 high on a 700 wide
                // image gives 700 * 0.5 = 350.
                if (model.height > 0 && model.width > 0) {
                    imageHeight =
                        (imageWidth.toFloat() * (model.height / (model.width * 1.0f))).toInt()
                }
                // The height is changed on the existing LayoutParams object, so requestLayout is
                // needed for the new height to be laid out.
                imageView.layoutParams.height = imageHeight
                imageView.requestLayout()
            } else {
                imageView?.visibility = View.GONE
            }
        }

        /**
         * Does nothing when the layout is null. It fills the icon from the first banner's URL,
         * sets the message to the title, and sets the button from bindingStatus.
         */
        fun bindMembershipView(
            model: PartnerPromotionModel,
            promotionConnectLayout: View?,
            norviTixSuperFragment: NorviTixSuperFragment
        ) {
            promotionConnectLayout?.let {
                val promotionConnectIcon =
                    promotionConnectLayout.findViewById<ImageView>(R.id.member_ship_point_icon)
                val promotionConnectMessage =
                    promotionConnectLayout.findViewById<TextView>(R.id.member_ship_point_connect_message)
                val promotionConnectButton =
                    promotionConnectLayout.findViewById<TextView>(R.id.member_ship_point_connect_button)

                // A null or empty banners list gives a null URL, so the shared shape drawable is
                // shown. The corner radius comes from CommonUtils.dispatch.
                promotionConnectIcon?.let { imageView ->
                    Glide.with(promotionConnectLayout.context)
                        .load(model.banners?.firstOrNull()?.imageUrl)
                        .placeholder(R.drawable.shape_separate_b1dp_r4)
                        .error(R.drawable.shape_separate_b1dp_r4)
                        .transform(
                            CenterCrop(),
                            RoundedCornersTransformation(
                                CommonUtils.dispatch(
                                    arrayOf<Any>(promotionConnectLayout.context, 4),
                                    -1099337556,
                                    1099337559,
                                    4
                                ) as Int,
                                0,
                                RoundedCornersTransformation.CornerType.ALL
                            )
                        )
                        .into(imageView)
                }

                promotionConnectMessage?.let { textView ->
                    textView.text = model.title
                }

                // Status 0 shows the join button, 4 the verify button, any other status hides it
                when (model.bindingStatus) {
                    // null hides the button, the same as any unmatched status.
                    null -> {
                        promotionConnectButton?.visibility = View.GONE
                    }
                    0 -> {
                        promotionConnectButton?.visibility = View.VISIBLE
                        promotionConnectButton?.text =
                            norviTixSuperFragment.getString(com.daltelor.R.string.mypoint_aia_join_button)
                    }
                    4 -> {
                        promotionConnectButton?.visibility = View.VISIBLE
                        promotionConnectButton?.text =
                            norviTixSuperFragment.getString(com.daltelor.R.string.aia_verify_button)
                    }
                    else -> {
                        // The right arrow is added only when an action URL exists and the message
                        // view was found.
                        if (!TextUtils.isEmpty(model.action?.actionUrl) && promotionConnectMessage != null) {
                            promotionConnectMessage.setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.ic__common_item_arrow_right,
                                0
                            )
                        }
                        promotionConnectButton?.visibility = View.GONE
                    }
                }
            }
        }

        /**
         * Always puts the url into the bundle. hideToolbar turns the toolbar-hide flag on and the
         * title flag off. The layer opens on the fragment's childFragmentManager and is both
         * stored and returned.
         */
        fun showLayer(
            url: String,
            norviTixSuperFragment: NorviTixSuperFragment,
            resultCallback: ImageLoadingTimeControllerListener<Boolean>?,
            hideToolbar: Boolean
        ): PartnerPromotionLayerBottomSheetFragment? {
            val extras = Bundle()
            extras.putString("url", url)
            if (hideToolbar) {
                extras.putBoolean("isHideToolBar", true)
                extras.putBoolean("DISPLAY_TITLE_KEY", false)
            }
            extras.putSerializable("type", WebViewActivity.WebViewType.PWP)
            bottomSheetFragment = PartnerPromotionLayerBottomSheetFragment.show(
                extras,
                norviTixSuperFragment.childFragmentManager,
                resultCallback
            )
            return bottomSheetFragment
        }

        /**
         * Sets the layer's result before dismissing it, then clears the reference. When no layer
         * is stored, every step is skipped.
         */
        fun dismissLayer(rememberNotToShowAgain: Boolean) {
            bottomSheetFragment?.result = rememberNotToShowAgain
            bottomSheetFragment?.dismiss()
            bottomSheetFragment = null
        }
    }
}
