/*
 * Builds a vertical or horizontal strip of tappable offer labels for one point of interest,
 * reading the labels from the given PoiModel. setUpOfferLabels filters the model's labels, and
 * addOfferLabel turns each kept label into a styled OrPayThemeListOfferLabel view with highlighted
 * text and inline keyword icons. A tap goes through openOffer, which picks one of three paths by
 * label type: a booking time picker, the voucher flow (list, detail, or a deep link resolved over
 * the network), or a full-screen web view. The activity, model and sr are shared by every step,
 * and sr is forwarded to navigation and analytics.
 */
package com.norvitix.android.ui.activity.customviews

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableStringBuilder
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.ApiManagerKt.handle499Error
import com.norvitix.android.network.manager.NotificationManager
import com.norvitix.android.network.models.DeepLinkModel
import com.norvitix.android.network.models.I499Model
import com.norvitix.android.network.models.OfferLabelModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.home.controller.NavigationController
import com.norvitix.android.ui.activity.webview.WebViewActivity
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.norvitix.android.ui.enums.PoiOfferLabelType
import com.belritec.util.Log
import unnamed.AnalyticsTracker
import unnamed.PoiTimePickerHelper
import unnamed.PoiTextHelper
import unnamed.OfferLabelTextUtil

/**
 * The LinearLayout is built on the activity's base context, while drawables, navigation and the
 * web view use the activity itself.
 */
class OrPayThemeListOfferLabelGroup(
  private val activity: FragmentActivity,
  private val poiModel: PoiModel,
  orientation: Int = LinearLayout.VERTICAL,
  private val sr: String? = null
) :
  LinearLayout(activity.baseContext) {

  init {
    this.orientation = orientation
  }

  /**
   * Labels are appended in list order, and existing children are never removed first, so a second
   * call adds every kept label again.
   */
  fun setUpOfferLabels() {
    if (poiModel.offerLabels.size > 0) {
      for (offerLabel in poiModel.offerLabels) {
        if (offerLabel == null || offerLabel.typeId <= PoiOfferLabelType.BookNow.type) {

          // Only labels with a type above Book Now are shown
          continue
        }
        addOfferLabel(offerLabel)
      }
    }
  }

  /**
   * highlight must hold at least two comma-separated integers, a start and an end offset into
   * desc. For example, with desc "Save 20% today" and highlight "5,8", substring gives "20%",
   * which is then emphasised at size 16. A null highlight passes an empty string.
   */
  private fun addOfferLabel(offerLabelModel: OfferLabelModel) {
    val highlightValues =
      offerLabelModel.highlight?.split(",")
    val fulltext = if (highlightValues != null) {
      offerLabelModel.desc.substring(
        highlightValues[0].toInt(), highlightValues[1].toInt()
      )
    } else {
      ""
    }
    val offerLabelDescription =
      OfferLabelTextUtil.buildHighlightedText(
        offerLabelModel.desc, 16, fulltext
      )
    // Both resource lookups group the same booking types together and treat CashVoucher
    // separately. Any other type falls to the last branch.
    val containerBackground = getBadgeRes(offerLabelModel.typeId)
    val labelIcon = getBackgroundRes(offerLabelModel.typeId)
    // This must run before createLabel so that the view receives text that already has its icons
    // in place.
    replaceKeywords(offerLabelModel, offerLabelDescription)
    val offerLabelView = createLabel(containerBackground, labelIcon, offerLabelDescription)
    setClickListener(offerLabelView, offerLabelModel.typeId, offerLabelModel.url.orEmpty())
    this.addView(offerLabelView)
  }

  /**
   * For each entry in the icon map, the first match in the built text is replaced by one space,
   * and an image span is inserted at that same start index. This keeps the later offsets
   * consistent with the shortened text.
   */
  private fun replaceKeywords(offerLabelModel: OfferLabelModel, offerLabelDescription: SpannableStringBuilder) {
    val keywords = PoiTextHelper.createIconMap()
    for (keyword in keywords.entries) {
      if (offerLabelModel.desc.contains(keyword.key)) {
        val matchedIndexStart = offerLabelDescription.indexOf(keyword.key)
        offerLabelDescription.replace(
          matchedIndexStart,
          matchedIndexStart + keyword.key.length,
          " "
        )
        OfferLabelTextUtil.insertImageSpan(
          activity,
          offerLabelDescription,
          keyword.value,
          keyword.key,
          matchedIndexStart
        )
      }
    }
  }

  private fun getBackgroundRes(type: Int): Int {
    return if (
      type == PoiOfferLabelType.BookingOfferPercent.type ||
      type == PoiOfferLabelType.BookingOfferTMPoints.type ||
      type == PoiOfferLabelType.BookingOfferAmount.type ||
      type == PoiOfferLabelType.BookingOfferAsiaMilesPoints.type ||
      type == PoiOfferLabelType.BookingOfferSpecial.type ||
      type == PoiOfferLabelType.BookNow.type
    ) {
      R.drawable.or_pay_theme_list_offer_label_booking
    } else if (
      type == PoiOfferLabelType.CashVoucher.type) {
      R.drawable.or_pay_theme_list_offer_label_cash_voucher
    } else {
      R.drawable.or_pay_theme_list_offer_label_or_pay
    }
  }

  private fun getBadgeRes(type: Int): Int {
    return if (
      type == PoiOfferLabelType.BookingOfferPercent.type ||
      type == PoiOfferLabelType.BookingOfferTMPoints.type ||
      type == PoiOfferLabelType.BookingOfferAmount.type ||
      type == PoiOfferLabelType.BookingOfferAsiaMilesPoints.type ||
      type == PoiOfferLabelType.BookingOfferSpecial.type ||
      type == PoiOfferLabelType.BookNow.type
    ) {
      R.drawable.or_pay_theme_list_offer_label_badge_g
    } else if (
      type == PoiOfferLabelType.CashVoucher.type) {
      R.drawable.or_pay_theme_list_offer_label_badge_y
    } else {
      R.drawable.or_pay_theme_list_offer_label_badge_y
    }
  }

  /**
   * Returns a new label view with its container background, its icon and its spannable text
   * already set. Attaching the view to this group is left to the caller.
   */
  private fun createLabel(
    containerBackground: Int,
    labelIcon: Int,
    labelText: SpannableStringBuilder
  ): OrPayThemeListOfferLabel {
    return OrPayThemeListOfferLabel(activity).apply {
      container.background = ContextCompat.getDrawable(activity, containerBackground)
      iconView.setImageResource(labelIcon)
      labelText.let {
        ssb -> this.labelText.text = ssb
      }
    }
  }

  private fun setClickListener(
    labelView: OrPayThemeListOfferLabel,
    type: Int,
    url: String
  ) {
    labelView.setOnClickListener { openOffer(type, url, poiModel) }
  }

  /**
   * The booking types open the time picker with a fixed source tag rather than sr. The voucher
   * types go to showVouchers, and ScanToPay and RiceDollar open the web view. A tap on any other
   * type does nothing.
   */
  private fun openOffer(type: Int, url: String, model: PoiModel?) {
    if (
      type == PoiOfferLabelType.BookingOfferPercent.type ||
      type == PoiOfferLabelType.BookingOfferTMPoints.type ||
      type == PoiOfferLabelType.BookingOfferAmount.type ||
      type == PoiOfferLabelType.BookingOfferAsiaMilesPoints.type ||
      type == PoiOfferLabelType.BookingOfferSpecial.type ||
      type == PoiOfferLabelType.BookNow.type
    ) {
      // The model is always this group's non-null poiModel when reached from a click.
      PoiTimePickerHelper.showTimePicker(
        model!!,
        activity,
        "sr:ORPaySr1"
      )
    } else if (
      type == PoiOfferLabelType.CashVoucher.type || type == PoiOfferLabelType.ExtraOfferPercent.type || type == PoiOfferLabelType.ExtraOfferAmount.type
    ) {
      showVouchers(model, url)
    } else if (type == PoiOfferLabelType.ScanToPay.type || type == PoiOfferLabelType.RiceDollar.type) {
      openFullScreenWebview(url)
    }
  }

  /**
   * With more than one voucher, a non-empty url is resolved as a deep link to a single voucher,
   * and otherwise the full list opens. With exactly one voucher, its detail opens directly. A null
   * list or an empty list does nothing.
   */
  private fun showVouchers(model: PoiModel?, url: String) {
    if (model?.vouchers == null) {
      return
    } else if (model.vouchers.size > 1) {
      if (url.isNotEmpty()) {
        resolveDeepLink(url)
      } else {
        NavigationController.openVoucherList(
            activity,
            model.poiId, true, true,
            sr
        )
      }
    } else if (model.vouchers.size == 1) {
      NavigationController.openVoucherDetail(
        activity,
        model.vouchers[0],
        sr
      )
    }
  }

  private fun openFullScreenWebview(url: String, urlInLang: String? = null) {
    Log.d("Clicked openFullScreenWebview")
    // If the host is not an NorviTixSuperActivity, the click is dropped.
    val thisActivity = activity as? NorviTixSuperActivity ?: return
    val selectedLocation = (NorviTixApplication.dispatch(
      arrayOfNulls<Any>(0), -2146534999, 2146535001, System.currentTimeMillis().toInt()
    ) as NorviTixApplication).getLocaleManager().getLanguage()
    // urlInLang replaces url only when it is non-empty and the current language equals one of
    // these three string resources. With the default null, url is always loaded.
    val chineseLanguages = arrayOf(
      thisActivity.getString(R.string.language_zh_tw),
      thisActivity.getString(R.string.language_zh_cn),
      thisActivity.getString(R.string.language_zh_hk)
    )
    var urlToLoad = url
    if (!urlInLang.isNullOrEmpty() && chineseLanguages.contains(selectedLocation)) {
      urlToLoad = urlInLang
    }
    // The label is built by string templates, so a null sr is written as text. For example, poiId
    // 12 and regionId 3 give "POIID:12; CityID:3;Sr:null;url:…".
    AnalyticsTracker.getInstance().trackEvent(
        thisActivity,
        GAActionGroupEnum.OrPay.gaTagName, GAActionNameEnum.ORPAYINFO.gaTagName,
        "${"POIID:" + poiModel.poiId}; ${"CityID:" + poiModel.regionId};${"Sr:" + sr};" +
          "${"url:$urlToLoad"}"
      )
    val intent = Intent(thisActivity, WebViewActivity::class.java)
    intent.putExtra("url", urlToLoad)
    thisActivity.startActivity(intent)
  }

  /**
   * The url's path and query parameters are sent to the shortening service, and the result arrives
   * through the handler callbacks. An exception thrown while parsing or issuing the request is
   * logged and goes no further.
   */
  private fun resolveDeepLink(url: String) {
    try {
      val uri = Uri.parse(url)
      NotificationManager.getInstance().getShortenDeepLink(
        activity,
        uri.path,
        NotificationManager.uriToShortenUrlQueries(uri),
          "",
        object : IResponseHandler<DeepLinkModel?> {
          override fun onFailure(
            statusCode: Int,
            subCode: Int,
            throwable: Exception?,
            response: DeepLinkModel?
          ) {
            handleError(statusCode, subCode, throwable, response)
          }

          override fun onSuccess(
            statusCode: Int,
            subCode: Int,
            originalBytes: ByteArray?,
            response: DeepLinkModel?
          ) {
            handleSuccess(statusCode, subCode, originalBytes, response)
          }

          // The first voucher whose couponId equals the returned id is opened. If none match, or
          // the response or voucher list is null, nothing happens.
          private fun handleSuccess(
            statusCode: Int,
            subCode: Int,
            originalBytes: ByteArray?,
            response: DeepLinkModel?
          ) {
            response?.let {
              poiModel.vouchers?.let { vouchers ->
                for (coupon in vouchers) {
                  if (response.id == coupon.couponId) {
                    NavigationController.openVoucherDetail(
                      activity,
                      coupon,
                      sr
                    )
                    break
                  }
                }
              }
            }
          }

          private fun handleError(
            statusCode: Int,
            subCode: Int,
            throwable: Exception?,
            response: DeepLinkModel?
          ) {
            // This checks the hosting activity. Any failure other than a
            // handled 499 falls back to the voucher list.
            if (statusCode == 499 && activity is NorviTixSuperActivity) {
              handle499Error(activity as NorviTixSuperActivity, response as I499Model?)
            } else {
              NavigationController.openVoucherList(
                activity,
                poiModel.poiId,
                  true,
                  true,
                sr
              )
            }
          }
        }
      )
    } catch (ex: Exception) {
      Log.e(ex.message)
    }
  }

  companion object {
    const val MAX_LABEL_COUNT = 8
  }
}
