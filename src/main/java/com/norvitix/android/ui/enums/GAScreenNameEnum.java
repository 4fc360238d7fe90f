/*
 * Maps each screen to a dot-separated analytics tag fragment and offers helpers that build tag
 * strings and page numbers from those fragments. Fragments that end in a dot are open-ended, and
 * the getSR2…GaTag methods complete several of them by appending a POI id. getRootGaTagName
 * reduces a fragment to its first segment, which getSR2FoodpandaGaTag uses as a prefix. The static
 * page helpers do not use the constants: getPageNum derives a 1-based page from the startat and
 * rows search keys, isPage1 tests that result, and getPageNumForGA counts pages from a total.
 */
package com.norvitix.android.ui.enums;

import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo;
import com.belritec.util.Log;

import java.util.List;

import unnamed.SearchKeyHelper;

public enum GAScreenNameEnum {
    /**
     * Default has an empty fragment, so getRootGaTagName on it returns an empty string.
     */
    Default(""),
    Home(".Home"),
    /**
     * A trailing dot marks a fragment meant to have an id or a further segment appended, as the
     * getSR2…GaTag methods do with a POI id.
     */
    RECSYSSR1Poi(".recsys.SR1.poi."),
    RECSYSSR1Offer(".recsys.SR1.offer."),
    ViewAllLocation(".ViewAll.Location"),
    ViewAllCuisine(".ViewAll.Cuisine"),
    Explore(".Explore."),
    HomeExplore(".Home.Explore."),
    AdvSearch(".AdvSearch"),
    AdvSearchSR1Page(".AdvSearch.SR1."),
    ORPay(".ORPay."),
    QckSearch(".QckSearch"),
    QckSearchSR1Page(".QckSearch.SR1."),
    OfferSR1Page(".Offer.SR1."),
    MewsSR1Page(".News.SR1."),
    PhotoSR1Page(".Photo.SR1."),
    NearbySR1Page(".Nearby.SR1."),
    BuffetSR1page(".Buffet.SR1."),
    QueueSR1page(".Queue.SR1."),
    QueueTicket(".Queue.ticket."),
    HotpotSR1Page(".Hotpot.SR1."),
    NightMarketSR1Page(".nightMarket.SR1."),
    TMSR1Page(".TM.SR1."),
    TAKEAWAYSR1Page(".Takeaway.SR1."),//take away sr1
    OtherSR1(".Other."),
    DeliverySR1Page(".Delivery.SR1."),//delivery sr1
    DeliverySR2Order(".Delivery.order."),//delivery sr2
	DeliveryContact(".Delivery.contact"),
	DeliveryAddress(".Delivery.address"),
	DeliveryPayment(".Delivery.payment"),
	DeliverySummary(".Delivery.summary."),
	DeliverySuccess(".Delivery.success."),
	DeliveryStatus(".Delivery.status"),
	DeliverySubmissionFail(".SubmissionFail"),
	DeliveryStatusUnKnown(".StatusUnKnown"),
	DeliveryLoginInfo(".LoginInfo"),
	DeliverySR2OrderDetail(".Delivery.orderDetail."),
    Chart(".Chart"),
    ChartSR1Rating(".Chart.SR1.Rating"),
    ChartSR1Dessert(".Chart.SR1.Dessert"),
    ChartSR1Popular(".Chart.SR1.Popular"),
    ChartSR1Bookmark(".Chart.SR1.Bookmark"),
    Filters(".filters"),
    FiltersPage(".filters."),
    CouponFilter(".Coupon."),//Coupon filter ia not "filters." now
    Maps(".maps"),
    MapNearby(".Map.Nearby"),
    MapOfferNearby(".Map.OfferNearby"),
    MapNearbyBookmark(".Map.Nearby.Bookmark"),
    MapNearbyOfferBookmark(".Map.OfferNearby.Bookmark"),
    /**
     * Unlike most fragments, this one and VoucherDetail have no leading dot; getRootGaTagName
     * still returns a dotted root, ".SR1" here.
     */
    SR1Refined("SR1.refined"),
    Bookmark(".bookmark"),
    BookmarkPage(".bookmark."),
    NewPoiSr1(".NewPoi.SR1."),
    NewPoi(".NewPoi."),
    CouponList(".CouponList"),
    VoucherList(".voucherList"),
    PoiVoucherList(".PoiVoucherList"),
    VoucherRefineList(".VoucherList.SR1"),
    VoucherBookmarkList(".VoucherList.Bookmark"),
    /**
     * Same fragment as CouponFilter, so the two constants produce identical tags and a tag cannot
     * be mapped back to a single constant.
     */
    CouponId(".Coupon."),
    VoucherId(".voucher."),
    VoucherDetail("voucher.detail"),
    MyVoucherId(".MyVoucher."),
    ModeVoucher(".voucherList.restaurant"),
    VoucherPayment(".voucher.payment."),
    VoucherCheckout(".voucher.checkout."),
    VoucherPaymentSuccess(".voucher.paymentSuccess"),
    VoucherPaymentPending(".voucher.paymentPending"),
    VoucherPaymentFailed(".voucher.paymentFailed"),
    MyAvailableVoucher(".MyAvailableVoucher"),
    MyRedeemedVoucher(".MyRedeemedVoucher"),
    MyOthersVoucher(".MyOthersVoucher"),
    BEASR1Page(".BEA.SR1."),
    BEASR1Refined(".BEA.SR1.Refined"),
    AsiaMilesSR1Page(".AsiaMiles.SR1."),
    AsiaMilesSR1Refined(".AsiaMiles.SR1.Refined"),
    Hotnews(".Hotnews"),
    HotnewsId(".Hotnews."),
    LastestReview(".LatestRvw"),
    LastestReviewId(".LatestRvw."),
    LastestReviewEditOrChoice(".LatestRvw.editorchoice."),
    LastestReviewSmile(".LatestRvw.smile."),
    LastestReviewCry(".LatestRvw.cry."),
    LastestReviewDetail(".LatestRvw.detail."),
    QRScan(".QRScan"),
    WriteReview(".WriteRvw"),
    MyBookmarkedOffer(".MyBookmarkedOffer"),
    MyBookmarkedVoucher(".MyBookmarkedVoucher"),
    BookmarkedVoucher(".BookmarkedVoucher"),
    MyBookmarkLandmark(".MyBookmarkLandmark."),
    MyInboxPersonal(".MyInbox.Personal."),
    MyInboxOR(".MyInbox.OR."),
    MybookmarkedPOI(".MyBookmarkedPOI"),
    MybookmarkedCat(".MyBookmarkCat"),
    BookmarkedCat(".BookmarkCat"),
    MyPublishedReview(".MyPublishedReview"),
    MyPendingReview(".MyPendingReview"),
    MyDraftReview(".MyDraftReview"),
    MyPhoto(".MyPhoto"),
    MyBooking(".MyBooking"),
    MyGathering(".MyGathering"),
    MyOrderList(".MyOrderList"),
    MyQR(".myqr"),
    MyQueue(".myqueue"),
    Created(".created"),
    Replied(".replied"),
    Settings(".Settings"),
    Me(".Me"),
    Profile(".Profile"),
    BookingCouponList(".BookingCouponList"),
    BookingOffer(".or.myor.bkmOffer"),
    BookingCouponBookmarkList(".BookingCouponList.bookmark"),
    SR2OverviewShopId(".SR2.overview."),
    SR2MapShopId(".SR2.map."),
    SR2PopularDishListShopId(".SR2.popularDish.list."),
    SR2PopularDishDetailShopId(".SR2.popularDish.detail."),
    SR2RMSNoticeboardShopId(".SR2.RMS.noticeboard."),
    SR2RMSShopId(".SR2.RMS.Info."),
    SR2ReviewShopId(".SR2.review."),
    SR2PhotoShopId(".SR2.photo."),
    SR2MediaOther(".SR2.media.others."),
    SR2BuffetShopId(".SR2.Buffet."),
    SR2MenuShopId(".SR2.Menu."),
    SR2TableMapShopId(".SR2.TableMap."),
    SR2FoodpandaShopId(".SR2.FoodPanda."),
    SR2HotpotShopId(".SR2.HotPot."),//sr2 poi hot pot
    SR2MoreInfo(".SR2.moreinfo."),
    SR2EmenuAll(".SR2.emenu.all."),
    SR2EmenuCustom(".SR2.emenu.custom."),
    SR2EmenuItemDetail(".SR2.emenu.detail."),
    SR2EmenuCategory(".SR2.emenu.cat"),
    SR2EmenuTime(".SR2.emenu.time."),
    ReviewId(".Review."),
    PhotoId(".Photo."),
    NewsfeedPostId(".Newsfeed.Post."),
    MyUpcomingBooking(".MyUpcomingBooking"),
    MyPastBooking(".MyPastBooking"),
    MyPoints(".MyPoints"),
    MyRetentionCoupon(".MyRetentionCoupon"),
    BookingDetail(".BookingDetail"),
    BookingMenu(".TM.Menu.Offer"),
    BookingMenuList(".TM.Menu.Offer.List."),
    RedeemSuccess(".RedeemSuccess"),
    BookingFilter(".BookingOffer.Filter"),
    GplusRegistration(".Gplus.Registration"),
    GplusSuccess(".Gplus.success"),
    MyAlbumRestaurant(".MyAlbumRestaurant"),
    MyAlbumAll(".MyAlbumAll"),
    MyAlbumFood(".MyAlbumFood"),
    MyAlbumMenu(".MyAlbumMenu"),
    MyAlbumDecor(".MyAlbumDecor"),
    MyAlbumOthers(".MyAlbumOthers"),
    AlbumRestaurant(".AlbumRestaurant"),
    AlbumAll(".AlbumAll"),
    AlbumFood(".AlbumFood"),
    AlbumMenu(".AlbumMenu"),
    AlbumDecor(".AlbumDecor"),
    AlbumOthers(".AlbumOthers"),
    PublishedReview(".PublishedReview"),
    Follower(".Follower"),
    Following(".Following"),
    BookmarkedPOI(".BookmarkedPOI."),
    BookmarkedOffer(".BookmarkedOffer"),
    AMLCONNECT(".aml.connect"),
    MyFollower(".MyFollower"),
    MyFollowing(".MyFollowing"),
    TmSuccess(".TM.success."),
    TmBooking(".TM.booking."),
    JobFunction(".job.function"),
    JobSr1(".jobs."),
    PoiJobSr1(".poijobs."),
    JobFilter(".job.filter"),
    JobDetail(".job."),
    JobInfo(".job.info"),
    JobSuccess(".job.success"),
    JobApplied(".job.applied"),
    JobSaved(".job.saved"),
    JobRecord(".job.record"),
    Login(".login"),
    NEWPWDMOBILE(".newpwd.mobile"),
    NEWPWDEMAIL(".newpwd.email"),
    SIGNUPMOBILE(".signup.mobile"),
    SIGNUPSNS(".signup.sns"),
    SIGNUPEMAIL(".signup.email"),
    NEWSFEEDARTICLE(".Newsfeed.Articles."),
    NEWSFEEDSR1(".Newsfeed.SR1."),
    NEWSFEEDFOLLOWING(".Newsfeed.Followings."),
    NEWSFEEDLIKELIST(".Newsfeed.LikeList."),
    FOLLOWLISTREC(".FollowList.REC"),
    FOLLOWLISTFB(".FollowList.fb"),
    FOLLOWLISTQR(".FollowList.qr"),
    TAKEAWAYORDER(".Takeaway.order."),
    TAKEAWAYBASKET(".Takeaway.basket."),
    TAKEAWAYCHECKOUT(".Takeaway.checkout."),
    TAKEAWAYPAYMENT(".Takeaway.payment."),
    SR2BOOKMARKLIST(".SR2.bookmarklist."),
    TAKEAWAYTHEMELIST(".ThemeList.Takeaway."),
    ORPAYTHEMELIST(".ORPay.SR1."),
    ORPAYOFFER(".ORPay.Offer."),
    ORPAYOFFERINFO(".ORPay.Info"),
    SELFORDERTHEMELIST(".ThemeList.SelfOrder."),
    SELFORDERORDER(".SelfOrder.order."),
    SELFORDERBASKET(".SelfOrder.basket."),
    SELFORDERCHECKOUT(".SelfOrder.checkout."),
    SELFORDERPAYMENT(".SelfOrder.payment."),
    SELFORDERRECORD(".SelfOrder.record."),
    SELFORDEROPENQR(".SelfOrder.qrscan."),
    SELFORDERDETAIL(".SelfOrder.detail."),
    SELFORDERBILL(".SelfOrder.bill."),
    TAKEAWAYDETAIL(".Takeaway.detail."),
    ExploreReelPhoto(".Explore.Reel.Photo."),
    ReelPhoto(".SR1.Reel.Photo."),
    ReelShare(".SR1.Reel.Photo.Share."),
    ReelComment(".SR1.Reel.Photo.Comment."),
    ReelReport(".SR1.Reel.Photo.Report."),
    RECSYS(".RECSYS."),
    MMS(".MMS."),
    MMSSR1(".Sr1."),
    MMSNEWSFEED(".Newsfeed."),
    MMSMORE(".More."),
    MMSSHOP(".Shop"),
    MEMBERSHIPPOINT(".MembershipPoint"),
    /**
     * Contains a %s placeholder, as does MEMBERHISTORY; nothing in this enum fills it, so
     * getGaTagName returns it with the placeholder still in place.
     */
    MEMBERSHIPBIND(".MembershipPoint.%s"),
    AIACONNECT(".MembershipPoint.AIA.Connect"),
    AIATC(".MembershipPoint.AIA.TC"),
    AIAREDIRECT(".MembershipPoint.AIA.Redirect"),
    AIACAMPAIGN(".MembershipPoint.AIA.Campaign"),
    MEMBERHISTORY(".MembershipPoint.%s.History"),
    AIAVERICATIONSUCCESS(".MembershipPoint.AIA.Verification.Success"),
    AIAVERIFY(".MembershipPoint.AIA.Verify"),
    QUICKACTIONHOTSPOT(".Travel.Hotspots"),
    WHATSAPPSTICKER(".Whatsapp.Sticker"),
    CHARTPREVIEWRATING(".Chart.Preview.Rating"),
    CHARTPREVIEWPOPULAR(".Chart.Preview.Popular"),
    CHARTPREVIEWBOOKMARK(".Chart.Preview.Bookmark"),
    CHARTPREVIEWDESSERT(".Chart.Preview.Dessert"),
    PrmeiumMenuDetail(".PrmeiumMenuDetail"),
    BookingFormOfferLayer(".BookingFormOfferLayer"),
    VotingCategoryTopListing(".Ranking"),
    VotingSr1Listing(".Voting"),
    PoiBookmarkCategory(".POI.Bookmark.Category"),
    HomeExploreReelMedia(".Home.Explore.Reel.Media."),
    HomeExploreReelPhoto(".Home.Explore.Reel.photo."),
    ExploreReelMedia(".Explore.Reel.Media."),
    MyBookmark(".MyBookmark"),
    PoiSr1Listing(".POI.SR1"),
    PoiSr2(".POI.SR2"),
    Index(".Index");
    /**
     * Set once by the constructor and never reassigned in this enum.
     */
    private String gaTagName;

    GAScreenNameEnum(String tagName) {
        this.gaTagName = tagName;
    }


    /**
     * Treats every case except a parsed page above 1 as page 1, so missing keys, an empty page
     * string or a parse failure all return true. Example: startat 0 with rows 10 gives page "1"
     * and true; startat 20 with rows 10 gives "3" and false.
     */
    public static boolean isPage1(List<SearchKeyInfo> keys) {
        String pageNum = getPageNum(keys);
        if (pageNum.length() > 0) {
            try {
                int nPageNumber = Integer.parseInt(pageNum);
                if (nPageNumber > 1) return false;
            } catch (Exception ex) {
                Log.w(GAScreenNameEnum.class.getName(), "Convert the page number from string to integer, encountered error. " + ex);
            }
        }
        return true;
    }

    /**
     * Returns an empty string unless the list is non-null and holds both startat and rows; the
     * page is 1-based and treats startat as a zero-based row offset.
     */
    public static String getPageNum(List<SearchKeyInfo> keys) {
        if (keys != null && SearchKeyHelper.containsKey(keys, "startat") && SearchKeyHelper.containsKey(keys, "rows")) {
            // Non-numeric values throw NumberFormatException and rows of 0 throws
            // ArithmeticException; both are caught below and yield an empty string.
            try {
                int startat = Integer.parseInt(SearchKeyHelper.getValue(keys, "startat"));
                // Example: startat 25 with rows 10 gives (25 + 10) / 10 = 3, the page that holds
                // rows 20 to 29.
                int rows = Integer.parseInt(SearchKeyHelper.getValue(keys, "rows"));
                // integer division, so the result is startat / rows + 1
                return Integer.toString((int) Math.ceil((startat + rows) / rows));
            } catch (Exception ex) {
                Log.w(GAScreenNameEnum.class.getName(), "Calculate the page number encountered error. " + ex);
                return "";
            }
        }
        return "";
    }


    /**
     * Number of pages needed for totalNum rows, never less than 1;
     * returns "1" when rowsPerPage is 0.
     */
    public static String getPageNumForGA(int totalNum, int rowsPerPage) {
        int pageNumber;
        int remainder;
        try {
            pageNumber = totalNum / rowsPerPage;
            remainder = totalNum % rowsPerPage;
        } catch (Exception e) {
            return String.valueOf(1);
        }
        // Rounds a partial last page up: 25 rows at 10 per page gives 2 with remainder 5, so 3;
        // exactly 20 rows gives 2.
        if (remainder > 0) {
            pageNumber++;
        }
        // Only a zero page count is adjusted, so a total of 0 rows is reported as page "1".
        return String.valueOf(pageNumber == 0 ? pageNumber + 1 : pageNumber);
    }

    /**
     * Returns the raw fragment, with any trailing dot or %s placeholder left as is.
     */
    public String getGaTagName() {
        return gaTagName;
    }

    /**
     * Splits on literal dots, since the escape keeps the regex dot from matching any character,
     * and returns the first non-empty segment with a dot prefixed. The empty segment before a
     * leading dot is skipped. Example: ".SR2.overview." splits into "", "SR2", "overview" and
     * gives ".SR2".
     */
    public String getRootGaTagName() {
        String[] gaNameList = gaTagName.split("\\.");
        int rowCount = gaNameList.length;
        for (int i = 0; i < rowCount; i++) {
            String temp = gaNameList[i];
            if (temp != null && temp.length() > 0) {
                return "." + temp;
            }
        }
        // Reached only when no segment is non-empty, as for Default or a fragment made only of
        // dots.
        return "";
    }

    /**
     * This helper and most of the following SR2 helpers read only a fixed constant, so the
     * constant they are called on does not affect the result: for POI 12 any receiver gives
     * ".SR2.overview." + 12 = ".SR2.overview.12".
     */
    public String getSR2OverViewGaTag(int poiId) {
        return SR2OverviewShopId.getGaTagName() + poiId;
    }

    public String getSR2ReviewGaTag(int poiId) {
        return SR2ReviewShopId.getGaTagName() + poiId;
    }

    public String getSR2PhotoGaTag(int poiId) {
        return SR2PhotoShopId.getGaTagName() + poiId;
    }

    public String getSR2MenuGaTag(int poiId) {
        return SR2MenuShopId.getGaTagName() + poiId;
    }

    public String getSR2BuffetGaTag(int poiId) {
        return SR2BuffetShopId.getGaTagName() + poiId;
    }

    public String getSR2TableMapGaTag(int poiId) {
        return SR2TableMapShopId.getGaTagName() + poiId;
    }

    /**
     * Unlike the other SR2 helpers, this one prefixes the receiver's root:
     * Home.getSR2FoodpandaGaTag(12) gives ".Home" + ".SR2.FoodPanda." + "12" =
     * ".Home.SR2.FoodPanda.12".
     */
    public String getSR2FoodpandaGaTag(int poiId) {
        return getRootGaTagName() + SR2FoodpandaShopId.getGaTagName() + poiId;
    }

    public String getSR2HotpotGaTag(int poiId) {
        return SR2HotpotShopId.getGaTagName() + poiId;
    }
}
