package com.norvitix.android;
import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * This mapper extends androidx.databinding.DataBinderMapper. It holds two static tables shared by
 * every instance. sKeys maps a layout tag string to an R.layout id. INTERNAL_LAYOUT_ID_LOOKUP is
 * an int-to-int SparseIntArray. Both are static, so every instance of the mapper sees the same
 * contents, and any change made through one instance is visible to all.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * This is a fixed int code defined in this class, distinct from R.layout.activity_bottom_sheet.
   * The value stored for "layout/activity_bottom_sheet_0" in sKeys is that resource id, not this
   * constant. Resource ids are assigned by the build and may change from one build to the next,
   * while this literal does not. The two numbers must not be used in place of each other.
   */
  private static final int LAYOUT_ACTIVITYBOTTOMSHEET = 4;

  /**
   * The initial capacity 499 equals the number of distinct R.layout ids that sKeys points to. That
   * is 501 keys, less the two extra directory keys of membership_points_layout. The number is only
   * a sizing hint: SparseIntArray grows on its own if more than 499 pairs are put. Keys are kept
   * sorted and found by binary search, so one lookup among 499 ids needs at most about nine
   * comparisons, since 2^9 is 512. get(int) returns 0 for a key that was never put. Any caller
   * that has to tell a missing key from a stored value must not store 0 as a real value, or must
   * use get(int, int) with its own default.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(499);

  /**
   * This is a static nested holder. The JVM initializes it only on its first active use, such as
   * the first read of sKeys, not when DataBinderMapperImpl itself is loaded. At that point sKeys
   * is created empty, because this class has no static block. It is filled only once the two put
   * methods run. The class and sKeys are package-private, so other classes in com.norvitix.android
   * can read the map directly.
   */
  static class InnerLayoutIdLookup {
    /**
     * Once both put methods have run, this map holds 501 keys, and the capacity hint is that
     * count. HashMap rounds a requested capacity of 501 up to the next power of two, 512. With the
     * default load factor of 0.75, it resizes when the size passes 384. So filling it rehashes
     * once, on the 385th put, into 1024 buckets. After that it stays put until the count passes
     * 768. The field is final, but that fixes only the reference; the map itself stays mutable.
     * Values are boxed Integer objects.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(501);

    /**
     * This method writes 500 of the 501 keys. It is private, but Java lets the whole body of
     * DataBinderMapperImpl call it, not only InnerLayoutIdLookup. Until it runs, sKeys.get returns
     * null for every tag listed here. Assigning that null to an int unboxes it and throws
     * NullPointerException, so a caller must check for null or use getOrDefault. Each put
     * autoboxes the R.layout int through Integer.valueOf. Running the method a second time is
     * harmless: every put replaces a value with the same value, and the size stays at 500 for this
     * method's keys.
     */
    private static void putLayoutKeys() {
      // Every key has the form "<resource directory>/<layout file name>_0". The value is the
      // R.layout field with the same layout name. The key is a plain string compared with
      // String.equals, so it has to match the layout file name character for character, spelling
      // included. The R.layout field on the same line is checked at compile time, but the string
      // is not. After a rename, a stale string makes no compile error; its lookup just returns
      // null. Putting an existing key again replaces the earlier value without any error. Entries
      // are listed in alphabetical order of file name. HashMap ignores insertion order, so this
      // ordering only helps with reading and merging.
      sKeys.put("layout/activity_3dsecure_0", com.norvitix.android.R.layout.activity_3dsecure);
      sKeys.put("layout/activity_bcr_scanner_0", com.norvitix.android.R.layout.activity_bcr_scanner);
      sKeys.put("layout/activity_booking_menu_offer_detail_0", com.norvitix.android.R.layout.activity_booking_menu_offer_detail);
      sKeys.put("layout/activity_booking_offer_layer_0", com.norvitix.android.R.layout.activity_booking_offer_layer);
      // The value stored here is the R.layout resource id. LAYOUT_ACTIVITYBOTTOMSHEET is a
      // separate int code, and this map does not return it.
      sKeys.put("layout/activity_bottom_sheet_0", com.norvitix.android.R.layout.activity_bottom_sheet);
      sKeys.put("layout/activity_delivery_address_map_0", com.norvitix.android.R.layout.activity_delivery_address_map);
      sKeys.put("layout/activity_edit_delivery_address_0", com.norvitix.android.R.layout.activity_edit_delivery_address);
      sKeys.put("layout/activity_filter_option_0", com.norvitix.android.R.layout.activity_filter_option);
      sKeys.put("layout/activity_menu_price_tier_0", com.norvitix.android.R.layout.activity_menu_price_tier);
      sKeys.put("layout/activity_new_poi_list_0", com.norvitix.android.R.layout.activity_new_poi_list);
      sKeys.put("layout/activity_or_pay_theme_list_0", com.norvitix.android.R.layout.activity_or_pay_theme_list);
      sKeys.put("layout/activity_poi_dish_enlarge_photo_0", com.norvitix.android.R.layout.activity_poi_dish_enlarge_photo);
      sKeys.put("layout/activity_premium_menu_detail_0", com.norvitix.android.R.layout.activity_premium_menu_detail);
      sKeys.put("layout/activity_premium_menu_sub_poi_0", com.norvitix.android.R.layout.activity_premium_menu_sub_poi);
      sKeys.put("layout/activity_premium_poi_sr1_0", com.norvitix.android.R.layout.activity_premium_poi_sr1);
      sKeys.put("layout/activity_preview_pdf_0", com.norvitix.android.R.layout.activity_preview_pdf);
      sKeys.put("layout/activity_reels_0", com.norvitix.android.R.layout.activity_reels);
      sKeys.put("layout/activity_search_poi_0", com.norvitix.android.R.layout.activity_search_poi);
      sKeys.put("layout/activity_short_review_0", com.norvitix.android.R.layout.activity_short_review);
      sKeys.put("layout/activity_social_0", com.norvitix.android.R.layout.activity_social);
      sKeys.put("layout/activity_user_video_list_0", com.norvitix.android.R.layout.activity_user_video_list);
      sKeys.put("layout/activity_voting_category_top_0", com.norvitix.android.R.layout.activity_voting_category_top);
      sKeys.put("layout/activity_voting_sr1_listing_0", com.norvitix.android.R.layout.activity_voting_sr1_listing);
      sKeys.put("layout/activity_voucher_list_0", com.norvitix.android.R.layout.activity_voucher_list);
      sKeys.put("layout/age_waring_layout_0", com.norvitix.android.R.layout.age_waring_layout);
      sKeys.put("layout/album_button_0", com.norvitix.android.R.layout.album_button);
      sKeys.put("layout/aml_container_0", com.norvitix.android.R.layout.aml_container);
      sKeys.put("layout/asset_loading_0", com.norvitix.android.R.layout.asset_loading);
      sKeys.put("layout/banner_with_description_view_0", com.norvitix.android.R.layout.banner_with_description_view);
      sKeys.put("layout/billing_summary_poi_header_0", com.norvitix.android.R.layout.billing_summary_poi_header);
      sKeys.put("layout/booking_campaign_offer_pop_layout_0", com.norvitix.android.R.layout.booking_campaign_offer_pop_layout);
      sKeys.put("layout/booking_cancel_appeal_bottom_sheet_0", com.norvitix.android.R.layout.booking_cancel_appeal_bottom_sheet);
      sKeys.put("layout/booking_detail_double_booking_layout_0", com.norvitix.android.R.layout.booking_detail_double_booking_layout);
      sKeys.put("layout/booking_detail_menu_payment_info_layer_0", com.norvitix.android.R.layout.booking_detail_menu_payment_info_layer);
      sKeys.put("layout/booking_detail_offer_layout_0", com.norvitix.android.R.layout.booking_detail_offer_layout);
      sKeys.put("layout/booking_diner_info_layout_0", com.norvitix.android.R.layout.booking_diner_info_layout);
      sKeys.put("layout/booking_form_layout_0", com.norvitix.android.R.layout.booking_form_layout);
      sKeys.put("layout/booking_offer_layer_button_0", com.norvitix.android.R.layout.booking_offer_layer_button);
      sKeys.put("layout/booking_order_detail_info_0", com.norvitix.android.R.layout.booking_order_detail_info);
      sKeys.put("layout/booking_pay_at_table_method_item_0", com.norvitix.android.R.layout.booking_pay_at_table_method_item);
      sKeys.put("layout/booking_payment_info_0", com.norvitix.android.R.layout.booking_payment_info);
      sKeys.put("layout/booking_record_item_0", com.norvitix.android.R.layout.booking_record_item);
      sKeys.put("layout/booking_standing_overview_0", com.norvitix.android.R.layout.booking_standing_overview);
      sKeys.put("layout/booking_standing_slider_item_0", com.norvitix.android.R.layout.booking_standing_slider_item);
      sKeys.put("layout/booking_status_double_booking_layout_0", com.norvitix.android.R.layout.booking_status_double_booking_layout);
      sKeys.put("layout/booking_success_poi_ifo_item_0", com.norvitix.android.R.layout.booking_success_poi_ifo_item);
      sKeys.put("layout/booking_viewpager_activity_0", com.norvitix.android.R.layout.booking_viewpager_activity);
      sKeys.put("layout/bottom_sheet_caption_0", com.norvitix.android.R.layout.bottom_sheet_caption);
      sKeys.put("layout/bottom_sheet_comment_0", com.norvitix.android.R.layout.bottom_sheet_comment);
      sKeys.put("layout/bottom_sheet_report_spam_0", com.norvitix.android.R.layout.bottom_sheet_report_spam);
      sKeys.put("layout/cancellation_noshow_policy_layout_0", com.norvitix.android.R.layout.cancellation_noshow_policy_layout);
      sKeys.put("layout/capture_timer_button_0", com.norvitix.android.R.layout.capture_timer_button);
      sKeys.put("layout/capture_timer_button_end_0", com.norvitix.android.R.layout.capture_timer_button_end);
      sKeys.put("layout/check_in_qrcode_0", com.norvitix.android.R.layout.check_in_qrcode);
      sKeys.put("layout/checkout_add_new_card_item_0", com.norvitix.android.R.layout.checkout_add_new_card_item);
      sKeys.put("layout/checkout_reward_item_0", com.norvitix.android.R.layout.checkout_reward_item);
      sKeys.put("layout/checkout_tips_item_0", com.norvitix.android.R.layout.checkout_tips_item);
      sKeys.put("layout/checkout_tips_layout_0", com.norvitix.android.R.layout.checkout_tips_layout);
      sKeys.put("layout/coachmark_reel_0", com.norvitix.android.R.layout.coachmark_reel);
      sKeys.put("layout/comment_layout_0", com.norvitix.android.R.layout.comment_layout);
      sKeys.put("layout/databinding_recycler_layout_0", com.norvitix.android.R.layout.databinding_recycler_layout);
      sKeys.put("layout/detail_point_layout_0", com.norvitix.android.R.layout.detail_point_layout);
      sKeys.put("layout/dialog_apply_job_bottom_sheet_0", com.norvitix.android.R.layout.dialog_apply_job_bottom_sheet);
      sKeys.put("layout/dialog_delivery_code_prompt_0", com.norvitix.android.R.layout.dialog_delivery_code_prompt);
      sKeys.put("layout/dialog_embedded_bottom_sheet_0", com.norvitix.android.R.layout.dialog_embedded_bottom_sheet);
      sKeys.put("layout/dialog_full_service_settle_accounts_0", com.norvitix.android.R.layout.dialog_full_service_settle_accounts);
      sKeys.put("layout/dialog_qrcode_user_guide_0", com.norvitix.android.R.layout.dialog_qrcode_user_guide);
      sKeys.put("layout/dialog_voucher_redeem_method_tutorial_0", com.norvitix.android.R.layout.dialog_voucher_redeem_method_tutorial);
      sKeys.put("layout/disable_tag_0", com.norvitix.android.R.layout.disable_tag);
      sKeys.put("layout/discount_badge_0", com.norvitix.android.R.layout.discount_badge);
      sKeys.put("layout/e_signature_page_0", com.norvitix.android.R.layout.e_signature_page);
      sKeys.put("layout/explore_service_tag_item_0", com.norvitix.android.R.layout.explore_service_tag_item);
      sKeys.put("layout/fragment_activate_biometric_login_0", com.norvitix.android.R.layout.fragment_activate_biometric_login);
      sKeys.put("layout/fragment_add_promo_code_0", com.norvitix.android.R.layout.fragment_add_promo_code);
      sKeys.put("layout/fragment_aia_binding_succes_half_page_0", com.norvitix.android.R.layout.fragment_aia_binding_succes_half_page);
      sKeys.put("layout/fragment_aia_binding_success_0", com.norvitix.android.R.layout.fragment_aia_binding_success);
      sKeys.put("layout/fragment_aia_binding_success_full_page_0", com.norvitix.android.R.layout.fragment_aia_binding_success_full_page);
      sKeys.put("layout/fragment_bind_card_btm_sheet_0", com.norvitix.android.R.layout.fragment_bind_card_btm_sheet);
      sKeys.put("layout/fragment_bind_card_notification_0", com.norvitix.android.R.layout.fragment_bind_card_notification);
      sKeys.put("layout/fragment_biometric_login_setting_0", com.norvitix.android.R.layout.fragment_biometric_login_setting);
      sKeys.put("layout/fragment_biometric_password_verify_account_0", com.norvitix.android.R.layout.fragment_biometric_password_verify_account);
      sKeys.put("layout/fragment_biometric_settings_0", com.norvitix.android.R.layout.fragment_biometric_settings);
      sKeys.put("layout/fragment_booking_deposit_record_bottom_sheet_0", com.norvitix.android.R.layout.fragment_booking_deposit_record_bottom_sheet);
      sKeys.put("layout/fragment_booking_list_0", com.norvitix.android.R.layout.fragment_booking_list);
      sKeys.put("layout/fragment_booking_menu_detail_0", com.norvitix.android.R.layout.fragment_booking_menu_detail);
      sKeys.put("layout/fragment_booking_menu_detial_image_0", com.norvitix.android.R.layout.fragment_booking_menu_detial_image);
      sKeys.put("layout/fragment_booking_menu_dish_photo_0", com.norvitix.android.R.layout.fragment_booking_menu_dish_photo);
      sKeys.put("layout/fragment_booking_menu_list_0", com.norvitix.android.R.layout.fragment_booking_menu_list);
      sKeys.put("layout/fragment_booking_offer_layer_coach_mark_dialog_0", com.norvitix.android.R.layout.fragment_booking_offer_layer_coach_mark_dialog);
      sKeys.put("layout/fragment_booking_offer_list_0", com.norvitix.android.R.layout.fragment_booking_offer_list);
      sKeys.put("layout/fragment_booking_offer_menu_0", com.norvitix.android.R.layout.fragment_booking_offer_menu);
      sKeys.put("layout/fragment_booking_prepaid_menu_0", com.norvitix.android.R.layout.fragment_booking_prepaid_menu);
      sKeys.put("layout/fragment_booking_preview_0", com.norvitix.android.R.layout.fragment_booking_preview);
      sKeys.put("layout/fragment_booking_record_layer_0", com.norvitix.android.R.layout.fragment_booking_record_layer);
      sKeys.put("layout/fragment_booking_seat_count_confirmation_0", com.norvitix.android.R.layout.fragment_booking_seat_count_confirmation);
      sKeys.put("layout/fragment_booking_short_review_0", com.norvitix.android.R.layout.fragment_booking_short_review);
      sKeys.put("layout/fragment_booking_transition_dialog_0", com.norvitix.android.R.layout.fragment_booking_transition_dialog);
      sKeys.put("layout/fragment_bookmarked_booking_list_0", com.norvitix.android.R.layout.fragment_bookmarked_booking_list);
      sKeys.put("layout/fragment_call_photo_layer_0", com.norvitix.android.R.layout.fragment_call_photo_layer);
      sKeys.put("layout/fragment_captcha_dialog_0", com.norvitix.android.R.layout.fragment_captcha_dialog);
      sKeys.put("layout/fragment_checkout_payment_methods_0", com.norvitix.android.R.layout.fragment_checkout_payment_methods);
      sKeys.put("layout/fragment_coupon_list_0", com.norvitix.android.R.layout.fragment_coupon_list);
      sKeys.put("layout/fragment_create_short_review_0", com.norvitix.android.R.layout.fragment_create_short_review);
      sKeys.put("layout/fragment_delete_account_confirm_third_party_0", com.norvitix.android.R.layout.fragment_delete_account_confirm_third_party);
      sKeys.put("layout/fragment_delivery_address_map_0", com.norvitix.android.R.layout.fragment_delivery_address_map);
      sKeys.put("layout/fragment_delivery_order_detail_0", com.norvitix.android.R.layout.fragment_delivery_order_detail);
      sKeys.put("layout/fragment_delivery_order_detail_info_0", com.norvitix.android.R.layout.fragment_delivery_order_detail_info);
      sKeys.put("layout/fragment_dialog_reset_password_0", com.norvitix.android.R.layout.fragment_dialog_reset_password);
      sKeys.put("layout/fragment_double_booking_listing_0", com.norvitix.android.R.layout.fragment_double_booking_listing);
      sKeys.put("layout/fragment_edit_credit_card_0", com.norvitix.android.R.layout.fragment_edit_credit_card);
      sKeys.put("layout/fragment_edit_credit_new_card_dialog_0", com.norvitix.android.R.layout.fragment_edit_credit_new_card_dialog);
      sKeys.put("layout/fragment_edit_delivery_address_0", com.norvitix.android.R.layout.fragment_edit_delivery_address);
      sKeys.put("layout/fragment_edit_password_category_0", com.norvitix.android.R.layout.fragment_edit_password_category);
      sKeys.put("layout/fragment_email_opt_0", com.norvitix.android.R.layout.fragment_email_opt);
      sKeys.put("layout/fragment_filter_0", com.norvitix.android.R.layout.fragment_filter);
      sKeys.put("layout/fragment_filter_option_sub_0", com.norvitix.android.R.layout.fragment_filter_option_sub);
      sKeys.put("layout/fragment_filter_search_filter_0", com.norvitix.android.R.layout.fragment_filter_search_filter);
      sKeys.put("layout/fragment_fs_redeem_promo_code_0", com.norvitix.android.R.layout.fragment_fs_redeem_promo_code);
      sKeys.put("layout/fragment_full_service_order_record_0", com.norvitix.android.R.layout.fragment_full_service_order_record);
      sKeys.put("layout/fragment_general_qrcode_scanner_0", com.norvitix.android.R.layout.fragment_general_qrcode_scanner);
      sKeys.put("layout/fragment_gift_redemption_0", com.norvitix.android.R.layout.fragment_gift_redemption);
      sKeys.put("layout/fragment_home_0", com.norvitix.android.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_chart_sub_0", com.norvitix.android.R.layout.fragment_home_chart_sub);
      sKeys.put("layout/fragment_home_chart_viewpager_0", com.norvitix.android.R.layout.fragment_home_chart_viewpager);
      sKeys.put("layout/fragment_home_eatwhere_0", com.norvitix.android.R.layout.fragment_home_eatwhere);
      sKeys.put("layout/fragment_home_explore_eat_where_0", com.norvitix.android.R.layout.fragment_home_explore_eat_where);
      sKeys.put("layout/fragment_home_explore_eatwhere_filter_layer_0", com.norvitix.android.R.layout.fragment_home_explore_eatwhere_filter_layer);
      sKeys.put("layout/fragment_home_featured_offer_0", com.norvitix.android.R.layout.fragment_home_featured_offer);
      sKeys.put("layout/fragment_home_horizontal_list_0", com.norvitix.android.R.layout.fragment_home_horizontal_list);
      sKeys.put("layout/fragment_home_order_status_0", com.norvitix.android.R.layout.fragment_home_order_status);
      sKeys.put("layout/fragment_home_quick_action_pager_0", com.norvitix.android.R.layout.fragment_home_quick_action_pager);
      sKeys.put("layout/fragment_home_rank_0", com.norvitix.android.R.layout.fragment_home_rank);
      sKeys.put("layout/fragment_home_rank_host_0", com.norvitix.android.R.layout.fragment_home_rank_host);
      sKeys.put("layout/fragment_home_showcase_layout_0", com.norvitix.android.R.layout.fragment_home_showcase_layout);
      sKeys.put("layout/fragment_home_sr1_0", com.norvitix.android.R.layout.fragment_home_sr1);
      sKeys.put("layout/fragment_home_theme_listing_0", com.norvitix.android.R.layout.fragment_home_theme_listing);
      sKeys.put("layout/fragment_journal_media_host_0", com.norvitix.android.R.layout.fragment_journal_media_host);
      sKeys.put("layout/fragment_journal_media_list_0", com.norvitix.android.R.layout.fragment_journal_media_list);
      sKeys.put("layout/fragment_journal_restaurant_photo_list_0", com.norvitix.android.R.layout.fragment_journal_restaurant_photo_list);
      sKeys.put("layout/fragment_loyalty_redeem_layer_0", com.norvitix.android.R.layout.fragment_loyalty_redeem_layer);
      sKeys.put("layout/fragment_media_caption_0", com.norvitix.android.R.layout.fragment_media_caption);
      sKeys.put("layout/fragment_menu_merchant_offer_detail_0", com.norvitix.android.R.layout.fragment_menu_merchant_offer_detail);
      sKeys.put("layout/fragment_menu_price_tier_list_0", com.norvitix.android.R.layout.fragment_menu_price_tier_list);
      sKeys.put("layout/fragment_my_point_0", com.norvitix.android.R.layout.fragment_my_point);
      sKeys.put("layout/fragment_new_poi_list_0", com.norvitix.android.R.layout.fragment_new_poi_list);
      sKeys.put("layout/fragment_news_filter_0", com.norvitix.android.R.layout.fragment_news_filter);
      sKeys.put("layout/fragment_news_sr1_0", com.norvitix.android.R.layout.fragment_news_sr1);
      sKeys.put("layout/fragment_news_sr1_filter_layer_0", com.norvitix.android.R.layout.fragment_news_sr1_filter_layer);
      sKeys.put("layout/fragment_no_show_prompt_0", com.norvitix.android.R.layout.fragment_no_show_prompt);
      sKeys.put("layout/fragment_offer_sr1_0", com.norvitix.android.R.layout.fragment_offer_sr1);
      sKeys.put("layout/fragment_or_pay_theme_list_0", com.norvitix.android.R.layout.fragment_or_pay_theme_list);
      sKeys.put("layout/fragment_partner_bind_0", com.norvitix.android.R.layout.fragment_partner_bind);
      sKeys.put("layout/fragment_partner_enlarge_0", com.norvitix.android.R.layout.fragment_partner_enlarge);
      sKeys.put("layout/fragment_partner_promotion_layer_0", com.norvitix.android.R.layout.fragment_partner_promotion_layer);
      sKeys.put("layout/fragment_payment_detail_0", com.norvitix.android.R.layout.fragment_payment_detail);
      sKeys.put("layout/fragment_payment_detail_bottom_sheet_0", com.norvitix.android.R.layout.fragment_payment_detail_bottom_sheet);
      sKeys.put("layout/fragment_payment_record_0", com.norvitix.android.R.layout.fragment_payment_record);
      sKeys.put("layout/fragment_payment_rewards_bottom_sheet_0", com.norvitix.android.R.layout.fragment_payment_rewards_bottom_sheet);
      sKeys.put("layout/fragment_popup_payment_methods_0", com.norvitix.android.R.layout.fragment_popup_payment_methods);
      sKeys.put("layout/fragment_premium_menu_detail_0", com.norvitix.android.R.layout.fragment_premium_menu_detail);
      sKeys.put("layout/fragment_premium_menu_sr1_0", com.norvitix.android.R.layout.fragment_premium_menu_sr1);
      sKeys.put("layout/fragment_premium_sr1_head_0", com.norvitix.android.R.layout.fragment_premium_sr1_head);
      sKeys.put("layout/fragment_premium_sub_poi_0", com.norvitix.android.R.layout.fragment_premium_sub_poi);
      sKeys.put("layout/fragment_privacy_setting_0", com.norvitix.android.R.layout.fragment_privacy_setting);
      sKeys.put("layout/fragment_qrcode_user_guide_0", com.norvitix.android.R.layout.fragment_qrcode_user_guide);
      sKeys.put("layout/fragment_quick_search_0", com.norvitix.android.R.layout.fragment_quick_search);
      sKeys.put("layout/fragment_quick_search_filter_option_layer_0", com.norvitix.android.R.layout.fragment_quick_search_filter_option_layer);
      sKeys.put("layout/fragment_reel_0", com.norvitix.android.R.layout.fragment_reel);
      sKeys.put("layout/fragment_reel_ad_0", com.norvitix.android.R.layout.fragment_reel_ad);
      sKeys.put("layout/fragment_reel_poi_host_0", com.norvitix.android.R.layout.fragment_reel_poi_host);
      sKeys.put("layout/fragment_reset_password_0", com.norvitix.android.R.layout.fragment_reset_password);
      sKeys.put("layout/fragment_reset_pwd_verify_account_0", com.norvitix.android.R.layout.fragment_reset_pwd_verify_account);
      sKeys.put("layout/fragment_revisit_offer_0", com.norvitix.android.R.layout.fragment_revisit_offer);
      sKeys.put("layout/fragment_reward_detail_0", com.norvitix.android.R.layout.fragment_reward_detail);
      sKeys.put("layout/fragment_reward_layer_0", com.norvitix.android.R.layout.fragment_reward_layer);
      sKeys.put("layout/fragment_s2o_time_picker_0", com.norvitix.android.R.layout.fragment_s2o_time_picker);
      sKeys.put("layout/fragment_search_poi_0", com.norvitix.android.R.layout.fragment_search_poi);
      sKeys.put("layout/fragment_select_restaurant_0", com.norvitix.android.R.layout.fragment_select_restaurant);
      sKeys.put("layout/fragment_setting_0", com.norvitix.android.R.layout.fragment_setting);
      sKeys.put("layout/fragment_short_review_0", com.norvitix.android.R.layout.fragment_short_review);
      sKeys.put("layout/fragment_short_review_body_0", com.norvitix.android.R.layout.fragment_short_review_body);
      sKeys.put("layout/fragment_short_review_detail_0", com.norvitix.android.R.layout.fragment_short_review_detail);
      sKeys.put("layout/fragment_short_review_submit_success_0", com.norvitix.android.R.layout.fragment_short_review_submit_success);
      sKeys.put("layout/fragment_social_0", com.norvitix.android.R.layout.fragment_social);
      sKeys.put("layout/fragment_sr1_filter_bar_base_0", com.norvitix.android.R.layout.fragment_sr1_filter_bar_base);
      sKeys.put("layout/fragment_sr1_filter_layer_0", com.norvitix.android.R.layout.fragment_sr1_filter_layer);
      sKeys.put("layout/fragment_sr2_call_layer_0", com.norvitix.android.R.layout.fragment_sr2_call_layer);
      sKeys.put("layout/fragment_sr2_phone_options_layer_0", com.norvitix.android.R.layout.fragment_sr2_phone_options_layer);
      sKeys.put("layout/fragment_takeaway_checkout_0", com.norvitix.android.R.layout.fragment_takeaway_checkout);
      sKeys.put("layout/fragment_takeaway_checkout_success_0", com.norvitix.android.R.layout.fragment_takeaway_checkout_success);
      sKeys.put("layout/fragment_tips_input_0", com.norvitix.android.R.layout.fragment_tips_input);
      sKeys.put("layout/fragment_travel_layout_0", com.norvitix.android.R.layout.fragment_travel_layout);
      sKeys.put("layout/fragment_user_video_user_info_0", com.norvitix.android.R.layout.fragment_user_video_user_info);
      sKeys.put("layout/fragment_video_capture_0", com.norvitix.android.R.layout.fragment_video_capture);
      sKeys.put("layout/fragment_video_preview_0", com.norvitix.android.R.layout.fragment_video_preview);
      sKeys.put("layout/fragment_voted_listing_0", com.norvitix.android.R.layout.fragment_voted_listing);
      sKeys.put("layout/fragment_voting_category_top_0", com.norvitix.android.R.layout.fragment_voting_category_top);
      sKeys.put("layout/fragment_voting_login_dialog_0", com.norvitix.android.R.layout.fragment_voting_login_dialog);
      sKeys.put("layout/fragment_voting_sr1_listing_0", com.norvitix.android.R.layout.fragment_voting_sr1_listing);
      sKeys.put("layout/fragment_voucher_list_0", com.norvitix.android.R.layout.fragment_voucher_list);
      sKeys.put("layout/fragment_voucher_paid_success_0", com.norvitix.android.R.layout.fragment_voucher_paid_success);
      sKeys.put("layout/fragmet_social_action_layer_0", com.norvitix.android.R.layout.fragmet_social_action_layer);
      sKeys.put("layout/group_sr2_tm_menu_0", com.norvitix.android.R.layout.group_sr2_tm_menu);
      sKeys.put("layout/hint_point_redemption_0", com.norvitix.android.R.layout.hint_point_redemption);
      sKeys.put("layout/home_chart_gallery_header_0", com.norvitix.android.R.layout.home_chart_gallery_header);
      sKeys.put("layout/home_recommendation_item_0", com.norvitix.android.R.layout.home_recommendation_item);
      sKeys.put("layout/image_group_item_0", com.norvitix.android.R.layout.image_group_item);
      sKeys.put("layout/image_view_0", com.norvitix.android.R.layout.image_view);
      sKeys.put("layout/item_add_credit_card_0", com.norvitix.android.R.layout.item_add_credit_card);
      sKeys.put("layout/item_basket_age_warn_0", com.norvitix.android.R.layout.item_basket_age_warn);
      sKeys.put("layout/item_basket_clear_0", com.norvitix.android.R.layout.item_basket_clear);
      sKeys.put("layout/item_basket_order_0", com.norvitix.android.R.layout.item_basket_order);
      sKeys.put("layout/item_basket_order_content_0", com.norvitix.android.R.layout.item_basket_order_content);
      sKeys.put("layout/item_billing_detail_0", com.norvitix.android.R.layout.item_billing_detail);
      sKeys.put("layout/item_booking_campaign_offer_0", com.norvitix.android.R.layout.item_booking_campaign_offer);
      sKeys.put("layout/item_booking_deposit_record_0", com.norvitix.android.R.layout.item_booking_deposit_record);
      sKeys.put("layout/item_booking_detail_billing_0", com.norvitix.android.R.layout.item_booking_detail_billing);
      sKeys.put("layout/item_booking_detail_partner_menu_0", com.norvitix.android.R.layout.item_booking_detail_partner_menu);
      sKeys.put("layout/item_booking_detail_poi_0", com.norvitix.android.R.layout.item_booking_detail_poi);
      sKeys.put("layout/item_booking_edit_menu_0", com.norvitix.android.R.layout.item_booking_edit_menu);
      sKeys.put("layout/item_booking_form_loyalty_point_0", com.norvitix.android.R.layout.item_booking_form_loyalty_point);
      sKeys.put("layout/item_booking_form_partner_menu_0", com.norvitix.android.R.layout.item_booking_form_partner_menu);
      sKeys.put("layout/item_booking_form_selected_menu_0", com.norvitix.android.R.layout.item_booking_form_selected_menu);
      sKeys.put("layout/item_booking_form_user_rewards_desc_0", com.norvitix.android.R.layout.item_booking_form_user_rewards_desc);
      sKeys.put("layout/item_booking_layer_offer_0", com.norvitix.android.R.layout.item_booking_layer_offer);
      sKeys.put("layout/item_booking_level_reward_0", com.norvitix.android.R.layout.item_booking_level_reward);
      sKeys.put("layout/item_booking_menu_detail_poi_0", com.norvitix.android.R.layout.item_booking_menu_detail_poi);
      sKeys.put("layout/item_booking_menu_dish_photo_0", com.norvitix.android.R.layout.item_booking_menu_dish_photo);
      sKeys.put("layout/item_booking_menu_offer_badge_0", com.norvitix.android.R.layout.item_booking_menu_offer_badge);
      sKeys.put("layout/item_booking_menu_price_group_0", com.norvitix.android.R.layout.item_booking_menu_price_group);
      sKeys.put("layout/item_booking_offer_0", com.norvitix.android.R.layout.item_booking_offer);
      sKeys.put("layout/item_booking_payment_methods_info_0", com.norvitix.android.R.layout.item_booking_payment_methods_info);
      sKeys.put("layout/item_booking_prepaid_menu_0", com.norvitix.android.R.layout.item_booking_prepaid_menu);
      sKeys.put("layout/item_booking_special_request_0", com.norvitix.android.R.layout.item_booking_special_request);
      sKeys.put("layout/item_booking_success_offer_section_menu_0", com.norvitix.android.R.layout.item_booking_success_offer_section_menu);
      sKeys.put("layout/item_call_phone_0", com.norvitix.android.R.layout.item_call_phone);
      sKeys.put("layout/item_campaign_offer_0", com.norvitix.android.R.layout.item_campaign_offer);
      sKeys.put("layout/item_category_top_voting_header_0", com.norvitix.android.R.layout.item_category_top_voting_header);
      sKeys.put("layout/item_checkout_or_rewards_0", com.norvitix.android.R.layout.item_checkout_or_rewards);
      sKeys.put("layout/item_checkout_payment_methods_0", com.norvitix.android.R.layout.item_checkout_payment_methods);
      sKeys.put("layout/item_checkout_payment_selected_0", com.norvitix.android.R.layout.item_checkout_payment_selected);
      sKeys.put("layout/item_double_booking_0", com.norvitix.android.R.layout.item_double_booking);
      sKeys.put("layout/item_dts_special_occasion_0", com.norvitix.android.R.layout.item_dts_special_occasion);
      sKeys.put("layout/item_earned_promotion_tag_0", com.norvitix.android.R.layout.item_earned_promotion_tag);
      sKeys.put("layout/item_filter_chip_0", com.norvitix.android.R.layout.item_filter_chip);
      sKeys.put("layout/item_find_friend_0", com.norvitix.android.R.layout.item_find_friend);
      sKeys.put("layout/item_home_chart_gallery_adapter_0", com.norvitix.android.R.layout.item_home_chart_gallery_adapter);
      sKeys.put("layout/item_home_explore_gallery_0", com.norvitix.android.R.layout.item_home_explore_gallery);
      sKeys.put("layout/item_html_text_0", com.norvitix.android.R.layout.item_html_text);
      sKeys.put("layout/item_journal_media_thumbnail_0", com.norvitix.android.R.layout.item_journal_media_thumbnail);
      sKeys.put("layout/item_journal_poi_media_0", com.norvitix.android.R.layout.item_journal_poi_media);
      sKeys.put("layout/item_journal_restaurant_photo_0", com.norvitix.android.R.layout.item_journal_restaurant_photo);
      sKeys.put("layout/item_journal_video_0", com.norvitix.android.R.layout.item_journal_video);
      sKeys.put("layout/item_journal_video_type_0", com.norvitix.android.R.layout.item_journal_video_type);
      sKeys.put("layout/item_loyalty_redeem_layer_0", com.norvitix.android.R.layout.item_loyalty_redeem_layer);
      sKeys.put("layout/item_media_caption_hash_tag_0", com.norvitix.android.R.layout.item_media_caption_hash_tag);
      sKeys.put("layout/item_menu_filter_option_0", com.norvitix.android.R.layout.item_menu_filter_option);
      sKeys.put("layout/item_menu_filter_type_0", com.norvitix.android.R.layout.item_menu_filter_type);
      sKeys.put("layout/item_menu_main_photo_0", com.norvitix.android.R.layout.item_menu_main_photo);
      sKeys.put("layout/item_menu_offer_alert_0", com.norvitix.android.R.layout.item_menu_offer_alert);
      sKeys.put("layout/item_menu_price_item_0", com.norvitix.android.R.layout.item_menu_price_item);
      sKeys.put("layout/item_menu_sub_0", com.norvitix.android.R.layout.item_menu_sub);
      sKeys.put("layout/item_my_point_suggestion_0", com.norvitix.android.R.layout.item_my_point_suggestion);
      sKeys.put("layout/item_new_card_0", com.norvitix.android.R.layout.item_new_card);
      sKeys.put("layout/item_partner_promotion_0", com.norvitix.android.R.layout.item_partner_promotion);
      sKeys.put("layout/item_payment_detail_refund_0", com.norvitix.android.R.layout.item_payment_detail_refund);
      sKeys.put("layout/item_payment_detail_service_0", com.norvitix.android.R.layout.item_payment_detail_service);
      sKeys.put("layout/item_payment_offer_0", com.norvitix.android.R.layout.item_payment_offer);
      sKeys.put("layout/item_payment_record_0", com.norvitix.android.R.layout.item_payment_record);
      sKeys.put("layout/item_pending_short_review_0", com.norvitix.android.R.layout.item_pending_short_review);
      sKeys.put("layout/item_photo_biz_0", com.norvitix.android.R.layout.item_photo_biz);
      sKeys.put("layout/item_photo_list_group_title_0", com.norvitix.android.R.layout.item_photo_list_group_title);
      sKeys.put("layout/item_photo_list_takephoto_0", com.norvitix.android.R.layout.item_photo_list_takephoto);
      sKeys.put("layout/item_poi_group_0", com.norvitix.android.R.layout.item_poi_group);
      sKeys.put("layout/item_premium_menu_sub_poi_photo_0", com.norvitix.android.R.layout.item_premium_menu_sub_poi_photo);
      sKeys.put("layout/item_premium_sr1_0", com.norvitix.android.R.layout.item_premium_sr1);
      sKeys.put("layout/item_premium_sr1_filter_bar_0", com.norvitix.android.R.layout.item_premium_sr1_filter_bar);
      sKeys.put("layout/item_premium_sr1_filter_option_0", com.norvitix.android.R.layout.item_premium_sr1_filter_option);
      sKeys.put("layout/item_prepaid_menu_0", com.norvitix.android.R.layout.item_prepaid_menu);
      sKeys.put("layout/item_privacy_setting_0", com.norvitix.android.R.layout.item_privacy_setting);
      sKeys.put("layout/item_publish_form_hash_tag_0", com.norvitix.android.R.layout.item_publish_form_hash_tag);
      sKeys.put("layout/item_revisit_offer_0", com.norvitix.android.R.layout.item_revisit_offer);
      sKeys.put("layout/item_reward_aml_toggle_0", com.norvitix.android.R.layout.item_reward_aml_toggle);
      sKeys.put("layout/item_reward_header_0", com.norvitix.android.R.layout.item_reward_header);
      sKeys.put("layout/item_reward_timeout_0", com.norvitix.android.R.layout.item_reward_timeout);
      sKeys.put("layout/item_reward_top_header_0", com.norvitix.android.R.layout.item_reward_top_header);
      sKeys.put("layout/item_seat_zone_0", com.norvitix.android.R.layout.item_seat_zone);
      sKeys.put("layout/item_selected_loyalty_0", com.norvitix.android.R.layout.item_selected_loyalty);
      sKeys.put("layout/item_selected_menu_0", com.norvitix.android.R.layout.item_selected_menu);
      sKeys.put("layout/item_short_review_dish_photo_0", com.norvitix.android.R.layout.item_short_review_dish_photo);
      sKeys.put("layout/item_short_review_edit_photo_0", com.norvitix.android.R.layout.item_short_review_edit_photo);
      sKeys.put("layout/item_short_review_upload_photo_0", com.norvitix.android.R.layout.item_short_review_upload_photo);
      sKeys.put("layout/item_short_review_upload_photo_add_0", com.norvitix.android.R.layout.item_short_review_upload_photo_add);
      sKeys.put("layout/item_social_bottom_sheet_0", com.norvitix.android.R.layout.item_social_bottom_sheet);
      sKeys.put("layout/item_social_find_friend_0", com.norvitix.android.R.layout.item_social_find_friend);
      sKeys.put("layout/item_special_price_info_0", com.norvitix.android.R.layout.item_special_price_info);
      sKeys.put("layout/item_sr1_service_0", com.norvitix.android.R.layout.item_sr1_service);
      sKeys.put("layout/item_sr2_dish_photo_only_0", com.norvitix.android.R.layout.item_sr2_dish_photo_only);
      sKeys.put("layout/item_sr2_dish_with_video_0", com.norvitix.android.R.layout.item_sr2_dish_with_video);
      sKeys.put("layout/item_sr2_job_0", com.norvitix.android.R.layout.item_sr2_job);
      sKeys.put("layout/item_sr2_job_list_0", com.norvitix.android.R.layout.item_sr2_job_list);
      sKeys.put("layout/item_sr2_merchant_offer_0", com.norvitix.android.R.layout.item_sr2_merchant_offer);
      sKeys.put("layout/item_sub_price_menu_0", com.norvitix.android.R.layout.item_sub_price_menu);
      sKeys.put("layout/item_sub_price_menu_title_0", com.norvitix.android.R.layout.item_sub_price_menu_title);
      sKeys.put("layout/item_take_away_special_list_item_0", com.norvitix.android.R.layout.item_take_away_special_list_item);
      sKeys.put("layout/item_travel_region_with_booking_0", com.norvitix.android.R.layout.item_travel_region_with_booking);
      sKeys.put("layout/item_view_booking_all_level_0", com.norvitix.android.R.layout.item_view_booking_all_level);
      sKeys.put("layout/item_voting_category_top_filter_0", com.norvitix.android.R.layout.item_voting_category_top_filter);
      sKeys.put("layout/layou_select_restaurant_no_result_item_0", com.norvitix.android.R.layout.layou_select_restaurant_no_result_item);
      sKeys.put("layout/layout_banner_0", com.norvitix.android.R.layout.layout_banner);
      sKeys.put("layout/layout_banner_header_item_0", com.norvitix.android.R.layout.layout_banner_header_item);
      sKeys.put("layout/layout_booking_edit_menu_0", com.norvitix.android.R.layout.layout_booking_edit_menu);
      sKeys.put("layout/layout_booking_filter_bar_view_item_0", com.norvitix.android.R.layout.layout_booking_filter_bar_view_item);
      sKeys.put("layout/layout_booking_menu_detail_info_0", com.norvitix.android.R.layout.layout_booking_menu_detail_info);
      sKeys.put("layout/layout_booking_menu_empty_0", com.norvitix.android.R.layout.layout_booking_menu_empty);
      sKeys.put("layout/layout_booking_menu_list_0", com.norvitix.android.R.layout.layout_booking_menu_list);
      sKeys.put("layout/layout_booking_offer_0", com.norvitix.android.R.layout.layout_booking_offer);
      sKeys.put("layout/layout_booking_with_menu_sub_item_0", com.norvitix.android.R.layout.layout_booking_with_menu_sub_item);
      sKeys.put("layout/layout_booking_with_menu_voucehr_item_container_0", com.norvitix.android.R.layout.layout_booking_with_menu_voucehr_item_container);
      sKeys.put("layout/layout_checkout_delivery_code_0", com.norvitix.android.R.layout.layout_checkout_delivery_code);
      sKeys.put("layout/layout_checkout_payment_method_discount_item_0", com.norvitix.android.R.layout.layout_checkout_payment_method_discount_item);
      sKeys.put("layout/layout_checkout_payment_method_item_0", com.norvitix.android.R.layout.layout_checkout_payment_method_item);
      sKeys.put("layout/layout_checkout_payment_method_promotion_item_0", com.norvitix.android.R.layout.layout_checkout_payment_method_promotion_item);
      sKeys.put("layout/layout_coupon_list_header_0", com.norvitix.android.R.layout.layout_coupon_list_header);
      sKeys.put("layout/layout_downloading_dialog_0", com.norvitix.android.R.layout.layout_downloading_dialog);
      sKeys.put("layout/layout_empty_delivery_address_0", com.norvitix.android.R.layout.layout_empty_delivery_address);
      sKeys.put("layout/layout_filter_bottom_bar_0", com.norvitix.android.R.layout.layout_filter_bottom_bar);
      sKeys.put("layout/layout_filter_button_item_0", com.norvitix.android.R.layout.layout_filter_button_item);
      sKeys.put("layout/layout_filter_category_list_item_0", com.norvitix.android.R.layout.layout_filter_category_list_item);
      sKeys.put("layout/layout_filter_category_option_list_item_0", com.norvitix.android.R.layout.layout_filter_category_option_list_item);
      sKeys.put("layout/layout_filter_child_list_item_0", com.norvitix.android.R.layout.layout_filter_child_list_item);
      sKeys.put("layout/layout_filter_child_list_item_inner_list_item_0", com.norvitix.android.R.layout.layout_filter_child_list_item_inner_list_item);
      sKeys.put("layout/layout_filter_row_0", com.norvitix.android.R.layout.layout_filter_row);
      sKeys.put("layout/layout_filter_search_filter_item_0", com.norvitix.android.R.layout.layout_filter_search_filter_item);
      sKeys.put("layout/layout_filter_selected_option_item_0", com.norvitix.android.R.layout.layout_filter_selected_option_item);
      sKeys.put("layout/layout_full_service_order_record_combo_item_0", com.norvitix.android.R.layout.layout_full_service_order_record_combo_item);
      sKeys.put("layout/layout_full_service_order_record_item_0", com.norvitix.android.R.layout.layout_full_service_order_record_item);
      sKeys.put("layout/layout_full_service_order_record_slot_item_0", com.norvitix.android.R.layout.layout_full_service_order_record_slot_item);
      sKeys.put("layout/layout_home_chart_item_0", com.norvitix.android.R.layout.layout_home_chart_item);
      sKeys.put("layout/layout_home_explore_eat_where_filter_bar_item_0", com.norvitix.android.R.layout.layout_home_explore_eat_where_filter_bar_item);
      sKeys.put("layout/layout_home_explore_eat_where_filter_bar_option_item_0", com.norvitix.android.R.layout.layout_home_explore_eat_where_filter_bar_option_item);
      sKeys.put("layout/layout_home_explore_eat_where_load_more_item_0", com.norvitix.android.R.layout.layout_home_explore_eat_where_load_more_item);
      sKeys.put("layout/layout_home_explore_eat_where_poi_badge_item_0", com.norvitix.android.R.layout.layout_home_explore_eat_where_poi_badge_item);
      sKeys.put("layout/layout_home_explore_eat_where_poi_item_0", com.norvitix.android.R.layout.layout_home_explore_eat_where_poi_item);
      sKeys.put("layout/layout_home_explore_eatwhere_filter_layer_list_inner_list_item_0", com.norvitix.android.R.layout.layout_home_explore_eatwhere_filter_layer_list_inner_list_item);
      sKeys.put("layout/layout_home_explore_eatwhere_filter_layer_list_item_0", com.norvitix.android.R.layout.layout_home_explore_eatwhere_filter_layer_list_item);
      sKeys.put("layout/layout_home_explore_no_result_item_0", com.norvitix.android.R.layout.layout_home_explore_no_result_item);
      sKeys.put("layout/layout_home_featured_offer_view_item_0", com.norvitix.android.R.layout.layout_home_featured_offer_view_item);
      sKeys.put("layout/layout_home_pager_fragment_0", com.norvitix.android.R.layout.layout_home_pager_fragment);
      sKeys.put("layout/layout_home_showcase_item_0", com.norvitix.android.R.layout.layout_home_showcase_item);
      sKeys.put("layout/layout_home_sr1_header_0", com.norvitix.android.R.layout.layout_home_sr1_header);
      sKeys.put("layout/layout_home_theme_listing_view_item_0", com.norvitix.android.R.layout.layout_home_theme_listing_view_item);
      sKeys.put("layout/layout_item_home_chart_gallery_photo_0", com.norvitix.android.R.layout.layout_item_home_chart_gallery_photo);
      sKeys.put("layout/layout_mms_promotion_fragment_0", com.norvitix.android.R.layout.layout_mms_promotion_fragment);
      sKeys.put("layout/layout_mms_promotion_offer_item_0", com.norvitix.android.R.layout.layout_mms_promotion_offer_item);
      sKeys.put("layout/layout_my_or_private_button_item_0", com.norvitix.android.R.layout.layout_my_or_private_button_item);
      sKeys.put("layout/layout_my_point_aml_point_0", com.norvitix.android.R.layout.layout_my_point_aml_point);
      sKeys.put("layout/layout_my_point_connect_now_0", com.norvitix.android.R.layout.layout_my_point_connect_now);
      sKeys.put("layout/layout_my_point_connected_0", com.norvitix.android.R.layout.layout_my_point_connected);
      sKeys.put("layout/layout_my_point_or_point_0", com.norvitix.android.R.layout.layout_my_point_or_point);
      sKeys.put("layout/layout_my_reward_list_0", com.norvitix.android.R.layout.layout_my_reward_list);
      sKeys.put("layout/layout_myor_inbox_no_show_item_0", com.norvitix.android.R.layout.layout_myor_inbox_no_show_item);
      sKeys.put("layout/layout_new_poi_list_filter_category_view_item_0", com.norvitix.android.R.layout.layout_new_poi_list_filter_category_view_item);
      sKeys.put("layout/layout_new_poi_list_gps_bar_0", com.norvitix.android.R.layout.layout_new_poi_list_gps_bar);
      sKeys.put("layout/layout_news_filter_highlight_item_0", com.norvitix.android.R.layout.layout_news_filter_highlight_item);
      sKeys.put("layout/layout_news_filter_keyword_item_0", com.norvitix.android.R.layout.layout_news_filter_keyword_item);
      sKeys.put("layout/layout_news_sr1_divider_item_0", com.norvitix.android.R.layout.layout_news_sr1_divider_item);
      sKeys.put("layout/layout_news_sr1_filter_bar_option_item_0", com.norvitix.android.R.layout.layout_news_sr1_filter_bar_option_item);
      sKeys.put("layout/layout_news_sr1_filter_layer_0", com.norvitix.android.R.layout.layout_news_sr1_filter_layer);
      sKeys.put("layout/layout_news_sr1_filter_view_item_0", com.norvitix.android.R.layout.layout_news_sr1_filter_view_item);
      sKeys.put("layout/layout_news_sr1_header_view_item_0", com.norvitix.android.R.layout.layout_news_sr1_header_view_item);
      sKeys.put("layout/layout_news_sr1_loading_view_item_0", com.norvitix.android.R.layout.layout_news_sr1_loading_view_item);
      sKeys.put("layout/layout_news_sr1_no_result_item_0", com.norvitix.android.R.layout.layout_news_sr1_no_result_item);
      sKeys.put("layout/layout_news_sr1_related_news_item_0", com.norvitix.android.R.layout.layout_news_sr1_related_news_item);
      sKeys.put("layout/layout_no_result_0", com.norvitix.android.R.layout.layout_no_result);
      sKeys.put("layout/layout_no_reuslt_view_item_0", com.norvitix.android.R.layout.layout_no_reuslt_view_item);
      sKeys.put("layout/layout_offer_reminder_0", com.norvitix.android.R.layout.layout_offer_reminder);
      sKeys.put("layout/layout_offer_sr1_divider_item_0", com.norvitix.android.R.layout.layout_offer_sr1_divider_item);
      sKeys.put("layout/layout_offer_sr1_no_result_item_0", com.norvitix.android.R.layout.layout_offer_sr1_no_result_item);
      sKeys.put("layout/layout_offer_sr1_related_offer_item_0", com.norvitix.android.R.layout.layout_offer_sr1_related_offer_item);
      sKeys.put("layout/layout_or_pay_theme_list_ad_item_0", com.norvitix.android.R.layout.layout_or_pay_theme_list_ad_item);
      sKeys.put("layout/layout_or_pay_theme_list_filter_category_view_item_0", com.norvitix.android.R.layout.layout_or_pay_theme_list_filter_category_view_item);
      sKeys.put("layout/layout_or_pay_theme_list_filter_item_0", com.norvitix.android.R.layout.layout_or_pay_theme_list_filter_item);
      sKeys.put("layout/layout_or_pay_theme_list_filter_item_for_offer_0", com.norvitix.android.R.layout.layout_or_pay_theme_list_filter_item_for_offer);
      sKeys.put("layout/layout_order_progress_bar_item_0", com.norvitix.android.R.layout.layout_order_progress_bar_item);
      sKeys.put("layout/layout_pay_with_other_method_item_0", com.norvitix.android.R.layout.layout_pay_with_other_method_item);
      sKeys.put("layout/layout_premium_loading_view_item_0", com.norvitix.android.R.layout.layout_premium_loading_view_item);
      sKeys.put("layout/layout_quick_search_boost_item_0", com.norvitix.android.R.layout.layout_quick_search_boost_item);
      sKeys.put("layout/layout_quick_search_boost_item_inner_list_item_0", com.norvitix.android.R.layout.layout_quick_search_boost_item_inner_list_item);
      sKeys.put("layout/layout_quick_search_carousel_item_0", com.norvitix.android.R.layout.layout_quick_search_carousel_item);
      sKeys.put("layout/layout_quick_search_carousel_item_inner_list_header_item_0", com.norvitix.android.R.layout.layout_quick_search_carousel_item_inner_list_header_item);
      sKeys.put("layout/layout_quick_search_carousel_item_inner_list_item_0", com.norvitix.android.R.layout.layout_quick_search_carousel_item_inner_list_item);
      sKeys.put("layout/layout_quick_search_explore_filter_bar_layer_item_0", com.norvitix.android.R.layout.layout_quick_search_explore_filter_bar_layer_item);
      sKeys.put("layout/layout_quick_search_filter_option_item_0", com.norvitix.android.R.layout.layout_quick_search_filter_option_item);
      sKeys.put("layout/layout_quick_search_header_item_0", com.norvitix.android.R.layout.layout_quick_search_header_item);
      sKeys.put("layout/layout_quick_search_new_poi_item_0", com.norvitix.android.R.layout.layout_quick_search_new_poi_item);
      sKeys.put("layout/layout_quick_search_option_item_0", com.norvitix.android.R.layout.layout_quick_search_option_item);
      sKeys.put("layout/layout_quick_search_option_item_inner_list_item_0", com.norvitix.android.R.layout.layout_quick_search_option_item_inner_list_item);
      sKeys.put("layout/layout_quick_search_popular_item_0", com.norvitix.android.R.layout.layout_quick_search_popular_item);
      sKeys.put("layout/layout_quick_search_popular_item_inner_list_item_0", com.norvitix.android.R.layout.layout_quick_search_popular_item_inner_list_item);
      sKeys.put("layout/layout_quick_search_recent_item_0", com.norvitix.android.R.layout.layout_quick_search_recent_item);
      sKeys.put("layout/layout_quick_search_recent_item_inner_list_item_0", com.norvitix.android.R.layout.layout_quick_search_recent_item_inner_list_item);
      sKeys.put("layout/layout_quick_search_search_tip_category_item_0", com.norvitix.android.R.layout.layout_quick_search_search_tip_category_item);
      sKeys.put("layout/layout_quick_search_search_tip_item_0", com.norvitix.android.R.layout.layout_quick_search_search_tip_item);
      sKeys.put("layout/layout_related_news_list_item_0", com.norvitix.android.R.layout.layout_related_news_list_item);
      sKeys.put("layout/layout_related_offer_item_0", com.norvitix.android.R.layout.layout_related_offer_item);
      sKeys.put("layout/layout_reward_list_fragment_0", com.norvitix.android.R.layout.layout_reward_list_fragment);
      sKeys.put("layout/layout_reward_list_item_0", com.norvitix.android.R.layout.layout_reward_list_item);
      sKeys.put("layout/layout_reward_list_with_view_pager_fragment_0", com.norvitix.android.R.layout.layout_reward_list_with_view_pager_fragment);
      sKeys.put("layout/layout_search_poi_item_0", com.norvitix.android.R.layout.layout_search_poi_item);
      sKeys.put("layout/layout_select_restaurant_header_item_0", com.norvitix.android.R.layout.layout_select_restaurant_header_item);
      sKeys.put("layout/layout_select_restaurant_search_tip_item_0", com.norvitix.android.R.layout.layout_select_restaurant_search_tip_item);
      sKeys.put("layout/layout_sr1_filter_bar_option_item_0", com.norvitix.android.R.layout.layout_sr1_filter_bar_option_item);
      sKeys.put("layout/layout_sr1_guide_search_item_0", com.norvitix.android.R.layout.layout_sr1_guide_search_item);
      sKeys.put("layout/layout_sr1_list_revamp_item_0", com.norvitix.android.R.layout.layout_sr1_list_revamp_item);
      sKeys.put("layout/layout_sr1_offer_badge_item_0", com.norvitix.android.R.layout.layout_sr1_offer_badge_item);
      sKeys.put("layout/layout_sr1_offer_item_0", com.norvitix.android.R.layout.layout_sr1_offer_item);
      sKeys.put("layout/layout_sr2_phone_option_item_0", com.norvitix.android.R.layout.layout_sr2_phone_option_item);
      sKeys.put("layout/layout_sr2_tm_item_0", com.norvitix.android.R.layout.layout_sr2_tm_item);
      sKeys.put("layout/layout_takeaway_list_ad_item_0", com.norvitix.android.R.layout.layout_takeaway_list_ad_item);
      sKeys.put("layout/layout_theme_list_filter_item_0", com.norvitix.android.R.layout.layout_theme_list_filter_item);
      sKeys.put("layout/layout_theme_list_filter_item_complex_0", com.norvitix.android.R.layout.layout_theme_list_filter_item_complex);
      sKeys.put("layout/layout_theme_list_filter_item_for_offer_0", com.norvitix.android.R.layout.layout_theme_list_filter_item_for_offer);
      sKeys.put("layout/layout_theme_listing_tnc_item_0", com.norvitix.android.R.layout.layout_theme_listing_tnc_item);
      sKeys.put("layout/layout_theme_takeaway_list_fragment_0", com.norvitix.android.R.layout.layout_theme_takeaway_list_fragment);
      sKeys.put("layout/layout_timepicker_year_item_0", com.norvitix.android.R.layout.layout_timepicker_year_item);
      sKeys.put("layout/layout_travel_header_item_0", com.norvitix.android.R.layout.layout_travel_header_item);
      sKeys.put("layout/layout_travel_item_0", com.norvitix.android.R.layout.layout_travel_item);
      sKeys.put("layout/layout_video_capture_feature_item_0", com.norvitix.android.R.layout.layout_video_capture_feature_item);
      sKeys.put("layout/layout_video_capture_feature_popup_0", com.norvitix.android.R.layout.layout_video_capture_feature_popup);
      sKeys.put("layout/layout_video_capture_popup_feature_item_0", com.norvitix.android.R.layout.layout_video_capture_popup_feature_item);
      sKeys.put("layout/layout_video_capture_prompt_dialog_0", com.norvitix.android.R.layout.layout_video_capture_prompt_dialog);
      sKeys.put("layout/layout_voting_floating_button_0", com.norvitix.android.R.layout.layout_voting_floating_button);
      sKeys.put("layout/layout_voucher_filter_category_view_item_0", com.norvitix.android.R.layout.layout_voucher_filter_category_view_item);
      sKeys.put("layout/list_item_delivery_address_0", com.norvitix.android.R.layout.list_item_delivery_address);
      sKeys.put("layout/list_item_payment_reward_0", com.norvitix.android.R.layout.list_item_payment_reward);
      sKeys.put("layout/loading3ds_0", com.norvitix.android.R.layout.loading3ds);
      sKeys.put("layout/membership_available_rice_dollars_tag_0", com.norvitix.android.R.layout.membership_available_rice_dollars_tag);
      sKeys.put("layout/membership_point_item_0", com.norvitix.android.R.layout.membership_point_item);
      // membership_points_layout is the one layout registered under three keys, one for each
      // resource directory that holds a variant of it: layout-sw412dp here, then layout and
      // layout-sw360dp. The directory is part of the key, so a tag from one variant never matches
      // the key of another. Each variant therefore needs its own entry. All three map to the same
      // R.layout id because the variants share one resource name. This is why sKeys is sized for
      // 501 entries while INTERNAL_LAYOUT_ID_LOOKUP is sized for 499: the two extra keys add no
      // new layout id. Removing any one of the three lines leaves tags from that screen-width
      // variant unresolved, and the other two still work. Android uses this variant when the
      // device's smallest width is at least 412dp.
      sKeys.put("layout-sw412dp/membership_points_layout_0", com.norvitix.android.R.layout.membership_points_layout);
      // This is the default variant of membership_points_layout. Android picks it when neither sw
      // qualifier applies, that is, when the smallest width is below 360dp.
      sKeys.put("layout/membership_points_layout_0", com.norvitix.android.R.layout.membership_points_layout);
      // Android picks this variant when the smallest width is from 360dp up to 411dp. For example,
      // a device whose smallest width is 400dp reads this key. A device at 412dp or more reads the
      // sw412dp key above instead, because the larger qualifier that still fits wins.
      sKeys.put("layout-sw360dp/membership_points_layout_0", com.norvitix.android.R.layout.membership_points_layout);
      sKeys.put("layout/membership_reduce_tag_0", com.norvitix.android.R.layout.membership_reduce_tag);
      sKeys.put("layout/my_booking_item_title_view_0", com.norvitix.android.R.layout.my_booking_item_title_view);
      sKeys.put("layout/my_or_point_layout_0", com.norvitix.android.R.layout.my_or_point_layout);
      sKeys.put("layout/my_point_history_item_0", com.norvitix.android.R.layout.my_point_history_item);
      sKeys.put("layout/my_point_redeem_item_0", com.norvitix.android.R.layout.my_point_redeem_item);
      sKeys.put("layout/my_voucher_detail_order_detail_layout_0", com.norvitix.android.R.layout.my_voucher_detail_order_detail_layout);
      sKeys.put("layout/nfc_reader_amount_0", com.norvitix.android.R.layout.nfc_reader_amount);
      sKeys.put("layout/nfc_reader_loading_icon_0", com.norvitix.android.R.layout.nfc_reader_loading_icon);
      sKeys.put("layout/nfc_reader_ui_state_display_0", com.norvitix.android.R.layout.nfc_reader_ui_state_display);
      sKeys.put("layout/non_shortlisted_header_0", com.norvitix.android.R.layout.non_shortlisted_header);
      sKeys.put("layout/nonor_partner_enlarge_subsection_0", com.norvitix.android.R.layout.nonor_partner_enlarge_subsection);
      sKeys.put("layout/offer_badge_0", com.norvitix.android.R.layout.offer_badge);
      sKeys.put("layout/or_media_block_0", com.norvitix.android.R.layout.or_media_block);
      sKeys.put("layout/or_partner_enlarge_subsection_0", com.norvitix.android.R.layout.or_partner_enlarge_subsection);
      sKeys.put("layout/or_partner_point_histroy_item_0", com.norvitix.android.R.layout.or_partner_point_histroy_item);
      sKeys.put("layout/or_pay_merchant_offer_0", com.norvitix.android.R.layout.or_pay_merchant_offer);
      sKeys.put("layout/or_pay_theme_list_offer_label_0", com.norvitix.android.R.layout.or_pay_theme_list_offer_label);
      sKeys.put("layout/or_pay_voucher_widget_0", com.norvitix.android.R.layout.or_pay_voucher_widget);
      sKeys.put("layout/payment_detail_promocode_item_0", com.norvitix.android.R.layout.payment_detail_promocode_item);
      sKeys.put("layout/payment_detail_service_fee_item_0", com.norvitix.android.R.layout.payment_detail_service_fee_item);
      sKeys.put("layout/payment_icon_layout_0", com.norvitix.android.R.layout.payment_icon_layout);
      sKeys.put("layout/payment_methods_popup_container_0", com.norvitix.android.R.layout.payment_methods_popup_container);
      sKeys.put("layout/pending_short_review_item_0", com.norvitix.android.R.layout.pending_short_review_item);
      sKeys.put("layout/point_dining_item_0", com.norvitix.android.R.layout.point_dining_item);
      sKeys.put("layout/premium_sr1_filter_bar_layout_0", com.norvitix.android.R.layout.premium_sr1_filter_bar_layout);
      sKeys.put("layout/premium_sub_poi_header_0", com.norvitix.android.R.layout.premium_sub_poi_header);
      sKeys.put("layout/profile_section_layout_0", com.norvitix.android.R.layout.profile_section_layout);
      sKeys.put("layout/promotion_tag_0", com.norvitix.android.R.layout.promotion_tag);
      sKeys.put("layout/raw_photo_0", com.norvitix.android.R.layout.raw_photo);
      sKeys.put("layout/raw_video_0", com.norvitix.android.R.layout.raw_video);
      sKeys.put("layout/recycler_view_0", com.norvitix.android.R.layout.recycler_view);
      sKeys.put("layout/reel_seek_bar_0", com.norvitix.android.R.layout.reel_seek_bar);
      sKeys.put("layout/retention_offer_item_0", com.norvitix.android.R.layout.retention_offer_item);
      sKeys.put("layout/reward_double_up_item_0", com.norvitix.android.R.layout.reward_double_up_item);
      sKeys.put("layout/s2o_date_time_item_0", com.norvitix.android.R.layout.s2o_date_time_item);
      sKeys.put("layout/service_sr2_reset_password_layout_0", com.norvitix.android.R.layout.service_sr2_reset_password_layout);
      sKeys.put("layout/settle_accounts_layout_button_0", com.norvitix.android.R.layout.settle_accounts_layout_button);
      sKeys.put("layout/simple_search_bar_0", com.norvitix.android.R.layout.simple_search_bar);
      sKeys.put("layout/social_bottom_sheet_0", com.norvitix.android.R.layout.social_bottom_sheet);
      sKeys.put("layout/sr1_list_photo_0", com.norvitix.android.R.layout.sr1_list_photo);
      sKeys.put("layout/sr1_no_result_0", com.norvitix.android.R.layout.sr1_no_result);
      sKeys.put("layout/sr1_popular_dish_widget_0", com.norvitix.android.R.layout.sr1_popular_dish_widget);
      sKeys.put("layout/sr1_tab_0", com.norvitix.android.R.layout.sr1_tab);
      sKeys.put("layout/sr1_vote_widget_layout_0", com.norvitix.android.R.layout.sr1_vote_widget_layout);
      sKeys.put("layout/sr1_voucher_widget_0", com.norvitix.android.R.layout.sr1_voucher_widget);
      sKeys.put("layout/sr2_vote_widget_layout_0", com.norvitix.android.R.layout.sr2_vote_widget_layout);
      sKeys.put("layout/subitem_basket_order_0", com.norvitix.android.R.layout.subitem_basket_order);
      sKeys.put("layout/tabe_tnc_item_0", com.norvitix.android.R.layout.tabe_tnc_item);
      sKeys.put("layout/takeaway_combol_item_0", com.norvitix.android.R.layout.takeaway_combol_item);
      sKeys.put("layout/toolbar_aml_switch_0", com.norvitix.android.R.layout.toolbar_aml_switch);
      sKeys.put("layout/upload_photo_edit_fragment_0", com.norvitix.android.R.layout.upload_photo_edit_fragment);
      sKeys.put("layout/upload_photo_list_row_0", com.norvitix.android.R.layout.upload_photo_list_row);
      sKeys.put("layout/upload_photo_row_0", com.norvitix.android.R.layout.upload_photo_row);
      sKeys.put("layout/verify_free_text_container_0", com.norvitix.android.R.layout.verify_free_text_container);
      sKeys.put("layout/view_recyclerview_loading_0", com.norvitix.android.R.layout.view_recyclerview_loading);
      sKeys.put("layout/vote_widget_desc_item_0", com.norvitix.android.R.layout.vote_widget_desc_item);
      sKeys.put("layout/voting_listing_item_0", com.norvitix.android.R.layout.voting_listing_item);
      // This is the last key that putLayoutKeys writes. The next name in alphabetical order,
      // whatsapp_sticker_pack_details, is written by putRemainingLayoutKeys instead. To keep one
      // alphabetical order across both methods, a layout whose name sorts after this one belongs
      // in that second method.
      sKeys.put("layout/whatsapp_sticker_image_0", com.norvitix.android.R.layout.whatsapp_sticker_image);
    }

    /**
     * This method adds the single remaining key, whatsapp_sticker_pack_details, to the same sKeys
     * map that putLayoutKeys fills. The two methods share no keys, so they can run in either order
     * with the same result. Both have to run for the map to reach its full 501 entries. If only
     * putLayoutKeys runs, this one tag resolves to null while every other tag works.
     */
    private static void putRemainingLayoutKeys() {
      sKeys.put("layout/whatsapp_sticker_pack_details_0", com.norvitix.android.R.layout.whatsapp_sticker_pack_details);
    }
  }
}
