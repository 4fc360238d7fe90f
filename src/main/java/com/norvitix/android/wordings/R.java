package com.norvitix.android.wordings;

public final class R {

    private R() {
    }

    public static final class string {

        public static final int account_alert_deactivated = 0x7f13002a;
        public static final int ad_sdk_tracking_prompt_msg = 0x7f13005f;
        public static final int addcard_hangseng_invalidtoken_003 = 0x7f130065;
        public static final int addcard_hangseng_rewardmapp_error = 0x7f130066;
        public static final int addcard_hangseng_rewardmapping_invalidtoken = 0x7f130067;
        public static final int addcard_hangseng_rewardmapping_invalidtoken_editmycard = 0x7f130068;
        public static final int addcard_scanner_description = 0x7f130069;
        public static final int addcard_scanner_title = 0x7f13006a;

        public static final int addressdetail_companyname = 0x7f13006c;
        public static final int addressdetail_confirm = 0x7f13006d;
        public static final int addressdetail_customlabel = 0x7f13006e;
        public static final int addressdetail_customlabel_home = 0x7f13006f;
        public static final int addressdetail_customlabel_school = 0x7f130070;
        public static final int addressdetail_customlabel_work = 0x7f130071;
        public static final int addressdetail_deliverto = 0x7f130072;
        public static final int addressdetail_edit = 0x7f130073;
        public static final int addressdetail_label_remark = 0x7f130074;
        public static final int addressdetail_noroomno = 0x7f130075;
        public static final int addressdetail_remark = 0x7f130076;
        public static final int addressdetail_roomno = 0x7f130077;
        public static final int advance_search_open_now = 0x7f130079;
        public static final int advanced_dish_and_restaurant = 0x7f13007a;
        public static final int advanced_search_accept_orpay = 0x7f13007c;
        public static final int advanced_search_book_with_prepaidoffer = 0x7f130083;
        public static final int advanced_search_booking = 0x7f130084;
        public static final int advanced_search_category = 0x7f130086;
        public static final int advanced_search_hotpot_category = 0x7f130090;
        public static final int advanced_search_hotpot_price = 0x7f130091;
        public static final int advanced_search_hotpot_pricerange = 0x7f130092;
        public static final int advanced_search_hotpot_ranking = 0x7f130093;
        public static final int advanced_search_hotpot_soupbase = 0x7f130094;
        public static final int advanced_search_period = 0x7f13009f;
        public static final int advanced_search_popular_suggestions = 0x7f1300a2;
        public static final int advanced_search_queuing = 0x7f1300a5;
        public static final int advanced_search_restaurant_types = 0x7f1300a7;
        public static final int advanced_search_season_offer = 0x7f1300a9;
        public static final int advanced_search_service = 0x7f1300ab;
        public static final int advsearch_title_location = 0x7f1300ad;
        public static final int aia_bind_success_desc = 0x7f1300ae;
        public static final int aia_bind_success_title = 0x7f1300af;
        public static final int aia_not_now_button = 0x7f1300b0;
        public static final int aia_point_history_account_verify = 0x7f1300b1;
        public static final int aia_point_history_lucky_draw_title = 0x7f1300b2;
        public static final int aia_point_history_other_title = 0x7f1300b3;
        public static final int aia_points_page_link_button = 0x7f1300b4;
        public static final int aia_simple_bind_success_desc = 0x7f1300b5;
        public static final int aia_tnc_layer_verify_button = 0x7f1300b6;
        public static final int aia_verified_status = 0x7f1300b7;
        public static final int aia_verify_button = 0x7f1300b8;
        public static final int aia_verify_later_button = 0x7f1300b9;
        public static final int aisamiles_connect_email_membership_number = 0x7f1300ba;
        public static final int aisamiles_connect_email_message = 0x7f1300bb;
        public static final int aisamiles_connect_email_subject = 0x7f1300bc;
        public static final int aisamiles_connect_email_success = 0x7f1300bd;
        public static final int aisamiles_connect_tnc = 0x7f1300be;
        public static final int aisamiles_join_asiamiles = 0x7f1300bf;
        public static final int aisamiles_miles = 0x7f1300c0;
        public static final int alert_action_on_photo = 0x7f1300c1;
        public static final int alert_action_on_photo_title = 0x7f1300c2;
        public static final int alert_back_warning = 0x7f1300c3;
        public static final int alert_body_require = 0x7f1300c4;
        public static final int alert_calendar_access_error = 0x7f1300c5;
        public static final int alert_calendar_no_access_right = 0x7f1300c6;
        public static final int alert_camera_access_right = 0x7f1300c7;
        public static final int alert_camera_cannot_access = 0x7f1300c8;
        public static final int alert_camera_no_access_right = 0x7f1300c9;
        public static final int alert_check_photo = 0x7f1300ca;
        public static final int alert_confirm_delete = 0x7f1300cb;
        public static final int alert_delete = 0x7f1300cc;
        public static final int alert_delete_draft = 0x7f1300cd;
        public static final int alert_delete_or_choose = 0x7f1300ce;
        public static final int alert_delete_or_choose_android = 0x7f1300cf;
        public static final int alert_delete_photo = 0x7f1300d0;
        public static final int alert_delete_photo_title = 0x7f1300d1;
        public static final int alert_discard_upload = 0x7f1300d3;
        public static final int alert_edit = 0x7f1300d4;
        public static final int alert_exceed_250_characters = 0x7f1300d5;
        public static final int alert_fill_in_review_title = 0x7f1300d6;
        public static final int alert_gps_location_detect = 0x7f1300d7;
        public static final int alert_icloud_downlaod_photo_fail = 0x7f1300d8;
        public static final int alert_input_all_fields = 0x7f1300d9;
        public static final int alert_insert_to_content = 0x7f1300da;
        public static final int alert_insufficient_space = 0x7f1300db;
        public static final int alert_later = 0x7f1300dc;
        public static final int alert_leave_now = 0x7f1300dd;
        public static final int alert_location_not_available = 0x7f1300de;
        public static final int alert_location_notdetermined = 0x7f1300df;
        public static final int alert_location_unavailable = 0x7f1300e0;
        public static final int alert_location_unavailable_message = 0x7f1300e1;
        public static final int alert_location_unavailable_title = 0x7f1300e2;
        public static final int alert_message_dont_allow = 0x7f1300e3;
        public static final int alert_message_ok = 0x7f1300e4;
        public static final int alert_mic_no_access_right = 0x7f1300e5;
        public static final int alert_no = 0x7f1300e6;
        public static final int alert_photo_album_no_access_right = 0x7f1300e8;
        public static final int alert_photo_library = 0x7f1300e9;
        public static final int alert_please_try_again_later = 0x7f1300ea;
        public static final int alert_poi_form_photo_still_uploading = 0x7f1300eb;
        public static final int alert_read_file_error = 0x7f1300ec;
        public static final int alert_request_timeout = 0x7f1300ed;
        public static final int alert_reset_review = 0x7f1300ee;
        public static final int alert_retry = 0x7f1300ef;
        public static final int alert_review_successfully_published = 0x7f1300f0;
        public static final int alert_review_whether_save = 0x7f1300f1;
        public static final int alert_settings = 0x7f1300f2;
        public static final int alert_stay = 0x7f1300f3;
        public static final int alert_submit_approval = 0x7f1300f4;
        public static final int alert_submit_fail = 0x7f1300f5;
        public static final int alert_submit_leave = 0x7f1300f6;
        public static final int alert_submit_photo = 0x7f1300f7;
        public static final int alert_submit_success = 0x7f1300f8;
        public static final int alert_submit_successfully = 0x7f1300f9;
        public static final int alert_successfully_saved = 0x7f1300fa;
        public static final int alert_successfully_submitted = 0x7f1300fb;
        public static final int alert_successfullys_ubmit_comfirm = 0x7f1300fc;
        public static final int alert_update_app = 0x7f1300fd;
        public static final int alert_upload_photo_add_photo = 0x7f1300fe;
        public static final int alert_upload_photo_add_photo_video = 0x7f1300ff;
        public static final int alert_verification_email_sent = 0x7f130100;
        public static final int alert_video_mic_no_access_right = 0x7f130101;
        public static final int alert_video_not_support_saving = 0x7f130102;
        public static final int alert_write_review_confirm_submit = 0x7f130103;
        public static final int alert_write_review_draft_loading_failed = 0x7f130104;
        public static final int alert_write_review_edit_draft_photo_over_limit = 0x7f130105;
        public static final int alert_write_review_edit_draft_title = 0x7f130106;
        public static final int alert_write_review_photo_still_uploading = 0x7f130107;
        public static final int alert_yes = 0x7f130108;
        public static final int alipayhk = 0x7f13010b;
        public static final int all_bookmarked_categories = 0x7f13010c;
        public static final int all_or_edit = 0x7f130111;
        public static final int amex = 0x7f130113;
        public static final int aml_connect_duplicate = 0x7f130114;
        public static final int aml_connect_join_now = 0x7f130115;
        public static final int aml_connect_not_aml_member = 0x7f130116;
        public static final int aml_text_offer_redemption = 0x7f130117;
        public static final int aml_truebind_prompt_button = 0x7f130118;
        public static final int aml_truebind_prompt_desc = 0x7f130119;
        public static final int aml_truebind_prompt_title = 0x7f13011a;
        public static final int android_notifiaction_setting_news = 0x7f13011b;
        public static final int android_notifiaction_setting_reminder = 0x7f13011c;
        public static final int android_webview_forward = 0x7f13011d;
        public static final int api_error_10000 = 0x7f130120;
        public static final int api_error_300 = 0x7f130121;
        public static final int api_error_301 = 0x7f130122;
        public static final int api_error_302 = 0x7f130123;
        public static final int api_error_40 = 0x7f130124;
        public static final int api_error_400 = 0x7f130125;
        public static final int api_error_401 = 0x7f130126;
        public static final int api_error_402 = 0x7f130127;
        public static final int api_error_403 = 0x7f130128;
        public static final int api_error_404 = 0x7f130129;
        public static final int api_error_405 = 0x7f13012a;
        public static final int api_error_406 = 0x7f13012b;
        public static final int api_error_41 = 0x7f13012c;
        public static final int api_error_410 = 0x7f13012d;
        public static final int api_error_42 = 0x7f13012e;
        public static final int api_error_43 = 0x7f13012f;
        public static final int api_error_44 = 0x7f130130;
        public static final int api_error_45 = 0x7f130131;
        public static final int api_error_46 = 0x7f130132;
        public static final int api_error_47 = 0x7f130133;
        public static final int api_error_48 = 0x7f130134;
        public static final int api_error_49 = 0x7f130135;
        public static final int api_error_500 = 0x7f130136;
        public static final int api_error_502 = 0x7f130137;
        public static final int api_error_503 = 0x7f130138;
        public static final int api_error_504 = 0x7f130139;
        public static final int api_error_505 = 0x7f13013a;
        public static final int api_error_506 = 0x7f13013b;
        public static final int api_error_507 = 0x7f13013c;
        public static final int api_error_508 = 0x7f13013d;
        public static final int api_error_509 = 0x7f13013e;
        public static final int api_error_51 = 0x7f13013f;
        public static final int api_error_510 = 0x7f130140;
        public static final int api_error_511 = 0x7f130141;
        public static final int api_error_512 = 0x7f130142;
        public static final int api_error_513 = 0x7f130143;
        public static final int api_error_514 = 0x7f130144;
        public static final int api_error_515 = 0x7f130145;
        public static final int api_error_516 = 0x7f130146;
        public static final int api_error_517 = 0x7f130147;
        public static final int api_error_518 = 0x7f130148;
        public static final int api_error_519 = 0x7f130149;
        public static final int api_error_52 = 0x7f13014a;
        public static final int api_error_520 = 0x7f13014b;
        public static final int api_error_521 = 0x7f13014c;
        public static final int api_error_522 = 0x7f13014d;
        public static final int api_error_523 = 0x7f13014e;
        public static final int api_error_524 = 0x7f13014f;
        public static final int api_error_525 = 0x7f130150;
        public static final int api_error_526 = 0x7f130151;
        public static final int api_error_527 = 0x7f130152;
        public static final int api_error_528 = 0x7f130153;
        public static final int api_error_529 = 0x7f130154;
        public static final int api_error_530 = 0x7f130155;
        public static final int api_error_531 = 0x7f130156;
        public static final int api_error_532 = 0x7f130157;
        public static final int api_error_533 = 0x7f130158;
        public static final int api_error_600 = 0x7f130159;
        public static final int api_error_700 = 0x7f13015a;
        public static final int api_error_701 = 0x7f13015b;
        public static final int api_error_702 = 0x7f13015c;
        public static final int api_error_703 = 0x7f13015d;
        public static final int api_error_704 = 0x7f13015e;
        public static final int api_error_705 = 0x7f13015f;
        public static final int api_error_706 = 0x7f130160;
        public static final int api_error_708 = 0x7f130161;
        public static final int api_error_709 = 0x7f130162;
        public static final int api_error_710 = 0x7f130163;
        public static final int api_error_714 = 0x7f130164;
        public static final int api_error_715 = 0x7f130165;
        public static final int api_error_716 = 0x7f130166;
        public static final int apple_layer_cancel = 0x7f13016e;
        public static final int apple_layer_message = 0x7f13016f;
        public static final int apple_layer_title = 0x7f130170;
        public static final int asiamiles_account_name = 0x7f130187;
        public static final int asiamiles_alert_after_verification = 0x7f130188;
        public static final int asiamiles_alert_content = 0x7f130189;
        public static final int asiamiles_alert_go_settings = 0x7f13018a;
        public static final int asiamiles_connect_account = 0x7f13018b;
        public static final int asiamiles_connect_button = 0x7f13018c;
        public static final int asiamiles_default_reward = 0x7f13018d;
        public static final int asiamiles_dismiss_message = 0x7f13018e;
        public static final int asiamiles_dont_display = 0x7f13018f;
        public static final int asiamiles_empty_family = 0x7f130190;
        public static final int asiamiles_empty_given = 0x7f130191;
        public static final int asiamiles_empty_number = 0x7f130192;
        public static final int asiamiles_family_name = 0x7f130193;
        public static final int asiamiles_given_name = 0x7f130194;
        public static final int asiamiles_invalid_family = 0x7f130195;
        public static final int asiamiles_invalid_given = 0x7f130196;
        public static final int asiamiles_invalid_number = 0x7f130197;
        public static final int asiamiles_join_link = 0x7f130198;
        public static final int asiamiles_membership_number = 0x7f130199;
        public static final int asiamiles_notnow_button = 0x7f13019a;
        public static final int asiamiles_success_button = 0x7f13019b;
        public static final int asiamiles_success_message = 0x7f13019c;
        public static final int asiamiles_success_title = 0x7f13019d;
        public static final int asiamiles_tnc_link = 0x7f13019e;
        public static final int asiamiles_transfer_time = 0x7f13019f;
        public static final int attachments_deleteattachment = 0x7f1301a6;
        public static final int attachments_deleteattachment_title = 0x7f1301a7;
        public static final int award_vote_sr1 = 0x7f1301a9;
        public static final int award_voted_sr1 = 0x7f1301aa;
        public static final int back = 0x7f1301ab;
        public static final int biz_otp_subheader = 0x7f1301b2;
        public static final int biz_service_forget_pw = 0x7f1301b3;
        public static final int biz_service_guest_mode_login_successful = 0x7f1301b4;
        public static final int biz_service_guest_mode_registered_phone = 0x7f1301b5;
        public static final int biz_service_guest_mode_sign_up = 0x7f1301b6;
        public static final int biz_service_guest_mode_sign_up_failed = 0x7f1301b7;
        public static final int biz_service_guest_mode_sign_up_successful = 0x7f1301b8;
        public static final int biz_service_guest_mode_sign_up_title = 0x7f1301b9;
        public static final int blacklist_icon_name = 0x7f1301ba;
        public static final int blacklist_user_booking_not_available_error = 0x7f1301bb;
        public static final int book_now_add_promo_code = 0x7f1301bd;
        public static final int book_now_api_error = 0x7f1301be;
        public static final int book_now_enter_promo_code = 0x7f1301bf;
        public static final int book_now_food_allergies = 0x7f1301c0;
        public static final int book_now_no_offer_message = 0x7f1301c1;
        public static final int book_now_point_only_message = 0x7f1301c2;
        public static final int book_now_promo_code_message = 0x7f1301c3;
        public static final int book_with_menu_error_update_app = 0x7f1301c5;
        public static final int book_with_menu_list_empty_continue_book_button = 0x7f1301c6;
        public static final int book_with_menu_list_empty_desc = 0x7f1301c7;
        public static final int book_with_menu_list_empty_title = 0x7f1301c8;
        public static final int booking_alert_noshow_nooffers = 0x7f1301c9;
        public static final int booking_book_now_deposit_tabelog = 0x7f1301ca;
        public static final int booking_booking_guarantee = 0x7f1301cb;
        public static final int booking_booknow_aml = 0x7f1301cc;
        public static final int booking_booknow_pts = 0x7f1301cd;
        public static final int booking_booknow_pts_5914 = 0x7f1301ce;
        public static final int booking_booknow_pts_aml = 0x7f1301cf;
        public static final int booking_booknow_pts_aml_5914 = 0x7f1301d0;
        public static final int booking_campaign_reminder_layer_header = 0x7f1301d1;
        public static final int booking_campaign_reminder_layer_paywithcard_button = 0x7f1301d2;
        public static final int booking_campaign_reminder_layer_remindmelater = 0x7f1301d3;
        public static final int booking_cancel_button_tooltip_text = 0x7f1301d4;
        public static final int booking_cancel_charge_penalty = 0x7f1301d5;
        public static final int booking_cancel_time_limit_overseas_partner = 0x7f1301d6;
        public static final int booking_cancel_time_limit_reminder = 0x7f1301d7;
        public static final int booking_cancel_time_limit_reminder_no_time = 0x7f1301d8;
        public static final int booking_cancel_view_policy = 0x7f1301d9;
        public static final int booking_cancelled_by_merchant_capacity_full = 0x7f1301da;
        public static final int booking_cancelled_by_merchant_capacity_full_with_other_reasons_or_remarks = 0x7f1301db;
        public static final int booking_cancelled_by_merchant_diner_request = 0x7f1301dc;
        public static final int booking_cancelled_by_merchant_diner_request_with_other_reasons_or_remarks = 0x7f1301dd;
        public static final int booking_cancelled_by_merchant_other_reasons_or_remarks = 0x7f1301de;
        public static final int booking_cancelled_by_merchant_sr1 = 0x7f1301df;
        public static final int booking_cancelled_by_merchant_type_with_other_reasons_or_remarks = 0x7f1301e0;
        public static final int booking_change_nooffer_alert = 0x7f1301e1;
        public static final int booking_checkbox_no_show_penalty = 0x7f1301e2;
        public static final int booking_checkbox_no_show_penalty_tabelog = 0x7f1301e3;
        public static final int booking_checkbox_no_show_penalty_tabelog_cancel_limit = 0x7f1301e4;
        public static final int booking_confirm_error_offernoquota = 0x7f1301e5;
        public static final int booking_coupon_back_details = 0x7f1301e6;
        public static final int booking_date_no_timeslot = 0x7f1301e7;
        public static final int booking_date_no_timeslot_with_offer = 0x7f1301e8;
        public static final int booking_date_nooffertimeslot = 0x7f1301e9;
        public static final int booking_date_notimeslot = 0x7f1301ea;
        public static final int booking_deposit_charged = 0x7f1301eb;
        public static final int booking_deposit_error_doubt = 0x7f1301ec;
        public static final int booking_deposit_no_charge = 0x7f1301ed;
        public static final int booking_deposit_preauthorization = 0x7f1301ee;
        public static final int booking_deposit_submit_date = 0x7f1301ef;
        public static final int booking_deposit_unexpected = 0x7f1301f0;
        public static final int booking_detail_age_notice = 0x7f1301f1;
        public static final int booking_detail_aml_alert = 0x7f1301f2;
        public static final int booking_detail_aml_message = 0x7f1301f3;
        public static final int booking_detail_bill_title = 0x7f1301f4;
        public static final int booking_detail_bind_card_button = 0x7f1301f5;
        public static final int booking_detail_book_with_menu_reward_desc = 0x7f1301f6;
        public static final int booking_detail_booking_pass_date_time = 0x7f1301f7;
        public static final int booking_detail_booking_pass_name = 0x7f1301f8;
        public static final int booking_detail_booking_pass_promotion_hk = 0x7f1301f9;
        public static final int booking_detail_booking_pass_qr_desc = 0x7f1301fa;
        public static final int booking_detail_booking_pass_qr_hk = 0x7f1301fb;
        public static final int booking_detail_booking_pass_ref_no = 0x7f1301fc;
        public static final int booking_detail_booking_pass_seat = 0x7f1301fd;
        public static final int booking_detail_booking_pass_title = 0x7f1301fe;
        public static final int booking_detail_booking_pass_title_hk = 0x7f1301ff;
        public static final int booking_detail_booking_reward_aia_desc = 0x7f130200;
        public static final int booking_detail_booking_reward_point_desc = 0x7f130201;
        public static final int booking_detail_booking_reward_point_title = 0x7f130202;
        public static final int booking_detail_booking_reward_remark = 0x7f130203;
        public static final int booking_detail_cancel = 0x7f130204;
        public static final int booking_detail_cancel_alert = 0x7f130205;
        public static final int booking_detail_cancel_changed_partner_alert = 0x7f130206;
        public static final int booking_detail_cancel_changed_partner_alert_menu = 0x7f130207;
        public static final int booking_detail_cancel_changed_partner_toast = 0x7f130208;
        public static final int booking_detail_cancel_toast = 0x7f130209;
        public static final int booking_detail_cash_dollar = 0x7f13020a;
        public static final int booking_detail_cash_dollar_value = 0x7f13020b;
        public static final int booking_detail_connect_button = 0x7f13020c;
        public static final int booking_detail_deposit = 0x7f13020d;
        public static final int booking_detail_detail = 0x7f13020e;
        public static final int booking_detail_edit = 0x7f13020f;
        public static final int booking_detail_edit_amend = 0x7f130210;
        public static final int booking_detail_edit_cancel = 0x7f130211;
        public static final int booking_detail_edit_cancel_changed_partner = 0x7f130212;
        public static final int booking_detail_edit_changed_partner_alert = 0x7f130213;
        public static final int booking_detail_edit_changed_partner_reminder = 0x7f130214;
        public static final int booking_detail_edit_changed_partner_toast = 0x7f130215;
        public static final int booking_detail_edit_check_after15min = 0x7f130216;
        public static final int booking_detail_edit_check_amend_cancelled = 0x7f130217;
        public static final int booking_detail_edit_check_amend_grazeperiod = 0x7f130218;
        public static final int booking_detail_edit_check_amendcancel_30min = 0x7f130219;
        public static final int booking_detail_edit_check_change_time_nooffer = 0x7f13021a;
        public static final int booking_detail_edit_check_change_time_nooffer_change = 0x7f13021b;
        public static final int booking_detail_edit_check_change_time_nooffer_unchange = 0x7f13021c;
        public static final int booking_detail_edit_check_in15min = 0x7f13021d;
        public static final int booking_detail_edit_check_lastminute = 0x7f13021e;
        public static final int booking_detail_edit_check_meal_cancel = 0x7f13021f;
        public static final int booking_detail_edit_check_meal_deposit_amend_3day = 0x7f130220;
        public static final int booking_detail_edit_check_not_exist = 0x7f130221;
        public static final int booking_detail_edit_deposit_amend_3day = 0x7f130222;
        public static final int booking_detail_marketing_campaign = 0x7f130223;
        public static final int booking_detail_member_point_earn_statement = 0x7f130224;
        public static final int booking_detail_no_cancel = 0x7f130225;
        public static final int booking_detail_no_edit = 0x7f130226;
        public static final int booking_detail_offer = 0x7f130227;
        public static final int booking_detail_offer_redeemed = 0x7f130228;
        public static final int booking_detail_offer_section = 0x7f130229;
        public static final int booking_detail_oversea_contact_cs_hint = 0x7f13022a;
        public static final int booking_detail_oversea_contact_cs_hint_click_here = 0x7f13022b;
        public static final int booking_detail_pay_bill_button = 0x7f13022c;
        public static final int booking_detail_payment_record_detail_button = 0x7f13022d;
        public static final int booking_detail_payment_record_title = 0x7f13022e;
        public static final int booking_detail_point_desc = 0x7f13022f;
        public static final int booking_detail_points_miles = 0x7f130230;
        public static final int booking_detail_points_miles_5914 = 0x7f130231;
        public static final int booking_detail_prepaid_menu_view_detail_button = 0x7f130232;
        public static final int booking_detail_redeem = 0x7f130233;
        public static final int booking_detail_redeem_disabled = 0x7f130234;
        public static final int booking_detail_redeem_disabled_remark = 0x7f130235;
        public static final int booking_detail_retention_offer_intro = 0x7f130236;
        public static final int booking_detail_retention_offer_intro_claim = 0x7f130237;
        public static final int booking_detail_retention_offer_intro_expired = 0x7f130238;
        public static final int booking_detail_retention_offer_intro_redeemed = 0x7f130239;
        public static final int booking_detail_retention_offer_share = 0x7f13023a;
        public static final int booking_detail_reward_mile_desc = 0x7f13023b;
        public static final int booking_detail_rice_dollar_desc = 0x7f13023c;
        public static final int booking_detail_special_request = 0x7f13023d;
        public static final int booking_detail_status_noshow_appeal = 0x7f13023e;
        public static final int booking_detail_status_noshow_appeal_click_here = 0x7f13023f;
        public static final int booking_detail_view_menu_button = 0x7f130240;
        public static final int booking_detail_view_menu_detail_button = 0x7f130241;

        public static final int mypoint_card_aml_desc = 0x7f13150c;
        public static final int mypoint_card_aml_number = 0x7f13150d;
        public static final int mypoint_card_aml_title = 0x7f13150e;
        public static final int mypoint_card_aml_verifynow = 0x7f13150f;

        public static final int mypoint_card_hase_connected = 0x7f131510;
        public static final int mypoint_card_hase_desc = 0x7f131511;
        public static final int mypoint_card_hase_title = 0x7f131512;

        public static final int mypoint_card_hysan_desc = 0x7f131513;
        public static final int mypoint_card_hysan_title = 0x7f131514;

        public static final int mypoint_card_lubuds_desc = 0x7f131515;
        public static final int mypoint_card_lubuds_title = 0x7f131516;

        public static final int mypoint_card_orpoint_desc = 0x7f131517;
        public static final int mypoint_card_orpoint_title = 0x7f131518;

        public static final int mypoint_cardlike_coachmark_card = 0x7f131519;
        public static final int mypoint_cardlike_coachmark_gift = 0x7f13151a;
        public static final int mypoint_cardlike_coachmark_region = 0x7f13151b;
        public static final int mypoint_connect_aml = 0x7f13151c;

        public static final int mypoint_error_dialog_gotit = 0x7f13151d;
        public static final int mypoint_error_dialog_switchac = 0x7f13151e;

        public static final int mypoint_gift_reddemable_points_title = 0x7f13151f;
        public static final int mypoint_hase_binding_layer_accept = 0x7f131520;

        public static final int mypoint_hase_binding_layer_detail = 0x7f131521;
        public static final int mypoint_hase_binding_layer_notnow = 0x7f131522;

        public static final int mypoint_hase_binding_layer_privacy = 0x7f131523;
        public static final int mypoint_hase_binding_layer_title = 0x7f131524;
        public static final int mypoint_hase_binding_layer_tnc = 0x7f131525;

        public static final int mypoint_hase_error_connected_another = 0x7f131526;

        public static final int mypoint_hase_history_connected_desc = 0x7f131527;
        public static final int mypoint_hase_history_connectnow = 0x7f131528;
        public static final int mypoint_hase_history_desc = 0x7f131529;
        public static final int mypoint_hase_history_earn_fromor = 0x7f13152a;
        public static final int mypoint_hase_history_enlarge_desc = 0x7f13152b;
        public static final int mypoint_hase_history_in_progress = 0x7f13152c;
        public static final int mypoint_hase_history_learnmore = 0x7f13152d;
        public static final int mypoint_hase_history_redeem_fromor = 0x7f13152e;

        public static final int mypoint_hase_history_title = 0x7f13152f;
        public static final int mypoint_hase_history_voided = 0x7f131530;
        public static final int mypoint_history_attend_booking_paid = 0x7f131531;
        public static final int mypoint_history_booking_with_menu = 0x7f131532;
        public static final int mypoint_history_detail_tnc = 0x7f131533;
        public static final int mypoint_history_detail_tnc_read = 0x7f131534;
        public static final int mypoint_history_invalid_booking = 0x7f131535;

        public static final int mypoint_history_or_pay = 0x7f131536;
        public static final int mypoint_history_voucher = 0x7f131537;
        public static final int mypoint_hysan_connect_button = 0x7f131538;

        public static final int mypoint_hysan_connected = 0x7f131539;
        public static final int mypoint_hysan_connected_old = 0x7f13153a;
        public static final int mypoint_hysan_content = 0x7f13153b;
        public static final int mypoint_hysan_error_dialog_gotit = 0x7f13153c;
        public static final int mypoint_hysan_error_dialog_switchac = 0x7f13153d;

        public static final int mypoint_hysan_history_credited = 0x7f13153e;
        public static final int mypoint_hysan_history_desc = 0x7f13153f;
        public static final int mypoint_hysan_history_title = 0x7f131540;
        public static final int mypoint_hysan_nopoint_prompt = 0x7f131541;
        public static final int mypoint_hysan_notconnected = 0x7f131542;
        public static final int mypoint_hysan_pts = 0x7f131543;
        public static final int mypoint_hysan_title = 0x7f131544;
        public static final int mypoint_lubuds_history_credited = 0x7f131545;
        public static final int mypoint_lubuds_history_desc = 0x7f131546;
        public static final int mypoint_lubuds_history_enlarge_desc = 0x7f131547;
        public static final int mypoint_lubuds_history_title = 0x7f131548;
        public static final int mypoint_nopoint_prompt = 0x7f131549;
        public static final int mypoint_nopoint_prompt_old = 0x7f13154a;
        public static final int mypoint_or_history_available_pt = 0x7f13154b;
        public static final int mypoint_or_history_credited = 0x7f13154c;
        public static final int mypoint_or_history_desc = 0x7f13154d;
        public static final int mypoint_or_history_expire_title = 0x7f13154e;
        public static final int mypoint_or_history_expiry = 0x7f13154f;
        public static final int mypoint_or_history_ricedollar = 0x7f131550;
        public static final int mypoint_or_history_ricedollar_rate_title = 0x7f131551;
        public static final int mypoint_or_history_title = 0x7f131552;
        public static final int mypoint_organic_sr1_lubuds = 0x7f131553;
        public static final int mypoint_other_points_title = 0x7f131554;

        public static final int mypoint_poi_sr2_lubuds = 0x7f131555;
        public static final int mypoint_points_history_title = 0x7f131556;
        public static final int mypoint_record_hysan = 0x7f131557;
        public static final int mypoint_record_hysan_add_pts = 0x7f131558;
        public static final int mypoint_record_takeaway = 0x7f131559;
        public static final int mypoint_view_record_remark = 0x7f13155a;
        public static final int mypoints_add_card_confirm = 0x7f13155b;
        public static final int mypoints_gift_available_gifts = 0x7f13155c;
        public static final int mypoints_gift_page_title = 0x7f13155d;
        public static final int mypoints_gift_reddemable_points = 0x7f13155e;
        public static final int mypoints_gift_reddemable_points_title = 0x7f13155f;
        public static final int mypoints_hase_success_msg = 0x7f131560;
        public static final int mypoints_hase_success_ok = 0x7f131561;
        public static final int mypoints_hase_view_all_card = 0x7f131562;
        public static final int mypoints_my_connected_hase_cards = 0x7f131563;
        public static final int mypoints_my_saved_hase_cards = 0x7f131564;
        public static final int mypoints_page_intro = 0x7f131565;

        public static final int mypoints_page_or_point_desc = 0x7f131566;
        public static final int myvideo_deeplink_header = 0x7f131567;

        public static final int myvoucher_purchased_orpay_gotit = 0x7f131568;
        public static final int myvoucher_purchased_orpay_open = 0x7f131569;
        public static final int myvoucher_purchased_orpay_tutorial_1 = 0x7f13156a;
        public static final int myvoucher_purchased_orpay_tutorial_2 = 0x7f13156b;
        public static final int myvoucher_purchased_orpay_tutorial_3 = 0x7f13156c;
        public static final int myvoucher_purchased_orpay_tutorial_4 = 0x7f13156d;
        public static final int myvoucher_purchased_orpay_viewtutorial = 0x7f13156e;

        public static final int nearby = 0x7f131578;

        public static final int nearby_filter_distance = 0x7f13157a;
        public static final int new_location = 0x7f13157d;
        public static final int new_password_placeholder = 0x7f13157e;
        public static final int new_poi_page_title = 0x7f13157f;
        public static final int new_poi_sort_recommended = 0x7f131580;
        public static final int newpoi_theme_list_filter_booking = 0x7f131583;
        public static final int newpoi_theme_list_filter_bookmarks = 0x7f131584;
        public static final int newpoi_theme_list_filter_nearby = 0x7f131585;
        public static final int newpoi_theme_list_filter_orpay = 0x7f131586;
        public static final int newpoi_theme_list_filter_takeaway = 0x7f131587;
        public static final int newpoi_theme_list_no_result_desc = 0x7f131588;
        public static final int newpoi_theme_list_no_result_title = 0x7f131589;
        public static final int newpoi_theme_list_turnon_gps = 0x7f13158a;

        public static final int news_filter_recommend = 0x7f13158b;
        public static final int news_filter_search_placeholder = 0x7f13158c;
        public static final int news_filter_sort_by = 0x7f13158d;
        public static final int news_filter_theme = 0x7f13158e;

        public static final int news_sort_button_value = 0x7f13158f;
        public static final int news_sr1_filter_search = 0x7f131590;
        public static final int news_sr1_filter_showresult = 0x7f131591;
        public static final int news_sr1_keyword_theme = 0x7f131592;
        public static final int news_sr1_listing_block_textmsg = 0x7f131593;
        public static final int news_sr1_newest = 0x7f131594;

        public static final int news_sr1_popular = 0x7f131595;
        public static final int news_sr1_suggested_result = 0x7f131596;

        public static final int news_sr1_text_input_bar = 0x7f131597;
        public static final int news_sr1_title = 0x7f131598;
        public static final int newsfeed_addcomment_placeholder = 0x7f131599;

        public static final int newsfeed_bookmarkedpoi_informationchange_finishedrennovation = 0x7f13159a;
        public static final int newsfeed_bookmarkedpoi_informationchange_moved = 0x7f13159b;
        public static final int newsfeed_bookmarkedpoi_informationchange_moved_check_button = 0x7f13159c;
        public static final int newsfeed_bookmarkedpoi_informationchange_rennovating = 0x7f13159d;
        public static final int newsfeed_bookmarkedpoi_offer_subject = 0x7f13159e;
        public static final int newsfeed_bookmarkedpoi_offers_subject = 0x7f13159f;
        public static final int newsfeed_bookmarkedpoi_photo_subject = 0x7f1315a0;
        public static final int newsfeed_bookmarkedpoi_photos_subject = 0x7f1315a1;
        public static final int newsfeed_boost_title = 0x7f1315a2;
        public static final int newsfeed_entry_button = 0x7f1315a3;
        public static final int newsfeed_facebook_share = 0x7f1315a4;
        public static final int newsfeed_findfriend_coachmark = 0x7f1315a5;
        public static final int newsfeed_findfriends_facebook = 0x7f1315a6;
        public static final int newsfeed_findfriends_facebook_nofriend = 0x7f1315a7;

        public static final int newsfeed_findfriends_facebook_notyetconnect_connect_button = 0x7f1315a8;
        public static final int newsfeed_findfriends_facebook_notyetconnect_description = 0x7f1315a9;
        public static final int newsfeed_findfriends_facebook_notyetconnect_title = 0x7f1315aa;
        public static final int newsfeed_findfriends_facebook_number = 0x7f1315ab;
        public static final int newsfeed_findfriends_facebook_permission = 0x7f1315ac;
        public static final int newsfeed_findfriends_followall_button = 0x7f1315ad;
        public static final int newsfeed_findfriends_header = 0x7f1315ae;
        public static final int newsfeed_findfriends_qr = 0x7f1315af;
        public static final int newsfeed_findfriends_qr_myqrcode = 0x7f1315b0;
        public static final int newsfeed_findfriends_qr_scanothers = 0x7f1315b1;
        public static final int newsfeed_findfriends_qr_scanuser = 0x7f1315b2;
        public static final int newsfeed_findfriends_suggested = 0x7f1315b3;
        public static final int newsfeed_findfriends_suggested_followall_title = 0x7f1315b4;
        public static final int newsfeed_followfriend_button = 0x7f1315b5;
        public static final int newsfeed_following_empty_button = 0x7f1315b6;
        public static final int newsfeed_following_empty_message = 0x7f1315b7;
        public static final int newsfeed_following_empty_title = 0x7f1315b8;
        public static final int newsfeed_followings_bookmarkedoffer_subject = 0x7f1315b9;
        public static final int newsfeed_followings_bookmarkedoffers_share_title = 0x7f1315ba;
        public static final int newsfeed_followings_bookmarkedoffers_subject = 0x7f1315bb;
        public static final int newsfeed_followings_bookmarkedpoi_subject = 0x7f1315bc;
        public static final int newsfeed_followings_bookmarkedpois_subject = 0x7f1315bd;
        public static final int newsfeed_followings_photo_subject = 0x7f1315be;
        public static final int newsfeed_followings_photos_subject = 0x7f1315bf;
        public static final int newsfeed_followings_review_subject = 0x7f1315c0;
        public static final int newsfeed_friends_general = 0x7f1315c1;
        public static final int newsfeed_friends_number = 0x7f1315c2;

        public static final int newsfeed_like = 0x7f1315c3;
        public static final int newsfeed_like_1following = 0x7f1315c4;
        public static final int newsfeed_like_1followingandother = 0x7f1315c5;
        public static final int newsfeed_like_1followingandothers = 0x7f1315c6;
        public static final int newsfeed_like_2following = 0x7f1315c7;
        public static final int newsfeed_like_2followingandother = 0x7f1315c8;
        public static final int newsfeed_like_2followingandothers = 0x7f1315c9;
        public static final int newsfeed_like_afterlogin_toast = 0x7f1315ca;

        public static final int newsfeed_likelisting_followedby = 0x7f1315cb;
        public static final int newsfeed_likelisting_followedbymore = 0x7f1315cc;
        public static final int newsfeed_likelisting_followingyou = 0x7f1315cd;
        public static final int newsfeed_likelisting_header = 0x7f1315ce;
        public static final int newsfeed_likes = 0x7f1315cf;

        public static final int newsfeed_login_reminder = 0x7f1315d0;
        public static final int newsfeed_more = 0x7f1315d1;
        public static final int newsfeed_new_post_button = 0x7f1315d2;
        public static final int newsfeed_or_restaurantchart_subject = 0x7f1315d3;
        public static final int newsfeed_scmp = 0x7f1315d4;

        public static final int newsfeed_scmp_publish = 0x7f1315d5;
        public static final int newsfeed_share_fb_post = 0x7f1315d6;
        public static final int newsfeed_tab_all = 0x7f1315d7;
        public static final int newsfeed_tab_articles = 0x7f1315d8;
        public static final int newsfeed_tab_following = 0x7f1315d9;
        public static final int newsfeed_viewcomments = 0x7f1315da;
        public static final int next_step = 0x7f1315dc;
        public static final int night_market = 0x7f1315dd;
        public static final int night_market_category = 0x7f1315de;
        public static final int night_market_hotdish = 0x7f1315df;
        public static final int night_market_name = 0x7f1315e0;
        public static final int no = 0x7f1315e1;
        public static final int non_member = 0x7f1315e7;
        public static final int nscamerausagedescription = 0x7f1315f2;
        public static final int nsphotolibraryusagedescription = 0x7f1315f3;
        public static final int offer_2km = 0x7f1315f7;
        public static final int offer_booking_empty = 0x7f1315f8;
        public static final int offer_code_error_invalid = 0x7f1315f9;

        public static final int offer_code_error_invalid_peruser_limit = 0x7f1315fa;
        public static final int offer_code_error_invalid_poi = 0x7f1315fb;
        public static final int offer_code_error_quotafull = 0x7f1315fc;
        public static final int offer_coupon_empty = 0x7f1315fe;
        public static final int offer_empty_title = 0x7f1315ff;
        public static final int offer_filter_others = 0x7f131600;
        public static final int offer_no_result_general_message = 0x7f131601;
        public static final int offer_redeem_qr_alert = 0x7f131603;
        public static final int offer_sr1_filter_condition_coachmark = 0x7f131604;
        public static final int offer_sr1_nearby = 0x7f131605;
        public static final int offer_used = 0x7f131607;
        public static final int offers_date_month_apr = 0x7f131608;
        public static final int offers_date_month_aug = 0x7f131609;
        public static final int offers_date_month_dec = 0x7f13160a;
        public static final int offers_date_month_feb = 0x7f13160b;
        public static final int offers_date_month_jan = 0x7f13160c;
        public static final int offers_date_month_jul = 0x7f13160d;
        public static final int offers_date_month_jun = 0x7f13160e;
        public static final int offers_date_month_mar = 0x7f13160f;
        public static final int offers_date_month_may = 0x7f131610;
        public static final int offers_date_month_nov = 0x7f131611;
        public static final int offers_date_month_oct = 0x7f131612;
        public static final int offers_date_month_sep = 0x7f131613;
        public static final int ok = 0x7f131615;
        public static final int old_user_username_not_match = 0x7f131616;
        public static final int open_at_time = 0x7f13161a;
        public static final int open_norvitix = 0x7f13161b;
        public static final int open_soon_at = 0x7f13161d;
        public static final int open_with = 0x7f13161e;
        public static final int opening_hour_fri = 0x7f13161f;
        public static final int opening_hour_last_week = 0x7f131620;
        public static final int opening_hour_mon = 0x7f131621;
        public static final int opening_hour_sat = 0x7f131622;
        public static final int opening_hour_sun = 0x7f131623;
        public static final int opening_hour_thu = 0x7f131624;
        public static final int opening_hour_title = 0x7f131625;
        public static final int opening_hour_today = 0x7f131626;
        public static final int opening_hour_tue = 0x7f131627;
        public static final int opening_hour_wed = 0x7f131628;
        public static final int openinghour_disclaimer = 0x7f131629;
        public static final int openricepay_offer_minspend_a = 0x7f13162b;
        public static final int openricepay_offer_minspend_b = 0x7f13162c;
        public static final int openricepay_offer_wholemenu = 0x7f13162d;
        public static final int openricepay_themelist_orpay_offer = 0x7f13162e;
        public static final int openricepay_themelist_voucher_buynow = 0x7f13162f;
        public static final int opensnap_redirect = 0x7f131630;
        public static final int or = 0x7f131634;
        public static final int or_loyalty_currency_cn = 0x7f131635;
        public static final int or_loyalty_currency_hk = 0x7f131636;
        public static final int or_loyalty_currency_jp = 0x7f131637;
        public static final int or_loyalty_currency_mo = 0x7f131638;
        public static final int or_loyalty_currency_my = 0x7f131639;
        public static final int or_loyalty_currency_ph = 0x7f13163a;
        public static final int or_loyalty_currency_sg = 0x7f13163b;
        public static final int or_loyalty_currency_th = 0x7f13163c;
        public static final int or_loyalty_currency_tw = 0x7f13163d;
        public static final int or_point_redeem_blacklist_error = 0x7f13163e;
        public static final int order_amount_to_pay = 0x7f13163f;
        public static final int order_basket_clear_basket_button = 0x7f131640;
        public static final int order_basket_clear_basket_confirm = 0x7f131641;

        public static final int order_basket_ordereditem = 0x7f131642;
        public static final int order_basket_service_unavailable = 0x7f131643;
        public static final int order_checkout_billreceipt = 0x7f131644;
        public static final int order_checkout_edit_item = 0x7f131645;
        public static final int order_contact_query_message = 0x7f131646;
        public static final int order_delivery = 0x7f131647;
        public static final int order_detail_order_total = 0x7f131648;
        public static final int order_detail_paymentpending_desc = 0x7f131649;
        public static final int order_detail_pickup_location = 0x7f13164a;
        public static final int order_detail_pickup_number = 0x7f13164b;

        public static final int order_detail_retry_cancel = 0x7f13164c;
        public static final int order_detail_retry_fail = 0x7f13164d;
        public static final int order_detail_retry_payment = 0x7f13164e;
        public static final int order_dine_in_order = 0x7f13164f;
        public static final int order_empty_basket_button = 0x7f131650;
        public static final int order_empty_basket_subject = 0x7f131651;
        public static final int order_empty_my_order_button = 0x7f131652;
        public static final int order_enable_push_notification = 0x7f131653;
        public static final int order_error_phoneverification_exit = 0x7f131654;
        public static final int order_modifier_add_button = 0x7f131655;

        public static final int order_modifier_edit_dialog_confirm = 0x7f131656;
        public static final int order_modifier_edit_dialog_count = 0x7f131657;
        public static final int order_modifier_edit_dialog_title = 0x7f131658;

        public static final int order_modifier_edit_not_selected = 0x7f131659;
        public static final int order_modifier_missing_toast = 0x7f13165a;
        public static final int order_not_supply_time = 0x7f13165b;
        public static final int order_old_version_update_app = 0x7f13165c;
        public static final int order_old_version_update_button = 0x7f13165d;
        public static final int order_order_fail_reason = 0x7f13165e;
        public static final int order_payment_accept_card_type = 0x7f13165f;
        public static final int order_payment_other_gateway_offer = 0x7f131660;
        public static final int order_payment_select_offer = 0x7f131661;

        public static final int order_paymentfail = 0x7f131662;
        public static final int order_place_order = 0x7f131663;
        public static final int order_price_total_changed_dialog = 0x7f131664;
        public static final int order_quick_service_push_accepted = 0x7f131665;
        public static final int order_quick_service_push_cancelled = 0x7f131666;
        public static final int order_quick_service_push_ready = 0x7f131667;
        public static final int order_quick_service_push_rejected = 0x7f131668;
        public static final int order_quick_service_push_waiting = 0x7f131669;

        public static final int order_self_ordering_coming_from_full = 0x7f13166a;
        public static final int order_self_ordering_coming_from_short = 0x7f13166b;
        public static final int order_self_ordering_no_open_hour = 0x7f13166c;
        public static final int order_self_ordering_open_at = 0x7f13166d;
        public static final int order_self_ordering_open_now = 0x7f13166e;
        public static final int order_self_ordering_open_on = 0x7f13166f;
        public static final int order_self_ordering_price_reference = 0x7f131670;
        public static final int order_self_ordering_title = 0x7f131671;
        public static final int order_self_ordering_unavailable_full = 0x7f131672;
        public static final int order_self_ordering_unavailable_short = 0x7f131673;
        public static final int order_service_suspended = 0x7f131674;
        public static final int order_spend_get_offer = 0x7f131675;
        public static final int order_spend_got_offer = 0x7f131676;
        public static final int order_spend_more_get_offer = 0x7f131677;
        public static final int order_status_order_submitted = 0x7f131678;

        public static final int order_status_order_submitted_description = 0x7f131679;
        public static final int order_table_no = 0x7f13167a;
        public static final int order_verify_phone_number_description = 0x7f13167b;
        public static final int order_widget_order_button = 0x7f13167c;
        public static final int order_widget_support_self_ordering = 0x7f13167d;
        public static final int order_widget_view_menu_button = 0x7f13167e;
        public static final int order_widget_view_poi_button = 0x7f13167f;
        public static final int organic_sr1_poi_vouchersr1 = 0x7f131680;
        public static final int organic_sr1_voucher_widget = 0x7f131681;
        public static final int orpay_reward_earned_reward = 0x7f131682;
        public static final int orpay_reward_invalid_title = 0x7f131683;

        public static final int orpay_reward_offer_info = 0x7f131684;
        public static final int orpay_reward_paymentfail_desc = 0x7f131685;
        public static final int orpay_reward_refunded_desc = 0x7f131686;
        public static final int orpay_reward_refunded_title = 0x7f131687;
        public static final int orpay_reward_ricedollars = 0x7f131688;
        public static final int orpay_reward_select_reward = 0x7f131689;
        public static final int orpay_sr2_merchantoffer_title = 0x7f13168a;
        public static final int orpay_theme_list_bottom_bar_bill_record = 0x7f13168b;

        public static final int orpay_theme_list_bottom_bar_explore = 0x7f13168c;
        public static final int orpay_theme_list_bottom_bar_offer = 0x7f13168d;
        public static final int orpay_theme_list_bottom_bar_reward = 0x7f13168e;
        public static final int orpay_theme_list_connect_card_button = 0x7f13168f;
        public static final int orpay_theme_list_filter_bookmarks = 0x7f131690;
        public static final int orpay_theme_list_filter_cash_voucher = 0x7f131691;
        public static final int orpay_theme_list_filter_dessert = 0x7f131692;
        public static final int orpay_theme_list_filter_drinks = 0x7f131693;
        public static final int orpay_theme_list_filter_finedine = 0x7f131694;
        public static final int orpay_theme_list_filter_hkstyle = 0x7f131695;
        public static final int orpay_theme_list_filter_hotpot = 0x7f131696;
        public static final int orpay_theme_list_filter_japanese = 0x7f131697;
        public static final int orpay_theme_list_filter_merchant_offer = 0x7f131698;
        public static final int orpay_theme_list_filter_western = 0x7f131699;
        public static final int orpay_theme_list_label_book_now = 0x7f13169a;
        public static final int orpay_theme_list_label_cash_voucher = 0x7f13169b;

        public static final int orpay_theme_list_label_offer_off = 0x7f13169c;
        public static final int orpay_theme_list_label_ricedollar = 0x7f13169d;
        public static final int orpay_theme_list_label_scan_to_pay = 0x7f13169e;
        public static final int orpay_theme_list_merchant_offer = 0x7f13169f;
        public static final int orpay_theme_list_no_more_restaurant = 0x7f1316a0;
        public static final int orpay_theme_list_no_result_title = 0x7f1316a1;
        public static final int orpay_theme_list_title = 0x7f1316a2;
        public static final int oss_guest_login = 0x7f1316a3;
        public static final int oss_guest_login_title = 0x7f1316a4;
        public static final int oss_guest_select_payment_method = 0x7f1316a5;
        public static final int oss_guest_select_payment_method_des = 0x7f1316a6;

        public final static int publish_form_other = 2131957821;

        public final static int publish_form_poi = 2131957822;

        public final static int publish_form_poi_placeholder = 2131957823;

        public final static int publish_form_rating = 2131957824;

        public final static int publish_form_rating_placeholder = 2131957825;

        public final static int publish_form_save_draft = 2131957826;

        public final static int publish_form_serving_size = 2131957827;

        public final static int publish_form_submit = 2131957828;

        public final static int publish_form_term_and_condition = 2131957829;

        public final static int publish_form_time_required = 2131957830;

        public final static int publish_form_title = 2131957831;

        public final static int publish_form_title_restaurant = 2131957832;

        public final static int publish_guidelines = 2131957833;

        public final static int pull_for_more = 2131957834;

        public final static int push_enable_push_notification = 2131957835;

        public final static int push_notificaiton_all = 2131957836;

        public final static int push_notificaiton_voucher = 2131957837;

        public final static int push_notification_booking = 2131957839;

        public final static int push_notification_booking_3hr = 2131957840;

        public final static int push_notification_gathering_invitation = 2131957841;

        public final static int push_notification_news_from_or = 2131957842;

        public final static int push_notification_news_from_restaurant = 2131957843;

        public final static int push_notification_offer = 2131957844;

        public final static int push_notification_offer_7day = 2131957845;

        public final static int push_queuing_status = 2131957847;

        public final static int push_turn_on = 2131957848;

        public final static int qr_booking_record_layer = 2131957849;

        public final static int qr_booking_record_layer_pay_direct = 2131957850;

        public final static int qr_booking_record_layer_select_button = 2131957851;

        public final static int qr_code_continue = 2131957852;

        public final static int qr_code_login = 2131957853;

        public final static int qr_code_not_applicable = 2131957854;

        public final static int qr_code_screen_guideline = 2131957855;

        public final static int qr_instruction = 2131957856;

        public final static int qr_member_binding = 2131957857;

        public final static int qr_member_binding_login = 2131957858;

        public final static int qr_member_error_binded = 2131957859;

        public final static int qr_member_error_cannot_bind = 2131957860;

        public final static int qr_member_error_invalid = 2131957861;

        public final static int qr_message = 2131957862;

        public final static int queuing_1st_used_coach_mark = 2131957864;

        public final static int queuing_button = 2131957865;

        public final static int queuing_intro_coach_mark = 2131957866;

        public final static int queuing_not_yet_queue = 2131957867;

        public final static int queuing_push_your_turn_message = 2131957868;

        public final static int quick_search = 2131957869;

        public final static int quick_search_all = 2131957870;

        public final static int quick_search_all_branches = 2131957871;

        public final static int quick_search_boost_title = 2131957874;

        public final static int quick_search_find_restaurant = 2131957877;

        public final static int quick_search_landmark_block_title = 2131957878;

        public final static int quick_search_new_poi = 2131957881;

        public final static int quick_search_new_poi_desc = 2131957882;

        public final static int quick_search_new_poi_view = 2131957883;

        public final static int quick_search_reset = 2131957888;

        public final static int quick_search_what_articles = 2131957891;

        public final static int quick_search_what_cuisines = 2131957892;

        public final static int quick_search_what_offers = 2131957893;

        public final static int quick_search_what_restaurants = 2131957894;

        public final static int quick_search_what_tips_all_restaurant_result = 2131957895;

        public final static int quick_search_what_to_eat = 2131957896;

        public final static int quick_search_whatwhere = 2131957897;

        public final static int quick_search_where_landmarks = 2131957898;

        public final static int quick_search_where_recommend_for_you = 2131957899;

        public final static int quick_search_where_regions = 2131957900;

        public final static int quick_search_where_tips_all_district_and_landmark_result = 2131957901;

        public final static int quick_search_where_tips_landmarks = 2131957902;

        public final static int quick_search_where_tips_popular = 2131957903;

        public final static int quick_search_where_tips_recent = 2131957904;

        public final static int quick_search_where_to_eat = 2131957905;

        public final static int rate_us_dialog_message = 2131957910;

        public final static int rate_us_dialog_message_android = 2131957911;

        public final static int rate_us_dialog_next_time = 2131957912;

        public final static int rate_us_dialog_rate_now = 2131957913;

        public final static int redeem_bookcheck_booking_expired = 2131957918;

        public final static int redeem_bookcheck_booking_hide_inactive = 2131957919;

        public final static int redeem_bookcheck_coupon_expired = 2131957920;

        public final static int redeem_bookcheck_coupon_hide_inactive = 2131957921;

        public final static int redeem_booking_regen_code = 2131957922;

        public final static int redeem_check_expired = 2131957923;

        public final static int redeem_check_notstart = 2131957924;

        public final static int redeem_check_qr_5times = 2131957925;

        public final static int redeem_check_quotafilled = 2131957926;

        public final static int redeem_check_redeemed_maxquota = 2131957927;

        public final static int redeem_detail = 2131957929;

        public final static int redeem_header = 2131957930;

        public final static int redeem_qr_date = 2131957931;

        public final static int redeem_scan_success = 2131957932;

        public final static int redeem_scan_timeout = 2131957933;

        public final static int redeem_scan_toast = 2131957934;

        public final static int redeem_success = 2131957935;

        public final static int reels_coachmark = 2131957937;

        public final static int reels_coachmark_leftright = 2131957938;

        public final static int reels_coachmark_updown = 2131957939;

        public final static int reg_sms_sent = 2131957940;

        public final static int register_alert_invalid_email = 2131957941;

        public final static int register_alert_invalid_password = 2131957942;

        public final static int register_alert_missing_country = 2131957943;

        public final static int register_alert_missing_email = 2131957944;

        public final static int register_alert_missing_password = 2131957945;

        public final static int register_alert_missing_prefix = 2131957946;

        public final static int register_alert_missing_username = 2131957947;

        public final static int register_alert_missing_yob = 2131957948;

        public final static int register_alert_missingfull_name = 2131957949;

        public final static int register_alert_successful = 2131957950;

        public final static int register_alert_successful_thirdparty = 2131957951;

        public final static int register_attempts_block = 2131957952;

        public final static int register_by_email_your_name_placeholder = 2131957953;

        public final static int register_change_phone_disclaimer = 2131957954;

        public final static int register_change_username = 2131957955;

        public final static int register_character = 2131957956;

        public final static int register_contect = 2131957957;

        public final static int register_email_register = 2131957958;

        public final static int register_email_subscription = 2131957959;

        public final static int register_email_subscription1 = 2131957960;

        public final static int register_email_subscription2 = 2131957961;

        public final static int register_email_subscription_appleid = 2131957962;

        public final static int register_end = 2131957963;

        public final static int register_facebook = 2131957964;

        public final static int register_for_confirmation_login = 2131957965;

        public final static int register_fullname = 2131957966;

        public final static int register_google = 2131957967;

        public final static int register_hint_characters_numbers_input = 2131957968;

        public final static int register_hint_empty_username = 2131957969;

        public final static int register_hint_empty_username_password = 2131957970;

        public final static int register_hint_fullname_empty_input = 2131957971;

        public final static int register_hint_length_username = 2131957972;

        public final static int register_hint_no_email = 2131957973;

        public final static int register_hint_password_empty_input = 2131957974;

        public final static int register_hint_password_numbers_input = 2131957975;

        public final static int register_hint_prefix_empty_input = 2131957976;

        public final static int register_hint_pure_numbers_input = 2131957977;

        public final static int register_hint_two_space_input = 2131957978;

        public final static int register_leaving_dialog_msg = 2131957979;

        public final static int register_main = 2131957980;

        public final static int register_main_mobile = 2131957981;

        public final static int register_name_max_error_message = 2131957982;

        public final static int register_password = 2131957983;

        public final static int register_personal_data_statment = 2131957984;

        public final static int register_placeholder_username = 2131957985;

        public final static int register_privacy = 2131957986;

        public final static int register_pro = 2131957987;

        public final static int register_support_chinese_english = 2131957988;

        public final static int register_terms = 2131957989;

        public final static int register_third_party_title = 2131957990;

        public final static int register_username = 2131957991;

        public final static int register_year_of_birth = 2131957992;

        public final static int registration_exp_4digit_tips = 2131957993;

        public final static int registration_exp_alert_missing_password = 2131957994;

        public final static int registration_exp_cannot_receive_sms = 2131957995;

        public final static int registration_exp_confirm = 2131957996;

        public final static int registration_exp_done = 2131957997;

        public final static int registration_exp_edit_phone_number = 2131957998;

        public final static int registration_exp_email = 2131957999;

        public final static int registration_exp_email_registration = 2131958000;

        public final static int registration_exp_input_tel_header = 2131958001;

        public final static int registration_exp_my_bio = 2131958002;

        public final static int registration_exp_next_step = 2131958003;

        public final static int registration_exp_old_tel_verify_as_new_alert = 2131958004;

        public final static int registration_exp_old_tel_verify_as_new_alert_login = 2131958005;

        public final static int registration_exp_old_tel_verify_as_new_alert_reg_as_new = 2131958006;

        public final static int registration_exp_old_tel_verify_as_new_alert_without_email = 2131958007;

        public final static int registration_exp_password_header = 2131958008;

        public final static int registration_exp_password_placeholder = 2131958009;

        public final static int registration_exp_password_tips = 2131958010;

        public final static int registration_exp_personal_info = 2131958011;

        public final static int registration_exp_registration_header = 2131958012;

        public final static int registration_exp_registration_sign_up_tips = 2131958013;

        public final static int registration_exp_send_sms_again = 2131958014;

        public final static int registration_exp_send_sms_again_min = 2131958015;

        public final static int registration_exp_send_sms_again_min_reinstall = 2131958016;

        public final static int registration_exp_send_sms_again_sec = 2131958017;

        public final static int registration_exp_send_sms_again_sec_reinstall = 2131958018;

        public final static int registration_exp_sms_input_guide = 2131958019;

        public final static int registration_exp_sms_verify_header = 2131958020;

        public final static int registration_exp_sms_verify_successful = 2131958021;

        public final static int registration_exp_verify_account_tips1 = 2131958022;

        public final static int registration_exp_verify_account_tips2 = 2131958023;

        public final static int registration_express = 2131958024;

        public final static int registration_login_or_separate = 2131958025;

        public final static int registration_update_phone_tips = 2131958026;

        public final static int release_for_more = 2131958027;

        public final static int renamed = 2131958031;

        public final static int reportpoi_add_other_restaurant_info = 2131958032;

        public final static int reportpoi_address = 2131958033;

        public final static int reportpoi_address_header = 2131958034;

        public final static int reportpoi_ae = 2131958035;

        public final static int reportpoi_alert_leave_now = 2131958036;

        public final static int reportpoi_alert_review_whether_save = 2131958037;

        public final static int reportpoi_alert_stay = 2131958038;

        public final static int reportpoi_alipay = 2131958039;

        public final static int reportpoi_androidpay = 2131958040;

        public final static int reportpoi_applepay = 2131958041;

        public final static int reportpoi_basic_info = 2131958042;

        public final static int reportpoi_common_cuisine = 2131958043;

        public final static int reportpoi_common_dishorpoitype = 2131958044;

        public final static int reportpoi_common_pleaseselect = 2131958045;

        public final static int reportpoi_common_pricerange = 2131958046;

        public final static int reportpoi_common_thankyoumessage = 2131958047;

        public final static int reportpoi_debit_card = 2131958048;

        public final static int reportpoi_details = 2131958049;

        public final static int reportpoi_diner = 2131958050;

        public final static int reportpoi_done = 2131958051;

        public final static int reportpoi_easycard = 2131958052;

        public final static int reportpoi_fillinaddress = 2131958053;

        public final static int reportpoi_filter_special = 2131958054;

        public final static int reportpoi_header_add = 2131958055;

        public final static int reportpoi_iccards = 2131958056;

        public final static int reportpoi_id = 2131958057;

        public final static int reportpoi_ifapplicable = 2131958058;

        public final static int reportpoi_info_spending = 2131958059;

        public final static int reportpoi_input_address = 2131958060;

        public final static int reportpoi_input_cancel = 2131958061;

        public final static int reportpoi_input_email = 2131958062;

        public final static int reportpoi_input_openinghours = 2131958063;

        public final static int reportpoi_input_others_info = 2131958064;

        public final static int reportpoi_input_person_name = 2131958065;

        public final static int reportpoi_jcb = 2131958066;

        public final static int reportpoi_lang1 = 2131958067;

        public final static int reportpoi_lang1_id = 2131958068;

        public final static int reportpoi_lang1_jp = 2131958069;

        public final static int reportpoi_lang1_my = 2131958070;

        public final static int reportpoi_lang1_sg = 2131958071;

        public final static int reportpoi_lang1_th = 2131958072;

        public final static int reportpoi_lang2 = 2131958073;

        public final static int reportpoi_lang2_id = 2131958074;

        public final static int reportpoi_lang2_jp = 2131958075;

        public final static int reportpoi_lang2_my = 2131958076;

        public final static int reportpoi_lang2_sg = 2131958077;

        public final static int reportpoi_lang2_th = 2131958078;

        public final static int reportpoi_location = 2131958079;

        public final static int reportpoi_more_info = 2131958080;

        public final static int reportpoi_nets = 2131958081;

        public final static int reportpoi_noaddresserror = 2131958082;

        public final static int reportpoi_nocuisineerror = 2131958083;

        public final static int reportpoi_noemailerror = 2131958084;

        public final static int reportpoi_nopoinameerror = 2131958085;

        public final static int reportpoi_nopriceerror = 2131958086;

        public final static int reportpoi_notice_others = 2131958087;

        public final static int reportpoi_nousernameerror = 2131958088;

        public final static int reportpoi_openinghours = 2131958089;

        public final static int reportpoi_paymentcash = 2131958090;

        public final static int reportpoi_paymentmaster = 2131958091;

        public final static int reportpoi_paymentmethod = 2131958092;

        public final static int reportpoi_paymentoctopus = 2131958093;

        public final static int reportpoi_paymentunionpay = 2131958094;

        public final static int reportpoi_paymentvisa = 2131958095;

        public final static int reportpoi_phone_booking = 2131958096;

        public final static int reportpoi_photo_edit = 2131958097;

        public final static int reportpoi_pleaseenternumber = 2131958098;

        public final static int reportpoi_quicpay = 2131958099;

        public final static int reportpoi_restaurantname = 2131958100;

        public final static int reportpoi_selectanoptionbelow = 2131958101;

        public final static int reportpoi_servicecharge = 2131958102;

        public final static int reportpoi_shopfront = 2131958103;

        public final static int reportpoi_telephone = 2131958104;

        public final static int reportpoi_update_restaurant_info = 2131958105;

        public final static int reportpoi_update_restaurant_info_no_change_error = 2131958106;

        public final static int reportpoi_uploadabusinesscard = 2131958107;

        public final static int reportpoi_voucher = 2131958108;

        public final static int reportpoi_wechatpay = 2131958109;

        public final static int reportpoi_yourcontact = 2131958110;

        public final static int reset_password_backup_email = 2131958111;

        public final static int reset_password_header = 2131958112;

        public final static int reset_password_tips = 2131958113;

        public final static int restaurant = 2131958116;

        public final static int restaurant_about_restaurant = 2131958117;

        public final static int restaurant_also_posted_on = 2131958118;

        public final static int restaurant_follow_facebook = 2131958122;

        public final static int restaurant_go_website = 2131958123;

        public final static int restaurant_info_add_to_contact = 2131958124;

        public final static int restaurant_info_articlesfeatured = 2131958127;

        public final static int restaurant_info_award_info = 2131958129;

        public final static int restaurant_info_buffet_section = 2131958132;

        public final static int restaurant_info_categories = 2131958134;

        public final static int restaurant_info_condition_no = 2131958136;

        public final static int restaurant_info_condition_yes = 2131958137;

        public final static int restaurant_info_copy = 2131958138;

        public final static int restaurant_info_coupon = 2131958139;

        public final static int restaurant_info_coupons = 2131958140;

        public final static int restaurant_info_description = 2131958141;

        public final static int restaurant_info_find_nearby_restaurant = 2131958142;

        public final static int restaurant_info_foodpanda_accepts_preorder = 2131958143;

        public final static int restaurant_info_foodpanda_delivery_time = 2131958144;

        public final static int restaurant_info_foodpanda_section = 2131958145;

        public final static int restaurant_info_good_for = 2131958146;

        public final static int restaurant_info_hotpot_section = 2131958148;

        public final static int restaurant_info_info_section = 2131958149;

        public final static int restaurant_info_menu_section = 2131958150;

        public final static int restaurant_info_more_dishes = 2131958151;

        public final static int restaurant_info_other_info = 2131958155;

        public final static int restaurant_info_payment_methods = 2131958159;

        public final static int restaurant_info_phone_notice = 2131958160;

        public final static int restaurant_info_phoneis_copied_to_the_clipboard = 2131958161;

        public final static int restaurant_info_photo_section = 2131958163;

        public final static int restaurant_info_popular_dishes = 2131958165;

        public final static int restaurant_info_recommendeddish = 2131958166;

        public final static int restaurant_info_report_info = 2131958167;

        public final static int restaurant_info_restaurant_url = 2131958168;

        public final static int restaurant_info_review_section = 2131958169;

        public final static int restaurant_info_rms_news = 2131958170;

        public final static int restaurant_info_rms_title = 2131958171;

        public final static int restaurant_info_seat_count = 2131958172;

        public final static int restaurant_info_seat_count_android = 2131958173;

        public final static int restaurant_info_signature_dish = 2131958174;

        public final static int restaurant_info_spending = 2131958175;

        public final static int restaurant_info_tablemap_section = 2131958176;

        public final static int restaurant_info_update_info = 2131958178;

        public final static int restaurant_info_update_status = 2131958179;

        public final static int restaurant_info_url = 2131958180;

        public final static int restaurant_info_view_buffet_details = 2131958181;

        public final static int restaurant_info_view_hotpot_details = 2131958182;

        public final static int restaurant_info_virtual_poi = 2131958183;

        public final static int restaurant_info_you_may_like = 2131958184;

        public final static int restaurant_lowercase = 2131958185;

        public final static int restaurant_map = 2131958186;

        public final static int restaurant_map_directions = 2131958187;

        public final static int restaurant_map_location = 2131958188;

        public final static int restaurant_menu_all_menu = 2131958189;

        public final static int restaurant_nearby_restaurant = 2131958190;

        public final static int restaurant_photo_all = 2131958193;

        public final static int restaurant_photo_decor = 2131958194;

        public final static int restaurant_photo_food = 2131958195;

        public final static int restaurant_photo_menu = 2131958196;

        public final static int restaurant_photo_official = 2131958197;

        public final static int restaurant_photo_others = 2131958198;

        public final static int restaurant_photo_shopfront = 2131958199;

        public final static int restaurant_photo_video = 2131958200;

        public final static int restaurant_review_comment_view_more = 2131958201;

        public final static int restaurant_review_date_visit = 2131958202;

        public final static int restaurant_review_decor = 2131958203;

        public final static int restaurant_review_guidelines = 2131958204;

        public final static int restaurant_review_guidelines_url = 2131958205;

        public final static int restaurant_review_hygiene = 2131958206;

        public final static int restaurant_review_rating = 2131958207;

        public final static int restaurant_review_recommend = 2131958208;

        public final static int restaurant_review_recommended = 2131958209;

        public final static int restaurant_review_recommended_people = 2131958210;

        public final static int restaurant_review_service = 2131958211;

        public final static int restaurant_review_spending_per_head = 2131958212;

        public final static int restaurant_review_taste = 2131958213;

        public final static int restaurant_review_value = 2131958214;

        public final static int restaurant_status_suspended = 2131958215;

        public final static int result_no_result_map = 2131958217;

        public final static int resume_order_dialog = 2131958218;

        public final static int review_blocked_function_message = 2131958220;

        public final static int review_cap_title_comment = 2131958221;

        public final static int review_cap_title_poi_details = 2131958222;

        public final static int review_comment_post = 2131958223;

        public final static int review_comment_reply = 2131958224;

        public final static int review_confirm = 2131958225;

        public final static int review_confirm_and_publish = 2131958226;

        public final static int review_confirmed = 2131958227;

        public final static int review_featured_review = 2131958233;

        public final static int review_inappropriate_words_message = 2131958234;

        public final static int review_other_info = 2131958235;

        public final static int review_serious_complaint_detail_tnc = 2131958237;

        public final static int review_serious_complaint_listing_tnc = 2131958238;

        public final static int review_serious_complaint_listing_tnc_2 = 2131958239;

        public final static int review_serious_complaint_to_be_confirmed = 2131958240;

        public final static int review_without_detail_rating = 2131958244;

        public final static int review_without_dining_exp = 2131958245;

        public final static int review_without_dining_exp_block_message = 2131958246;

        public final static int review_without_rating_not_match = 2131958247;

        public final static int review_write_comment = 2131958248;

        public final static int reviews_disclaimer = 2131958249;

        public final static int reviews_drafts = 2131958250;

        public final static int reviews_drawer_drafts = 2131958251;

        public final static int reviews_pending = 2131958252;

        public final static int reviews_published = 2131958253;

        public final static int revisit_offer_layer_expire_day = 2131958254;

        public final static int revisit_offer_layer_logo_title = 2131958255;

        public final static int revisit_offer_layer_title = 2131958256;

        public final static int revisit_offer_layer_view_detail_btn = 2131958257;

        public final static int reward_cash_voucher_mall_name = 2131958258;

        public final static int reward_cash_voucher_name = 2131958259;

        public final static int reward_cash_voucher_nonuniversal_name = 2131958260;

        public final static int reward_cash_voucher_universal_name = 2131958261;

        public final static int reward_detail_applied_service_multiple_service = 2131958262;

        public final static int reward_detail_apply_offer_btn = 2131958263;

        public final static int reward_detail_expired = 2131958264;

        public final static int reward_detail_inactive = 2131958265;

        public final static int reward_detail_poi_info_multiple_poi = 2131958266;

        public final static int reward_detail_poi_info_title = 2131958267;

        public final static int reward_detail_quotafull = 2131958268;

        public final static int reward_detail_used = 2131958269;

        public final static int reward_doubleup_title = 2131958270;

        public final static int reward_earn_mile_title = 2131958271;

        public final static int reward_earn_title = 2131958272;

        public final static int reward_invalid_title = 2131958273;

        public final static int reward_merchant_offer = 2131958274;

        public final static int reward_offer_block_error_invalid = 2131958275;

        public final static int reward_offer_block_error_invalid_poi = 2131958276;

        public final static int reward_offer_block_error_peruser_limit = 2131958277;

        public final static int reward_offer_block_error_quota_full = 2131958278;

        public final static int reward_offer_block_error_wrong_binrange = 2131958279;

    }

}
