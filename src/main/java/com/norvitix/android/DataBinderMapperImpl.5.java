package com.norvitix.android;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import unnamed.CancellationNoshowPolicyLayoutBinding;
import unnamed.CaptureTimerButtonBinding;
import unnamed.CaptureTimerButtonEndBinding;
import unnamed.CheckInQrcodeBinding;
import unnamed.CheckoutAddNewCardItemBinding;
import unnamed.CheckoutRewardItemBinding;
import unnamed.CheckoutTipsItemBinding;
import unnamed.CheckoutTipsLayoutBinding;
import unnamed.CoachmarkReelBinding;
import unnamed.CommentLayoutBinding;
import unnamed.DatabindingRecyclerLayoutBinding;
import unnamed.DetailPointLayoutBinding;
import unnamed.DialogApplyJobBottomSheetBinding;
import unnamed.DialogDeliveryCodePromptBinding;
import unnamed.DialogEmbeddedBottomSheetBinding;
import unnamed.DialogFullServiceSettleAccountsBinding;
import unnamed.DialogQrcodeUserGuideBinding;
import unnamed.DialogVoucherRedeemMethodTutorialBinding;
import unnamed.DisableTagBinding;
import unnamed.DiscountBadgeBinding;
import unnamed.ESignaturePageBinding;
import unnamed.ExploreServiceTagItemBinding;
import unnamed.FragmentActivateBiometricLoginBinding;
import unnamed.FragmentAddPromoCodeBinding;
import unnamed.FragmentAiaBindingSuccesHalfPageBinding;
import unnamed.FragmentAiaBindingSuccessBinding;
import unnamed.FragmentAiaBindingSuccessFullPageBinding;
import unnamed.FragmentBindCardBtmSheetBinding;
import unnamed.FragmentBindCardNotificationBinding;
import unnamed.FragmentBiometricLoginSettingBinding;
import unnamed.FragmentBiometricPasswordVerifyAccountBinding;
import unnamed.FragmentBiometricSettingsBinding;
import unnamed.FragmentBookingDepositRecordBottomSheetBinding;
import unnamed.FragmentBookingListBinding;
import unnamed.FragmentBookingMenuDetailBinding;
import unnamed.FragmentBookingMenuDetialImageBinding;
import unnamed.FragmentBookingMenuDishPhotoBinding;
import unnamed.FragmentBookingMenuListBinding;
import unnamed.FragmentBookingOfferLayerCoachMarkDialogBinding;
import unnamed.FragmentBookingOfferListBinding;
import unnamed.FragmentBookingOfferMenuBinding;
import unnamed.FragmentBookingPrepaidMenuBinding;
import unnamed.FragmentBookingPreviewBinding;
import unnamed.FragmentBookingRecordLayerBinding;
import unnamed.FragmentBookingSeatCountConfirmationBinding;
import unnamed.FragmentBookingShortReviewBinding;
import unnamed.FragmentBookingTransitionDialogBinding;
import unnamed.FragmentBookmarkedBookingListBinding;
import unnamed.FragmentCallPhotoLayerBinding;
import unnamed.FragmentCaptchaDialogBinding;

/**
 * Maps internal layout ids to their generated binding classes, and checks each view's tag before
 * building a binding from it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_LOOKUP_SIZE = 94;

  // Creates the binding for internal layout ids 51 to 100 after checking the view's tag.
  private final ViewDataBinding createBinding(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    // Each case accepts exactly one tag string. An id with no case here skips the switch and ends
    // at the final return.
    switch(internalId) {
      // Each case follows the same steps. Match the tag, then construct, otherwise throw. A new
      // layout needs its own case id, tag string and binding class, kept consistent with each
      // other.
      case 51: {
        // The tag has the form "layout/<layout name>_0". The literal is the receiver of equals, so
        // a null tag counts as a mismatch and leads to the throw below, not to a
        // NullPointerException.
        if ("layout/cancellation_noshow_policy_layout_0".equals(tag)) {
          // The view is handed to the binding constructor only after its tag matched. This ensures
          // a binding class is never built over a view tagged for a different layout.
          return new CancellationNoshowPolicyLayoutBinding(bindingComponent, view);
        }
        // The received tag is put in the message so a mismatch can be traced. For example, id 51
        // with tag "layout/capture_timer_button_0" throws here and does not return a
        // CaptureTimerButtonBinding, even though that tag is valid for id 52.
        throw new IllegalArgumentException("The tag for cancellation_noshow_policy_layout is invalid. Received: " + tag);
      }
      case 52: {
        // Ids 52 and 53 have tags that differ only by the "_end" suffix. The comparison is exact,
        // so neither tag is accepted for the other's id.
        if ("layout/capture_timer_button_0".equals(tag)) {
          return new CaptureTimerButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for capture_timer_button is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/capture_timer_button_end_0".equals(tag)) {
          return new CaptureTimerButtonEndBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for capture_timer_button_end is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/check_in_qrcode_0".equals(tag)) {
          return new CheckInQrcodeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for check_in_qrcode is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/checkout_add_new_card_item_0".equals(tag)) {
          return new CheckoutAddNewCardItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for checkout_add_new_card_item is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/checkout_reward_item_0".equals(tag)) {
          return new CheckoutRewardItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for checkout_reward_item is invalid. Received: " + tag);
      }
      case 57: {
        // Ids 57 and 58 share the "checkout_tips" prefix, but each needs its own full tag. Prefix
        // matching is never used.
        if ("layout/checkout_tips_item_0".equals(tag)) {
          return new CheckoutTipsItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for checkout_tips_item is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/checkout_tips_layout_0".equals(tag)) {
          return new CheckoutTipsLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for checkout_tips_layout is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/coachmark_reel_0".equals(tag)) {
          return new CoachmarkReelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for coachmark_reel is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/comment_layout_0".equals(tag)) {
          return new CommentLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comment_layout is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/databinding_recycler_layout_0".equals(tag)) {
          return new DatabindingRecyclerLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for databinding_recycler_layout is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/detail_point_layout_0".equals(tag)) {
          return new DetailPointLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for detail_point_layout is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/dialog_apply_job_bottom_sheet_0".equals(tag)) {
          return new DialogApplyJobBottomSheetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_apply_job_bottom_sheet is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/dialog_delivery_code_prompt_0".equals(tag)) {
          return new DialogDeliveryCodePromptBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delivery_code_prompt is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/dialog_embedded_bottom_sheet_0".equals(tag)) {
          return new DialogEmbeddedBottomSheetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_embedded_bottom_sheet is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/dialog_full_service_settle_accounts_0".equals(tag)) {
          return new DialogFullServiceSettleAccountsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_full_service_settle_accounts is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/dialog_qrcode_user_guide_0".equals(tag)) {
          return new DialogQrcodeUserGuideBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_qrcode_user_guide is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/dialog_voucher_redeem_method_tutorial_0".equals(tag)) {
          return new DialogVoucherRedeemMethodTutorialBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_voucher_redeem_method_tutorial is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/disable_tag_0".equals(tag)) {
          return new DisableTagBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for disable_tag is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/discount_badge_0".equals(tag)) {
          return new DiscountBadgeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for discount_badge is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/e_signature_page_0".equals(tag)) {
          return new ESignaturePageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for e_signature_page is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/explore_service_tag_item_0".equals(tag)) {
          return new ExploreServiceTagItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for explore_service_tag_item is invalid. Received: " + tag);
      }
      case 73: {
        // A view whose tag carries anything other than this exact string, including different
        // letter case or extra whitespace, fails this check and throws.
        if ("layout/fragment_activate_biometric_login_0".equals(tag)) {
          return new FragmentActivateBiometricLoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activate_biometric_login is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/fragment_add_promo_code_0".equals(tag)) {
          return new FragmentAddPromoCodeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_promo_code is invalid. Received: " + tag);
      }
      case 75: {
        // The tag must match the layout name exactly as spelled here, character for character.
        // Renaming either the layout or this string without the other makes every call for id 75
        // throw.
        if ("layout/fragment_aia_binding_succes_half_page_0".equals(tag)) {
          return new FragmentAiaBindingSuccesHalfPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aia_binding_succes_half_page is invalid. Received: " + tag);
      }
      case 76: {
        // Ids 75, 76 and 77 have closely related names but are three separate layouts. Each
        // accepts only its own tag.
        if ("layout/fragment_aia_binding_success_0".equals(tag)) {
          return new FragmentAiaBindingSuccessBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aia_binding_success is invalid. Received: " + tag);
      }
      case 77: {
        // The "_full_page" tag for id 77 is not accepted by id 76. The check is a whole-string
        // equality, not a prefix test.
        if ("layout/fragment_aia_binding_success_full_page_0".equals(tag)) {
          return new FragmentAiaBindingSuccessFullPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aia_binding_success_full_page is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/fragment_bind_card_btm_sheet_0".equals(tag)) {
          return new FragmentBindCardBtmSheetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_card_btm_sheet is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/fragment_bind_card_notification_0".equals(tag)) {
          return new FragmentBindCardNotificationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_card_notification is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/fragment_biometric_login_setting_0".equals(tag)) {
          return new FragmentBiometricLoginSettingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_biometric_login_setting is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/fragment_biometric_password_verify_account_0".equals(tag)) {
          return new FragmentBiometricPasswordVerifyAccountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_biometric_password_verify_account is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/fragment_biometric_settings_0".equals(tag)) {
          return new FragmentBiometricSettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_biometric_settings is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/fragment_booking_deposit_record_bottom_sheet_0".equals(tag)) {
          return new FragmentBookingDepositRecordBottomSheetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_deposit_record_bottom_sheet is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/fragment_booking_list_0".equals(tag)) {
          return new FragmentBookingListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_list is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/fragment_booking_menu_detail_0".equals(tag)) {
          return new FragmentBookingMenuDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_menu_detail is invalid. Received: " + tag);
      }
      case 86: {
        // The tag must keep this spelling exactly as written, the same way as for id 75.
        if ("layout/fragment_booking_menu_detial_image_0".equals(tag)) {
          return new FragmentBookingMenuDetialImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_menu_detial_image is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/fragment_booking_menu_dish_photo_0".equals(tag)) {
          return new FragmentBookingMenuDishPhotoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_menu_dish_photo is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/fragment_booking_menu_list_0".equals(tag)) {
          return new FragmentBookingMenuListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_menu_list is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/fragment_booking_offer_layer_coach_mark_dialog_0".equals(tag)) {
          return new FragmentBookingOfferLayerCoachMarkDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_offer_layer_coach_mark_dialog is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/fragment_booking_offer_list_0".equals(tag)) {
          return new FragmentBookingOfferListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_offer_list is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/fragment_booking_offer_menu_0".equals(tag)) {
          return new FragmentBookingOfferMenuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_offer_menu is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/fragment_booking_prepaid_menu_0".equals(tag)) {
          return new FragmentBookingPrepaidMenuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_prepaid_menu is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/fragment_booking_preview_0".equals(tag)) {
          return new FragmentBookingPreviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_preview is invalid. Received: " + tag);
      }
      case 94: {
        // Ids 93 to 98 are all booking-related layouts with distinct tags. Moving a tag string to
        // a neighbouring case would make that case throw for every valid view.
        if ("layout/fragment_booking_record_layer_0".equals(tag)) {
          return new FragmentBookingRecordLayerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_record_layer is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/fragment_booking_seat_count_confirmation_0".equals(tag)) {
          return new FragmentBookingSeatCountConfirmationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_seat_count_confirmation is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/fragment_booking_short_review_0".equals(tag)) {
          return new FragmentBookingShortReviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_short_review is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/fragment_booking_transition_dialog_0".equals(tag)) {
          return new FragmentBookingTransitionDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_transition_dialog is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/fragment_bookmarked_booking_list_0".equals(tag)) {
          return new FragmentBookmarkedBookingListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bookmarked_booking_list is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/fragment_call_photo_layer_0".equals(tag)) {
          return new FragmentCallPhotoLayerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_call_photo_layer is invalid. Received: " + tag);
      }
      case 100: {
        // Id 100 is the highest id handled here. Larger ids reach the null return.
        if ("layout/fragment_captcha_dialog_0".equals(tag)) {
          return new FragmentCaptchaDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_captcha_dialog is invalid. Received: " + tag);
      }
    }
    // Ids with no case, including anything below 51 or above 100, return null instead of throwing.
    // A caller must treat null as "no binding for this id", not as a tag mismatch, because a
    // mismatch always throws inside its case.
    return null;
  }
}
