/*
 * Loads and shows one restaurant's menu, either dine-in or take-away, on top of the menu page it
 * inherits from TakeAwayFragment, using the DineInBasketManager singleton as cart and shared
 * store. createMenuRoot picks one of two menu endpoints from the takeaway_mode argument. Its
 * callbacks count the items, then set the status banner, up to two offer chips, the POI header and
 * the menu. On the dine-in path a table QR may first be decoded, a full-service order status
 * checked or checkout opened, and most branches end in showMenuContent. The fragment's arguments
 * Bundle doubles as shared state: isFromThemeListing and is_suspended are written here and read
 * again later. Checkout results come back through onActivityResult to open the order detail.
 */
package com.norvitix.android.ui.activity.emenu.fragment;

import unnamed.GoogleGpsManager;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.facebook.FacebookSdk;
import com.google.android.flexbox.FlexboxLayout;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.ApiManagerKt;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.EMenuManger;
import com.norvitix.android.network.manager.TakeAwayManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.DecodeDineQrCodeResultModel;
import com.norvitix.android.network.models.FSOrderStatusModel;
import com.norvitix.android.network.models.MenuCateGoryModel;
import com.norvitix.android.network.models.MenuListModel;
import com.norvitix.android.network.models.MenuOfferModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.TASOrderStatusEnum;
import com.norvitix.android.ui.activity.emenu.activity.CheckoutPaymentMethodsActivity;
import com.norvitix.android.ui.activity.emenu.activity.MenuMerchantOfferDetailActivity;
import com.norvitix.android.ui.activity.order.MyTakeAwayOrderFragment;
import com.norvitix.android.ui.activity.sr1.list.NoResultFragment;
import com.norvitix.android.ui.activity.sr1.list.NoResultType;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.takeaway.TakeAwayFragment;
import com.norvitix.android.ui.activity.takeaway.basket.TakeAwayTheme;
import com.norvitix.android.ui.activity.takeaway.itemDetail.DineInItemDetailActivity;
import com.norvitix.android.ui.activity.takeaway.itemDetail.FoodCourtDineInItemDetailActivity;
import com.norvitix.android.ui.activity.takeaway.orderDetail.EmenuOrderDetailActivity;
import com.norvitix.android.ui.activity.takeaway.orderhistory.FullServiceOrderRecordActivity;
import com.norvitix.android.ui.activity.takeaway.themeListing.ThemeListingActivity;
import com.norvitix.android.ui.activity.widget.CircleImageDrawable;
import com.norvitix.android.ui.enums.DineInServiceEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.norvitix.android.ui.enums.ServiceTypeEnum;
import com.norvitix.android.ui.enums.TakeAwayModeEnum;
import com.belritec.util.Log;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.norvitix.android.ui.activity.emenu.item.Item;
import unnamed.AnalyticsTracker;
import unnamed.TakeAwayBasketManager;
import com.norvitix.android.ui.activity.takeaway.basket.DineInBasketManager;
import unnamed.PoiInfoHelper;
import unnamed.CommonUtils;
import unnamed.StringUtils;
import unnamed.ToastUtils;

/**
 * Fills the parent's hooks with dine-in behaviour; the cart it hands the parent is the dine-in
 * basket singleton for both modes.
 */
public class DineInFragment extends TakeAwayFragment {

    private TextView nameText;
    private TextView infoText;
    private ImageView doorImage;
    private TextView statusInfoText;
    private View upgradeView;
    private View statusInfoBlock;
    private View dividerView;
    private View poiBlockView;
    private FlexboxLayout offersLayout;
    /**
     * Decided on each createMenuRoot call from takeaway_mode; false until the first call, and read
     * afterwards by updateStatusInfo and createDetailIntent.
     */
    private boolean isTakeAway;
    /**
     * Sum of item counts over every category of the latest response; reset to zero at the start of
     * each createMenuRoot so a retry does not add on top of the previous count.
     */
    private int orderItemCount;
    /**
     * True when the info status of the active mode equals 10; reset to false at the start of each
     * load, so it reads false while a response is pending.
     */
    private boolean statusClosed;
    /**
     * Kept from the latest successful response so that showMenuContent, which may run only after
     * the QR and order-status calls, can hand it to loadMenu.
     */
    private MenuListModel menuListModel;
    /**
     * Set through setDineInReopen; handleOrderStatus receives it to skip the order-record screen,
     * and showMenuContent clears it after one use.
     */
    private boolean dineInReopen;
    /**
     * Cleared in onResume before reloading, so one request gives exactly one reload.
     */
    private boolean refreshOnResume;
    private int serviceType = ServiceTypeEnum.Default.ordinal();

    /**
     * Each time the page becomes visible it refreshes the menu and recomputes the POI header.
     * setPoiBlockVisible writes its result back under isFromThemeListing, so an IS_FROM_SR1 entry
     * ends up stored as isFromThemeListing true. bindPoiInfo and the load callbacks then read that
     * key.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            refreshMenu();
            setPoiBlockVisible(getArguments() != null && (getArguments().getBoolean("isFromThemeListing")
                    || getArguments().getBoolean("IS_FROM_SR1")));
        }
    }

    /**
     * Null before the first response arrives, or when the response carried no model.
     */
    @Override
    public MenuListModel getMenuList() {
        return menuListModel;
    }

    /**
     * rootView holds a container. The parent's own layout is inflated into it before
     * super.initView runs, so the parent's view lookups find their views; the lookups below need
     * both layouts in place.
     */
    @Override
    public void initView() {
        FrameLayout container = rootView.findViewById(R.id.container);
        LayoutInflater.from(getContext()).inflate(super.getRootViewLayoutId(), container, true);
        super.initView();
        statusInfoText = rootView.findViewById(R.id.status_info);
        // Status text shrinks in 1sp steps from 14sp down to 1sp so a long notice fits the block.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                statusInfoText, 1, 14, 1, TypedValue.COMPLEX_UNIT_SP
        );
        statusInfoBlock = rootView.findViewById(R.id.status_info_block);
        upgradeView = rootView.findViewById(R.id.upgrade);
        nameText = rootView.findViewById(R.id.name);
        infoText = rootView.findViewById(R.id.poi_info);
        doorImage = rootView.findViewById(R.id.door_img);
        dividerView = rootView.findViewById(R.id.divider);
        poiBlockView = rootView.findViewById(R.id.poi_block);
        offersLayout = rootView.findViewById(R.id.merchant_offers);
        if (getArguments() != null) {
            // The default of -2 acts as an absent marker: a missing key (or a stored -2) becomes a
            // null promotion id, while for example 15 becomes 15.
            Integer pid = getArguments().getInt("promotionId", -2) == -2 ? null : Integer.valueOf(getArguments().getInt("promotionId", -2));
            // The POI is selected in the basket before anything reads it. Bundle.getInt yields 0
            // when poi_id is missing.
            DineInBasketManager.getInstance().selectPoi(mRegionID, getArguments().getInt("poi_id"));
            // The host's POI is captured here, so a header click opens the POI as it was when
            // initView ran.
            final PoiModel poi = getNorviTixSuperActivity().getPoiModel();
            if (poi != null && poi.dineInInfo != null) {
                // Written onto the host's shared model so later readers of dineInInfo see it; a
                // null here clears any earlier promotion id.
                poi.dineInInfo.promotionId = pid;
            }
            poiBlockView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), Sr2Activity.class);
                    intent.putExtras(Sr2Activity.buildArguments(poi));
                    intent.putExtra("isFromThemeListing", true);
                    startActivity(intent);
                }
            });
            // bindPoiInfo itself checks isFromThemeListing, so the header text is filled only for
            // that entry.
            bindPoiInfo(poi);
        }
    }

    /**
     * Drops a stored table-QR result that no longer fits the current POI before the parent loads.
     * The result is cleared when its POI id differs from the basket's, for example a QR for POI 12
     * while the basket selects 34. It is also cleared when both service types are known and
     * differ. A result with no POI is kept.
     */
    @Override
    public void loadData() {
        DecodeDineQrCodeResultModel qrCodeResultModel = DineInBasketManager.getInstance().getDineQrCodeResult();

        if (qrCodeResultModel != null) {
            if (qrCodeResultModel.poi != null && qrCodeResultModel.poi.poiId != DineInBasketManager.getInstance().getPoiId()) {
                DineInBasketManager.getInstance().setDineQrCodeResult(null);
            } else {
                if (qrCodeResultModel.poi != null
                        && qrCodeResultModel.poi.dineInInfo != null
                        && DineInBasketManager.getInstance().getPoi() != null
                        && DineInBasketManager.getInstance().getPoi().dineInInfo != null
                        && DineInBasketManager.getInstance().getPoi().dineInInfo.serviceType != qrCodeResultModel.poi.dineInInfo.serviceType) {
                    DineInBasketManager.getInstance().setDineQrCodeResult(null);
                }
            }
        }

        // Runs last so whatever the parent does next sees the cleaned-up QR state.
        super.loadData();
    }

    /**
     * True while the menu shows merchant offers; the host then shows its offer reminder.
     */
    public boolean hasOffers() {
        return offersLayout != null && offersLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Reflects the most recent load only.
     */
    public boolean isStatusClosed() {
        return statusClosed;
    }

    /**
     * The flag is saved into the arguments even before the view exists, so bindPoiInfo and
     * showMenuContent honour it later. Visibility is applied only once the view exists and the
     * page is user-visible, and only for a menu with items: visible=true with orderItemCount 0
     * gives GONE. Margins are recomputed because the offers' top margin depends on this block.
     */
    public void setPoiBlockVisible(boolean visible) {
        if (getArguments() != null) {
            getArguments().putBoolean("isFromThemeListing", visible);
        }
        if (poiBlockView != null && getUserVisibleHint()) {
            poiBlockView.setVisibility(visible && orderItemCount > 0 ? View.VISIBLE : View.GONE);
            updateOffersMargin();
        }
    }

    /**
     * Fills the header only for the theme-listing entry. It joins location, category and price
     * into one line, skipping empty parts.
     */
    private void bindPoiInfo(PoiModel poi) {
        if (poi != null && getArguments() != null && getArguments().getBoolean("isFromThemeListing")) {
            String picURL = "";
            if (poi.doorPhoto != null && poi.doorPhoto.getUrls() != null && poi.doorPhoto.getUrls().getIcon() != null) {
                picURL = poi.doorPhoto.getUrls().getIcon();
            }

            // The placeholder is the door placeholder drawn as a circle, and CircleCrop makes the
            // loaded photo round as well; picURL stays empty when any part of the icon link is
            // missing.
            CircleImageDrawable drawable = new CircleImageDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.placeholder_doorphoto));
            Glide.with(this).load(picURL).placeholder(drawable).transform(new CircleCrop()).into(doorImage);
            nameText.setText(poi.name);
            // "#.#" keeps at most one decimal and drops a trailing zero: 2.0 gives "2" and 2.34
            // gives "2.3".
            DecimalFormat df = new DecimalFormat("#.#");
            String distanceStr = "";

            // A chain POI shows the all-branches label and a virtual POI shows the virtual label,
            // in place of district and distance; only the third case looks at location.
            if (poi.chain != null && poi.chain.chainId > 0) {
                distanceStr = getString(R.string.quick_search_all_branches);
            } else if (poi.isVirtualPoi == 1) {
                distanceStr = getString(R.string.restaurant_info_virtual_poi);
            } else {
                // Distance is shown only with fine-location permission granted, GPS available and
                // a positive distance; otherwise distanceStr stays empty and only the district
                // remains.
                if (ActivityCompat.checkSelfPermission(FacebookSdk.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                        GoogleGpsManager.getInstance(FacebookSdk.getApplicationContext()).isGpsAvailable() &&
                        !(poi.distance <= 0)) {
                    // The thresholds multiply poi.distance by 1000 and read the result as metres.
                    // Under 100 gives "<100m", above 100000 gives ">100km" and above 999 gives
                    // kilometres with one decimal. Anything else is metres rounded down to a
                    // multiple of ten: 0.347 gives (int)34.7 = 34, then 340, so "340m".
                    if (poi.distance * 1000 < 100) {
                        distanceStr = "<100m";
                    } else if (poi.distance * 1000 > 100000) {
                        distanceStr = ">100km";
                    } else if (poi.distance * 1000 > 999) {
                        distanceStr = df.format(poi.distance) + "km";
                    } else {
                        distanceStr = ((int) (poi.distance * 100)) * 10 + "m";
                    }
                }
                // District and distance are combined: both give "District / 340m", only one gives
                // that one alone, none gives an empty string.
                String districtName = "";
                if (poi.district != null) {
                    districtName = poi.district.getName();
                }
                if (TextUtils.isEmpty(districtName)) {
                    if (!TextUtils.isEmpty(distanceStr)) {
                        districtName = distanceStr;
                    }
                } else {
                    if (!TextUtils.isEmpty(distanceStr)) {
                        districtName = districtName + " / " + distanceStr;
                    }
                }
                distanceStr = districtName;
            }

            String categoryStr = PoiInfoHelper.getCategoryText(poi);
            // The price label is looked up by region and price-range id, then picked from the
            // range's language dictionary by the key in a string resource; a missing range or
            // dictionary leaves it empty.
            CountryModel.PriceRange priceRange = RegionManager.getInstance(FacebookSdk.getApplicationContext()).getPriceRange(poi.regionId, poi.priceRangeId);
            String priceStr = "";
            if (priceRange != null && priceRange.nameLangDict != null) {
                priceStr = priceRange.nameLangDict.get(getString(R.string.name_lang_dict_key));
            }

            // Each non-empty part is appended, with " / " only between parts: "X / 340m", category
            // "Y" and an empty price give "X / 340m / Y".
            StringBuilder info = new StringBuilder();
            if (!TextUtils.isEmpty(distanceStr)) {
                if (info.length() == 0) {
                    info.append(distanceStr);
                } else {
                    info.append(" / ");
                    info.append(distanceStr);
                }
            }

            if (!TextUtils.isEmpty(categoryStr)) {
                if (info.length() == 0) {
                    info.append(categoryStr);
                } else {
                    info.append(" / ");
                    info.append(categoryStr);
                }
            }

            if (!TextUtils.isEmpty(priceStr)) {
                if (info.length() == 0) {
                    info.append(priceStr);
                } else {
                    info.append(" / ");
                    info.append(priceStr);
                }
            }
            infoText.setText(info);
        }
    }

    /**
     * Earlier chips are removed first so a reload does not stack them; a null or empty list just
     * hides the layout.
     */
    protected void bindOffers(List<MenuOfferModel> offers) {
        offersLayout.removeAllViews();
        if (offers != null && offers.size() > 0) {

            // Margin values come from the helper, computed once and reused for every chip.
            int margins = (int) CommonUtils.dispatch(new Object[]{getContext(), 10}, -1099337556, 1099337559, 10);
            int bottomMargin = (int) CommonUtils.dispatch(new Object[]{getContext(), 5}, -1099337556, 1099337559, 5);

            for (MenuOfferModel offer : offers) {
                // At most two chips: the loop stops once two are added, so a third or later offer
                // is never shown.
                if (offersLayout.getChildCount() == 2) {
                    break;
                }
                View offerGroup = LayoutInflater.from(getContext()).inflate(R.layout.tas_merchant_offer_layout, null, false);
                TextView titleView = offerGroup.findViewById(R.id.merchant_offer_title);
                // Every inflated copy carries the same title id; a fresh id keeps the ids unique
                // among the flexbox's children.
                titleView.setId(View.generateViewId());
                titleView.setMaxLines(1);
                titleView.setSingleLine(true);
                titleView.setEllipsize(TextUtils.TruncateAt.END);
                titleView.setText(offer.title);
                offersLayout.addView(offerGroup);
                // Inflating with a null parent leaves the view without layout params. addView
                // gives it the flexbox's default params, so this cast only works after the view is
                // added.
                FlexboxLayout.LayoutParams lp = (FlexboxLayout.LayoutParams) offerGroup.getLayoutParams();
                lp.height = FlexboxLayout.LayoutParams.WRAP_CONTENT;
                // The offer travels as a view tag so one shared listener can open whichever chip
                // was tapped.
                offerGroup.setTag(R.id.offer, offer);
                offerGroup.setOnClickListener(offerClickListener);

                lp.width = FlexboxLayout.LayoutParams.WRAP_CONTENT;
                lp.leftMargin = margins;
                lp.bottomMargin = bottomMargin;
                offerGroup.setLayoutParams(lp);
            }

            // When offers show, the divider is hidden; updateOffersMargin later reads that
            // visibility to pick the bottom margin.
            offersLayout.setVisibility(View.VISIBLE);
            dividerView.findViewById(R.id.divider).setVisibility(View.GONE);
        } else {
            offersLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Views whose tag is not a MenuOfferModel are ignored. orPoiId comes from the poi_id argument
     * unless it is missing (the -1 default), and then from the basket's POI.
     */
    private View.OnClickListener offerClickListener = view -> {
        if (view.getTag(R.id.offer) != null && view.getTag(R.id.offer) instanceof MenuOfferModel) {

            MenuOfferModel offer = (MenuOfferModel) view.getTag(R.id.offer);
            Intent intent = new Intent(getActivity(), MenuMerchantOfferDetailActivity.class);
            intent.putExtra("referenceId", offer.referenceId);

            if (getArguments().getInt("poi_id", -1) != -1) {
                intent.putExtra("orPoiId", getArguments().getInt("poi_id"));
            } else {
                intent.putExtra("orPoiId", DineInBasketManager.getInstance().getPoiId());
            }
            startActivity(intent);
        }
    };

    /**
     * A basket status of FullServicePreparingBill overrides everything and shows the
     * bill-submitted note. Otherwise the take-away or dine-in info is used according to
     * isTakeAway. A status other than 10 shows that info's text with the note icon and hides the
     * upgrade view, while status 10 hides the block. A missing take-away info leaves the block as
     * it was, but a missing dine-in info hides it.
     */
    private void updateStatusInfo(PoiModel poi) {
        if (DineInBasketManager.getInstance().getServiceStatus() == TASOrderStatusEnum.FullServicePreparingBill.value()) {
            statusInfoText.setText(R.string.dinein_fs_menu_billsubmitted);
            statusInfoText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.note, 0, 0, 0);
            upgradeView.setVisibility(View.GONE);
            statusInfoBlock.setVisibility(View.VISIBLE);
        } else {
            if (isTakeAway) {
                if (poi != null && poi.takeAwayInfo != null) {
                    if (poi.takeAwayInfo.status != 10) {
                        statusInfoText.setText(poi.takeAwayInfo.shortInfoDisplay);
                        statusInfoText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.note, 0, 0, 0);
                        upgradeView.setVisibility(View.GONE);
                        statusInfoBlock.setVisibility(View.VISIBLE);
                    } else {
                        statusInfoBlock.setVisibility(View.GONE);
                    }
                }
            } else {
                if (poi != null && poi.dineInInfo != null) {
                    if (poi.dineInInfo.status != 10) {
                        statusInfoText.setText(poi.dineInInfo.infoDisplay);
                        statusInfoText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.note, 0, 0, 0);
                        upgradeView.setVisibility(View.GONE);
                        statusInfoBlock.setVisibility(View.VISIBLE);
                    } else {
                        statusInfoBlock.setVisibility(View.GONE);
                    }
                } else {
                    statusInfoBlock.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Acts only while offers are visible and needs the views found in initView. The top margin is
     * 16dp with no POI header and -8dp when the header shows, overlapping into it. The bottom
     * margin is 10dp with the divider showing and -5dp without it. dp is scaled by screen density,
     * so at density 2.0, 16dp is 32px and -8dp is -16px.
     */
    private void updateOffersMargin() {
        boolean hasPoi = poiBlockView.getVisibility() == View.VISIBLE;
        boolean hasOffers = offersLayout.getVisibility() == View.VISIBLE;
        boolean hasDivider = dividerView.getVisibility() == View.VISIBLE;
        if (offersLayout.getVisibility() == View.VISIBLE) {
            if (!hasPoi && hasOffers) {
                ((ViewGroup.MarginLayoutParams) offersLayout.getLayoutParams()).topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        16, getResources().getDisplayMetrics());
            } else if (hasPoi && hasOffers) {
                ((ViewGroup.MarginLayoutParams) offersLayout.getLayoutParams()).topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        -8, getResources().getDisplayMetrics());
            } else {
                ((ViewGroup.MarginLayoutParams) offersLayout.getLayoutParams()).topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        0, getResources().getDisplayMetrics());
            }
            ((ViewGroup.MarginLayoutParams) offersLayout.getLayoutParams()).bottomMargin =  (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    hasDivider ? 10 : -5, getResources().getDisplayMetrics());
            // The margins were changed in place on the existing params, so a layout pass must be
            // requested for them to take effect.
            offersLayout.requestLayout();
        }
    }

    /**
     * Starts an asynchronous load and always returns null; the menu is built later by loadMenu
     * inside the callbacks. Per-load counters and flags are reset first, and the loading view is
     * shown.
     */
    @Override
    public Item<MenuCateGoryModel.MenuItemModel> createMenuRoot(final int menuId, final int poiId) {
        orderItemCount = 0;
        statusClosed = false;
        showLoadingView(View.VISIBLE);
        final PoiModel poi = getNorviTixSuperActivity().getPoiModel();

        // searchParams comes from the host activity's intent and may be null; it is forwarded to
        // whichever endpoint is used.
        HashMap searchParams = null;
        if (getActivity() != null && getActivity().getIntent() != null) {
            searchParams = (HashMap) getActivity().getIntent().getSerializableExtra("searchParams");
        }

        final int takeAwayMode = getArguments() != null ? getArguments().getInt("takeaway_mode", 0) : 0;
        // Any mode other than the Default and DualTakeAwayOnly ordinals uses the take-away
        // endpoint.
        isTakeAway = !(takeAwayMode == TakeAwayModeEnum.TakeAwayModeDefault.ordinal() || takeAwayMode == TakeAwayModeEnum.TakeAwayModeDualTakeAwayOnly.ordinal());

        if (isTakeAway) {
            TakeAwayManager.getInstance().getTakeAwayMenuList(mRegionID, poiId, String.valueOf(menuId), null, null, searchParams, new IResponseHandler<MenuListModel>() {
                @Override
                public void onSuccess(int code, final int requestCode, byte[] responseBody, final MenuListModel model) {
                    // The model is stored and pushed to the shared basket before the isActive
                    // check, so a response that arrives after the page has gone still updates the
                    // cart's menu.
                    menuListModel = model;
                    DineInBasketManager.getInstance().setMenuList(model);
                    if (DineInFragment.this.isActive()) {
                        // Null categories or item lists are skipped; categories with 3 and 5 items
                        // give orderItemCount 8, and 0 leads to the no-result page.
                        if (model != null && model.categories != null && !model.categories.isEmpty()) {
                            for (MenuCateGoryModel menuCateGoryModel : model.categories) {
                                if (menuCateGoryModel != null && menuCateGoryModel.items != null) {
                                    orderItemCount = orderItemCount + menuCateGoryModel.items.size();
                                }
                            }
                        }
                        if (orderItemCount > 0) {
                            // In take-away mode the closed state comes from takeAwayInfo status
                            // 10, not from dineInInfo as in showMenuContent.
                            statusClosed = poi != null && poi.takeAwayInfo != null && poi.takeAwayInfo.status == 10;
                            updateStatusInfo(poi);
                            if (model != null) {
                                bindOffers(model.emenuOrderOffers);
                            }
                            loadMenu(menuListModel);
                            // The POI header is shown for the theme-listing entry, and the divider
                            // only when the status block is hidden, so the two never show
                            // together.
                            if (getArguments() != null && getArguments().getBoolean("isFromThemeListing")) {
                                poiBlockView.setVisibility(View.VISIBLE);
                                dividerView.setVisibility(statusInfoBlock.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                            }
                            showLoadingView(View.GONE);
                            refreshMenu();
                        } else {
                            // An empty menu hides the header and status block and shows the
                            // no-result page instead.
                            statusInfoBlock.setVisibility(View.GONE);
                            poiBlockView.setVisibility(View.GONE);
                            showLoadingView(View.GONE);
                            showNoResult();
                        }
                        // Runs after every visibility change in this callback, so the margins
                        // match the final state.
                        updateOffersMargin();
                    }
                }

                @Override
                public void onFailure(int code, int requestCode, Exception error, MenuListModel model) {
                    if (DineInFragment.this.isActive()) {
                        statusInfoBlock.setVisibility(View.GONE);
                        poiBlockView.setVisibility(View.GONE);
                        showLoadingView(View.GONE);
                        // 404 shows the no-result page. Any other failure shows a connection error
                        // whose retry calls createMenuRoot again with the same ids, resetting the
                        // counters and flags.
                        if (code == 404) {
                            showNoResult();
                        } else {
                            showConnectionError(code, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    createMenuRoot(menuId, poiId);
                                }
                            });
                        }
                    }
                }
            });
        } else {
            // Dine-in endpoint, used when isTakeAway is false.
            EMenuManger.getInstance().getDineInList(mRegionID, poiId, menuId, searchParams,
                    new IResponseHandler<MenuListModel>() {
                @Override
                public void onSuccess(int code, final int requestCode, byte[] responseBody, final MenuListModel model) {
                    menuListModel = model;
                    DineInBasketManager.getInstance().setMenuList(model);
                    if (DineInFragment.this.isActive()) {
                        if (model != null && model.categories != null && !model.categories.isEmpty()) {
                            for (MenuCateGoryModel menuCateGoryModel : model.categories) {
                                if (menuCateGoryModel != null && menuCateGoryModel.items != null) {
                                    orderItemCount = orderItemCount + menuCateGoryModel.items.size();
                                }
                            }
                        }
                        // A payment QR passed in the arguments with requestTypeId 40 is stored and
                        // opens checkout at once; the code below still runs, so the menu is
                        // prepared underneath.
                        DecodeDineQrCodeResultModel qrCodeResultModel = getArguments().getParcelable("payment_qr_code_result");
                        if (qrCodeResultModel != null && qrCodeResultModel.requestTypeId == 40) {
                            DineInBasketManager.getInstance().setDineQrCodeResult(qrCodeResultModel);
                            openCheckout(qrCodeResultModel);
                        }
                        if (orderItemCount > 0) {
                            // A raw "data" argument is decoded first. Failing that, a stored QR
                            // with a full-service basket POI triggers an order-status check.
                            // Otherwise the menu is shown directly.
                            if (!StringUtils.isEmpty(getArguments().getString("data"))) {
                                loadDecodedQrCode(getArguments().getString("data"));
                            } else {
                                if (DineInBasketManager.getInstance().getDineQrCodeResult() != null &&
                                        DineInBasketManager.getInstance().getPoi() != null &&
                                        DineInBasketManager.getInstance().getPoi().dineInInfo != null &&
                                        DineInBasketManager.getInstance().getPoi().dineInInfo.serviceType == DineInServiceEnum.fullService.value()) {
                                    checkFsOrderStatus(DineInBasketManager.getInstance().getDineQrCodeResult());
                                } else {
                                    showMenuContent();
                                }
                            }
                            // Offers are bound right away, while the menu content may appear later
                            // after the asynchronous QR or status call.
                            if (model != null) {
                                bindOffers(model.emenuOrderOffers);
                            }
                        } else {
                            statusInfoBlock.setVisibility(View.GONE);
                            poiBlockView.setVisibility(View.GONE);
                            showLoadingView(View.GONE);
                            showNoResult();
                        }
                        updateOffersMargin();
                    }
                }

                @Override
                public void onFailure(int code, int requestCode, Exception error, MenuListModel model) {
                    if (DineInFragment.this.isActive()) {
                        statusInfoBlock.setVisibility(View.GONE);
                        poiBlockView.setVisibility(View.GONE);
                        showLoadingView(View.GONE);
                        if (code == 404) {
                            showNoResult();
                        } else {
                            showConnectionError(code, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    createMenuRoot(menuId, poiId);
                                }
                            });
                        }
                    }
                }
            });
        }
        return null;
    }

    /**
     * The parent uses this singleton for cart reads and writes in both modes.
     */
    @Override
    public TakeAwayBasketManager getCart() {
        return DineInBasketManager.getInstance();
    }

    /**
     * The POI is added to the shared basket rather than kept on the fragment.
     */
    @Override
    public void setPoi(PoiModel poiModel) {
        DineInBasketManager.getInstance().addPoi(poiModel);
    }

    /**
     * Opens the food-court detail only when the latest load was take-away and the mode is not
     * DualTakeAwayOnly. Otherwise it opens the dine-in detail, which is also the result before the
     * first createMenuRoot, since isTakeAway is then false.
     */
    @Override
    public Intent createDetailIntent() {
        int takeAwayMode = getArguments() != null ? getArguments().getInt("takeaway_mode", 0) : 0;

        return isTakeAway && takeAwayMode != TakeAwayModeEnum.TakeAwayModeDualTakeAwayOnly.ordinal() ?
                new Intent(getActivity(), FoodCourtDineInItemDetailActivity.class) :
                new Intent(getActivity(), DineInItemDetailActivity.class);
    }

    @Override
    public TakeAwayTheme getTakeAwayTheme() {
        return TakeAwayTheme.Dinein;
    }

    /**
     * Returns early when the fragment has no fragment manager. The page's button finishes the host
     * with result 1001 on the theme-listing entry, and otherwise opens the theme listing with
     * CURRENT_ITEM 1.
     */
    @Override
    public void showNoResult() {
        if (getFragmentManager() == null) {
            return;
        }
        NoResultFragment noResultFragment = NoResultFragment.newInstanceWithListener(
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0,
                        getResources().getDisplayMetrics()), NoResultType.DINE_IN_NO_RESULT_TYPE, view -> {
                            FragmentActivity activity = getActivity();
                            if (activity == null) {
                                return;
                            }
                            if (getArguments() != null && getArguments().getBoolean("isFromThemeListing")) {
                                activity.setResult(1001);
                                activity.finish();
                            } else {
                                Intent intent = new Intent(activity, ThemeListingActivity.class);
                                intent.putExtra("CURRENT_ITEM", 1);
                                startActivity(intent);
                            }
                        });
        // commitAllowingStateLoss lets this run from a network callback after the host's state was
        // saved without throwing IllegalStateException.
        getChildFragmentManager().beginTransaction().add(R.id.list_container, noResultFragment).commitAllowingStateLoss();
    }

    /**
     * The screen name is the tag name with the basket's POI id appended directly, with no
     * separator; any exception is only logged.
     */
    @Override
    public void trackPageView() {
        try {
            AnalyticsTracker.getInstance().trackScreen(getContext(), GAScreenNameEnum.SELFORDERORDER.getGaTagName() +
                    getCart().getPoiId());
        } catch (Exception e) {
            Log.e("Error", e);
        }
    }

    /**
     * Sends the raw QR data with region, country and the basket's POI id to be decoded. Not every
     * outcome reaches showMenuContent: opening checkout and a 499 failure leave the menu untouched
     * here.
     */
    private void loadDecodedQrCode(String data){
        Map<String, String> params = new HashMap<>();
        params.put("regionId", String.valueOf(mRegionID));
        params.put("countryId", String.valueOf(mCountryId));
        params.put("data", data);
        params.put("PoiID", String.valueOf(DineInBasketManager.getInstance().getPoiId()));
        TakeAwayManager.getInstance().decodeDineQrCode(params, new IResponseHandler<DecodeDineQrCodeResultModel>() {
            @Override
            public void onSuccess(int code, int requestCode, byte[] responseBody, DecodeDineQrCodeResultModel decodeResult) {
                if (DineInFragment.this.isActive()) {
                    // The decoded result replaces the basket's stored QR. For a full-service
                    // basket POI, requestTypeId 40 opens checkout and 38 checks the order status.
                    // Any other type, a non-full-service POI, a missing POI or a null result shows
                    // the menu.
                    if (decodeResult != null) {
                        DineInBasketManager.getInstance().setDineQrCodeResult(decodeResult);
                        if (DineInBasketManager.getInstance().getPoi() != null) {
                            final PoiModel poi = DineInBasketManager.getInstance().getPoi();
                            if (poi.dineInInfo != null && poi.dineInInfo.serviceType == DineInServiceEnum.fullService.value()) {
                                if (decodeResult.requestTypeId == 40) {
                                    openCheckout(decodeResult);
                                } else if (decodeResult.requestTypeId == 38) {
                                    checkFsOrderStatus(decodeResult);
                                } else {
                                    showMenuContent();
                                }
                            } else {
                                showMenuContent();
                            }
                        } else {
                            showMenuContent();
                        }
                    } else {
                        showMenuContent();
                    }
                }
            }

            @Override
            public void onFailure(int code, int requestCode, Exception error, DecodeDineQrCodeResultModel model) {
                if (DineInFragment.this.isActive()) {
                    // A 499 is handed to handle499Error when the host exists. Other failures show
                    // an invalid-table toast, then handleOrderStatus(null, false) only shows the
                    // menu.
                    if (code == 499) {
                        if (getNorviTixSuperActivity() != null) {
                            ApiManagerKt.handle499Error(getNorviTixSuperActivity(), model, null);
                        }
                    } else {
                        Log.e("Error on handling HTTP 417 error", error);
                        ToastUtils.showIconToast(getContext(), Gravity.BOTTOM, getString(R.string.dinein_qr_tableno_invalid), R.drawable.common_toast_error);
                        handleOrderStatus(null, false);
                    }
                }
            }
        }, this);
    }

    /**
     * Queries the order status for the table named by the decoded POI's dine-in reference type,
     * reference id, table name and POI id; decodeResult must not be null. While the page is
     * active, a null body, a failure or a missing POI or dineInInfo all hide the loading view and
     * go to handleOrderStatus as "no order", with the current dineInReopen.
     */
    public void checkFsOrderStatus(DecodeDineQrCodeResultModel decodeResult) {
        if (decodeResult.poi != null && decodeResult.poi.dineInInfo != null) {
            TakeAwayManager.getInstance().getFSOrderStatus(mRegionID,
                    decodeResult.poi.dineInInfo.referenceIdType,
                    decodeResult.poi.dineInInfo.referenceId,
                    decodeResult.poi.dineInInfo.tableName,
                    decodeResult.poi.poiId,
                    new IResponseHandler<FSOrderStatusModel>() {
                        @Override
                        public void onSuccess(int code, int requestCode, byte[] responseBody, FSOrderStatusModel orderStatus) {
                            if (DineInFragment.this.isActive()) {
                                showLoadingView(View.GONE);
                                if (orderStatus != null) {
                                    handleOrderStatus(orderStatus, dineInReopen);
                                } else {
                                    handleOrderStatus(null, dineInReopen);
                                }
                            }
                        }

                        @Override
                        public void onFailure(int code, int requestCode, Exception error, FSOrderStatusModel model) {
                            if (DineInFragment.this.isActive()) {
                                showLoadingView(View.GONE);
                                handleOrderStatus(null, dineInReopen);
                            }
                        }
                    }, "DineInFragment");
        } else {
            showLoadingView(View.GONE);
            handleOrderStatus(null, dineInReopen);
        }
    }

    public boolean isHeaderEnabled() {
        return false;
    }

    /**
     * The shared last step of the dine-in flow. The reopen flag is cleared before onDineInReopen
     * runs, so repeated calls handle it once per setDineInReopen(true). The POI is read from the
     * host activity, and the closed state comes from dineInInfo status 10.
     */
    private void showMenuContent() {
        if (dineInReopen) {
            dineInReopen = false;
            onDineInReopen();
        }
        final PoiModel poi = getNorviTixSuperActivity().getPoiModel();
        statusClosed = poi != null && poi.dineInInfo != null && poi.dineInInfo.status == 10;
        updateStatusInfo(poi);
        loadMenu(menuListModel);
        if (getArguments() != null && getArguments().getBoolean("isFromThemeListing")) {
            poiBlockView.setVisibility(View.VISIBLE);
            dividerView.setVisibility(statusInfoBlock.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
        showLoadingView(View.GONE);
        refreshMenu();
    }

    /**
     * The status is stored in the basket, where updateStatusInfo and isOrderActive read it. The
     * method always ends with showMenuContent, even after starting another screen or opening a
     * dialog, so the menu is bound underneath.
     */
    private void handleOrderStatus(FSOrderStatusModel orderStatus, boolean dineinReopen) {
        if (orderStatus != null && orderStatus.status != null) {
            DineInBasketManager.getInstance().setServiceStatus(orderStatus.status.intValue());
            if (orderStatus.status == TASOrderStatusEnum.FullServicePreparingBill.value() ||
                    orderStatus.status == TASOrderStatusEnum.PaymentFailed.value()) {
                // Both the bill-preparing and payment-failed states mark the page as suspended in
                // the arguments.
                getArguments().putBoolean("is_suspended", true);
            }
            // FullServicePreparingBill without reopen resets the basket and opens the order
            // record. The same status with reopen true matches no branch and stays on the menu,
            // where updateStatusInfo shows the bill-submitted note.
            if (!dineinReopen &&
                    orderStatus.status == TASOrderStatusEnum.FullServicePreparingBill.value()) {
                DineInBasketManager.getInstance().reset();
                openOrderRecord();
            } else if (orderStatus.status == TASOrderStatusEnum.Completed.value()) {
                DineInBasketManager.getInstance().reset();
                openOrderDetail(orderStatus.orderSearchId, true);
            } else if (orderStatus.status == TASOrderStatusEnum.AutoDeclined.value() ||
                    orderStatus.status == TASOrderStatusEnum.CancelledByBBO.value() ||
                    orderStatus.status == TASOrderStatusEnum.DeclinedByMerchant.value() ||
                    orderStatus.status == TASOrderStatusEnum.CancelledByMerchant.value() ||
                    orderStatus.status == TASOrderStatusEnum.CancelledByUser.value()) {
                showSingleConfirmButtonDialog(getString(R.string.takeaway_status_cancelled), getString(R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DineInBasketManager.getInstance().reset();
                        openOrderDetail(orderStatus.orderSearchId, false);
                    }
                }, false);
            } else if (orderStatus.status == TASOrderStatusEnum.PaymentFailed.value()) {
                // The two messages are joined with a newline into one dialog text; the basket is
                // reset only after confirmation.
                showSingleConfirmButtonDialog(getString(R.string.dinein_error_billsubmitted_incomplete) + '\n' + getString(R.string.dinein_error_contactfororder), getString(R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DineInBasketManager.getInstance().reset();
                        openOrderDetail(orderStatus.orderSearchId, false);
                    }
                }, false);
            }
        }
        showMenuContent();
    }

    /**
     * The analytics label reads, for example, "CityID:3; POIID:45; Sr:menu; Mode:…", with source
     * defaulting to "menu". Any exception, including from a null POI, only skips the event, and
     * the record screen still opens.
     */
    private void openOrderRecord() {
        final PoiModel poi = DineInBasketManager.getInstance().getPoi();
        try {
            String source = getArguments() != null ? getArguments().getString("GASource", "menu") : "menu";
            String mode = poi.dineInInfo != null ? poi.dineInInfo.getModeForGA() : "";
            AnalyticsTracker.getInstance().trackEvent(FacebookSdk.getApplicationContext(), GAActionGroupEnum.SelfOrder.getGaTagName(),
                    GAActionNameEnum.SELFORDERVIEWRECORD.getGaTagName(),
                    "CityID:" + mRegionID +
                            "; POIID:" + poi.poiId +
                            "; Sr:" + source +
                            "; Mode:" + mode);

        } catch (Exception ignored) {

        }

        Intent intent = new Intent(getActivity(), FullServiceOrderRecordActivity.class);
        if (getArguments() != null) {
            intent.putExtra("ReferrerPackageId", getArguments().getString("ReferrerPackageId"));
        }
        if (getActivity() != null) {
            // Started from the host activity with request 1000, so the result goes to the
            // activity's onActivityResult rather than this fragment's; nothing starts once
            // detached.
            getActivity().startActivityForResult(intent, 1000);
        }
    }

    /**
     * True for PaymentFailed, FullServiceSubmitted and FullServicePreparingBill, as last stored by
     * handleOrderStatus.
     */
    public boolean isOrderActive() {
        int orderStatus = DineInBasketManager.getInstance().getServiceStatus();
        return orderStatus == TASOrderStatusEnum.PaymentFailed.value() ||
                orderStatus == TASOrderStatusEnum.FullServiceSubmitted.value() ||
                orderStatus == TASOrderStatusEnum.FullServicePreparingBill.value();
    }

    /**
     * The basket supplies the checkout code and the decoded QR travels as an extra. Starting with
     * 1110 from the fragment routes the result to this fragment's onActivityResult.
     */
    private void openCheckout(DecodeDineQrCodeResultModel qrCodeResult) {
        Intent intent = new Intent(getActivity(), CheckoutPaymentMethodsActivity.class);
        if (getArguments() != null) {
            intent.putExtra("ReferrerPackageId", getArguments().getString("ReferrerPackageId"));
        }
        intent.putExtra("checkout_type", "dinein");
        intent.putExtra("code", DineInBasketManager.getInstance().getCheckoutCode());
        intent.putExtra("payment_qr_code_result", qrCodeResult);
        // Pass the search params from the arguments to CheckoutPaymentMethodsActivity
        intent.putExtra("searchParams", getArguments().getSerializable("searchParams"));
        startActivityForResult(intent, 1110);
    }

    /**
     * isSuccess is sent as isReScanQrCodeEntry, and only the Completed status passes true.
     * orderType is the Dinein ordinal.
     */
    private void openOrderDetail(String orderId, boolean isSuccess) {
        Intent intent = new Intent(getActivity(), EmenuOrderDetailActivity.class);
        Bundle bundle = new Bundle();
        if (getArguments() != null) {
            bundle.putString("ReferrerPackageId", getArguments().getString("ReferrerPackageId"));
        }
        bundle.putInt("orderType", MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.ordinal());
        bundle.putString("orderSearchId", orderId);
        bundle.putBoolean("isReScanQrCodeEntry", isSuccess);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Only a checkout result (1110) with RESULT_OK and data is handled here, opening the detail
     * for its orderSearchId with false; everything else goes to the parent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1110 && resultCode == Activity.RESULT_OK && data != null) {
            String orderId = data.getStringExtra("orderSearchId");
            openOrderDetail(orderId, false);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Must be set before the order-status check to affect handleOrderStatus; showMenuContent
     * clears it.
     */
    public void setDineInReopen(boolean dineInReopen) {
        this.dineInReopen = dineInReopen;
    }

    /**
     * The reopened table is waiting on its bill (or a failed payment): the page is put into the
     * payment-pending (suspended) state, so a later return only refreshes it.
     */
    private void onDineInReopen() {
        if (getArguments() != null) {
            getArguments().putBoolean("is_suspended", true);
        }
    }

    /** Set by the host on a new intent: the next resume reloads the menu. */
    public void setRefreshOnResume(boolean refreshOnResume) {
        this.refreshOnResume = refreshOnResume;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (refreshOnResume) {
            refreshOnResume = false;
            // The flag was cleared just above, so a reload that causes another resume does not
            // reload again.
            reloadMenu();
        }
    }

    /**
     * Outer layout for rootView; initView inflates the parent's layout into its container.
     */
    @Override
    public int getRootViewLayoutId() {
        return R.layout.layout_dine_fragment;
    }
}
