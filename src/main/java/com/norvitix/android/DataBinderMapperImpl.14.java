package com.norvitix.android;

import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * Resolves data binding layout ids and binding variable ids for this module. Both lookups sit in
 * nested holder classes, so each table is built only on first use. The JVM runs a class's static
 * initializer the first time that class is used.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int SCHEMA_VERSION = 4;
  /**
   * The initial capacity of 499 lets that many layout entries be stored before the backing arrays
   * have to grow.
   */
  private static final SparseIntArray layoutIdLookup = new SparseIntArray(499);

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

  // Name-to-id lookup, filled by static helpers of the enclosing class.
  static class IdLookup {
    /**
     * An initial capacity of 501 is rounded up to 512 buckets. With the default load factor of
     * 0.75, the map resizes only once it holds more than 384 entries.
     */
    static final HashMap<String, Integer> idsByName = new HashMap<String, Integer>(501);

    static {
      // Both fill steps run inside the class initializer. The JVM makes the finished map visible
      // to every thread that later reads idsByName, without extra locking. If either step throws,
      // the first access fails with ExceptionInInitializerError, and every later access to
      // IdLookup fails with NoClassDefFoundError.
      fillIdsByName();
      // This runs only after fillIdsByName has returned.
      fillMoreIdsByName();
    }

    /**
     * This class is only a holder for the static map and is never instantiated.
     */
    private IdLookup() {}
  }
}
