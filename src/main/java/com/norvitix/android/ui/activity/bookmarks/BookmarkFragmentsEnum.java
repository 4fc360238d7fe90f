/*
 * Describes the tabs of the bookmarks screen. Each constant holds a title string and an offer-type
 * filter: COUPON joins two type values with a comma, and CATEGORY has none. newFragment decides,
 * from the current country's config and the container's arguments, whether the tab exists, builds
 * its fragment with arguments and records its tab index. Only a weak reference to that fragment is
 * kept, which getFragment reads. setRegionIds stores a list for callers to read back.
 */
package com.norvitix.android.ui.activity.bookmarks;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.ui.enums.OfferTypeEnum;

import java.lang.ref.WeakReference;
import java.util.List;

public enum BookmarkFragmentsEnum {
    CATEGORY(R.string.my_bookmarked_restaurant, null),
    VOUCHERS(R.string.voucher_header_text, String.valueOf(OfferTypeEnum.Vouchers.value())),
    COUPON(R.string.my_bookmarked_offer, String.valueOf(OfferTypeEnum.Restaurant.value()) + "," + String.valueOf(OfferTypeEnum.BookingOffer.value())),
    LANDMARK(R.string.filter_landmark_mall_or_landmark, String.valueOf(OfferTypeEnum.Landmark.value()));

    /**
     * Enum constants are process-wide singletons, so these fields keep whatever the most recent
     * newFragment or setRegionIds call stored. The fragment is held only weakly.
     */
    private int mTitleId;
    /**
     * A scratch slot used only within newFragment and cleared before it returns.
     */
    private Fragment mFragment;
    private WeakReference<Fragment> mFragmentRef;
    /**
     * Set to -1 when newFragment decides the tab is not shown.
     */
    private int mIndex;
    private List<Integer> mRegionIds;
    private String mOfferType;

    BookmarkFragmentsEnum(int titleId, String offerType) {
        mTitleId = titleId;
        mOfferType = offerType;
    }

    public int getTitleId() {
        return mTitleId;
    }

    public Fragment getFragment() {
        return mFragmentRef == null ? null : mFragmentRef.get();
    }

    public int getIndex() {
        return mIndex;
    }

    public List<Integer> getRegionIds() {
        return mRegionIds;
    }

    public void setRegionIds(List<Integer> regionIds) {
        this.mRegionIds = regionIds;
    }

    public Fragment newFragment(Bundle args, Fragment containerFragment) {
        CountryModel country = RegionManager.getInstance(containerFragment.getContext()).getCountry(((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getSettings().getCountryId());
        // The voucher tab counts as enabled unless a loaded country config turns it off; a missing
        // country or config leaves it on.
        boolean isVoucherEnabled =  country == null || country.tmConfig == null || country.tmConfig.isVoucherEnabled;
        // Tab indices shift down by one when the voucher tab is hidden
        if (this == CATEGORY) {
            mFragment = new BookmarkCategoryFragment();
            mIndex = 0;
        } else if (this == VOUCHERS) {
            if (isVoucherEnabled) {
                mFragment = new BookmarkVoucherFragment();
                mIndex = 1;
            } else {
                mFragment = null;
                mIndex = -1;
            }
        } else if (this == COUPON) {
            mFragment = new BookmarkCouponFragment();
            // Example: with vouchers disabled, COUPON gets index 1 and LANDMARK gets 2.
            mIndex = isVoucherEnabled ? 2 : 1;
        } else if (this == LANDMARK) {
            // The landmark tab exists only when the container's "country_id" argument is exactly
            // "private".
            if (containerFragment.getArguments() != null && "private".equals(containerFragment.getArguments().getString("country_id"))) {
                mFragment = new BookmarkLandmarkFragment();
                mIndex = isVoucherEnabled ? 3 : 2;
            } else {
                mFragment = null;
                mIndex = -1;
            }
        }
        // The Bundle passed in is changed and attached as it is, so each call needs its own
        // Bundle.
        if (mFragment != null) {
            args.putString("entrance_type", "Bookmark");
            args.putString("offerType", mOfferType);
            mFragment.setArguments(args);
        }
        Fragment fragment = mFragment;
        // A hidden tab stores null here, so getFragment then returns null.
        mFragmentRef = fragment == null ? null : new WeakReference<>(fragment);
        mFragment = null;
        return fragment;
    }
}
