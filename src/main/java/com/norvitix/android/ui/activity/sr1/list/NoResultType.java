/*
 * Lists the empty-state variants that NoResultFragment can show. Each constant pairs a title
 * string, an optional content string, an icon, a distance and an optional button label. A content
 * or button id of 0 means none, and NoResultFragment hides that view. Every constant starts with
 * distance 0, and only setDistance changes it; a positive distance makes NoResultFragment format a
 * distance label into the title.
 */
package com.norvitix.android.ui.activity.sr1.list;

import com.norvitix.android.R;

public enum NoResultType {
	/**
	 * The arguments are in constructor order: title, content, icon, distance, then button label.
	 */
	MY_SAVED_JOB_NO_RESULT_TYPE(R.string.job_saved_jobs_no_result, 0, R.drawable.common_emptypage_job, 0, R.string.job_application_history_view_all),
	MY_JOB_NO_RESULT_TYPE(R.string.job_application_history_list_empty, 0, R.drawable.common_emptypage_job, 0, R.string.job_application_history_view_all),
	MY_JOB_NO_SIMILAR_TYPE(R.string.job_application_similar_jobs_empty,0, R.drawable.common_emptypage_job, 0, R.string.job_application_history_view_all),
	E_MENU_NO_RESULT_TYPE(R.string.emenu_empty_title, 0, R.drawable.emptypage_menu, 0, R.string.emenu_empty_button),
	TAKEAWAY_MENU_NO_RESULT_TYPE(R.string.takeaway_listing_empty_title, 0, R.drawable.emptypage_menu, 0, R.string.takeaway_listing_empty_button),
	DINE_IN_NO_RESULT_TYPE(R.string.takeaway_listing_empty_title, 0, R.drawable.emptypage_menu, 0, R.string.takeaway_listing_empty_button),
	DELIVERY_MENU_NO_RESULT_TYPE(R.string.takeaway_listing_empty_title, 0, R.drawable.emptypage_menu, 0, R.string.takeaway_listing_empty_button),
	BOOKMARK_NO_RESULT_TYPE(R.string.empty_mybookmark_poi_title, R.string.empty_mybookmark_poi_message, R.drawable.emptypage_poi, 0, 0),
	BOOKMARK_NO_LANDMARK_TYPE(R.string.bookmark_category_empty_landmark, 0, R.drawable.emptypage_landmark, 0, 0),
	/**
	 * This is one of the few types with both content text and a button label.
	 */
	NO_GPS_TYPE(R.string.delivery_sr1_address_detect_fail_msg, R.string.sr1_enjoy_functions, R.drawable.no_gps, 0, R.string.location_turn_on),
	DEFAULT_NO_RESULT_TYPE(R.string.empty_general_title, R.string.empty_general_message, R.drawable.emptypage_poi, 0, R.string.index_submit_restaurant_info),
	BOOKMARK_FILTER_NO_RESULT_TYPE(R.string.empty_general_title, R.string.empty_general_message, R.drawable.emptypage_poi, 0, 0),
	DELIVERY_NO_RESULT_TYPE(R.string.delivery_sr1_no_result, R.string.delivery_sr1_no_result_msg, R.drawable.emptypage_poi, 0, 0),
	NEARBY_NO_RESULT_TYPE(R.string.empty_nearby_title, R.string.empty_nearby_message, R.drawable.emptypage_poi, 0, R.string.index_submit_restaurant_info),
	TICKET_NO_RESULT_TYPE(R.string.empty_general_title, 0, R.drawable.emptypage_ticket, 0, 0),
	NEWSFEED_NO_FOLLOWING_NEWS_TYPE(R.string.newsfeed_following_empty_title, R.string.newsfeed_following_empty_message, R.drawable.emptypage_follow, 0, R.string.newsfeed_following_empty_button),
	NEWSFEED_NO_NEWS_TYPE(R.string.landmark_newsfeed_empty_feed, 0, R.drawable.emptypage_news_feed, 0, 0),
	MMS_OPEN_WEB_IN_EXTERNAL(R.string.landmark_shop_open_browser_dialog, 0, R.drawable.icon_externallink, 0, R.string.landmark_shop_open_browser_open_button),
	EMPTY_BASKET(R.string.takeaway_empty_basket_subject, 0, R.drawable.emptypage_basket, 0, R.string.order_empty_basket_button),
	EMPTY_ORDER_RECORD(R.string.order_empty_basket_subject, 0, R.drawable.emptypage_order, 0, R.string.dinein_orderrecord_empty_startorder),
	EMPTY_MY_ORDER(R.string.empty_myorder_title, 0, R.drawable.emptypage_order, 0, R.string.order_empty_my_order_button),
	EMPTY_MY_ORDER_DELIVERY(R.string.empty_myorder_title, 0, R.drawable.emptypage_order, 0, 0),
	EMPTY_MY_PAYMENT_RECORD(R.string.payment_no_record, R.string.payment_no_record_message, R.drawable.emptypage_payment, 0, 0),
	/**
	 * These three carry a retry label, but NoResultFragment shows the button only if a click
	 * listener was also supplied.
	 */
	ERROR_TYPE(R.string.general_api_error, R.string.alert_please_try_again_later, R.drawable.system_maintenance, 0, R.string.alert_retry),
	NO_NETWORK_TYPE(R.string.empty_network_unavailable_title, R.string.empty_network_unavailable_message, R.drawable.no_network, 0, R.string.alert_retry),
	TIMEOUT_TYPE(R.string.alert_request_timeout, R.string.alert_please_try_again_later, R.drawable.common_emptypage_error, 0, R.string.alert_retry),
	NO_THEME_TYPE(R.string.empty_general_title, R.string.takeaway_special_listing_restaurnats_no_result, R.drawable.emptypage_poi, 0, 0),
	NO_MY_VIDEO(R.string.empty_public_video_message, 0, R.drawable.video_emptyicon, 0, 0)
	;
	
	private final int mTitleTxtId, mContentTxtId;
	private final int mBtnTxtId, mIconId;
	/**
	 * Unlike the other fields this one is not final, and each constant is a single shared
	 * instance, so a distance set by one caller stays for every later user of that constant.
	 */
	private int mDistance;
	
	/**
	 * The button label comes last here, while the fields declare it before the icon.
	 */
	NoResultType(int aTitleTxtId, int aContentTxtId, int aIconId, int aDistance, int aBtnTxtId) {
		mTitleTxtId = aTitleTxtId;
		mContentTxtId = aContentTxtId;
		mIconId = aIconId;
		mDistance = aDistance;
		mBtnTxtId = aBtnTxtId;
	}
	
	/**
	 * Returns 0 when the type has no content text.
	 */
	public int getContentTxtId() {
		return mContentTxtId;
	}
	
	public int getTitleTxtId() {
		return mTitleTxtId;
	}
	
	public int getIconId() {
		return mIconId;
	}
	
	/**
	 * 0 means no distance, and NoResultFragment then uses the title without formatting.
	 */
	public int getDistance() {
		return mDistance;
	}
	
	/**
	 * For example, setDistance(1000) makes NoResultFragment's title include "1km", as long as the
	 * title string has a format placeholder.
	 */
	public void setDistance(int distance) {
		this.mDistance = distance;
	}
	
	/**
	 * Returns 0 when the type has no button.
	 */
	public int getBtnTxtId() {
		return mBtnTxtId;
	}
}
