package com.norvitix.android;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import unnamed.FragmentVoucherPaidSuccessBindingImpl;
import unnamed.FragmetSocialActionLayerBindingImpl;
import unnamed.GroupSr2TmMenuBindingImpl;
import unnamed.HintPointRedemptionBindingImpl;
import unnamed.HomeChartGalleryHeaderBindingImpl;
import unnamed.HomeRecommendationItemBindingImpl;
import unnamed.ImageGroupItemBindingImpl;
import unnamed.ImageViewBindingImpl;
import unnamed.ItemAddCreditCardBindingImpl;
import unnamed.ItemBasketAgeWarnBindingImpl;
import unnamed.ItemBasketClearBindingImpl;
import unnamed.ItemBasketOrderBindingImpl;
import unnamed.ItemBasketOrderContentBindingImpl;
import unnamed.ItemBillingDetailBindingImpl;
import unnamed.ItemBookingCampaignOfferBindingImpl;
import unnamed.ItemBookingDepositRecordBindingImpl;
import unnamed.ItemBookingDetailBillingBindingImpl;
import unnamed.ItemBookingDetailPartnerMenuBindingImpl;
import unnamed.ItemBookingDetailPoiBindingImpl;
import unnamed.ItemBookingEditMenuBindingImpl;
import unnamed.ItemBookingFormLoyaltyPointBindingImpl;
import unnamed.ItemBookingFormPartnerMenuBindingImpl;
import unnamed.ItemBookingFormSelectedMenuBindingImpl;
import unnamed.ItemBookingFormUserRewardsDescBindingImpl;
import unnamed.ItemBookingLayerOfferBindingImpl;
import unnamed.ItemBookingLevelRewardBindingImpl;
import unnamed.ItemBookingMenuDetailPoiBindingImpl;
import unnamed.ItemBookingMenuDishPhotoBindingImpl;
import unnamed.ItemBookingMenuOfferBadgeBindingImpl;
import unnamed.ItemBookingMenuPriceGroupBindingImpl;
import unnamed.ItemBookingOfferBindingImpl;
import unnamed.ItemBookingPaymentMethodsInfoBindingImpl;
import unnamed.ItemBookingPrepaidMenuBindingImpl;
import unnamed.ItemBookingSpecialRequestBindingImpl;
import unnamed.ItemBookingSuccessOfferSectionMenuBindingImpl;
import unnamed.ItemCallPhoneBindingImpl;
import unnamed.ItemCampaignOfferBindingImpl;
import unnamed.ItemCategoryTopVotingHeaderBindingImpl;
import unnamed.ItemCheckoutOrRewardsBindingImpl;
import unnamed.ItemCheckoutPaymentMethodsBindingImpl;
import unnamed.ItemCheckoutPaymentSelectedBindingImpl;
import unnamed.ItemDoubleBookingBindingImpl;
import unnamed.ItemDtsSpecialOccasionBindingImpl;
import unnamed.ItemEarnedPromotionTagBindingImpl;
import unnamed.ItemFilterChipBindingImpl;
import unnamed.ItemFindFriendBindingImpl;
import unnamed.ItemHomeChartGalleryAdapterBindingImpl;
import unnamed.ItemHomeExploreGalleryBindingImpl;
import unnamed.ItemHtmlTextBindingImpl;
import unnamed.ItemJournalMediaThumbnailBindingImpl;

/**
 * Maps the numeric layout ids used by the data binding framework to generated binding classes.
 * This part covers ids 201 to 250, and each id is tied to exactly one layout tag and one binding
 * class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Fixed at 94. The switch below never reads it, and the ids it handles reach 250, so it is not
   * an upper bound for internalId.
   */
  private static final int LAYOUT_COUNT = 94;

  // Builds the binding for layout ids 201 to 250 after checking the view's layout tag.
  private final ViewDataBinding createLayoutBinding3(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    // Every case either returns a new binding or throws, so no case falls through into the next.
    // An id outside 201 to 250 matches no case and reaches the final return.
    switch (internalId) {
      // In this range the ids follow the alphabetical order of the layout names. If one case
      // changes, its id, tag string, message and class must still match each other.
      case 201: {
        // The literal is the receiver of equals, so a null tag gives false and ends in the
        // exception below instead of a NullPointerException. The tag is typed Object, so anything
        // that is not an equal String never matches. The match is exact and case-sensitive,
        // including the "layout/" prefix and the "_0" suffix.
        if ("layout/fragment_voucher_paid_success_0".equals(tag)) {
          // A new binding object is built on every call. Nothing here caches or reuses an earlier
          // one for the same view.
          return new FragmentVoucherPaidSuccessBindingImpl(bindingComponent, view);
        }
        // A known id paired with a view whose tag does not match fails loudly rather than
        // returning null. This keeps a wrong view from being bound to this layout's class. The
        // message shows the tag that was received, which reads "Received: null" when the view has
        // no tag.
        throw new IllegalArgumentException("The tag for fragment_voucher_paid_success is invalid. Received: " + tag);
      }
      case 202: {
        // The tag string and the class name keep this exact spelling. The comparison only succeeds
        // if the view's tag matches these characters exactly.
        if ("layout/fragmet_social_action_layer_0".equals(tag)) {
          return new FragmetSocialActionLayerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragmet_social_action_layer is invalid. Received: " + tag);
      }
      case 203: {
        if ("layout/group_sr2_tm_menu_0".equals(tag)) {
          return new GroupSr2TmMenuBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for group_sr2_tm_menu is invalid. Received: " + tag);
      }
      case 204: {
        if ("layout/hint_point_redemption_0".equals(tag)) {
          return new HintPointRedemptionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for hint_point_redemption is invalid. Received: " + tag);
      }
      case 205: {
        if ("layout/home_chart_gallery_header_0".equals(tag)) {
          return new HomeChartGalleryHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_chart_gallery_header is invalid. Received: " + tag);
      }
      case 206: {
        if ("layout/home_recommendation_item_0".equals(tag)) {
          return new HomeRecommendationItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_recommendation_item is invalid. Received: " + tag);
      }
      case 207: {
        if ("layout/image_group_item_0".equals(tag)) {
          return new ImageGroupItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for image_group_item is invalid. Received: " + tag);
      }
      case 208: {
        // The same exact-match rule applies here. A tag for a differently named layout that merely
        // starts with "image_view" does not match.
        if ("layout/image_view_0".equals(tag)) {
          return new ImageViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for image_view is invalid. Received: " + tag);
      }
      case 209: {
        if ("layout/item_add_credit_card_0".equals(tag)) {
          return new ItemAddCreditCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_add_credit_card is invalid. Received: " + tag);
      }
      case 210: {
        if ("layout/item_basket_age_warn_0".equals(tag)) {
          return new ItemBasketAgeWarnBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_basket_age_warn is invalid. Received: " + tag);
      }
      case 211: {
        if ("layout/item_basket_clear_0".equals(tag)) {
          return new ItemBasketClearBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_basket_clear is invalid. Received: " + tag);
      }
      case 212: {
        if ("layout/item_basket_order_0".equals(tag)) {
          // Both item_basket_order and item_basket_order_content have their own ids (212 and 213).
          // Each case compares the full tag, so neither one can match the other's view.
          return new ItemBasketOrderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_basket_order is invalid. Received: " + tag);
      }
      case 213: {
        if ("layout/item_basket_order_content_0".equals(tag)) {
          return new ItemBasketOrderContentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_basket_order_content is invalid. Received: " + tag);
      }
      case 214: {
        if ("layout/item_billing_detail_0".equals(tag)) {
          return new ItemBillingDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_billing_detail is invalid. Received: " + tag);
      }
      case 215: {
        if ("layout/item_booking_campaign_offer_0".equals(tag)) {
          return new ItemBookingCampaignOfferBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_campaign_offer is invalid. Received: " + tag);
      }
      case 216: {
        if ("layout/item_booking_deposit_record_0".equals(tag)) {
          return new ItemBookingDepositRecordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_deposit_record is invalid. Received: " + tag);
      }
      case 217: {
        if ("layout/item_booking_detail_billing_0".equals(tag)) {
          return new ItemBookingDetailBillingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_detail_billing is invalid. Received: " + tag);
      }
      case 218: {
        if ("layout/item_booking_detail_partner_menu_0".equals(tag)) {
          return new ItemBookingDetailPartnerMenuBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_detail_partner_menu is invalid. Received: " + tag);
      }
      case 219: {
        if ("layout/item_booking_detail_poi_0".equals(tag)) {
          return new ItemBookingDetailPoiBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_detail_poi is invalid. Received: " + tag);
      }
      case 220: {
        if ("layout/item_booking_edit_menu_0".equals(tag)) {
          return new ItemBookingEditMenuBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_edit_menu is invalid. Received: " + tag);
      }
      case 221: {
        if ("layout/item_booking_form_loyalty_point_0".equals(tag)) {
          return new ItemBookingFormLoyaltyPointBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_form_loyalty_point is invalid. Received: " + tag);
      }
      case 222: {
        if ("layout/item_booking_form_partner_menu_0".equals(tag)) {
          return new ItemBookingFormPartnerMenuBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_form_partner_menu is invalid. Received: " + tag);
      }
      case 223: {
        if ("layout/item_booking_form_selected_menu_0".equals(tag)) {
          return new ItemBookingFormSelectedMenuBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_form_selected_menu is invalid. Received: " + tag);
      }
      case 224: {
        if ("layout/item_booking_form_user_rewards_desc_0".equals(tag)) {
          return new ItemBookingFormUserRewardsDescBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_form_user_rewards_desc is invalid. Received: " + tag);
      }
      case 225: {
        if ("layout/item_booking_layer_offer_0".equals(tag)) {
          return new ItemBookingLayerOfferBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_layer_offer is invalid. Received: " + tag);
      }
      case 226: {
        if ("layout/item_booking_level_reward_0".equals(tag)) {
          return new ItemBookingLevelRewardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_level_reward is invalid. Received: " + tag);
      }
      case 227: {
        if ("layout/item_booking_menu_detail_poi_0".equals(tag)) {
          return new ItemBookingMenuDetailPoiBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_menu_detail_poi is invalid. Received: " + tag);
      }
      case 228: {
        if ("layout/item_booking_menu_dish_photo_0".equals(tag)) {
          return new ItemBookingMenuDishPhotoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_menu_dish_photo is invalid. Received: " + tag);
      }
      case 229: {
        if ("layout/item_booking_menu_offer_badge_0".equals(tag)) {
          return new ItemBookingMenuOfferBadgeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_menu_offer_badge is invalid. Received: " + tag);
      }
      case 230: {
        if ("layout/item_booking_menu_price_group_0".equals(tag)) {
          return new ItemBookingMenuPriceGroupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_menu_price_group is invalid. Received: " + tag);
      }
      case 231: {
        if ("layout/item_booking_offer_0".equals(tag)) {
          return new ItemBookingOfferBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_offer is invalid. Received: " + tag);
      }
      case 232: {
        if ("layout/item_booking_payment_methods_info_0".equals(tag)) {
          return new ItemBookingPaymentMethodsInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_payment_methods_info is invalid. Received: " + tag);
      }
      case 233: {
        if ("layout/item_booking_prepaid_menu_0".equals(tag)) {
          return new ItemBookingPrepaidMenuBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_prepaid_menu is invalid. Received: " + tag);
      }
      case 234: {
        if ("layout/item_booking_special_request_0".equals(tag)) {
          return new ItemBookingSpecialRequestBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_special_request is invalid. Received: " + tag);
      }
      case 235: {
        if ("layout/item_booking_success_offer_section_menu_0".equals(tag)) {
          return new ItemBookingSuccessOfferSectionMenuBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_success_offer_section_menu is invalid. Received: " + tag);
      }
      case 236: {
        if ("layout/item_call_phone_0".equals(tag)) {
          return new ItemCallPhoneBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_call_phone is invalid. Received: " + tag);
      }
      case 237: {
        if ("layout/item_campaign_offer_0".equals(tag)) {
          return new ItemCampaignOfferBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_campaign_offer is invalid. Received: " + tag);
      }
      case 238: {
        if ("layout/item_category_top_voting_header_0".equals(tag)) {
          return new ItemCategoryTopVotingHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_category_top_voting_header is invalid. Received: " + tag);
      }
      case 239: {
        if ("layout/item_checkout_or_rewards_0".equals(tag)) {
          return new ItemCheckoutOrRewardsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_checkout_or_rewards is invalid. Received: " + tag);
      }
      case 240: {
        if ("layout/item_checkout_payment_methods_0".equals(tag)) {
          return new ItemCheckoutPaymentMethodsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_checkout_payment_methods is invalid. Received: " + tag);
      }
      case 241: {
        if ("layout/item_checkout_payment_selected_0".equals(tag)) {
          return new ItemCheckoutPaymentSelectedBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_checkout_payment_selected is invalid. Received: " + tag);
      }
      case 242: {
        if ("layout/item_double_booking_0".equals(tag)) {
          return new ItemDoubleBookingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_double_booking is invalid. Received: " + tag);
      }
      case 243: {
        if ("layout/item_dts_special_occasion_0".equals(tag)) {
          return new ItemDtsSpecialOccasionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_dts_special_occasion is invalid. Received: " + tag);
      }
      case 244: {
        if ("layout/item_earned_promotion_tag_0".equals(tag)) {
          return new ItemEarnedPromotionTagBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_earned_promotion_tag is invalid. Received: " + tag);
      }
      case 245: {
        if ("layout/item_filter_chip_0".equals(tag)) {
          return new ItemFilterChipBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_chip is invalid. Received: " + tag);
      }
      case 246: {
        if ("layout/item_find_friend_0".equals(tag)) {
          return new ItemFindFriendBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_find_friend is invalid. Received: " + tag);
      }
      case 247: {
        if ("layout/item_home_chart_gallery_adapter_0".equals(tag)) {
          return new ItemHomeChartGalleryAdapterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_chart_gallery_adapter is invalid. Received: " + tag);
      }
      case 248: {
        if ("layout/item_home_explore_gallery_0".equals(tag)) {
          return new ItemHomeExploreGalleryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_explore_gallery is invalid. Received: " + tag);
      }
      case 249: {
        if ("layout/item_html_text_0".equals(tag)) {
          return new ItemHtmlTextBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_html_text is invalid. Received: " + tag);
      }
      case 250: {
        if ("layout/item_journal_media_thumbnail_0".equals(tag)) {
          return new ItemJournalMediaThumbnailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_journal_media_thumbnail is invalid. Received: " + tag);
      }
    }
    // The only path that yields null, reached for any id with no case here. A caller must treat
    // null as "not handled by this method" and not as a failed tag check, since a tag mismatch
    // throws instead.
    return null;
  }
}
