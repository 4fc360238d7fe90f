package com.norvitix.android;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import unnamed.AppEventsConversionsAPITransformerDataProcessingParameterName;
import unnamed.Clip;
import unnamed.GenericDataEntryIterator;
import unnamed.GriverAppExtension;
import unnamed.ItemTouchHelperSimpleCallback;
import unnamed.NLEMediaSession_getMVApi;
import unnamed.NetworkOnMainThreadException;
import unnamed.OutlinedIconToggleButton;
import unnamed.PairSlotSlot_second_get;
import unnamed.PasswordConverter3;
import unnamed.PreferenceUtils1;
import unnamed.ProtobufDataEncoderContext1;
import unnamed.RNConstants;
import unnamed.RemoteAttestServicereturnOrWaitAttestRunningComplete1;
import unnamed.SSLConfiguration;
import unnamed.TaskApiCallBuilder;
import unnamed.TimeZoneSystemTimeZoneType;
import unnamed.VecNLEMappingNode_doGet;
import unnamed.addSystemView;
import unnamed.columnMeasurementHelper;
import unnamed.configMDL;
import unnamed.createOrders;
import unnamed.ensureSize;
import unnamed.finisher;
import unnamed.getChangeCount;
import unnamed.getConversationId;
import unnamed.getDpannotations;
import unnamed.getHkdfSalt;
import unnamed.getIconPadding;
import unnamed.getPrimaryHorizontaldefault;
import unnamed.getRecordWriteFps;
import unnamed.getThirdParam;
import unnamed.getUpdateCallbackpaging_runtime_release;
import unnamed.getVarArgs;
import unnamed.getVerticalScrollbarWidth;
import unnamed.handleSetPressed;
import unnamed.isPackable;
import unnamed.linearGradient_mHitzGkdefault;
import unnamed.matchIndicator;
import unnamed.nativeSetStickerRequestCallback;
import unnamed.onProvideContentCaptureStructure;
import unnamed.onTrackSelectionsInvalidated;
import unnamed.processAtomEnded;
import unnamed.relativeMoveTo;
import unnamed.securityChecking;
import unnamed.setAdjustNothing;
import unnamed.setExperimentalThreadHandoffQueueEnabled;
import unnamed.setWebSocketURLPrefixForDebug;
import unnamed.showClearRecent;
import unnamed.wrapRequestBodyWithProgressEmitter;

/**
 * Maps a layout id and the tag on an inflated root view to the binding class for that layout. Each
 * layout id pairs with exactly one tag string and one binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The layout ids form one contiguous block from 251 to 300, 50 values in all. Each is used as a
   * switch label, so two equal ids would not compile. Renumbering an id changes which case a
   * caller's value reaches.
   */
  private static final int LAYOUT_ITEMJOURNALPOIMEDIA = 251;

  private static final int LAYOUT_ITEMJOURNALRESTAURANTPHOTO = 252;

  private static final int LAYOUT_ITEMJOURNALVIDEO = 253;

  private static final int LAYOUT_ITEMJOURNALVIDEOTYPE = 254;

  private static final int LAYOUT_ITEMLOYALTYREDEEMLAYER = 255;

  private static final int LAYOUT_ITEMMEDIACAPTIONHASHTAG = 256;

  private static final int LAYOUT_ITEMMENUFILTEROPTION = 257;

  private static final int LAYOUT_ITEMMENUFILTERTYPE = 258;

  private static final int LAYOUT_ITEMMENUMAINPHOTO = 259;

  private static final int LAYOUT_ITEMMENUOFFERALERT = 260;

  private static final int LAYOUT_ITEMMENUPRICEITEM = 261;

  private static final int LAYOUT_ITEMMENUSUB = 262;

  private static final int LAYOUT_ITEMMYPOINTSUGGESTION = 263;

  private static final int LAYOUT_ITEMNEWCARD = 264;

  private static final int LAYOUT_ITEMPARTNERPROMOTION = 265;

  private static final int LAYOUT_ITEMPAYMENTDETAILREFUND = 266;

  private static final int LAYOUT_ITEMPAYMENTDETAILSERVICE = 267;

  private static final int LAYOUT_ITEMPAYMENTOFFER = 268;

  private static final int LAYOUT_ITEMPAYMENTRECORD = 269;

  private static final int LAYOUT_ITEMPENDINGSHORTREVIEW = 270;

  private static final int LAYOUT_ITEMPHOTOBIZ = 271;

  private static final int LAYOUT_ITEMPHOTOLISTGROUPTITLE = 272;

  private static final int LAYOUT_ITEMPHOTOLISTTAKEPHOTO = 273;

  private static final int LAYOUT_ITEMPOIGROUP = 274;

  private static final int LAYOUT_ITEMPREMIUMMENUSUBPOIPHOTO = 275;

  private static final int LAYOUT_ITEMPREMIUMSR1 = 276;

  private static final int LAYOUT_ITEMPREMIUMSR1FILTERBAR = 277;

  private static final int LAYOUT_ITEMPREMIUMSR1FILTEROPTION = 278;

  private static final int LAYOUT_ITEMPREPAIDMENU = 279;

  private static final int LAYOUT_ITEMPRIVACYSETTING = 280;

  private static final int LAYOUT_ITEMPUBLISHFORMHASHTAG = 281;

  private static final int LAYOUT_ITEMREVISITOFFER = 282;

  private static final int LAYOUT_ITEMREWARDAMLTOGGLE = 283;

  private static final int LAYOUT_ITEMREWARDHEADER = 284;

  private static final int LAYOUT_ITEMREWARDTIMEOUT = 285;

  private static final int LAYOUT_ITEMREWARDTOPHEADER = 286;

  private static final int LAYOUT_ITEMSEATZONE = 287;

  private static final int LAYOUT_ITEMSELECTEDLOYALTY = 288;

  private static final int LAYOUT_ITEMSELECTEDMENU = 289;

  private static final int LAYOUT_ITEMSHORTREVIEWDISHPHOTO = 290;

  private static final int LAYOUT_ITEMSHORTREVIEWEDITPHOTO = 291;

  private static final int LAYOUT_ITEMSHORTREVIEWUPLOADPHOTO = 292;

  private static final int LAYOUT_ITEMSHORTREVIEWUPLOADPHOTOADD = 293;

  private static final int LAYOUT_ITEMSOCIALBOTTOMSHEET = 294;

  private static final int LAYOUT_ITEMSOCIALFINDFRIEND = 295;

  private static final int LAYOUT_ITEMSPECIALPRICEINFO = 296;

  private static final int LAYOUT_ITEMSR1SERVICE = 297;

  private static final int LAYOUT_ITEMSR2DISHPHOTOONLY = 298;

  private static final int LAYOUT_ITEMSR2DISHWITHVIDEO = 299;

  private static final int LAYOUT_ITEMSR2JOB = 300;

  private static final int LAYOUT_COUNT = 94;

  /**
   * Has three outcomes. A known id with a matching tag returns a new binding built on the given
   * view. A known id with any other tag throws IllegalArgumentException. Any id outside 251 to 300
   * returns null. The component is passed to the binding constructor unchanged.
   */
  private final ViewDataBinding createBindingForLayout(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // Dispatch is by id first and tag second, so a correct tag paired with the wrong id still
    // fails. For example, id 252 with tag "layout/item_journal_poi_media_0" throws rather than
    // binding as 251.
    switch(layoutId) {
      case LAYOUT_ITEMJOURNALPOIMEDIA: {
        // The literal is the receiver of equals, so a null tag yields false and reaches the throw
        // instead of causing a NullPointerException. The match is exact and case-sensitive, and
        // only the tag ending in "_0" is accepted.
        if ("layout/item_journal_poi_media_0".equals(tag)) {
          return new PairSlotSlot_second_get(component, view);
        }
        // The message includes the received tag, which may be null or a non-String object. String
        // concatenation renders either without failing.
        throw new IllegalArgumentException("The tag for item_journal_poi_media is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMJOURNALRESTAURANTPHOTO: {
        if ("layout/item_journal_restaurant_photo_0".equals(tag)) {
          return new matchIndicator(component, view);
        }
        throw new IllegalArgumentException("The tag for item_journal_restaurant_photo is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMJOURNALVIDEO: {
        if ("layout/item_journal_video_0".equals(tag)) {
          return new setWebSocketURLPrefixForDebug(component, view);
        }
        throw new IllegalArgumentException("The tag for item_journal_video is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMJOURNALVIDEOTYPE: {
        if ("layout/item_journal_video_type_0".equals(tag)) {
          return new NetworkOnMainThreadException(component, view);
        }
        throw new IllegalArgumentException("The tag for item_journal_video_type is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMLOYALTYREDEEMLAYER: {
        if ("layout/item_loyalty_redeem_layer_0".equals(tag)) {
          return new configMDL(component, view);
        }
        throw new IllegalArgumentException("The tag for item_loyalty_redeem_layer is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMMEDIACAPTIONHASHTAG: {
        if ("layout/item_media_caption_hash_tag_0".equals(tag)) {
          return new getThirdParam(component, view);
        }
        throw new IllegalArgumentException("The tag for item_media_caption_hash_tag is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMMENUFILTEROPTION: {
        if ("layout/item_menu_filter_option_0".equals(tag)) {
          return new OutlinedIconToggleButton(component, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_filter_option is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMMENUFILTERTYPE: {
        if ("layout/item_menu_filter_type_0".equals(tag)) {
          return new getConversationId(component, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_filter_type is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMMENUMAINPHOTO: {
        if ("layout/item_menu_main_photo_0".equals(tag)) {
          return new isPackable(component, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_main_photo is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMMENUOFFERALERT: {
        if ("layout/item_menu_offer_alert_0".equals(tag)) {
          return new VecNLEMappingNode_doGet(component, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_offer_alert is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMMENUPRICEITEM: {
        if ("layout/item_menu_price_item_0".equals(tag)) {
          return new processAtomEnded(component, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_price_item is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMMENUSUB: {
        if ("layout/item_menu_sub_0".equals(tag)) {
          return new Clip(component, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_sub is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMMYPOINTSUGGESTION: {
        if ("layout/item_my_point_suggestion_0".equals(tag)) {
          return new finisher(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_point_suggestion is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMNEWCARD: {
        if ("layout/item_new_card_0".equals(tag)) {
          return new getVerticalScrollbarWidth(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_card is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPARTNERPROMOTION: {
        if ("layout/item_partner_promotion_0".equals(tag)) {
          return new NLEMediaSession_getMVApi(component, view);
        }
        throw new IllegalArgumentException("The tag for item_partner_promotion is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPAYMENTDETAILREFUND: {
        if ("layout/item_payment_detail_refund_0".equals(tag)) {
          return new nativeSetStickerRequestCallback(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_detail_refund is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPAYMENTDETAILSERVICE: {
        if ("layout/item_payment_detail_service_0".equals(tag)) {
          return new ensureSize(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_detail_service is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPAYMENTOFFER: {
        if ("layout/item_payment_offer_0".equals(tag)) {
          return new SSLConfiguration(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_offer is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPAYMENTRECORD: {
        if ("layout/item_payment_record_0".equals(tag)) {
          return new TaskApiCallBuilder(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_record is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPENDINGSHORTREVIEW: {
        if ("layout/item_pending_short_review_0".equals(tag)) {
          return new addSystemView(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pending_short_review is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPHOTOBIZ: {
        if ("layout/item_photo_biz_0".equals(tag)) {
          return new ProtobufDataEncoderContext1(component, view);
        }
        throw new IllegalArgumentException("The tag for item_photo_biz is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPHOTOLISTGROUPTITLE: {
        if ("layout/item_photo_list_group_title_0".equals(tag)) {
          return new setExperimentalThreadHandoffQueueEnabled(component, view);
        }
        throw new IllegalArgumentException("The tag for item_photo_list_group_title is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPHOTOLISTTAKEPHOTO: {
        if ("layout/item_photo_list_takephoto_0".equals(tag)) {
          return new securityChecking(component, view);
        }
        throw new IllegalArgumentException("The tag for item_photo_list_takephoto is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPOIGROUP: {
        if ("layout/item_poi_group_0".equals(tag)) {
          return new getIconPadding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_poi_group is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPREMIUMMENUSUBPOIPHOTO: {
        if ("layout/item_premium_menu_sub_poi_photo_0".equals(tag)) {
          return new ItemTouchHelperSimpleCallback(component, view);
        }
        throw new IllegalArgumentException("The tag for item_premium_menu_sub_poi_photo is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPREMIUMSR1: {
        if ("layout/item_premium_sr1_0".equals(tag)) {
          return new onProvideContentCaptureStructure(component, view);
        }
        throw new IllegalArgumentException("The tag for item_premium_sr1 is invalid. Received: " + tag);
      }
      // This tag and the one in case 327 both start with "layout/item_premium_sr1". Neither
      // matches case 276, because equals compares the whole string.
      case LAYOUT_ITEMPREMIUMSR1FILTERBAR: {
        if ("layout/item_premium_sr1_filter_bar_0".equals(tag)) {
          return new handleSetPressed(component, view);
        }
        throw new IllegalArgumentException("The tag for item_premium_sr1_filter_bar is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPREMIUMSR1FILTEROPTION: {
        if ("layout/item_premium_sr1_filter_option_0".equals(tag)) {
          return new setAdjustNothing(component, view);
        }
        throw new IllegalArgumentException("The tag for item_premium_sr1_filter_option is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPREPAIDMENU: {
        if ("layout/item_prepaid_menu_0".equals(tag)) {
          return new createOrders(component, view);
        }
        throw new IllegalArgumentException("The tag for item_prepaid_menu is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPRIVACYSETTING: {
        if ("layout/item_privacy_setting_0".equals(tag)) {
          return new getUpdateCallbackpaging_runtime_release(component, view);
        }
        throw new IllegalArgumentException("The tag for item_privacy_setting is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPUBLISHFORMHASHTAG: {
        if ("layout/item_publish_form_hash_tag_0".equals(tag)) {
          return new getDpannotations(component, view);
        }
        throw new IllegalArgumentException("The tag for item_publish_form_hash_tag is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMREVISITOFFER: {
        if ("layout/item_revisit_offer_0".equals(tag)) {
          return new getPrimaryHorizontaldefault(component, view);
        }
        throw new IllegalArgumentException("The tag for item_revisit_offer is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMREWARDAMLTOGGLE: {
        if ("layout/item_reward_aml_toggle_0".equals(tag)) {
          return new PreferenceUtils1(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reward_aml_toggle is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMREWARDHEADER: {
        if ("layout/item_reward_header_0".equals(tag)) {
          return new RNConstants(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reward_header is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMREWARDTIMEOUT: {
        if ("layout/item_reward_timeout_0".equals(tag)) {
          return new showClearRecent(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reward_timeout is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMREWARDTOPHEADER: {
        if ("layout/item_reward_top_header_0".equals(tag)) {
          return new getChangeCount(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reward_top_header is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSEATZONE: {
        if ("layout/item_seat_zone_0".equals(tag)) {
          return new columnMeasurementHelper(component, view);
        }
        throw new IllegalArgumentException("The tag for item_seat_zone is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSELECTEDLOYALTY: {
        if ("layout/item_selected_loyalty_0".equals(tag)) {
          return new wrapRequestBodyWithProgressEmitter(component, view);
        }
        throw new IllegalArgumentException("The tag for item_selected_loyalty is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSELECTEDMENU: {
        if ("layout/item_selected_menu_0".equals(tag)) {
          return new AppEventsConversionsAPITransformerDataProcessingParameterName(component, view);
        }
        throw new IllegalArgumentException("The tag for item_selected_menu is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSHORTREVIEWDISHPHOTO: {
        if ("layout/item_short_review_dish_photo_0".equals(tag)) {
          return new RemoteAttestServicereturnOrWaitAttestRunningComplete1(component, view);
        }
        throw new IllegalArgumentException("The tag for item_short_review_dish_photo is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSHORTREVIEWEDITPHOTO: {
        if ("layout/item_short_review_edit_photo_0".equals(tag)) {
          return new getVarArgs(component, view);
        }
        throw new IllegalArgumentException("The tag for item_short_review_edit_photo is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSHORTREVIEWUPLOADPHOTO: {
        if ("layout/item_short_review_upload_photo_0".equals(tag)) {
          return new linearGradient_mHitzGkdefault(component, view);
        }
        throw new IllegalArgumentException("The tag for item_short_review_upload_photo is invalid. Received: " + tag);
      }
      // The match is exact, not by prefix. "layout/item_short_review_upload_photo_add_0" therefore
      // never satisfies case 292, and the shorter tag never satisfies this case, even though one
      // name begins with the other.
      case LAYOUT_ITEMSHORTREVIEWUPLOADPHOTOADD: {
        if ("layout/item_short_review_upload_photo_add_0".equals(tag)) {
          return new PasswordConverter3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_short_review_upload_photo_add is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSOCIALBOTTOMSHEET: {
        if ("layout/item_social_bottom_sheet_0".equals(tag)) {
          return new GriverAppExtension(component, view);
        }
        throw new IllegalArgumentException("The tag for item_social_bottom_sheet is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSOCIALFINDFRIEND: {
        if ("layout/item_social_find_friend_0".equals(tag)) {
          return new getHkdfSalt(component, view);
        }
        throw new IllegalArgumentException("The tag for item_social_find_friend is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSPECIALPRICEINFO: {
        if ("layout/item_special_price_info_0".equals(tag)) {
          return new getRecordWriteFps(component, view);
        }
        throw new IllegalArgumentException("The tag for item_special_price_info is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSR1SERVICE: {
        if ("layout/item_sr1_service_0".equals(tag)) {
          return new GenericDataEntryIterator(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sr1_service is invalid. Received: " + tag);
      }
      // This case and case 453 share the "item_sr2_dish" stem but have separate ids and tags. A
      // view inflated from one layout cannot be bound through the other's id.
      case LAYOUT_ITEMSR2DISHPHOTOONLY: {
        if ("layout/item_sr2_dish_photo_only_0".equals(tag)) {
          return new relativeMoveTo(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sr2_dish_photo_only is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSR2DISHWITHVIDEO: {
        if ("layout/item_sr2_dish_with_video_0".equals(tag)) {
          return new onTrackSelectionsInvalidated(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sr2_dish_with_video is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSR2JOB: {
        if ("layout/item_sr2_job_0".equals(tag)) {
          return new TimeZoneSystemTimeZoneType(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sr2_job is invalid. Received: " + tag);
      }
    }
    // Reached only when no case label matches, meaning the id lies outside 251 to 300. Callers get
    // null here and no exception, which differs from the throw used for a known id with a bad tag.
    return null;
  }

}
