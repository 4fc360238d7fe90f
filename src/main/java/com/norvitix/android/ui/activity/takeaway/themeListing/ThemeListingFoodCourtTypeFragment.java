/*
 * Lists food-court restaurants for one promotion. initView reads an optional deep-link model from
 * the arguments. The search drops the theme and "geo" keys, sorts by score and adds promotionId.
 * The resume-order bar is refreshed after each load. Opening a POI picks a Scan2Order mode, copies
 * the deep link's table details into the POI and stores a decoded QR result in DineInBasketManager
 * before launching. When the result is empty, banners with a filter bar and terms item are shown,
 * followed by a no-result screen. bindListResult may retitle the host activity.
 */
package com.norvitix.android.ui.activity.takeaway.themeListing;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norvitix.android.R;
import com.norvitix.android.network.models.DecodeDineQrCodeResultModel;
import com.norvitix.android.network.models.DeepLinkModel;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.Sr1ListPoiModel;
import com.norvitix.android.ui.activity.emenu.activity.Scan2OrderActivity;
import com.norvitix.android.ui.activity.order.MyOrderActivity;
import com.norvitix.android.ui.activity.restaurantinfo.RestaurantInfoActivity;
import com.norvitix.android.ui.activity.sr1.list.NoResultFragment;
import com.norvitix.android.ui.activity.sr1.list.NoResultType;
import com.norvitix.android.ui.activity.sr1.list.SearchSortModeEnum;
import com.norvitix.android.ui.activity.sr1.list.items.BannerHeaderItemV2;
import com.norvitix.android.ui.activity.takeaway.basket.TakeAwayTheme;
import com.norvitix.android.ui.enums.TakeAwayModeEnum;
import com.belritec.util.Log;

import java.util.List;

import kotlin.Unit;

import unnamed.ConfirmButton3;
import unnamed.SearchKeyHelper;
import unnamed.ThemeListingTncAdapter;
import com.norvitix.android.ui.activity.takeaway.basket.DineInBasketManager;
import unnamed.HeaderBannerItem;

public class ThemeListingFoodCourtTypeFragment extends TakeawayListFragment {
    public static final String FOODCOURT_THEME = TakeAwayTheme.Foodcourt.toString();
    public static final String EXTRA_DEEPLINK_MODEL = "EXTRA_DEEPLINK_MODEL";
    /**
     * Stays null unless the arguments carry EXTRA_DEEPLINK_MODEL. When it is set, it changes
     * getTakeAwayInfo and the POI launch in openPoiOrder.
     */
    private DeepLinkModel deepLinkModel;

    public static ThemeListingFoodCourtTypeFragment newInstance(Bundle arguments) {
        ThemeListingFoodCourtTypeFragment fragment = new ThemeListingFoodCourtTypeFragment();

        arguments.putString("theme_type", TakeAwayTheme.Foodcourt.toString());
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void initView() {
        super.initView();
        updateBasketBar();
        // getArguments must be non-null here. The model is read after the first updateBasketBar
        // call.
        deepLinkModel = (DeepLinkModel) getArguments().get(EXTRA_DEEPLINK_MODEL);
    }

    @Override
    public void loadData() {
        super.loadData();
        // The resume bar is refreshed in initView, here and again in appendPois, so it tracks
        // the latest resume-order POI.
        loadPois(false);
        updateBasketBar();
    }

    @Override
    protected void buildSearchParams() {
        super.buildSearchParams();
        // Removes the key whose name is the theme_type argument, then the "geo" key, so neither
        // restricts the search.
        SearchKeyHelper.removeSearchKey(searchParams, getArguments().getString("theme_type"));
        SearchKeyHelper.removeSearchKey(searchParams, "geo");
        SearchKeyHelper.putSearchKey(searchParams, "sortBy", SearchSortModeEnum.ORScoreDesc.toString(), true, "");
        // getInt returns 0 when no promotionId was passed, so "0" is sent in that case.
        SearchKeyHelper.putSearchKey(searchParams, "promotionId", String.valueOf(getArguments().getInt("promotionId")), true, "");
    }

    @Override
    protected void appendPois(List<PoiModel> pois, List<PhotoModel> privilegePhotos) {
        super.appendPois(pois, privilegePhotos);
        updateBasketBar();
    }

    @Override
    protected void updateBasketBar() {
        if (basketBarContainer == null || getArguments() == null) {
            return;
        }

        PoiModel poiModel = DineInBasketManager.getInstance().findPoiWithItems();
        if (poiModel != null) {
            String name = "";
            if (!TextUtils.isEmpty(poiModel.name)) {
                name = poiModel.name;
            }

            if (poiModel.district != null && !TextUtils.isEmpty(poiModel.district.getName())) {
                name += " (" + poiModel.district.getName() + ")";
            }

            String desc = getString(R.string.takeaway_listing_resume_order_bar, name);
            SpannableString spannable = new SpannableString(desc);
            int startIndex = desc.indexOf(name);
            spannable.setSpan(new TextAppearanceSpan(getContext(), R.style.BGY15B), startIndex, startIndex + name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            viewBasketButton.setTextColor(getResources().getColor(R.color.o));
            basketInfoText.setText(spannable);
            basketBarContainer.setVisibility(View.VISIBLE);
            basketBarContainer.setOnClickListener(v -> DineInBasketManager.getInstance().refreshPoi(resumePoi -> {
                if (resumePoi != null) {
                    FragmentActivity activity = getActivity();
                    if (activity == null) {
                        return;
                    }

                    Intent intent = new Intent(getContext(), Scan2OrderActivity.class);
                    intent.putExtra("isFromThemeListing", true);
                    intent.putExtras(Scan2OrderActivity.createArguments(resumePoi, 3));
                    activity.startActivityForResult(intent, 1001);
                }
            }));
        } else {
            basketBarContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected void openMyOrders() {
        Intent intent = new Intent(getActivity(), MyOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderType", FOODCOURT_THEME);
        bundle.putInt("countryId", mRegionID);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void openPoiOrder(PoiModel poiModel) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        Intent intent = new Intent(activity, Scan2OrderActivity.class);
        // All fragment arguments are copied first. Extras put later under the same keys replace
        // them.
        Bundle arguments = getArguments();
        if (arguments != null) {
            intent.putExtras(arguments);
        }
        if (poiModel != null && poiModel.takeAwayInfo != null) {
            // The raw takeaway mode int is passed under "take_away_model".
            intent.putExtra("take_away_model", poiModel.takeAwayInfo.takeAwayMode);
        }
        Bundle bundle;
        // Mode choice: a POI with dineInInfo gets 3. Without it, takeaway mode DualTakeAwayOnly or
        // Default gets 1. Everything else gets 3, including a null POI.
        if (poiModel != null && poiModel.dineInInfo != null) {
            bundle = Scan2OrderActivity.createArguments(poiModel, 3);
        } else if (poiModel != null && poiModel.takeAwayInfo != null && (poiModel.takeAwayInfo.takeAwayMode == TakeAwayModeEnum.TakeAwayModeDualTakeAwayOnly.ordinal() || poiModel.takeAwayInfo.takeAwayMode == TakeAwayModeEnum.TakeAwayModeDefault.ordinal())) {
            bundle = Scan2OrderActivity.createArguments(poiModel, 1);
        } else {
            bundle = Scan2OrderActivity.createArguments(poiModel, 3);
        }

        // Carry the table details from the deep link over to the selected restaurant
        if (poiModel != null && deepLinkModel != null && deepLinkModel.getDineInInfo() != null) {
            // Without existing dine-in info, the deep link's object is shared directly. Otherwise
            // only the five fields below are overwritten and the rest are kept.
            if (poiModel.dineInInfo == null) {
                poiModel.dineInInfo = deepLinkModel.getDineInInfo();
            } else {
                poiModel.dineInInfo.serviceType = deepLinkModel.getDineInInfo().serviceType;
                poiModel.dineInInfo.status = deepLinkModel.getDineInInfo().status;
                poiModel.dineInInfo.tableName = deepLinkModel.getDineInInfo().tableName;
                poiModel.dineInInfo.referenceId = deepLinkModel.getDineInInfo().referenceId;
                poiModel.dineInInfo.referenceIdType = deepLinkModel.getDineInInfo().referenceIdType;
            }

            DecodeDineQrCodeResultModel decodeDineQrCodeResultModel = new DecodeDineQrCodeResultModel();
            decodeDineQrCodeResultModel.poi = poiModel;
            decodeDineQrCodeResultModel.requestTypeId = deepLinkModel.getRequestTypeId();
            decodeDineQrCodeResultModel.lang = deepLinkModel.getLang();
            decodeDineQrCodeResultModel.id = deepLinkModel.getId();
            // Stored on the shared DineInBasketManager singleton before the activity starts.
            DineInBasketManager.getInstance().setDineQrCodeResult(decodeDineQrCodeResultModel);
        }

        intent.putExtra("isFromThemeListing", true);
        if (arguments != null) {
            // Defaults to 0 when the arguments lack promotionId.
            intent.putExtra("promotionId", arguments.getInt("promotionId"));
        }
        intent.putExtra("isDeeplink", true);
        intent.putExtra("is_show_top_poi_layout_and_hide_distance", true);
        // Both key and value are the food-court theme string.
        intent.putExtra(FOODCOURT_THEME, FOODCOURT_THEME);
        intent.putExtra("poiModel", poiModel);
        // The Scan2Order bundle is added last, so its keys win over any same-named extras set
        // above.
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 1001);
    }

    @Override
    protected void applyEmptyState(Sr1ListPoiModel model) {
        // Synchronized on this fragment, so concurrent calls to applyEmptyState on the same instance
        // run one at a time.
        synchronized (this) {
            if (getActivity() == null) {
                return;
            }

            // basketBarContainer must already be bound here. Showing banners always hides the resume
            // bar.
            basketBarContainer.setVisibility(View.GONE);
            // The list is cleared before the size() == 0 check below, so banners are added
            // whenever the model has any.
            listAdapter.clearItems();
            listAdapter.setShowFooter(false);

            if (model != null && model.banners != null && !model.banners.isEmpty() && listAdapter.getAdapterItems().size() == 0) {
                // Format 1 puts the filter bar above a HeaderBannerItem. Any other format puts
                // BannerHeaderItemV2 first and the filter bar after it.
                if (model.bannerDisplayFormat == 1) {
                    listAdapter.addItem(new ConfirmButton3(model, (appLinks, poiModel, filterModels, expressDeliveryModels) -> {
                        bindFilterBar(appLinks, poiModel, filterModels, expressDeliveryModels);
                        return Unit.INSTANCE;
                    }));

                    // Rotation time is scaled by 1000 as a long, for example 5 becomes 5000L, with
                    // no int overflow.
                    listAdapter.addItem(new HeaderBannerItem(model.banners, model.bannerRotationTime * 1000L));
                } else {
                    listAdapter.addItem(
                            new BannerHeaderItemV2(
                                    model.banners,
                                    filterClickListener,
                                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()),
                                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()),
                                    model.bannerRotationTime * 1000L));

                    listAdapter.addItem(new ConfirmButton3(model, (appLinks, poiModel, filterModels, expressDeliveryModels) -> {
                        bindFilterBar(appLinks, poiModel, filterModels, expressDeliveryModels);
                        return Unit.INSTANCE;
                    }));
                }

                // Prefer a selected banner that has terms and conditions
                PhotoModel selected = null;
                // Takes the first selected banner with a terms URL. Otherwise it takes the last
                // selected banner. For A (selected, no URL), B (selected, URL), C (selected), B
                // wins. If none is selected, null is passed on.
                for (PhotoModel photoModel : model.banners) {
                    if (photoModel != null && photoModel.isSeclect()) {
                        selected = photoModel;
                        if (photoModel.getTncUrl() != null) {
                            break;
                        }
                    }
                }

                listAdapter.addItem(new ThemeListingTncAdapter(selected));
            }

            NoResultFragment fragment = NoResultFragment.newInstanceWithListener(0, NoResultType.NO_THEME_TYPE,
                    (v) -> startActivity(new Intent(getContext(), RestaurantInfoActivity.class)));
            noResultLayout.setVisibility(View.VISIBLE);
            // commitAllowingStateLoss lets the replace go through even after the activity's state
            // is saved.
            getChildFragmentManager().beginTransaction().replace(R.id.no_result_layout, fragment, NoResultFragment.class.getName()).commitAllowingStateLoss();
        }
    }

    @Override
    protected PoiModel.TakeAwayInfo getTakeAwayInfo() {
        // When a deep link is present, its dine-in info replaces the base takeaway info.
        if (deepLinkModel != null) {
            return deepLinkModel.getDineInInfo();
        } else {
            return super.getTakeAwayInfo();
        }
    }

    @Override
    protected boolean isFooterEnabled() {
        return false;
    }

    @Override
    protected void bindListResult(Sr1ListPoiModel poiModel) {
        // The base binding runs first. The title lookup below is only extra.
        super.bindListResult(poiModel);

        Sr1ListPoiModel.SearchHeaderModel searchHeader = poiModel.searchHeader;
        if (searchHeader == null) {
            return;
        }

        List<Sr1ListPoiModel.CriterionModel> criteria = searchHeader.criteria;
        if (criteria == null) {
            return;
        }

        FragmentActivity activity = getActivity();
        // Only a ThemeListingActivity host is retitled. The first LandmarkId or PomotionId
        // criterion with a non-empty display name wins, and the loop stops there.
        if (activity instanceof ThemeListingActivity) {
            for (Sr1ListPoiModel.CriterionModel criterionModel : criteria) {
                if (criterionModel.type == Sr1ListPoiModel.CriterionModel.SearchCriteriaType.LandmarkId.code
                        || criterionModel.type == Sr1ListPoiModel.CriterionModel.SearchCriteriaType.PomotionId.code) {
                    if (!TextUtils.isEmpty(criterionModel.displayName)) {
                        Log.d("Set criteria title: " + criterionModel.displayName);
                        activity.setTitle(criterionModel.displayName);
                        return;
                    }
                }
            }
        }
    }
}
