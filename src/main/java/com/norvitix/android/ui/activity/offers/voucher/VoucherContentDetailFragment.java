/*
 * Builds a scrolling voucher detail list from the fragment arguments: an HTML description or a
 * spacer, then one row per dish photo, then either a bottom spacer or a footer row. Tapping a
 * photo converts every dish photo into a PhotoModel, logs analytics and opens the image viewer.
 * The cart path logs a payment event and starts the cart screen for a result. That result writes
 * isNewUser and isBizRegister back into this fragment's arguments, so the next cart launch
 * forwards the updated flags. loadData fills the adapter that initView creates, so initView must
 * come first.
 */
package com.norvitix.android.ui.activity.offers.voucher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.network.models.DishPhotoModel;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.VoucherModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.sr2.enlarge.ImageScaleActivity;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;

import java.util.ArrayList;
import java.util.List;

import com.norvitix.android.ui.activity.offers.VoucherAnyItem;
import unnamed.MultiTypeAdapter;
import unnamed.AnalyticsTracker;
import unnamed.WebDescriptionItem;
import com.norvitix.android.ui.activity.offers.voucher.item.VoucherDishPhotoItem;
import unnamed.SpaceItem;
import unnamed.StringUtils;
import unnamed.UrlOpener;

public class VoucherContentDetailFragment extends NorviTixSuperFragment {

    /**
     * When this argument is positive, a spacer of that size ends the list instead of the footer
     * row.
     */
    public static final String KEY_BOTTOM_MARGIN = "bottom_margin";

    private RecyclerView recyclerView;
    private MultiTypeAdapter adapter;
    private CouponModel coupon;
    private VoucherModel voucher;
    /**
     * Read only inside loadData, so it must be set before loadData runs or be followed by reload.
     */
    private View.OnClickListener footerClickListener;
    /**
     * Null when the "voucherDishPhotos" argument is absent.
     */
    private List<DishPhotoModel> dishPhotos;
    private int regionId;
    private int poiId;
    private String voucherDisc;
    /**
     * This listener is attached only to rows built from dishPhotos, so the list holds at least one
     * photo when it fires and get(0) below has an element.
     */
    private View.OnClickListener photoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each copy carries this fragment's poiId and regionId, taken from the arguments
            // rather than from the photo.
            List<PhotoModel> photoList = new ArrayList<>();
            for (DishPhotoModel photo : dishPhotos) {
                PhotoModel photoModel = new PhotoModel();
                photoModel.setCaption(photo.caption);
                photoModel.setUrls(photo.urls);
                photoModel.setUrl(photo.url);
                photoModel.setPoiId(poiId);
                photoModel.setRegionId(regionId);
                photoList.add(photoModel);
            }
            // The first entry supplies the ids for the analytics labels, whichever row was tapped.
            PhotoModel photo = photoList.get(0);

            AnalyticsTracker.getInstance().trackEvent(getActivity(),
                    GAActionGroupEnum.SR2related.getGaTagName(),
                    GAActionNameEnum.POIPHOTODETAIL.getGaTagName(),
                    "POIID:" + photo.getPoiId() +
                            "; CityID:" + regionId +
                            "; PhotoID:" + photo.getPhotoId() +
                            "; Sr:Album" +
                            "; Lang:" + getString(R.string.accept_language) +
                            "; Ver:" + ApiConstants.APP_VERSION);

            // The viewer receives the same label as the event above, minus the photo id.
            ImageScaleActivity.setGaInfo(GAActionGroupEnum.SR2related.getGaTagName(), GAActionNameEnum.POIPHOTODETAIL.getGaTagName(),
                    "POIID:" + photo.getPoiId() +
                            "; CityID:" + regionId +
                            "; Sr:Album" +
                            "; Lang:" + getString(R.string.accept_language) +
                            "; Ver:" + ApiConstants.APP_VERSION);

            // Inside the anonymous listener, this is the listener rather than the fragment, so the
            // listener's hash code is what gets passed.
            ImageScaleActivity.startFromActivityWithRegion(this.hashCode(),
                    getActivity(),
                    v,
                    photoList,
                    true,
                    false,
                    0,
                    false,
                    false,
                    photo.getRegionId(),
                    false);
        }
    };

    private View.OnClickListener buyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            openEditCart();

        }
    };
    /**
     * Links tapped in the description go to UrlOpener. Returning true stops the row's WebView from
     * loading them itself.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            UrlOpener.openUrl(getActivity(), url);
            return true;
        }
    };

    public static VoucherContentDetailFragment newInstance(Bundle bundle) {
        VoucherContentDetailFragment fragment = new VoucherContentDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_voucher_content_detail;
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MultiTypeAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        // Clearing first lets reload run loadData again without duplicating rows.
        adapter.clearItems();
        adapter.notifyDataSetChanged();
        coupon = getArguments().getParcelable("COUPON_MODEL");
        voucher = getArguments().getParcelable("VOUCHER_MODEL");
        voucherDisc = getArguments().getString("voucherDisc");
        dishPhotos = getArguments().getParcelableArrayList("voucherDishPhotos");
        regionId = getArguments().getInt("regionId");
        poiId = getArguments().getInt("PoiID");

        // Without a description that has visible text, only a spacer is shown
        if (StringUtils.isNullOrEmpty(voucherDisc) || (StringUtils.isNullOrEmpty(Html.fromHtml(voucherDisc).toString()))) {
            adapter.addItem(new SpaceItem(20, true));
        } else {
            adapter.addItem(new WebDescriptionItem(voucherDisc, null, webViewClient));
        }

        if (dishPhotos != null) {
            // Each row gets its index in dishPhotos along with the shared photo listener.
            for (int i = 0; i < dishPhotos.size(); i++) {
                adapter.addItem(new VoucherDishPhotoItem(dishPhotos.get(i), i, photoClickListener));
            }
        }

        // Example: a bottom_margin of 48 adds a 48 spacer and no footer, even when a footer
        // listener is set. With 0 or no key, the footer row is added only if a listener exists;
        // otherwise neither is added.
        if (getArguments().getInt(KEY_BOTTOM_MARGIN, 0) > 0) {
            adapter.addItem(new SpaceItem(getArguments().getInt(KEY_BOTTOM_MARGIN, 0), true));
        } else if (footerClickListener != null) {
            adapter.addItem(new VoucherAnyItem(footerClickListener));
        }
        // A single refresh is issued after all rows are added.
        adapter.notifyDataSetChanged();
    }


    /**
     * The payment event is logged before the tmOfferDetail check, so it is recorded even when no
     * cart screen opens. coupon is dereferenced immediately, so loadData must already have read it
     * from the arguments.
     */
    private void openEditCart() {

        AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.VoucherRelated.getGaTagName(),
                GAActionNameEnum.VOUCHERPAYMENT.getGaTagName(), "CityID:" + mRegionID + "; VoucherID:" + coupon.couponId);

        if (coupon.tmOfferDetail == null) {
            return;
        }

        Intent intent = new Intent(getActivity(), VoucherEditCartActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("couponId", coupon.couponId);
        bundle.putInt("regionId", coupon.regionId);
        bundle.putInt("PoiID", coupon.poiId);
        // poiSize is added only when the coupon has a POI list.
        if (coupon.pois != null)
            bundle.putInt("poiSize", coupon.pois.size());
        String imageUrl = "";
        // The image URL is the first door photo's full URL if that photo has urls. Otherwise it is
        // the first POI's door photo full URL, or "" when that photo or its urls are missing. Both
        // fallbacks index coupon.pois.get(0).
        if (coupon.doorPhotos != null && coupon.doorPhotos.size() > 0) {
            if (coupon.doorPhotos.get(0).urls != null) {
                imageUrl = coupon.doorPhotos.get(0).urls.getFull();
            } else {
                imageUrl = coupon.pois.get(0).doorPhoto != null && coupon.pois.get(0).doorPhoto.getUrls() != null ? coupon.pois.get(0).doorPhoto.getUrls().getFull() : "";
            }
        } else {
            imageUrl = coupon.pois.get(0).doorPhoto != null && coupon.pois.get(0).doorPhoto.getUrls() != null ? coupon.pois.get(0).doorPhoto.getUrls().getFull() : "";
        }

        bundle.putString("photo_url", imageUrl);

        bundle.putParcelable("COUPON_MODEL", coupon);

        // These flags may have been updated by onActivityResult after an earlier visit to the
        // cart.
        bundle.putBoolean("isNewUser", getArguments().getBoolean("isNewUser", false));
        bundle.putBoolean("isBizRegister", getArguments().getBoolean("isBizRegister", false));
        intent.putExtras(bundle);

        // Because the fragment itself starts the activity, the result arrives in this fragment's
        // onActivityResult under REQUEST_CODE_EDIT_CART.
        this.startActivityForResult(intent, VoucherEditCartActivity.REQUEST_CODE_EDIT_CART);

    }

    @Override
    public void onActivityResult(int reqCode, final int resultCode, final Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        switch (reqCode) {
            case VoucherEditCartActivity.REQUEST_CODE_EDIT_CART:
                // Only an OK result that carries data updates the flags; missing extras become
                // false. Any other result leaves the arguments untouched.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    getArguments().putBoolean("isNewUser", data.getBooleanExtra("isNewUser", false));
                    getArguments().putBoolean("isBizRegister", data.getBooleanExtra("isBizRegister", false));
                }
                break;
            default:
                break;
        }


    }

    /**
     * The listener takes effect on the next loadData or reload.
     */
    public void setFooterClickListener(View.OnClickListener footerClickListener) {
        this.footerClickListener = footerClickListener;
    }

    /**
     * Re-reads every argument and rebuilds the list from scratch.
     */
    public void reload() {
        loadData();
    }

}
