/*
 * Shows the home page's featured coupon cards in a horizontal RecyclerView. initView builds the
 * views and a title click that opens CouponListActivity; setData then stores the section and runs
 * loadData. loadData asks HomeManager for coupons, caches a successful result through
 * HomeEditPickCache and falls back to that cache on failure. Either list is shuffled, sorted with
 * CouponChannelComparator and appended to the adapter, or broadCastToParentView(sectionType,
 * false) is sent when nothing is available. Tapping a card reaches onItemClicked, which opens the
 * voucher or offer detail screen.
 */
package com.norvitix.android.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.HomeManager;
import com.norvitix.android.network.models.FeatureItemCouponsModel;
import com.norvitix.android.network.models.HomePagePoiModelRoot;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.offers.CouponListActivity;
import com.norvitix.android.ui.activity.offers.OfferDetailActivity;
import com.norvitix.android.ui.activity.offers.voucher.VoucherDetailActivity;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.norvitix.android.ui.enums.OfferTypeEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import unnamed.AnalyticsTracker;
import unnamed.CommonUtils;
import unnamed.HomeEditPickCache;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;

/**
 * 精选优惠卡片列表Fragment
 */
public class HomeCouponsFragment extends NorviTixSuperFragment implements ListItemClickListener {
    /**
     * Set by setData; loadData does nothing while it is null.
     */
    HomePagePoiModelRoot.HomePagePoiModel homePoiModel;
    private RecyclerView recyclerView;
    private NorviTixRecyclerViewAdapter adapter;
    private LinearLayout titleLayout;
    private TextView titleView;
    /**
     * Ordinal of HomeAdapter.IndexSectionTypeEnum; only FeaturedCoupons triggers a request, a
     * title or a title click action.
     */
    int sectionType;
    /**
     * Holds every list added since initView created it; the load callbacks call coupons.addAll, so
     * initView must run before any response arrives or they throw NullPointerException.
     */
    private ArrayList<FeatureItemCouponsModel.CouponModel> coupons;

    @Override
    public int getRootViewLayoutId() {
        return R.layout.home_pick_recy;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void initView() {
        coupons = new ArrayList<>();
        titleLayout = rootView.findViewById(R.id.home_pick_title);
        titleView = rootView.findViewById(R.id.txtTitle);

        // sectionType may still hold its default here; loadData sets the same title again once
        // setData has supplied the real type.
        if (sectionType == HomeAdapter.IndexSectionTypeEnum.FeaturedCoupons.ordinal()) {
            titleView.setText(R.string.index_featured_offers);
        }

        recyclerView = rootView.findViewById(R.id.home_pick_recycler_view);
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        recyclerView.setLayoutManager(layoutManager);

        adapter = new NorviTixRecyclerViewAdapter();
        recyclerView.setAdapter(adapter);
        // 8dp of start padding and 16dp of end padding, converted to pixels for the current
        // display.
        recyclerView.setPadding((int) CommonUtils.dpToPxFloat(getActivity(), 8), 0,
                (int) CommonUtils.dpToPxFloat(getActivity(), 16), 0);

        titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isActive()) {
                    if (sectionType == HomeAdapter.IndexSectionTypeEnum.FeaturedCoupons.ordinal()) {
                        // jump to offer list activity
                        AnalyticsTracker.getInstance().trackScreen(
                                getActivity(),
                                new StringBuilder().append(GAScreenNameEnum.VoucherList.getGaTagName())
                                        .append(".").append(1).toString()
                        );
                        // The screen name is the VoucherList tag plus ".1", and the event label
                        // embeds the region, e.g. region 12 gives "CityID:12; Sr:Home; Page:1".
                        AnalyticsTracker.getInstance().trackEvent(
                                getActivity(),
                                GAActionGroupEnum.VoucherRelated.getGaTagName(),
                                GAActionNameEnum.VOUCHERLIST.getGaTagName(),
                                new StringBuilder().append("CityID:")
                                        .append(mRegionID).append("; Sr:Home; Page:1").toString()
                        );
                        Intent intent = new Intent(getActivity(), CouponListActivity.class);
                        // The list opens with bookmarkedOnly false, tab 0 and "Home" as the
                        // analytics source.
                        intent.putExtra("bookmarkedOnly", false);
                        intent.putExtra("tabid", 0);
                        intent.putExtra("GASource", "Home");
                        getActivity().startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Called by CouponsViewHolder with the home section and its section type; loads the section.
     * initView must have run, since loadData sets the title.
     */
    public void setData(HomePagePoiModelRoot.HomePagePoiModel model, int sectionType) {
        this.homePoiModel = model;
        this.sectionType = sectionType;
        loadData();
    }

    @Override
    public void loadData() {
        // Without a model from setData nothing is requested and the loading view is left
        // unchanged.
        if (homePoiModel != null) {
            showLoadingView(View.VISIBLE);
            if (sectionType == HomeAdapter.IndexSectionTypeEnum.FeaturedCoupons.ordinal()) {
                titleView.setText(getResources().getString(R.string.index_featured_offers));
                // The request carries the region, the literal 30, the section query from the home
                // model, and this fragment's toString() as its last argument.
                HomeManager.getInstance().getHomeCoupons(getActivity(),
                        mRegionID, 30, homePoiModel.query, new IResponseHandler() {
                            @Override
                            public void onSuccess(int ri, int rc, byte[] responseBytes, Object data) {
                                // The callbacks act only while isActive() returns true.
                                if (isActive()) {
                                    List<FeatureItemCouponsModel.CouponModel> listCoupon =
                                            (List<FeatureItemCouponsModel.CouponModel>) data;
                                    // The list is saved as received, keyed by this class's name,
                                    // before being reordered; onFailure loads it back under the
                                    // same key. A null list is passed on to save too.
                                    HomeEditPickCache.save(
                                            getContext(),
                                            listCoupon,
                                            HomeCouponsFragment.class.getName());
                                    showLoadingView(View.INVISIBLE);
                                    if (listCoupon != null && listCoupon.size() > 0) {
                                        // Shuffling with a nanoTime seed before sorting randomises
                                        // cards that compare equal: Collections.sort is stable, so
                                        // two cards with the same sequence and weight keep their
                                        // shuffled order, which changes between loads.
                                        long seed = System.nanoTime();
                                        Collections.shuffle(listCoupon, new Random(seed));
                                        //将获得的优惠卡片按照序号和权重排序
                                        Collections.sort(listCoupon, new CouponChannelComparator());
                                        // coupons is never cleared in this class, so on a later
                                        // load an empty response with earlier items still present
                                        // goes to addCouponItems, which then adds nothing.
                                        coupons.addAll(listCoupon);
                                    }
                                    // A null list neither updates the adapter nor notifies the
                                    // parent; false is reported only when both the new list and
                                    // coupons are empty.
                                    if (listCoupon != null) {
                                        if (coupons.size() == 0 && listCoupon.size() == 0) {
                                            broadCastToParentView(sectionType, false);
                                        } else {
                                            addCouponItems(listCoupon);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailure(int ri, int rc, Exception e, Object data) {
                                if (isActive()) {
                                    //读取上次获得的优惠卡片列表
                                    List<FeatureItemCouponsModel.CouponModel> listCoupon = HomeEditPickCache.load(
                                            getContext(),
                                            new TypeToken<List<FeatureItemCouponsModel.CouponModel>>(){},
                                            HomeCouponsFragment.class.getName()
                                    );
                                    // The anonymous TypeToken supplies the generic
                                    // List<CouponModel> type Gson needs to rebuild the cached
                                    // list. A missing or empty cache reports false for this
                                    // section, the same outcome as an empty successful response.
                                    if (listCoupon == null || listCoupon.isEmpty()) {
                                        //没有优惠卡片，不显示精选优惠
                                        broadCastToParentView(sectionType, false);
                                        showLoadingView(View.INVISIBLE);
                                    } else {
                                        showLoadingView(View.INVISIBLE);
                                        if (listCoupon.size() > 0) {
                                            long seed = System.nanoTime();
                                            Collections.shuffle(listCoupon, new Random(seed));
                                            //将获得的优惠卡片按照序号和权重排序
                                            Collections.sort(listCoupon, new CouponChannelComparator());
                                            coupons.addAll(listCoupon);
                                        }
                                        if(coupons.size() == 0 && listCoupon.size() == 0) {
                                            broadCastToParentView(sectionType, false);
                                        } else {
                                            addCouponItems(listCoupon);
                                        }
                                    }
                                }
                            }
                        }, this.toString());
            }
        }
    }

    /**
     * 加入优惠卡片至列表中
     */
    private void addCouponItems(List<FeatureItemCouponsModel.CouponModel> listCoupon) {
        // An empty list adds nothing and skips notifyDataSetChanged(); cards are appended after
        // any already in the adapter.
        if (listCoupon.size() > 0) {
            for (int i = 0; i < listCoupon.size(); i++) {
                // Each card gets this fragment as its ListItemClickListener, so taps reach
                // onItemClicked.
                adapter.add(new ItemFeatureCoupon(listCoupon.get(i), this));
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClicked(Object o) {
        if (o instanceof FeatureItemCouponsModel.CouponModel) {
            FeatureItemCouponsModel.CouponModel coupon = (FeatureItemCouponsModel.CouponModel) o;
            // Nothing opens when the card has no coupon or the fragment is no longer attached to
            // an activity.
            if (coupon.coupon == null || getActivity() == null) {
                return;
            }
            // Vouchers go to VoucherDetailActivity; every other couponType opens
            // OfferDetailActivity.
            Intent intent;
            // 区分优惠类型
            if (coupon.coupon.couponType == OfferTypeEnum.Vouchers.value()) {
                intent = new Intent(getActivity(), VoucherDetailActivity.class);
            } else {
                intent = new Intent(getActivity(), OfferDetailActivity.class);
            }
            Bundle bundle = new Bundle();
            bundle.putInt("couponId", coupon.coupon.couponId);
            // offerType is put as a String, e.g. type 2 becomes "2", while couponId and regionId
            // stay ints, so receivers must read each with the matching getter.
            bundle.putString("offerType", String.valueOf(coupon.coupon.couponType));
            bundle.putInt("regionId", coupon.coupon.regionId);
            intent.putExtra("GASource", "Home");
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
