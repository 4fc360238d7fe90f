package com.norvitix.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;
import unnamed.NonorPartnerEnlargeSubsectionBindingImpl;
import unnamed.OfferBadgeBindingImpl;
import unnamed.OrMediaBlockBindingImpl;
import unnamed.OrPartnerEnlargeSubsectionBindingImpl;
import unnamed.OrPartnerPointHistroyItemBindingImpl;
import unnamed.OrPayMerchantOfferBindingImpl;
import unnamed.OrPayThemeListOfferLabelBindingImpl;
import unnamed.OrPayVoucherWidgetBindingImpl;
import unnamed.PaymentDetailPromocodeItemBindingImpl;
import unnamed.PaymentDetailServiceFeeItemBindingImpl;
import unnamed.PaymentIconLayoutBindingImpl;
import unnamed.PaymentMethodsPopupContainerBindingImpl;
import unnamed.PendingShortReviewItemBindingImpl;
import unnamed.PointDiningItemBindingImpl;
import unnamed.PremiumSr1FilterBarLayoutBindingImpl;
import unnamed.PremiumSubPoiHeaderBindingImpl;
import unnamed.ProfileSectionLayoutBindingImpl;
import unnamed.PromotionTagBindingImpl;
import unnamed.RawPhotoBindingImpl;
import unnamed.RawVideoBindingImpl;
import unnamed.RecyclerViewBindingImpl;
import unnamed.ReelSeekBarBindingImpl;
import unnamed.RetentionOfferItemBindingImpl;
import unnamed.RewardDoubleUpItemBindingImpl;
import unnamed.S2oDateTimeItemBindingImpl;
import unnamed.ServiceSr2ResetPasswordLayoutBindingImpl;
import unnamed.SettleAccountsLayoutButtonBindingImpl;
import unnamed.SimpleSearchBarBindingImpl;
import unnamed.SocialBottomSheetBindingImpl;
import unnamed.Sr1ListPhotoBindingImpl;
import unnamed.Sr1NoResultBindingImpl;
import unnamed.Sr1PopularDishWidgetBindingImpl;
import unnamed.Sr1TabBindingImpl;
import unnamed.Sr1VoteWidgetLayoutBindingImpl;
import unnamed.Sr1VoucherWidgetBindingImpl;
import unnamed.Sr2VoteWidgetLayoutBindingImpl;
import unnamed.SubitemBasketOrderBindingImpl;
import unnamed.TabeTncItemBindingImpl;
import unnamed.TakeawayCombolItemBindingImpl;
import unnamed.ToolbarAmlSwitchBindingImpl;
import unnamed.UploadPhotoEditFragmentBindingImpl;
import unnamed.UploadPhotoListRowBindingImpl;
import unnamed.UploadPhotoRowBindingImpl;
import unnamed.VerifyFreeTextContainerBindingImpl;
import unnamed.ViewRecyclerviewLoadingBindingImpl;
import unnamed.VoteWidgetDescItemBindingImpl;
import unnamed.VotingListingItemBindingImpl;
import unnamed.WhatsappStickerImageBindingImpl;
import unnamed.WhatsappStickerPackDetailsBindingImpl;

/**
 * Resolves a layout id plus its inflated view(s) to the matching ViewDataBinding. The layout id is
 * first translated through layoutIds, then the view tag must name the exact layout variant or
 * construction fails.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private static final int LAYOUT_COUNT = 94;
    /**
     * Maps a layout id to the localized id that getDataBinder buckets by 50. The initial capacity
     * 499 matches the highest localized id handled (case 499). SparseIntArray still grows if more
     * entries are put in.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(499);

    private static final int DEFAULT_GROUP_INDEX = 4;

    /**
     * Builds the binding for localized ids 451-499. Each case accepts exactly one tag string of
     * the form "layout/<name>_0". Any other tag throws IllegalArgumentException, including a
     * non-String object, since equals on the literal is then false. An id outside 451-499 returns
     * null.
     */
    private final ViewDataBinding createBindingGroup10(DataBindingComponent component, View view,
            int layoutId, Object tag) {
        switch(layoutId) {
            case 451: {
                // The literal is the receiver of equals, so a null tag cannot throw here.
                // getDataBinder has already thrown for a null tag before calling in.
                if ("layout/nonor_partner_enlarge_subsection_0".equals(tag)) {
                    return new NonorPartnerEnlargeSubsectionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for nonor_partner_enlarge_subsection is invalid. Received: " + tag);
            }
            case 452: {
                if ("layout/offer_badge_0".equals(tag)) {
                    return new OfferBadgeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for offer_badge is invalid. Received: " + tag);
            }
            case 453: {
                if ("layout/or_media_block_0".equals(tag)) {
                    return new OrMediaBlockBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for or_media_block is invalid. Received: " + tag);
            }
            case 454: {
                if ("layout/or_partner_enlarge_subsection_0".equals(tag)) {
                    return new OrPartnerEnlargeSubsectionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for or_partner_enlarge_subsection is invalid. Received: " + tag);
            }
            case 455: {
                if ("layout/or_partner_point_histroy_item_0".equals(tag)) {
                    return new OrPartnerPointHistroyItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for or_partner_point_histroy_item is invalid. Received: " + tag);
            }
            case 456: {
                if ("layout/or_pay_merchant_offer_0".equals(tag)) {
                    return new OrPayMerchantOfferBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for or_pay_merchant_offer is invalid. Received: " + tag);
            }
            case 457: {
                if ("layout/or_pay_theme_list_offer_label_0".equals(tag)) {
                    return new OrPayThemeListOfferLabelBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for or_pay_theme_list_offer_label is invalid. Received: " + tag);
            }
            case 458: {
                if ("layout/or_pay_voucher_widget_0".equals(tag)) {
                    return new OrPayVoucherWidgetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for or_pay_voucher_widget is invalid. Received: " + tag);
            }
            case 459: {
                if ("layout/payment_detail_promocode_item_0".equals(tag)) {
                    return new PaymentDetailPromocodeItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for payment_detail_promocode_item is invalid. Received: " + tag);
            }
            case 460: {
                if ("layout/payment_detail_service_fee_item_0".equals(tag)) {
                    return new PaymentDetailServiceFeeItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for payment_detail_service_fee_item is invalid. Received: " + tag);
            }
            case 461: {
                if ("layout/payment_icon_layout_0".equals(tag)) {
                    return new PaymentIconLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for payment_icon_layout is invalid. Received: " + tag);
            }
            case 462: {
                if ("layout/payment_methods_popup_container_0".equals(tag)) {
                    return new PaymentMethodsPopupContainerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for payment_methods_popup_container is invalid. Received: " + tag);
            }
            case 463: {
                if ("layout/pending_short_review_item_0".equals(tag)) {
                    return new PendingShortReviewItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for pending_short_review_item is invalid. Received: " + tag);
            }
            case 464: {
                if ("layout/point_dining_item_0".equals(tag)) {
                    return new PointDiningItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for point_dining_item is invalid. Received: " + tag);
            }
            case 465: {
                if ("layout/premium_sr1_filter_bar_layout_0".equals(tag)) {
                    return new PremiumSr1FilterBarLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for premium_sr1_filter_bar_layout is invalid. Received: " + tag);
            }
            case 466: {
                if ("layout/premium_sub_poi_header_0".equals(tag)) {
                    return new PremiumSubPoiHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for premium_sub_poi_header is invalid. Received: " + tag);
            }
            case 467: {
                if ("layout/profile_section_layout_0".equals(tag)) {
                    return new ProfileSectionLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for profile_section_layout is invalid. Received: " + tag);
            }
            case 468: {
                if ("layout/promotion_tag_0".equals(tag)) {
                    return new PromotionTagBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for promotion_tag is invalid. Received: " + tag);
            }
            case 469: {
                if ("layout/raw_photo_0".equals(tag)) {
                    return new RawPhotoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for raw_photo is invalid. Received: " + tag);
            }
            case 470: {
                if ("layout/raw_video_0".equals(tag)) {
                    return new RawVideoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for raw_video is invalid. Received: " + tag);
            }
            case 471: {
                if ("layout/recycler_view_0".equals(tag)) {
                    return new RecyclerViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for recycler_view is invalid. Received: " + tag);
            }
            case 472: {
                if ("layout/reel_seek_bar_0".equals(tag)) {
                    return new ReelSeekBarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for reel_seek_bar is invalid. Received: " + tag);
            }
            case 473: {
                if ("layout/retention_offer_item_0".equals(tag)) {
                    return new RetentionOfferItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for retention_offer_item is invalid. Received: " + tag);
            }
            case 474: {
                if ("layout/reward_double_up_item_0".equals(tag)) {
                    return new RewardDoubleUpItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for reward_double_up_item is invalid. Received: " + tag);
            }
            case 475: {
                if ("layout/s2o_date_time_item_0".equals(tag)) {
                    return new S2oDateTimeItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for s2o_date_time_item is invalid. Received: " + tag);
            }
            case 476: {
                if ("layout/service_sr2_reset_password_layout_0".equals(tag)) {
                    return new ServiceSr2ResetPasswordLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for service_sr2_reset_password_layout is invalid. Received: " + tag);
            }
            case 477: {
                if ("layout/settle_accounts_layout_button_0".equals(tag)) {
                    return new SettleAccountsLayoutButtonBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for settle_accounts_layout_button is invalid. Received: " + tag);
            }
            case 478: {
                if ("layout/simple_search_bar_0".equals(tag)) {
                    return new SimpleSearchBarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for simple_search_bar is invalid. Received: " + tag);
            }
            case 479: {
                if ("layout/social_bottom_sheet_0".equals(tag)) {
                    return new SocialBottomSheetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for social_bottom_sheet is invalid. Received: " + tag);
            }
            case 480: {
                if ("layout/sr1_list_photo_0".equals(tag)) {
                    return new Sr1ListPhotoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for sr1_list_photo is invalid. Received: " + tag);
            }
            case 481: {
                if ("layout/sr1_no_result_0".equals(tag)) {
                    return new Sr1NoResultBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for sr1_no_result is invalid. Received: " + tag);
            }
            case 482: {
                if ("layout/sr1_popular_dish_widget_0".equals(tag)) {
                    return new Sr1PopularDishWidgetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for sr1_popular_dish_widget is invalid. Received: " + tag);
            }
            case 483: {
                if ("layout/sr1_tab_0".equals(tag)) {
                    return new Sr1TabBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for sr1_tab is invalid. Received: " + tag);
            }
            case 484: {
                if ("layout/sr1_vote_widget_layout_0".equals(tag)) {
                    return new Sr1VoteWidgetLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for sr1_vote_widget_layout is invalid. Received: " + tag);
            }
            case 485: {
                if ("layout/sr1_voucher_widget_0".equals(tag)) {
                    return new Sr1VoucherWidgetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for sr1_voucher_widget is invalid. Received: " + tag);
            }
            case 486: {
                if ("layout/sr2_vote_widget_layout_0".equals(tag)) {
                    return new Sr2VoteWidgetLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for sr2_vote_widget_layout is invalid. Received: " + tag);
            }
            case 487: {
                if ("layout/subitem_basket_order_0".equals(tag)) {
                    return new SubitemBasketOrderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for subitem_basket_order is invalid. Received: " + tag);
            }
            case 488: {
                if ("layout/tabe_tnc_item_0".equals(tag)) {
                    return new TabeTncItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for tabe_tnc_item is invalid. Received: " + tag);
            }
            case 489: {
                if ("layout/takeaway_combol_item_0".equals(tag)) {
                    return new TakeawayCombolItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for takeaway_combol_item is invalid. Received: " + tag);
            }
            case 490: {
                if ("layout/toolbar_aml_switch_0".equals(tag)) {
                    return new ToolbarAmlSwitchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for toolbar_aml_switch is invalid. Received: " + tag);
            }
            case 491: {
                if ("layout/upload_photo_edit_fragment_0".equals(tag)) {
                    return new UploadPhotoEditFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for upload_photo_edit_fragment is invalid. Received: " + tag);
            }
            case 492: {
                if ("layout/upload_photo_list_row_0".equals(tag)) {
                    return new UploadPhotoListRowBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for upload_photo_list_row is invalid. Received: " + tag);
            }
            case 493: {
                if ("layout/upload_photo_row_0".equals(tag)) {
                    return new UploadPhotoRowBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for upload_photo_row is invalid. Received: " + tag);
            }
            case 494: {
                if ("layout/verify_free_text_container_0".equals(tag)) {
                    return new VerifyFreeTextContainerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for verify_free_text_container is invalid. Received: " + tag);
            }
            case 495: {
                if ("layout/view_recyclerview_loading_0".equals(tag)) {
                    return new ViewRecyclerviewLoadingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_recyclerview_loading is invalid. Received: " + tag);
            }
            case 496: {
                if ("layout/vote_widget_desc_item_0".equals(tag)) {
                    return new VoteWidgetDescItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vote_widget_desc_item is invalid. Received: " + tag);
            }
            case 497: {
                if ("layout/voting_listing_item_0".equals(tag)) {
                    return new VotingListingItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for voting_listing_item is invalid. Received: " + tag);
            }
            case 498: {
                if ("layout/whatsapp_sticker_image_0".equals(tag)) {
                    return new WhatsappStickerImageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for whatsapp_sticker_image is invalid. Received: " + tag);
            }
            case 499: {
                if ("layout/whatsapp_sticker_pack_details_0".equals(tag)) {
                    return new WhatsappStickerPackDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for whatsapp_sticker_pack_details is invalid. Received: " + tag);
            }
        }
        // Reached only when layoutId matches no case. A matching id with a wrong tag has already
        // thrown.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // SparseIntArray.get returns 0 for a key it does not hold, so 0 means "not a layout of
        // this module". Only positive ids reach the dispatch below; anything else falls through to
        // the final null.
        if(localizedLayoutId > 0) {
            // A known layout without a tag is rejected outright rather than returning null. The
            // tag is how each group checks which layout variant the view was inflated from.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // layouts are dispatched in groups of 50
            switch((localizedLayoutId - 1) / 50) {
                // The bucket is (localizedLayoutId - 1) / 50, so ids 1-50 land here, 51-100 in
                // case 1, and so on. For example, 450 gives 449 / 50 = 8 and 451 gives 450 / 50 =
                // 9. Any id above 500 yields a bucket of 10 or more, matches no case and returns
                // null.
                case 0: {
                    return createBindingForLayout2(component, view, localizedLayoutId, tag);
                }
                case 1: {
                    return createBinding(component, view, localizedLayoutId, tag);
                }
                case 2: {
                    return createBindingForLayoutTag(component, view, localizedLayoutId, tag);
                }
                case 3: {
                    return createLayoutBinding2(component, view, localizedLayoutId, tag);
                }
                case 4: {
                    return createLayoutBinding3(component, view, localizedLayoutId, tag);
                }
                case 5: {
                    return createBindingForLayout(component, view, localizedLayoutId, tag);
                }
                case 6: {
                    return getDataBinderForLayout(component, view, localizedLayoutId, tag);
                }
                case 7: {
                    return createLayoutBinding(component, view, localizedLayoutId, tag);
                }
                case 8: {
                    return createLayoutBinder(component, view, localizedLayoutId, tag);
                }
                case 9: {
                    // Ids 451-500 reach this bucket, but createBindingGroup10 only has cases for
                    // 451-499, so 500 would come back as null.
                    return createBindingGroup10(component, view, localizedLayoutId, tag);
                }
            }
        }
        return null;
    }

    /**
     * Multi-view variant. It returns null for a null or empty array. Only views[0] is read for the
     * tag, so the other views are never checked.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // For a known layout the first view must carry a tag, or this throws. Otherwise the
            // method still returns null after the check.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // tmpVal is checked before unboxing; returning it directly when the key is missing would
        // throw NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Initial capacity 3 matches the three mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.norvitix.android.mobile.DataBinderMapperImpl());
        result.add(new com.norvitix.android.mobile.gms.DataBinderMapperImpl());
        return result;
    }

    static class InnerBrLookup {
        /**
         * Holds binding-variable ids to names for convertBrIdToString. 375 is only the initial
         * capacity.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(375);
    }
}
