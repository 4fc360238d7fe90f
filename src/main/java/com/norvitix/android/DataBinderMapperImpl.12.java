package com.norvitix.android;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import unnamed.LayoutThemeListFilterItemComplexBinding;
import unnamed.LayoutTravelItemBinding;
import unnamed.Loading3dsBinding;
import unnamed.LayoutSr1GuideSearchItemBinding;
import unnamed.LayoutQuickSearchSearchTipItemBinding;
import unnamed.LayoutVoucherFilterCategoryViewItemBinding;
import unnamed.NonShortlistedHeaderBinding;
import unnamed.ListItemPaymentRewardBinding;
import unnamed.LayoutRelatedNewsListItemBinding;
import unnamed.LayoutRewardListWithViewPagerFragmentBinding;
import unnamed.NfcReaderUiStateDisplayBinding;
import unnamed.LayoutTravelHeaderItemBinding;
import unnamed.LayoutQuickSearchSearchTipCategoryItemBinding;
import unnamed.LayoutSr2TmItemBinding;
import unnamed.MyOrPointLayoutBinding;
import unnamed.MyPointRedeemItemBinding;
import unnamed.MembershipReduceTagBinding;
import unnamed.LayoutSelectRestaurantHeaderItemBinding;
import unnamed.MyVoucherDetailOrderDetailLayoutBinding;
import unnamed.LayoutThemeListFilterItemForOfferBinding;
import unnamed.LayoutThemeTakeawayListFragmentBinding;
import unnamed.MembershipPointItemBinding;
import unnamed.LayoutVideoCapturePopupFeatureItemBinding;
import unnamed.LayoutVideoCapturePromptDialogBinding;
import unnamed.LayoutSr2PhoneOptionItemBinding;
import unnamed.LayoutSr1ListRevampItemBinding;
import unnamed.LayoutThemeListFilterItemBinding;
import unnamed.LayoutSearchPoiItemBinding;
import unnamed.LayoutQuickSearchRecentItemInnerListItemBinding;
import unnamed.LayoutVideoCaptureFeaturePopupBinding;
import unnamed.LayoutTakeawayListAdItemBinding;
import unnamed.MyPointHistoryItemBinding;
import unnamed.MyBookingItemTitleViewBinding;
import unnamed.ListItemDeliveryAddressBinding;
import unnamed.MembershipAvailableRiceDollarsTagBinding;
import unnamed.LayoutVotingFloatingButtonBinding;
import unnamed.LayoutSr1FilterBarOptionItemBinding;
import unnamed.LayoutSr1OfferItemBinding;
import unnamed.NfcReaderAmountBinding;
import unnamed.MembershipPointsLayoutSw360dpBinding;
import unnamed.LayoutVideoCaptureFeatureItemBinding;
import unnamed.LayoutSelectRestaurantSearchTipItemBinding;
import unnamed.LayoutSr1OfferBadgeItemBinding;
import unnamed.LayoutQuickSearchRecentItemBinding;
import unnamed.LayoutThemeListingTncItemBinding;
import unnamed.NfcReaderLoadingIconBinding;
import unnamed.LayoutTimepickerYearItemBinding;
import unnamed.MembershipPointsLayoutBinding;
import unnamed.LayoutRewardListItemBinding;
import unnamed.LayoutRelatedOfferItemBinding;
import unnamed.LayoutRewardListFragmentBinding;
import unnamed.MembershipPointsLayoutSw412dpBinding;

 /**
  * Maps an integer layout id to the binding class that matches one inflated layout. A binding is
  * built only when both the id and the tag string agree. Any other id makes the lookup return
  * null, and a mismatched tag makes it throw.
  */
 public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_COUNT = 94;

  /**
   * Layout ids run from 401 to 450 in steps of one, which gives 50 values. Each value is used as a
   * case label in createLayoutBinder, so two constants sharing a value would not compile. A new id
   * must therefore stay unique, and it needs a matching case to resolve to anything.
   */
  private static final int LAYOUT_LAYOUTQUICKSEARCHRECENTITEM = 401;

  private static final int LAYOUT_LAYOUTQUICKSEARCHRECENTITEMINNERLISTITEM = 402;

  private static final int LAYOUT_LAYOUTQUICKSEARCHSEARCHTIPCATEGORYITEM = 403;

  private static final int LAYOUT_LAYOUTQUICKSEARCHSEARCHTIPITEM = 404;

  private static final int LAYOUT_LAYOUTRELATEDNEWSLISTITEM = 405;

  private static final int LAYOUT_LAYOUTRELATEDOFFERITEM = 406;

  private static final int LAYOUT_LAYOUTREWARDLISTFRAGMENT = 407;

  private static final int LAYOUT_LAYOUTREWARDLISTITEM = 408;

  private static final int LAYOUT_LAYOUTREWARDLISTWITHVIEWPAGERFRAGMENT = 409;

  private static final int LAYOUT_LAYOUTSEARCHPOIITEM = 410;

  private static final int LAYOUT_LAYOUTSELECTRESTAURANTHEADERITEM = 411;

  private static final int LAYOUT_LAYOUTSELECTRESTAURANTSEARCHTIPITEM = 412;

  private static final int LAYOUT_LAYOUTSR1FILTERBAROPTIONITEM = 413;

  private static final int LAYOUT_LAYOUTSR1GUIDESEARCHITEM = 414;

  private static final int LAYOUT_LAYOUTSR1LISTREVAMPITEM = 415;

  private static final int LAYOUT_LAYOUTSR1OFFERBADGEITEM = 416;

  private static final int LAYOUT_LAYOUTSR1OFFERITEM = 417;

  private static final int LAYOUT_LAYOUTSR2PHONEOPTIONITEM = 418;

  private static final int LAYOUT_LAYOUTSR2TMITEM = 419;

  private static final int LAYOUT_LAYOUTTAKEAWAYLISTADITEM = 420;

  private static final int LAYOUT_LAYOUTTHEMELISTFILTERITEM = 421;

  private static final int LAYOUT_LAYOUTTHEMELISTFILTERITEMCOMPLEX = 422;

  private static final int LAYOUT_LAYOUTTHEMELISTFILTERITEMFOROFFER = 423;

  private static final int LAYOUT_LAYOUTTHEMELISTINGTNCITEM = 424;

  private static final int LAYOUT_LAYOUTTHEMETAKEAWAYLISTFRAGMENT = 425;

  private static final int LAYOUT_LAYOUTTIMEPICKERYEARITEM = 426;

  private static final int LAYOUT_LAYOUTTRAVELHEADERITEM = 427;

  private static final int LAYOUT_LAYOUTTRAVELITEM = 428;

  private static final int LAYOUT_LAYOUTVIDEOCAPTUREFEATUREITEM = 429;

  private static final int LAYOUT_LAYOUTVIDEOCAPTUREFEATUREPOPUP = 430;

  private static final int LAYOUT_LAYOUTVIDEOCAPTUREPOPUPFEATUREITEM = 431;

  private static final int LAYOUT_LAYOUTVIDEOCAPTUREPROMPTDIALOG = 432;

  private static final int LAYOUT_LAYOUTVOTINGFLOATINGBUTTON = 433;

  private static final int LAYOUT_LAYOUTVOUCHERFILTERCATEGORYVIEWITEM = 434;

  private static final int LAYOUT_LISTITEMDELIVERYADDRESS = 435;

  private static final int LAYOUT_LISTITEMPAYMENTREWARD = 436;

  private static final int LAYOUT_LOADING3DS = 437;

  private static final int LAYOUT_MEMBERSHIPAVAILABLERICEDOLLARSTAG = 438;

  private static final int LAYOUT_MEMBERSHIPPOINTITEM = 439;

  private static final int LAYOUT_MEMBERSHIPPOINTSLAYOUT = 440;

  private static final int LAYOUT_MEMBERSHIPREDUCETAG = 441;

  private static final int LAYOUT_MYBOOKINGITEMTITLEVIEW = 442;

  private static final int LAYOUT_MYORPOINTLAYOUT = 443;

  private static final int LAYOUT_MYPOINTHISTORYITEM = 444;

  private static final int LAYOUT_MYPOINTREDEEMITEM = 445;

  private static final int LAYOUT_MYVOUCHERDETAILORDERDETAILLAYOUT = 446;

  private static final int LAYOUT_NFCREADERAMOUNT = 447;

  private static final int LAYOUT_NFCREADERLOADINGICON = 448;

  private static final int LAYOUT_NFCREADERUISTATEDISPLAY = 449;

  /**
   * This is the highest id in the range. Adding an id after it needs a new case in
   * createLayoutBinder, or that id falls through to the default branch and yields null.
   */
  private static final int LAYOUT_NONSHORTLISTEDHEADER = 450;

  /**
   * Builds the binding for one layout. The layoutId picks the case, and the object must equal the
   * exact tag string listed in that case. An unknown layoutId returns null rather than throwing,
   * so callers must check for null. A known id paired with a wrong, missing or null tag throws
   * IllegalArgumentException.
   */
  private final ViewDataBinding createLayoutBinder(DataBindingComponent dataBindingComponent,
      View view, int layoutId, Object object) {
    // The order of the cases has no effect on which binding is chosen, because each id appears
    // only once. Cases can be added or moved freely.
    switch(layoutId) {
      // Each case follows the same pattern: compare the tag exactly, construct the binding on a
      // match, and otherwise throw. The tag for a layout named layout_sr1_filter_bar_option_item
      // is "layout/layout_sr1_filter_bar_option_item_0". Renaming the layout file without updating
      // this string makes every inflation of that layout throw.
      case  LAYOUT_LAYOUTSR1FILTERBAROPTIONITEM: {
        // The literal is the receiver of equals, so a null object gives false instead of a
        // NullPointerException. A null tag therefore reaches the throw below and is reported as
        // "Received: null".
        if ("layout/layout_sr1_filter_bar_option_item_0".equals(object)) {
          return new LayoutSr1FilterBarOptionItemBinding(dataBindingComponent, view);
        }
        // The message names the expected layout and echoes the tag that was actually received. A
        // wrong tag shows up here with both strings, rather than as a binding built against the
        // wrong view structure.
        throw new IllegalArgumentException("The tag for layout_sr1_filter_bar_option_item is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTSR1OFFERITEM: {
        if ("layout/layout_sr1_offer_item_0".equals(object)) {
          return new LayoutSr1OfferItemBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_sr1_offer_item is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTTHEMELISTFILTERITEMCOMPLEX: {
        if ("layout/layout_theme_list_filter_item_complex_0".equals(object)) {
          // The qualified name refers to the same imported class, so this constructs exactly what
          // the short name would.
          return new unnamed.LayoutThemeListFilterItemComplexBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_theme_list_filter_item_complex is invalid. Received: " + object);
      }
      case  LAYOUT_NFCREADERLOADINGICON: {
        if ("layout/nfc_reader_loading_icon_0".equals(object)) {
          return new NfcReaderLoadingIconBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for nfc_reader_loading_icon is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTSR2TMITEM: {
        if ("layout/layout_sr2_tm_item_0".equals(object)) {
          return new LayoutSr2TmItemBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_sr2_tm_item is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTVOUCHERFILTERCATEGORYVIEWITEM: {
        if ("layout/layout_voucher_filter_category_view_item_0".equals(object)) {
          return new LayoutVoucherFilterCategoryViewItemBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_voucher_filter_category_view_item is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTVIDEOCAPTUREFEATUREPOPUP: {
        if ("layout/layout_video_capture_feature_popup_0".equals(object)) {
          return new LayoutVideoCaptureFeaturePopupBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_capture_feature_popup is invalid. Received: " + object);
      }
      case  LAYOUT_MEMBERSHIPPOINTITEM: {
        if ("layout/membership_point_item_0".equals(object)) {
          return new MembershipPointItemBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for membership_point_item is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTTIMEPICKERYEARITEM: {
        if ("layout/layout_timepicker_year_item_0".equals(object)) {
          return new LayoutTimepickerYearItemBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_timepicker_year_item is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTRELATEDOFFERITEM: {
        if ("layout/layout_related_offer_item_0".equals(object)) {
          return new LayoutRelatedOfferItemBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_related_offer_item is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTREWARDLISTFRAGMENT: {
        if ("layout/layout_reward_list_fragment_0".equals(object)) {
          return new LayoutRewardListFragmentBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_reward_list_fragment is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTREWARDLISTWITHVIEWPAGERFRAGMENT: {
        if ("layout/layout_reward_list_with_view_pager_fragment_0".equals(object)) {
          return new LayoutRewardListWithViewPagerFragmentBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_reward_list_with_view_pager_fragment is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTVIDEOCAPTUREPROMPTDIALOG: {
        if ("layout/layout_video_capture_prompt_dialog_0".equals(object)) {
          return new LayoutVideoCapturePromptDialogBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_capture_prompt_dialog is invalid. Received: " + object);
      }
      case  LAYOUT_NONSHORTLISTEDHEADER: {
        if ("layout/non_shortlisted_header_0".equals(object)) {
          return new NonShortlistedHeaderBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for non_shortlisted_header is invalid. Received: " + object);
      }
      case  LAYOUT_MYORPOINTLAYOUT: {
        if ("layout/my_or_point_layout_0".equals(object)) {
          return new MyOrPointLayoutBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for my_or_point_layout is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTTHEMELISTINGTNCITEM: {
        if ("layout/layout_theme_listing_tnc_item_0".equals(object)) {
          return new LayoutThemeListingTncItemBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_theme_listing_tnc_item is invalid. Received: " + object);
      }
      case  LAYOUT_NFCREADERAMOUNT: {
        if ("layout/nfc_reader_amount_0".equals(object)) {
          return new NfcReaderAmountBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for nfc_reader_amount is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTTAKEAWAYLISTADITEM: {
        if ("layout/layout_takeaway_list_ad_item_0".equals(object)) {
          return new LayoutTakeawayListAdItemBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_takeaway_list_ad_item is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTRELATEDNEWSLISTITEM: {
        if ("layout/layout_related_news_list_item_0".equals(object)) {
          return new LayoutRelatedNewsListItemBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_related_news_list_item is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTQUICKSEARCHRECENTITEM: {
        if ("layout/layout_quick_search_recent_item_0".equals(object)) {
          return new LayoutQuickSearchRecentItemBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_quick_search_recent_item is invalid. Received: " + object);
      }
      // Only this layout has more than one accepted tag, one for each resource folder it is
      // declared in. The folder prefix in the tag decides which binding class is built, so the
      // binding always matches the variant that was actually inflated. For example, a view tagged
      // "layout-sw360dp/membership_points_layout_0" gets MembershipPointsLayoutSw360dpBinding,
      // even though all three variants share the id 440.
      case  LAYOUT_MEMBERSHIPPOINTSLAYOUT: {
        // The sw412dp variant is tested first. The comparisons are exact string matches on
        // distinct strings, though, so at most one branch can succeed and their order does not
        // change the result.
        if ("layout-sw412dp/membership_points_layout_0".equals(object)) {
          return new MembershipPointsLayoutSw412dpBinding(dataBindingComponent, view);
        }
        // This is the unqualified layout folder. It is chosen only when the tag carries no size
        // prefix.
        if ("layout/membership_points_layout_0".equals(object)) {
          return new MembershipPointsLayoutBinding(dataBindingComponent, view);
        }
        // The sw360dp variant gets its own binding class. Handing it MembershipPointsLayoutBinding
        // or the sw412dp class instead would bind against a view tree whose structure may differ.
        if ("layout-sw360dp/membership_points_layout_0".equals(object)) {
          return new unnamed.MembershipPointsLayoutSw360dpBinding(dataBindingComponent, view);
        }
        // This is reached when none of the three variant tags matched, including when the tag is
        // null. Adding a new resource folder for this layout needs a new branch above, or views
        // from that folder fail here.
        throw new IllegalArgumentException("The tag for membership_points_layout is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTSELECTRESTAURANTSEARCHTIPITEM: {
        if ("layout/layout_select_restaurant_search_tip_item_0".equals(object)) {
          return new LayoutSelectRestaurantSearchTipItemBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_select_restaurant_search_tip_item is invalid. Received: " + object);
      }
      case  LAYOUT_MYBOOKINGITEMTITLEVIEW: {
        if ("layout/my_booking_item_title_view_0".equals(object)) {
          return new MyBookingItemTitleViewBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for my_booking_item_title_view is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTSR1GUIDESEARCHITEM: {
        if ("layout/layout_sr1_guide_search_item_0".equals(object)) {
          return new LayoutSr1GuideSearchItemBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_sr1_guide_search_item is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTREWARDLISTITEM: {
        if ("layout/layout_reward_list_item_0".equals(object)) {
          return new LayoutRewardListItemBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_reward_list_item is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTSR1LISTREVAMPITEM: {
        if ("layout/layout_sr1_list_revamp_item_0".equals(object)) {
          return new LayoutSr1ListRevampItemBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_sr1_list_revamp_item is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTVIDEOCAPTUREPOPUPFEATUREITEM: {
        if ("layout/layout_video_capture_popup_feature_item_0".equals(object)) {
          return new LayoutVideoCapturePopupFeatureItemBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_capture_popup_feature_item is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTVIDEOCAPTUREFEATUREITEM: {
        if ("layout/layout_video_capture_feature_item_0".equals(object)) {
          return new LayoutVideoCaptureFeatureItemBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_capture_feature_item is invalid. Received: " + object);
      }
      case  LAYOUT_MEMBERSHIPREDUCETAG: {
        if ("layout/membership_reduce_tag_0".equals(object)) {
          return new MembershipReduceTagBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for membership_reduce_tag is invalid. Received: " + object);
      }
      case  LAYOUT_MEMBERSHIPAVAILABLERICEDOLLARSTAG: {
        if ("layout/membership_available_rice_dollars_tag_0".equals(object)) {
          return new MembershipAvailableRiceDollarsTagBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for membership_available_rice_dollars_tag is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTSR2PHONEOPTIONITEM: {
        if ("layout/layout_sr2_phone_option_item_0".equals(object)) {
          return new LayoutSr2PhoneOptionItemBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_sr2_phone_option_item is invalid. Received: " + object);
      }
      case  LAYOUT_LOADING3DS: {
        if ("layout/loading3ds_0".equals(object)) {
          // The qualified name refers to the same imported class. This case follows the same
          // single-tag rule as the others.
          return new unnamed.Loading3dsBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for loading3ds is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTSELECTRESTAURANTHEADERITEM: {
        if ("layout/layout_select_restaurant_header_item_0".equals(object)) {
          return new LayoutSelectRestaurantHeaderItemBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_select_restaurant_header_item is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTSEARCHPOIITEM: {
        if ("layout/layout_search_poi_item_0".equals(object)) {
          return new LayoutSearchPoiItemBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_poi_item is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTTRAVELITEM: {
        if ("layout/layout_travel_item_0".equals(object)) {
          return new unnamed.LayoutTravelItemBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_travel_item is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTQUICKSEARCHRECENTITEMINNERLISTITEM: {
        if ("layout/layout_quick_search_recent_item_inner_list_item_0".equals(object)) {
          return new LayoutQuickSearchRecentItemInnerListItemBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_quick_search_recent_item_inner_list_item is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTTHEMETAKEAWAYLISTFRAGMENT: {
        if ("layout/layout_theme_takeaway_list_fragment_0".equals(object)) {
          return new LayoutThemeTakeawayListFragmentBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_theme_takeaway_list_fragment is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTQUICKSEARCHSEARCHTIPCATEGORYITEM: {
        if ("layout/layout_quick_search_search_tip_category_item_0".equals(object)) {
          return new LayoutQuickSearchSearchTipCategoryItemBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_quick_search_search_tip_category_item is invalid. Received: " + object);
      }
      case  LAYOUT_MYPOINTREDEEMITEM: {
        if ("layout/my_point_redeem_item_0".equals(object)) {
          return new MyPointRedeemItemBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for my_point_redeem_item is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTSR1OFFERBADGEITEM: {
        if ("layout/layout_sr1_offer_badge_item_0".equals(object)) {
          return new LayoutSr1OfferBadgeItemBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_sr1_offer_badge_item is invalid. Received: " + object);
      }
      case  LAYOUT_LISTITEMDELIVERYADDRESS: {
        if ("layout/list_item_delivery_address_0".equals(object)) {
          return new ListItemDeliveryAddressBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_delivery_address is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTQUICKSEARCHSEARCHTIPITEM: {
        if ("layout/layout_quick_search_search_tip_item_0".equals(object)) {
          return new LayoutQuickSearchSearchTipItemBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_quick_search_search_tip_item is invalid. Received: " + object);
      }
      case  LAYOUT_MYPOINTHISTORYITEM: {
        if ("layout/my_point_history_item_0".equals(object)) {
          return new MyPointHistoryItemBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for my_point_history_item is invalid. Received: " + object);
      }
      case  LAYOUT_MYVOUCHERDETAILORDERDETAILLAYOUT: {
        if ("layout/my_voucher_detail_order_detail_layout_0".equals(object)) {
          return new MyVoucherDetailOrderDetailLayoutBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for my_voucher_detail_order_detail_layout is invalid. Received: " + object);
      }
      case  LAYOUT_NFCREADERUISTATEDISPLAY: {
        if ("layout/nfc_reader_ui_state_display_0".equals(object)) {
          return new NfcReaderUiStateDisplayBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for nfc_reader_ui_state_display is invalid. Received: " + object);
      }
      case  LAYOUT_LISTITEMPAYMENTREWARD: {
        if ("layout/list_item_payment_reward_0".equals(object)) {
          return new ListItemPaymentRewardBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_payment_reward is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTTHEMELISTFILTERITEM: {
        if ("layout/layout_theme_list_filter_item_0".equals(object)) {
          return new LayoutThemeListFilterItemBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_theme_list_filter_item is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTTHEMELISTFILTERITEMFOROFFER: {
        if ("layout/layout_theme_list_filter_item_for_offer_0".equals(object)) {
          return new LayoutThemeListFilterItemForOfferBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_theme_list_filter_item_for_offer is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTTRAVELHEADERITEM: {
        if ("layout/layout_travel_header_item_0".equals(object)) {
          return new LayoutTravelHeaderItemBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_travel_header_item is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTVOTINGFLOATINGBUTTON: {
        if ("layout/layout_voting_floating_button_0".equals(object)) {
          return new LayoutVotingFloatingButtonBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_voting_floating_button is invalid. Received: " + object);
      }
      // An unrecognised layout id is not treated as an error here. Null is returned so that the
      // caller can decide what to do, for example by trying another source of bindings.
      default: {
        return null;
      }
    }
  }

}
