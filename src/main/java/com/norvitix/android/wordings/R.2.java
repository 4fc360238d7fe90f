package com.norvitix.android.wordings;

public final class R {
    public static final class string {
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
    }
}
