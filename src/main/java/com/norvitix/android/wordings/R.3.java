package com.norvitix.android.wordings;

public final class R {
  public final static class string {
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
