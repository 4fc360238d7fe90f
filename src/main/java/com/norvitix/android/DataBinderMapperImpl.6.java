package com.norvitix.android;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import unnamed.FragmentCheckoutPaymentMethodsBindingImpl;
import unnamed.FragmentCouponListBindingImpl;
import unnamed.FragmentCreateShortReviewBindingImpl;
import unnamed.FragmentDeleteAccountConfirmThirdPartyBindingImpl;
import unnamed.FragmentDeliveryAddressMapBindingImpl;
import unnamed.FragmentDeliveryOrderDetailBindingImpl;
import unnamed.FragmentDeliveryOrderDetailInfoBindingImpl;
import unnamed.FragmentDialogResetPasswordBindingImpl;
import unnamed.FragmentDoubleBookingListingBindingImpl;
import unnamed.FragmentEditCreditCardBindingImpl;
import unnamed.FragmentEditCreditNewCardDialogBindingImpl;
import unnamed.FragmentEditDeliveryAddressBindingImpl;
import unnamed.FragmentEditPasswordCategoryBindingImpl;
import unnamed.FragmentEmailOptBindingImpl;
import unnamed.FragmentFilterBindingImpl;
import unnamed.FragmentFilterOptionSubBindingImpl;
import unnamed.FragmentFilterSearchFilterBindingImpl;
import unnamed.FragmentFsRedeemPromoCodeBindingImpl;
import unnamed.FragmentFullServiceOrderRecordBindingImpl;
import unnamed.FragmentGeneralQrcodeScannerBindingImpl;
import unnamed.FragmentGiftRedemptionBindingImpl;
import unnamed.FragmentHomeBindingImpl;
import unnamed.FragmentHomeChartSubBindingImpl;
import unnamed.FragmentHomeChartViewpagerBindingImpl;
import unnamed.FragmentHomeEatwhereBindingImpl;
import unnamed.FragmentHomeExploreEatWhereBindingImpl;
import unnamed.FragmentHomeExploreEatwhereFilterLayerBindingImpl;
import unnamed.FragmentHomeFeaturedOfferBindingImpl;
import unnamed.FragmentHomeHorizontalListBindingImpl;
import unnamed.FragmentHomeOrderStatusBindingImpl;
import unnamed.FragmentHomeQuickActionPagerBindingImpl;
import unnamed.FragmentHomeRankBindingImpl;
import unnamed.FragmentHomeRankHostBindingImpl;
import unnamed.FragmentHomeShowcaseLayoutBindingImpl;
import unnamed.FragmentHomeSr1BindingImpl;
import unnamed.FragmentHomeThemeListingBindingImpl;
import unnamed.FragmentJournalMediaHostBindingImpl;
import unnamed.FragmentJournalMediaListBindingImpl;
import unnamed.FragmentJournalRestaurantPhotoListBindingImpl;
import unnamed.FragmentLoyaltyRedeemLayerBindingImpl;
import unnamed.FragmentMediaCaptionBindingImpl;
import unnamed.FragmentMenuMerchantOfferDetailBindingImpl;
import unnamed.FragmentMenuPriceTierListBindingImpl;
import unnamed.FragmentMyPointBindingImpl;
import unnamed.FragmentNewPoiListBindingImpl;
import unnamed.FragmentNewsFilterBindingImpl;
import unnamed.FragmentNewsSr1BindingImpl;
import unnamed.FragmentNewsSr1FilterLayerBindingImpl;
import unnamed.FragmentNoShowPromptBindingImpl;
import unnamed.FragmentOfferSr1BindingImpl;

/**
 * Data binder mapper that creates the binding implementation for a layout id
 * after checking the layout tag of the view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_COUNT = 94;

  /**
   * Builds the binding class for one layout id, but only after the view's tag matches that
   * layout's expected tag exactly. Ids 101 to 150 each map to one tag and one binding class. A
   * known id with any other tag throws IllegalArgumentException. An unknown id returns null.
   */
  private final ViewDataBinding createBindingForLayoutTag(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // Each case either returns or throws, so control never falls through to the next case and no
    // break is needed. The braces around each case keep its scope separate.
    switch (layoutId) {
      // Ids run consecutively from 101, in the same alphabetical order as the layout names. Adding
      // a layout means keeping three things together in one case: the id, the exact tag string,
      // and the binding class. A mismatch between any of them turns into the exception below at
      // runtime.
      case 101: {
        // The constant sits on the left of equals, so a null tag simply fails the match and
        // reaches the throw below instead of causing a NullPointerException. The same holds in
        // every case.
        if ("layout/fragment_checkout_payment_methods_0".equals(tag)) {
          return new FragmentCheckoutPaymentMethodsBindingImpl(component, view);
        }
        // The received tag is included in the message through string concatenation, so a null tag
        // shows up as "null". For layout 101, a view tagged "layout/fragment_coupon_list_0"
        // produces: The tag for fragment_checkout_payment_methods is invalid. Received:
        // layout/fragment_coupon_list_0.
        throw new IllegalArgumentException("The tag for fragment_checkout_payment_methods is invalid. Received: " + tag);
      }
      // Every case follows the same pattern. The tag is the layout name with "layout/" in front
      // and "_0" at the end, and it must match exactly.
      case 102: {
        if ("layout/fragment_coupon_list_0".equals(tag)) {
          return new FragmentCouponListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coupon_list is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/fragment_create_short_review_0".equals(tag)) {
          return new FragmentCreateShortReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_short_review is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/fragment_delete_account_confirm_third_party_0".equals(tag)) {
          return new FragmentDeleteAccountConfirmThirdPartyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delete_account_confirm_third_party is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/fragment_delivery_address_map_0".equals(tag)) {
          return new FragmentDeliveryAddressMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delivery_address_map is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/fragment_delivery_order_detail_0".equals(tag)) {
          return new FragmentDeliveryOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delivery_order_detail is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/fragment_delivery_order_detail_info_0".equals(tag)) {
          return new FragmentDeliveryOrderDetailInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delivery_order_detail_info is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/fragment_dialog_reset_password_0".equals(tag)) {
          return new FragmentDialogResetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_reset_password is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/fragment_double_booking_listing_0".equals(tag)) {
          return new FragmentDoubleBookingListingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_double_booking_listing is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/fragment_edit_credit_card_0".equals(tag)) {
          return new FragmentEditCreditCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_credit_card is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/fragment_edit_credit_new_card_dialog_0".equals(tag)) {
          return new FragmentEditCreditNewCardDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_credit_new_card_dialog is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/fragment_edit_delivery_address_0".equals(tag)) {
          return new FragmentEditDeliveryAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_delivery_address is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/fragment_edit_password_category_0".equals(tag)) {
          return new FragmentEditPasswordCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_password_category is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/fragment_email_opt_0".equals(tag)) {
          return new FragmentEmailOptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_email_opt is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/fragment_filter_0".equals(tag)) {
          return new FragmentFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/fragment_filter_option_sub_0".equals(tag)) {
          return new FragmentFilterOptionSubBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_option_sub is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/fragment_filter_search_filter_0".equals(tag)) {
          return new FragmentFilterSearchFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_search_filter is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/fragment_fs_redeem_promo_code_0".equals(tag)) {
          return new FragmentFsRedeemPromoCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fs_redeem_promo_code is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/fragment_full_service_order_record_0".equals(tag)) {
          return new FragmentFullServiceOrderRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_full_service_order_record is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/fragment_general_qrcode_scanner_0".equals(tag)) {
          return new FragmentGeneralQrcodeScannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_general_qrcode_scanner is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/fragment_gift_redemption_0".equals(tag)) {
          return new FragmentGiftRedemptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gift_redemption is invalid. Received: " + tag);
      }
      case 122: {
        // The match uses full string equality, not a prefix test. A view tagged
        // "layout/fragment_home_chart_sub_0" therefore fails here, even though it starts with
        // "fragment_home", and is matched only by case 123.
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/fragment_home_chart_sub_0".equals(tag)) {
          return new FragmentHomeChartSubBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_chart_sub is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/fragment_home_chart_viewpager_0".equals(tag)) {
          return new FragmentHomeChartViewpagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_chart_viewpager is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/fragment_home_eatwhere_0".equals(tag)) {
          return new FragmentHomeEatwhereBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_eatwhere is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/fragment_home_explore_eat_where_0".equals(tag)) {
          return new FragmentHomeExploreEatWhereBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_explore_eat_where is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/fragment_home_explore_eatwhere_filter_layer_0".equals(tag)) {
          return new FragmentHomeExploreEatwhereFilterLayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_explore_eatwhere_filter_layer is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/fragment_home_featured_offer_0".equals(tag)) {
          return new FragmentHomeFeaturedOfferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_featured_offer is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/fragment_home_horizontal_list_0".equals(tag)) {
          return new FragmentHomeHorizontalListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_horizontal_list is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/fragment_home_order_status_0".equals(tag)) {
          return new FragmentHomeOrderStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_order_status is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/fragment_home_quick_action_pager_0".equals(tag)) {
          return new FragmentHomeQuickActionPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_quick_action_pager is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/fragment_home_rank_0".equals(tag)) {
          return new FragmentHomeRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_rank is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/fragment_home_rank_host_0".equals(tag)) {
          return new FragmentHomeRankHostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_rank_host is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/fragment_home_showcase_layout_0".equals(tag)) {
          return new FragmentHomeShowcaseLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_showcase_layout is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/fragment_home_sr1_0".equals(tag)) {
          return new FragmentHomeSr1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_sr1 is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/fragment_home_theme_listing_0".equals(tag)) {
          return new FragmentHomeThemeListingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_theme_listing is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/fragment_journal_media_host_0".equals(tag)) {
          return new FragmentJournalMediaHostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_journal_media_host is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/fragment_journal_media_list_0".equals(tag)) {
          return new FragmentJournalMediaListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_journal_media_list is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/fragment_journal_restaurant_photo_list_0".equals(tag)) {
          return new FragmentJournalRestaurantPhotoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_journal_restaurant_photo_list is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/fragment_loyalty_redeem_layer_0".equals(tag)) {
          return new FragmentLoyaltyRedeemLayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_loyalty_redeem_layer is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/fragment_media_caption_0".equals(tag)) {
          return new FragmentMediaCaptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_media_caption is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/fragment_menu_merchant_offer_detail_0".equals(tag)) {
          return new FragmentMenuMerchantOfferDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_menu_merchant_offer_detail is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/fragment_menu_price_tier_list_0".equals(tag)) {
          return new FragmentMenuPriceTierListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_menu_price_tier_list is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/fragment_my_point_0".equals(tag)) {
          return new FragmentMyPointBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_point is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/fragment_new_poi_list_0".equals(tag)) {
          return new FragmentNewPoiListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_poi_list is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/fragment_news_filter_0".equals(tag)) {
          return new FragmentNewsFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news_filter is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/fragment_news_sr1_0".equals(tag)) {
          return new FragmentNewsSr1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news_sr1 is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/fragment_news_sr1_filter_layer_0".equals(tag)) {
          return new FragmentNewsSr1FilterLayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news_sr1_filter_layer is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/fragment_no_show_prompt_0".equals(tag)) {
          return new FragmentNoShowPromptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_no_show_prompt is invalid. Received: " + tag);
      }
      case 150: {
        // This is the highest id handled here. Any id above 150 skips every case and ends at the
        // null return.
        if ("layout/fragment_offer_sr1_0".equals(tag)) {
          return new FragmentOfferSr1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offer_sr1 is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId falls outside 101 to 150. Callers get null here, with no
    // exception. A known id always either returns a binding or throws, so null always means the id
    // itself was unrecognized.
    return null;
  }
}
