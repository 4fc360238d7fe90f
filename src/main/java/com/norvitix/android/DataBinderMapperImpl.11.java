package com.norvitix.android;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import unnamed.LayoutHomeSr1HeaderBindingImpl;
import unnamed.LayoutHomeThemeListingViewItemBindingImpl;
import unnamed.LayoutItemHomeChartGalleryPhotoBindingImpl;
import unnamed.LayoutMmsPromotionFragmentBindingImpl;
import unnamed.LayoutMmsPromotionOfferItemBindingImpl;
import unnamed.LayoutMyOrPrivateButtonItemBindingImpl;
import unnamed.LayoutMyPointAmlPointBindingImpl;
import unnamed.LayoutMyPointConnectNowBindingImpl;
import unnamed.LayoutMyPointConnectedBindingImpl;
import unnamed.LayoutMyPointOrPointBindingImpl;
import unnamed.LayoutMyRewardListBindingImpl;
import unnamed.LayoutMyorInboxNoShowItemBindingImpl;
import unnamed.LayoutNewPoiListFilterCategoryViewItemBindingImpl;
import unnamed.LayoutNewPoiListGpsBarBindingImpl;
import unnamed.LayoutNewsFilterHighlightItemBindingImpl;
import unnamed.LayoutNewsFilterKeywordItemBindingImpl;
import unnamed.LayoutNewsSr1DividerItemBindingImpl;
import unnamed.LayoutNewsSr1FilterBarOptionItemBindingImpl;
import unnamed.LayoutNewsSr1FilterLayerBindingImpl;
import unnamed.LayoutNewsSr1FilterViewItemBindingImpl;
import unnamed.LayoutNewsSr1HeaderViewItemBindingImpl;
import unnamed.LayoutNewsSr1LoadingViewItemBindingImpl;
import unnamed.LayoutNewsSr1NoResultItemBindingImpl;
import unnamed.LayoutNewsSr1RelatedNewsItemBindingImpl;
import unnamed.LayoutNoResultBindingImpl;
import unnamed.LayoutNoReusltViewItemBindingImpl;
import unnamed.LayoutOfferReminderBindingImpl;
import unnamed.LayoutOfferSr1DividerItemBindingImpl;
import unnamed.LayoutOfferSr1NoResultItemBindingImpl;
import unnamed.LayoutOfferSr1RelatedOfferItemBindingImpl;
import unnamed.LayoutOrPayThemeListAdItemBindingImpl;
import unnamed.LayoutOrPayThemeListFilterCategoryViewItemBindingImpl;
import unnamed.LayoutOrPayThemeListFilterItemBindingImpl;
import unnamed.LayoutOrPayThemeListFilterItemForOfferBindingImpl;
import unnamed.LayoutOrderProgressBarItemBindingImpl;
import unnamed.LayoutPayWithOtherMethodItemBindingImpl;
import unnamed.LayoutPremiumLoadingViewItemBindingImpl;
import unnamed.LayoutQuickSearchBoostItemBindingImpl;
import unnamed.LayoutQuickSearchBoostItemInnerListItemBindingImpl;
import unnamed.LayoutQuickSearchCarouselItemBindingImpl;
import unnamed.LayoutQuickSearchCarouselItemInnerListHeaderItemBindingImpl;
import unnamed.LayoutQuickSearchCarouselItemInnerListItemBindingImpl;
import unnamed.LayoutQuickSearchExploreFilterBarLayerItemBindingImpl;
import unnamed.LayoutQuickSearchFilterOptionItemBindingImpl;
import unnamed.LayoutQuickSearchHeaderItemBindingImpl;
import unnamed.LayoutQuickSearchNewPoiItemBindingImpl;
import unnamed.LayoutQuickSearchOptionItemBindingImpl;
import unnamed.LayoutQuickSearchOptionItemInnerListItemBindingImpl;
import unnamed.LayoutQuickSearchPopularItemBindingImpl;
import unnamed.LayoutQuickSearchPopularItemInnerListItemBindingImpl;

/**
 * Maps a layout id, together with the tag found on an inflated root view, to the binding class for
 * that layout. It extends the androidx data binding DataBinderMapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_COUNT = 94;

  // Creates the binding for layout ids 351 to 400 once the view's layout tag has been checked.
  private final ViewDataBinding createLayoutBinding(DataBindingComponent bindingComponent, View view,
      int layoutId, Object tag) {
    // Every case either returns a new binding or throws, so no case falls through into the next
    // one. A new case must keep that shape, and its id, tag string and binding class must all name
    // the same layout.
    switch(layoutId) {
        // Ids run without gaps from 351 to 400, one per layout, and follow the alphabetical order
        // of the layout names. Every tag takes the form "layout/<layout name>_0".
        case  351: {
          // Calling equals on the string literal means a null tag yields false and reaches the
          // throw below instead of raising a NullPointerException. The match is exact, so only a
          // view tagged "layout/layout_home_sr1_header_0" is accepted.
          if ("layout/layout_home_sr1_header_0".equals(tag)) {
            // The binding is built only after the tag has matched, so it is never constructed over
            // a view hierarchy inflated from a different layout.
            return new LayoutHomeSr1HeaderBindingImpl(bindingComponent, view);
          }
          // Reached for any tag other than the expected string, including null. The message names
          // the layout and echoes the received tag, so the mismatched view can be traced.
          throw new IllegalArgumentException("The tag for layout_home_sr1_header is invalid. Received: " + tag);
        }
        case  352: {
          if ("layout/layout_home_theme_listing_view_item_0".equals(tag)) {
            return new LayoutHomeThemeListingViewItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_theme_listing_view_item is invalid. Received: " + tag);
        }
        case  353: {
          if ("layout/layout_item_home_chart_gallery_photo_0".equals(tag)) {
            return new LayoutItemHomeChartGalleryPhotoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_home_chart_gallery_photo is invalid. Received: " + tag);
        }
        case  354: {
          if ("layout/layout_mms_promotion_fragment_0".equals(tag)) {
            return new LayoutMmsPromotionFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_mms_promotion_fragment is invalid. Received: " + tag);
        }
        case  355: {
          if ("layout/layout_mms_promotion_offer_item_0".equals(tag)) {
            return new LayoutMmsPromotionOfferItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_mms_promotion_offer_item is invalid. Received: " + tag);
        }
        case  356: {
          if ("layout/layout_my_or_private_button_item_0".equals(tag)) {
            return new LayoutMyOrPrivateButtonItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_my_or_private_button_item is invalid. Received: " + tag);
        }
        case  357: {
          if ("layout/layout_my_point_aml_point_0".equals(tag)) {
            return new LayoutMyPointAmlPointBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_my_point_aml_point is invalid. Received: " + tag);
        }
        case  358: {
          if ("layout/layout_my_point_connect_now_0".equals(tag)) {
            return new LayoutMyPointConnectNowBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_my_point_connect_now is invalid. Received: " + tag);
        }
        case  359: {
          if ("layout/layout_my_point_connected_0".equals(tag)) {
            return new LayoutMyPointConnectedBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_my_point_connected is invalid. Received: " + tag);
        }
        case  360: {
          if ("layout/layout_my_point_or_point_0".equals(tag)) {
            return new LayoutMyPointOrPointBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_my_point_or_point is invalid. Received: " + tag);
        }
        case  361: {
          if ("layout/layout_my_reward_list_0".equals(tag)) {
            return new LayoutMyRewardListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_my_reward_list is invalid. Received: " + tag);
        }
        case  362: {
          if ("layout/layout_myor_inbox_no_show_item_0".equals(tag)) {
            return new LayoutMyorInboxNoShowItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_myor_inbox_no_show_item is invalid. Received: " + tag);
        }
        case  363: {
          if ("layout/layout_new_poi_list_filter_category_view_item_0".equals(tag)) {
            return new LayoutNewPoiListFilterCategoryViewItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_new_poi_list_filter_category_view_item is invalid. Received: " + tag);
        }
        case  364: {
          if ("layout/layout_new_poi_list_gps_bar_0".equals(tag)) {
            return new LayoutNewPoiListGpsBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_new_poi_list_gps_bar is invalid. Received: " + tag);
        }
        case  365: {
          if ("layout/layout_news_filter_highlight_item_0".equals(tag)) {
            return new LayoutNewsFilterHighlightItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_news_filter_highlight_item is invalid. Received: " + tag);
        }
        case  366: {
          if ("layout/layout_news_filter_keyword_item_0".equals(tag)) {
            return new LayoutNewsFilterKeywordItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_news_filter_keyword_item is invalid. Received: " + tag);
        }
        case  367: {
          if ("layout/layout_news_sr1_divider_item_0".equals(tag)) {
            return new LayoutNewsSr1DividerItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_news_sr1_divider_item is invalid. Received: " + tag);
        }
        case  368: {
          if ("layout/layout_news_sr1_filter_bar_option_item_0".equals(tag)) {
            return new LayoutNewsSr1FilterBarOptionItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_news_sr1_filter_bar_option_item is invalid. Received: " + tag);
        }
        case  369: {
          if ("layout/layout_news_sr1_filter_layer_0".equals(tag)) {
            return new LayoutNewsSr1FilterLayerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_news_sr1_filter_layer is invalid. Received: " + tag);
        }
        case  370: {
          if ("layout/layout_news_sr1_filter_view_item_0".equals(tag)) {
            return new LayoutNewsSr1FilterViewItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_news_sr1_filter_view_item is invalid. Received: " + tag);
        }
        case  371: {
          if ("layout/layout_news_sr1_header_view_item_0".equals(tag)) {
            return new LayoutNewsSr1HeaderViewItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_news_sr1_header_view_item is invalid. Received: " + tag);
        }
        case  372: {
          if ("layout/layout_news_sr1_loading_view_item_0".equals(tag)) {
            return new LayoutNewsSr1LoadingViewItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_news_sr1_loading_view_item is invalid. Received: " + tag);
        }
        case  373: {
          if ("layout/layout_news_sr1_no_result_item_0".equals(tag)) {
            return new LayoutNewsSr1NoResultItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_news_sr1_no_result_item is invalid. Received: " + tag);
        }
        case  374: {
          if ("layout/layout_news_sr1_related_news_item_0".equals(tag)) {
            return new LayoutNewsSr1RelatedNewsItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_news_sr1_related_news_item is invalid. Received: " + tag);
        }
        case  375: {
          if ("layout/layout_no_result_0".equals(tag)) {
            return new LayoutNoResultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_no_result is invalid. Received: " + tag);
        }
        case  376: {
          if ("layout/layout_no_reuslt_view_item_0".equals(tag)) {
            return new LayoutNoReusltViewItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_no_reuslt_view_item is invalid. Received: " + tag);
        }
        case  377: {
          if ("layout/layout_offer_reminder_0".equals(tag)) {
            return new LayoutOfferReminderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_offer_reminder is invalid. Received: " + tag);
        }
        case  378: {
          if ("layout/layout_offer_sr1_divider_item_0".equals(tag)) {
            return new LayoutOfferSr1DividerItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_offer_sr1_divider_item is invalid. Received: " + tag);
        }
        case  379: {
          if ("layout/layout_offer_sr1_no_result_item_0".equals(tag)) {
            return new LayoutOfferSr1NoResultItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_offer_sr1_no_result_item is invalid. Received: " + tag);
        }
        case  380: {
          if ("layout/layout_offer_sr1_related_offer_item_0".equals(tag)) {
            return new LayoutOfferSr1RelatedOfferItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_offer_sr1_related_offer_item is invalid. Received: " + tag);
        }
        case  381: {
          if ("layout/layout_or_pay_theme_list_ad_item_0".equals(tag)) {
            return new LayoutOrPayThemeListAdItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_or_pay_theme_list_ad_item is invalid. Received: " + tag);
        }
        case  382: {
          if ("layout/layout_or_pay_theme_list_filter_category_view_item_0".equals(tag)) {
            return new LayoutOrPayThemeListFilterCategoryViewItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_or_pay_theme_list_filter_category_view_item is invalid. Received: " + tag);
        }
        case  383: {
          if ("layout/layout_or_pay_theme_list_filter_item_0".equals(tag)) {
            return new LayoutOrPayThemeListFilterItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_or_pay_theme_list_filter_item is invalid. Received: " + tag);
        }
        case  384: {
          if ("layout/layout_or_pay_theme_list_filter_item_for_offer_0".equals(tag)) {
            return new LayoutOrPayThemeListFilterItemForOfferBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_or_pay_theme_list_filter_item_for_offer is invalid. Received: " + tag);
        }
        case  385: {
          if ("layout/layout_order_progress_bar_item_0".equals(tag)) {
            return new LayoutOrderProgressBarItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_progress_bar_item is invalid. Received: " + tag);
        }
        case  386: {
          if ("layout/layout_pay_with_other_method_item_0".equals(tag)) {
            return new LayoutPayWithOtherMethodItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_pay_with_other_method_item is invalid. Received: " + tag);
        }
        case  387: {
          if ("layout/layout_premium_loading_view_item_0".equals(tag)) {
            return new LayoutPremiumLoadingViewItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_premium_loading_view_item is invalid. Received: " + tag);
        }
        case  388: {
          if ("layout/layout_quick_search_boost_item_0".equals(tag)) {
            return new LayoutQuickSearchBoostItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_quick_search_boost_item is invalid. Received: " + tag);
        }
        case  389: {
          if ("layout/layout_quick_search_boost_item_inner_list_item_0".equals(tag)) {
            return new LayoutQuickSearchBoostItemInnerListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_quick_search_boost_item_inner_list_item is invalid. Received: " + tag);
        }
        case  390: {
          if ("layout/layout_quick_search_carousel_item_0".equals(tag)) {
            return new LayoutQuickSearchCarouselItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_quick_search_carousel_item is invalid. Received: " + tag);
        }
        case  391: {
          if ("layout/layout_quick_search_carousel_item_inner_list_header_item_0".equals(tag)) {
            return new LayoutQuickSearchCarouselItemInnerListHeaderItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_quick_search_carousel_item_inner_list_header_item is invalid. Received: " + tag);
        }
        case  392: {
          if ("layout/layout_quick_search_carousel_item_inner_list_item_0".equals(tag)) {
            return new LayoutQuickSearchCarouselItemInnerListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_quick_search_carousel_item_inner_list_item is invalid. Received: " + tag);
        }
        case  393: {
          if ("layout/layout_quick_search_explore_filter_bar_layer_item_0".equals(tag)) {
            return new LayoutQuickSearchExploreFilterBarLayerItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_quick_search_explore_filter_bar_layer_item is invalid. Received: " + tag);
        }
        case  394: {
          if ("layout/layout_quick_search_filter_option_item_0".equals(tag)) {
            return new LayoutQuickSearchFilterOptionItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_quick_search_filter_option_item is invalid. Received: " + tag);
        }
        case  395: {
          if ("layout/layout_quick_search_header_item_0".equals(tag)) {
            return new LayoutQuickSearchHeaderItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_quick_search_header_item is invalid. Received: " + tag);
        }
        case  396: {
          if ("layout/layout_quick_search_new_poi_item_0".equals(tag)) {
            return new LayoutQuickSearchNewPoiItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_quick_search_new_poi_item is invalid. Received: " + tag);
        }
        case  397: {
          if ("layout/layout_quick_search_option_item_0".equals(tag)) {
            return new LayoutQuickSearchOptionItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_quick_search_option_item is invalid. Received: " + tag);
        }
        case  398: {
          if ("layout/layout_quick_search_option_item_inner_list_item_0".equals(tag)) {
            return new LayoutQuickSearchOptionItemInnerListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_quick_search_option_item_inner_list_item is invalid. Received: " + tag);
        }
        // This fragment layout and the offer item in case 355 share the "mms_promotion" prefix but
        // have separate ids, tags and binding classes.
        case  399: {
          if ("layout/layout_quick_search_popular_item_0".equals(tag)) {
            return new LayoutQuickSearchPopularItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_quick_search_popular_item is invalid. Received: " + tag);
        }
        case  400: {
          if ("layout/layout_quick_search_popular_item_inner_list_item_0".equals(tag)) {
            // The name begins "myor" with no separator, unlike the "my_or" layout in case 356. The
            // two tags are different strings, and each case accepts only its own.
            return new LayoutQuickSearchPopularItemInnerListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_quick_search_popular_item_inner_list_item is invalid. Received: " + tag);
        }
      // Ids outside 351 to 400 return null rather than throwing. A caller can therefore tell an id
      // this method does not handle (null) from a handled id whose view carries the wrong tag
      // (IllegalArgumentException).
      default:
        // Cases 367 to 374 form the news sr1 group. Each has its own tag string, so a view
        // inflated from one of these layouts fails with an exception if it is passed with a
        // neighbouring id.
        return null;
    }
  }
}
