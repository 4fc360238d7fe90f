/*
 * Shows up to four featured home items in a two-by-two grid, either coupons or hot items, chosen
 * by the action type passed at creation. initView reads the matching list from the arguments,
 * finds the four cells and styles them for that type. loadData then calls populateCards, which
 * fills each cell whose index exists in the list and binds a click listener. Clicks go to
 * onItemClicked, which opens an offer detail page for coupons or a web page for hot items.
 * actionType therefore decides the list, the styling and the click handling, and initView must run
 * before populateCards.
 */
package com.norvitix.android.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.FeatureItemCouponsModel;
import com.norvitix.android.network.models.FeatureItemHotModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.offers.OfferDetailActivity;
import com.norvitix.android.ui.activity.webview.WebViewActivity;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.belritec.util.Log;

import java.util.ArrayList;

import unnamed.UrlHelper;

public class CardViewFragment extends NorviTixSuperFragment implements ListItemClickListener {

    /**
     * Holds an ordinal of HomeAdapter.IndexSectionTypeEnum; FeaturedCoupons selects coupon mode,
     * and any other value selects hot-item mode.
     */
    private int actionType;
    /**
     * The four title views are only looked up in coupon mode; in hot-item mode they stay null and
     * populateCards never touches them.
     */
    public TextView topLeftTitle;
    public TextView topRightTitle;
    public TextView bottomLeftTitle;
    public TextView bottomRightTitle;
    /**
     * Only one of these two lists is filled, according to actionType.
     */
    private ArrayList<FeatureItemCouponsModel.CouponModel> coupons;
    private ArrayList<FeatureItemHotModel.HotModel> hotItems;

    /**
     * o must be an ArrayList of parcelable items (CouponModel or HotModel), or the raw cast throws
     * ClassCastException. Both branches store it under the same key, and the reader picks the
     * element type from HOME_ACTION_TYPE.
     */
    public static CardViewFragment newInstance(Object o, int actionType) {
        CardViewFragment cardViewFragment = new CardViewFragment();
        Bundle bundle = new Bundle();

        bundle.putInt("HOME_ACTION_TYPE", actionType);
        if (actionType == HomeAdapter.IndexSectionTypeEnum.FeaturedCoupons.ordinal()) {
            bundle.putParcelableArrayList("HOME_FEATURED", (ArrayList) o);
        } else {
            bundle.putParcelableArrayList("HOME_FEATURED", (ArrayList) o);
        }
        cardViewFragment.setArguments(bundle);
        return cardViewFragment;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            // getInt returns 0 if the key is absent.
            actionType = getArguments().getInt("HOME_ACTION_TYPE");
            if (actionType == HomeAdapter.IndexSectionTypeEnum.FeaturedCoupons.ordinal()) {
                coupons = getArguments().getParcelableArrayList("HOME_FEATURED");
            } else {
                hotItems = getArguments().getParcelableArrayList("HOME_FEATURED");
            }
        }

        // The layout holds two copies of the same row, so the same ids are looked up inside each
        // row view to tell top cells from bottom cells.
        View topView = rootView.findViewById(R.id.toptwo);
        topLeftImage = topView.findViewById(R.id.img_square_left);
        topRightImage = topView.findViewById(R.id.img_square_right);

        View bottomView = rootView.findViewById(R.id.bottomtwo);
        bottomLeftImage = bottomView.findViewById(R.id.img_square_left);
        bottomRightImage = bottomView.findViewById(R.id.img_square_right);

        topLeftContainer = topView.findViewById(R.id.linear_left);
        topRightContainer = topView.findViewById(R.id.linear_right);
        bottomLeftContainer = bottomView.findViewById(R.id.linear_left);
        bottomRightContainer = bottomView.findViewById(R.id.linear_right);

        // Coupon cells show a name title; hot-item cells have no title, and their content is
        // pushed to the bottom of each container.
        if (actionType == HomeAdapter.IndexSectionTypeEnum.FeaturedCoupons.ordinal()) {
            topLeftTitle = topView.findViewById(R.id.txt_title_left_name);
            topRightTitle = topView.findViewById(R.id.txt_title_right_name);
            bottomLeftTitle = bottomView.findViewById(R.id.txt_title_left_name);
            bottomRightTitle = bottomView.findViewById(R.id.txt_title_right_name);

            topLeftTitle.setVisibility(View.VISIBLE);
            topRightTitle.setVisibility(View.VISIBLE);
            bottomRightTitle.setVisibility(View.VISIBLE);
            bottomLeftTitle.setVisibility(View.VISIBLE);
        } else {
            topLeftContainer.setGravity(Gravity.BOTTOM);
            topRightContainer.setGravity(Gravity.BOTTOM);
            bottomLeftContainer.setGravity(Gravity.BOTTOM);
            bottomRightContainer.setGravity(Gravity.BOTTOM);
        }

        // Each image gets the common placeholder before loading, so a cell whose load fails keeps
        // it.
        setCommonPlaceholder(topLeftImage);
        setCommonPlaceholder(topRightImage);
        setCommonPlaceholder(bottomLeftImage);
        setCommonPlaceholder(bottomRightImage);
    }

    /**
     * Views with no id (View.NO_ID is -1), null items and an empty-string item get no listener.
     * The listener captures the item and forwards it to onItemClicked.
     */
    public void bindClickListener(View view, Object item) {
        if (view.getId() == -1 || item == null || item.equals("")) {
            return;
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClicked(item);
            }
        });
    }

    /**
     * Cells are filled by list index: 0 top left, 1 top right, 2 bottom left, 3 bottom right.
     * Items past the fourth are ignored, and a cell is made visible only when its index exists.
     * For example, with three coupons the top two and the bottom-left cells are shown, and the
     * bottom-right cell keeps its layout visibility.
     */
    public void populateCards() {

        if (actionType == HomeAdapter.IndexSectionTypeEnum.FeaturedCoupons.ordinal()) {
            if (coupons.size() > 0) {
                topLeftContainer.setVisibility(View.VISIBLE);
                // A failure anywhere in the chain (coupon, first poi name, door photo urls) lands
                // in the catch, which loads a null url into the image and logs. The title may
                // already be set, and the click listener is still bound afterwards.
                try {
                    topLeftTitle.setText(coupons.get(0).coupon.pois.get(0).name);
                    topLeftImage.load(coupons.get(0).doorPhoto.getUrls(), NetworkImageView.ORImageType.Home_Offer);
                } catch (Exception e) {
                    topLeftImage.loadImageUrl(null);
                    Log.e("Error", e);
                }
                // The inner coupon is bound, not the CouponModel wrapper, because onItemClicked
                // casts to Coupon in coupon mode.
                bindClickListener(topLeftImage, coupons.get(0).coupon);
            }

            if (coupons.size() > 1) {
                topRightContainer.setVisibility(View.VISIBLE);
                try {
                    topRightTitle.setText(coupons.get(1).coupon.pois.get(0).name);
                    topRightImage.load(coupons.get(1).doorPhoto.getUrls(), NetworkImageView.ORImageType.Home_Offer);
                } catch (Exception e) {
                    topRightImage.loadImageUrl(null);
                    Log.e("Error", e);
                }
                // bindClickListener already returns on a null item.
                if (coupons.get(1).coupon != null) {
                    bindClickListener(topRightImage, coupons.get(1).coupon);
                }
            }

            if (coupons.size() > 2) {
                bottomLeftContainer.setVisibility(View.VISIBLE);
                try {
                    bottomLeftTitle.setText(coupons.get(2).coupon.pois.get(0).name);
                    bottomLeftImage.load(coupons.get(2).doorPhoto.getUrls(), NetworkImageView.ORImageType.Home_Offer);
                } catch (Exception e) {
                    bottomLeftImage.loadImageUrl(null);
                    Log.e("Error", e);
                }
                bindClickListener(bottomLeftImage, coupons.get(2).coupon);
            }

            if (coupons.size() > 3) {
                bottomRightContainer.setVisibility(View.VISIBLE);
                try {
                    bottomRightTitle.setText(coupons.get(3).coupon.pois.get(0).name);
                    bottomRightImage.load(coupons.get(3).doorPhoto.getUrls(), NetworkImageView.ORImageType.Home_Offer);
                } catch (Exception e) {
                    bottomRightImage.loadImageUrl(null);
                    Log.e("Error", e);
                }
                bindClickListener(bottomRightImage, coupons.get(3).coupon);
            }

        } else {
            // Hot cells bind the whole HotModel because onItemClicked reads its url. A failed
            // image load is only logged, and the placeholder stays.
            if (hotItems.size() > 0) {
                topLeftContainer.setVisibility(View.VISIBLE);
                try {
                    topLeftImage.load(hotItems.get(0).doorPhoto.getUrls(), NetworkImageView.ORImageType.Home_Offer);
                } catch (Exception e) {
                    Log.e("Error", e);
                }
                bindClickListener(topLeftImage, hotItems.get(0));
            }

            if (hotItems.size() > 1) {
                topRightContainer.setVisibility(View.VISIBLE);
                try {
                    topRightImage.load(hotItems.get(1).doorPhoto.getUrls(), NetworkImageView.ORImageType.Home_Offer);
                } catch (Exception e) {
                    Log.e("Error", e);
                }
                bindClickListener(topRightImage, hotItems.get(1));
            }

            if (hotItems.size() > 2) {
                bottomLeftContainer.setVisibility(View.VISIBLE);
                try {
                    bottomLeftImage.load(hotItems.get(2).doorPhoto.getUrls(), NetworkImageView.ORImageType.Home_Offer);
                } catch (Exception e) {
                    Log.e("Error", e);
                }
                bindClickListener(bottomLeftImage, hotItems.get(2));
            }

            if (hotItems.size() > 3) {
                bottomRightContainer.setVisibility(View.VISIBLE);
                try {
                    bottomRightImage.load(hotItems.get(3).doorPhoto.getUrls(), NetworkImageView.ORImageType.Home_Offer);
                } catch (Exception e) {
                    Log.e("Error", e);
                }
                bindClickListener(bottomRightImage, hotItems.get(3));
            }

        }
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.home_card_item;
    }

    /**
     * These fields are declared after their first use, which Java allows for fields.
     */
    public NetworkImageView topLeftImage;
    public NetworkImageView topRightImage;
    public NetworkImageView bottomLeftImage;
    public NetworkImageView bottomRightImage;

    public LinearLayout topLeftContainer;
    public LinearLayout topRightContainer;
    public LinearLayout bottomLeftContainer;
    public LinearLayout bottomRightContainer;

    /**
     * This only populates the cells, relying on initView having already set actionType, the list
     * and the views.
     */
    @Override
    public void loadData() {
        populateCards();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onItemClicked(Object item) {
        if (actionType == HomeAdapter.IndexSectionTypeEnum.FeaturedCoupons.ordinal()) {
            Intent offerDetailIntent = new Intent(getActivity(), OfferDetailActivity.class);
            Bundle bundle = new Bundle();
            // The cast throws if the item is not a Coupon, so coupon cells must be bound with
            // Coupon objects.
            bundle.putParcelable("HOME_ITEM", (FeatureItemCouponsModel.CouponModel.Coupon) item);
            offerDetailIntent.putExtra("GASource", "Index");
            offerDetailIntent.putExtras(bundle);

            startActivity(offerDetailIntent);
        } else {
            if (item != null) {
                FeatureItemHotModel.HotModel hotModel = (FeatureItemHotModel.HotModel) item;

                if (!UrlHelper.isSpecialUrl(hotModel.url)) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("type", WebViewActivity.WebViewType.COMMON);
                    intent.putExtra("url", hotModel.url);
                    getActivity().startActivity(intent);
                }
            }
        }
    }
}
