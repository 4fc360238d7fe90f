package com.norvitix.android;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import unnamed.BackgroundInitializer;
import unnamed.CPoolEntry;
import unnamed.CacheDataSourceCacheIgnoredReason;
import unnamed.ChipKtInputChip2;
import unnamed.ChipKtInputChip3;
import unnamed.CompositionContext;
import unnamed.DateRangePickerHeadline_v84Udv0;
import unnamed.Densitydefault;
import unnamed.GetAuthCodeNode1;
import unnamed.ITemplatePlayerStub;
import unnamed.LoadingViewProgressType;
import unnamed.NLEHSLColorTypeSwigNext;
import unnamed.NLEMediaConfig_enableCoexistGlobalEffect_get;
import unnamed.NLEStyStickerAnim_setInAnim;
import unnamed.NLEStyText_setTextColorVector;
import unnamed.NativeAlertManagerSpec;
import unnamed.NetHttpResponseSizeValidatingInputStream;
import unnamed.PageHelperEventHandler;
import unnamed.SequencesKt___SequencesKtzipWithNext1;
import unnamed.SessionMutexwithSessionCancellingPrevious2;
import unnamed.SplitCompat;
import unnamed.StreamingJsonEncoderWhenMappings;
import unnamed.TEVideoDataInterface1;
import unnamed.TextContent;
import unnamed.ViewIndexerScreenshotTaker;
import unnamed._doSetIntOption2;
import unnamed.accessRangeSliderImpl;
import unnamed.accessgetTYPE_SUBTYPEcp;
import unnamed.accessremoveNodeAtIndex;
import unnamed.component3_QwZRm1k;
import unnamed.consumeCharacter;
import unnamed.doLeftAndRightSwapInRTL;
import unnamed.externalEntityDecl;
import unnamed.getCollapseIcon;
import unnamed.getItem;
import unnamed.getMenuDividerHeight_D9Ej5fM;
import unnamed.getNativeViewHierarchyManager;
import unnamed.getRegisteredCallbackItem;
import unnamed.getShaderID;
import unnamed.getSkewX;
import unnamed.getTopLeftCornerSize;
import unnamed.isForced;
import unnamed.onFilterClick;
import unnamed.plus_e_xh8Ic;
import unnamed.reportRedbox;
import unnamed.setHeadline;
import unnamed.setLeftEdge;
import unnamed.setNavigationOnClickListener;
import unnamed.setOnGroupClickListener;
import unnamed.txnAmount;

/**
 * Maps layout ids to binding instances for one block of layouts. Each id accepts exactly one tag
 * string and builds exactly one binding type. These pairs are fixed, so moving a layout to another
 * id means moving its tag check and its constructor together. Changing only one of them makes
 * views of that layout throw or get the wrong binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_AT = 94;

  // Layout ids 301..350: checks the view's tag and creates the matching binding.
  private final ViewDataBinding getDataBinderForLayout(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // Precondition: layoutId is an id from this block, and tag is the tag stored on the inflated
    // root view. The tag is never parsed, only compared as a whole string. A matching id with a
    // different tag is treated as a mismatch between the view and the layout and is not skipped.
    switch(layoutId) {
      // Every case has the same shape: compare the literal with the tag, construct on a match,
      // otherwise throw. The literal is on the left of equals, so a null tag compares false and
      // reaches the throw with "Received: null" rather than causing a NullPointerException.
      case 301: {
        // Only the tag ending in "_0" is accepted for this id. A view whose tag carries any other
        // suffix for the same layout name is rejected by the throw below.
        if ("layout/item_sr2_job_list_0".equals(tag)) {
          // A new binding is built on every call and nothing is cached here. Two calls for the
          // same view give two separate instances, each constructed from the same component and
          // view.
          return new GetAuthCodeNode1(component, view);
        }
        // This throws instead of returning null, so a wrongly tagged view fails at the moment of
        // binding with the received tag in the message. A null return is kept for ids outside the
        // block.
        throw new IllegalArgumentException("The tag for item_sr2_job_list is invalid. Received: " + tag);
      }
      case 302: {
        if ("layout/item_sr2_merchant_offer_0".equals(tag)) {
          return new DateRangePickerHeadline_v84Udv0(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sr2_merchant_offer is invalid. Received: " + tag);
      }
      case 303: {
        if ("layout/item_sub_price_menu_0".equals(tag)) {
          return new getShaderID(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sub_price_menu is invalid. Received: " + tag);
      }
      case 304: {
        if ("layout/item_sub_price_menu_title_0".equals(tag)) {
          return new CPoolEntry(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sub_price_menu_title is invalid. Received: " + tag);
      }
      case 305: {
        if ("layout/item_take_away_special_list_item_0".equals(tag)) {
          return new CacheDataSourceCacheIgnoredReason(component, view);
        }
        throw new IllegalArgumentException("The tag for item_take_away_special_list_item is invalid. Received: " + tag);
      }
      case 306: {
        if ("layout/item_travel_region_with_booking_0".equals(tag)) {
          return new txnAmount(component, view);
        }
        throw new IllegalArgumentException("The tag for item_travel_region_with_booking is invalid. Received: " + tag);
      }
      case 307: {
        if ("layout/item_view_booking_all_level_0".equals(tag)) {
          return new getSkewX(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_booking_all_level is invalid. Received: " + tag);
      }
      case 308: {
        if ("layout/item_voting_category_top_filter_0".equals(tag)) {
          return new setNavigationOnClickListener(component, view);
        }
        throw new IllegalArgumentException("The tag for item_voting_category_top_filter is invalid. Received: " + tag);
      }
      case 309: {
        // The comparison is exact, so this literal must keep the layout name spelled as it stands.
        // Changing the spelling here without changing the layout would make every view of this
        // layout throw.
        if ("layout/layou_select_restaurant_no_result_item_0".equals(tag)) {
          return new getItem(component, view);
        }
        throw new IllegalArgumentException("The tag for layou_select_restaurant_no_result_item is invalid. Received: " + tag);
      }
      case 310: {
        if ("layout/layout_banner_0".equals(tag)) {
          return new SessionMutexwithSessionCancellingPrevious2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_banner is invalid. Received: " + tag);
      }
      case 311: {
        if ("layout/layout_banner_header_item_0".equals(tag)) {
          return new StreamingJsonEncoderWhenMappings(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_banner_header_item is invalid. Received: " + tag);
      }
      case 312: {
        if ("layout/layout_booking_edit_menu_0".equals(tag)) {
          return new NLEStyText_setTextColorVector(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_booking_edit_menu is invalid. Received: " + tag);
      }
      case 313: {
        if ("layout/layout_booking_filter_bar_view_item_0".equals(tag)) {
          return new doLeftAndRightSwapInRTL(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_booking_filter_bar_view_item is invalid. Received: " + tag);
      }
      case 314: {
        if ("layout/layout_booking_menu_detail_info_0".equals(tag)) {
          return new getRegisteredCallbackItem(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_booking_menu_detail_info is invalid. Received: " + tag);
      }
      case 315: {
        if ("layout/layout_booking_menu_empty_0".equals(tag)) {
          return new setLeftEdge(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_booking_menu_empty is invalid. Received: " + tag);
      }
      case 316: {
        if ("layout/layout_booking_menu_list_0".equals(tag)) {
          return new accessgetTYPE_SUBTYPEcp(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_booking_menu_list is invalid. Received: " + tag);
      }
      case 317: {
        if ("layout/layout_booking_offer_0".equals(tag)) {
          return new plus_e_xh8Ic(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_booking_offer is invalid. Received: " + tag);
      }
      case 318: {
        if ("layout/layout_booking_with_menu_sub_item_0".equals(tag)) {
          return new Densitydefault(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_booking_with_menu_sub_item is invalid. Received: " + tag);
      }
      case 319: {
        // As with the other cases, the literal must match the layout name character for character,
        // including its spelling, or every view of this layout is rejected.
        if ("layout/layout_booking_with_menu_voucehr_item_container_0".equals(tag)) {
          return new ITemplatePlayerStub(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_booking_with_menu_voucehr_item_container is invalid. Received: " + tag);
      }
      case 320: {
        if ("layout/layout_checkout_delivery_code_0".equals(tag)) {
          return new isForced(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_checkout_delivery_code is invalid. Received: " + tag);
      }
      case 321: {
        if ("layout/layout_checkout_payment_method_discount_item_0".equals(tag)) {
          return new CompositionContext(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_checkout_payment_method_discount_item is invalid. Received: " + tag);
      }
      case 322: {
        if ("layout/layout_checkout_payment_method_item_0".equals(tag)) {
          return new _doSetIntOption2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_checkout_payment_method_item is invalid. Received: " + tag);
      }
      case 323: {
        if ("layout/layout_checkout_payment_method_promotion_item_0".equals(tag)) {
          return new externalEntityDecl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_checkout_payment_method_promotion_item is invalid. Received: " + tag);
      }
      case 324: {
        if ("layout/layout_coupon_list_header_0".equals(tag)) {
          return new SequencesKt___SequencesKtzipWithNext1(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_coupon_list_header is invalid. Received: " + tag);
      }
      case 325: {
        if ("layout/layout_downloading_dialog_0".equals(tag)) {
          return new ViewIndexerScreenshotTaker(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_downloading_dialog is invalid. Received: " + tag);
      }
      case 326: {
        if ("layout/layout_empty_delivery_address_0".equals(tag)) {
          return new setHeadline(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty_delivery_address is invalid. Received: " + tag);
      }
      case 327: {
        if ("layout/layout_filter_bottom_bar_0".equals(tag)) {
          return new LoadingViewProgressType(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_filter_bottom_bar is invalid. Received: " + tag);
      }
      case 328: {
        if ("layout/layout_filter_button_item_0".equals(tag)) {
          return new accessRangeSliderImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_filter_button_item is invalid. Received: " + tag);
      }
      case 329: {
        if ("layout/layout_filter_category_list_item_0".equals(tag)) {
          return new NLEMediaConfig_enableCoexistGlobalEffect_get(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_filter_category_list_item is invalid. Received: " + tag);
      }
      case 330: {
        if ("layout/layout_filter_category_option_list_item_0".equals(tag)) {
          return new component3_QwZRm1k(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_filter_category_option_list_item is invalid. Received: " + tag);
      }
      case 331: {
        if ("layout/layout_filter_child_list_item_0".equals(tag)) {
          return new consumeCharacter(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_filter_child_list_item is invalid. Received: " + tag);
      }
      case 332: {
        if ("layout/layout_filter_child_list_item_inner_list_item_0".equals(tag)) {
          return new getTopLeftCornerSize(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_filter_child_list_item_inner_list_item is invalid. Received: " + tag);
      }
      case 333: {
        if ("layout/layout_filter_row_0".equals(tag)) {
          return new onFilterClick(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_filter_row is invalid. Received: " + tag);
      }
      case 334: {
        if ("layout/layout_filter_search_filter_item_0".equals(tag)) {
          return new accessremoveNodeAtIndex(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_filter_search_filter_item is invalid. Received: " + tag);
      }
      case 335: {
        if ("layout/layout_filter_selected_option_item_0".equals(tag)) {
          return new SplitCompat(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_filter_selected_option_item is invalid. Received: " + tag);
      }
      case 336: {
        if ("layout/layout_full_service_order_record_combo_item_0".equals(tag)) {
          return new NLEHSLColorTypeSwigNext(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_full_service_order_record_combo_item is invalid. Received: " + tag);
      }
      case 337: {
        if ("layout/layout_full_service_order_record_item_0".equals(tag)) {
          return new NetHttpResponseSizeValidatingInputStream(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_full_service_order_record_item is invalid. Received: " + tag);
      }
      case 338: {
        if ("layout/layout_full_service_order_record_slot_item_0".equals(tag)) {
          return new TextContent(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_full_service_order_record_slot_item is invalid. Received: " + tag);
      }
      case 339: {
        if ("layout/layout_home_chart_item_0".equals(tag)) {
          return new NLEStyStickerAnim_setInAnim(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_chart_item is invalid. Received: " + tag);
      }
      case 340: {
        if ("layout/layout_home_explore_eat_where_filter_bar_item_0".equals(tag)) {
          return new getNativeViewHierarchyManager(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_explore_eat_where_filter_bar_item is invalid. Received: " + tag);
      }
      case 341: {
        if ("layout/layout_home_explore_eat_where_filter_bar_option_item_0".equals(tag)) {
          return new NativeAlertManagerSpec(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_explore_eat_where_filter_bar_option_item is invalid. Received: " + tag);
      }
      case 342: {
        if ("layout/layout_home_explore_eat_where_load_more_item_0".equals(tag)) {
          return new reportRedbox(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_explore_eat_where_load_more_item is invalid. Received: " + tag);
      }
      case 343: {
        if ("layout/layout_home_explore_eat_where_poi_badge_item_0".equals(tag)) {
          return new setOnGroupClickListener(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_explore_eat_where_poi_badge_item is invalid. Received: " + tag);
      }
      case 344: {
        if ("layout/layout_home_explore_eat_where_poi_item_0".equals(tag)) {
          return new getMenuDividerHeight_D9Ej5fM(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_explore_eat_where_poi_item is invalid. Received: " + tag);
      }
      case 345: {
        if ("layout/layout_home_explore_eatwhere_filter_layer_list_inner_list_item_0".equals(tag)) {
          return new PageHelperEventHandler(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_explore_eatwhere_filter_layer_list_inner_list_item is invalid. Received: " + tag);
      }
      case 346: {
        if ("layout/layout_home_explore_eatwhere_filter_layer_list_item_0".equals(tag)) {
          return new getCollapseIcon(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_explore_eatwhere_filter_layer_list_item is invalid. Received: " + tag);
      }
      case 347: {
        if ("layout/layout_home_explore_no_result_item_0".equals(tag)) {
          return new TEVideoDataInterface1(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_explore_no_result_item is invalid. Received: " + tag);
      }
      case 348: {
        if ("layout/layout_home_featured_offer_view_item_0".equals(tag)) {
          return new ChipKtInputChip3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_featured_offer_view_item is invalid. Received: " + tag);
      }
      case 349: {
        if ("layout/layout_home_pager_fragment_0".equals(tag)) {
          return new BackgroundInitializer(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_pager_fragment is invalid. Received: " + tag);
      }
      case 350: {
        if ("layout/layout_home_showcase_item_0".equals(tag)) {
          return new ChipKtInputChip2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_showcase_item is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId is outside 301..350. A null result therefore means the id is not
    // handled here. This is distinct from the exceptions above, which mean the id is handled but
    // the tag does not match.
    return null;
  }
}
