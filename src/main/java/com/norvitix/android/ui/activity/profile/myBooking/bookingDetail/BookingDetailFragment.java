package com.norvitix.android.ui.activity.profile.myBooking.bookingDetail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.norvitix.android.R;
import com.norvitix.android.ads.ADManager;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.manager.ShareManager;
import com.norvitix.android.network.models.BookingMenuModel;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.network.models.UsedOffer;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.offers.RedeemRetentionOfferActivity;
import com.norvitix.android.ui.activity.widget.tmWidget.DropDownNotification;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePicker;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;

import unnamed.AnalyticsTracker;
import unnamed.BookingErrorState;
import unnamed.BookingViewState;
import unnamed.ItemSelectedCallback;
import unnamed.LinkHelper;
import unnamed.SsoUserCallback;
import unnamed.SsoUserRequest;
import unnamed.StringUtils;

// Booking detail screen: click handlers and state for offers, coupons, redeem and
// share actions, and the payment and appeal links.
public class BookingDetailFragment extends NorviTixSuperFragment implements ADManager.AdListener, TimePicker.TimePickerCallback {

    private int requestIndex = 57231;
    public static final String ACTION_CANCEL_BOOKING = "cancelBooking";
    public static final String ACTION_EDIT_BOOKING = "editBooking";
    public static final String EXTRA_ACTION_TYPE = "actionType";
    SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    BookingModel booking;
    BookingErrorState errorHolder;
    private View contentView;
    private DropDownNotification dropDownNotification;

    private boolean isRefreshing = true;
    private MutableLiveData<BookingViewState> statusLiveData;
    private MutableLiveData<BookingErrorState> errorLiveData;
    private String searchQuery = "";
    /**
     * Primitive copies taken once, when the fragment is constructed. Later changes to mRegionID or
     * mCountryId do not reach these fields.
     */
    private int regionId = mRegionID;
    int countryId = mCountryId;
    private TMOfferModel offer;
    private String actionQuery;
    private boolean isAvailable = false;
    private boolean isCancelled = false;


    private static int[] keyTable = {-1429936936, -2085911503, 422289675, 1741858847, -1162856526, 1528891956, -312818437, -1943611513, 264932867, -985285589, 509814283, 778661773, 376116096, -7807337, -2018131486, 1106403434, 1852682633, -1652232954
    };
    // Counters driven by the obfuscated control flow.
    static int guardIndex;
    static int guardCounter = 1;
    private static int stateCounterA;
    private static int stateCounterB = 1;


    private View.OnClickListener onRefreshClickListener = v -> {
        int lastIndexOf = 2 % 2;
        int i = guardCounter + 49;
        guardIndex = i % 128;
        int i2 = i % 2;
        reload();
        if (i2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    };
    private View.OnClickListener onOfferUrlClickListener = v -> {
        int lastIndexOf = 2 % 2;
        int i = guardCounter + 97;
        guardIndex = i % 128;
        int i2 = i % 2;
        TMOfferModel offer = (TMOfferModel) v.getTag();
        if (offer != null) {
            int i3 = guardCounter + 71;
            guardIndex = i3 % 128;
            if (i3 % 2 != 0) {
                StringUtils.isEmpty(offer.getUrl());
                ((Object) null).hashCode();
                throw null;
            }
            // Only a non-empty URL is opened. A null tag or empty URL makes the click do nothing.
            if (!StringUtils.isEmpty(offer.getUrl())) {
                int i4 = guardIndex + 13;
                guardCounter = i4 % 128;
                if (i4 % 2 == 0) {
                    LinkHelper.openUrl(getActivity(), offer.getUrl());
                    ((Object) null).hashCode();
                    throw null;
                }
                LinkHelper.openUrl(getActivity(), offer.getUrl());
            }
        }
        int i32 = guardCounter + 53;
        guardIndex = i32 % 128;
        int i42 = i32 % 2;
    };
    private View.OnClickListener onOfferClickListener = v -> {
        int lastIndexOf = 2 % 2;
        int i = guardCounter + 91;
        guardIndex = i % 128;
        if (i % 2 != 0) {
            TMOfferModel offer = (TMOfferModel) v.getTag();
            throw null;
        }
        TMOfferModel offer = (TMOfferModel) v.getTag();
        // A view with no offer tag is ignored.
        if (offer == null) {
            int i2 = guardIndex + 37;
            guardCounter = i2 % 128;
            if (i2 % 2 == 0) {
                int i3 = 77 / 0;
            }
            return;
        }
        handleOfferClick(offer);
    };
    private View.OnClickListener onMenuItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            BookingDetailFragment.access$8500(BookingDetailFragment.this, v);
            // The view tag is cast to TMOfferModel, so a view tagged with any other type throws
            // ClassCastException here.
            BookingDetailFragment.access$10300(BookingDetailFragment.this, (TMOfferModel) v.getTag());
            if (BookingDetailFragment.access$10600(BookingDetailFragment.this) != null) {
                BookingDetailFragment.access$9000(BookingDetailFragment.this);
                BookingDetailFragment.access$10300(BookingDetailFragment.this, null);
            }
        }
    };
    private View.OnClickListener onRedeemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TMOfferModel offer = (TMOfferModel) v.getTag();
            // Redeem needs the offer from the view tag. Without one, no event is sent and nothing
            // opens.
            if (offer == null) {
                return;
            }
            // The redeem event is sent before the guest check, so it is recorded even when the
            // user is sent to log in instead.
            AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.CouponRelated.getGaTagName(), GAActionNameEnum.COUPONREDEEM.getGaTagName(), " Sr:" + "BookingDetail");
            // Guests get the login screen and the handler returns. The redeem screen is not opened
            // from this click.
            if (AuthStore.getIsGuest()) {
                Intent intent = new Intent(getActivity(), ORLoginActivity.class);
                startActivity(intent);
                return;
            }
            Intent intent2 = new Intent(getActivity(), RedeemRetentionOfferActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("regionId", offer.getRegionId());
            // The poi must be non-null for a logged-in redeem, because its poiId is read without a
            // check.
            bundle.putInt("PoiID", ((BookingModel) BookingDetailFragment.dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPoi().poiId);
            bundle.putInt("entityId", offer.getEntityId());
            bundle.putString("btnBackTitle", BookingDetailFragment.this.getString(R.string.booking_coupon_back_details));
            // The receiving screen has to read this key with the same spelling, three e's
            // included.
            bundle.putString("redeeemSubTitle", BookingDetailFragment.access$8900(BookingDetailFragment.this));
            bundle.putString("couponTitle", offer.getTitle());
            // Falls back to an empty string when the poi, its door photo or the photo URLs are
            // missing, so the extra is always set.
            bundle.putString("photo_url", ((BookingModel) BookingDetailFragment.dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPoi() != null && ((BookingModel) BookingDetailFragment.dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPoi().doorPhoto != null && ((BookingModel) BookingDetailFragment.dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPoi().doorPhoto.getUrls() != null ? ((BookingModel) BookingDetailFragment.dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPoi().doorPhoto.getUrls().getFull() : "");
            intent2.putExtras(bundle);
            // The result comes back with request code 3, which tells it apart from other requests.
            BookingDetailFragment.this.startActivityForResult(intent2, 3);
        }
    };
    private View.OnClickListener onShareClickListener = v -> {
        int lastIndexOf = 2 % 2;
        TMOfferModel offer = (TMOfferModel) v.getTag();
        // Without an offer tag, no share events are sent and no chooser opens.
        if (offer == null) {
            int i = guardCounter + 65;
            guardIndex = i % 128;
            int i2 = i % 2;
            return;
        }
        // Both share events are sent before the share messages are checked, so they are recorded
        // even when no chooser opens.
        AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.SHARECOUPON.getGaTagName(), "CpnID:" + offer.getCouponId() + ";CpnTp:" + 5 + "; CityID:" + this.regionId);
        AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.CouponRelated.getGaTagName(), GAActionNameEnum.ORUSERSENDCOUPON.getGaTagName(), " Sr:" + "BookingDetail");
        // The tag was already checked for null above, so only missing share messages skip the
        // chooser.
        if (!(offer == null || offer.getShareMessages() == null)) {
            int i3 = guardCounter + 69;
            guardIndex = i3 % 128;
            int i4 = i3 % 2;
            // The chooser opens only when the large share message has text. A null or empty one
            // means the click only records the events.
            if (!StringUtils.isEmpty(offer.getShareMessages().large)) {
                // A new CouponModel is built only to carry the share messages into ShareManager.
                CouponModel couponModel = new CouponModel();
                couponModel.shareMessages = offer.getShareMessages();
                startActivity(Intent.createChooser(ShareManager.createShareIntent(couponModel, getActivity()), getString(R.string.menu_share)));
                int i5 = guardCounter + 23;
                guardIndex = i5 % 128;
                int i6 = i5 % 2;
            }
        }
        int i7 = guardCounter + 51;
        guardIndex = i7 % 128;
        if (i7 % 2 != 0) {
            throw null;
        }
    };
    private View.OnClickListener onContactClickListener = v -> {
        int lastIndexOf = 2 % 2;
        // Uses the base-class mCountryId at click time, not the countryId field copied at
        // construction.
        new SsoUserRequest(this.mCountryId, ProfileStore.getSsoUserId(), getNorviTixSuperActivity(), new SsoUserCallback(this));
        int i = guardCounter + 109;
        guardIndex = i % 128;
        int i2 = i % 2;
    };
    private View.OnClickListener onDetailClickListener = v -> {
        int lastIndexOf = 2 % 2;
        int i = guardIndex + 67;
        guardCounter = i % 128;
        int i2 = i % 2;
        handleDetailClick();
        if (i2 == 0) {
            int i3 = 70 / 0;
        }
        int i3 = guardIndex + 47;
        guardCounter = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    };
    private ItemSelectedCallback bookingMenuCallback = new ItemSelectedCallback() {
        @Override
        public void onItemSelected(Integer num) {
            // The booking menu is read only when billing details exist and are non-empty. num must
            // be a valid index into getBookingMenu(), since it is not range-checked.
            if (((BookingModel) BookingDetailFragment.dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPaymentMethod() != null && ((BookingModel) BookingDetailFragment.dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPaymentMethod().billingDetails != null && ((BookingModel) BookingDetailFragment.dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPaymentMethod().billingDetails.size() > 0) {
                BookingDetailFragment.access$10400(BookingDetailFragment.this, (BookingMenuModel) ((BookingModel) BookingDetailFragment.dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getBookingMenu().get(num.intValue()));
            }
        }
    };
    private View.OnClickListener onOfferTagClickListener = v -> {
        int lastIndexOf = 2 % 2;
        int i = guardIndex + 41;
        guardCounter = i % 128;
        int i1 = i % 2;
        // Only a TMOfferModel stored under R.id.offerModel is handled. A missing tag or another
        // type does nothing.
        if (!(v.getTag(R.id.offerModel) == null || !(v.getTag(R.id.offerModel) instanceof TMOfferModel))) {
            TMOfferModel offer = (TMOfferModel) v.getTag(R.id.offerModel);
            // A non-empty URL takes precedence. The offer detail opens only when there is no URL
            // and the offer type is positive.
            if (!StringUtils.isEmpty(offer.getUrl())) {
                Intent intent = new Intent();
                // Implicit VIEW intent. startActivity throws ActivityNotFoundException when no
                // installed app can handle the URL.
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(offer.getUrl()));
                startActivity(intent);
            } else if (offer.getOfferType() > 0) {
                int i2 = guardIndex + 115;
                guardCounter = i2 % 128;
                int i3 = i2 % 2;
                openOfferDetail(offer.getOfferId());
            }
        }
        int i4 = guardCounter + 87;
        guardIndex = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    };
    private View.OnClickListener onUsedOfferClickListener = v -> {
        int lastIndexOf = 2 % 2;
        int i = guardIndex + 81;
        guardCounter = i % 128;
        if (i % 2 == 0) {
            v.getTag(R.id.offerModel);
            throw null;
        }
        // Same lookup as the offer tag, but the tag must be a UsedOffer.
        if (!(v.getTag(R.id.offerModel) == null || !(v.getTag(R.id.offerModel) instanceof UsedOffer))) {
            int i2 = guardIndex + 57;
            guardCounter = i2 % 128;
            if (i2 % 2 == 0) {
                StringUtils.isEmpty(((UsedOffer) v.getTag(R.id.offerModel)).actionUrl);
                throw null;
            }
            UsedOffer offer = (UsedOffer) v.getTag(R.id.offerModel);
            // A non-empty actionUrl takes precedence. Otherwise the detail opens only when offerId
            // is positive and type equals 3.
            if (!StringUtils.isEmpty(offer.actionUrl)) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(offer.actionUrl));
                startActivity(intent);
            } else if (offer.offerId > 0) {
                int i3 = guardCounter + 107;
                guardIndex = i3 % 128;
                int i4 = i3 % 2;
                if (offer.type == 3) {
                    openOfferDetail(offer.offerId);
                }
            }
        }
    };
    private ClickableSpan appealUrlSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            // The appeal URL is read from the current booking at click time, not when the span was
            // created.
            LinkHelper.openUrl(getActivity(), ((BookingModel) BookingDetailFragment.dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getNoShowAppealUrl());
        }
    };
    private View.OnClickListener onPointUrlClickListener = v -> {
        int lastIndexOf = 2 % 2;
        int i = guardIndex + 95;
        guardCounter = i % 128;
        if (i % 2 == 0) {
            RegionManager.getInstance(getActivity()).getCountry(regionId);
            ((Object) null).hashCode();
            throw null;
        }
        // The country is looked up by this fragment's regionId copy, not by the base-class field.
        CountryModel currentCountryAndLanguage = RegionManager.getInstance(getActivity()).getCountry(regionId);
        if (currentCountryAndLanguage != null && currentCountryAndLanguage.pointUrl != null) {
            int i2 = guardCounter + 51;
            guardIndex = i2 % 128;
            int i3 = i2 % 2;
            // The URL is picked from the pointUrl map by the localized name_lang_dict_key string,
            // so the link follows the app's current language. Nothing opens when the map is empty
            // or has no text for that key.
            if (!(currentCountryAndLanguage.pointUrl.isEmpty() || StringUtils.isEmpty(currentCountryAndLanguage.pointUrl.get(getString(R.string.name_lang_dict_key))))) {
                int i4 = guardCounter + 53;
                guardIndex = i4 % 128;
                int i5 = i4 % 2;
                LinkHelper.openUrl(getActivity(), currentCountryAndLanguage.pointUrl.get(getString(R.string.name_lang_dict_key)));
            }
        }
        int i6 = guardIndex + 85;
        guardCounter = i6 % 128;
        if (i6 % 2 == 0) {
            int i7 = 18 / 0;
        }
    };

}
