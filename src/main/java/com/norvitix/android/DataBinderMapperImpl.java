package com.norvitix.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import unnamed.Activity3dsecureBindingImpl;
import unnamed.ActivityBcrScannerBindingImpl;
import unnamed.ActivityBookingMenuOfferDetailBindingImpl;
import unnamed.ActivityBookingOfferLayerBindingImpl;
import unnamed.ActivityBottomSheetBindingImpl;
import unnamed.ActivityDeliveryAddressMapBindingImpl;
import unnamed.ActivityEditDeliveryAddressBindingImpl;
import unnamed.ActivityFilterOptionBindingImpl;
import unnamed.ActivityMenuPriceTierBindingImpl;
import unnamed.ActivityNewPoiListBindingImpl;
import unnamed.ActivityOrPayThemeListBindingImpl;
import unnamed.ActivityPoiDishEnlargePhotoBindingImpl;
import unnamed.ActivityPremiumMenuDetailBindingImpl;
import unnamed.ActivityPremiumMenuSubPoiBindingImpl;
import unnamed.ActivityPremiumPoiSr1BindingImpl;
import unnamed.ActivityPreviewPdfBindingImpl;
import unnamed.ReelActivityBindingImpl;
import unnamed.ActivitySearchPoiBindingImpl;
import unnamed.ActivityShortReviewBindingImpl;
import unnamed.ActivitySocialBindingImpl;
import unnamed.ActivityUserVideoListBindingImpl;
import unnamed.ActivityVotingCategoryTopBindingImpl;
import unnamed.ActivityVotingSr1ListingBindingImpl;
import unnamed.VoucherListDataBindingImpl;
import unnamed.AgeWaringLayoutBindingImpl;
import unnamed.AlbumButtonBindingImpl;
import unnamed.AmlContainerBindingImpl;
import unnamed.AssetLoadingBindingImpl;
import unnamed.BannerWithDescriptionViewBindingImpl;
import unnamed.BillingSummaryPoiHeaderBindingImpl;
import unnamed.BookingCampaignOfferPopLayoutBindingImpl;
import unnamed.BookingCancelAppealBottomSheetBindingImpl;
import unnamed.BookingDetailDoubleBookingLayoutBindingImpl;
import unnamed.BookingDetailMenuPaymentInfoLayerBindingImpl;
import unnamed.BookingDetailOfferLayoutBindingImpl;
import unnamed.BookingDinerInfoLayoutBindingImpl;
import unnamed.BookingFormLayoutBindingImpl;
import unnamed.BookingOfferLayerButtonBindingImpl;
import unnamed.BookingOrderDetailInfoBindingImpl;
import unnamed.BookingPayAtTableMethodItemBindingImpl;
import unnamed.BookingPaymentInfoBindingImpl;
import unnamed.BookingRecordItemBindingImpl;
import unnamed.BookingStandingOverviewBindingImpl;
import unnamed.BookingStandingSliderItemBindingImpl;
import unnamed.BookingStatusDoubleBookingLayoutBindingImpl;
import unnamed.BookingSuccessPoiIfoItemBindingImpl;
import unnamed.BookingViewpagerActivityBindingImpl;
import unnamed.CaptionBottomSheetBindingImpl;
import unnamed.CommentBottomSheetBindingImpl;
import unnamed.BottomSheetReportSpamBindingImpl;
import unnamed.CancellationNoshowPolicyLayoutBindingImpl;
import unnamed.CaptureTimerButtonBindingImpl;
import unnamed.CaptureTimerButtonEndBindingImpl;
import unnamed.CheckInQrcodeBindingImpl;
import unnamed.CheckoutAddNewCardItemBindingImpl;
import unnamed.CheckoutRewardItemBindingImpl;
import unnamed.TipsBindingImpl;
import unnamed.CheckoutTipsLayoutBindingImpl;
import unnamed.CoachmarkReelBindingImpl;
import unnamed.CommentLayoutBindingImpl;
import unnamed.DatabindingRecyclerLayoutBindingImpl;
import unnamed.DetailPointLayoutBindingImpl;
import unnamed.DialogApplyJobBottomSheetBindingImpl;
import unnamed.DialogDeliveryCodePromptBindingImpl;
import unnamed.FragmentContainerBindingImpl;
import unnamed.DialogFullServiceSettleAccountsBindingImpl;
import unnamed.DialogQrcodeUserGuideBindingImpl;
import unnamed.DialogVoucherRedeemMethodTutorialBindingImpl;
import unnamed.DisableTagBindingImpl;
import unnamed.DiscountBadgeBindingImpl;
import unnamed.ESignaturePageBindingImpl;
import unnamed.FragmentActivateBiometricLoginBindingImpl;
import unnamed.FragmentAddPromoCodeBindingImpl;
import unnamed.FragmentAiaBindingSuccesHalfPageBindingImpl;
import unnamed.FragmentAiaBindingSuccessBindingImpl;
import unnamed.FragmentAiaBindingSuccessFullPageBindingImpl;
import unnamed.FragmentBindCardBtmSheetBindingImpl;
import unnamed.FragmentBindCardNotificationBindingImpl;
import unnamed.FragmentBiometricLoginSettingBindingImpl;
import unnamed.FragmentBiometricPasswordVerifyAccountBindingImpl;
import unnamed.FragmentBiometricSettingsBindingImpl;
import unnamed.DialogBookingDepositRecordBindingImpl;
import unnamed.FragmentBookingListBindingImpl;
import unnamed.BookingMenuDetailBindingImpl;
import unnamed.DetailImageBindingImpl;
import unnamed.FragmentBookingMenuDishPhotoBindingImpl;
import unnamed.FragmentBookingMenuListBindingImpl;
import unnamed.FragmentBookingOfferLayerCoachMarkDialogBindingImpl;
import unnamed.FragmentBookingOfferListBindingImpl;
import unnamed.FragmentBookingOfferMenuBindingImpl;
import unnamed.FragmentBookingPrepaidMenuBindingImpl;
import unnamed.FragmentBookingPreviewBindingImpl;
import unnamed.FragmentBookingRecordLayerBindingImpl;
import unnamed.FragmentBookingSeatCountConfirmationBindingImpl;
import unnamed.FragmentBookingShortReviewBindingImpl;
import unnamed.FragmentBookingTransitionDialogBindingImpl;
import unnamed.FragmentBookmarkedBookingListBindingImpl;
import unnamed.DialogCallPhoneBindingImpl;
import unnamed.FragmentCaptchaDialogBindingImpl;
import unnamed.FragmentPaymentMethodsBindingImpl;
import unnamed.FragmentCouponListBindingImpl;
import unnamed.FragmentCreateShortReviewBindingImpl;
import unnamed.FragmentDeleteAccountConfirmThirdPartyBindingImpl;
import unnamed.FragmentDeliveryAddressMapBindingImpl;
import unnamed.FragmentDeliveryOrderDetailBindingImpl;
import unnamed.FragmentDeliveryOrderDetailInfoBindingImpl;
import unnamed.FragmentDialogResetPasswordBindingImpl;
import unnamed.FragmentDoubleBookingListingBindingImpl;
import unnamed.FragmentEditCreditCardBindingImpl;
import unnamed.FragmentEditCreditNewCardDialogBindingImpl;
import unnamed.FragmentEditDeliveryAddressBindingImpl;
import unnamed.FragmentEditPasswordCategoryBindingImpl;
import unnamed.FragmentEmailOptBindingImpl;
import unnamed.FragmentFilterBindingImpl;
import unnamed.FragmentFilterOptionSubBindingImpl;
import unnamed.FragmentFilterSearchFilterBindingImpl;
import unnamed.FragmentFsRedeemPromoCodeBindingImpl;
import unnamed.FragmentFullServiceOrderRecordBindingImpl;
import unnamed.FragmentGeneralQrcodeScannerBindingImpl;
import unnamed.FragmentGiftRedemptionBindingImpl;
import unnamed.FragmentHomeBindingImpl;
import unnamed.HomeChartSubBindingImpl;
import unnamed.FragmentHomeChartViewpagerBindingImpl;
import unnamed.HomeEatWhereBindingImpl;
import unnamed.FragmentHomeExploreEatWhereBindingImpl;
import unnamed.EatWhereFilterLayerBindingImpl;
import unnamed.HomeFeaturedOfferBindingImpl;
import unnamed.HomeHorizontalListBindingImpl;
import unnamed.FragmentHomeOrderStatusBindingImpl;
import unnamed.FragmentHomeQuickActionPagerBindingImpl;
import unnamed.FragmentHomeRankBindingImpl;
import unnamed.FragmentHomeRankHostBindingImpl;
import unnamed.FragmentHomeShowcaseLayoutBindingImpl;
import unnamed.FragmentHomeSr1BindingImpl;
import unnamed.FragmentHomeThemeListingBindingImpl;
import unnamed.FragmentJournalMediaHostBindingImpl;
import unnamed.FragmentJournalMediaListBindingImpl;
import unnamed.FragmentJournalRestaurantPhotoListBindingImpl;
import unnamed.FragmentLoyaltyRedeemLayerBindingImpl;
import unnamed.FragmentMediaCaptionBindingImpl;
import unnamed.FragmentMenuMerchantOfferDetailBindingImpl;
import unnamed.FragmentMenuPriceTierListBindingImpl;
import unnamed.FragmentMyPointBindingImpl;
import unnamed.FragmentNewPoiListBindingImpl;
import unnamed.FragmentNewsFilterBindingImpl;
import unnamed.FragmentNewsSr1BindingImpl;
import unnamed.NewsSr1FilterLayerBindingImpl;
import unnamed.FragmentNoShowPromptBindingImpl;
import unnamed.FragmentOfferSr1BindingImpl;
import unnamed.FragmentOrPayThemeListBindingImpl;
import unnamed.FragmentPartnerBindBindingImpl;
import unnamed.FragmentPartnerEnlargeBindingImpl;
import unnamed.FragmentPartnerPromotionLayerBindingImpl;
import unnamed.FragmentPaymentDetailBindingImpl;
import unnamed.FragmentPaymentDetailBottomSheetBindingImpl;
import unnamed.FragmentPaymentRecordBindingImpl;
import unnamed.FragmentPaymentRewardsBottomSheetBindingImpl;
import unnamed.FragmentPopupPaymentMethodsBindingImpl;
import unnamed.FragmentPremiumMenuDetailBindingImpl;
import unnamed.PremiumMenuSr1BindingImpl;
import unnamed.FragmentPremiumSr1HeadBindingImpl;
import unnamed.FragmentPremiumSubPoiBindingImpl;
import unnamed.FragmentPrivacySettingBindingImpl;
import unnamed.FragmentQrcodeUserGuideBindingImpl;
import unnamed.FragmentQuickSearchBindingImpl;
import unnamed.QuickSearchFilterOptionLayerBindingImpl;
import unnamed.FragmentReelAdBindingImpl;
import unnamed.FragmentReelBindingImpl;
import unnamed.ReelPoiHostBindingImpl;
import unnamed.FragmentResetPasswordBindingImpl;
import unnamed.FragmentResetPwdVerifyAccountBindingImpl;
import unnamed.FragmentRevisitOfferBindingImpl;
import unnamed.FragmentRewardDetailBindingImpl;
import unnamed.FragmentRewardLayerBindingImpl;
import unnamed.FragmentS2oTimePickerBindingImpl;
import unnamed.FragmentSearchPoiBindingImpl;
import unnamed.FragmentSelectRestaurantBindingImpl;
import unnamed.FragmentSettingBindingImpl;
import unnamed.FragmentShortReviewBindingImpl;
import unnamed.FragmentShortReviewBodyBindingImpl;
import unnamed.FragmentShortReviewDetailBindingImpl;
import unnamed.FragmentShortReviewSubmitSuccessBindingImpl;
import unnamed.FragmentSocialBindingImpl;
import unnamed.FragmentSr1FilterBarBindingImpl;
import unnamed.FragmentSr1FilterLayerBindingImpl;
import unnamed.PoiAddressCallLayoutPagerBindingImpl;
import unnamed.PhoneOptionsLayerBindingImpl;
import unnamed.CheckoutFormBindingImpl;
import unnamed.TakeawayCheckoutOrderDetailBindingImpl;
import unnamed.TipsInputViewsImpl;
import unnamed.FragmentTravelLayoutBindingImpl;
import unnamed.FragmentUserVideoUserInfoBindingImpl;
import unnamed.FragmentVideoCaptureBindingImpl;
import unnamed.FragmentVideoPreviewBindingImpl;
import unnamed.FragmentVotedListingBindingImpl;
import unnamed.FragmentVotingCategoryTopBindingImpl;
import unnamed.VotingLoginDialogBindingImpl;
import unnamed.FragmentVotingSr1ListingBindingImpl;
import unnamed.FragmentVoucherListBindingImpl;
import unnamed.FragmentVoucherPaidSuccessBindingImpl;
import unnamed.FragmetSocialActionLayerBindingImpl;
import unnamed.LayoutSr2TmMenuGroupBindingImpl;
import unnamed.HintPointRedemptionBindingImpl;
import unnamed.HomeChartGalleryHeaderBindingImpl;
import unnamed.HomeRecommendationItemBindingImpl;
import unnamed.ImageGroupItemBindingImpl;
import unnamed.ImageViewBindingImpl;
import unnamed.ItemAddCreditCardBindingImpl;
import unnamed.ItemBasketAgeWarnBindingImpl;
import unnamed.ItemBasketClearBindingImpl;
import unnamed.ItemBasketOrderBindingImpl;
import unnamed.ItemBasketOrderContentBindingImpl;
import unnamed.ItemBillingDetailBindingImpl;
import unnamed.ItemBookingCampaignOfferBindingImpl;
import unnamed.ItemBookingDepositRecordBindingImpl;
import unnamed.ItemBookingDetailBillingBindingImpl;
import unnamed.ItemBookingDetailPartnerMenuBindingImpl;
import unnamed.ItemBookingDetailPoiBindingImpl;
import unnamed.ItemBookingEditMenuBindingImpl;
import unnamed.ItemBookingFormLoyaltyPointBindingImpl;
import unnamed.ItemBookingFormPartnerMenuBindingImpl;
import unnamed.ItemBookingFormSelectedMenuBindingImpl;
import unnamed.ItemBookingFormUserRewardsDescBindingImpl;
import unnamed.ItemBookingLayerOfferBindingImpl;
import unnamed.ItemBookingLevelRewardBindingImpl;
import unnamed.ItemBookingMenuDetailPoiBindingImpl;
import unnamed.ItemBookingMenuDishPhotoBindingImpl;
import unnamed.ItemBookingMenuOfferBadgeBindingImpl;
import unnamed.ItemBookingMenuPriceGroupBindingImpl;
import unnamed.ItemBookingOfferBindingImpl;
import unnamed.ItemBookingPaymentMethodsInfoBindingImpl;
import unnamed.ItemBookingPrepaidMenuBindingImpl;
import unnamed.ItemBookingSpecialRequestBindingImpl;
import unnamed.ItemBookingSuccessOfferSectionMenuBindingImpl;
import unnamed.ItemCallPhoneBindingImpl;
import unnamed.ItemCampaignOfferBindingImpl;
import unnamed.ItemCategoryTopVotingHeaderBindingImpl;
import unnamed.ItemCheckoutOrRewardsBindingImpl;
import unnamed.PaymentMethodsBindingImpl;
import unnamed.ItemCheckoutPaymentSelectedBindingImpl;
import unnamed.ItemDoubleBookingBindingImpl;
import unnamed.ItemDtsSpecialOccasionBindingImpl;
import unnamed.ItemEarnedPromotionTagBindingImpl;
import unnamed.ItemFilterChipBindingImpl;
import unnamed.ItemFindFriendBindingImpl;
import unnamed.ItemHomeChartGalleryAdapterBindingImpl;
import unnamed.ItemHomeExploreGalleryBindingImpl;
import unnamed.ItemHtmlTextBindingImpl;
import unnamed.ThumbnailItemBindingImpl;
import unnamed.ItemJournalPoiMediaBindingImpl;
import unnamed.PoiItemBindingImpl;
import unnamed.VideoItemBindingImpl;
import unnamed.ItemJournalVideoTypeBindingImpl;
import unnamed.RedeemItemViewsImpl;
import unnamed.HashTagItemBindingImpl;
import unnamed.ItemMenuFilterOptionBindingImpl;
import unnamed.ItemMenuFilterTypeBindingImpl;
import unnamed.ItemMenuMainPhotoBindingImpl;
import unnamed.ItemMenuOfferAlertBindingImpl;
import unnamed.ItemMenuPriceItemBindingImpl;
import unnamed.ItemMenuSubBindingImpl;
import unnamed.ItemMyPointSuggestionBindingImpl;
import unnamed.ItemNewCardBindingImpl;
import unnamed.ItemPartnerPromotionBindingImpl;
import unnamed.ItemPaymentDetailRefundBindingImpl;
import unnamed.ItemPaymentDetailServiceBindingImpl;
import unnamed.ItemPaymentOfferBindingImpl;
import unnamed.ItemPaymentRecordBindingImpl;
import unnamed.PendingShortReviewBindingImpl;
import unnamed.ItemPhotoBizBindingImpl;
import unnamed.ItemPhotoListGroupTitleBindingImpl;
import unnamed.ItemPhotoListTakephotoBindingImpl;
import unnamed.ItemPoiGroupBindingImpl;
import unnamed.ItemPremiumMenuSubPoiPhotoBindingImpl;
import unnamed.ItemPremiumSr1BindingImpl;
import unnamed.ItemPremiumSr1FilterBarBindingImpl;
import unnamed.ItemPremiumSr1FilterOptionBindingImpl;
import unnamed.ItemPrepaidMenuBindingImpl;
import unnamed.ItemPrivacySettingBindingImpl;
import unnamed.ItemPublishFormHashTagBindingImpl;
import unnamed.ItemRevisitOfferBindingImpl;
import unnamed.ItemRewardAmlToggleBindingImpl;
import unnamed.ItemRewardHeaderBindingImpl;
import unnamed.ItemRewardTimeoutBindingImpl;
import unnamed.ItemRewardTopHeaderBindingImpl;
import unnamed.ItemSeatZoneBindingImpl;
import unnamed.ItemSelectedLoyaltyBindingImpl;
import unnamed.ItemSelectedMenuBindingImpl;
import unnamed.ItemShortReviewDishPhotoBindingImpl;
import unnamed.ItemShortReviewEditPhotoBindingImpl;
import unnamed.ItemShortReviewUploadPhotoAddBindingImpl;
import unnamed.ItemShortReviewUploadPhotoBindingImpl;
import unnamed.ItemSocialBottomSheetBindingImpl;
import unnamed.ItemSocialFindFriendBindingImpl;
import unnamed.ItemSpecialPriceInfoBindingImpl;
import unnamed.ItemSr1ServiceBindingImpl;
import unnamed.DishPhotoBinderImpl;
import unnamed.DishVideoBinderImpl;
import unnamed.ItemSr2JobBindingImpl;
import unnamed.ItemSr2JobListBindingImpl;
import unnamed.ItemSr2MerchantOfferBindingImpl;
import unnamed.ItemSubPriceMenuBindingImpl;
import unnamed.ItemSubPriceMenuTitleBindingImpl;
import unnamed.ItemTakeAwaySpecialListItemBindingImpl;
import unnamed.ItemTravelRegionWithBookingBindingImpl;
import unnamed.ItemViewBookingAllLevelBindingImpl;
import unnamed.ItemVotingCategoryTopFilterBindingImpl;
import unnamed.LayouSelectRestaurantNoResultItemBindingImpl;
import unnamed.LayoutBannerBindingImpl;
import unnamed.LayoutBannerHeaderItemBindingImpl;
import unnamed.LayoutBookingEditMenuBindingImpl;
import unnamed.LayoutBookingFilterBarViewItemBindingImpl;
import unnamed.LayoutBookingMenuDetailInfoBindingImpl;
import unnamed.LayoutBookingMenuEmptyBindingImpl;
import unnamed.LayoutBookingMenuListBindingImpl;
import unnamed.LayoutBookingOfferBindingImpl;
import unnamed.LayoutBookingWithMenuSubItemBindingImpl;
import unnamed.LayoutBookingWithMenuVoucehrItemContainerBindingImpl;
import unnamed.LayoutCheckoutDeliveryCodeBindingImpl;
import unnamed.CheckoutItemBindingImpl;
import unnamed.LayoutCheckoutPaymentMethodItemBindingImpl;
import unnamed.LayoutCheckoutPaymentMethodPromotionItemBindingImpl;
import unnamed.LayoutCouponListHeaderBindingImpl;
import unnamed.LayoutDownloadingDialogBindingImpl;
import unnamed.LayoutEmptyDeliveryAddressBindingImpl;
import unnamed.LayoutFilterBottomBarBindingImpl;
import unnamed.LayoutFilterButtonItemBindingImpl;
import unnamed.LayoutFilterCategoryListItemBindingImpl;
import unnamed.LayoutFilterCategoryOptionListItemBindingImpl;
import unnamed.LayoutFilterChildListItemBindingImpl;
import unnamed.LayoutFilterChildListItemInnerListItemBindingImpl;
import unnamed.LayoutFilterRowBindingImpl;
import unnamed.LayoutFilterSearchFilterItemBindingImpl;
import unnamed.LayoutFilterSelectedOptionItemBindingImpl;
import unnamed.ComboItemBindingImpl;
import unnamed.LayoutFullServiceOrderRecordSlotItemBindingImpl;
import unnamed.HomeChartItemBindingImpl;
import unnamed.LayoutHomeExploreEatWhereFilterBarItemBindingImpl;
import unnamed.LayoutHomeExploreEatWhereFilterBarOptionItemBindingImpl;
import unnamed.LayoutHomeExploreEatWhereLoadMoreItemBindingImpl;
import unnamed.LayoutHomeExploreEatWherePoiBadgeItemBindingImpl;
import unnamed.PoiMediaItemBindingImpl;
import unnamed.LayoutHomeExploreEatwhereFilterLayerListInnerListItemBindingImpl;
import unnamed.LayoutHomeExploreEatwhereFilterLayerListItemBindingImpl;
import unnamed.LayoutHomeExploreNoResultItemBindingImpl;
import unnamed.LayoutHomeFeaturedOfferViewItemBindingImpl;
import unnamed.HomePagerFragmentBindingImpl;
import unnamed.LayoutHomeShowcaseItemBindingImpl;
import unnamed.LayoutHomeSr1HeaderBindingImpl;
import unnamed.ListingItemBindingImpl;
import unnamed.LayoutItemHomeChartGalleryPhotoBindingImpl;
import unnamed.LayoutMmsPromotionFragmentBindingImpl;
import unnamed.LayoutMmsPromotionOfferItemBindingImpl;
import unnamed.ViewBindingBaseImpl;
import unnamed.LayoutMyPointAmlPointBindingImpl;
import unnamed.LayoutMyPointConnectNowBindingImpl;
import unnamed.LayoutMyPointConnectedBindingImpl;
import unnamed.LayoutMyPointOrPointBindingImpl;
import unnamed.LayoutMyRewardListBindingImpl;
import unnamed.LayoutMyorInboxNoShowItemBindingImpl;
import unnamed.LayoutNewPoiListFilterCategoryViewItemBindingImpl;
import unnamed.PoiListGpsBarBindingImpl;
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
import unnamed.LayoutBindingImpl;
import unnamed.NoResultViewItemBindingImpl;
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
import unnamed.LayoutQuickSearchRecentItemBindingImpl;
import unnamed.LayoutQuickSearchRecentItemInnerListItemBindingImpl;
import unnamed.LayoutQuickSearchSearchTipCategoryItemBindingImpl;
import unnamed.LayoutQuickSearchSearchTipItemBindingImpl;
import unnamed.NewsListBindingImpl;
import unnamed.LayoutRelatedOfferItemBindingImpl;
import unnamed.LayoutRewardListFragmentBindingImpl;
import unnamed.LayoutRewardListItemBindingImpl;
import unnamed.LayoutRewardListWithViewPagerFragmentBindingImpl;
import unnamed.LayoutSearchPoiItemBindingImpl;
import unnamed.LayoutSelectRestaurantHeaderItemBindingImpl;
import unnamed.LayoutSelectRestaurantSearchTipItemBindingImpl;
import unnamed.LayoutSr1FilterBarOptionItemBindingImpl;
import unnamed.LayoutSr1GuideSearchItemBindingImpl;
import unnamed.LayoutSr1ListRevampItemBindingImpl;
import unnamed.LayoutSr1OfferBadgeItemBindingImpl;
import unnamed.LayoutSr1OfferItemBindingImpl;
import unnamed.PhoneOptionItemBindingImpl;
import unnamed.BookingItemBindingImpl;
import unnamed.LayoutTakeawayListAdItemBindingImpl;
import unnamed.LayoutThemeListFilterItemBindingImpl;
import unnamed.LayoutThemeListFilterItemComplexBindingImpl;
import unnamed.LayoutThemeListFilterItemForOfferBindingImpl;
import unnamed.LayoutThemeListingTncItemBindingImpl;
import unnamed.TakeawayListFragmentBindingImpl;
import unnamed.LayoutTimepickerYearItemBindingImpl;
import unnamed.LayoutTravelHeaderItemBindingImpl;
import unnamed.LayoutTravelItemBindingImpl;
import unnamed.LayoutVideoCaptureFeatureItemBindingImpl;
import unnamed.VideoCapturePopupBindingImpl;
import unnamed.LayoutVideoCapturePopupFeatureItemBindingImpl;
import unnamed.LayoutVideoCapturePromptDialogBindingImpl;
import unnamed.LayoutVotingFloatingButtonBindingImpl;
import unnamed.LayoutVoucherFilterCategoryViewItemBindingImpl;
import unnamed.ListItemDeliveryAddressBindingImpl;
import unnamed.ListItemPaymentRewardBindingImpl;
import unnamed.Loading3dsBindingImpl;
import unnamed.MembershipAvailableRiceDollarsTagBindingImpl;
import unnamed.MembershipPointItemBindingImpl;
import unnamed.MembershipPointsLayoutBindingImpl;
import unnamed.MembershipPointsLayoutBindingSw360dpImpl;
import unnamed.MembershipPointsLayoutBindingSw412dpImpl;
import unnamed.MembershipReduceTagBindingImpl;
import unnamed.MyBookingItemTitleViewBindingImpl;
import unnamed.MyOrPointLayoutBindingImpl;
import unnamed.MyPointHistoryItemBindingImpl;
import unnamed.MyPointRedeemItemBindingImpl;
import unnamed.MyVoucherDetailOrderDetailLayoutBindingImpl;
import unnamed.NfcReaderAmountBindingImpl;
import unnamed.NfcReaderLoadingIconBindingImpl;
import unnamed.NfcReaderUiStateDisplayBindingImpl;
import unnamed.NonShortlistedHeaderBindingImpl;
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
import unnamed.TakeawayComboItemBindingImpl;
import unnamed.ToolbarAmlSwitchBindingImpl;
import unnamed.UploadPhotoEditFragmentBindingImpl;
import unnamed.UploadPhotoListRowBindingImpl;
import unnamed.UploadPhotoRowBindingImpl;
import unnamed.VerifyFreeTextBindingImpl;
import unnamed.ViewRecyclerviewLoadingBindingImpl;
import unnamed.VoteWidgetDescItemBindingImpl;
import unnamed.VotingListingItemBindingImpl;
import unnamed.WhatsappStickerImageBindingImpl;
import unnamed.WhatsappStickerPackDetailsBindingImpl;

/**
 * Each layout index is a private static final int with a literal initializer, so it is a
 * compile-time constant that javac inlines wherever it is read. No field's value depends on
 * another, so reordering these declarations changes nothing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Indices of the data-bound layouts handled by this mapper.
  private static final int LAYOUT_34 = 34;

  private static final int LAYOUT_443 = 443;

  private static final int LAYOUT_148 = 148;

  private static final int LAYOUT_119 = 119;

  private static final int LAYOUT_433 = 433;

  private static final int LAYOUT_492 = 492;

  private static final int LAYOUT_234 = 234;

  private static final int LAYOUT_267 = 267;

  private static final int LAYOUT_190 = 190;

  private static final int LAYOUT_487 = 487;

  private static final int LAYOUT_391 = 391;

  private static final int LAYOUT_31 = 31;

  private static final int LAYOUT_403 = 403;

  private static final int LAYOUT_298 = 298;

  private static final int LAYOUT_30 = 30;

  private static final int LAYOUT_274 = 274;

  private static final int LAYOUT_482 = 482;

  private static final int LAYOUT_115 = 115;

  private static final int LAYOUT_91 = 91;

  private static final int LAYOUT_452 = 452;

  private static final int LAYOUT_310 = 310;

  private static final int LAYOUT_306 = 306;

  private static final int LAYOUT_165 = 165;

  private static final int LAYOUT_153 = 153;

  private static final int LAYOUT_305 = 305;

  private static final int LAYOUT_307 = 307;

  private static final int LAYOUT_341 = 341;

  private static final int LAYOUT_260 = 260;

  private static final int LAYOUT_434 = 434;

  private static final int LAYOUT_224 = 224;

  private static final int LAYOUT_299 = 299;

  private static final int LAYOUT_112 = 112;

  private static final int LAYOUT_38 = 38;

  private static final int LAYOUT_231 = 231;

  private static final int LAYOUT_159 = 159;

  private static final int LAYOUT_413 = 413;

  private static final int LAYOUT_158 = 158;

  private static final int LAYOUT_117 = 117;

  private static final int LAYOUT_454 = 454;

  private static final int LAYOUT_37 = 37;

  private static final int LAYOUT_230 = 230;

  private static final int LAYOUT_180 = 180;

  private static final int LAYOUT_39 = 39;

  private static final int LAYOUT_314 = 314;

  private static final int LAYOUT_453 = 453;

  private static final int LAYOUT_334 = 334;

  private static final int LAYOUT_263 = 263;

  private static final int LAYOUT_262 = 262;

  private static final int LAYOUT_292 = 292;

  private static final int LAYOUT_281 = 281;

  private static final int LAYOUT_257 = 257;

  private static final int LAYOUT_419 = 419;

  private static final int LAYOUT_43 = 43;

  private static final int LAYOUT_448 = 448;

  private static final int LAYOUT_237 = 237;

  private static final int LAYOUT_354 = 354;

  private static final int LAYOUT_440 = 440;

  private static final int LAYOUT_42 = 42;

  private static final int LAYOUT_125 = 125;

  private static final int LAYOUT_259 = 259;

  private static final int LAYOUT_465 = 465;

  private static final int LAYOUT_469 = 469;

  private static final int LAYOUT_471 = 471;

  private static final int LAYOUT_472 = 472;

  private static final int LAYOUT_470 = 470;

  private static final int LAYOUT_458 = 458;

  private static final int LAYOUT_457 = 457;

  private static final int LAYOUT_456 = 456;

  private static final int LAYOUT_455 = 455;

  private static final int LAYOUT_356 = 356;

  private static final int LAYOUT_44 = 44;

  private static final int LAYOUT_246 = 246;

  private static final int LAYOUT_206 = 206;

  private static final int LAYOUT_109 = 109;

  private static final int LAYOUT_261 = 261;

  private static final int LAYOUT_309 = 309;

  private static final int LAYOUT_41 = 41;

  private static final int LAYOUT_118 = 118;

  private static final int LAYOUT_48 = 48;

  private static final int LAYOUT_49 = 49;

  private static final int LAYOUT_212 = 212;

  private static final int LAYOUT_243 = 243;

  private static final int LAYOUT_376 = 376;

  private static final int LAYOUT_324 = 324;

  private static final int LAYOUT_221 = 221;

  private static final int LAYOUT_110 = 110;

  private static final int LAYOUT_151 = 151;

  private static final int LAYOUT_45 = 45;

  private static final int LAYOUT_402 = 402;

  private static final int LAYOUT_120 = 120;

  private static final int LAYOUT_102 = 102;

  private static final int LAYOUT_209 = 209;

  private static final int LAYOUT_163 = 163;

  private static final int LAYOUT_238 = 238;

  private static final int LAYOUT_476 = 476;

  private static final int LAYOUT_200 = 200;

  private static final int LAYOUT_50 = 50;

  private static final int LAYOUT_498 = 498;

  private static final int LAYOUT_273 = 273;

  private static final int LAYOUT_304 = 304;

  private static final int LAYOUT_328 = 328;

  private static final int LAYOUT_361 = 361;

  private static final int LAYOUT_381 = 381;

  private static final int LAYOUT_308 = 308;

  private static final int LAYOUT_362 = 362;

  private static final int LAYOUT_385 = 385;

  /**
   * phoneAreaLayout, deliveryPickUpLayout and addressView are the only constants not named
   * LAYOUT_<n>. They take 52, 53 and 55, so there is no LAYOUT_52, LAYOUT_53 or LAYOUT_55. Adding
   * one with its matching value would give the same index two names.
   */
  private static final int phoneAreaLayout = 52;

  private static final int LAYOUT_74 = 74;

  private static final int LAYOUT_289 = 289;

  private static final int LAYOUT_352 = 352;

  /**
   * Holds 53, one above phoneAreaLayout. The two values are adjacent only by their literals, so
   * changing one does not move the other.
   */
  private static final int deliveryPickUpLayout = 53;

  private static final int LAYOUT_218 = 218;

  private static final int LAYOUT_408 = 408;

  private static final int LAYOUT_335 = 335;

  private static final int LAYOUT_137 = 137;

  private static final int LAYOUT_342 = 342;

  private static final int LAYOUT_208 = 208;

  private static final int LAYOUT_393 = 393;

  private static final int LAYOUT_179 = 179;

  private static final int LAYOUT_23 = 23;

  private static final int LAYOUT_415 = 415;

  private static final int LAYOUT_51 = 51;

  private static final int LAYOUT_58 = 58;

  private static final int LAYOUT_479 = 479;

  private static final int LAYOUT_475 = 475;

  private static final int LAYOUT_258 = 258;

  private static final int LAYOUT_424 = 424;

  private static final int LAYOUT_473 = 473;

  private static final int LAYOUT_399 = 399;

  private static final int LAYOUT_173 = 173;

  private static final int LAYOUT_447 = 447;

  private static final int LAYOUT_133 = 133;

  private static final int LAYOUT_477 = 477;

  private static final int LAYOUT_313 = 313;

  private static final int LAYOUT_464 = 464;

  private static final int LAYOUT_460 = 460;

  private static final int LAYOUT_363 = 363;

  private static final int LAYOUT_225 = 225;

  private static final int LAYOUT_6 = 6;

  private static final int LAYOUT_265 = 265;

  private static final int LAYOUT_107 = 107;

  private static final int LAYOUT_47 = 47;

  private static final int LAYOUT_242 = 242;

  private static final int LAYOUT_326 = 326;

  private static final int LAYOUT_28 = 28;

  private static final int LAYOUT_297 = 297;

  private static final int LAYOUT_56 = 56;

  private static final int LAYOUT_241 = 241;

  private static final int LAYOUT_368 = 368;

  private static final int LAYOUT_63 = 63;

  private static final int LAYOUT_251 = 251;

  private static final int LAYOUT_270 = 270;

  private static final int LAYOUT_485 = 485;

  private static final int LAYOUT_427 = 427;

  private static final int LAYOUT_375 = 375;

  private static final int LAYOUT_491 = 491;

  private static final int LAYOUT_247 = 247;

  private static final int LAYOUT_171 = 171;

  private static final int LAYOUT_220 = 220;

  private static final int LAYOUT_92 = 92;

  private static final int LAYOUT_121 = 121;

  private static final int LAYOUT_285 = 285;

  /**
   * Holds 55. No constant in this class holds 54, so the named constants do not form an unbroken
   * run.
   */
  private static final int addressView = 55;

  private static final int LAYOUT_390 = 390;

  private static final int LAYOUT_188 = 188;

  private static final int LAYOUT_12 = 12;

  private static final int LAYOUT_240 = 240;

  private static final int LAYOUT_442 = 442;

  private static final int LAYOUT_357 = 357;

  private static final int LAYOUT_193 = 193;

  private static final int LAYOUT_194 = 194;

  private static final int LAYOUT_195 = 195;

  private static final int LAYOUT_198 = 198;

  private static final int LAYOUT_196 = 196;

  private static final int LAYOUT_322 = 322;

  private static final int LAYOUT_323 = 323;

  private static final int LAYOUT_325 = 325;

  private static final int LAYOUT_40 = 40;

  private static final int LAYOUT_255 = 255;

  private static final int LAYOUT_59 = 59;

  private static final int LAYOUT_428 = 428;

  private static final int LAYOUT_144 = 144;

  private static final int LAYOUT_355 = 355;

  private static final int LAYOUT_478 = 478;

  private static final int LAYOUT_64 = 64;

  private static final int LAYOUT_5 = 5;

  private static final int LAYOUT_332 = 332;

  private static final int LAYOUT_327 = 327;

  private static final int LAYOUT_283 = 283;

  private static final int LAYOUT_276 = 276;

  private static final int LAYOUT_204 = 204;

  private static final int LAYOUT_339 = 339;

  private static final int LAYOUT_337 = 337;

  private static final int LAYOUT_338 = 338;

  private static final int LAYOUT_349 = 349;

  private static final int LAYOUT_463 = 463;

  private static final int LAYOUT_496 = 496;

  private static final int LAYOUT_449 = 449;

  private static final int LAYOUT_214 = 214;

  private static final int LAYOUT_416 = 416;

  private static final int LAYOUT_66 = 66;

  private static final int LAYOUT_134 = 134;

  private static final int LAYOUT_67 = 67;

  private static final int LAYOUT_226 = 226;

  private static final int LAYOUT_8 = 8;

  private static final int LAYOUT_286 = 286;

  private static final int LAYOUT_451 = 451;

  private static final int LAYOUT_172 = 172;

  private static final int LAYOUT_87 = 87;

  private static final int LAYOUT_154 = 154;

  private static final int LAYOUT_380 = 380;

  private static final int LAYOUT_417 = 417;

  private static final int LAYOUT_407 = 407;

  private static final int LAYOUT_431 = 431;

  private static final int LAYOUT_296 = 296;

  private static final int LAYOUT_228 = 228;

  private static final int LAYOUT_351 = 351;

  private static final int LAYOUT_77 = 77;

  private static final int LAYOUT_202 = 202;

  private static final int LAYOUT_183 = 183;

  private static final int LAYOUT_13 = 13;

  private static final int LAYOUT_123 = 123;

  private static final int LAYOUT_146 = 146;

  private static final int LAYOUT_489 = 489;

  private static final int LAYOUT_65 = 65;

  private static final int LAYOUT_36 = 36;

  private static final int LAYOUT_233 = 233;

  private static final int LAYOUT_69 = 69;

  private static final int LAYOUT_169 = 169;

  private static final int LAYOUT_14 = 14;

  private static final int LAYOUT_445 = 445;

  private static final int LAYOUT_293 = 293;

  private static final int LAYOUT_139 = 139;

  private static final int LAYOUT_175 = 175;

  private static final int LAYOUT_421 = 421;

  private static final int LAYOUT_189 = 189;

  private static final int LAYOUT_396 = 396;

  private static final int LAYOUT_7 = 7;

  private static final int LAYOUT_70 = 70;

  private static final int LAYOUT_346 = 346;

  private static final int LAYOUT_495 = 495;

  private static final int LAYOUT_143 = 143;

  private static final int LAYOUT_72 = 72;

  private static final int LAYOUT_245 = 245;

  private static final int LAYOUT_132 = 132;

  /**
   * 499 is the largest value declared here.
   */
  private static final int LAYOUT_499 = 499;

  private static final int LAYOUT_484 = 484;

  private static final int LAYOUT_474 = 474;

  private static final int LAYOUT_365 = 365;

  private static final int LAYOUT_60 = 60;

  private static final int LAYOUT_185 = 185;

  private static final int LAYOUT_330 = 330;

  private static final int LAYOUT_145 = 145;

  private static final int LAYOUT_71 = 71;

  private static final int LAYOUT_275 = 275;

  private static final int LAYOUT_372 = 372;

  private static final int LAYOUT_277 = 277;

  private static final int LAYOUT_422 = 422;

  /**
   * 1 is the smallest value declared here, and no constant holds 0.
   */
  private static final int LAYOUT_1 = 1;

  private static final int LAYOUT_178 = 178;

  private static final int LAYOUT_382 = 382;

  private static final int LAYOUT_152 = 152;

  private static final int LAYOUT_467 = 467;

  private static final int LAYOUT_269 = 269;

  private static final int LAYOUT_27 = 27;

  private static final int LAYOUT_439 = 439;

  private static final int LAYOUT_490 = 490;

  private static final int LAYOUT_111 = 111;

  private static final int LAYOUT_459 = 459;

  private static final int LAYOUT_253 = 253;

  private static final int LAYOUT_89 = 89;

  private static final int LAYOUT_114 = 114;

  private static final int LAYOUT_461 = 461;

  private static final int LAYOUT_161 = 161;

  private static final int LAYOUT_319 = 319;

  private static final int LAYOUT_436 = 436;

  private static final int LAYOUT_162 = 162;

  private static final int LAYOUT_392 = 392;

  private static final int LAYOUT_32 = 32;

  private static final int LAYOUT_488 = 488;

  private static final int LAYOUT_126 = 126;

  private static final int LAYOUT_15 = 15;

  private static final int LAYOUT_480 = 480;

  private static final int LAYOUT_46 = 46;

  private static final int LAYOUT_404 = 404;

  private static final int LAYOUT_394 = 394;

  private static final int LAYOUT_364 = 364;

  private static final int LAYOUT_388 = 388;

  private static final int LAYOUT_279 = 279;

  private static final int LAYOUT_386 = 386;

  private static final int LAYOUT_219 = 219;

  private static final int LAYOUT_216 = 216;

  private static final int LAYOUT_20 = 20;

  private static final int LAYOUT_108 = 108;

  private static final int LAYOUT_316 = 316;

  private static final int LAYOUT_157 = 157;

  private static final int LAYOUT_213 = 213;

  private static final int LAYOUT_217 = 217;

  private static final int LAYOUT_369 = 369;

  private static final int LAYOUT_164 = 164;

  private static final int LAYOUT_166 = 166;

  private static final int LAYOUT_4 = 4;

  private static final int LAYOUT_466 = 466;

  private static final int LAYOUT_141 = 141;

  private static final int LAYOUT_129 = 129;

  private static final int LAYOUT_130 = 130;

  private static final int LAYOUT_425 = 425;

  private static final int LAYOUT_192 = 192;

  private static final int LAYOUT_412 = 412;

  private static final int LAYOUT_155 = 155;

  private static final int LAYOUT_268 = 268;

  private static final int LAYOUT_446 = 446;

  private static final int LAYOUT_103 = 103;

  private static final int LAYOUT_321 = 321;

  private static final int LAYOUT_182 = 182;

  private static final int LAYOUT_170 = 170;

  private static final int LAYOUT_22 = 22;

  private static final int LAYOUT_438 = 438;

  private static final int LAYOUT_432 = 432;

  private static final int LAYOUT_140 = 140;

  private static final int LAYOUT_128 = 128;

  private static final int LAYOUT_344 = 344;

  private static final int LAYOUT_227 = 227;

  private static final int LAYOUT_29 = 29;

  private static final int LAYOUT_203 = 203;

  private static final int LAYOUT_21 = 21;

  private static final int LAYOUT_430 = 430;

  private static final int LAYOUT_232 = 232;

  private static final int LAYOUT_136 = 136;

  private static final int LAYOUT_35 = 35;

  private static final int LAYOUT_389 = 389;

  private static final int LAYOUT_320 = 320;

  private static final int LAYOUT_191 = 191;

  private static final int LAYOUT_78 = 78;

  private static final int LAYOUT_105 = 105;

  private static final int LAYOUT_127 = 127;

  private static final int LAYOUT_156 = 156;

  private static final int LAYOUT_294 = 294;

  private static final int LAYOUT_371 = 371;

  private static final int LAYOUT_76 = 76;

  private static final int LAYOUT_222 = 222;

  private static final int LAYOUT_10 = 10;

  private static final int LAYOUT_98 = 98;

  private static final int LAYOUT_184 = 184;

  private static final int LAYOUT_236 = 236;

  private static final int LAYOUT_17 = 17;

  private static final int LAYOUT_287 = 287;

  private static final int LAYOUT_290 = 290;

  private static final int LAYOUT_177 = 177;

  private static final int LAYOUT_186 = 186;

  private static final int LAYOUT_167 = 167;

  private static final int LAYOUT_57 = 57;

  private static final int LAYOUT_2 = 2;

  private static final int LAYOUT_359 = 359;

  private static final int LAYOUT_336 = 336;

  private static final int LAYOUT_435 = 435;

  private static final int LAYOUT_149 = 149;

  private static final int LAYOUT_24 = 24;

  private static final int LAYOUT_414 = 414;

  private static final int LAYOUT_462 = 462;

  private static final int LAYOUT_318 = 318;

  private static final int LAYOUT_138 = 138;

  private static final int LAYOUT_176 = 176;

  private static final int LAYOUT_295 = 295;

  private static final int LAYOUT_423 = 423;

  private static final int LAYOUT_75 = 75;

  private static final int LAYOUT_84 = 84;

  private static final int LAYOUT_229 = 229;

  private static final int LAYOUT_83 = 83;

  private static final int LAYOUT_252 = 252;

  private static final int LAYOUT_235 = 235;

  private static final int LAYOUT_282 = 282;

  private static final int LAYOUT_16 = 16;

  private static final int LAYOUT_81 = 81;

  private static final int LAYOUT_284 = 284;

  private static final int LAYOUT_350 = 350;

  // ---- from DataBinderMapperImpl.2.java ----
/**
 * Every LAYOUT_ constant holds the same number as its own name, so LAYOUT_256 is 256 and LAYOUT_3
 * is 3. The declarations are in no numeric order, and that order means nothing: each constant
 * stands alone, so moving one changes no value.
 */
	/**
	 * These are static final ints set to literals, which makes them compile-time constants. Any
	 * class that reads one copies the number into itself when compiled. A changed value reaches
	 * those classes only after they are recompiled too.
	 */
	private static final int LAYOUT_256 = 256;

	private static final int LAYOUT_366 = 366;

	private static final int LAYOUT_486 = 486;

	private static final int LAYOUT_82 = 82;

	private static final int LAYOUT_207 = 207;

	private static final int LAYOUT_395 = 395;

	private static final int LAYOUT_411 = 411;

	private static final int LAYOUT_33 = 33;

	private static final int LAYOUT_100 = 100;

	private static final int LAYOUT_367 = 367;

	private static final int LAYOUT_80 = 80;

	private static final int LAYOUT_377 = 377;

	private static final int LAYOUT_79 = 79;

	private static final int LAYOUT_272 = 272;

	private static final int LAYOUT_280 = 280;

	private static final int LAYOUT_113 = 113;

	private static final int LAYOUT_223 = 223;

	private static final int LAYOUT_291 = 291;

	private static final int LAYOUT_497 = 497;

	private static final int LAYOUT_400 = 400;

	private static final int LAYOUT_160 = 160;

	private static final int LAYOUT_150 = 150;

	private static final int LAYOUT_174 = 174;

	private static final int LAYOUT_444 = 444;

	private static final int LAYOUT_201 = 201;

	private static final int LAYOUT_85 = 85;

	private static final int LAYOUT_249 = 249;

	private static final int LAYOUT_437 = 437;

	private static final int LAYOUT_239 = 239;

	private static final int LAYOUT_122 = 122;

	private static final int LAYOUT_401 = 401;

	private static final int LAYOUT_358 = 358;

	private static final int LAYOUT_315 = 315;

	private static final int LAYOUT_418 = 418;

	private static final int LAYOUT_88 = 88;

	private static final int LAYOUT_86 = 86;

	private static final int LAYOUT_468 = 468;

	private static final int LAYOUT_409 = 409;

	private static final int LAYOUT_25 = 25;

	private static final int LAYOUT_135 = 135;

	private static final int LAYOUT_248 = 248;

	private static final int LAYOUT_116 = 116;

	private static final int LAYOUT_266 = 266;

	private static final int LAYOUT_19 = 19;

	private static final int LAYOUT_147 = 147;

	private static final int LAYOUT_199 = 199;

	private static final int LAYOUT_97 = 97;

	private static final int LAYOUT_340 = 340;

	private static final int LAYOUT_271 = 271;

	private static final int LAYOUT_9 = 9;

	private static final int LAYOUT_124 = 124;

	private static final int LAYOUT_131 = 131;

	private static final int LAYOUT_210 = 210;

	private static final int LAYOUT_333 = 333;

	private static final int LAYOUT_94 = 94;

	private static final int LAYOUT_11 = 11;

	private static final int LAYOUT_181 = 181;

	private static final int LAYOUT_264 = 264;

	private static final int LAYOUT_329 = 329;

	private static final int LAYOUT_301 = 301;

	private static final int LAYOUT_345 = 345;

	private static final int LAYOUT_483 = 483;

	private static final int LAYOUT_302 = 302;

	private static final int LAYOUT_398 = 398;

	private static final int LAYOUT_397 = 397;

	private static final int LAYOUT_3 = 3;

	private static final int LAYOUT_370 = 370;

	private static final int LAYOUT_331 = 331;

	private static final int LAYOUT_311 = 311;

	private static final int LAYOUT_244 = 244;

	private static final int LAYOUT_420 = 420;

	private static final int LAYOUT_187 = 187;

	private static final int LAYOUT_441 = 441;

	private static final int LAYOUT_300 = 300;

	private static final int LAYOUT_429 = 429;

	private static final int LAYOUT_250 = 250;

	private static final int LAYOUT_373 = 373;

	private static final int LAYOUT_73 = 73;

	private static final int LAYOUT_288 = 288;

	private static final int LAYOUT_215 = 215;

	private static final int LAYOUT_387 = 387;

	private static final int LAYOUT_278 = 278;

	private static final int LAYOUT_347 = 347;

	private static final int LAYOUT_61 = 61;

	private static final int LAYOUT_384 = 384;

	private static final int LAYOUT_450 = 450;

	private static final int LAYOUT_205 = 205;

	private static final int LAYOUT_426 = 426;

	private static final int LAYOUT_379 = 379;

	private static final int LAYOUT_18 = 18;

	private static final int LAYOUT_493 = 493;

	private static final int LAYOUT_197 = 197;

	private static final int LAYOUT_494 = 494;

	private static final int LAYOUT_348 = 348;

	private static final int LAYOUT_62 = 62;

	private static final int LAYOUT_481 = 481;

	private static final int LAYOUT_383 = 383;

	private static final int LAYOUT_254 = 254;

	private static final int LAYOUT_405 = 405;

	private static final int LAYOUT_360 = 360;

	private static final int LAYOUT_410 = 410;

	private static final int LAYOUT_211 = 211;

	private static final int LAYOUT_90 = 90;

	private static final int LAYOUT_406 = 406;

	private static final int LAYOUT_312 = 312;

	private static final int LAYOUT_317 = 317;

	private static final int LAYOUT_168 = 168;

	private static final int LAYOUT_93 = 93;

	private static final int LAYOUT_353 = 353;

	private static final int LAYOUT_68 = 68;

	private static final int LAYOUT_374 = 374;

	private static final int LAYOUT_142 = 142;

	private static final int LAYOUT_95 = 95;

	private static final int LAYOUT_378 = 378;

	private static final int LAYOUT_106 = 106;

	private static final int LAYOUT_99 = 99;

	private static final int LAYOUT_343 = 343;

	private static final int LAYOUT_26 = 26;

	private static final int LAYOUT_303 = 303;

	private static final int LAYOUT_96 = 96;

	private static final int LAYOUT_101 = 101;

	private static final int LAYOUT_104 = 104;

  // ---- from DataBinderMapperImpl.3.java ----
// Static table that maps layout resource IDs to integer codes.
  /**
   * Keys are R.layout resource IDs and values are this table's codes, which run from 1 through 499
   * with no gaps. SparseIntArray.get(key) returns 0 for a key that was never put, and no entry
   * maps to 0, so a result of 0 means the layout is not in the table. If a caller uses get(key,
   * default) instead, the default must stay outside 1 to 499 to keep that distinction. The initial
   * capacity of 499 equals the number of puts below, so filling the table never grows the backing
   * arrays. Capacity is only a starting size: a 500th put still succeeds, at the cost of one
   * reallocation. The field is final, but that fixes only the reference; the contents can still
   * change, and the puts in the static block below are the only writes in this class.
   */
  private static final SparseIntArray LAYOUT_ID_LOOKUP = new SparseIntArray(499);

  static {
    LAYOUT_ID_LOOKUP.put(R.layout.activity_3dsecure, 1);
  LAYOUT_ID_LOOKUP.put(R.layout.activity_bcr_scanner, 2);
  LAYOUT_ID_LOOKUP.put(R.layout.activity_booking_menu_offer_detail, 3);
  LAYOUT_ID_LOOKUP.put(R.layout.activity_booking_offer_layer, 4);
  LAYOUT_ID_LOOKUP.put(R.layout.activity_bottom_sheet, 5);
  LAYOUT_ID_LOOKUP.put(R.layout.activity_delivery_address_map, 6);
  LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_delivery_address, 7);
  LAYOUT_ID_LOOKUP.put(R.layout.activity_filter_option, 8);
  LAYOUT_ID_LOOKUP.put(R.layout.activity_menu_price_tier, 9);
  LAYOUT_ID_LOOKUP.put(R.layout.activity_new_poi_list, 10);
  LAYOUT_ID_LOOKUP.put(R.layout.activity_or_pay_theme_list, 11);
  LAYOUT_ID_LOOKUP.put(R.layout.activity_poi_dish_enlarge_photo, 12);
  LAYOUT_ID_LOOKUP.put(R.layout.activity_premium_menu_detail, 13);
  LAYOUT_ID_LOOKUP.put(R.layout.activity_premium_menu_sub_poi, 14);
  LAYOUT_ID_LOOKUP.put(R.layout.activity_premium_poi_sr1, 15);
  LAYOUT_ID_LOOKUP.put(R.layout.activity_preview_pdf, 16);
  LAYOUT_ID_LOOKUP.put(R.layout.activity_reels, 17);
  LAYOUT_ID_LOOKUP.put(R.layout.activity_search_poi, 18);
  LAYOUT_ID_LOOKUP.put(R.layout.activity_short_review, 19);
  LAYOUT_ID_LOOKUP.put(R.layout.activity_social, 20);
  LAYOUT_ID_LOOKUP.put(R.layout.activity_user_video_list, 21);
  LAYOUT_ID_LOOKUP.put(R.layout.activity_voting_category_top, 22);
  LAYOUT_ID_LOOKUP.put(R.layout.activity_voting_sr1_listing, 23);
  LAYOUT_ID_LOOKUP.put(R.layout.activity_voucher_list, 24);
  LAYOUT_ID_LOOKUP.put(R.layout.age_waring_layout, 25);
  LAYOUT_ID_LOOKUP.put(R.layout.album_button, 26);
  LAYOUT_ID_LOOKUP.put(R.layout.aml_container, 27);
  LAYOUT_ID_LOOKUP.put(R.layout.asset_loading, 28);
  LAYOUT_ID_LOOKUP.put(R.layout.banner_with_description_view, 29);
  LAYOUT_ID_LOOKUP.put(R.layout.billing_summary_poi_header, 30);
  LAYOUT_ID_LOOKUP.put(R.layout.booking_campaign_offer_pop_layout, 31);
  LAYOUT_ID_LOOKUP.put(R.layout.booking_cancel_appeal_bottom_sheet, 32);
  LAYOUT_ID_LOOKUP.put(R.layout.booking_detail_double_booking_layout, 33);
  LAYOUT_ID_LOOKUP.put(R.layout.booking_detail_menu_payment_info_layer, 34);
  LAYOUT_ID_LOOKUP.put(R.layout.booking_detail_offer_layout, 35);
  LAYOUT_ID_LOOKUP.put(R.layout.booking_diner_info_layout, 36);
  LAYOUT_ID_LOOKUP.put(R.layout.booking_form_layout, 37);
  LAYOUT_ID_LOOKUP.put(R.layout.booking_offer_layer_button, 38);
  LAYOUT_ID_LOOKUP.put(R.layout.booking_order_detail_info, 39);
  LAYOUT_ID_LOOKUP.put(R.layout.booking_pay_at_table_method_item, 40);
  LAYOUT_ID_LOOKUP.put(R.layout.booking_payment_info, 41);
  LAYOUT_ID_LOOKUP.put(R.layout.booking_record_item, 42);
  LAYOUT_ID_LOOKUP.put(R.layout.booking_standing_overview, 43);
  LAYOUT_ID_LOOKUP.put(R.layout.booking_standing_slider_item, 44);
  LAYOUT_ID_LOOKUP.put(R.layout.booking_status_double_booking_layout, 45);
  LAYOUT_ID_LOOKUP.put(R.layout.booking_success_poi_ifo_item, 46);
  LAYOUT_ID_LOOKUP.put(R.layout.booking_viewpager_activity, 47);
  LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_caption, 48);
  LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_comment, 49);
  LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_report_spam, 50);
  LAYOUT_ID_LOOKUP.put(R.layout.cancellation_noshow_policy_layout, 51);
  // A name that is a prefix of another sorts first, so capture_timer_button gets 52 and
  // capture_timer_button_end gets 53.
  LAYOUT_ID_LOOKUP.put(R.layout.capture_timer_button, 52);
  LAYOUT_ID_LOOKUP.put(R.layout.capture_timer_button_end, 53);
  LAYOUT_ID_LOOKUP.put(R.layout.check_in_qrcode, 54);
  LAYOUT_ID_LOOKUP.put(R.layout.checkout_add_new_card_item, 55);
  LAYOUT_ID_LOOKUP.put(R.layout.checkout_reward_item, 56);
  LAYOUT_ID_LOOKUP.put(R.layout.checkout_tips_item, 57);
  LAYOUT_ID_LOOKUP.put(R.layout.checkout_tips_layout, 58);
  LAYOUT_ID_LOOKUP.put(R.layout.coachmark_reel, 59);
  LAYOUT_ID_LOOKUP.put(R.layout.comment_layout, 60);
  LAYOUT_ID_LOOKUP.put(R.layout.databinding_recycler_layout, 61);
  LAYOUT_ID_LOOKUP.put(R.layout.detail_point_layout, 62);
  LAYOUT_ID_LOOKUP.put(R.layout.dialog_apply_job_bottom_sheet, 63);
  LAYOUT_ID_LOOKUP.put(R.layout.dialog_delivery_code_prompt, 64);
  LAYOUT_ID_LOOKUP.put(R.layout.dialog_embedded_bottom_sheet, 65);
  LAYOUT_ID_LOOKUP.put(R.layout.dialog_full_service_settle_accounts, 66);
  LAYOUT_ID_LOOKUP.put(R.layout.dialog_qrcode_user_guide, 67);
  LAYOUT_ID_LOOKUP.put(R.layout.dialog_voucher_redeem_method_tutorial, 68);
  LAYOUT_ID_LOOKUP.put(R.layout.disable_tag, 69);
  LAYOUT_ID_LOOKUP.put(R.layout.discount_badge, 70);
  LAYOUT_ID_LOOKUP.put(R.layout.e_signature_page, 71);
  LAYOUT_ID_LOOKUP.put(R.layout.explore_service_tag_item, 72);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_activate_biometric_login, 73);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_promo_code, 74);
  // The underscore in succes_half_page (code 0x5F) sorts before the letter s (0x73). That is why
  // this layout gets 75 and fragment_aia_binding_success comes after it with 76.
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_aia_binding_succes_half_page, 75);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_aia_binding_success, 76);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_aia_binding_success_full_page, 77);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_card_btm_sheet, 78);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_card_notification, 79);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_biometric_login_setting, 80);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_biometric_password_verify_account, 81);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_biometric_settings, 82);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_booking_deposit_record_bottom_sheet, 83);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_booking_list, 84);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_booking_menu_detail, 85);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_booking_menu_detial_image, 86);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_booking_menu_dish_photo, 87);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_booking_menu_list, 88);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_booking_offer_layer_coach_mark_dialog, 89);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_booking_offer_list, 90);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_booking_offer_menu, 91);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_booking_prepaid_menu, 92);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_booking_preview, 93);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_booking_record_layer, 94);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_booking_seat_count_confirmation, 95);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_booking_short_review, 96);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_booking_transition_dialog, 97);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_bookmarked_booking_list, 98);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_call_photo_layer, 99);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_captcha_dialog, 100);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_checkout_payment_methods, 101);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_coupon_list, 102);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_short_review, 103);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_account_confirm_third_party, 104);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_delivery_address_map, 105);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_delivery_order_detail, 106);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_delivery_order_detail_info, 107);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_reset_password, 108);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_double_booking_listing, 109);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_credit_card, 110);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_credit_new_card_dialog, 111);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_delivery_address, 112);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_password_category, 113);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_email_opt, 114);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter, 115);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter_option_sub, 116);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter_search_filter, 117);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_fs_redeem_promo_code, 118);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_full_service_order_record, 119);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_general_qrcode_scanner, 120);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_gift_redemption, 121);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, 122);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_chart_sub, 123);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_chart_viewpager, 124);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_eatwhere, 125);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_explore_eat_where, 126);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_explore_eatwhere_filter_layer, 127);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_featured_offer, 128);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_horizontal_list, 129);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_order_status, 130);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_quick_action_pager, 131);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_rank, 132);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_rank_host, 133);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_showcase_layout, 134);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_sr1, 135);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_theme_listing, 136);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_journal_media_host, 137);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_journal_media_list, 138);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_journal_restaurant_photo_list, 139);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_loyalty_redeem_layer, 140);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_media_caption, 141);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu_merchant_offer_detail, 142);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu_price_tier_list, 143);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_point, 144);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_poi_list, 145);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_filter, 146);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_sr1, 147);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_sr1_filter_layer, 148);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_no_show_prompt, 149);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_offer_sr1, 150);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_or_pay_theme_list, 151);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_partner_bind, 152);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_partner_enlarge, 153);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_partner_promotion_layer, 154);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_detail, 155);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_detail_bottom_sheet, 156);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_record, 157);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_rewards_bottom_sheet, 158);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_popup_payment_methods, 159);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_premium_menu_detail, 160);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_premium_menu_sr1, 161);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_premium_sr1_head, 162);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_premium_sub_poi, 163);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_privacy_setting, 164);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_qrcode_user_guide, 165);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_quick_search, 166);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_quick_search_filter_option_layer, 167);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_reel, 168);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_reel_ad, 169);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_reel_poi_host, 170);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_reset_password, 171);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_reset_pwd_verify_account, 172);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_revisit_offer, 173);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_reward_detail, 174);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_reward_layer, 175);
  // Digits sort before letters, so fragment_s2o_time_picker gets 176, ahead of fragment_search_poi
  // at 177. The same rule puts activity_3dsecure first in the whole table.
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_s2o_time_picker, 176);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_poi, 177);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_restaurant, 178);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, 179);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_short_review, 180);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_short_review_body, 181);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_short_review_detail, 182);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_short_review_submit_success, 183);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_social, 184);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_sr1_filter_bar_base, 185);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_sr1_filter_layer, 186);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_sr2_call_layer, 187);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_sr2_phone_options_layer, 188);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_takeaway_checkout, 189);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_takeaway_checkout_success, 190);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_tips_input, 191);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_travel_layout, 192);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_video_user_info, 193);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_capture, 194);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_preview, 195);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_voted_listing, 196);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_voting_category_top, 197);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_voting_login_dialog, 198);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_voting_sr1_listing, 199);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_voucher_list, 200);
  LAYOUT_ID_LOOKUP.put(R.layout.fragment_voucher_paid_success, 201);
  LAYOUT_ID_LOOKUP.put(R.layout.fragmet_social_action_layer, 202);
  LAYOUT_ID_LOOKUP.put(R.layout.group_sr2_tm_menu, 203);
  LAYOUT_ID_LOOKUP.put(R.layout.hint_point_redemption, 204);
  LAYOUT_ID_LOOKUP.put(R.layout.home_chart_gallery_header, 205);
  LAYOUT_ID_LOOKUP.put(R.layout.home_recommendation_item, 206);
  LAYOUT_ID_LOOKUP.put(R.layout.image_group_item, 207);
  LAYOUT_ID_LOOKUP.put(R.layout.image_view, 208);
  LAYOUT_ID_LOOKUP.put(R.layout.item_add_credit_card, 209);
  LAYOUT_ID_LOOKUP.put(R.layout.item_basket_age_warn, 210);
  LAYOUT_ID_LOOKUP.put(R.layout.item_basket_clear, 211);
  LAYOUT_ID_LOOKUP.put(R.layout.item_basket_order, 212);
  LAYOUT_ID_LOOKUP.put(R.layout.item_basket_order_content, 213);
  LAYOUT_ID_LOOKUP.put(R.layout.item_billing_detail, 214);
  LAYOUT_ID_LOOKUP.put(R.layout.item_booking_campaign_offer, 215);
  LAYOUT_ID_LOOKUP.put(R.layout.item_booking_deposit_record, 216);
  LAYOUT_ID_LOOKUP.put(R.layout.item_booking_detail_billing, 217);
  LAYOUT_ID_LOOKUP.put(R.layout.item_booking_detail_partner_menu, 218);
  LAYOUT_ID_LOOKUP.put(R.layout.item_booking_detail_poi, 219);
  LAYOUT_ID_LOOKUP.put(R.layout.item_booking_edit_menu, 220);
  LAYOUT_ID_LOOKUP.put(R.layout.item_booking_form_loyalty_point, 221);
  LAYOUT_ID_LOOKUP.put(R.layout.item_booking_form_partner_menu, 222);
  LAYOUT_ID_LOOKUP.put(R.layout.item_booking_form_selected_menu, 223);
  LAYOUT_ID_LOOKUP.put(R.layout.item_booking_form_user_rewards_desc, 224);
  LAYOUT_ID_LOOKUP.put(R.layout.item_booking_layer_offer, 225);
  LAYOUT_ID_LOOKUP.put(R.layout.item_booking_level_reward, 226);
  LAYOUT_ID_LOOKUP.put(R.layout.item_booking_menu_detail_poi, 227);
  LAYOUT_ID_LOOKUP.put(R.layout.item_booking_menu_dish_photo, 228);
  LAYOUT_ID_LOOKUP.put(R.layout.item_booking_menu_offer_badge, 229);
  LAYOUT_ID_LOOKUP.put(R.layout.item_booking_menu_price_group, 230);
  LAYOUT_ID_LOOKUP.put(R.layout.item_booking_offer, 231);
  LAYOUT_ID_LOOKUP.put(R.layout.item_booking_payment_methods_info, 232);
  LAYOUT_ID_LOOKUP.put(R.layout.item_booking_prepaid_menu, 233);
  LAYOUT_ID_LOOKUP.put(R.layout.item_booking_special_request, 234);
  LAYOUT_ID_LOOKUP.put(R.layout.item_booking_success_offer_section_menu, 235);
  LAYOUT_ID_LOOKUP.put(R.layout.item_call_phone, 236);
  LAYOUT_ID_LOOKUP.put(R.layout.item_campaign_offer, 237);
  LAYOUT_ID_LOOKUP.put(R.layout.item_category_top_voting_header, 238);
  LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_or_rewards, 239);
  LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_payment_methods, 240);
  LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_payment_selected, 241);
  LAYOUT_ID_LOOKUP.put(R.layout.item_double_booking, 242);
  LAYOUT_ID_LOOKUP.put(R.layout.item_dts_special_occasion, 243);
  LAYOUT_ID_LOOKUP.put(R.layout.item_earned_promotion_tag, 244);
  LAYOUT_ID_LOOKUP.put(R.layout.item_filter_chip, 245);
  LAYOUT_ID_LOOKUP.put(R.layout.item_find_friend, 246);
  LAYOUT_ID_LOOKUP.put(R.layout.item_home_chart_gallery_adapter, 247);
  LAYOUT_ID_LOOKUP.put(R.layout.item_home_explore_gallery, 248);
  LAYOUT_ID_LOOKUP.put(R.layout.item_html_text, 249);
  LAYOUT_ID_LOOKUP.put(R.layout.item_journal_media_thumbnail, 250);
  LAYOUT_ID_LOOKUP.put(R.layout.item_journal_poi_media, 251);
  LAYOUT_ID_LOOKUP.put(R.layout.item_journal_restaurant_photo, 252);
  LAYOUT_ID_LOOKUP.put(R.layout.item_journal_video, 253);
  LAYOUT_ID_LOOKUP.put(R.layout.item_journal_video_type, 254);
  LAYOUT_ID_LOOKUP.put(R.layout.item_loyalty_redeem_layer, 255);
  LAYOUT_ID_LOOKUP.put(R.layout.item_media_caption_hash_tag, 256);
  LAYOUT_ID_LOOKUP.put(R.layout.item_menu_filter_option, 257);
  LAYOUT_ID_LOOKUP.put(R.layout.item_menu_filter_type, 258);
  LAYOUT_ID_LOOKUP.put(R.layout.item_menu_main_photo, 259);
  LAYOUT_ID_LOOKUP.put(R.layout.item_menu_offer_alert, 260);
  LAYOUT_ID_LOOKUP.put(R.layout.item_menu_price_item, 261);
  LAYOUT_ID_LOOKUP.put(R.layout.item_menu_sub, 262);
  LAYOUT_ID_LOOKUP.put(R.layout.item_my_point_suggestion, 263);
  LAYOUT_ID_LOOKUP.put(R.layout.item_new_card, 264);
  LAYOUT_ID_LOOKUP.put(R.layout.item_partner_promotion, 265);
  LAYOUT_ID_LOOKUP.put(R.layout.item_payment_detail_refund, 266);
  LAYOUT_ID_LOOKUP.put(R.layout.item_payment_detail_service, 267);
  LAYOUT_ID_LOOKUP.put(R.layout.item_payment_offer, 268);
  LAYOUT_ID_LOOKUP.put(R.layout.item_payment_record, 269);
  LAYOUT_ID_LOOKUP.put(R.layout.item_pending_short_review, 270);
  LAYOUT_ID_LOOKUP.put(R.layout.item_photo_biz, 271);
  LAYOUT_ID_LOOKUP.put(R.layout.item_photo_list_group_title, 272);
  LAYOUT_ID_LOOKUP.put(R.layout.item_photo_list_takephoto, 273);
  LAYOUT_ID_LOOKUP.put(R.layout.item_poi_group, 274);
  LAYOUT_ID_LOOKUP.put(R.layout.item_premium_menu_sub_poi_photo, 275);
  LAYOUT_ID_LOOKUP.put(R.layout.item_premium_sr1, 276);
  LAYOUT_ID_LOOKUP.put(R.layout.item_premium_sr1_filter_bar, 277);
  LAYOUT_ID_LOOKUP.put(R.layout.item_premium_sr1_filter_option, 278);
  LAYOUT_ID_LOOKUP.put(R.layout.item_prepaid_menu, 279);
  LAYOUT_ID_LOOKUP.put(R.layout.item_privacy_setting, 280);
  LAYOUT_ID_LOOKUP.put(R.layout.item_publish_form_hash_tag, 281);
  LAYOUT_ID_LOOKUP.put(R.layout.item_revisit_offer, 282);
  LAYOUT_ID_LOOKUP.put(R.layout.item_reward_aml_toggle, 283);
  LAYOUT_ID_LOOKUP.put(R.layout.item_reward_header, 284);
  LAYOUT_ID_LOOKUP.put(R.layout.item_reward_timeout, 285);
  LAYOUT_ID_LOOKUP.put(R.layout.item_reward_top_header, 286);
  LAYOUT_ID_LOOKUP.put(R.layout.item_seat_zone, 287);
  LAYOUT_ID_LOOKUP.put(R.layout.item_selected_loyalty, 288);
  LAYOUT_ID_LOOKUP.put(R.layout.item_selected_menu, 289);
  LAYOUT_ID_LOOKUP.put(R.layout.item_short_review_dish_photo, 290);
  LAYOUT_ID_LOOKUP.put(R.layout.item_short_review_edit_photo, 291);
  LAYOUT_ID_LOOKUP.put(R.layout.item_short_review_upload_photo, 292);
  LAYOUT_ID_LOOKUP.put(R.layout.item_short_review_upload_photo_add, 293);
  LAYOUT_ID_LOOKUP.put(R.layout.item_social_bottom_sheet, 294);
  LAYOUT_ID_LOOKUP.put(R.layout.item_social_find_friend, 295);
  LAYOUT_ID_LOOKUP.put(R.layout.item_special_price_info, 296);
  LAYOUT_ID_LOOKUP.put(R.layout.item_sr1_service, 297);
  LAYOUT_ID_LOOKUP.put(R.layout.item_sr2_dish_photo_only, 298);
  LAYOUT_ID_LOOKUP.put(R.layout.item_sr2_dish_with_video, 299);
  LAYOUT_ID_LOOKUP.put(R.layout.item_sr2_job, 300);
  LAYOUT_ID_LOOKUP.put(R.layout.item_sr2_job_list, 301);
  LAYOUT_ID_LOOKUP.put(R.layout.item_sr2_merchant_offer, 302);
  LAYOUT_ID_LOOKUP.put(R.layout.item_sub_price_menu, 303);
  LAYOUT_ID_LOOKUP.put(R.layout.item_sub_price_menu_title, 304);
  LAYOUT_ID_LOOKUP.put(R.layout.item_take_away_special_list_item, 305);
  LAYOUT_ID_LOOKUP.put(R.layout.item_travel_region_with_booking, 306);
  LAYOUT_ID_LOOKUP.put(R.layout.item_view_booking_all_level, 307);
  LAYOUT_ID_LOOKUP.put(R.layout.item_voting_category_top_filter, 308);
  // layou_select_restaurant_no_result_item gets 309, ahead of every layout_ entry. At the sixth
  // character, the underscore (0x5F) sorts before t (0x74). Moving this line into the layout_
  // group would renumber it and every entry between its old and new places.
  LAYOUT_ID_LOOKUP.put(R.layout.layou_select_restaurant_no_result_item, 309);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_banner, 310);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_banner_header_item, 311);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_booking_edit_menu, 312);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_booking_filter_bar_view_item, 313);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_booking_menu_detail_info, 314);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_booking_menu_empty, 315);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_booking_menu_list, 316);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_booking_offer, 317);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_booking_with_menu_sub_item, 318);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_booking_with_menu_voucehr_item_container, 319);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_checkout_delivery_code, 320);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_checkout_payment_method_discount_item, 321);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_checkout_payment_method_item, 322);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_checkout_payment_method_promotion_item, 323);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_coupon_list_header, 324);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_downloading_dialog, 325);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_delivery_address, 326);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_filter_bottom_bar, 327);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_filter_button_item, 328);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_filter_category_list_item, 329);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_filter_category_option_list_item, 330);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_filter_child_list_item, 331);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_filter_child_list_item_inner_list_item, 332);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_filter_row, 333);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_filter_search_filter_item, 334);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_filter_selected_option_item, 335);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_full_service_order_record_combo_item, 336);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_full_service_order_record_item, 337);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_full_service_order_record_slot_item, 338);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_home_chart_item, 339);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_home_explore_eat_where_filter_bar_item, 340);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_home_explore_eat_where_filter_bar_option_item, 341);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_home_explore_eat_where_load_more_item, 342);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_home_explore_eat_where_poi_badge_item, 343);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_home_explore_eat_where_poi_item, 344);
  // Here eatwhere sorts after eat_where at 344, because the underscore sorts before w. The two
  // spellings are separate layouts with separate codes, so neither entry replaces the other.
  LAYOUT_ID_LOOKUP.put(R.layout.layout_home_explore_eatwhere_filter_layer_list_inner_list_item, 345);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_home_explore_eatwhere_filter_layer_list_item, 346);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_home_explore_no_result_item, 347);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_home_featured_offer_view_item, 348);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_home_pager_fragment, 349);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_home_showcase_item, 350);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_home_sr1_header, 351);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_home_theme_listing_view_item, 352);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_item_home_chart_gallery_photo, 353);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_mms_promotion_fragment, 354);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_mms_promotion_offer_item, 355);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_my_or_private_button_item, 356);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_my_point_aml_point, 357);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_my_point_connect_now, 358);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_my_point_connected, 359);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_my_point_or_point, 360);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_my_reward_list, 361);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_myor_inbox_no_show_item, 362);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_new_poi_list_filter_category_view_item, 363);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_new_poi_list_gps_bar, 364);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_news_filter_highlight_item, 365);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_news_filter_keyword_item, 366);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_news_sr1_divider_item, 367);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_news_sr1_filter_bar_option_item, 368);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_news_sr1_filter_layer, 369);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_news_sr1_filter_view_item, 370);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_news_sr1_header_view_item, 371);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_news_sr1_loading_view_item, 372);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_news_sr1_no_result_item, 373);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_news_sr1_related_news_item, 374);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_no_result, 375);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_no_reuslt_view_item, 376);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_offer_reminder, 377);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_offer_sr1_divider_item, 378);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_offer_sr1_no_result_item, 379);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_offer_sr1_related_offer_item, 380);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_or_pay_theme_list_ad_item, 381);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_or_pay_theme_list_filter_category_view_item, 382);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_or_pay_theme_list_filter_item, 383);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_or_pay_theme_list_filter_item_for_offer, 384);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_order_progress_bar_item, 385);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_pay_with_other_method_item, 386);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_premium_loading_view_item, 387);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_quick_search_boost_item, 388);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_quick_search_boost_item_inner_list_item, 389);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_quick_search_carousel_item, 390);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_quick_search_carousel_item_inner_list_header_item, 391);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_quick_search_carousel_item_inner_list_item, 392);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_quick_search_explore_filter_bar_layer_item, 393);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_quick_search_filter_option_item, 394);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_quick_search_header_item, 395);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_quick_search_new_poi_item, 396);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_quick_search_option_item, 397);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_quick_search_option_item_inner_list_item, 398);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_quick_search_popular_item, 399);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_quick_search_popular_item_inner_list_item, 400);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_quick_search_recent_item, 401);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_quick_search_recent_item_inner_list_item, 402);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_quick_search_search_tip_category_item, 403);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_quick_search_search_tip_item, 404);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_related_news_list_item, 405);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_related_offer_item, 406);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_reward_list_fragment, 407);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_reward_list_item, 408);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_reward_list_with_view_pager_fragment, 409);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_search_poi_item, 410);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_select_restaurant_header_item, 411);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_select_restaurant_search_tip_item, 412);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_sr1_filter_bar_option_item, 413);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_sr1_guide_search_item, 414);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_sr1_list_revamp_item, 415);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_sr1_offer_badge_item, 416);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_sr1_offer_item, 417);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_sr2_phone_option_item, 418);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_sr2_tm_item, 419);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_takeaway_list_ad_item, 420);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_theme_list_filter_item, 421);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_theme_list_filter_item_complex, 422);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_theme_list_filter_item_for_offer, 423);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_theme_listing_tnc_item, 424);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_theme_takeaway_list_fragment, 425);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_timepicker_year_item, 426);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_travel_header_item, 427);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_travel_item, 428);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_video_capture_feature_item, 429);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_video_capture_feature_popup, 430);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_video_capture_popup_feature_item, 431);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_video_capture_prompt_dialog, 432);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_voting_floating_button, 433);
  LAYOUT_ID_LOOKUP.put(R.layout.layout_voucher_filter_category_view_item, 434);
  LAYOUT_ID_LOOKUP.put(R.layout.list_item_delivery_address, 435);
  LAYOUT_ID_LOOKUP.put(R.layout.list_item_payment_reward, 436);
  LAYOUT_ID_LOOKUP.put(R.layout.loading3ds, 437);
  LAYOUT_ID_LOOKUP.put(R.layout.membership_available_rice_dollars_tag, 438);
  LAYOUT_ID_LOOKUP.put(R.layout.membership_point_item, 439);
  LAYOUT_ID_LOOKUP.put(R.layout.membership_points_layout, 440);
  LAYOUT_ID_LOOKUP.put(R.layout.membership_reduce_tag, 441);
  LAYOUT_ID_LOOKUP.put(R.layout.my_booking_item_title_view, 442);
  LAYOUT_ID_LOOKUP.put(R.layout.my_or_point_layout, 443);
  LAYOUT_ID_LOOKUP.put(R.layout.my_point_history_item, 444);
  LAYOUT_ID_LOOKUP.put(R.layout.my_point_redeem_item, 445);
  LAYOUT_ID_LOOKUP.put(R.layout.my_voucher_detail_order_detail_layout, 446);
  LAYOUT_ID_LOOKUP.put(R.layout.nfc_reader_amount, 447);
  LAYOUT_ID_LOOKUP.put(R.layout.nfc_reader_loading_icon, 448);
  LAYOUT_ID_LOOKUP.put(R.layout.nfc_reader_ui_state_display, 449);
  // nonor_partner_enlarge_subsection sorts after non_shortlisted_header for the same reason: at
  // the fourth character the underscore sorts before o. That gives codes 451 and 450.
  LAYOUT_ID_LOOKUP.put(R.layout.non_shortlisted_header, 450);
  LAYOUT_ID_LOOKUP.put(R.layout.nonor_partner_enlarge_subsection, 451);
  LAYOUT_ID_LOOKUP.put(R.layout.offer_badge, 452);
  LAYOUT_ID_LOOKUP.put(R.layout.or_media_block, 453);
  LAYOUT_ID_LOOKUP.put(R.layout.or_partner_enlarge_subsection, 454);
  LAYOUT_ID_LOOKUP.put(R.layout.or_partner_point_histroy_item, 455);
  LAYOUT_ID_LOOKUP.put(R.layout.or_pay_merchant_offer, 456);
  LAYOUT_ID_LOOKUP.put(R.layout.or_pay_theme_list_offer_label, 457);
  LAYOUT_ID_LOOKUP.put(R.layout.or_pay_voucher_widget, 458);
  LAYOUT_ID_LOOKUP.put(R.layout.payment_detail_promocode_item, 459);
  LAYOUT_ID_LOOKUP.put(R.layout.payment_detail_service_fee_item, 460);
  LAYOUT_ID_LOOKUP.put(R.layout.payment_icon_layout, 461);
  LAYOUT_ID_LOOKUP.put(R.layout.payment_methods_popup_container, 462);
  LAYOUT_ID_LOOKUP.put(R.layout.pending_short_review_item, 463);
  LAYOUT_ID_LOOKUP.put(R.layout.point_dining_item, 464);
  LAYOUT_ID_LOOKUP.put(R.layout.premium_sr1_filter_bar_layout, 465);
  LAYOUT_ID_LOOKUP.put(R.layout.premium_sub_poi_header, 466);
  LAYOUT_ID_LOOKUP.put(R.layout.profile_section_layout, 467);
  LAYOUT_ID_LOOKUP.put(R.layout.promotion_tag, 468);
  LAYOUT_ID_LOOKUP.put(R.layout.raw_photo, 469);
  LAYOUT_ID_LOOKUP.put(R.layout.raw_video, 470);
  LAYOUT_ID_LOOKUP.put(R.layout.recycler_view, 471);
  LAYOUT_ID_LOOKUP.put(R.layout.reel_seek_bar, 472);
  LAYOUT_ID_LOOKUP.put(R.layout.retention_offer_item, 473);
  LAYOUT_ID_LOOKUP.put(R.layout.reward_double_up_item, 474);
  LAYOUT_ID_LOOKUP.put(R.layout.s2o_date_time_item, 475);
  LAYOUT_ID_LOOKUP.put(R.layout.service_sr2_reset_password_layout, 476);
  LAYOUT_ID_LOOKUP.put(R.layout.settle_accounts_layout_button, 477);
  LAYOUT_ID_LOOKUP.put(R.layout.simple_search_bar, 478);
  LAYOUT_ID_LOOKUP.put(R.layout.social_bottom_sheet, 479);
  LAYOUT_ID_LOOKUP.put(R.layout.sr1_list_photo, 480);
  LAYOUT_ID_LOOKUP.put(R.layout.sr1_no_result, 481);
  LAYOUT_ID_LOOKUP.put(R.layout.sr1_popular_dish_widget, 482);
  LAYOUT_ID_LOOKUP.put(R.layout.sr1_tab, 483);
  LAYOUT_ID_LOOKUP.put(R.layout.sr1_vote_widget_layout, 484);
  LAYOUT_ID_LOOKUP.put(R.layout.sr1_voucher_widget, 485);
  LAYOUT_ID_LOOKUP.put(R.layout.sr2_vote_widget_layout, 486);
  LAYOUT_ID_LOOKUP.put(R.layout.subitem_basket_order, 487);
  LAYOUT_ID_LOOKUP.put(R.layout.tabe_tnc_item, 488);
  LAYOUT_ID_LOOKUP.put(R.layout.takeaway_combol_item, 489);
  LAYOUT_ID_LOOKUP.put(R.layout.toolbar_aml_switch, 490);
  LAYOUT_ID_LOOKUP.put(R.layout.upload_photo_edit_fragment, 491);
  LAYOUT_ID_LOOKUP.put(R.layout.upload_photo_list_row, 492);
  LAYOUT_ID_LOOKUP.put(R.layout.upload_photo_row, 493);
  LAYOUT_ID_LOOKUP.put(R.layout.verify_free_text_container, 494);
  LAYOUT_ID_LOOKUP.put(R.layout.view_recyclerview_loading, 495);
  LAYOUT_ID_LOOKUP.put(R.layout.vote_widget_desc_item, 496);
  LAYOUT_ID_LOOKUP.put(R.layout.voting_listing_item, 497);
  LAYOUT_ID_LOOKUP.put(R.layout.whatsapp_sticker_image, 498);
  // This is the 499th entry, and its code equals both the entry count and the initial capacity of
  // the table. Any layout whose name sorts after this one would get 500.
  LAYOUT_ID_LOOKUP.put(R.layout.whatsapp_sticker_pack_details, 499);
  // Layouts whose binding classes were written from the app's use (codes from 501).
  putAddedLayouts();
  }

  // ---- from DataBinderMapperImpl.4.java ----
/**
 * Maps a layout id and the tag on that layout's root view to a new binding object. An id this
 * method does not handle returns null. A handled id with a mismatched tag throws.
 */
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
          return new Activity3dsecureBindingImpl(component, view);
        }
        // The message names the layout without the "layout/" prefix or the "_0" suffix, then
        // appends the tag as received. With a null tag, string concatenation prints "Received:
        // null". A mismatched tag is reported as an error rather than returned as null, so callers
        // can tell a wrong view apart from an id this method does not know.
        throw new IllegalArgumentException("The tag for activity_3dsecure is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_bcr_scanner_0".equals(tag)) {
          return new ActivityBcrScannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bcr_scanner is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_booking_menu_offer_detail_0".equals(tag)) {
          return new ActivityBookingMenuOfferDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_booking_menu_offer_detail is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_booking_offer_layer_0".equals(tag)) {
          return new ActivityBookingOfferLayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_booking_offer_layer is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_bottom_sheet_0".equals(tag)) {
          // Worked example: layoutId 5 with tag "layout/activity_bottom_sheet_0" returns a
          // getChunkStartTimeUs. The same id with tag "layout/bottom_sheet_caption_0" throws, even
          // though that tag is valid for id 48.
          return new ActivityBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bottom_sheet is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/activity_delivery_address_map_0".equals(tag)) {
          return new ActivityDeliveryAddressMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_delivery_address_map is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/activity_edit_delivery_address_0".equals(tag)) {
          return new ActivityEditDeliveryAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_delivery_address is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/activity_filter_option_0".equals(tag)) {
          return new ActivityFilterOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_filter_option is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/activity_menu_price_tier_0".equals(tag)) {
          return new ActivityMenuPriceTierBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_menu_price_tier is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/activity_new_poi_list_0".equals(tag)) {
          return new ActivityNewPoiListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_poi_list is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/activity_or_pay_theme_list_0".equals(tag)) {
          return new ActivityOrPayThemeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_or_pay_theme_list is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/activity_poi_dish_enlarge_photo_0".equals(tag)) {
          return new ActivityPoiDishEnlargePhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_poi_dish_enlarge_photo is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/activity_premium_menu_detail_0".equals(tag)) {
          return new ActivityPremiumMenuDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_premium_menu_detail is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/activity_premium_menu_sub_poi_0".equals(tag)) {
          return new ActivityPremiumMenuSubPoiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_premium_menu_sub_poi is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/activity_premium_poi_sr1_0".equals(tag)) {
          return new ActivityPremiumPoiSr1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_premium_poi_sr1 is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/activity_preview_pdf_0".equals(tag)) {
          return new ActivityPreviewPdfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_preview_pdf is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/activity_reels_0".equals(tag)) {
          return new ReelActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reels is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/activity_search_poi_0".equals(tag)) {
          return new ActivitySearchPoiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_poi is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/activity_short_review_0".equals(tag)) {
          return new ActivityShortReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_short_review is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/activity_social_0".equals(tag)) {
          return new ActivitySocialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_social is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/activity_user_video_list_0".equals(tag)) {
          return new ActivityUserVideoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_video_list is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/activity_voting_category_top_0".equals(tag)) {
          return new ActivityVotingCategoryTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_voting_category_top is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/activity_voting_sr1_listing_0".equals(tag)) {
          return new ActivityVotingSr1ListingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_voting_sr1_listing is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/activity_voucher_list_0".equals(tag)) {
          return new VoucherListDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_voucher_list is invalid. Received: " + tag);
      }
      case 25: {
        // The tag and the message keep the layout name exactly as spelled in the resource. If the
        // spelling changes here alone, every tag check for id 25 fails and every bind of this
        // layout throws.
        if ("layout/age_waring_layout_0".equals(tag)) {
          return new AgeWaringLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for age_waring_layout is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/album_button_0".equals(tag)) {
          return new AlbumButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for album_button is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/aml_container_0".equals(tag)) {
          return new AmlContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aml_container is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/asset_loading_0".equals(tag)) {
          return new AssetLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for asset_loading is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/banner_with_description_view_0".equals(tag)) {
          return new BannerWithDescriptionViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for banner_with_description_view is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/billing_summary_poi_header_0".equals(tag)) {
          return new BillingSummaryPoiHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for billing_summary_poi_header is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/booking_campaign_offer_pop_layout_0".equals(tag)) {
          return new BookingCampaignOfferPopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for booking_campaign_offer_pop_layout is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/booking_cancel_appeal_bottom_sheet_0".equals(tag)) {
          return new BookingCancelAppealBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for booking_cancel_appeal_bottom_sheet is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/booking_detail_double_booking_layout_0".equals(tag)) {
          return new BookingDetailDoubleBookingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for booking_detail_double_booking_layout is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/booking_detail_menu_payment_info_layer_0".equals(tag)) {
          return new BookingDetailMenuPaymentInfoLayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for booking_detail_menu_payment_info_layer is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/booking_detail_offer_layout_0".equals(tag)) {
          return new BookingDetailOfferLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for booking_detail_offer_layout is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/booking_diner_info_layout_0".equals(tag)) {
          return new BookingDinerInfoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for booking_diner_info_layout is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/booking_form_layout_0".equals(tag)) {
          return new BookingFormLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for booking_form_layout is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/booking_offer_layer_button_0".equals(tag)) {
          return new BookingOfferLayerButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for booking_offer_layer_button is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/booking_order_detail_info_0".equals(tag)) {
          return new BookingOrderDetailInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for booking_order_detail_info is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/booking_pay_at_table_method_item_0".equals(tag)) {
          return new BookingPayAtTableMethodItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for booking_pay_at_table_method_item is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/booking_payment_info_0".equals(tag)) {
          return new BookingPaymentInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for booking_payment_info is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/booking_record_item_0".equals(tag)) {
          return new BookingRecordItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for booking_record_item is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/booking_standing_overview_0".equals(tag)) {
          return new BookingStandingOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for booking_standing_overview is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/booking_standing_slider_item_0".equals(tag)) {
          return new BookingStandingSliderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for booking_standing_slider_item is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/booking_status_double_booking_layout_0".equals(tag)) {
          return new BookingStatusDoubleBookingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for booking_status_double_booking_layout is invalid. Received: " + tag);
      }
      case 46: {
        // As with id 25, the spelling "ifo" must match the layout's tag exactly. Renaming it here
        // alone makes id 46 always throw.
        if ("layout/booking_success_poi_ifo_item_0".equals(tag)) {
          return new BookingSuccessPoiIfoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for booking_success_poi_ifo_item is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/booking_viewpager_activity_0".equals(tag)) {
          return new BookingViewpagerActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for booking_viewpager_activity is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/bottom_sheet_caption_0".equals(tag)) {
          // Ids 48 to 50 share the "bottom_sheet_" prefix, but each compares its full tag. A
          // bottom sheet view passed under a neighbouring id still throws.
          return new CaptionBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_caption is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/bottom_sheet_comment_0".equals(tag)) {
          return new CommentBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_comment is invalid. Received: " + tag);
      }
      case 50: {
        if ("layout/bottom_sheet_report_spam_0".equals(tag)) {
          return new BottomSheetReportSpamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_report_spam is invalid. Received: " + tag);
      }
    }
    // Reached for any id with no case: zero, negative numbers, and 51 and above, including the ids
    // up to the count of 94 declared above. The tag is never inspected on this path, so even a
    // well-formed tag returns null here. Callers must handle a null binding for these ids.
    return null;
  }


  // ---- from DataBinderMapperImpl.5.java ----
/**
 * Maps internal layout ids to their generated binding classes, and checks each view's tag before
 * building a binding from it.
 */
  private static final int LAYOUT_LOOKUP_SIZE = 94;

  // Creates the binding for internal layout ids 51 to 100 after checking the view's tag.
  private final ViewDataBinding createBinding(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    // Each case accepts exactly one tag string. An id with no case here skips the switch and ends
    // at the final return.
    switch(internalId) {
      // Each case follows the same steps. Match the tag, then construct, otherwise throw. A new
      // layout needs its own case id, tag string and binding class, kept consistent with each
      // other.
      case 51: {
        // The tag has the form "layout/<layout name>_0". The literal is the receiver of equals, so
        // a null tag counts as a mismatch and leads to the throw below, not to a
        // NullPointerException.
        if ("layout/cancellation_noshow_policy_layout_0".equals(tag)) {
          // The view is handed to the binding constructor only after its tag matched. This ensures
          // a binding class is never built over a view tagged for a different layout.
          return new CancellationNoshowPolicyLayoutBindingImpl(bindingComponent, view);
        }
        // The received tag is put in the message so a mismatch can be traced. For example, id 51
        // with tag "layout/capture_timer_button_0" throws here and does not return a
        // CaptureTimerButtonBinding, even though that tag is valid for id 52.
        throw new IllegalArgumentException("The tag for cancellation_noshow_policy_layout is invalid. Received: " + tag);
      }
      case 52: {
        // Ids 52 and 53 have tags that differ only by the "_end" suffix. The comparison is exact,
        // so neither tag is accepted for the other's id.
        if ("layout/capture_timer_button_0".equals(tag)) {
          return new CaptureTimerButtonBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for capture_timer_button is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/capture_timer_button_end_0".equals(tag)) {
          return new CaptureTimerButtonEndBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for capture_timer_button_end is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/check_in_qrcode_0".equals(tag)) {
          return new CheckInQrcodeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for check_in_qrcode is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/checkout_add_new_card_item_0".equals(tag)) {
          return new CheckoutAddNewCardItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for checkout_add_new_card_item is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/checkout_reward_item_0".equals(tag)) {
          return new CheckoutRewardItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for checkout_reward_item is invalid. Received: " + tag);
      }
      case 57: {
        // Ids 57 and 58 share the "checkout_tips" prefix, but each needs its own full tag. Prefix
        // matching is never used.
        if ("layout/checkout_tips_item_0".equals(tag)) {
          return new TipsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for checkout_tips_item is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/checkout_tips_layout_0".equals(tag)) {
          return new CheckoutTipsLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for checkout_tips_layout is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/coachmark_reel_0".equals(tag)) {
          return new CoachmarkReelBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for coachmark_reel is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/comment_layout_0".equals(tag)) {
          return new CommentLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comment_layout is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/databinding_recycler_layout_0".equals(tag)) {
          return new DatabindingRecyclerLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for databinding_recycler_layout is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/detail_point_layout_0".equals(tag)) {
          return new DetailPointLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for detail_point_layout is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/dialog_apply_job_bottom_sheet_0".equals(tag)) {
          return new DialogApplyJobBottomSheetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_apply_job_bottom_sheet is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/dialog_delivery_code_prompt_0".equals(tag)) {
          return new DialogDeliveryCodePromptBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delivery_code_prompt is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/dialog_embedded_bottom_sheet_0".equals(tag)) {
          return new FragmentContainerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_embedded_bottom_sheet is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/dialog_full_service_settle_accounts_0".equals(tag)) {
          return new DialogFullServiceSettleAccountsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_full_service_settle_accounts is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/dialog_qrcode_user_guide_0".equals(tag)) {
          return new DialogQrcodeUserGuideBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_qrcode_user_guide is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/dialog_voucher_redeem_method_tutorial_0".equals(tag)) {
          return new DialogVoucherRedeemMethodTutorialBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_voucher_redeem_method_tutorial is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/disable_tag_0".equals(tag)) {
          return new DisableTagBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for disable_tag is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/discount_badge_0".equals(tag)) {
          return new DiscountBadgeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for discount_badge is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/e_signature_page_0".equals(tag)) {
          return new ESignaturePageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for e_signature_page is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/explore_service_tag_item_0".equals(tag)) {
          return new unnamed.FooterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for explore_service_tag_item is invalid. Received: " + tag);
      }
      case 73: {
        // A view whose tag carries anything other than this exact string, including different
        // letter case or extra whitespace, fails this check and throws.
        if ("layout/fragment_activate_biometric_login_0".equals(tag)) {
          return new FragmentActivateBiometricLoginBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activate_biometric_login is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/fragment_add_promo_code_0".equals(tag)) {
          return new FragmentAddPromoCodeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_promo_code is invalid. Received: " + tag);
      }
      case 75: {
        // The tag must match the layout name exactly as spelled here, character for character.
        // Renaming either the layout or this string without the other makes every call for id 75
        // throw.
        if ("layout/fragment_aia_binding_succes_half_page_0".equals(tag)) {
          return new FragmentAiaBindingSuccesHalfPageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aia_binding_succes_half_page is invalid. Received: " + tag);
      }
      case 76: {
        // Ids 75, 76 and 77 have closely related names but are three separate layouts. Each
        // accepts only its own tag.
        if ("layout/fragment_aia_binding_success_0".equals(tag)) {
          return new FragmentAiaBindingSuccessBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aia_binding_success is invalid. Received: " + tag);
      }
      case 77: {
        // The "_full_page" tag for id 77 is not accepted by id 76. The check is a whole-string
        // equality, not a prefix test.
        if ("layout/fragment_aia_binding_success_full_page_0".equals(tag)) {
          return new FragmentAiaBindingSuccessFullPageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aia_binding_success_full_page is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/fragment_bind_card_btm_sheet_0".equals(tag)) {
          return new FragmentBindCardBtmSheetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_card_btm_sheet is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/fragment_bind_card_notification_0".equals(tag)) {
          return new FragmentBindCardNotificationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_card_notification is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/fragment_biometric_login_setting_0".equals(tag)) {
          return new FragmentBiometricLoginSettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_biometric_login_setting is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/fragment_biometric_password_verify_account_0".equals(tag)) {
          return new FragmentBiometricPasswordVerifyAccountBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_biometric_password_verify_account is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/fragment_biometric_settings_0".equals(tag)) {
          return new FragmentBiometricSettingsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_biometric_settings is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/fragment_booking_deposit_record_bottom_sheet_0".equals(tag)) {
          return new DialogBookingDepositRecordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_deposit_record_bottom_sheet is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/fragment_booking_list_0".equals(tag)) {
          return new FragmentBookingListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_list is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/fragment_booking_menu_detail_0".equals(tag)) {
          return new BookingMenuDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_menu_detail is invalid. Received: " + tag);
      }
      case 86: {
        // The tag must keep this spelling exactly as written, the same way as for id 75.
        if ("layout/fragment_booking_menu_detial_image_0".equals(tag)) {
          return new DetailImageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_menu_detial_image is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/fragment_booking_menu_dish_photo_0".equals(tag)) {
          return new FragmentBookingMenuDishPhotoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_menu_dish_photo is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/fragment_booking_menu_list_0".equals(tag)) {
          return new FragmentBookingMenuListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_menu_list is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/fragment_booking_offer_layer_coach_mark_dialog_0".equals(tag)) {
          return new FragmentBookingOfferLayerCoachMarkDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_offer_layer_coach_mark_dialog is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/fragment_booking_offer_list_0".equals(tag)) {
          return new FragmentBookingOfferListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_offer_list is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/fragment_booking_offer_menu_0".equals(tag)) {
          return new FragmentBookingOfferMenuBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_offer_menu is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/fragment_booking_prepaid_menu_0".equals(tag)) {
          return new FragmentBookingPrepaidMenuBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_prepaid_menu is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/fragment_booking_preview_0".equals(tag)) {
          return new FragmentBookingPreviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_preview is invalid. Received: " + tag);
      }
      case 94: {
        // Ids 93 to 98 are all booking-related layouts with distinct tags. Moving a tag string to
        // a neighbouring case would make that case throw for every valid view.
        if ("layout/fragment_booking_record_layer_0".equals(tag)) {
          return new FragmentBookingRecordLayerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_record_layer is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/fragment_booking_seat_count_confirmation_0".equals(tag)) {
          return new FragmentBookingSeatCountConfirmationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_seat_count_confirmation is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/fragment_booking_short_review_0".equals(tag)) {
          return new FragmentBookingShortReviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_short_review is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/fragment_booking_transition_dialog_0".equals(tag)) {
          return new FragmentBookingTransitionDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_transition_dialog is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/fragment_bookmarked_booking_list_0".equals(tag)) {
          return new FragmentBookmarkedBookingListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bookmarked_booking_list is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/fragment_call_photo_layer_0".equals(tag)) {
          return new DialogCallPhoneBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_call_photo_layer is invalid. Received: " + tag);
      }
      case 100: {
        // Id 100 is the highest id handled here. Larger ids reach the null return.
        if ("layout/fragment_captcha_dialog_0".equals(tag)) {
          return new FragmentCaptchaDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_captcha_dialog is invalid. Received: " + tag);
      }
    }
    // Ids with no case, including anything below 51 or above 100, return null instead of throwing.
    // A caller must treat null as "no binding for this id", not as a tag mismatch, because a
    // mismatch always throws inside its case.
    return null;
  }

  // ---- from DataBinderMapperImpl.6.java ----
/**
 * Data binder mapper that creates the binding implementation for a layout id
 * after checking the layout tag of the view.
 */

  /**
   * Builds the binding class for one layout id, but only after the view's tag matches that
   * layout's expected tag exactly. Ids 101 to 150 each map to one tag and one binding class. A
   * known id with any other tag throws IllegalArgumentException. An unknown id returns null.
   */
  private final ViewDataBinding createBindingForLayoutTag(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // Each case either returns or throws, so control never falls through to the next case and no
    // break is needed. The braces around each case keep its scope separate.
    switch (layoutId) {
      // Ids run consecutively from 101, in the same alphabetical order as the layout names. Adding
      // a layout means keeping three things together in one case: the id, the exact tag string,
      // and the binding class. A mismatch between any of them turns into the exception below at
      // runtime.
      case 101: {
        // The constant sits on the left of equals, so a null tag simply fails the match and
        // reaches the throw below instead of causing a NullPointerException. The same holds in
        // every case.
        if ("layout/fragment_checkout_payment_methods_0".equals(tag)) {
          return new FragmentPaymentMethodsBindingImpl(component, view);
        }
        // The received tag is included in the message through string concatenation, so a null tag
        // shows up as "null". For layout 101, a view tagged "layout/fragment_coupon_list_0"
        // produces: The tag for fragment_checkout_payment_methods is invalid. Received:
        // layout/fragment_coupon_list_0.
        throw new IllegalArgumentException("The tag for fragment_checkout_payment_methods is invalid. Received: " + tag);
      }
      // Every case follows the same pattern. The tag is the layout name with "layout/" in front
      // and "_0" at the end, and it must match exactly.
      case 102: {
        if ("layout/fragment_coupon_list_0".equals(tag)) {
          return new FragmentCouponListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coupon_list is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/fragment_create_short_review_0".equals(tag)) {
          return new FragmentCreateShortReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_short_review is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/fragment_delete_account_confirm_third_party_0".equals(tag)) {
          return new FragmentDeleteAccountConfirmThirdPartyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delete_account_confirm_third_party is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/fragment_delivery_address_map_0".equals(tag)) {
          return new FragmentDeliveryAddressMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delivery_address_map is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/fragment_delivery_order_detail_0".equals(tag)) {
          return new FragmentDeliveryOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delivery_order_detail is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/fragment_delivery_order_detail_info_0".equals(tag)) {
          return new FragmentDeliveryOrderDetailInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delivery_order_detail_info is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/fragment_dialog_reset_password_0".equals(tag)) {
          return new FragmentDialogResetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_reset_password is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/fragment_double_booking_listing_0".equals(tag)) {
          return new FragmentDoubleBookingListingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_double_booking_listing is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/fragment_edit_credit_card_0".equals(tag)) {
          return new FragmentEditCreditCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_credit_card is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/fragment_edit_credit_new_card_dialog_0".equals(tag)) {
          return new FragmentEditCreditNewCardDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_credit_new_card_dialog is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/fragment_edit_delivery_address_0".equals(tag)) {
          return new FragmentEditDeliveryAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_delivery_address is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/fragment_edit_password_category_0".equals(tag)) {
          return new FragmentEditPasswordCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_password_category is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/fragment_email_opt_0".equals(tag)) {
          return new FragmentEmailOptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_email_opt is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/fragment_filter_0".equals(tag)) {
          return new FragmentFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/fragment_filter_option_sub_0".equals(tag)) {
          return new FragmentFilterOptionSubBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_option_sub is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/fragment_filter_search_filter_0".equals(tag)) {
          return new FragmentFilterSearchFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_search_filter is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/fragment_fs_redeem_promo_code_0".equals(tag)) {
          return new FragmentFsRedeemPromoCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fs_redeem_promo_code is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/fragment_full_service_order_record_0".equals(tag)) {
          return new FragmentFullServiceOrderRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_full_service_order_record is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/fragment_general_qrcode_scanner_0".equals(tag)) {
          return new FragmentGeneralQrcodeScannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_general_qrcode_scanner is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/fragment_gift_redemption_0".equals(tag)) {
          return new FragmentGiftRedemptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gift_redemption is invalid. Received: " + tag);
      }
      case 122: {
        // The match uses full string equality, not a prefix test. A view tagged
        // "layout/fragment_home_chart_sub_0" therefore fails here, even though it starts with
        // "fragment_home", and is matched only by case 123.
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/fragment_home_chart_sub_0".equals(tag)) {
          return new HomeChartSubBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_chart_sub is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/fragment_home_chart_viewpager_0".equals(tag)) {
          return new FragmentHomeChartViewpagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_chart_viewpager is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/fragment_home_eatwhere_0".equals(tag)) {
          return new HomeEatWhereBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_eatwhere is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/fragment_home_explore_eat_where_0".equals(tag)) {
          return new FragmentHomeExploreEatWhereBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_explore_eat_where is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/fragment_home_explore_eatwhere_filter_layer_0".equals(tag)) {
          return new EatWhereFilterLayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_explore_eatwhere_filter_layer is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/fragment_home_featured_offer_0".equals(tag)) {
          return new HomeFeaturedOfferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_featured_offer is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/fragment_home_horizontal_list_0".equals(tag)) {
          return new HomeHorizontalListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_horizontal_list is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/fragment_home_order_status_0".equals(tag)) {
          return new FragmentHomeOrderStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_order_status is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/fragment_home_quick_action_pager_0".equals(tag)) {
          return new FragmentHomeQuickActionPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_quick_action_pager is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/fragment_home_rank_0".equals(tag)) {
          return new FragmentHomeRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_rank is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/fragment_home_rank_host_0".equals(tag)) {
          return new FragmentHomeRankHostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_rank_host is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/fragment_home_showcase_layout_0".equals(tag)) {
          return new FragmentHomeShowcaseLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_showcase_layout is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/fragment_home_sr1_0".equals(tag)) {
          return new FragmentHomeSr1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_sr1 is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/fragment_home_theme_listing_0".equals(tag)) {
          return new FragmentHomeThemeListingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_theme_listing is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/fragment_journal_media_host_0".equals(tag)) {
          return new FragmentJournalMediaHostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_journal_media_host is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/fragment_journal_media_list_0".equals(tag)) {
          return new FragmentJournalMediaListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_journal_media_list is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/fragment_journal_restaurant_photo_list_0".equals(tag)) {
          return new FragmentJournalRestaurantPhotoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_journal_restaurant_photo_list is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/fragment_loyalty_redeem_layer_0".equals(tag)) {
          return new FragmentLoyaltyRedeemLayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_loyalty_redeem_layer is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/fragment_media_caption_0".equals(tag)) {
          return new FragmentMediaCaptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_media_caption is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/fragment_menu_merchant_offer_detail_0".equals(tag)) {
          return new FragmentMenuMerchantOfferDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_menu_merchant_offer_detail is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/fragment_menu_price_tier_list_0".equals(tag)) {
          return new FragmentMenuPriceTierListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_menu_price_tier_list is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/fragment_my_point_0".equals(tag)) {
          return new FragmentMyPointBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_point is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/fragment_new_poi_list_0".equals(tag)) {
          return new FragmentNewPoiListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_poi_list is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/fragment_news_filter_0".equals(tag)) {
          return new FragmentNewsFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news_filter is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/fragment_news_sr1_0".equals(tag)) {
          return new FragmentNewsSr1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news_sr1 is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/fragment_news_sr1_filter_layer_0".equals(tag)) {
          return new NewsSr1FilterLayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news_sr1_filter_layer is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/fragment_no_show_prompt_0".equals(tag)) {
          return new FragmentNoShowPromptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_no_show_prompt is invalid. Received: " + tag);
      }
      case 150: {
        // This is the highest id handled here. Any id above 150 skips every case and ends at the
        // null return.
        if ("layout/fragment_offer_sr1_0".equals(tag)) {
          return new FragmentOfferSr1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offer_sr1 is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId falls outside 101 to 150. Callers get null here, with no
    // exception. A known id always either returns a binding or throws, so null always means the id
    // itself was unrecognized.
    return null;
  }

  // ---- from DataBinderMapperImpl.7.java ----
/**
 * Maps layout indices to data-binding instances for fragment layouts. A view whose tag does not
 * match the layout expected at its index is rejected with an IllegalArgumentException and is never
 * bound.
 */
  private static final int MAPPER_CONSTANT = 94;

  // Creates the binding for layout indices 151 to 200 after checking the view's tag.
  private final ViewDataBinding getDataBinderForFragmentLayouts(DataBindingComponent component, View view,
      int layoutIndex, Object tag) {
    // Each index is tied to exactly one tag string and one binding class. Changing any one of the
    // three without the other two makes a valid view fail its tag check, or builds a binding meant
    // for a different layout. The cases run from 151 to 200 with no gaps, so every index in that
    // range has a case.
    switch(layoutIndex) {
      // Index 151 is the lowest index this method handles. An index one below it skips every case
      // and falls through to null.
      case 151:
        // The string literal is the receiver of equals, so a null tag compares false and ends in
        // the IllegalArgumentException below rather than a NullPointerException. Only the exact
        // tag with the "_0" suffix passes. Any other spelling of the same layout name is refused.
        if (!"layout/fragment_or_pay_theme_list_0".equals(tag)) {
          // String.valueOf turns a null tag into the text "null", so the message can be built for
          // every tag, including a missing one.
          String s = String.valueOf(tag);
          // The message names the layout without the "layout/" prefix or the "_0" suffix and
          // appends the tag that was actually received. This shows whether the view was inflated
          // from another layout or the index was wrong.
          throw new IllegalArgumentException("The tag for fragment_or_pay_theme_list is invalid. Received: " + s);
        }
        // The tag is checked before the binding is built, so the constructor only ever receives a
        // view tagged for this layout. For example, index 151 with tag
        // "layout/fragment_or_pay_theme_list_0" yields getHuaWeiNotchSize. Index 151 with
        // "layout/fragment_partner_bind_0" throws, even though that tag is the valid one for index
        // 152.
        return new FragmentOrPayThemeListBindingImpl(component, view);
      case 152:
        if (!"layout/fragment_partner_bind_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_partner_bind is invalid. Received: " + s);
        }
        return new FragmentPartnerBindBindingImpl(component, view);
      case 153:
        if (!"layout/fragment_partner_enlarge_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_partner_enlarge is invalid. Received: " + s);
        }
        return new FragmentPartnerEnlargeBindingImpl(component, view);
      case 154:
        if (!"layout/fragment_partner_promotion_layer_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_partner_promotion_layer is invalid. Received: " + s);
        }
        return new FragmentPartnerPromotionLayerBindingImpl(component, view);
      case 155:
        if (!"layout/fragment_payment_detail_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_payment_detail is invalid. Received: " + s);
        }
        return new FragmentPaymentDetailBindingImpl(component, view);
      case 156:
        if (!"layout/fragment_payment_detail_bottom_sheet_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_payment_detail_bottom_sheet is invalid. Received: " + s);
        }
        // Even for bottom-sheet layouts, the binding receives only the component and the root
        // view. No other argument is passed, so every binding here is created the same way.
        return new FragmentPaymentDetailBottomSheetBindingImpl(component, view);
      case 157:
        if (!"layout/fragment_payment_record_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_payment_record is invalid. Received: " + s);
        }
        return new FragmentPaymentRecordBindingImpl(component, view);
      case 158:
        if (!"layout/fragment_payment_rewards_bottom_sheet_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_payment_rewards_bottom_sheet is invalid. Received: " + s);
        }
        return new FragmentPaymentRewardsBottomSheetBindingImpl(component, view);
      case 159:
        if (!"layout/fragment_popup_payment_methods_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_popup_payment_methods is invalid. Received: " + s);
        }
        return new FragmentPopupPaymentMethodsBindingImpl(component, view);
      case 160:
        if (!"layout/fragment_premium_menu_detail_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_premium_menu_detail is invalid. Received: " + s);
        }
        return new FragmentPremiumMenuDetailBindingImpl(component, view);
      case 161:
        if (!"layout/fragment_premium_menu_sr1_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_premium_menu_sr1 is invalid. Received: " + s);
        }
        return new PremiumMenuSr1BindingImpl(component, view);
      case 162:
        if (!"layout/fragment_premium_sr1_head_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_premium_sr1_head is invalid. Received: " + s);
        }
        return new FragmentPremiumSr1HeadBindingImpl(component, view);
      case 163:
        if (!"layout/fragment_premium_sub_poi_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_premium_sub_poi is invalid. Received: " + s);
        }
        return new FragmentPremiumSubPoiBindingImpl(component, view);
      case 164:
        if (!"layout/fragment_privacy_setting_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_privacy_setting is invalid. Received: " + s);
        }
        return new FragmentPrivacySettingBindingImpl(component, view);
      case 165:
        if (!"layout/fragment_qrcode_user_guide_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_qrcode_user_guide is invalid. Received: " + s);
        }
        return new FragmentQrcodeUserGuideBindingImpl(component, view);
      case 166:
        if (!"layout/fragment_quick_search_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_quick_search is invalid. Received: " + s);
        }
        return new FragmentQuickSearchBindingImpl(component, view);
      case 167:
        if (!"layout/fragment_quick_search_filter_option_layer_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_quick_search_filter_option_layer is invalid. Received: " + s);
        }
        return new QuickSearchFilterOptionLayerBindingImpl(component, view);
      // Indices 168 to 170 are three separate layouts with three separate tags. A view inflated
      // from one of them is refused at the other two indices.
      case 168:
        if (!"layout/fragment_reel_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_reel is invalid. Received: " + s);
        }
        return new FragmentReelBindingImpl(component, view);
      case 169:
        if (!"layout/fragment_reel_ad_0".equals(tag)) {
          // The same rule holds here: this index accepts only its own "_0" tag. A view inflated
          // from another layout of the same screen does not pass.
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_reel_ad is invalid. Received: " + s);
        }
        return new FragmentReelAdBindingImpl(component, view);
      case 170:
        if (!"layout/fragment_reel_poi_host_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_reel_poi_host is invalid. Received: " + s);
        }
        // Indices 185 and 186 share the same name start but are separate layouts. Their tags must
        // not be swapped between the two cases.
        return new ReelPoiHostBindingImpl(component, view);
      case 171:
        if (!"layout/fragment_reset_password_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + s);
        }
        return new FragmentResetPasswordBindingImpl(component, view);
      case 172:
        if (!"layout/fragment_reset_pwd_verify_account_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_reset_pwd_verify_account is invalid. Received: " + s);
        }
        return new FragmentResetPwdVerifyAccountBindingImpl(component, view);
      case 173:
        if (!"layout/fragment_revisit_offer_0".equals(tag)) {
          // The same tag check applies at this last index, so a mismatched view throws here just
          // as at 151.
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_revisit_offer is invalid. Received: " + s);
        }
        return new FragmentRevisitOfferBindingImpl(component, view);
      case 174:
        if (!"layout/fragment_reward_detail_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_reward_detail is invalid. Received: " + s);
        }
        return new FragmentRewardDetailBindingImpl(component, view);
      case 175:
        if (!"layout/fragment_reward_layer_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_reward_layer is invalid. Received: " + s);
        }
        return new FragmentRewardLayerBindingImpl(component, view);
      case 176:
        if (!"layout/fragment_s2o_time_picker_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_s2o_time_picker is invalid. Received: " + s);
        }
        return new FragmentS2oTimePickerBindingImpl(component, view);
      case 177:
        if (!"layout/fragment_search_poi_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_search_poi is invalid. Received: " + s);
        }
        return new FragmentSearchPoiBindingImpl(component, view);
      case 178:
        if (!"layout/fragment_select_restaurant_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_select_restaurant is invalid. Received: " + s);
        }
        return new FragmentSelectRestaurantBindingImpl(component, view);
      case 179:
        if (!"layout/fragment_setting_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + s);
        }
        return new FragmentSettingBindingImpl(component, view);
      case 180:
        if (!"layout/fragment_short_review_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_short_review is invalid. Received: " + s);
        }
        return new FragmentShortReviewBindingImpl(component, view);
      case 181:
        if (!"layout/fragment_short_review_body_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_short_review_body is invalid. Received: " + s);
        }
        return new FragmentShortReviewBodyBindingImpl(component, view);
      case 182:
        if (!"layout/fragment_short_review_detail_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_short_review_detail is invalid. Received: " + s);
        }
        return new FragmentShortReviewDetailBindingImpl(component, view);
      case 183:
        if (!"layout/fragment_short_review_submit_success_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_short_review_submit_success is invalid. Received: " + s);
        }
        return new FragmentShortReviewSubmitSuccessBindingImpl(component, view);
      case 184:
        if (!"layout/fragment_social_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_social is invalid. Received: " + s);
        }
        return new FragmentSocialBindingImpl(component, view);
      case 185:
        if (!"layout/fragment_sr1_filter_bar_base_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_sr1_filter_bar_base is invalid. Received: " + s);
        }
        return new FragmentSr1FilterBarBindingImpl(component, view);
      case 186:
        if (!"layout/fragment_sr1_filter_layer_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_sr1_filter_layer is invalid. Received: " + s);
        }
        return new FragmentSr1FilterLayerBindingImpl(component, view);
      case 187:
        if (!"layout/fragment_sr2_call_layer_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_sr2_call_layer is invalid. Received: " + s);
        }
        return new PoiAddressCallLayoutPagerBindingImpl(component, view);
      case 188:
        if (!"layout/fragment_sr2_phone_options_layer_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_sr2_phone_options_layer is invalid. Received: " + s);
        }
        return new PhoneOptionsLayerBindingImpl(component, view);
      case 189:
        if (!"layout/fragment_takeaway_checkout_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_takeaway_checkout is invalid. Received: " + s);
        }
        return new CheckoutFormBindingImpl(component, view);
      case 190:
        if (!"layout/fragment_takeaway_checkout_success_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_takeaway_checkout_success is invalid. Received: " + s);
        }
        return new TakeawayCheckoutOrderDetailBindingImpl(component, view);
      case 191:
        if (!"layout/fragment_tips_input_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_tips_input is invalid. Received: " + s);
        }
        return new TipsInputViewsImpl(component, view);
      case 192:
        if (!"layout/fragment_travel_layout_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_travel_layout is invalid. Received: " + s);
        }
        return new FragmentTravelLayoutBindingImpl(component, view);
      case 193:
        if (!"layout/fragment_user_video_user_info_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_user_video_user_info is invalid. Received: " + s);
        }
        return new FragmentUserVideoUserInfoBindingImpl(component, view);
      case 194:
        if (!"layout/fragment_video_capture_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_video_capture is invalid. Received: " + s);
        }
        return new FragmentVideoCaptureBindingImpl(component, view);
      case 195:
        if (!"layout/fragment_video_preview_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_video_preview is invalid. Received: " + s);
        }
        return new FragmentVideoPreviewBindingImpl(component, view);
      case 196:
        if (!"layout/fragment_voted_listing_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_voted_listing is invalid. Received: " + s);
        }
        return new FragmentVotedListingBindingImpl(component, view);
      case 197:
        if (!"layout/fragment_voting_category_top_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_voting_category_top is invalid. Received: " + s);
        }
        return new FragmentVotingCategoryTopBindingImpl(component, view);
      case 198:
        if (!"layout/fragment_voting_login_dialog_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_voting_login_dialog is invalid. Received: " + s);
        }
        return new VotingLoginDialogBindingImpl(component, view);
      case 199:
        if (!"layout/fragment_voting_sr1_listing_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_voting_sr1_listing is invalid. Received: " + s);
        }
        return new FragmentVotingSr1ListingBindingImpl(component, view);
      // Index 200 is the highest index handled here. Adding a layout past it needs a new case, or
      // that index gets null from the default branch.
      case 200:
        if (!"layout/fragment_voucher_list_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_voucher_list is invalid. Received: " + s);
        }
        return new FragmentVoucherListBindingImpl(component, view);
      // Indices below 151 or above 200 land here and get null, not an exception. The caller has to
      // read null as "no binding from this method". A wrong tag for an index inside the range,
      // however, always throws.
      default:
        return null;
    }
  }

  // ---- from DataBinderMapperImpl.8.java ----
/**
 * Maps the numeric layout ids used by the data binding framework to generated binding classes.
 * This part covers ids 201 to 250, and each id is tied to exactly one layout tag and one binding
 * class.
 */

  // Builds the binding for layout ids 201 to 250 after checking the view's layout tag.
  private final ViewDataBinding createLayoutBinding3(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    // Every case either returns a new binding or throws, so no case falls through into the next.
    // An id outside 201 to 250 matches no case and reaches the final return.
    switch (internalId) {
      // In this range the ids follow the alphabetical order of the layout names. If one case
      // changes, its id, tag string, message and class must still match each other.
      case 201: {
        // The literal is the receiver of equals, so a null tag gives false and ends in the
        // exception below instead of a NullPointerException. The tag is typed Object, so anything
        // that is not an equal String never matches. The match is exact and case-sensitive,
        // including the "layout/" prefix and the "_0" suffix.
        if ("layout/fragment_voucher_paid_success_0".equals(tag)) {
          // A new binding object is built on every call. Nothing here caches or reuses an earlier
          // one for the same view.
          return new FragmentVoucherPaidSuccessBindingImpl(bindingComponent, view);
        }
        // A known id paired with a view whose tag does not match fails loudly rather than
        // returning null. This keeps a wrong view from being bound to this layout's class. The
        // message shows the tag that was received, which reads "Received: null" when the view has
        // no tag.
        throw new IllegalArgumentException("The tag for fragment_voucher_paid_success is invalid. Received: " + tag);
      }
      case 202: {
        // The tag string and the class name keep this exact spelling. The comparison only succeeds
        // if the view's tag matches these characters exactly.
        if ("layout/fragmet_social_action_layer_0".equals(tag)) {
          return new FragmetSocialActionLayerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragmet_social_action_layer is invalid. Received: " + tag);
      }
      case 203: {
        if ("layout/group_sr2_tm_menu_0".equals(tag)) {
          return new LayoutSr2TmMenuGroupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for group_sr2_tm_menu is invalid. Received: " + tag);
      }
      case 204: {
        if ("layout/hint_point_redemption_0".equals(tag)) {
          return new HintPointRedemptionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for hint_point_redemption is invalid. Received: " + tag);
      }
      case 205: {
        if ("layout/home_chart_gallery_header_0".equals(tag)) {
          return new HomeChartGalleryHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_chart_gallery_header is invalid. Received: " + tag);
      }
      case 206: {
        if ("layout/home_recommendation_item_0".equals(tag)) {
          return new HomeRecommendationItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_recommendation_item is invalid. Received: " + tag);
      }
      case 207: {
        if ("layout/image_group_item_0".equals(tag)) {
          return new ImageGroupItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for image_group_item is invalid. Received: " + tag);
      }
      case 208: {
        // The same exact-match rule applies here. A tag for a differently named layout that merely
        // starts with "image_view" does not match.
        if ("layout/image_view_0".equals(tag)) {
          return new ImageViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for image_view is invalid. Received: " + tag);
      }
      case 209: {
        if ("layout/item_add_credit_card_0".equals(tag)) {
          return new ItemAddCreditCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_add_credit_card is invalid. Received: " + tag);
      }
      case 210: {
        if ("layout/item_basket_age_warn_0".equals(tag)) {
          return new ItemBasketAgeWarnBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_basket_age_warn is invalid. Received: " + tag);
      }
      case 211: {
        if ("layout/item_basket_clear_0".equals(tag)) {
          return new ItemBasketClearBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_basket_clear is invalid. Received: " + tag);
      }
      case 212: {
        if ("layout/item_basket_order_0".equals(tag)) {
          // Both item_basket_order and item_basket_order_content have their own ids (212 and 213).
          // Each case compares the full tag, so neither one can match the other's view.
          return new ItemBasketOrderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_basket_order is invalid. Received: " + tag);
      }
      case 213: {
        if ("layout/item_basket_order_content_0".equals(tag)) {
          return new ItemBasketOrderContentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_basket_order_content is invalid. Received: " + tag);
      }
      case 214: {
        if ("layout/item_billing_detail_0".equals(tag)) {
          return new ItemBillingDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_billing_detail is invalid. Received: " + tag);
      }
      case 215: {
        if ("layout/item_booking_campaign_offer_0".equals(tag)) {
          return new ItemBookingCampaignOfferBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_campaign_offer is invalid. Received: " + tag);
      }
      case 216: {
        if ("layout/item_booking_deposit_record_0".equals(tag)) {
          return new ItemBookingDepositRecordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_deposit_record is invalid. Received: " + tag);
      }
      case 217: {
        if ("layout/item_booking_detail_billing_0".equals(tag)) {
          return new ItemBookingDetailBillingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_detail_billing is invalid. Received: " + tag);
      }
      case 218: {
        if ("layout/item_booking_detail_partner_menu_0".equals(tag)) {
          return new ItemBookingDetailPartnerMenuBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_detail_partner_menu is invalid. Received: " + tag);
      }
      case 219: {
        if ("layout/item_booking_detail_poi_0".equals(tag)) {
          return new ItemBookingDetailPoiBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_detail_poi is invalid. Received: " + tag);
      }
      case 220: {
        if ("layout/item_booking_edit_menu_0".equals(tag)) {
          return new ItemBookingEditMenuBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_edit_menu is invalid. Received: " + tag);
      }
      case 221: {
        if ("layout/item_booking_form_loyalty_point_0".equals(tag)) {
          return new ItemBookingFormLoyaltyPointBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_form_loyalty_point is invalid. Received: " + tag);
      }
      case 222: {
        if ("layout/item_booking_form_partner_menu_0".equals(tag)) {
          return new ItemBookingFormPartnerMenuBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_form_partner_menu is invalid. Received: " + tag);
      }
      case 223: {
        if ("layout/item_booking_form_selected_menu_0".equals(tag)) {
          return new ItemBookingFormSelectedMenuBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_form_selected_menu is invalid. Received: " + tag);
      }
      case 224: {
        if ("layout/item_booking_form_user_rewards_desc_0".equals(tag)) {
          return new ItemBookingFormUserRewardsDescBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_form_user_rewards_desc is invalid. Received: " + tag);
      }
      case 225: {
        if ("layout/item_booking_layer_offer_0".equals(tag)) {
          return new ItemBookingLayerOfferBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_layer_offer is invalid. Received: " + tag);
      }
      case 226: {
        if ("layout/item_booking_level_reward_0".equals(tag)) {
          return new ItemBookingLevelRewardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_level_reward is invalid. Received: " + tag);
      }
      case 227: {
        if ("layout/item_booking_menu_detail_poi_0".equals(tag)) {
          return new ItemBookingMenuDetailPoiBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_menu_detail_poi is invalid. Received: " + tag);
      }
      case 228: {
        if ("layout/item_booking_menu_dish_photo_0".equals(tag)) {
          return new ItemBookingMenuDishPhotoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_menu_dish_photo is invalid. Received: " + tag);
      }
      case 229: {
        if ("layout/item_booking_menu_offer_badge_0".equals(tag)) {
          return new ItemBookingMenuOfferBadgeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_menu_offer_badge is invalid. Received: " + tag);
      }
      case 230: {
        if ("layout/item_booking_menu_price_group_0".equals(tag)) {
          return new ItemBookingMenuPriceGroupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_menu_price_group is invalid. Received: " + tag);
      }
      case 231: {
        if ("layout/item_booking_offer_0".equals(tag)) {
          return new ItemBookingOfferBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_offer is invalid. Received: " + tag);
      }
      case 232: {
        if ("layout/item_booking_payment_methods_info_0".equals(tag)) {
          return new ItemBookingPaymentMethodsInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_payment_methods_info is invalid. Received: " + tag);
      }
      case 233: {
        if ("layout/item_booking_prepaid_menu_0".equals(tag)) {
          return new ItemBookingPrepaidMenuBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_prepaid_menu is invalid. Received: " + tag);
      }
      case 234: {
        if ("layout/item_booking_special_request_0".equals(tag)) {
          return new ItemBookingSpecialRequestBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_special_request is invalid. Received: " + tag);
      }
      case 235: {
        if ("layout/item_booking_success_offer_section_menu_0".equals(tag)) {
          return new ItemBookingSuccessOfferSectionMenuBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_success_offer_section_menu is invalid. Received: " + tag);
      }
      case 236: {
        if ("layout/item_call_phone_0".equals(tag)) {
          return new ItemCallPhoneBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_call_phone is invalid. Received: " + tag);
      }
      case 237: {
        if ("layout/item_campaign_offer_0".equals(tag)) {
          return new ItemCampaignOfferBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_campaign_offer is invalid. Received: " + tag);
      }
      case 238: {
        if ("layout/item_category_top_voting_header_0".equals(tag)) {
          return new ItemCategoryTopVotingHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_category_top_voting_header is invalid. Received: " + tag);
      }
      case 239: {
        if ("layout/item_checkout_or_rewards_0".equals(tag)) {
          return new ItemCheckoutOrRewardsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_checkout_or_rewards is invalid. Received: " + tag);
      }
      case 240: {
        if ("layout/item_checkout_payment_methods_0".equals(tag)) {
          return new PaymentMethodsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_checkout_payment_methods is invalid. Received: " + tag);
      }
      case 241: {
        if ("layout/item_checkout_payment_selected_0".equals(tag)) {
          return new ItemCheckoutPaymentSelectedBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_checkout_payment_selected is invalid. Received: " + tag);
      }
      case 242: {
        if ("layout/item_double_booking_0".equals(tag)) {
          return new ItemDoubleBookingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_double_booking is invalid. Received: " + tag);
      }
      case 243: {
        if ("layout/item_dts_special_occasion_0".equals(tag)) {
          return new ItemDtsSpecialOccasionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_dts_special_occasion is invalid. Received: " + tag);
      }
      case 244: {
        if ("layout/item_earned_promotion_tag_0".equals(tag)) {
          return new ItemEarnedPromotionTagBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_earned_promotion_tag is invalid. Received: " + tag);
      }
      case 245: {
        if ("layout/item_filter_chip_0".equals(tag)) {
          return new ItemFilterChipBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_chip is invalid. Received: " + tag);
      }
      case 246: {
        if ("layout/item_find_friend_0".equals(tag)) {
          return new ItemFindFriendBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_find_friend is invalid. Received: " + tag);
      }
      case 247: {
        if ("layout/item_home_chart_gallery_adapter_0".equals(tag)) {
          return new ItemHomeChartGalleryAdapterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_chart_gallery_adapter is invalid. Received: " + tag);
      }
      case 248: {
        if ("layout/item_home_explore_gallery_0".equals(tag)) {
          return new ItemHomeExploreGalleryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_explore_gallery is invalid. Received: " + tag);
      }
      case 249: {
        if ("layout/item_html_text_0".equals(tag)) {
          return new ItemHtmlTextBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_html_text is invalid. Received: " + tag);
      }
      case 250: {
        if ("layout/item_journal_media_thumbnail_0".equals(tag)) {
          return new ThumbnailItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_journal_media_thumbnail is invalid. Received: " + tag);
      }
    }
    // The only path that yields null, reached for any id with no case here. A caller must treat
    // null as "not handled by this method" and not as a failed tag check, since a tag mismatch
    // throws instead.
    return null;
  }

  // ---- from DataBinderMapperImpl.9.java ----
/**
 * Maps a layout id and the tag on an inflated root view to the binding class for that layout. Each
 * layout id pairs with exactly one tag string and one binding class.
 */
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
          return new ItemJournalPoiMediaBindingImpl(component, view);
        }
        // The message includes the received tag, which may be null or a non-String object. String
        // concatenation renders either without failing.
        throw new IllegalArgumentException("The tag for item_journal_poi_media is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMJOURNALRESTAURANTPHOTO: {
        if ("layout/item_journal_restaurant_photo_0".equals(tag)) {
          return new PoiItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_journal_restaurant_photo is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMJOURNALVIDEO: {
        if ("layout/item_journal_video_0".equals(tag)) {
          return new VideoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_journal_video is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMJOURNALVIDEOTYPE: {
        if ("layout/item_journal_video_type_0".equals(tag)) {
          return new ItemJournalVideoTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_journal_video_type is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMLOYALTYREDEEMLAYER: {
        if ("layout/item_loyalty_redeem_layer_0".equals(tag)) {
          return new RedeemItemViewsImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_loyalty_redeem_layer is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMMEDIACAPTIONHASHTAG: {
        if ("layout/item_media_caption_hash_tag_0".equals(tag)) {
          return new HashTagItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_media_caption_hash_tag is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMMENUFILTEROPTION: {
        if ("layout/item_menu_filter_option_0".equals(tag)) {
          return new ItemMenuFilterOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_filter_option is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMMENUFILTERTYPE: {
        if ("layout/item_menu_filter_type_0".equals(tag)) {
          return new ItemMenuFilterTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_filter_type is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMMENUMAINPHOTO: {
        if ("layout/item_menu_main_photo_0".equals(tag)) {
          return new ItemMenuMainPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_main_photo is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMMENUOFFERALERT: {
        if ("layout/item_menu_offer_alert_0".equals(tag)) {
          return new ItemMenuOfferAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_offer_alert is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMMENUPRICEITEM: {
        if ("layout/item_menu_price_item_0".equals(tag)) {
          return new ItemMenuPriceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_price_item is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMMENUSUB: {
        if ("layout/item_menu_sub_0".equals(tag)) {
          return new ItemMenuSubBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_sub is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMMYPOINTSUGGESTION: {
        if ("layout/item_my_point_suggestion_0".equals(tag)) {
          return new ItemMyPointSuggestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_point_suggestion is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMNEWCARD: {
        if ("layout/item_new_card_0".equals(tag)) {
          return new ItemNewCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_card is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPARTNERPROMOTION: {
        if ("layout/item_partner_promotion_0".equals(tag)) {
          return new ItemPartnerPromotionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_partner_promotion is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPAYMENTDETAILREFUND: {
        if ("layout/item_payment_detail_refund_0".equals(tag)) {
          return new ItemPaymentDetailRefundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_detail_refund is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPAYMENTDETAILSERVICE: {
        if ("layout/item_payment_detail_service_0".equals(tag)) {
          return new ItemPaymentDetailServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_detail_service is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPAYMENTOFFER: {
        if ("layout/item_payment_offer_0".equals(tag)) {
          return new ItemPaymentOfferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_offer is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPAYMENTRECORD: {
        if ("layout/item_payment_record_0".equals(tag)) {
          return new ItemPaymentRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_record is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPENDINGSHORTREVIEW: {
        if ("layout/item_pending_short_review_0".equals(tag)) {
          return new PendingShortReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pending_short_review is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPHOTOBIZ: {
        if ("layout/item_photo_biz_0".equals(tag)) {
          return new ItemPhotoBizBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_photo_biz is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPHOTOLISTGROUPTITLE: {
        if ("layout/item_photo_list_group_title_0".equals(tag)) {
          return new ItemPhotoListGroupTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_photo_list_group_title is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPHOTOLISTTAKEPHOTO: {
        if ("layout/item_photo_list_takephoto_0".equals(tag)) {
          return new ItemPhotoListTakephotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_photo_list_takephoto is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPOIGROUP: {
        if ("layout/item_poi_group_0".equals(tag)) {
          return new ItemPoiGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_poi_group is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPREMIUMMENUSUBPOIPHOTO: {
        if ("layout/item_premium_menu_sub_poi_photo_0".equals(tag)) {
          return new ItemPremiumMenuSubPoiPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_premium_menu_sub_poi_photo is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPREMIUMSR1: {
        if ("layout/item_premium_sr1_0".equals(tag)) {
          return new ItemPremiumSr1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_premium_sr1 is invalid. Received: " + tag);
      }
      // This tag and the one in case 327 both start with "layout/item_premium_sr1". Neither
      // matches case 276, because equals compares the whole string.
      case LAYOUT_ITEMPREMIUMSR1FILTERBAR: {
        if ("layout/item_premium_sr1_filter_bar_0".equals(tag)) {
          return new ItemPremiumSr1FilterBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_premium_sr1_filter_bar is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPREMIUMSR1FILTEROPTION: {
        if ("layout/item_premium_sr1_filter_option_0".equals(tag)) {
          return new ItemPremiumSr1FilterOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_premium_sr1_filter_option is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPREPAIDMENU: {
        if ("layout/item_prepaid_menu_0".equals(tag)) {
          return new ItemPrepaidMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_prepaid_menu is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPRIVACYSETTING: {
        if ("layout/item_privacy_setting_0".equals(tag)) {
          return new ItemPrivacySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_privacy_setting is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPUBLISHFORMHASHTAG: {
        if ("layout/item_publish_form_hash_tag_0".equals(tag)) {
          return new ItemPublishFormHashTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_publish_form_hash_tag is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMREVISITOFFER: {
        if ("layout/item_revisit_offer_0".equals(tag)) {
          return new ItemRevisitOfferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_revisit_offer is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMREWARDAMLTOGGLE: {
        if ("layout/item_reward_aml_toggle_0".equals(tag)) {
          return new ItemRewardAmlToggleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reward_aml_toggle is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMREWARDHEADER: {
        if ("layout/item_reward_header_0".equals(tag)) {
          return new ItemRewardHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reward_header is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMREWARDTIMEOUT: {
        if ("layout/item_reward_timeout_0".equals(tag)) {
          return new ItemRewardTimeoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reward_timeout is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMREWARDTOPHEADER: {
        if ("layout/item_reward_top_header_0".equals(tag)) {
          return new ItemRewardTopHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reward_top_header is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSEATZONE: {
        if ("layout/item_seat_zone_0".equals(tag)) {
          return new ItemSeatZoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_seat_zone is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSELECTEDLOYALTY: {
        if ("layout/item_selected_loyalty_0".equals(tag)) {
          return new ItemSelectedLoyaltyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_selected_loyalty is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSELECTEDMENU: {
        if ("layout/item_selected_menu_0".equals(tag)) {
          return new ItemSelectedMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_selected_menu is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSHORTREVIEWDISHPHOTO: {
        if ("layout/item_short_review_dish_photo_0".equals(tag)) {
          return new ItemShortReviewDishPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_short_review_dish_photo is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSHORTREVIEWEDITPHOTO: {
        if ("layout/item_short_review_edit_photo_0".equals(tag)) {
          return new ItemShortReviewEditPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_short_review_edit_photo is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSHORTREVIEWUPLOADPHOTO: {
        if ("layout/item_short_review_upload_photo_0".equals(tag)) {
          return new ItemShortReviewUploadPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_short_review_upload_photo is invalid. Received: " + tag);
      }
      // The match is exact, not by prefix. "layout/item_short_review_upload_photo_add_0" therefore
      // never satisfies case 292, and the shorter tag never satisfies this case, even though one
      // name begins with the other.
      case LAYOUT_ITEMSHORTREVIEWUPLOADPHOTOADD: {
        if ("layout/item_short_review_upload_photo_add_0".equals(tag)) {
          return new ItemShortReviewUploadPhotoAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_short_review_upload_photo_add is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSOCIALBOTTOMSHEET: {
        if ("layout/item_social_bottom_sheet_0".equals(tag)) {
          return new ItemSocialBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_social_bottom_sheet is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSOCIALFINDFRIEND: {
        if ("layout/item_social_find_friend_0".equals(tag)) {
          return new ItemSocialFindFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_social_find_friend is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSPECIALPRICEINFO: {
        if ("layout/item_special_price_info_0".equals(tag)) {
          return new ItemSpecialPriceInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_special_price_info is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSR1SERVICE: {
        if ("layout/item_sr1_service_0".equals(tag)) {
          return new ItemSr1ServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sr1_service is invalid. Received: " + tag);
      }
      // This case and case 453 share the "item_sr2_dish" stem but have separate ids and tags. A
      // view inflated from one layout cannot be bound through the other's id.
      case LAYOUT_ITEMSR2DISHPHOTOONLY: {
        if ("layout/item_sr2_dish_photo_only_0".equals(tag)) {
          return new DishPhotoBinderImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sr2_dish_photo_only is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSR2DISHWITHVIDEO: {
        if ("layout/item_sr2_dish_with_video_0".equals(tag)) {
          return new DishVideoBinderImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sr2_dish_with_video is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSR2JOB: {
        if ("layout/item_sr2_job_0".equals(tag)) {
          return new ItemSr2JobBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sr2_job is invalid. Received: " + tag);
      }
    }
    // Reached only when no case label matches, meaning the id lies outside 251 to 300. Callers get
    // null here and no exception, which differs from the throw used for a known id with a bad tag.
    return null;
  }


  // ---- from DataBinderMapperImpl.10.java ----
/**
 * Maps layout ids to binding instances for one block of layouts. Each id accepts exactly one tag
 * string and builds exactly one binding type. These pairs are fixed, so moving a layout to another
 * id means moving its tag check and its constructor together. Changing only one of them makes
 * views of that layout throw or get the wrong binding.
 */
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
          return new ItemSr2JobListBindingImpl(component, view);
        }
        // This throws instead of returning null, so a wrongly tagged view fails at the moment of
        // binding with the received tag in the message. A null return is kept for ids outside the
        // block.
        throw new IllegalArgumentException("The tag for item_sr2_job_list is invalid. Received: " + tag);
      }
      case 302: {
        if ("layout/item_sr2_merchant_offer_0".equals(tag)) {
          return new ItemSr2MerchantOfferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sr2_merchant_offer is invalid. Received: " + tag);
      }
      case 303: {
        if ("layout/item_sub_price_menu_0".equals(tag)) {
          return new ItemSubPriceMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sub_price_menu is invalid. Received: " + tag);
      }
      case 304: {
        if ("layout/item_sub_price_menu_title_0".equals(tag)) {
          return new ItemSubPriceMenuTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sub_price_menu_title is invalid. Received: " + tag);
      }
      case 305: {
        if ("layout/item_take_away_special_list_item_0".equals(tag)) {
          return new ItemTakeAwaySpecialListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_take_away_special_list_item is invalid. Received: " + tag);
      }
      case 306: {
        if ("layout/item_travel_region_with_booking_0".equals(tag)) {
          return new ItemTravelRegionWithBookingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_travel_region_with_booking is invalid. Received: " + tag);
      }
      case 307: {
        if ("layout/item_view_booking_all_level_0".equals(tag)) {
          return new ItemViewBookingAllLevelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_booking_all_level is invalid. Received: " + tag);
      }
      case 308: {
        if ("layout/item_voting_category_top_filter_0".equals(tag)) {
          return new ItemVotingCategoryTopFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_voting_category_top_filter is invalid. Received: " + tag);
      }
      case 309: {
        // The comparison is exact, so this literal must keep the layout name spelled as it stands.
        // Changing the spelling here without changing the layout would make every view of this
        // layout throw.
        if ("layout/layou_select_restaurant_no_result_item_0".equals(tag)) {
          return new LayouSelectRestaurantNoResultItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layou_select_restaurant_no_result_item is invalid. Received: " + tag);
      }
      case 310: {
        if ("layout/layout_banner_0".equals(tag)) {
          return new LayoutBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_banner is invalid. Received: " + tag);
      }
      case 311: {
        if ("layout/layout_banner_header_item_0".equals(tag)) {
          return new LayoutBannerHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_banner_header_item is invalid. Received: " + tag);
      }
      case 312: {
        if ("layout/layout_booking_edit_menu_0".equals(tag)) {
          return new LayoutBookingEditMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_booking_edit_menu is invalid. Received: " + tag);
      }
      case 313: {
        if ("layout/layout_booking_filter_bar_view_item_0".equals(tag)) {
          return new LayoutBookingFilterBarViewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_booking_filter_bar_view_item is invalid. Received: " + tag);
      }
      case 314: {
        if ("layout/layout_booking_menu_detail_info_0".equals(tag)) {
          return new LayoutBookingMenuDetailInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_booking_menu_detail_info is invalid. Received: " + tag);
      }
      case 315: {
        if ("layout/layout_booking_menu_empty_0".equals(tag)) {
          return new LayoutBookingMenuEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_booking_menu_empty is invalid. Received: " + tag);
      }
      case 316: {
        if ("layout/layout_booking_menu_list_0".equals(tag)) {
          return new LayoutBookingMenuListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_booking_menu_list is invalid. Received: " + tag);
      }
      case 317: {
        if ("layout/layout_booking_offer_0".equals(tag)) {
          return new LayoutBookingOfferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_booking_offer is invalid. Received: " + tag);
      }
      case 318: {
        if ("layout/layout_booking_with_menu_sub_item_0".equals(tag)) {
          return new LayoutBookingWithMenuSubItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_booking_with_menu_sub_item is invalid. Received: " + tag);
      }
      case 319: {
        // As with the other cases, the literal must match the layout name character for character,
        // including its spelling, or every view of this layout is rejected.
        if ("layout/layout_booking_with_menu_voucehr_item_container_0".equals(tag)) {
          return new LayoutBookingWithMenuVoucehrItemContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_booking_with_menu_voucehr_item_container is invalid. Received: " + tag);
      }
      case 320: {
        if ("layout/layout_checkout_delivery_code_0".equals(tag)) {
          return new LayoutCheckoutDeliveryCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_checkout_delivery_code is invalid. Received: " + tag);
      }
      case 321: {
        if ("layout/layout_checkout_payment_method_discount_item_0".equals(tag)) {
          return new CheckoutItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_checkout_payment_method_discount_item is invalid. Received: " + tag);
      }
      case 322: {
        if ("layout/layout_checkout_payment_method_item_0".equals(tag)) {
          return new LayoutCheckoutPaymentMethodItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_checkout_payment_method_item is invalid. Received: " + tag);
      }
      case 323: {
        if ("layout/layout_checkout_payment_method_promotion_item_0".equals(tag)) {
          return new LayoutCheckoutPaymentMethodPromotionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_checkout_payment_method_promotion_item is invalid. Received: " + tag);
      }
      case 324: {
        if ("layout/layout_coupon_list_header_0".equals(tag)) {
          return new LayoutCouponListHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_coupon_list_header is invalid. Received: " + tag);
      }
      case 325: {
        if ("layout/layout_downloading_dialog_0".equals(tag)) {
          return new LayoutDownloadingDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_downloading_dialog is invalid. Received: " + tag);
      }
      case 326: {
        if ("layout/layout_empty_delivery_address_0".equals(tag)) {
          return new LayoutEmptyDeliveryAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty_delivery_address is invalid. Received: " + tag);
      }
      case 327: {
        if ("layout/layout_filter_bottom_bar_0".equals(tag)) {
          return new LayoutFilterBottomBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_filter_bottom_bar is invalid. Received: " + tag);
      }
      case 328: {
        if ("layout/layout_filter_button_item_0".equals(tag)) {
          return new LayoutFilterButtonItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_filter_button_item is invalid. Received: " + tag);
      }
      case 329: {
        if ("layout/layout_filter_category_list_item_0".equals(tag)) {
          return new LayoutFilterCategoryListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_filter_category_list_item is invalid. Received: " + tag);
      }
      case 330: {
        if ("layout/layout_filter_category_option_list_item_0".equals(tag)) {
          return new LayoutFilterCategoryOptionListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_filter_category_option_list_item is invalid. Received: " + tag);
      }
      case 331: {
        if ("layout/layout_filter_child_list_item_0".equals(tag)) {
          return new LayoutFilterChildListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_filter_child_list_item is invalid. Received: " + tag);
      }
      case 332: {
        if ("layout/layout_filter_child_list_item_inner_list_item_0".equals(tag)) {
          return new LayoutFilterChildListItemInnerListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_filter_child_list_item_inner_list_item is invalid. Received: " + tag);
      }
      case 333: {
        if ("layout/layout_filter_row_0".equals(tag)) {
          return new LayoutFilterRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_filter_row is invalid. Received: " + tag);
      }
      case 334: {
        if ("layout/layout_filter_search_filter_item_0".equals(tag)) {
          return new LayoutFilterSearchFilterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_filter_search_filter_item is invalid. Received: " + tag);
      }
      case 335: {
        if ("layout/layout_filter_selected_option_item_0".equals(tag)) {
          return new LayoutFilterSelectedOptionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_filter_selected_option_item is invalid. Received: " + tag);
      }
      case 336: {
        if ("layout/layout_full_service_order_record_combo_item_0".equals(tag)) {
          return new ComboItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_full_service_order_record_combo_item is invalid. Received: " + tag);
      }
      case 337: {
        if ("layout/layout_full_service_order_record_item_0".equals(tag)) {
          return new unnamed.OrderRecordItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_full_service_order_record_item is invalid. Received: " + tag);
      }
      case 338: {
        if ("layout/layout_full_service_order_record_slot_item_0".equals(tag)) {
          return new LayoutFullServiceOrderRecordSlotItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_full_service_order_record_slot_item is invalid. Received: " + tag);
      }
      case 339: {
        if ("layout/layout_home_chart_item_0".equals(tag)) {
          return new HomeChartItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_chart_item is invalid. Received: " + tag);
      }
      case 340: {
        if ("layout/layout_home_explore_eat_where_filter_bar_item_0".equals(tag)) {
          return new LayoutHomeExploreEatWhereFilterBarItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_explore_eat_where_filter_bar_item is invalid. Received: " + tag);
      }
      case 341: {
        if ("layout/layout_home_explore_eat_where_filter_bar_option_item_0".equals(tag)) {
          return new LayoutHomeExploreEatWhereFilterBarOptionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_explore_eat_where_filter_bar_option_item is invalid. Received: " + tag);
      }
      case 342: {
        if ("layout/layout_home_explore_eat_where_load_more_item_0".equals(tag)) {
          return new LayoutHomeExploreEatWhereLoadMoreItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_explore_eat_where_load_more_item is invalid. Received: " + tag);
      }
      case 343: {
        if ("layout/layout_home_explore_eat_where_poi_badge_item_0".equals(tag)) {
          return new LayoutHomeExploreEatWherePoiBadgeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_explore_eat_where_poi_badge_item is invalid. Received: " + tag);
      }
      case 344: {
        if ("layout/layout_home_explore_eat_where_poi_item_0".equals(tag)) {
          return new PoiMediaItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_explore_eat_where_poi_item is invalid. Received: " + tag);
      }
      case 345: {
        if ("layout/layout_home_explore_eatwhere_filter_layer_list_inner_list_item_0".equals(tag)) {
          return new LayoutHomeExploreEatwhereFilterLayerListInnerListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_explore_eatwhere_filter_layer_list_inner_list_item is invalid. Received: " + tag);
      }
      case 346: {
        if ("layout/layout_home_explore_eatwhere_filter_layer_list_item_0".equals(tag)) {
          return new LayoutHomeExploreEatwhereFilterLayerListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_explore_eatwhere_filter_layer_list_item is invalid. Received: " + tag);
      }
      case 347: {
        if ("layout/layout_home_explore_no_result_item_0".equals(tag)) {
          return new LayoutHomeExploreNoResultItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_explore_no_result_item is invalid. Received: " + tag);
      }
      case 348: {
        if ("layout/layout_home_featured_offer_view_item_0".equals(tag)) {
          return new LayoutHomeFeaturedOfferViewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_featured_offer_view_item is invalid. Received: " + tag);
      }
      case 349: {
        if ("layout/layout_home_pager_fragment_0".equals(tag)) {
          return new HomePagerFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_pager_fragment is invalid. Received: " + tag);
      }
      case 350: {
        if ("layout/layout_home_showcase_item_0".equals(tag)) {
          return new LayoutHomeShowcaseItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_showcase_item is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId is outside 301..350. A null result therefore means the id is not
    // handled here. This is distinct from the exceptions above, which mean the id is handled but
    // the tag does not match.
    return null;
  }

  // ---- from DataBinderMapperImpl.11.java ----
/**
 * Maps a layout id, together with the tag found on an inflated root view, to the binding class for
 * that layout. It extends the androidx data binding DataBinderMapper.
 */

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
            return new ListingItemBindingImpl(bindingComponent, view);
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
            return new ViewBindingBaseImpl(bindingComponent, view);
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
            return new PoiListGpsBarBindingImpl(bindingComponent, view);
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
            return new LayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_no_result is invalid. Received: " + tag);
        }
        case  376: {
          if ("layout/layout_no_reuslt_view_item_0".equals(tag)) {
            return new NoResultViewItemBindingImpl(bindingComponent, view);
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

  // ---- from DataBinderMapperImpl.12.java ----
 /**
  * Maps an integer layout id to the binding class that matches one inflated layout. A binding is
  * built only when both the id and the tag string agree. Any other id makes the lookup return
  * null, and a mismatched tag makes it throw.
  */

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
          return new LayoutSr1FilterBarOptionItemBindingImpl(dataBindingComponent, view);
        }
        // The message names the expected layout and echoes the tag that was actually received. A
        // wrong tag shows up here with both strings, rather than as a binding built against the
        // wrong view structure.
        throw new IllegalArgumentException("The tag for layout_sr1_filter_bar_option_item is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTSR1OFFERITEM: {
        if ("layout/layout_sr1_offer_item_0".equals(object)) {
          return new LayoutSr1OfferItemBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_sr1_offer_item is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTTHEMELISTFILTERITEMCOMPLEX: {
        if ("layout/layout_theme_list_filter_item_complex_0".equals(object)) {
          // The qualified name refers to the same imported class, so this constructs exactly what
          // the short name would.
          return new unnamed.LayoutThemeListFilterItemComplexBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_theme_list_filter_item_complex is invalid. Received: " + object);
      }
      case  LAYOUT_NFCREADERLOADINGICON: {
        if ("layout/nfc_reader_loading_icon_0".equals(object)) {
          return new NfcReaderLoadingIconBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for nfc_reader_loading_icon is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTSR2TMITEM: {
        if ("layout/layout_sr2_tm_item_0".equals(object)) {
          return new BookingItemBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_sr2_tm_item is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTVOUCHERFILTERCATEGORYVIEWITEM: {
        if ("layout/layout_voucher_filter_category_view_item_0".equals(object)) {
          return new LayoutVoucherFilterCategoryViewItemBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_voucher_filter_category_view_item is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTVIDEOCAPTUREFEATUREPOPUP: {
        if ("layout/layout_video_capture_feature_popup_0".equals(object)) {
          return new VideoCapturePopupBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_capture_feature_popup is invalid. Received: " + object);
      }
      case  LAYOUT_MEMBERSHIPPOINTITEM: {
        if ("layout/membership_point_item_0".equals(object)) {
          return new MembershipPointItemBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for membership_point_item is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTTIMEPICKERYEARITEM: {
        if ("layout/layout_timepicker_year_item_0".equals(object)) {
          return new LayoutTimepickerYearItemBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_timepicker_year_item is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTRELATEDOFFERITEM: {
        if ("layout/layout_related_offer_item_0".equals(object)) {
          return new LayoutRelatedOfferItemBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_related_offer_item is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTREWARDLISTFRAGMENT: {
        if ("layout/layout_reward_list_fragment_0".equals(object)) {
          return new LayoutRewardListFragmentBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_reward_list_fragment is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTREWARDLISTWITHVIEWPAGERFRAGMENT: {
        if ("layout/layout_reward_list_with_view_pager_fragment_0".equals(object)) {
          return new LayoutRewardListWithViewPagerFragmentBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_reward_list_with_view_pager_fragment is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTVIDEOCAPTUREPROMPTDIALOG: {
        if ("layout/layout_video_capture_prompt_dialog_0".equals(object)) {
          return new LayoutVideoCapturePromptDialogBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_capture_prompt_dialog is invalid. Received: " + object);
      }
      case  LAYOUT_NONSHORTLISTEDHEADER: {
        if ("layout/non_shortlisted_header_0".equals(object)) {
          return new NonShortlistedHeaderBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for non_shortlisted_header is invalid. Received: " + object);
      }
      case  LAYOUT_MYORPOINTLAYOUT: {
        if ("layout/my_or_point_layout_0".equals(object)) {
          return new MyOrPointLayoutBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for my_or_point_layout is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTTHEMELISTINGTNCITEM: {
        if ("layout/layout_theme_listing_tnc_item_0".equals(object)) {
          return new LayoutThemeListingTncItemBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_theme_listing_tnc_item is invalid. Received: " + object);
      }
      case  LAYOUT_NFCREADERAMOUNT: {
        if ("layout/nfc_reader_amount_0".equals(object)) {
          return new NfcReaderAmountBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for nfc_reader_amount is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTTAKEAWAYLISTADITEM: {
        if ("layout/layout_takeaway_list_ad_item_0".equals(object)) {
          return new LayoutTakeawayListAdItemBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_takeaway_list_ad_item is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTRELATEDNEWSLISTITEM: {
        if ("layout/layout_related_news_list_item_0".equals(object)) {
          return new NewsListBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_related_news_list_item is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTQUICKSEARCHRECENTITEM: {
        if ("layout/layout_quick_search_recent_item_0".equals(object)) {
          return new LayoutQuickSearchRecentItemBindingImpl(dataBindingComponent, view);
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
          return new MembershipPointsLayoutBindingSw412dpImpl(dataBindingComponent, view);
        }
        // This is the unqualified layout folder. It is chosen only when the tag carries no size
        // prefix.
        if ("layout/membership_points_layout_0".equals(object)) {
          return new MembershipPointsLayoutBindingImpl(dataBindingComponent, view);
        }
        // The sw360dp variant gets its own binding class. Handing it MembershipPointsLayoutBinding
        // or the sw412dp class instead would bind against a view tree whose structure may differ.
        if ("layout-sw360dp/membership_points_layout_0".equals(object)) {
          return new unnamed.MembershipPointsLayoutBindingSw360dpImpl(dataBindingComponent, view);
        }
        // This is reached when none of the three variant tags matched, including when the tag is
        // null. Adding a new resource folder for this layout needs a new branch above, or views
        // from that folder fail here.
        throw new IllegalArgumentException("The tag for membership_points_layout is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTSELECTRESTAURANTSEARCHTIPITEM: {
        if ("layout/layout_select_restaurant_search_tip_item_0".equals(object)) {
          return new LayoutSelectRestaurantSearchTipItemBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_select_restaurant_search_tip_item is invalid. Received: " + object);
      }
      case  LAYOUT_MYBOOKINGITEMTITLEVIEW: {
        if ("layout/my_booking_item_title_view_0".equals(object)) {
          return new MyBookingItemTitleViewBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for my_booking_item_title_view is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTSR1GUIDESEARCHITEM: {
        if ("layout/layout_sr1_guide_search_item_0".equals(object)) {
          return new LayoutSr1GuideSearchItemBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_sr1_guide_search_item is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTREWARDLISTITEM: {
        if ("layout/layout_reward_list_item_0".equals(object)) {
          return new LayoutRewardListItemBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_reward_list_item is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTSR1LISTREVAMPITEM: {
        if ("layout/layout_sr1_list_revamp_item_0".equals(object)) {
          return new LayoutSr1ListRevampItemBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_sr1_list_revamp_item is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTVIDEOCAPTUREPOPUPFEATUREITEM: {
        if ("layout/layout_video_capture_popup_feature_item_0".equals(object)) {
          return new LayoutVideoCapturePopupFeatureItemBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_capture_popup_feature_item is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTVIDEOCAPTUREFEATUREITEM: {
        if ("layout/layout_video_capture_feature_item_0".equals(object)) {
          return new LayoutVideoCaptureFeatureItemBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_capture_feature_item is invalid. Received: " + object);
      }
      case  LAYOUT_MEMBERSHIPREDUCETAG: {
        if ("layout/membership_reduce_tag_0".equals(object)) {
          return new MembershipReduceTagBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for membership_reduce_tag is invalid. Received: " + object);
      }
      case  LAYOUT_MEMBERSHIPAVAILABLERICEDOLLARSTAG: {
        if ("layout/membership_available_rice_dollars_tag_0".equals(object)) {
          return new MembershipAvailableRiceDollarsTagBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for membership_available_rice_dollars_tag is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTSR2PHONEOPTIONITEM: {
        if ("layout/layout_sr2_phone_option_item_0".equals(object)) {
          return new PhoneOptionItemBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_sr2_phone_option_item is invalid. Received: " + object);
      }
      case  LAYOUT_LOADING3DS: {
        if ("layout/loading3ds_0".equals(object)) {
          // The qualified name refers to the same imported class. This case follows the same
          // single-tag rule as the others.
          return new unnamed.Loading3dsBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for loading3ds is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTSELECTRESTAURANTHEADERITEM: {
        if ("layout/layout_select_restaurant_header_item_0".equals(object)) {
          return new LayoutSelectRestaurantHeaderItemBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_select_restaurant_header_item is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTSEARCHPOIITEM: {
        if ("layout/layout_search_poi_item_0".equals(object)) {
          return new LayoutSearchPoiItemBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_poi_item is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTTRAVELITEM: {
        if ("layout/layout_travel_item_0".equals(object)) {
          return new unnamed.LayoutTravelItemBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_travel_item is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTQUICKSEARCHRECENTITEMINNERLISTITEM: {
        if ("layout/layout_quick_search_recent_item_inner_list_item_0".equals(object)) {
          return new LayoutQuickSearchRecentItemInnerListItemBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_quick_search_recent_item_inner_list_item is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTTHEMETAKEAWAYLISTFRAGMENT: {
        if ("layout/layout_theme_takeaway_list_fragment_0".equals(object)) {
          return new TakeawayListFragmentBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_theme_takeaway_list_fragment is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTQUICKSEARCHSEARCHTIPCATEGORYITEM: {
        if ("layout/layout_quick_search_search_tip_category_item_0".equals(object)) {
          return new LayoutQuickSearchSearchTipCategoryItemBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_quick_search_search_tip_category_item is invalid. Received: " + object);
      }
      case  LAYOUT_MYPOINTREDEEMITEM: {
        if ("layout/my_point_redeem_item_0".equals(object)) {
          return new MyPointRedeemItemBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for my_point_redeem_item is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTSR1OFFERBADGEITEM: {
        if ("layout/layout_sr1_offer_badge_item_0".equals(object)) {
          return new LayoutSr1OfferBadgeItemBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_sr1_offer_badge_item is invalid. Received: " + object);
      }
      case  LAYOUT_LISTITEMDELIVERYADDRESS: {
        if ("layout/list_item_delivery_address_0".equals(object)) {
          return new ListItemDeliveryAddressBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_delivery_address is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTQUICKSEARCHSEARCHTIPITEM: {
        if ("layout/layout_quick_search_search_tip_item_0".equals(object)) {
          return new LayoutQuickSearchSearchTipItemBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_quick_search_search_tip_item is invalid. Received: " + object);
      }
      case  LAYOUT_MYPOINTHISTORYITEM: {
        if ("layout/my_point_history_item_0".equals(object)) {
          return new MyPointHistoryItemBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for my_point_history_item is invalid. Received: " + object);
      }
      case  LAYOUT_MYVOUCHERDETAILORDERDETAILLAYOUT: {
        if ("layout/my_voucher_detail_order_detail_layout_0".equals(object)) {
          return new MyVoucherDetailOrderDetailLayoutBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for my_voucher_detail_order_detail_layout is invalid. Received: " + object);
      }
      case  LAYOUT_NFCREADERUISTATEDISPLAY: {
        if ("layout/nfc_reader_ui_state_display_0".equals(object)) {
          return new NfcReaderUiStateDisplayBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for nfc_reader_ui_state_display is invalid. Received: " + object);
      }
      case  LAYOUT_LISTITEMPAYMENTREWARD: {
        if ("layout/list_item_payment_reward_0".equals(object)) {
          return new ListItemPaymentRewardBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_payment_reward is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTTHEMELISTFILTERITEM: {
        if ("layout/layout_theme_list_filter_item_0".equals(object)) {
          return new LayoutThemeListFilterItemBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_theme_list_filter_item is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTTHEMELISTFILTERITEMFOROFFER: {
        if ("layout/layout_theme_list_filter_item_for_offer_0".equals(object)) {
          return new LayoutThemeListFilterItemForOfferBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_theme_list_filter_item_for_offer is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTTRAVELHEADERITEM: {
        if ("layout/layout_travel_header_item_0".equals(object)) {
          return new LayoutTravelHeaderItemBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_travel_header_item is invalid. Received: " + object);
      }
      case  LAYOUT_LAYOUTVOTINGFLOATINGBUTTON: {
        if ("layout/layout_voting_floating_button_0".equals(object)) {
          return new LayoutVotingFloatingButtonBindingImpl(dataBindingComponent, view);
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


  // ---- from DataBinderMapperImpl.13.java ----
/**
 * Resolves a layout id plus its inflated view(s) to the matching ViewDataBinding. The layout id is
 * first translated through layoutIds, then the view tag must name the exact layout variant or
 * construction fails.
 */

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
                    return new TakeawayComboItemBindingImpl(component, view);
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
                    return new VerifyFreeTextBindingImpl(component, view);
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

    private static void putAddedLayouts() {
      LAYOUT_ID_LOOKUP.put(R.layout.chip_item, 577);
      LAYOUT_ID_LOOKUP.put(R.layout.layout_filter_option_bottom_bar, 576);
      LAYOUT_ID_LOOKUP.put(R.layout.activity_advanced_search_criterion, 575);
      LAYOUT_ID_LOOKUP.put(R.layout.included_layout, 574);
      LAYOUT_ID_LOOKUP.put(R.layout.include_layout, 573);
      LAYOUT_ID_LOOKUP.put(R.layout.booking_menu_item, 572);
      LAYOUT_ID_LOOKUP.put(R.layout.contextual, 571);
      LAYOUT_ID_LOOKUP.put(R.layout.theme_list_ad_item, 570);
      LAYOUT_ID_LOOKUP.put(R.layout.header_item, 569);
      LAYOUT_ID_LOOKUP.put(R.layout.chart_list_item, 568);
      LAYOUT_ID_LOOKUP.put(R.layout.chart_item, 567);
      LAYOUT_ID_LOOKUP.put(R.layout.follow_user_item, 566);
      LAYOUT_ID_LOOKUP.put(R.layout.item_tag, 565);
      LAYOUT_ID_LOOKUP.put(R.layout.dish_photo_item, 564);
      LAYOUT_ID_LOOKUP.put(R.layout.vote_tag_item, 563);
      LAYOUT_ID_LOOKUP.put(R.layout.title_view, 562);
      LAYOUT_ID_LOOKUP.put(R.layout.staggered_item, 561);
      LAYOUT_ID_LOOKUP.put(R.layout.social_bottom_layer_item, 560);
      LAYOUT_ID_LOOKUP.put(R.layout.sign_in_button, 559);
      LAYOUT_ID_LOOKUP.put(R.layout.short_review_item, 558);
      LAYOUT_ID_LOOKUP.put(R.layout.separator, 557);
      LAYOUT_ID_LOOKUP.put(R.layout.revocation_item, 556);
      LAYOUT_ID_LOOKUP.put(R.layout.resume_order_bar, 555);
      LAYOUT_ID_LOOKUP.put(R.layout.restore_item, 554);
      LAYOUT_ID_LOOKUP.put(R.layout.promo_item, 553);
      LAYOUT_ID_LOOKUP.put(R.layout.promo_code_item, 552);
      LAYOUT_ID_LOOKUP.put(R.layout.poi_info_item, 551);
      LAYOUT_ID_LOOKUP.put(R.layout.payment_record_item, 550);
      LAYOUT_ID_LOOKUP.put(R.layout.offer_item, 548);
      LAYOUT_ID_LOOKUP.put(R.layout.nfc_reader_indicator, 547);
      LAYOUT_ID_LOOKUP.put(R.layout.nfc_reader_fragment_signature, 546);
      LAYOUT_ID_LOOKUP.put(R.layout.news_related_item, 545);
      LAYOUT_ID_LOOKUP.put(R.layout.my_point_connect_now, 544);
      LAYOUT_ID_LOOKUP.put(R.layout.media_item, 543);
      LAYOUT_ID_LOOKUP.put(R.layout.load_state_item, 542);
      LAYOUT_ID_LOOKUP.put(R.layout.load_state_footer, 541);
      LAYOUT_ID_LOOKUP.put(R.layout.load_more_footer, 540);
      LAYOUT_ID_LOOKUP.put(R.layout.last_modified_row, 539);
      LAYOUT_ID_LOOKUP.put(R.layout.keyword_item, 538);
      LAYOUT_ID_LOOKUP.put(R.layout.item_video_cover, 537);
      LAYOUT_ID_LOOKUP.put(R.layout.item_text_size, 536);
      LAYOUT_ID_LOOKUP.put(R.layout.item_text, 535);
      LAYOUT_ID_LOOKUP.put(R.layout.item_special_request, 534);
      LAYOUT_ID_LOOKUP.put(R.layout.item_poi_booking_menu, 533);
      LAYOUT_ID_LOOKUP.put(R.layout.item_poi, 532);
      LAYOUT_ID_LOOKUP.put(R.layout.item_offer_badge, 531);
      LAYOUT_ID_LOOKUP.put(R.layout.item_keyframe, 530);
      LAYOUT_ID_LOOKUP.put(R.layout.item_footer, 529);
      LAYOUT_ID_LOOKUP.put(R.layout.item_filter_option, 528);
      LAYOUT_ID_LOOKUP.put(R.layout.item_filter, 527);
      LAYOUT_ID_LOOKUP.put(R.layout.item_detail, 526);
      LAYOUT_ID_LOOKUP.put(R.layout.item_coupon, 525);
      LAYOUT_ID_LOOKUP.put(R.layout.item_booking_menu_price, 524);
      LAYOUT_ID_LOOKUP.put(R.layout.item_booking_menu_banner, 523);
      LAYOUT_ID_LOOKUP.put(R.layout.item_badge, 522);
      LAYOUT_ID_LOOKUP.put(R.layout.item_attach_photo, 521);
      LAYOUT_ID_LOOKUP.put(R.layout.header, 520);
      LAYOUT_ID_LOOKUP.put(R.layout.head, 519);
      LAYOUT_ID_LOOKUP.put(R.layout.fragment_work_exp_restaurant, 518);
      LAYOUT_ID_LOOKUP.put(R.layout.fragment_preferred_work_locations, 517);
      LAYOUT_ID_LOOKUP.put(R.layout.fragment_advanced_search_sub_criterion, 516);
      LAYOUT_ID_LOOKUP.put(R.layout.fragment_advanced_search_criterion, 515);
      LAYOUT_ID_LOOKUP.put(R.layout.footer_item, 514);
      LAYOUT_ID_LOOKUP.put(R.layout.folder_list_item, 513);
      LAYOUT_ID_LOOKUP.put(R.layout.filter_search_filter_list_item, 512);
      LAYOUT_ID_LOOKUP.put(R.layout.filter_layer_item, 511);
      LAYOUT_ID_LOOKUP.put(R.layout.filter_child, 510);
      LAYOUT_ID_LOOKUP.put(R.layout.filter_category_option_item, 509);
      LAYOUT_ID_LOOKUP.put(R.layout.filter_button_item, 508);
      LAYOUT_ID_LOOKUP.put(R.layout.filter_bar_option_item, 507);
      LAYOUT_ID_LOOKUP.put(R.layout.filter_bar, 506);
      LAYOUT_ID_LOOKUP.put(R.layout.detail_info, 505);
      LAYOUT_ID_LOOKUP.put(R.layout.campaign_offer, 504);
      LAYOUT_ID_LOOKUP.put(R.layout.bookmark_item, 503);
      LAYOUT_ID_LOOKUP.put(R.layout.banner_with_description, 502);
      LAYOUT_ID_LOOKUP.put(R.layout.banner_item, 501);
    }

    // Creates the binding for the added layouts (codes 501 on) once the view's tag matches.
    private final ViewDataBinding createBindingForAddedLayouts(DataBindingComponent component, View view,
                                        int layoutId, Object tag) {
        switch(layoutId) {
            case 501: {
                if ("layout/banner_item_0".equals(tag)) {
                    return new unnamed.BannerItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for banner_item is invalid. Received: " + tag);
            }
            case 502: {
                if ("layout/banner_with_description_0".equals(tag)) {
                    return new unnamed.BannerWithDescriptionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for banner_with_description is invalid. Received: " + tag);
            }
            case 503: {
                if ("layout/bookmark_item_0".equals(tag)) {
                    return new unnamed.BookmarkItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for bookmark_item is invalid. Received: " + tag);
            }
            case 504: {
                if ("layout/campaign_offer_0".equals(tag)) {
                    return new unnamed.CampaignOfferBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for campaign_offer is invalid. Received: " + tag);
            }
            case 505: {
                if ("layout/detail_info_0".equals(tag)) {
                    return new unnamed.DetailInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for detail_info is invalid. Received: " + tag);
            }
            case 506: {
                if ("layout/filter_bar_0".equals(tag)) {
                    return new unnamed.FilterBarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for filter_bar is invalid. Received: " + tag);
            }
            case 507: {
                if ("layout/filter_bar_option_item_0".equals(tag)) {
                    return new unnamed.FilterBarOptionItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for filter_bar_option_item is invalid. Received: " + tag);
            }
            case 508: {
                if ("layout/filter_button_item_0".equals(tag)) {
                    return new unnamed.FilterButtonItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for filter_button_item is invalid. Received: " + tag);
            }
            case 509: {
                if ("layout/filter_category_option_item_0".equals(tag)) {
                    return new unnamed.FilterCategoryOptionItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for filter_category_option_item is invalid. Received: " + tag);
            }
            case 510: {
                if ("layout/filter_child_0".equals(tag)) {
                    return new unnamed.FilterChildBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for filter_child is invalid. Received: " + tag);
            }
            case 511: {
                if ("layout/filter_layer_item_0".equals(tag)) {
                    return new unnamed.FilterLayerItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for filter_layer_item is invalid. Received: " + tag);
            }
            case 512: {
                if ("layout/filter_search_filter_list_item_0".equals(tag)) {
                    return new unnamed.FilterSearchFilterListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for filter_search_filter_list_item is invalid. Received: " + tag);
            }
            case 513: {
                if ("layout/folder_list_item_0".equals(tag)) {
                    return new unnamed.FolderListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for folder_list_item is invalid. Received: " + tag);
            }
            case 514: {
                if ("layout/footer_item_0".equals(tag)) {
                    return new unnamed.FooterItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for footer_item is invalid. Received: " + tag);
            }
            case 515: {
                if ("layout/fragment_advanced_search_criterion_0".equals(tag)) {
                    return new unnamed.FragmentAdvancedSearchCriterionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_advanced_search_criterion is invalid. Received: " + tag);
            }
            case 516: {
                if ("layout/fragment_advanced_search_sub_criterion_0".equals(tag)) {
                    return new unnamed.FragmentAdvancedSearchSubCriterionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_advanced_search_sub_criterion is invalid. Received: " + tag);
            }
            case 517: {
                if ("layout/fragment_preferred_work_locations_0".equals(tag)) {
                    return new unnamed.FragmentPreferredWorkLocationsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_preferred_work_locations is invalid. Received: " + tag);
            }
            case 518: {
                if ("layout/fragment_work_exp_restaurant_0".equals(tag)) {
                    return new unnamed.FragmentWorkExpRestaurantBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_work_exp_restaurant is invalid. Received: " + tag);
            }
            case 519: {
                if ("layout/head_0".equals(tag)) {
                    return new unnamed.HeadBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for head is invalid. Received: " + tag);
            }
            case 520: {
                if ("layout/header_0".equals(tag)) {
                    return new unnamed.HeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for header is invalid. Received: " + tag);
            }
            case 521: {
                if ("layout/item_attach_photo_0".equals(tag)) {
                    return new unnamed.ItemAttachPhotoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_attach_photo is invalid. Received: " + tag);
            }
            case 522: {
                if ("layout/item_badge_0".equals(tag)) {
                    return new unnamed.ItemBadgeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_badge is invalid. Received: " + tag);
            }
            case 523: {
                if ("layout/item_booking_menu_banner_0".equals(tag)) {
                    return new unnamed.ItemBookingMenuBannerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_booking_menu_banner is invalid. Received: " + tag);
            }
            case 524: {
                if ("layout/item_booking_menu_price_0".equals(tag)) {
                    return new unnamed.ItemBookingMenuPriceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_booking_menu_price is invalid. Received: " + tag);
            }
            case 525: {
                if ("layout/item_coupon_0".equals(tag)) {
                    return new unnamed.ItemCouponBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_coupon is invalid. Received: " + tag);
            }
            case 526: {
                if ("layout/item_detail_0".equals(tag)) {
                    return new unnamed.ItemDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_detail is invalid. Received: " + tag);
            }
            case 527: {
                if ("layout/item_filter_0".equals(tag)) {
                    return new unnamed.ItemFilterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_filter is invalid. Received: " + tag);
            }
            case 528: {
                if ("layout/item_filter_option_0".equals(tag)) {
                    return new unnamed.ItemFilterOptionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_filter_option is invalid. Received: " + tag);
            }
            case 529: {
                if ("layout/item_footer_0".equals(tag)) {
                    return new unnamed.ItemFooterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_footer is invalid. Received: " + tag);
            }
            case 530: {
                if ("layout/item_keyframe_0".equals(tag)) {
                    return new unnamed.ItemKeyframeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_keyframe is invalid. Received: " + tag);
            }
            case 531: {
                if ("layout/item_offer_badge_0".equals(tag)) {
                    return new unnamed.ItemOfferBadgeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_offer_badge is invalid. Received: " + tag);
            }
            case 532: {
                if ("layout/item_poi_0".equals(tag)) {
                    return new unnamed.ItemPoiBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_poi is invalid. Received: " + tag);
            }
            case 533: {
                if ("layout/item_poi_booking_menu_0".equals(tag)) {
                    return new unnamed.ItemPoiBookingMenuBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_poi_booking_menu is invalid. Received: " + tag);
            }
            case 534: {
                if ("layout/item_special_request_0".equals(tag)) {
                    return new unnamed.ItemSpecialRequestBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_special_request is invalid. Received: " + tag);
            }
            case 535: {
                if ("layout/item_text_0".equals(tag)) {
                    return new unnamed.ItemTextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_text is invalid. Received: " + tag);
            }
            case 536: {
                if ("layout/item_text_size_0".equals(tag)) {
                    return new unnamed.ItemTextSizeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_text_size is invalid. Received: " + tag);
            }
            case 537: {
                if ("layout/item_video_cover_0".equals(tag)) {
                    return new unnamed.ItemVideoCoverBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_video_cover is invalid. Received: " + tag);
            }
            case 538: {
                if ("layout/keyword_item_0".equals(tag)) {
                    return new unnamed.KeywordItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for keyword_item is invalid. Received: " + tag);
            }
            case 539: {
                if ("layout/last_modified_row_0".equals(tag)) {
                    return new unnamed.LastModifiedRowBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for last_modified_row is invalid. Received: " + tag);
            }
            case 540: {
                if ("layout/load_more_footer_0".equals(tag)) {
                    return new unnamed.LoadMoreFooterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for load_more_footer is invalid. Received: " + tag);
            }
            case 541: {
                if ("layout/load_state_footer_0".equals(tag)) {
                    return new unnamed.LoadStateFooterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for load_state_footer is invalid. Received: " + tag);
            }
            case 542: {
                if ("layout/load_state_item_0".equals(tag)) {
                    return new unnamed.LoadStateItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for load_state_item is invalid. Received: " + tag);
            }
            case 543: {
                if ("layout/media_item_0".equals(tag)) {
                    return new unnamed.MediaItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for media_item is invalid. Received: " + tag);
            }
            case 544: {
                if ("layout/my_point_connect_now_0".equals(tag)) {
                    return new unnamed.MyPointConnectNowBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for my_point_connect_now is invalid. Received: " + tag);
            }
            case 545: {
                if ("layout/news_related_item_0".equals(tag)) {
                    return new unnamed.NewsRelatedItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for news_related_item is invalid. Received: " + tag);
            }
            case 546: {
                if ("layout/nfc_reader_fragment_signature_0".equals(tag)) {
                    return new unnamed.NfcReaderFragmentSignatureBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for nfc_reader_fragment_signature is invalid. Received: " + tag);
            }
            case 547: {
                if ("layout/nfc_reader_indicator_0".equals(tag)) {
                    return new unnamed.NfcReaderIndicatorBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for nfc_reader_indicator is invalid. Received: " + tag);
            }
            case 548: {
                if ("layout/offer_item_0".equals(tag)) {
                    return new unnamed.OfferItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for offer_item is invalid. Received: " + tag);
            }
            case 550: {
                if ("layout/payment_record_item_0".equals(tag)) {
                    return new unnamed.PaymentRecordItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for payment_record_item is invalid. Received: " + tag);
            }
            case 551: {
                if ("layout/poi_info_item_0".equals(tag)) {
                    return new unnamed.PoiInfoItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for poi_info_item is invalid. Received: " + tag);
            }
            case 552: {
                if ("layout/promo_code_item_0".equals(tag)) {
                    return new unnamed.PromoCodeItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for promo_code_item is invalid. Received: " + tag);
            }
            case 553: {
                if ("layout/promo_item_0".equals(tag)) {
                    return new unnamed.PromoItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for promo_item is invalid. Received: " + tag);
            }
            case 554: {
                if ("layout/restore_item_0".equals(tag)) {
                    return new unnamed.RestoreItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for restore_item is invalid. Received: " + tag);
            }
            case 555: {
                if ("layout/resume_order_bar_0".equals(tag)) {
                    return new unnamed.ResumeOrderBarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for resume_order_bar is invalid. Received: " + tag);
            }
            case 556: {
                if ("layout/revocation_item_0".equals(tag)) {
                    return new unnamed.RevocationItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for revocation_item is invalid. Received: " + tag);
            }
            case 557: {
                if ("layout/separator_0".equals(tag)) {
                    return new unnamed.VoteStatusBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for separator is invalid. Received: " + tag);
            }
            case 558: {
                if ("layout/short_review_item_0".equals(tag)) {
                    return new unnamed.ShortReviewItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for short_review_item is invalid. Received: " + tag);
            }
            case 559: {
                if ("layout/sign_in_button_0".equals(tag)) {
                    return new unnamed.SignInButtonBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for sign_in_button is invalid. Received: " + tag);
            }
            case 560: {
                if ("layout/social_bottom_layer_item_0".equals(tag)) {
                    return new unnamed.SocialBottomLayerItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for social_bottom_layer_item is invalid. Received: " + tag);
            }
            case 561: {
                if ("layout/staggered_item_0".equals(tag)) {
                    return new unnamed.StaggeredItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for staggered_item is invalid. Received: " + tag);
            }
            case 562: {
                if ("layout/title_view_0".equals(tag)) {
                    return new unnamed.TitleViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for title_view is invalid. Received: " + tag);
            }
            case 563: {
                if ("layout/vote_tag_item_0".equals(tag)) {
                    return new unnamed.VoteTagItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vote_tag_item is invalid. Received: " + tag);
            }
            case 564: {
                if ("layout/dish_photo_item_0".equals(tag)) {
                    return new unnamed.DishPhotoItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dish_photo_item is invalid. Received: " + tag);
            }
            case 565: {
                if ("layout/item_tag_0".equals(tag)) {
                    return new unnamed.ItemTagBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_tag is invalid. Received: " + tag);
            }
            case 566: {
                if ("layout/follow_user_item_0".equals(tag)) {
                    return new unnamed.FollowUserItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for follow_user_item is invalid. Received: " + tag);
            }
            case 567: {
                if ("layout/chart_item_0".equals(tag)) {
                    return new unnamed.ChartItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for chart_item is invalid. Received: " + tag);
            }
            case 568: {
                if ("layout/chart_list_item_0".equals(tag)) {
                    return new unnamed.ChartListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for chart_list_item is invalid. Received: " + tag);
            }
            case 569: {
                if ("layout/header_item_0".equals(tag)) {
                    return new unnamed.HeaderItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for header_item is invalid. Received: " + tag);
            }
            case 570: {
                if ("layout/theme_list_ad_item_0".equals(tag)) {
                    return new unnamed.ThemeListAdItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for theme_list_ad_item is invalid. Received: " + tag);
            }
            case 571: {
                if ("layout/contextual_0".equals(tag)) {
                    return new unnamed.ContextualBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for contextual is invalid. Received: " + tag);
            }
            case 572: {
                if ("layout/booking_menu_item_0".equals(tag)) {
                    return new unnamed.BookingMenuItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for booking_menu_item is invalid. Received: " + tag);
            }
            case 573: {
                if ("layout/include_layout_0".equals(tag)) {
                    return new unnamed.IncludeLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for include_layout is invalid. Received: " + tag);
            }
            case 574: {
                if ("layout/included_layout_0".equals(tag)) {
                    return new unnamed.IncludedLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for included_layout is invalid. Received: " + tag);
            }
            case 575: {
                if ("layout/activity_advanced_search_criterion_0".equals(tag)) {
                    return new unnamed.ActivityAdvancedSearchCriterionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_advanced_search_criterion is invalid. Received: " + tag);
            }
            case 576: {
                if ("layout/layout_filter_option_bottom_bar_0".equals(tag)) {
                    return new unnamed.LayoutFilterOptionBottomBarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_filter_option_bottom_bar is invalid. Received: " + tag);
            }
            case 577: {
                if ("layout/chip_item_0".equals(tag)) {
                    return new unnamed.ChipItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for chip_item is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = LAYOUT_ID_LOOKUP.get(layoutId);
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
                // 9. The added layouts (501 to 600) give buckets 10 and 11; any
                // id above that matches no case and returns null.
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
                    return getDataBinderForFragmentLayouts(component, view, localizedLayoutId, tag);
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
                case 10:
                case 11: {
                    return createBindingForAddedLayouts(component, view, localizedLayoutId, tag);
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
        int localizedLayoutId = LAYOUT_ID_LOOKUP.get(layoutId);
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
        String tmpVal = BindingKeys.keys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Initial capacity 4 matches the four mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.norvitix.android.mobile.DataBinderMapperImpl());
        result.add(new com.norvitix.android.mobile.gms.DataBinderMapperImpl());
        result.add(new com.norvitix.mpsdk.DataBinderMapperImpl());
        return result;
    }


  // ---- from DataBinderMapperImpl.14.java ----
/**
 * Resolves data binding layout ids and binding variable ids for this module. Both lookups sit in
 * nested holder classes, so each table is built only on first use. The JVM runs a class's static
 * initializer the first time that class is used.
 */
  private static final int SCHEMA_VERSION = 4;

  // Binding variable ids mapped to their names.
  static class BindingKeys {
    /**
     * The capacity of 375 matches ids 0 to 374 exactly, so the arrays never grow while the static
     * block runs. Keys are put in ascending order, so each put lands at the end of SparseArray's
     * sorted key array and no existing entries have to shift.
     */
    static final SparseArray<String> keys = new SparseArray<String>(375);
    static {
      // Id 0 is reserved for "_all". Data binding uses that id to signal that every property
      // changed, so it must stay 0 and no other name may take it.
      keys.put(0, "_all");
      // Ids run from 0 with no gaps, and the names are in ASCII order, so capitals and "_" sort
      // before lower case. For example, "btnText" comes before "btn_label". Placing a new name in
      // order renumbers every entry after it, so any code holding these numbers must change
      // together with this table.
      keys.put(1, "adViewModel");
      keys.put(2, "adapter");
      keys.put(3, "adapterPosition");
      keys.put(4, "amlOnClickListener");
      keys.put(5, "amlPromptClickListener");
      keys.put(6, "amount");
      keys.put(7, "amountString");
      keys.put(8, "appealStatusMessage");
      keys.put(9, "approvalCode");
      keys.put(10, "arrowUp");
      keys.put(11, "availableLabel");
      keys.put(12, "availablePoints");
      keys.put(13, "avm");
      keys.put(14, "backgroundColor");
      keys.put(15, "backgroundColorHex");
      keys.put(16, "badgeName");
      keys.put(17, "badgePaddingStart");
      keys.put(18, "badgeTitle");
      keys.put(19, "badgeTitleColor");
      keys.put(20, "bg");
      keys.put(21, "bgColor");
      keys.put(22, "bgDrawable");
      keys.put(23, "biilingDetailItem");
      keys.put(24, "billingDetailModel");
      keys.put(25, "billingItemSeparateIndex");
      keys.put(26, "bookCnt");
      keys.put(27, "bookingButtonBackground");
      keys.put(28, "bookingMenu");
      keys.put(29, "bookingMenuModel");
      keys.put(30, "bookingMenuPriceTag");
      keys.put(31, "bookingMenuQuantity");
      keys.put(32, "bookingMenuSelectedStatus");
      keys.put(33, "bookingMenuSize");
      keys.put(34, "bookingOffer");
      keys.put(35, "bookingReferenceNo");
      keys.put(36, "bookingStandingViewModel");
      keys.put(37, "bookingText");
      keys.put(38, "bookingTextColor");
      keys.put(39, "bookmarkCount");
      keys.put(40, "bookmarked");
      keys.put(41, "bookmarkedCount");
      keys.put(42, "bookmarkedUserCount");
      keys.put(43, "btnText");
      keys.put(44, "btn_label");
      // "dec" and "desc" are separate variables with their own ids.
      keys.put(45, "buttonText");
      keys.put(46, "buttonTitle");
      keys.put(47, "campaignOfferModel");
      keys.put(48, "canBook");
      keys.put(49, "cancelClickListener");
      keys.put(50, "cardType");
      keys.put(51, "checkInViewModel");
      keys.put(52, "checkboxButton");
      keys.put(53, "clickListener");
      keys.put(54, "comboDesc");
      keys.put(55, "comboName");
      keys.put(56, "containerPmsVisibility");
      keys.put(57, "contentViewMinHeight");
      keys.put(58, "countDownVisibility");
      keys.put(59, "customViewPackage");
      keys.put(60, "data");
      keys.put(61, "dataModel");
      keys.put(62, "day");
      keys.put(63, "dec");
      keys.put(64, "depositStatusTag");
      keys.put(65, "depositTag");
      keys.put(66, "desc");
      keys.put(67, "descPaddingEnd");
      keys.put(68, "descPaddingTop");
      keys.put(69, "descString");
      keys.put(70, "descVisibility");
      keys.put(71, "dialogAreaClickListener");
      keys.put(72, "dinnerUserEmail");
      keys.put(73, "dinnerUserInfo");
      keys.put(74, "discount");
      keys.put(75, "discountType");
      keys.put(76, "dishName");
      keys.put(77, "dishNameString");
      keys.put(78, "dishPhotoModel");
      keys.put(79, "doorImgWidth");
      keys.put(80, "dp10");
      keys.put(81, "dp100");
      keys.put(82, "dp12");
      keys.put(83, "dp20");
      keys.put(84, "drawableStart");
      keys.put(85, "email");
      keys.put(86, "enlargePhotoClickListener");
      keys.put(87, "eventType");
      keys.put(88, "expiryDate");
      keys.put(89, "expiryString");
      keys.put(90, "exploreSubLabel");
      keys.put(91, "facebookText");
      keys.put(92, "filerModel");
      keys.put(93, "filterBarModel");
      keys.put(94, "filterBarOptionModel");
      keys.put(95, "filterName");
      keys.put(96, "fragment");
      keys.put(97, "fragmentManager");
      keys.put(98, "gateway");
      keys.put(99, "googleText");
      keys.put(100, "gravity");
      keys.put(101, "handler");
      keys.put(102, "hashTagModel");
      keys.put(103, "height");
      keys.put(104, "hideBillingDetail");
      keys.put(105, "hideViewCount");
      keys.put(106, "hintViewModel");
      keys.put(107, "hkPriceTag");
      keys.put(108, "hmsText");
      keys.put(109, "icon");
      keys.put(110, "iconHeight");
      keys.put(111, "iconUrl");
      keys.put(112, "iconWidth");
      keys.put(113, "imageFileName");
      keys.put(114, "imageHeight");
      keys.put(115, "imagePath");
      keys.put(116, "imageWidth");
      keys.put(117, "imgHeight");
      keys.put(118, "imgUrl");
      keys.put(119, "imgWidth");
      keys.put(120, "includePremiumMenu");
      keys.put(121, "info");
      keys.put(122, "isAmlEnabled");
      keys.put(123, "isClickToPay");
      keys.put(124, "isDarkTheme");
      keys.put(125, "isForfeitCharged");
      keys.put(126, "isLastItem");
      keys.put(127, "isNoOffer");
      keys.put(128, "isOver18");
      keys.put(129, "isPlaying");
      keys.put(130, "isPremiumMenu");
      keys.put(131, "isPrivateModel");
      keys.put(132, "isSelected");
      keys.put(133, "isShowActionBar");
      keys.put(134, "isShowCNIcon");
      keys.put(135, "isShowRedeemBotton");
      keys.put(136, "isSingleButton");
      keys.put(137, "isStrikeThrough");
      keys.put(138, "itemBackground");
      keys.put(139, "itemClickListener");
      keys.put(140, "itemClickedListener");
      keys.put(141, "itemHeight");
      keys.put(142, "itemMinHeight");
      keys.put(143, "itemPaddingBottom");
      keys.put(144, "itemPosition");
      keys.put(145, "itemSelected");
      keys.put(146, "itemSelectedSolidColor");
      keys.put(147, "itemSelectedStrokeColor");
      keys.put(148, "itemSolidColor");
      keys.put(149, "itemStrokeColor");
      keys.put(150, "itemUI");
      keys.put(151, "jobCount");
      keys.put(152, "labelText");
      keys.put(153, "lastItem");
      keys.put(154, "layoutMarginTop");
      keys.put(155, "list");
      keys.put(156, "locationKit");
      keys.put(157, "loyaltyPoint");
      keys.put(158, "loyaltyPointItemUI");
      keys.put(159, "mDesc");
      keys.put(160, "mDiscount");
      keys.put(161, "mRemark");
      keys.put(162, "marginBottom");
      keys.put(163, "marginTop");
      keys.put(164, "maskedAccount");
      keys.put(165, "maxLine");
      keys.put(166, "maxWidth");
      keys.put(167, "mediaUIItem");
      keys.put(168, "menuClickListener");
      keys.put(169, "menuItemClickListener");
      keys.put(170, "menuItemUI");
      keys.put(171, "menuOfferQuantityTag");
      keys.put(172, "menuOfferTitleTag");
      keys.put(173, "menuOfferTotalPriceTag");
      keys.put(174, "menuPhotoShadowColor");
      keys.put(175, "menuPhotoSize");
      // "onClick" here and "onclick" at id 204 differ only by case. Lookups are case-sensitive, so
      // they are two distinct variables.
      keys.put(176, "menuPriceTag");
      keys.put(177, "menuTitleSectionBackground");
      keys.put(178, "methodIcon");
      keys.put(179, "model");
      keys.put(180, "modifier");
      keys.put(181, "month");
      keys.put(182, "name");
      keys.put(183, "normalTextColor");
      keys.put(184, "offerAdapter");
      keys.put(185, "offerAlertModel");
      keys.put(186, "offerBadge");
      keys.put(187, "offerBadgeBorderColor");
      keys.put(188, "offerBadgeIcon");
      keys.put(189, "offerBadgeTextColor");
      keys.put(190, "offerBadgeTitle");
      keys.put(191, "offerIcon");
      keys.put(192, "offerSize");
      keys.put(193, "offerTitle");
      keys.put(194, "onClick");
      keys.put(195, "onClickListener");
      keys.put(196, "onEnlargePhotoItemClickListener");
      keys.put(197, "onItemClickListener");
      keys.put(198, "onItemClickedListener");
      keys.put(199, "onItemSelectedListener");
      keys.put(200, "onNoClickListener");
      keys.put(201, "onPoiItemClickListener");
      keys.put(202, "onShowMoreClickListener");
      keys.put(203, "onYesClickListener");
      keys.put(204, "onclick");
      keys.put(205, "optionSelectedCount");
      keys.put(206, "orderDescription");
      keys.put(207, "orderReference");
      keys.put(208, "orderType");
      keys.put(209, "orderTypeIcon");
      keys.put(210, "orderUserInfo");
      keys.put(211, "original_price");
      keys.put(212, "paddingStart");
      keys.put(213, "pageBackgroundColor");
      keys.put(214, "pageType");
      keys.put(215, "paging");
      keys.put(216, "paidStatement");
      keys.put(217, "parentViewmodel");
      keys.put(218, "partnerBookingMenuModel");
      keys.put(219, "partnerMenuPriceTag");
      keys.put(220, "partnerPromotionBannerModel");
      keys.put(221, "partnerPromotionClickListener");
      keys.put(222, "partnerPromotionModel");
      keys.put(223, "paymentAccountInfo");
      keys.put(224, "paymentDate");
      keys.put(225, "paymentMethod");
      keys.put(226, "paymentOfferModel");
      keys.put(227, "paymentPreviewViewModel");
      keys.put(228, "pendingShortReviewClickListener");
      keys.put(229, "pendingShortReviewModel");
      keys.put(230, "percent");
      keys.put(231, "percentTagText");
      keys.put(232, "percentTagTextStyle");
      keys.put(233, "period");
      keys.put(234, "phone");
      keys.put(235, "photoCountText");
      keys.put(236, "photoLimit");
      keys.put(237, "photoModel");
      keys.put(238, "photoModel1");
      keys.put(239, "photoModel2");
      keys.put(240, "photoModel3");
      keys.put(241, "photoPrice1");
      keys.put(242, "photoPrice2");
      keys.put(243, "photoPrice3");
      keys.put(244, "photoUrl1");
      keys.put(245, "photoUrl2");
      keys.put(246, "photoUrl3");
      keys.put(247, "placeHolderUrl");
      keys.put(248, "placeholder");
      keys.put(249, "poiAddress");
      keys.put(250, "poiClickListener");
      keys.put(251, "poiGroupName");
      keys.put(252, "poiInfo");
      keys.put(253, "poiModel");
      keys.put(254, "poiName");
      keys.put(255, "poiNameMaxWidth");
      keys.put(256, "poiPhotoUrl");
      keys.put(257, "poiTitle");
      keys.put(258, "poiUrl");
      keys.put(259, "point");
      keys.put(260, "pointConnectClickListener");
      keys.put(261, "pointIcon");
      keys.put(262, "pointIconUrl");
      keys.put(263, "pointItemClickListener");
      keys.put(264, "pointPromptOnClick");
      keys.put(265, "pointString");
      keys.put(266, "position");
      keys.put(267, "price");
      keys.put(268, "priceCouponMarginTop");
      keys.put(269, "priceMarginTop");
      keys.put(270, "priceTag");
      keys.put(271, "priceTitle");
      keys.put(272, "progress");
      keys.put(273, "promoCodeClickListener");
      keys.put(274, "promoCodeTitle");
      keys.put(275, "promotionTag");
      keys.put(276, "promotionTitle");
      keys.put(277, "promptText");
      keys.put(278, "quantity");
      keys.put(279, "quantityLeftText");
      keys.put(280, "quantityLeftTextColor");
      keys.put(281, "quantityUnit");
      keys.put(282, "rating");
      keys.put(283, "redeemEnable");
      keys.put(284, "redeemEnableText");
      keys.put(285, "redeemOfferClickListener");
      keys.put(286, "redeemText");
      keys.put(287, "regionText");
      keys.put(288, "remark");
      keys.put(289, "resetPasswordClickListener");
      keys.put(290, "revisitOfferModel");
      keys.put(291, "reward");
      keys.put(292, "rewardLabel");
      keys.put(293, "rewardListViewModel");
      keys.put(294, "rewardsDesc");
      keys.put(295, "rightBgStrokeColor");
      keys.put(296, "roundCorner");
      keys.put(297, "roundedCornerRadius");
      // This name is separate from "statusTextColor" at id 315. A layout binds whichever spelling
      // it declares.
      keys.put(298, "select");
      keys.put(299, "selectedTextColor");
      keys.put(300, "selectorBackground");
      keys.put(301, "separateVisibility");
      keys.put(302, "sheetTitle");
      keys.put(303, "showAiaConnected");
      keys.put(304, "showArrowLayout");
      keys.put(305, "showBanner");
      keys.put(306, "showConnectInfo");
      keys.put(307, "showPartnerMenuLayout");
      keys.put(308, "showRetry");
      keys.put(309, "specialOccasionModel");
      keys.put(310, "specialPriceInfoModel");
      keys.put(311, "specialRequest");
      keys.put(312, "sr2ClickListener");
      keys.put(313, "status");
      keys.put(314, "statusText");
      keys.put(315, "statusTextColor");
      keys.put(316, "statusTextColour");
      keys.put(317, "staycation");
      keys.put(318, "stickerPackId");
      keys.put(319, "strategy");
      keys.put(320, "styleId");
      keys.put(321, "subMenuModel");
      keys.put(322, "subMenuSelected");
      keys.put(323, "tagBackground");
      keys.put(324, "tagTextColor");
      keys.put(325, "tagVisible");
      keys.put(326, "takePhotoClickListener");
      keys.put(327, "text");
      keys.put(328, "textColor");
      keys.put(329, "textStyle");
      keys.put(330, "time");
      keys.put(331, "timeSlotLayoutBackground");
      keys.put(332, "timeSlotSize");
      keys.put(333, "title");
      keys.put(334, "titleMarginStart");
      keys.put(335, "titleMaxLines");
      keys.put(336, "titlePaddingBottom");
      keys.put(337, "tnc");
      keys.put(338, "tncClickListener");
      keys.put(339, "topImage");
      keys.put(340, "topMargin");
      // "viewModel" here and "viewmodel" at id 361 are distinct keys. "viewSize" sorts between
      // them because 'S' comes before 'm' in ASCII.
      keys.put(341, "totalPoints");
      keys.put(342, "transactionDate");
      keys.put(343, "txtPromotionTag");
      keys.put(344, "typeItem");
      keys.put(345, "typeName");
      keys.put(346, "typeText");
      keys.put(347, "uiState");
      keys.put(348, "uploadTime");
      keys.put(349, "uri");
      keys.put(350, "url");
      keys.put(351, "userFoodAllergies");
      keys.put(352, "userPaymentTime");
      keys.put(353, "userSpecialRequest");
      keys.put(354, "valueTagText");
      keys.put(355, "videoUIItem");
      keys.put(356, "viewAllDescClickListener");
      keys.put(357, "viewAllMenuPhotoClickListener");
      keys.put(358, "viewAllPoiList");
      keys.put(359, "viewModel");
      keys.put(360, "viewSize");
      keys.put(361, "viewmodel");
      keys.put(362, "voteChangClickListener");
      keys.put(363, "voteDescSpannable");
      keys.put(364, "voteEnable");
      keys.put(365, "voteIconUrl");
      keys.put(366, "voteListingItemUI");
      keys.put(367, "voteStatus");
      keys.put(368, "votedIconUrl");
      keys.put(369, "walletRegion");
      keys.put(370, "webLinkColor");
      keys.put(371, "webTextColor");
      keys.put(372, "webTextSize");
      keys.put(373, "width");
      keys.put(374, "year");
    }

    /**
     * This class is only a holder for the static table and is never instantiated.
     */
    private BindingKeys() {}
  }


  // ---- from DataBinderMapperImpl.15.java ----
/**
 * This mapper extends androidx.databinding.DataBinderMapper. It holds two static tables shared by
 * every instance. sKeys maps a layout tag string to an R.layout id. INTERNAL_LAYOUT_ID_LOOKUP is
 * an int-to-int SparseIntArray. Both are static, so every instance of the mapper sees the same
 * contents, and any change made through one instance is visible to all.
 */

  /**
   * This is a fixed int code defined in this class, distinct from R.layout.activity_bottom_sheet.
   * The value stored for "layout/activity_bottom_sheet_0" in sKeys is that resource id, not this
   * constant. Resource ids are assigned by the build and may change from one build to the next,
   * while this literal does not. The two numbers must not be used in place of each other.
   */
  private static final int LAYOUT_ACTIVITYBOTTOMSHEET = 4;

  /**
   * This is a static nested holder. The JVM initializes it only on its first active use, such as
   * the first read of sKeys, not when DataBinderMapperImpl itself is loaded. At that point sKeys
   * is created empty, because this class has no static block. It is filled only once the two put
   * methods run. The class and sKeys are package-private, so other classes in com.norvitix.android
   * can read the map directly.
   */
  static class InnerLayoutIdLookup {
    /**
     * Once both put methods have run, this map holds 501 keys, and the capacity hint is that
     * count. HashMap rounds a requested capacity of 501 up to the next power of two, 512. With the
     * default load factor of 0.75, it resizes when the size passes 384. So filling it rehashes
     * once, on the 385th put, into 1024 buckets. After that it stays put until the count passes
     * 768. The field is final, but that fixes only the reference; the map itself stays mutable.
     * Values are boxed Integer objects.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(501);

    static {
      // Both fill steps run inside the class initializer. The JVM makes the finished map visible
      // to every thread that later reads idsByName, without extra locking. If either step throws,
      // the first access fails with ExceptionInInitializerError, and every later access to
      // IdLookup fails with NoClassDefFoundError.
      putLayoutKeys();
      // This runs only after fillIdsByName has returned.
      putRemainingLayoutKeys();
    }

    /**
     * This class is only a holder for the static map and is never instantiated.
     */
    private InnerLayoutIdLookup() {}

    /**
     * This method writes 500 of the 501 keys. It is private, but Java lets the whole body of
     * DataBinderMapperImpl call it, not only InnerLayoutIdLookup. Until it runs, sKeys.get returns
     * null for every tag listed here. Assigning that null to an int unboxes it and throws
     * NullPointerException, so a caller must check for null or use getOrDefault. Each put
     * autoboxes the R.layout int through Integer.valueOf. Running the method a second time is
     * harmless: every put replaces a value with the same value, and the size stays at 500 for this
     * method's keys.
     */
    private static void putLayoutKeys() {
      // Every key has the form "<resource directory>/<layout file name>_0". The value is the
      // R.layout field with the same layout name. The key is a plain string compared with
      // String.equals, so it has to match the layout file name character for character, spelling
      // included. The R.layout field on the same line is checked at compile time, but the string
      // is not. After a rename, a stale string makes no compile error; its lookup just returns
      // null. Putting an existing key again replaces the earlier value without any error. Entries
      // are listed in alphabetical order of file name. HashMap ignores insertion order, so this
      // ordering only helps with reading and merging.
      sKeys.put("layout/activity_3dsecure_0", com.norvitix.android.R.layout.activity_3dsecure);
      sKeys.put("layout/activity_bcr_scanner_0", com.norvitix.android.R.layout.activity_bcr_scanner);
      sKeys.put("layout/activity_booking_menu_offer_detail_0", com.norvitix.android.R.layout.activity_booking_menu_offer_detail);
      sKeys.put("layout/activity_booking_offer_layer_0", com.norvitix.android.R.layout.activity_booking_offer_layer);
      // The value stored here is the R.layout resource id. LAYOUT_ACTIVITYBOTTOMSHEET is a
      // separate int code, and this map does not return it.
      sKeys.put("layout/activity_bottom_sheet_0", com.norvitix.android.R.layout.activity_bottom_sheet);
      sKeys.put("layout/activity_delivery_address_map_0", com.norvitix.android.R.layout.activity_delivery_address_map);
      sKeys.put("layout/activity_edit_delivery_address_0", com.norvitix.android.R.layout.activity_edit_delivery_address);
      sKeys.put("layout/activity_filter_option_0", com.norvitix.android.R.layout.activity_filter_option);
      sKeys.put("layout/activity_menu_price_tier_0", com.norvitix.android.R.layout.activity_menu_price_tier);
      sKeys.put("layout/activity_new_poi_list_0", com.norvitix.android.R.layout.activity_new_poi_list);
      sKeys.put("layout/activity_or_pay_theme_list_0", com.norvitix.android.R.layout.activity_or_pay_theme_list);
      sKeys.put("layout/activity_poi_dish_enlarge_photo_0", com.norvitix.android.R.layout.activity_poi_dish_enlarge_photo);
      sKeys.put("layout/activity_premium_menu_detail_0", com.norvitix.android.R.layout.activity_premium_menu_detail);
      sKeys.put("layout/activity_premium_menu_sub_poi_0", com.norvitix.android.R.layout.activity_premium_menu_sub_poi);
      sKeys.put("layout/activity_premium_poi_sr1_0", com.norvitix.android.R.layout.activity_premium_poi_sr1);
      sKeys.put("layout/activity_preview_pdf_0", com.norvitix.android.R.layout.activity_preview_pdf);
      sKeys.put("layout/activity_reels_0", com.norvitix.android.R.layout.activity_reels);
      sKeys.put("layout/activity_search_poi_0", com.norvitix.android.R.layout.activity_search_poi);
      sKeys.put("layout/activity_short_review_0", com.norvitix.android.R.layout.activity_short_review);
      sKeys.put("layout/activity_social_0", com.norvitix.android.R.layout.activity_social);
      sKeys.put("layout/activity_user_video_list_0", com.norvitix.android.R.layout.activity_user_video_list);
      sKeys.put("layout/activity_voting_category_top_0", com.norvitix.android.R.layout.activity_voting_category_top);
      sKeys.put("layout/activity_voting_sr1_listing_0", com.norvitix.android.R.layout.activity_voting_sr1_listing);
      sKeys.put("layout/activity_voucher_list_0", com.norvitix.android.R.layout.activity_voucher_list);
      sKeys.put("layout/age_waring_layout_0", com.norvitix.android.R.layout.age_waring_layout);
      sKeys.put("layout/album_button_0", com.norvitix.android.R.layout.album_button);
      sKeys.put("layout/aml_container_0", com.norvitix.android.R.layout.aml_container);
      sKeys.put("layout/asset_loading_0", com.norvitix.android.R.layout.asset_loading);
      sKeys.put("layout/banner_with_description_view_0", com.norvitix.android.R.layout.banner_with_description_view);
      sKeys.put("layout/billing_summary_poi_header_0", com.norvitix.android.R.layout.billing_summary_poi_header);
      sKeys.put("layout/booking_campaign_offer_pop_layout_0", com.norvitix.android.R.layout.booking_campaign_offer_pop_layout);
      sKeys.put("layout/booking_cancel_appeal_bottom_sheet_0", com.norvitix.android.R.layout.booking_cancel_appeal_bottom_sheet);
      sKeys.put("layout/booking_detail_double_booking_layout_0", com.norvitix.android.R.layout.booking_detail_double_booking_layout);
      sKeys.put("layout/booking_detail_menu_payment_info_layer_0", com.norvitix.android.R.layout.booking_detail_menu_payment_info_layer);
      sKeys.put("layout/booking_detail_offer_layout_0", com.norvitix.android.R.layout.booking_detail_offer_layout);
      sKeys.put("layout/booking_diner_info_layout_0", com.norvitix.android.R.layout.booking_diner_info_layout);
      sKeys.put("layout/booking_form_layout_0", com.norvitix.android.R.layout.booking_form_layout);
      sKeys.put("layout/booking_offer_layer_button_0", com.norvitix.android.R.layout.booking_offer_layer_button);
      sKeys.put("layout/booking_order_detail_info_0", com.norvitix.android.R.layout.booking_order_detail_info);
      sKeys.put("layout/booking_pay_at_table_method_item_0", com.norvitix.android.R.layout.booking_pay_at_table_method_item);
      sKeys.put("layout/booking_payment_info_0", com.norvitix.android.R.layout.booking_payment_info);
      sKeys.put("layout/booking_record_item_0", com.norvitix.android.R.layout.booking_record_item);
      sKeys.put("layout/booking_standing_overview_0", com.norvitix.android.R.layout.booking_standing_overview);
      sKeys.put("layout/booking_standing_slider_item_0", com.norvitix.android.R.layout.booking_standing_slider_item);
      sKeys.put("layout/booking_status_double_booking_layout_0", com.norvitix.android.R.layout.booking_status_double_booking_layout);
      sKeys.put("layout/booking_success_poi_ifo_item_0", com.norvitix.android.R.layout.booking_success_poi_ifo_item);
      sKeys.put("layout/booking_viewpager_activity_0", com.norvitix.android.R.layout.booking_viewpager_activity);
      sKeys.put("layout/bottom_sheet_caption_0", com.norvitix.android.R.layout.bottom_sheet_caption);
      sKeys.put("layout/bottom_sheet_comment_0", com.norvitix.android.R.layout.bottom_sheet_comment);
      sKeys.put("layout/bottom_sheet_report_spam_0", com.norvitix.android.R.layout.bottom_sheet_report_spam);
      sKeys.put("layout/cancellation_noshow_policy_layout_0", com.norvitix.android.R.layout.cancellation_noshow_policy_layout);
      sKeys.put("layout/capture_timer_button_0", com.norvitix.android.R.layout.capture_timer_button);
      sKeys.put("layout/capture_timer_button_end_0", com.norvitix.android.R.layout.capture_timer_button_end);
      sKeys.put("layout/check_in_qrcode_0", com.norvitix.android.R.layout.check_in_qrcode);
      sKeys.put("layout/checkout_add_new_card_item_0", com.norvitix.android.R.layout.checkout_add_new_card_item);
      sKeys.put("layout/checkout_reward_item_0", com.norvitix.android.R.layout.checkout_reward_item);
      sKeys.put("layout/checkout_tips_item_0", com.norvitix.android.R.layout.checkout_tips_item);
      sKeys.put("layout/checkout_tips_layout_0", com.norvitix.android.R.layout.checkout_tips_layout);
      sKeys.put("layout/coachmark_reel_0", com.norvitix.android.R.layout.coachmark_reel);
      sKeys.put("layout/comment_layout_0", com.norvitix.android.R.layout.comment_layout);
      sKeys.put("layout/databinding_recycler_layout_0", com.norvitix.android.R.layout.databinding_recycler_layout);
      sKeys.put("layout/detail_point_layout_0", com.norvitix.android.R.layout.detail_point_layout);
      sKeys.put("layout/dialog_apply_job_bottom_sheet_0", com.norvitix.android.R.layout.dialog_apply_job_bottom_sheet);
      sKeys.put("layout/dialog_delivery_code_prompt_0", com.norvitix.android.R.layout.dialog_delivery_code_prompt);
      sKeys.put("layout/dialog_embedded_bottom_sheet_0", com.norvitix.android.R.layout.dialog_embedded_bottom_sheet);
      sKeys.put("layout/dialog_full_service_settle_accounts_0", com.norvitix.android.R.layout.dialog_full_service_settle_accounts);
      sKeys.put("layout/dialog_qrcode_user_guide_0", com.norvitix.android.R.layout.dialog_qrcode_user_guide);
      sKeys.put("layout/dialog_voucher_redeem_method_tutorial_0", com.norvitix.android.R.layout.dialog_voucher_redeem_method_tutorial);
      sKeys.put("layout/disable_tag_0", com.norvitix.android.R.layout.disable_tag);
      sKeys.put("layout/discount_badge_0", com.norvitix.android.R.layout.discount_badge);
      sKeys.put("layout/e_signature_page_0", com.norvitix.android.R.layout.e_signature_page);
      sKeys.put("layout/explore_service_tag_item_0", com.norvitix.android.R.layout.explore_service_tag_item);
      sKeys.put("layout/fragment_activate_biometric_login_0", com.norvitix.android.R.layout.fragment_activate_biometric_login);
      sKeys.put("layout/fragment_add_promo_code_0", com.norvitix.android.R.layout.fragment_add_promo_code);
      sKeys.put("layout/fragment_aia_binding_succes_half_page_0", com.norvitix.android.R.layout.fragment_aia_binding_succes_half_page);
      sKeys.put("layout/fragment_aia_binding_success_0", com.norvitix.android.R.layout.fragment_aia_binding_success);
      sKeys.put("layout/fragment_aia_binding_success_full_page_0", com.norvitix.android.R.layout.fragment_aia_binding_success_full_page);
      sKeys.put("layout/fragment_bind_card_btm_sheet_0", com.norvitix.android.R.layout.fragment_bind_card_btm_sheet);
      sKeys.put("layout/fragment_bind_card_notification_0", com.norvitix.android.R.layout.fragment_bind_card_notification);
      sKeys.put("layout/fragment_biometric_login_setting_0", com.norvitix.android.R.layout.fragment_biometric_login_setting);
      sKeys.put("layout/fragment_biometric_password_verify_account_0", com.norvitix.android.R.layout.fragment_biometric_password_verify_account);
      sKeys.put("layout/fragment_biometric_settings_0", com.norvitix.android.R.layout.fragment_biometric_settings);
      sKeys.put("layout/fragment_booking_deposit_record_bottom_sheet_0", com.norvitix.android.R.layout.fragment_booking_deposit_record_bottom_sheet);
      sKeys.put("layout/fragment_booking_list_0", com.norvitix.android.R.layout.fragment_booking_list);
      sKeys.put("layout/fragment_booking_menu_detail_0", com.norvitix.android.R.layout.fragment_booking_menu_detail);
      sKeys.put("layout/fragment_booking_menu_detial_image_0", com.norvitix.android.R.layout.fragment_booking_menu_detial_image);
      sKeys.put("layout/fragment_booking_menu_dish_photo_0", com.norvitix.android.R.layout.fragment_booking_menu_dish_photo);
      sKeys.put("layout/fragment_booking_menu_list_0", com.norvitix.android.R.layout.fragment_booking_menu_list);
      sKeys.put("layout/fragment_booking_offer_layer_coach_mark_dialog_0", com.norvitix.android.R.layout.fragment_booking_offer_layer_coach_mark_dialog);
      sKeys.put("layout/fragment_booking_offer_list_0", com.norvitix.android.R.layout.fragment_booking_offer_list);
      sKeys.put("layout/fragment_booking_offer_menu_0", com.norvitix.android.R.layout.fragment_booking_offer_menu);
      sKeys.put("layout/fragment_booking_prepaid_menu_0", com.norvitix.android.R.layout.fragment_booking_prepaid_menu);
      sKeys.put("layout/fragment_booking_preview_0", com.norvitix.android.R.layout.fragment_booking_preview);
      sKeys.put("layout/fragment_booking_record_layer_0", com.norvitix.android.R.layout.fragment_booking_record_layer);
      sKeys.put("layout/fragment_booking_seat_count_confirmation_0", com.norvitix.android.R.layout.fragment_booking_seat_count_confirmation);
      sKeys.put("layout/fragment_booking_short_review_0", com.norvitix.android.R.layout.fragment_booking_short_review);
      sKeys.put("layout/fragment_booking_transition_dialog_0", com.norvitix.android.R.layout.fragment_booking_transition_dialog);
      sKeys.put("layout/fragment_bookmarked_booking_list_0", com.norvitix.android.R.layout.fragment_bookmarked_booking_list);
      sKeys.put("layout/fragment_call_photo_layer_0", com.norvitix.android.R.layout.fragment_call_photo_layer);
      sKeys.put("layout/fragment_captcha_dialog_0", com.norvitix.android.R.layout.fragment_captcha_dialog);
      sKeys.put("layout/fragment_checkout_payment_methods_0", com.norvitix.android.R.layout.fragment_checkout_payment_methods);
      sKeys.put("layout/fragment_coupon_list_0", com.norvitix.android.R.layout.fragment_coupon_list);
      sKeys.put("layout/fragment_create_short_review_0", com.norvitix.android.R.layout.fragment_create_short_review);
      sKeys.put("layout/fragment_delete_account_confirm_third_party_0", com.norvitix.android.R.layout.fragment_delete_account_confirm_third_party);
      sKeys.put("layout/fragment_delivery_address_map_0", com.norvitix.android.R.layout.fragment_delivery_address_map);
      sKeys.put("layout/fragment_delivery_order_detail_0", com.norvitix.android.R.layout.fragment_delivery_order_detail);
      sKeys.put("layout/fragment_delivery_order_detail_info_0", com.norvitix.android.R.layout.fragment_delivery_order_detail_info);
      sKeys.put("layout/fragment_dialog_reset_password_0", com.norvitix.android.R.layout.fragment_dialog_reset_password);
      sKeys.put("layout/fragment_double_booking_listing_0", com.norvitix.android.R.layout.fragment_double_booking_listing);
      sKeys.put("layout/fragment_edit_credit_card_0", com.norvitix.android.R.layout.fragment_edit_credit_card);
      sKeys.put("layout/fragment_edit_credit_new_card_dialog_0", com.norvitix.android.R.layout.fragment_edit_credit_new_card_dialog);
      sKeys.put("layout/fragment_edit_delivery_address_0", com.norvitix.android.R.layout.fragment_edit_delivery_address);
      sKeys.put("layout/fragment_edit_password_category_0", com.norvitix.android.R.layout.fragment_edit_password_category);
      sKeys.put("layout/fragment_email_opt_0", com.norvitix.android.R.layout.fragment_email_opt);
      sKeys.put("layout/fragment_filter_0", com.norvitix.android.R.layout.fragment_filter);
      sKeys.put("layout/fragment_filter_option_sub_0", com.norvitix.android.R.layout.fragment_filter_option_sub);
      sKeys.put("layout/fragment_filter_search_filter_0", com.norvitix.android.R.layout.fragment_filter_search_filter);
      sKeys.put("layout/fragment_fs_redeem_promo_code_0", com.norvitix.android.R.layout.fragment_fs_redeem_promo_code);
      sKeys.put("layout/fragment_full_service_order_record_0", com.norvitix.android.R.layout.fragment_full_service_order_record);
      sKeys.put("layout/fragment_general_qrcode_scanner_0", com.norvitix.android.R.layout.fragment_general_qrcode_scanner);
      sKeys.put("layout/fragment_gift_redemption_0", com.norvitix.android.R.layout.fragment_gift_redemption);
      sKeys.put("layout/fragment_home_0", com.norvitix.android.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_chart_sub_0", com.norvitix.android.R.layout.fragment_home_chart_sub);
      sKeys.put("layout/fragment_home_chart_viewpager_0", com.norvitix.android.R.layout.fragment_home_chart_viewpager);
      sKeys.put("layout/fragment_home_eatwhere_0", com.norvitix.android.R.layout.fragment_home_eatwhere);
      sKeys.put("layout/fragment_home_explore_eat_where_0", com.norvitix.android.R.layout.fragment_home_explore_eat_where);
      sKeys.put("layout/fragment_home_explore_eatwhere_filter_layer_0", com.norvitix.android.R.layout.fragment_home_explore_eatwhere_filter_layer);
      sKeys.put("layout/fragment_home_featured_offer_0", com.norvitix.android.R.layout.fragment_home_featured_offer);
      sKeys.put("layout/fragment_home_horizontal_list_0", com.norvitix.android.R.layout.fragment_home_horizontal_list);
      sKeys.put("layout/fragment_home_order_status_0", com.norvitix.android.R.layout.fragment_home_order_status);
      sKeys.put("layout/fragment_home_quick_action_pager_0", com.norvitix.android.R.layout.fragment_home_quick_action_pager);
      sKeys.put("layout/fragment_home_rank_0", com.norvitix.android.R.layout.fragment_home_rank);
      sKeys.put("layout/fragment_home_rank_host_0", com.norvitix.android.R.layout.fragment_home_rank_host);
      sKeys.put("layout/fragment_home_showcase_layout_0", com.norvitix.android.R.layout.fragment_home_showcase_layout);
      sKeys.put("layout/fragment_home_sr1_0", com.norvitix.android.R.layout.fragment_home_sr1);
      sKeys.put("layout/fragment_home_theme_listing_0", com.norvitix.android.R.layout.fragment_home_theme_listing);
      sKeys.put("layout/fragment_journal_media_host_0", com.norvitix.android.R.layout.fragment_journal_media_host);
      sKeys.put("layout/fragment_journal_media_list_0", com.norvitix.android.R.layout.fragment_journal_media_list);
      sKeys.put("layout/fragment_journal_restaurant_photo_list_0", com.norvitix.android.R.layout.fragment_journal_restaurant_photo_list);
      sKeys.put("layout/fragment_loyalty_redeem_layer_0", com.norvitix.android.R.layout.fragment_loyalty_redeem_layer);
      sKeys.put("layout/fragment_media_caption_0", com.norvitix.android.R.layout.fragment_media_caption);
      sKeys.put("layout/fragment_menu_merchant_offer_detail_0", com.norvitix.android.R.layout.fragment_menu_merchant_offer_detail);
      sKeys.put("layout/fragment_menu_price_tier_list_0", com.norvitix.android.R.layout.fragment_menu_price_tier_list);
      sKeys.put("layout/fragment_my_point_0", com.norvitix.android.R.layout.fragment_my_point);
      sKeys.put("layout/fragment_new_poi_list_0", com.norvitix.android.R.layout.fragment_new_poi_list);
      sKeys.put("layout/fragment_news_filter_0", com.norvitix.android.R.layout.fragment_news_filter);
      sKeys.put("layout/fragment_news_sr1_0", com.norvitix.android.R.layout.fragment_news_sr1);
      sKeys.put("layout/fragment_news_sr1_filter_layer_0", com.norvitix.android.R.layout.fragment_news_sr1_filter_layer);
      sKeys.put("layout/fragment_no_show_prompt_0", com.norvitix.android.R.layout.fragment_no_show_prompt);
      sKeys.put("layout/fragment_offer_sr1_0", com.norvitix.android.R.layout.fragment_offer_sr1);
      sKeys.put("layout/fragment_or_pay_theme_list_0", com.norvitix.android.R.layout.fragment_or_pay_theme_list);
      sKeys.put("layout/fragment_partner_bind_0", com.norvitix.android.R.layout.fragment_partner_bind);
      sKeys.put("layout/fragment_partner_enlarge_0", com.norvitix.android.R.layout.fragment_partner_enlarge);
      sKeys.put("layout/fragment_partner_promotion_layer_0", com.norvitix.android.R.layout.fragment_partner_promotion_layer);
      sKeys.put("layout/fragment_payment_detail_0", com.norvitix.android.R.layout.fragment_payment_detail);
      sKeys.put("layout/fragment_payment_detail_bottom_sheet_0", com.norvitix.android.R.layout.fragment_payment_detail_bottom_sheet);
      sKeys.put("layout/fragment_payment_record_0", com.norvitix.android.R.layout.fragment_payment_record);
      sKeys.put("layout/fragment_payment_rewards_bottom_sheet_0", com.norvitix.android.R.layout.fragment_payment_rewards_bottom_sheet);
      sKeys.put("layout/fragment_popup_payment_methods_0", com.norvitix.android.R.layout.fragment_popup_payment_methods);
      sKeys.put("layout/fragment_premium_menu_detail_0", com.norvitix.android.R.layout.fragment_premium_menu_detail);
      sKeys.put("layout/fragment_premium_menu_sr1_0", com.norvitix.android.R.layout.fragment_premium_menu_sr1);
      sKeys.put("layout/fragment_premium_sr1_head_0", com.norvitix.android.R.layout.fragment_premium_sr1_head);
      sKeys.put("layout/fragment_premium_sub_poi_0", com.norvitix.android.R.layout.fragment_premium_sub_poi);
      sKeys.put("layout/fragment_privacy_setting_0", com.norvitix.android.R.layout.fragment_privacy_setting);
      sKeys.put("layout/fragment_qrcode_user_guide_0", com.norvitix.android.R.layout.fragment_qrcode_user_guide);
      sKeys.put("layout/fragment_quick_search_0", com.norvitix.android.R.layout.fragment_quick_search);
      sKeys.put("layout/fragment_quick_search_filter_option_layer_0", com.norvitix.android.R.layout.fragment_quick_search_filter_option_layer);
      sKeys.put("layout/fragment_reel_0", com.norvitix.android.R.layout.fragment_reel);
      sKeys.put("layout/fragment_reel_ad_0", com.norvitix.android.R.layout.fragment_reel_ad);
      sKeys.put("layout/fragment_reel_poi_host_0", com.norvitix.android.R.layout.fragment_reel_poi_host);
      sKeys.put("layout/fragment_reset_password_0", com.norvitix.android.R.layout.fragment_reset_password);
      sKeys.put("layout/fragment_reset_pwd_verify_account_0", com.norvitix.android.R.layout.fragment_reset_pwd_verify_account);
      sKeys.put("layout/fragment_revisit_offer_0", com.norvitix.android.R.layout.fragment_revisit_offer);
      sKeys.put("layout/fragment_reward_detail_0", com.norvitix.android.R.layout.fragment_reward_detail);
      sKeys.put("layout/fragment_reward_layer_0", com.norvitix.android.R.layout.fragment_reward_layer);
      sKeys.put("layout/fragment_s2o_time_picker_0", com.norvitix.android.R.layout.fragment_s2o_time_picker);
      sKeys.put("layout/fragment_search_poi_0", com.norvitix.android.R.layout.fragment_search_poi);
      sKeys.put("layout/fragment_select_restaurant_0", com.norvitix.android.R.layout.fragment_select_restaurant);
      sKeys.put("layout/fragment_setting_0", com.norvitix.android.R.layout.fragment_setting);
      sKeys.put("layout/fragment_short_review_0", com.norvitix.android.R.layout.fragment_short_review);
      sKeys.put("layout/fragment_short_review_body_0", com.norvitix.android.R.layout.fragment_short_review_body);
      sKeys.put("layout/fragment_short_review_detail_0", com.norvitix.android.R.layout.fragment_short_review_detail);
      sKeys.put("layout/fragment_short_review_submit_success_0", com.norvitix.android.R.layout.fragment_short_review_submit_success);
      sKeys.put("layout/fragment_social_0", com.norvitix.android.R.layout.fragment_social);
      sKeys.put("layout/fragment_sr1_filter_bar_base_0", com.norvitix.android.R.layout.fragment_sr1_filter_bar_base);
      sKeys.put("layout/fragment_sr1_filter_layer_0", com.norvitix.android.R.layout.fragment_sr1_filter_layer);
      sKeys.put("layout/fragment_sr2_call_layer_0", com.norvitix.android.R.layout.fragment_sr2_call_layer);
      sKeys.put("layout/fragment_sr2_phone_options_layer_0", com.norvitix.android.R.layout.fragment_sr2_phone_options_layer);
      sKeys.put("layout/fragment_takeaway_checkout_0", com.norvitix.android.R.layout.fragment_takeaway_checkout);
      sKeys.put("layout/fragment_takeaway_checkout_success_0", com.norvitix.android.R.layout.fragment_takeaway_checkout_success);
      sKeys.put("layout/fragment_tips_input_0", com.norvitix.android.R.layout.fragment_tips_input);
      sKeys.put("layout/fragment_travel_layout_0", com.norvitix.android.R.layout.fragment_travel_layout);
      sKeys.put("layout/fragment_user_video_user_info_0", com.norvitix.android.R.layout.fragment_user_video_user_info);
      sKeys.put("layout/fragment_video_capture_0", com.norvitix.android.R.layout.fragment_video_capture);
      sKeys.put("layout/fragment_video_preview_0", com.norvitix.android.R.layout.fragment_video_preview);
      sKeys.put("layout/fragment_voted_listing_0", com.norvitix.android.R.layout.fragment_voted_listing);
      sKeys.put("layout/fragment_voting_category_top_0", com.norvitix.android.R.layout.fragment_voting_category_top);
      sKeys.put("layout/fragment_voting_login_dialog_0", com.norvitix.android.R.layout.fragment_voting_login_dialog);
      sKeys.put("layout/fragment_voting_sr1_listing_0", com.norvitix.android.R.layout.fragment_voting_sr1_listing);
      sKeys.put("layout/fragment_voucher_list_0", com.norvitix.android.R.layout.fragment_voucher_list);
      sKeys.put("layout/fragment_voucher_paid_success_0", com.norvitix.android.R.layout.fragment_voucher_paid_success);
      sKeys.put("layout/fragmet_social_action_layer_0", com.norvitix.android.R.layout.fragmet_social_action_layer);
      sKeys.put("layout/group_sr2_tm_menu_0", com.norvitix.android.R.layout.group_sr2_tm_menu);
      sKeys.put("layout/hint_point_redemption_0", com.norvitix.android.R.layout.hint_point_redemption);
      sKeys.put("layout/home_chart_gallery_header_0", com.norvitix.android.R.layout.home_chart_gallery_header);
      sKeys.put("layout/home_recommendation_item_0", com.norvitix.android.R.layout.home_recommendation_item);
      sKeys.put("layout/image_group_item_0", com.norvitix.android.R.layout.image_group_item);
      sKeys.put("layout/image_view_0", com.norvitix.android.R.layout.image_view);
      sKeys.put("layout/item_add_credit_card_0", com.norvitix.android.R.layout.item_add_credit_card);
      sKeys.put("layout/item_basket_age_warn_0", com.norvitix.android.R.layout.item_basket_age_warn);
      sKeys.put("layout/item_basket_clear_0", com.norvitix.android.R.layout.item_basket_clear);
      sKeys.put("layout/item_basket_order_0", com.norvitix.android.R.layout.item_basket_order);
      sKeys.put("layout/item_basket_order_content_0", com.norvitix.android.R.layout.item_basket_order_content);
      sKeys.put("layout/item_billing_detail_0", com.norvitix.android.R.layout.item_billing_detail);
      sKeys.put("layout/item_booking_campaign_offer_0", com.norvitix.android.R.layout.item_booking_campaign_offer);
      sKeys.put("layout/item_booking_deposit_record_0", com.norvitix.android.R.layout.item_booking_deposit_record);
      sKeys.put("layout/item_booking_detail_billing_0", com.norvitix.android.R.layout.item_booking_detail_billing);
      sKeys.put("layout/item_booking_detail_partner_menu_0", com.norvitix.android.R.layout.item_booking_detail_partner_menu);
      sKeys.put("layout/item_booking_detail_poi_0", com.norvitix.android.R.layout.item_booking_detail_poi);
      sKeys.put("layout/item_booking_edit_menu_0", com.norvitix.android.R.layout.item_booking_edit_menu);
      sKeys.put("layout/item_booking_form_loyalty_point_0", com.norvitix.android.R.layout.item_booking_form_loyalty_point);
      sKeys.put("layout/item_booking_form_partner_menu_0", com.norvitix.android.R.layout.item_booking_form_partner_menu);
      sKeys.put("layout/item_booking_form_selected_menu_0", com.norvitix.android.R.layout.item_booking_form_selected_menu);
      sKeys.put("layout/item_booking_form_user_rewards_desc_0", com.norvitix.android.R.layout.item_booking_form_user_rewards_desc);
      sKeys.put("layout/item_booking_layer_offer_0", com.norvitix.android.R.layout.item_booking_layer_offer);
      sKeys.put("layout/item_booking_level_reward_0", com.norvitix.android.R.layout.item_booking_level_reward);
      sKeys.put("layout/item_booking_menu_detail_poi_0", com.norvitix.android.R.layout.item_booking_menu_detail_poi);
      sKeys.put("layout/item_booking_menu_dish_photo_0", com.norvitix.android.R.layout.item_booking_menu_dish_photo);
      sKeys.put("layout/item_booking_menu_offer_badge_0", com.norvitix.android.R.layout.item_booking_menu_offer_badge);
      sKeys.put("layout/item_booking_menu_price_group_0", com.norvitix.android.R.layout.item_booking_menu_price_group);
      sKeys.put("layout/item_booking_offer_0", com.norvitix.android.R.layout.item_booking_offer);
      sKeys.put("layout/item_booking_payment_methods_info_0", com.norvitix.android.R.layout.item_booking_payment_methods_info);
      sKeys.put("layout/item_booking_prepaid_menu_0", com.norvitix.android.R.layout.item_booking_prepaid_menu);
      sKeys.put("layout/item_booking_special_request_0", com.norvitix.android.R.layout.item_booking_special_request);
      sKeys.put("layout/item_booking_success_offer_section_menu_0", com.norvitix.android.R.layout.item_booking_success_offer_section_menu);
      sKeys.put("layout/item_call_phone_0", com.norvitix.android.R.layout.item_call_phone);
      sKeys.put("layout/item_campaign_offer_0", com.norvitix.android.R.layout.item_campaign_offer);
      sKeys.put("layout/item_category_top_voting_header_0", com.norvitix.android.R.layout.item_category_top_voting_header);
      sKeys.put("layout/item_checkout_or_rewards_0", com.norvitix.android.R.layout.item_checkout_or_rewards);
      sKeys.put("layout/item_checkout_payment_methods_0", com.norvitix.android.R.layout.item_checkout_payment_methods);
      sKeys.put("layout/item_checkout_payment_selected_0", com.norvitix.android.R.layout.item_checkout_payment_selected);
      sKeys.put("layout/item_double_booking_0", com.norvitix.android.R.layout.item_double_booking);
      sKeys.put("layout/item_dts_special_occasion_0", com.norvitix.android.R.layout.item_dts_special_occasion);
      sKeys.put("layout/item_earned_promotion_tag_0", com.norvitix.android.R.layout.item_earned_promotion_tag);
      sKeys.put("layout/item_filter_chip_0", com.norvitix.android.R.layout.item_filter_chip);
      sKeys.put("layout/item_find_friend_0", com.norvitix.android.R.layout.item_find_friend);
      sKeys.put("layout/item_home_chart_gallery_adapter_0", com.norvitix.android.R.layout.item_home_chart_gallery_adapter);
      sKeys.put("layout/item_home_explore_gallery_0", com.norvitix.android.R.layout.item_home_explore_gallery);
      sKeys.put("layout/item_html_text_0", com.norvitix.android.R.layout.item_html_text);
      sKeys.put("layout/item_journal_media_thumbnail_0", com.norvitix.android.R.layout.item_journal_media_thumbnail);
      sKeys.put("layout/item_journal_poi_media_0", com.norvitix.android.R.layout.item_journal_poi_media);
      sKeys.put("layout/item_journal_restaurant_photo_0", com.norvitix.android.R.layout.item_journal_restaurant_photo);
      sKeys.put("layout/item_journal_video_0", com.norvitix.android.R.layout.item_journal_video);
      sKeys.put("layout/item_journal_video_type_0", com.norvitix.android.R.layout.item_journal_video_type);
      sKeys.put("layout/item_loyalty_redeem_layer_0", com.norvitix.android.R.layout.item_loyalty_redeem_layer);
      sKeys.put("layout/item_media_caption_hash_tag_0", com.norvitix.android.R.layout.item_media_caption_hash_tag);
      sKeys.put("layout/item_menu_filter_option_0", com.norvitix.android.R.layout.item_menu_filter_option);
      sKeys.put("layout/item_menu_filter_type_0", com.norvitix.android.R.layout.item_menu_filter_type);
      sKeys.put("layout/item_menu_main_photo_0", com.norvitix.android.R.layout.item_menu_main_photo);
      sKeys.put("layout/item_menu_offer_alert_0", com.norvitix.android.R.layout.item_menu_offer_alert);
      sKeys.put("layout/item_menu_price_item_0", com.norvitix.android.R.layout.item_menu_price_item);
      sKeys.put("layout/item_menu_sub_0", com.norvitix.android.R.layout.item_menu_sub);
      sKeys.put("layout/item_my_point_suggestion_0", com.norvitix.android.R.layout.item_my_point_suggestion);
      sKeys.put("layout/item_new_card_0", com.norvitix.android.R.layout.item_new_card);
      sKeys.put("layout/item_partner_promotion_0", com.norvitix.android.R.layout.item_partner_promotion);
      sKeys.put("layout/item_payment_detail_refund_0", com.norvitix.android.R.layout.item_payment_detail_refund);
      sKeys.put("layout/item_payment_detail_service_0", com.norvitix.android.R.layout.item_payment_detail_service);
      sKeys.put("layout/item_payment_offer_0", com.norvitix.android.R.layout.item_payment_offer);
      sKeys.put("layout/item_payment_record_0", com.norvitix.android.R.layout.item_payment_record);
      sKeys.put("layout/item_pending_short_review_0", com.norvitix.android.R.layout.item_pending_short_review);
      sKeys.put("layout/item_photo_biz_0", com.norvitix.android.R.layout.item_photo_biz);
      sKeys.put("layout/item_photo_list_group_title_0", com.norvitix.android.R.layout.item_photo_list_group_title);
      sKeys.put("layout/item_photo_list_takephoto_0", com.norvitix.android.R.layout.item_photo_list_takephoto);
      sKeys.put("layout/item_poi_group_0", com.norvitix.android.R.layout.item_poi_group);
      sKeys.put("layout/item_premium_menu_sub_poi_photo_0", com.norvitix.android.R.layout.item_premium_menu_sub_poi_photo);
      sKeys.put("layout/item_premium_sr1_0", com.norvitix.android.R.layout.item_premium_sr1);
      sKeys.put("layout/item_premium_sr1_filter_bar_0", com.norvitix.android.R.layout.item_premium_sr1_filter_bar);
      sKeys.put("layout/item_premium_sr1_filter_option_0", com.norvitix.android.R.layout.item_premium_sr1_filter_option);
      sKeys.put("layout/item_prepaid_menu_0", com.norvitix.android.R.layout.item_prepaid_menu);
      sKeys.put("layout/item_privacy_setting_0", com.norvitix.android.R.layout.item_privacy_setting);
      sKeys.put("layout/item_publish_form_hash_tag_0", com.norvitix.android.R.layout.item_publish_form_hash_tag);
      sKeys.put("layout/item_revisit_offer_0", com.norvitix.android.R.layout.item_revisit_offer);
      sKeys.put("layout/item_reward_aml_toggle_0", com.norvitix.android.R.layout.item_reward_aml_toggle);
      sKeys.put("layout/item_reward_header_0", com.norvitix.android.R.layout.item_reward_header);
      sKeys.put("layout/item_reward_timeout_0", com.norvitix.android.R.layout.item_reward_timeout);
      sKeys.put("layout/item_reward_top_header_0", com.norvitix.android.R.layout.item_reward_top_header);
      sKeys.put("layout/item_seat_zone_0", com.norvitix.android.R.layout.item_seat_zone);
      sKeys.put("layout/item_selected_loyalty_0", com.norvitix.android.R.layout.item_selected_loyalty);
      sKeys.put("layout/item_selected_menu_0", com.norvitix.android.R.layout.item_selected_menu);
      sKeys.put("layout/item_short_review_dish_photo_0", com.norvitix.android.R.layout.item_short_review_dish_photo);
      sKeys.put("layout/item_short_review_edit_photo_0", com.norvitix.android.R.layout.item_short_review_edit_photo);
      sKeys.put("layout/item_short_review_upload_photo_0", com.norvitix.android.R.layout.item_short_review_upload_photo);
      sKeys.put("layout/item_short_review_upload_photo_add_0", com.norvitix.android.R.layout.item_short_review_upload_photo_add);
      sKeys.put("layout/item_social_bottom_sheet_0", com.norvitix.android.R.layout.item_social_bottom_sheet);
      sKeys.put("layout/item_social_find_friend_0", com.norvitix.android.R.layout.item_social_find_friend);
      sKeys.put("layout/item_special_price_info_0", com.norvitix.android.R.layout.item_special_price_info);
      sKeys.put("layout/item_sr1_service_0", com.norvitix.android.R.layout.item_sr1_service);
      sKeys.put("layout/item_sr2_dish_photo_only_0", com.norvitix.android.R.layout.item_sr2_dish_photo_only);
      sKeys.put("layout/item_sr2_dish_with_video_0", com.norvitix.android.R.layout.item_sr2_dish_with_video);
      sKeys.put("layout/item_sr2_job_0", com.norvitix.android.R.layout.item_sr2_job);
      sKeys.put("layout/item_sr2_job_list_0", com.norvitix.android.R.layout.item_sr2_job_list);
      sKeys.put("layout/item_sr2_merchant_offer_0", com.norvitix.android.R.layout.item_sr2_merchant_offer);
      sKeys.put("layout/item_sub_price_menu_0", com.norvitix.android.R.layout.item_sub_price_menu);
      sKeys.put("layout/item_sub_price_menu_title_0", com.norvitix.android.R.layout.item_sub_price_menu_title);
      sKeys.put("layout/item_take_away_special_list_item_0", com.norvitix.android.R.layout.item_take_away_special_list_item);
      sKeys.put("layout/item_travel_region_with_booking_0", com.norvitix.android.R.layout.item_travel_region_with_booking);
      sKeys.put("layout/item_view_booking_all_level_0", com.norvitix.android.R.layout.item_view_booking_all_level);
      sKeys.put("layout/item_voting_category_top_filter_0", com.norvitix.android.R.layout.item_voting_category_top_filter);
      sKeys.put("layout/layou_select_restaurant_no_result_item_0", com.norvitix.android.R.layout.layou_select_restaurant_no_result_item);
      sKeys.put("layout/layout_banner_0", com.norvitix.android.R.layout.layout_banner);
      sKeys.put("layout/layout_banner_header_item_0", com.norvitix.android.R.layout.layout_banner_header_item);
      sKeys.put("layout/layout_booking_edit_menu_0", com.norvitix.android.R.layout.layout_booking_edit_menu);
      sKeys.put("layout/layout_booking_filter_bar_view_item_0", com.norvitix.android.R.layout.layout_booking_filter_bar_view_item);
      sKeys.put("layout/layout_booking_menu_detail_info_0", com.norvitix.android.R.layout.layout_booking_menu_detail_info);
      sKeys.put("layout/layout_booking_menu_empty_0", com.norvitix.android.R.layout.layout_booking_menu_empty);
      sKeys.put("layout/layout_booking_menu_list_0", com.norvitix.android.R.layout.layout_booking_menu_list);
      sKeys.put("layout/layout_booking_offer_0", com.norvitix.android.R.layout.layout_booking_offer);
      sKeys.put("layout/layout_booking_with_menu_sub_item_0", com.norvitix.android.R.layout.layout_booking_with_menu_sub_item);
      sKeys.put("layout/layout_booking_with_menu_voucehr_item_container_0", com.norvitix.android.R.layout.layout_booking_with_menu_voucehr_item_container);
      sKeys.put("layout/layout_checkout_delivery_code_0", com.norvitix.android.R.layout.layout_checkout_delivery_code);
      sKeys.put("layout/layout_checkout_payment_method_discount_item_0", com.norvitix.android.R.layout.layout_checkout_payment_method_discount_item);
      sKeys.put("layout/layout_checkout_payment_method_item_0", com.norvitix.android.R.layout.layout_checkout_payment_method_item);
      sKeys.put("layout/layout_checkout_payment_method_promotion_item_0", com.norvitix.android.R.layout.layout_checkout_payment_method_promotion_item);
      sKeys.put("layout/layout_coupon_list_header_0", com.norvitix.android.R.layout.layout_coupon_list_header);
      sKeys.put("layout/layout_downloading_dialog_0", com.norvitix.android.R.layout.layout_downloading_dialog);
      sKeys.put("layout/layout_empty_delivery_address_0", com.norvitix.android.R.layout.layout_empty_delivery_address);
      sKeys.put("layout/layout_filter_bottom_bar_0", com.norvitix.android.R.layout.layout_filter_bottom_bar);
      sKeys.put("layout/layout_filter_button_item_0", com.norvitix.android.R.layout.layout_filter_button_item);
      sKeys.put("layout/layout_filter_category_list_item_0", com.norvitix.android.R.layout.layout_filter_category_list_item);
      sKeys.put("layout/layout_filter_category_option_list_item_0", com.norvitix.android.R.layout.layout_filter_category_option_list_item);
      sKeys.put("layout/layout_filter_child_list_item_0", com.norvitix.android.R.layout.layout_filter_child_list_item);
      sKeys.put("layout/layout_filter_child_list_item_inner_list_item_0", com.norvitix.android.R.layout.layout_filter_child_list_item_inner_list_item);
      sKeys.put("layout/layout_filter_row_0", com.norvitix.android.R.layout.layout_filter_row);
      sKeys.put("layout/layout_filter_search_filter_item_0", com.norvitix.android.R.layout.layout_filter_search_filter_item);
      sKeys.put("layout/layout_filter_selected_option_item_0", com.norvitix.android.R.layout.layout_filter_selected_option_item);
      sKeys.put("layout/layout_full_service_order_record_combo_item_0", com.norvitix.android.R.layout.layout_full_service_order_record_combo_item);
      sKeys.put("layout/layout_full_service_order_record_item_0", com.norvitix.android.R.layout.layout_full_service_order_record_item);
      sKeys.put("layout/layout_full_service_order_record_slot_item_0", com.norvitix.android.R.layout.layout_full_service_order_record_slot_item);
      sKeys.put("layout/layout_home_chart_item_0", com.norvitix.android.R.layout.layout_home_chart_item);
      sKeys.put("layout/layout_home_explore_eat_where_filter_bar_item_0", com.norvitix.android.R.layout.layout_home_explore_eat_where_filter_bar_item);
      sKeys.put("layout/layout_home_explore_eat_where_filter_bar_option_item_0", com.norvitix.android.R.layout.layout_home_explore_eat_where_filter_bar_option_item);
      sKeys.put("layout/layout_home_explore_eat_where_load_more_item_0", com.norvitix.android.R.layout.layout_home_explore_eat_where_load_more_item);
      sKeys.put("layout/layout_home_explore_eat_where_poi_badge_item_0", com.norvitix.android.R.layout.layout_home_explore_eat_where_poi_badge_item);
      sKeys.put("layout/layout_home_explore_eat_where_poi_item_0", com.norvitix.android.R.layout.layout_home_explore_eat_where_poi_item);
      sKeys.put("layout/layout_home_explore_eatwhere_filter_layer_list_inner_list_item_0", com.norvitix.android.R.layout.layout_home_explore_eatwhere_filter_layer_list_inner_list_item);
      sKeys.put("layout/layout_home_explore_eatwhere_filter_layer_list_item_0", com.norvitix.android.R.layout.layout_home_explore_eatwhere_filter_layer_list_item);
      sKeys.put("layout/layout_home_explore_no_result_item_0", com.norvitix.android.R.layout.layout_home_explore_no_result_item);
      sKeys.put("layout/layout_home_featured_offer_view_item_0", com.norvitix.android.R.layout.layout_home_featured_offer_view_item);
      sKeys.put("layout/layout_home_pager_fragment_0", com.norvitix.android.R.layout.layout_home_pager_fragment);
      sKeys.put("layout/layout_home_showcase_item_0", com.norvitix.android.R.layout.layout_home_showcase_item);
      sKeys.put("layout/layout_home_sr1_header_0", com.norvitix.android.R.layout.layout_home_sr1_header);
      sKeys.put("layout/layout_home_theme_listing_view_item_0", com.norvitix.android.R.layout.layout_home_theme_listing_view_item);
      sKeys.put("layout/layout_item_home_chart_gallery_photo_0", com.norvitix.android.R.layout.layout_item_home_chart_gallery_photo);
      sKeys.put("layout/layout_mms_promotion_fragment_0", com.norvitix.android.R.layout.layout_mms_promotion_fragment);
      sKeys.put("layout/layout_mms_promotion_offer_item_0", com.norvitix.android.R.layout.layout_mms_promotion_offer_item);
      sKeys.put("layout/layout_my_or_private_button_item_0", com.norvitix.android.R.layout.layout_my_or_private_button_item);
      sKeys.put("layout/layout_my_point_aml_point_0", com.norvitix.android.R.layout.layout_my_point_aml_point);
      sKeys.put("layout/layout_my_point_connect_now_0", com.norvitix.android.R.layout.layout_my_point_connect_now);
      sKeys.put("layout/layout_my_point_connected_0", com.norvitix.android.R.layout.layout_my_point_connected);
      sKeys.put("layout/layout_my_point_or_point_0", com.norvitix.android.R.layout.layout_my_point_or_point);
      sKeys.put("layout/layout_my_reward_list_0", com.norvitix.android.R.layout.layout_my_reward_list);
      sKeys.put("layout/layout_myor_inbox_no_show_item_0", com.norvitix.android.R.layout.layout_myor_inbox_no_show_item);
      sKeys.put("layout/layout_new_poi_list_filter_category_view_item_0", com.norvitix.android.R.layout.layout_new_poi_list_filter_category_view_item);
      sKeys.put("layout/layout_new_poi_list_gps_bar_0", com.norvitix.android.R.layout.layout_new_poi_list_gps_bar);
      sKeys.put("layout/layout_news_filter_highlight_item_0", com.norvitix.android.R.layout.layout_news_filter_highlight_item);
      sKeys.put("layout/layout_news_filter_keyword_item_0", com.norvitix.android.R.layout.layout_news_filter_keyword_item);
      sKeys.put("layout/layout_news_sr1_divider_item_0", com.norvitix.android.R.layout.layout_news_sr1_divider_item);
      sKeys.put("layout/layout_news_sr1_filter_bar_option_item_0", com.norvitix.android.R.layout.layout_news_sr1_filter_bar_option_item);
      sKeys.put("layout/layout_news_sr1_filter_layer_0", com.norvitix.android.R.layout.layout_news_sr1_filter_layer);
      sKeys.put("layout/layout_news_sr1_filter_view_item_0", com.norvitix.android.R.layout.layout_news_sr1_filter_view_item);
      sKeys.put("layout/layout_news_sr1_header_view_item_0", com.norvitix.android.R.layout.layout_news_sr1_header_view_item);
      sKeys.put("layout/layout_news_sr1_loading_view_item_0", com.norvitix.android.R.layout.layout_news_sr1_loading_view_item);
      sKeys.put("layout/layout_news_sr1_no_result_item_0", com.norvitix.android.R.layout.layout_news_sr1_no_result_item);
      sKeys.put("layout/layout_news_sr1_related_news_item_0", com.norvitix.android.R.layout.layout_news_sr1_related_news_item);
      sKeys.put("layout/layout_no_result_0", com.norvitix.android.R.layout.layout_no_result);
      sKeys.put("layout/layout_no_reuslt_view_item_0", com.norvitix.android.R.layout.layout_no_reuslt_view_item);
      sKeys.put("layout/layout_offer_reminder_0", com.norvitix.android.R.layout.layout_offer_reminder);
      sKeys.put("layout/layout_offer_sr1_divider_item_0", com.norvitix.android.R.layout.layout_offer_sr1_divider_item);
      sKeys.put("layout/layout_offer_sr1_no_result_item_0", com.norvitix.android.R.layout.layout_offer_sr1_no_result_item);
      sKeys.put("layout/layout_offer_sr1_related_offer_item_0", com.norvitix.android.R.layout.layout_offer_sr1_related_offer_item);
      sKeys.put("layout/layout_or_pay_theme_list_ad_item_0", com.norvitix.android.R.layout.layout_or_pay_theme_list_ad_item);
      sKeys.put("layout/layout_or_pay_theme_list_filter_category_view_item_0", com.norvitix.android.R.layout.layout_or_pay_theme_list_filter_category_view_item);
      sKeys.put("layout/layout_or_pay_theme_list_filter_item_0", com.norvitix.android.R.layout.layout_or_pay_theme_list_filter_item);
      sKeys.put("layout/layout_or_pay_theme_list_filter_item_for_offer_0", com.norvitix.android.R.layout.layout_or_pay_theme_list_filter_item_for_offer);
      sKeys.put("layout/layout_order_progress_bar_item_0", com.norvitix.android.R.layout.layout_order_progress_bar_item);
      sKeys.put("layout/layout_pay_with_other_method_item_0", com.norvitix.android.R.layout.layout_pay_with_other_method_item);
      sKeys.put("layout/layout_premium_loading_view_item_0", com.norvitix.android.R.layout.layout_premium_loading_view_item);
      sKeys.put("layout/layout_quick_search_boost_item_0", com.norvitix.android.R.layout.layout_quick_search_boost_item);
      sKeys.put("layout/layout_quick_search_boost_item_inner_list_item_0", com.norvitix.android.R.layout.layout_quick_search_boost_item_inner_list_item);
      sKeys.put("layout/layout_quick_search_carousel_item_0", com.norvitix.android.R.layout.layout_quick_search_carousel_item);
      sKeys.put("layout/layout_quick_search_carousel_item_inner_list_header_item_0", com.norvitix.android.R.layout.layout_quick_search_carousel_item_inner_list_header_item);
      sKeys.put("layout/layout_quick_search_carousel_item_inner_list_item_0", com.norvitix.android.R.layout.layout_quick_search_carousel_item_inner_list_item);
      sKeys.put("layout/layout_quick_search_explore_filter_bar_layer_item_0", com.norvitix.android.R.layout.layout_quick_search_explore_filter_bar_layer_item);
      sKeys.put("layout/layout_quick_search_filter_option_item_0", com.norvitix.android.R.layout.layout_quick_search_filter_option_item);
      sKeys.put("layout/layout_quick_search_header_item_0", com.norvitix.android.R.layout.layout_quick_search_header_item);
      sKeys.put("layout/layout_quick_search_new_poi_item_0", com.norvitix.android.R.layout.layout_quick_search_new_poi_item);
      sKeys.put("layout/layout_quick_search_option_item_0", com.norvitix.android.R.layout.layout_quick_search_option_item);
      sKeys.put("layout/layout_quick_search_option_item_inner_list_item_0", com.norvitix.android.R.layout.layout_quick_search_option_item_inner_list_item);
      sKeys.put("layout/layout_quick_search_popular_item_0", com.norvitix.android.R.layout.layout_quick_search_popular_item);
      sKeys.put("layout/layout_quick_search_popular_item_inner_list_item_0", com.norvitix.android.R.layout.layout_quick_search_popular_item_inner_list_item);
      sKeys.put("layout/layout_quick_search_recent_item_0", com.norvitix.android.R.layout.layout_quick_search_recent_item);
      sKeys.put("layout/layout_quick_search_recent_item_inner_list_item_0", com.norvitix.android.R.layout.layout_quick_search_recent_item_inner_list_item);
      sKeys.put("layout/layout_quick_search_search_tip_category_item_0", com.norvitix.android.R.layout.layout_quick_search_search_tip_category_item);
      sKeys.put("layout/layout_quick_search_search_tip_item_0", com.norvitix.android.R.layout.layout_quick_search_search_tip_item);
      sKeys.put("layout/layout_related_news_list_item_0", com.norvitix.android.R.layout.layout_related_news_list_item);
      sKeys.put("layout/layout_related_offer_item_0", com.norvitix.android.R.layout.layout_related_offer_item);
      sKeys.put("layout/layout_reward_list_fragment_0", com.norvitix.android.R.layout.layout_reward_list_fragment);
      sKeys.put("layout/layout_reward_list_item_0", com.norvitix.android.R.layout.layout_reward_list_item);
      sKeys.put("layout/layout_reward_list_with_view_pager_fragment_0", com.norvitix.android.R.layout.layout_reward_list_with_view_pager_fragment);
      sKeys.put("layout/layout_search_poi_item_0", com.norvitix.android.R.layout.layout_search_poi_item);
      sKeys.put("layout/layout_select_restaurant_header_item_0", com.norvitix.android.R.layout.layout_select_restaurant_header_item);
      sKeys.put("layout/layout_select_restaurant_search_tip_item_0", com.norvitix.android.R.layout.layout_select_restaurant_search_tip_item);
      sKeys.put("layout/layout_sr1_filter_bar_option_item_0", com.norvitix.android.R.layout.layout_sr1_filter_bar_option_item);
      sKeys.put("layout/layout_sr1_guide_search_item_0", com.norvitix.android.R.layout.layout_sr1_guide_search_item);
      sKeys.put("layout/layout_sr1_list_revamp_item_0", com.norvitix.android.R.layout.layout_sr1_list_revamp_item);
      sKeys.put("layout/layout_sr1_offer_badge_item_0", com.norvitix.android.R.layout.layout_sr1_offer_badge_item);
      sKeys.put("layout/layout_sr1_offer_item_0", com.norvitix.android.R.layout.layout_sr1_offer_item);
      sKeys.put("layout/layout_sr2_phone_option_item_0", com.norvitix.android.R.layout.layout_sr2_phone_option_item);
      sKeys.put("layout/layout_sr2_tm_item_0", com.norvitix.android.R.layout.layout_sr2_tm_item);
      sKeys.put("layout/layout_takeaway_list_ad_item_0", com.norvitix.android.R.layout.layout_takeaway_list_ad_item);
      sKeys.put("layout/layout_theme_list_filter_item_0", com.norvitix.android.R.layout.layout_theme_list_filter_item);
      sKeys.put("layout/layout_theme_list_filter_item_complex_0", com.norvitix.android.R.layout.layout_theme_list_filter_item_complex);
      sKeys.put("layout/layout_theme_list_filter_item_for_offer_0", com.norvitix.android.R.layout.layout_theme_list_filter_item_for_offer);
      sKeys.put("layout/layout_theme_listing_tnc_item_0", com.norvitix.android.R.layout.layout_theme_listing_tnc_item);
      sKeys.put("layout/layout_theme_takeaway_list_fragment_0", com.norvitix.android.R.layout.layout_theme_takeaway_list_fragment);
      sKeys.put("layout/layout_timepicker_year_item_0", com.norvitix.android.R.layout.layout_timepicker_year_item);
      sKeys.put("layout/layout_travel_header_item_0", com.norvitix.android.R.layout.layout_travel_header_item);
      sKeys.put("layout/layout_travel_item_0", com.norvitix.android.R.layout.layout_travel_item);
      sKeys.put("layout/layout_video_capture_feature_item_0", com.norvitix.android.R.layout.layout_video_capture_feature_item);
      sKeys.put("layout/layout_video_capture_feature_popup_0", com.norvitix.android.R.layout.layout_video_capture_feature_popup);
      sKeys.put("layout/layout_video_capture_popup_feature_item_0", com.norvitix.android.R.layout.layout_video_capture_popup_feature_item);
      sKeys.put("layout/layout_video_capture_prompt_dialog_0", com.norvitix.android.R.layout.layout_video_capture_prompt_dialog);
      sKeys.put("layout/layout_voting_floating_button_0", com.norvitix.android.R.layout.layout_voting_floating_button);
      sKeys.put("layout/layout_voucher_filter_category_view_item_0", com.norvitix.android.R.layout.layout_voucher_filter_category_view_item);
      sKeys.put("layout/list_item_delivery_address_0", com.norvitix.android.R.layout.list_item_delivery_address);
      sKeys.put("layout/list_item_payment_reward_0", com.norvitix.android.R.layout.list_item_payment_reward);
      sKeys.put("layout/loading3ds_0", com.norvitix.android.R.layout.loading3ds);
      sKeys.put("layout/membership_available_rice_dollars_tag_0", com.norvitix.android.R.layout.membership_available_rice_dollars_tag);
      sKeys.put("layout/membership_point_item_0", com.norvitix.android.R.layout.membership_point_item);
      // membership_points_layout is the one layout registered under three keys, one for each
      // resource directory that holds a variant of it: layout-sw412dp here, then layout and
      // layout-sw360dp. The directory is part of the key, so a tag from one variant never matches
      // the key of another. Each variant therefore needs its own entry. All three map to the same
      // R.layout id because the variants share one resource name. This is why sKeys is sized for
      // 501 entries while INTERNAL_LAYOUT_ID_LOOKUP is sized for 499: the two extra keys add no
      // new layout id. Removing any one of the three lines leaves tags from that screen-width
      // variant unresolved, and the other two still work. Android uses this variant when the
      // device's smallest width is at least 412dp.
      sKeys.put("layout-sw412dp/membership_points_layout_0", com.norvitix.android.R.layout.membership_points_layout);
      // This is the default variant of membership_points_layout. Android picks it when neither sw
      // qualifier applies, that is, when the smallest width is below 360dp.
      sKeys.put("layout/membership_points_layout_0", com.norvitix.android.R.layout.membership_points_layout);
      // Android picks this variant when the smallest width is from 360dp up to 411dp. For example,
      // a device whose smallest width is 400dp reads this key. A device at 412dp or more reads the
      // sw412dp key above instead, because the larger qualifier that still fits wins.
      sKeys.put("layout-sw360dp/membership_points_layout_0", com.norvitix.android.R.layout.membership_points_layout);
      sKeys.put("layout/membership_reduce_tag_0", com.norvitix.android.R.layout.membership_reduce_tag);
      sKeys.put("layout/my_booking_item_title_view_0", com.norvitix.android.R.layout.my_booking_item_title_view);
      sKeys.put("layout/my_or_point_layout_0", com.norvitix.android.R.layout.my_or_point_layout);
      sKeys.put("layout/my_point_history_item_0", com.norvitix.android.R.layout.my_point_history_item);
      sKeys.put("layout/my_point_redeem_item_0", com.norvitix.android.R.layout.my_point_redeem_item);
      sKeys.put("layout/my_voucher_detail_order_detail_layout_0", com.norvitix.android.R.layout.my_voucher_detail_order_detail_layout);
      sKeys.put("layout/nfc_reader_amount_0", com.norvitix.android.R.layout.nfc_reader_amount);
      sKeys.put("layout/nfc_reader_loading_icon_0", com.norvitix.android.R.layout.nfc_reader_loading_icon);
      sKeys.put("layout/nfc_reader_ui_state_display_0", com.norvitix.android.R.layout.nfc_reader_ui_state_display);
      sKeys.put("layout/non_shortlisted_header_0", com.norvitix.android.R.layout.non_shortlisted_header);
      sKeys.put("layout/nonor_partner_enlarge_subsection_0", com.norvitix.android.R.layout.nonor_partner_enlarge_subsection);
      sKeys.put("layout/offer_badge_0", com.norvitix.android.R.layout.offer_badge);
      sKeys.put("layout/or_media_block_0", com.norvitix.android.R.layout.or_media_block);
      sKeys.put("layout/or_partner_enlarge_subsection_0", com.norvitix.android.R.layout.or_partner_enlarge_subsection);
      sKeys.put("layout/or_partner_point_histroy_item_0", com.norvitix.android.R.layout.or_partner_point_histroy_item);
      sKeys.put("layout/or_pay_merchant_offer_0", com.norvitix.android.R.layout.or_pay_merchant_offer);
      sKeys.put("layout/or_pay_theme_list_offer_label_0", com.norvitix.android.R.layout.or_pay_theme_list_offer_label);
      sKeys.put("layout/or_pay_voucher_widget_0", com.norvitix.android.R.layout.or_pay_voucher_widget);
      sKeys.put("layout/payment_detail_promocode_item_0", com.norvitix.android.R.layout.payment_detail_promocode_item);
      sKeys.put("layout/payment_detail_service_fee_item_0", com.norvitix.android.R.layout.payment_detail_service_fee_item);
      sKeys.put("layout/payment_icon_layout_0", com.norvitix.android.R.layout.payment_icon_layout);
      sKeys.put("layout/payment_methods_popup_container_0", com.norvitix.android.R.layout.payment_methods_popup_container);
      sKeys.put("layout/pending_short_review_item_0", com.norvitix.android.R.layout.pending_short_review_item);
      sKeys.put("layout/point_dining_item_0", com.norvitix.android.R.layout.point_dining_item);
      sKeys.put("layout/premium_sr1_filter_bar_layout_0", com.norvitix.android.R.layout.premium_sr1_filter_bar_layout);
      sKeys.put("layout/premium_sub_poi_header_0", com.norvitix.android.R.layout.premium_sub_poi_header);
      sKeys.put("layout/profile_section_layout_0", com.norvitix.android.R.layout.profile_section_layout);
      sKeys.put("layout/promotion_tag_0", com.norvitix.android.R.layout.promotion_tag);
      sKeys.put("layout/raw_photo_0", com.norvitix.android.R.layout.raw_photo);
      sKeys.put("layout/raw_video_0", com.norvitix.android.R.layout.raw_video);
      sKeys.put("layout/recycler_view_0", com.norvitix.android.R.layout.recycler_view);
      sKeys.put("layout/reel_seek_bar_0", com.norvitix.android.R.layout.reel_seek_bar);
      sKeys.put("layout/retention_offer_item_0", com.norvitix.android.R.layout.retention_offer_item);
      sKeys.put("layout/reward_double_up_item_0", com.norvitix.android.R.layout.reward_double_up_item);
      sKeys.put("layout/s2o_date_time_item_0", com.norvitix.android.R.layout.s2o_date_time_item);
      sKeys.put("layout/service_sr2_reset_password_layout_0", com.norvitix.android.R.layout.service_sr2_reset_password_layout);
      sKeys.put("layout/settle_accounts_layout_button_0", com.norvitix.android.R.layout.settle_accounts_layout_button);
      sKeys.put("layout/simple_search_bar_0", com.norvitix.android.R.layout.simple_search_bar);
      sKeys.put("layout/social_bottom_sheet_0", com.norvitix.android.R.layout.social_bottom_sheet);
      sKeys.put("layout/sr1_list_photo_0", com.norvitix.android.R.layout.sr1_list_photo);
      sKeys.put("layout/sr1_no_result_0", com.norvitix.android.R.layout.sr1_no_result);
      sKeys.put("layout/sr1_popular_dish_widget_0", com.norvitix.android.R.layout.sr1_popular_dish_widget);
      sKeys.put("layout/sr1_tab_0", com.norvitix.android.R.layout.sr1_tab);
      sKeys.put("layout/sr1_vote_widget_layout_0", com.norvitix.android.R.layout.sr1_vote_widget_layout);
      sKeys.put("layout/sr1_voucher_widget_0", com.norvitix.android.R.layout.sr1_voucher_widget);
      sKeys.put("layout/sr2_vote_widget_layout_0", com.norvitix.android.R.layout.sr2_vote_widget_layout);
      sKeys.put("layout/subitem_basket_order_0", com.norvitix.android.R.layout.subitem_basket_order);
      sKeys.put("layout/tabe_tnc_item_0", com.norvitix.android.R.layout.tabe_tnc_item);
      sKeys.put("layout/takeaway_combol_item_0", com.norvitix.android.R.layout.takeaway_combol_item);
      sKeys.put("layout/toolbar_aml_switch_0", com.norvitix.android.R.layout.toolbar_aml_switch);
      sKeys.put("layout/upload_photo_edit_fragment_0", com.norvitix.android.R.layout.upload_photo_edit_fragment);
      sKeys.put("layout/upload_photo_list_row_0", com.norvitix.android.R.layout.upload_photo_list_row);
      sKeys.put("layout/upload_photo_row_0", com.norvitix.android.R.layout.upload_photo_row);
      sKeys.put("layout/verify_free_text_container_0", com.norvitix.android.R.layout.verify_free_text_container);
      sKeys.put("layout/view_recyclerview_loading_0", com.norvitix.android.R.layout.view_recyclerview_loading);
      sKeys.put("layout/vote_widget_desc_item_0", com.norvitix.android.R.layout.vote_widget_desc_item);
      sKeys.put("layout/voting_listing_item_0", com.norvitix.android.R.layout.voting_listing_item);
      // This is the last key that putLayoutKeys writes. The next name in alphabetical order,
      // whatsapp_sticker_pack_details, is written by putRemainingLayoutKeys instead. To keep one
      // alphabetical order across both methods, a layout whose name sorts after this one belongs
      // in that second method.
      sKeys.put("layout/whatsapp_sticker_image_0", com.norvitix.android.R.layout.whatsapp_sticker_image);
    }

    /**
     * This method adds the single remaining key, whatsapp_sticker_pack_details, to the same sKeys
     * map that putLayoutKeys fills. The two methods share no keys, so they can run in either order
     * with the same result. Both have to run for the map to reach its full 501 entries. If only
     * putLayoutKeys runs, this one tag resolves to null while every other tag works.
     */
    private static void putAddedLayoutKeys() {
      sKeys.put("layout/chip_item_0", com.norvitix.android.R.layout.chip_item);
      sKeys.put("layout/layout_filter_option_bottom_bar_0", com.norvitix.android.R.layout.layout_filter_option_bottom_bar);
      sKeys.put("layout/activity_advanced_search_criterion_0", com.norvitix.android.R.layout.activity_advanced_search_criterion);
      sKeys.put("layout/included_layout_0", com.norvitix.android.R.layout.included_layout);
      sKeys.put("layout/include_layout_0", com.norvitix.android.R.layout.include_layout);
      sKeys.put("layout/booking_menu_item_0", com.norvitix.android.R.layout.booking_menu_item);
      sKeys.put("layout/contextual_0", com.norvitix.android.R.layout.contextual);
      sKeys.put("layout/theme_list_ad_item_0", com.norvitix.android.R.layout.theme_list_ad_item);
      sKeys.put("layout/header_item_0", com.norvitix.android.R.layout.header_item);
      sKeys.put("layout/chart_list_item_0", com.norvitix.android.R.layout.chart_list_item);
      sKeys.put("layout/chart_item_0", com.norvitix.android.R.layout.chart_item);
      sKeys.put("layout/follow_user_item_0", com.norvitix.android.R.layout.follow_user_item);
      sKeys.put("layout/item_tag_0", com.norvitix.android.R.layout.item_tag);
      sKeys.put("layout/dish_photo_item_0", com.norvitix.android.R.layout.dish_photo_item);
      sKeys.put("layout/vote_tag_item_0", com.norvitix.android.R.layout.vote_tag_item);
      sKeys.put("layout/title_view_0", com.norvitix.android.R.layout.title_view);
      sKeys.put("layout/staggered_item_0", com.norvitix.android.R.layout.staggered_item);
      sKeys.put("layout/social_bottom_layer_item_0", com.norvitix.android.R.layout.social_bottom_layer_item);
      sKeys.put("layout/sign_in_button_0", com.norvitix.android.R.layout.sign_in_button);
      sKeys.put("layout/short_review_item_0", com.norvitix.android.R.layout.short_review_item);
      sKeys.put("layout/separator_0", com.norvitix.android.R.layout.separator);
      sKeys.put("layout/revocation_item_0", com.norvitix.android.R.layout.revocation_item);
      sKeys.put("layout/resume_order_bar_0", com.norvitix.android.R.layout.resume_order_bar);
      sKeys.put("layout/restore_item_0", com.norvitix.android.R.layout.restore_item);
      sKeys.put("layout/promo_item_0", com.norvitix.android.R.layout.promo_item);
      sKeys.put("layout/promo_code_item_0", com.norvitix.android.R.layout.promo_code_item);
      sKeys.put("layout/poi_info_item_0", com.norvitix.android.R.layout.poi_info_item);
      sKeys.put("layout/payment_record_item_0", com.norvitix.android.R.layout.payment_record_item);
      sKeys.put("layout/offer_item_0", com.norvitix.android.R.layout.offer_item);
      sKeys.put("layout/nfc_reader_indicator_0", com.norvitix.android.R.layout.nfc_reader_indicator);
      sKeys.put("layout/nfc_reader_fragment_signature_0", com.norvitix.android.R.layout.nfc_reader_fragment_signature);
      sKeys.put("layout/news_related_item_0", com.norvitix.android.R.layout.news_related_item);
      sKeys.put("layout/my_point_connect_now_0", com.norvitix.android.R.layout.my_point_connect_now);
      sKeys.put("layout/media_item_0", com.norvitix.android.R.layout.media_item);
      sKeys.put("layout/load_state_item_0", com.norvitix.android.R.layout.load_state_item);
      sKeys.put("layout/load_state_footer_0", com.norvitix.android.R.layout.load_state_footer);
      sKeys.put("layout/load_more_footer_0", com.norvitix.android.R.layout.load_more_footer);
      sKeys.put("layout/last_modified_row_0", com.norvitix.android.R.layout.last_modified_row);
      sKeys.put("layout/keyword_item_0", com.norvitix.android.R.layout.keyword_item);
      sKeys.put("layout/item_video_cover_0", com.norvitix.android.R.layout.item_video_cover);
      sKeys.put("layout/item_text_size_0", com.norvitix.android.R.layout.item_text_size);
      sKeys.put("layout/item_text_0", com.norvitix.android.R.layout.item_text);
      sKeys.put("layout/item_special_request_0", com.norvitix.android.R.layout.item_special_request);
      sKeys.put("layout/item_poi_booking_menu_0", com.norvitix.android.R.layout.item_poi_booking_menu);
      sKeys.put("layout/item_poi_0", com.norvitix.android.R.layout.item_poi);
      sKeys.put("layout/item_offer_badge_0", com.norvitix.android.R.layout.item_offer_badge);
      sKeys.put("layout/item_keyframe_0", com.norvitix.android.R.layout.item_keyframe);
      sKeys.put("layout/item_footer_0", com.norvitix.android.R.layout.item_footer);
      sKeys.put("layout/item_filter_option_0", com.norvitix.android.R.layout.item_filter_option);
      sKeys.put("layout/item_filter_0", com.norvitix.android.R.layout.item_filter);
      sKeys.put("layout/item_detail_0", com.norvitix.android.R.layout.item_detail);
      sKeys.put("layout/item_coupon_0", com.norvitix.android.R.layout.item_coupon);
      sKeys.put("layout/item_booking_menu_price_0", com.norvitix.android.R.layout.item_booking_menu_price);
      sKeys.put("layout/item_booking_menu_banner_0", com.norvitix.android.R.layout.item_booking_menu_banner);
      sKeys.put("layout/item_badge_0", com.norvitix.android.R.layout.item_badge);
      sKeys.put("layout/item_attach_photo_0", com.norvitix.android.R.layout.item_attach_photo);
      sKeys.put("layout/header_0", com.norvitix.android.R.layout.header);
      sKeys.put("layout/head_0", com.norvitix.android.R.layout.head);
      sKeys.put("layout/fragment_work_exp_restaurant_0", com.norvitix.android.R.layout.fragment_work_exp_restaurant);
      sKeys.put("layout/fragment_preferred_work_locations_0", com.norvitix.android.R.layout.fragment_preferred_work_locations);
      sKeys.put("layout/fragment_advanced_search_sub_criterion_0", com.norvitix.android.R.layout.fragment_advanced_search_sub_criterion);
      sKeys.put("layout/fragment_advanced_search_criterion_0", com.norvitix.android.R.layout.fragment_advanced_search_criterion);
      sKeys.put("layout/footer_item_0", com.norvitix.android.R.layout.footer_item);
      sKeys.put("layout/folder_list_item_0", com.norvitix.android.R.layout.folder_list_item);
      sKeys.put("layout/filter_search_filter_list_item_0", com.norvitix.android.R.layout.filter_search_filter_list_item);
      sKeys.put("layout/filter_layer_item_0", com.norvitix.android.R.layout.filter_layer_item);
      sKeys.put("layout/filter_child_0", com.norvitix.android.R.layout.filter_child);
      sKeys.put("layout/filter_category_option_item_0", com.norvitix.android.R.layout.filter_category_option_item);
      sKeys.put("layout/filter_button_item_0", com.norvitix.android.R.layout.filter_button_item);
      sKeys.put("layout/filter_bar_option_item_0", com.norvitix.android.R.layout.filter_bar_option_item);
      sKeys.put("layout/filter_bar_0", com.norvitix.android.R.layout.filter_bar);
      sKeys.put("layout/detail_info_0", com.norvitix.android.R.layout.detail_info);
      sKeys.put("layout/campaign_offer_0", com.norvitix.android.R.layout.campaign_offer);
      sKeys.put("layout/bookmark_item_0", com.norvitix.android.R.layout.bookmark_item);
      sKeys.put("layout/banner_with_description_0", com.norvitix.android.R.layout.banner_with_description);
      sKeys.put("layout/banner_item_0", com.norvitix.android.R.layout.banner_item);
    }

    private static void putRemainingLayoutKeys() {
      sKeys.put("layout/whatsapp_sticker_pack_details_0", com.norvitix.android.R.layout.whatsapp_sticker_pack_details);
      putAddedLayoutKeys();
    }
  }
}
