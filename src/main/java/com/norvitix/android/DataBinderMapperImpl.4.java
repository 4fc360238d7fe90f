package com.norvitix.android;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import unnamed.AJMediaCodec2;
import unnamed.AJMediaCodec4;
import unnamed.AUHorizontalListViewPerformClick;
import unnamed.CameraRotationInterface;
import unnamed.DefaultTsPayloadReaderFactoryFlags;
import unnamed.DrmUtilApi23;
import unnamed.EndOfChain;
import unnamed.FilterViewModelshowTimePicker1;
import unnamed.ITextureRenderPluginLoader;
import unnamed.ImagePipelineConfigInterface;
import unnamed.MyOrderFragment;
import unnamed.NLESegmentEmojiSticker_SWIGSmartPtrUpcast;
import unnamed.NLESegmentVideo_setEnableAudio;
import unnamed.ORTextInputLayout;
import unnamed.RVProxy;
import unnamed.TimePickerKtVerticalTimePicker1;
import unnamed.TimePickerKtVerticalTimePicker3;
import unnamed.WindowInsetsNestedScrollConnectiondispose1;
import unnamed._addThirdPartyProtocolHead;
import unnamed.accessloadAsync;
import unnamed.accesssendNotifications;
import unnamed.cMhdEmv_BeforeTrans;
import unnamed.canResize;
import unnamed.com_alibaba_ariver_app_api_ExtOpt711;
import unnamed.createViewModelLazydefault;
import unnamed.defaultonVideoStreamBitrateChanged;
import unnamed.delete_NLEMediaConfig;
import unnamed.findIndexOf;
import unnamed.getChunkStartTimeUs;
import unnamed.getNextMediaPeriodInfo;
import unnamed.getShouldRefreshVoteStatus;
import unnamed.getTagSize;
import unnamed.hasResponseBody;
import unnamed.multiplyColorAlpha;
import unnamed.obtainSizePx_VpY3zN4;
import unnamed.onEncoderData;
import unnamed.onStart_k_4lQ0M;
import unnamed.overrideSymbolSet;
import unnamed.readAmfObject;
import unnamed.sendMessageToRemoteDebug;
import unnamed.setCPId;
import unnamed.setCampaignEventModel;
import unnamed.setContentTitlefacebook_common_release;
import unnamed.setHorizontalDimensionBehaviour;
import unnamed.setProjectManifest;
import unnamed.setSelectSegmentStyle;
import unnamed.swapCase;
import unnamed.trailingIconColor_vNxB06kmaterial3_release;
import unnamed.whenCompleteAsync;
import unnamed.writeContentDisposition;

/**
 * Maps a layout id and the tag on that layout's root view to a new binding object. An id this
 * method does not handle returns null. A handled id with a mismatched tag throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Holds 94, while the switch below handles only ids 1 to 50. Ids 51 to 94 match no case there
   * and fall through to the null return.
   */
  private static final int LAYOUT_COUNT = 94;

  // Creates the binding for layout ids 1 to 50 once the view's tag matches the expected layout tag.
  private final ViewDataBinding createBindingForLayout2(DataBindingComponent component, View view,
                                        int layoutId, Object tag) {
    // Ids 1 to 50 follow the alphabetical order of the layout names in their tags, from
    // activity_3dsecure to bottom_sheet_report_spam. The order of the cases does not matter to the
    // switch, but each id must stay paired with its own tag string and binding class. If two cases
    // are swapped by mistake, a valid view is rejected or gets a binding for another layout.
    switch(layoutId) {
      case 1: {
        // The literal is the receiver of equals, so a null tag simply fails the match and reaches
        // the throw below instead of raising a NullPointerException. The match is exact and
        // case-sensitive. For example, "layout/activity_3dsecure_0" passes, while
        // "layout/activity_3dsecure_1" or "activity_3dsecure_0" throws.
        if ("layout/activity_3dsecure_0".equals(tag)) {
          // Every call builds a new binding from the component and view it was given. Nothing is
          // cached here, so two calls with the same view give two separate objects.
          return new _addThirdPartyProtocolHead(component, view);
        }
        // The message names the layout without the "layout/" prefix or the "_0" suffix, then
        // appends the tag as received. With a null tag, string concatenation prints "Received:
        // null". A mismatched tag is reported as an error rather than returned as null, so callers
        // can tell a wrong view apart from an id this method does not know.
        throw new IllegalArgumentException("The tag for activity_3dsecure is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_bcr_scanner_0".equals(tag)) {
          return new trailingIconColor_vNxB06kmaterial3_release(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bcr_scanner is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_booking_menu_offer_detail_0".equals(tag)) {
          return new obtainSizePx_VpY3zN4(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_booking_menu_offer_detail is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_booking_offer_layer_0".equals(tag)) {
          return new setCPId(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_booking_offer_layer is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_bottom_sheet_0".equals(tag)) {
          // Worked example: layoutId 5 with tag "layout/activity_bottom_sheet_0" returns a
          // getChunkStartTimeUs. The same id with tag "layout/bottom_sheet_caption_0" throws, even
          // though that tag is valid for id 48.
          return new getChunkStartTimeUs(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bottom_sheet is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/activity_delivery_address_map_0".equals(tag)) {
          return new cMhdEmv_BeforeTrans(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_delivery_address_map is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/activity_edit_delivery_address_0".equals(tag)) {
          return new delete_NLEMediaConfig(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_delivery_address is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/activity_filter_option_0".equals(tag)) {
          return new accesssendNotifications(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_filter_option is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/activity_menu_price_tier_0".equals(tag)) {
          return new readAmfObject(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_menu_price_tier is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/activity_new_poi_list_0".equals(tag)) {
          return new createViewModelLazydefault(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_poi_list is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/activity_or_pay_theme_list_0".equals(tag)) {
          return new setCampaignEventModel(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_or_pay_theme_list is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/activity_poi_dish_enlarge_photo_0".equals(tag)) {
          return new RVProxy(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_poi_dish_enlarge_photo is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/activity_premium_menu_detail_0".equals(tag)) {
          return new onEncoderData(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_premium_menu_detail is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/activity_premium_menu_sub_poi_0".equals(tag)) {
          return new swapCase(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_premium_menu_sub_poi is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/activity_premium_poi_sr1_0".equals(tag)) {
          return new AJMediaCodec2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_premium_poi_sr1 is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/activity_preview_pdf_0".equals(tag)) {
          return new hasResponseBody(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_preview_pdf is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/activity_reels_0".equals(tag)) {
          return new DrmUtilApi23(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reels is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/activity_search_poi_0".equals(tag)) {
          return new TimePickerKtVerticalTimePicker1(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_poi is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/activity_short_review_0".equals(tag)) {
          return new TimePickerKtVerticalTimePicker3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_short_review is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/activity_social_0".equals(tag)) {
          return new AJMediaCodec4(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_social is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/activity_user_video_list_0".equals(tag)) {
          return new setContentTitlefacebook_common_release(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_video_list is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/activity_voting_category_top_0".equals(tag)) {
          return new getShouldRefreshVoteStatus(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_voting_category_top is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/activity_voting_sr1_listing_0".equals(tag)) {
          return new FilterViewModelshowTimePicker1(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_voting_sr1_listing is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/activity_voucher_list_0".equals(tag)) {
          return new whenCompleteAsync(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_voucher_list is invalid. Received: " + tag);
      }
      case 25: {
        // The tag and the message keep the layout name exactly as spelled in the resource. If the
        // spelling changes here alone, every tag check for id 25 fails and every bind of this
        // layout throws.
        if ("layout/age_waring_layout_0".equals(tag)) {
          return new DefaultTsPayloadReaderFactoryFlags(component, view);
        }
        throw new IllegalArgumentException("The tag for age_waring_layout is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/album_button_0".equals(tag)) {
          return new NLESegmentEmojiSticker_SWIGSmartPtrUpcast(component, view);
        }
        throw new IllegalArgumentException("The tag for album_button is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/aml_container_0".equals(tag)) {
          return new accessloadAsync(component, view);
        }
        throw new IllegalArgumentException("The tag for aml_container is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/asset_loading_0".equals(tag)) {
          return new canResize(component, view);
        }
        throw new IllegalArgumentException("The tag for asset_loading is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/banner_with_description_view_0".equals(tag)) {
          return new AUHorizontalListViewPerformClick(component, view);
        }
        throw new IllegalArgumentException("The tag for banner_with_description_view is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/billing_summary_poi_header_0".equals(tag)) {
          return new EndOfChain(component, view);
        }
        throw new IllegalArgumentException("The tag for billing_summary_poi_header is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/booking_campaign_offer_pop_layout_0".equals(tag)) {
          return new CameraRotationInterface(component, view);
        }
        throw new IllegalArgumentException("The tag for booking_campaign_offer_pop_layout is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/booking_cancel_appeal_bottom_sheet_0".equals(tag)) {
          return new overrideSymbolSet(component, view);
        }
        throw new IllegalArgumentException("The tag for booking_cancel_appeal_bottom_sheet is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/booking_detail_double_booking_layout_0".equals(tag)) {
          return new com_alibaba_ariver_app_api_ExtOpt711(component, view);
        }
        throw new IllegalArgumentException("The tag for booking_detail_double_booking_layout is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/booking_detail_menu_payment_info_layer_0".equals(tag)) {
          return new NLESegmentVideo_setEnableAudio(component, view);
        }
        throw new IllegalArgumentException("The tag for booking_detail_menu_payment_info_layer is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/booking_detail_offer_layout_0".equals(tag)) {
          return new ITextureRenderPluginLoader(component, view);
        }
        throw new IllegalArgumentException("The tag for booking_detail_offer_layout is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/booking_diner_info_layout_0".equals(tag)) {
          return new WindowInsetsNestedScrollConnectiondispose1(component, view);
        }
        throw new IllegalArgumentException("The tag for booking_diner_info_layout is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/booking_form_layout_0".equals(tag)) {
          return new writeContentDisposition(component, view);
        }
        throw new IllegalArgumentException("The tag for booking_form_layout is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/booking_offer_layer_button_0".equals(tag)) {
          return new multiplyColorAlpha(component, view);
        }
        throw new IllegalArgumentException("The tag for booking_offer_layer_button is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/booking_order_detail_info_0".equals(tag)) {
          return new MyOrderFragment(component, view);
        }
        throw new IllegalArgumentException("The tag for booking_order_detail_info is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/booking_pay_at_table_method_item_0".equals(tag)) {
          return new defaultonVideoStreamBitrateChanged(component, view);
        }
        throw new IllegalArgumentException("The tag for booking_pay_at_table_method_item is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/booking_payment_info_0".equals(tag)) {
          return new findIndexOf(component, view);
        }
        throw new IllegalArgumentException("The tag for booking_payment_info is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/booking_record_item_0".equals(tag)) {
          return new sendMessageToRemoteDebug(component, view);
        }
        throw new IllegalArgumentException("The tag for booking_record_item is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/booking_standing_overview_0".equals(tag)) {
          return new onStart_k_4lQ0M(component, view);
        }
        throw new IllegalArgumentException("The tag for booking_standing_overview is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/booking_standing_slider_item_0".equals(tag)) {
          return new getNextMediaPeriodInfo(component, view);
        }
        throw new IllegalArgumentException("The tag for booking_standing_slider_item is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/booking_status_double_booking_layout_0".equals(tag)) {
          return new getTagSize(component, view);
        }
        throw new IllegalArgumentException("The tag for booking_status_double_booking_layout is invalid. Received: " + tag);
      }
      case 46: {
        // As with id 25, the spelling "ifo" must match the layout's tag exactly. Renaming it here
        // alone makes id 46 always throw.
        if ("layout/booking_success_poi_ifo_item_0".equals(tag)) {
          return new setProjectManifest(component, view);
        }
        throw new IllegalArgumentException("The tag for booking_success_poi_ifo_item is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/booking_viewpager_activity_0".equals(tag)) {
          return new ORTextInputLayout(component, view);
        }
        throw new IllegalArgumentException("The tag for booking_viewpager_activity is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/bottom_sheet_caption_0".equals(tag)) {
          // Ids 48 to 50 share the "bottom_sheet_" prefix, but each compares its full tag. A
          // bottom sheet view passed under a neighbouring id still throws.
          return new setSelectSegmentStyle(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_caption is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/bottom_sheet_comment_0".equals(tag)) {
          return new ImagePipelineConfigInterface(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_comment is invalid. Received: " + tag);
      }
      case 50: {
        if ("layout/bottom_sheet_report_spam_0".equals(tag)) {
          return new setHorizontalDimensionBehaviour(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_report_spam is invalid. Received: " + tag);
      }
    }
    // Reached for any id with no case: zero, negative numbers, and 51 and above, including the ids
    // up to the count of 94 declared above. The tag is never inspected on this path, so even a
    // well-formed tag returns null here. Callers must handle a null binding for these ids.
    return null;
  }

}
