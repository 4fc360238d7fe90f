/*
 * Shows one vendor's delivery menu: a header with delivery time, minimum order and discount
 * offers, a sticky-header product list with quantity pickers, and a category list that follows
 * scrolling. A location change from the embedded LocationInfoFragment sends either a
 * deliverability check or a metadata request. Each of these chains ends in
 * requestGetVendorDetailAPI, whose handler DeliveryMenuFragment$4 stores the vendor and calls
 * updateMain. OrderManager is the shared store for the vendor, address, metadata and basket. A
 * quantity change writes into its PlaceOrderRequestModel, and after a short delay through
 * UpdateMenuHandler it syncs other rows of the same product and the basket bar. A local broadcast
 * finishes the host activity.
 */
package com.norvitix.android.ui.activity.delivery.order;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.FoodpandaManager;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.foodpanda.AddressModel;
import com.norvitix.android.network.models.foodpanda.PlaceOrderRequestModel;
import com.norvitix.android.network.models.foodpanda.VendorDetailModel;
import com.norvitix.android.network.models.foodpanda.VendorMetadataModel;
import com.norvitix.android.network.models.foodpanda.VendorMetadataModel.Action;
import com.norvitix.android.network.models.foodpanda.VendorMetadataModel.Event;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewStickyDeco;
import com.norvitix.android.ui.activity.delivery.location.LocationInfoFragment;
import com.norvitix.android.ui.activity.delivery.location.LocationInfoFragment.Mode;
import com.norvitix.android.ui.activity.delivery.location.LocationInfoFragment.OnLocationChangedListener;
import com.norvitix.android.ui.activity.delivery.manager.OrderManager;
import com.norvitix.android.ui.activity.delivery.order.checkout.detail.OrderDetailActivity;
import com.norvitix.android.ui.activity.delivery.order.info.DeliveryInfoActivity;
import com.norvitix.android.ui.activity.delivery.order.menu.S2OMenuDetailItem;
import com.norvitix.android.ui.activity.delivery.order.menu.customizable.CustomizableDishActivity;
import com.norvitix.android.ui.activity.emenu.adapter.StickyHeadersAdapter;
import com.norvitix.android.ui.activity.emenu.item.CategoryItem;
import com.norvitix.android.ui.activity.emenu.item.DineInItem;
import com.norvitix.android.ui.activity.emenu.item.GroupItem;
import com.norvitix.android.ui.activity.emenu.item.Item;
import com.norvitix.android.ui.activity.emenu.iterator.IIterator;
import com.norvitix.android.ui.activity.home.LazyLoadFragment;
import com.norvitix.android.ui.activity.sr2.reviews.Sr2FirstItem;
import com.norvitix.android.ui.activity.takeaway.TakeAwayFragment;
import com.norvitix.android.ui.activity.widget.tmWidget.NumberPicker;
import com.norvitix.android.ui.activity.widget.TopLayoutManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdapterItemDecoration;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import unnamed.AnalyticsTracker;
import unnamed.CategoryClickListener;
import unnamed.DeliveryInfoClickListener;
import unnamed.IgnoreClickListener;
import unnamed.LocalBroadcastHelper;
import unnamed.Logger;
import unnamed.CommonUtils;
import unnamed.FormatUtils;
import unnamed.StringUtils;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import unnamed.ViewBasketClickListener;

public class DeliveryMenuFragment extends LazyLoadFragment {

    /**
     * Delay, in milliseconds, for sendMessageDelayed. A new quantity change within 400 ms cancels
     * the pending sync before posting its own.
     */
    private static final int INPUT_DELAY = 400;
    /**
     * The message code of the most recently posted sync, which removeMessages uses to cancel it.
     * Being static, it is shared by every instance of this fragment.
     */
    private static int FROM_POSITION;

    /**
     * These views, and the two adapters below, are changed directly by DeliveryMenuFragment$4, so
     * they are package-visible rather than private.
     */
    RecyclerView categoryList;
    LinearLayout offerContainer;
    View deliveryTimeContainer;
    View locationInfoViewContainer;

    private TextView itemTime;
    private RecyclerView mainRecyclerView;

    /**
     * The first opening menu, or failing that the first delivery menu, with the categories of the
     * other menus of that kind merged in. It is null until updateMain finds a menu, and
     * setFabVisible reads it.
     */
    private VendorDetailModel.Menu mRootMenu;

    /**
     * The id of the first entry in the POI's vendorPois, set in initView. The vendor detail and
     * deliverability requests do nothing while it is null.
     */
    private String vendorPoiId;

    StickyHeadersAdapter adapter;
    NorviTixRecyclerViewAdapter categoryAdapter;
    private LocationInfoFragment locationInfoFragment;

    /**
     * The listener that keeps the category selection in step with scrolling. setupCategoryList
     * removes the old one before adding its replacement, so listeners do not stack.
     */
    private RecyclerView.OnScrollListener onScrollListener;
    private UpdateMenuHandler updateMenuHandler;
    /**
     * Any "BROADCAST_CLEAR_VENDOR_INFO" broadcast finishes the host activity, if it is still
     * attached.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    };

    /**
     * Asks the host activity to refresh its basket bar when it implements TakeAwayListener, then
     * redraws the category list. A host without the interface only gets the redraw.
     */
    private void updateBasket() {
        Activity activity = getActivity();
        if (activity instanceof TakeAwayFragment.TakeAwayListener) {
            ((TakeAwayFragment.TakeAwayListener) activity).updateBaskBar();
        }
        if (categoryAdapter != null) {
            categoryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The floating button is shown only when the menu has more than one category; for example, one
     * category gives false and three give true. Nothing is sent while this fragment is not the
     * visible one.
     */
    private void setFabVisible(VendorDetailModel.Menu menu) {
        Activity activity = getActivity();
        if (activity instanceof TakeAwayFragment.TakeAwayListener && getUserVisibleHint()) {
            ((TakeAwayFragment.TakeAwayListener) activity).setFabVisible(menu != null && menu.menu_categories != null && menu.menu_categories.size() > 1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler must exist before any quantity change posts to it. The receiver registered
        // here is unregistered in onDestroy.
        updateMenuHandler = new UpdateMenuHandler(this);
        if (getContext() != null) {
            LocalBroadcastHelper.getInstance(getContext()).register(broadcastReceiver, new IntentFilter("BROADCAST_CLEAR_VENDOR_INFO"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            updateBasket();
        }
    }

    @Override
    public void onDestroy() {
        // Vendor info stays in OrderManager only while there is a basket holding at least one
        // product, so leaving with an empty basket resets the vendor for the next screen.
        if (OrderManager.getInstance().getPlaceOrderRequestModel() == null ||
                OrderManager.getInstance().getProducts() == null ||
                OrderManager.getInstance().getProducts().size() == 0) {
            OrderManager.getInstance().clearVendorInfo();
        }
        // Pending syncs are dropped so none is posted back after destruction. The handler also
        // checks isActive before acting.
        removeMessages();
        if (getContext() != null) {
            LocalBroadcastHelper.getInstance(getContext()).unregister(broadcastReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (OrderManager.getInstance().getVendorDetailModel() != null) {
                if (OrderManager.getInstance().getVendorDetailModel().data != null) {
                    // The menu is rebuilt from the stored model only when the list holds more than
                    // one row. A list with only the single placeholder row, or with nothing, is
                    // left as it is.
                    if (adapter != null && adapter.getDataCount() > 1) {
                        updateMain(OrderManager.getInstance().getVendorDetailModel().data);
                    }
                }
            }
            if (adapter != null && categoryAdapter != null) {
                categoryAdapter.notifyDataSetChanged();
                adapter.notifyDataSetChanged();
            }
            updateBasket();
            setFabVisible(mRootMenu);
            // Any exception here, such as one from a null POI model, is swallowed so that screen
            // tracking cannot break the visibility change.
            try {
                AnalyticsTracker.getInstance().trackScreen(getContext(), GAScreenNameEnum.DeliverySR2Order.getGaTagName() + OrderManager.getInstance().getPoiModel().poiId);
            } catch (Exception ex) {
            }
        }
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_delivery_menu;
    }

    @Override
    public void initView() {
        // This runs only when arguments are present. It puts the host's POI into OrderManager and
        // takes the vendor id from the first vendorPois entry.
        Bundle bundle = getArguments();
        if (bundle != null) {
            PoiModel poiModel = getNorviTixSuperActivity().getPoiModel();
            OrderManager.getInstance().setPoiModel(poiModel);
            if (poiModel != null) {
                if (poiModel.vendorPois != null) {
                    if (poiModel.vendorPois.size() > 0) {
                        if (poiModel.vendorPois.get(0) != null) {
                            vendorPoiId = poiModel.vendorPois.get(0).vendorPoiId;
                            // An existing basket for another vendor is cleared, with the ids
                            // compared as strings; for example, a basket vendor_id of 12 is kept
                            // for "12" and cleared for "15".
                            if (OrderManager.getInstance().getPlaceOrderRequestModel() != null &&
                                    !String.valueOf(OrderManager.getInstance().getPlaceOrderRequestModel().vendor_id).equals(vendorPoiId)) {
                                OrderManager.getInstance().clearVendorInfo();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds both lists, the header views and the embedded LocationInfoFragment. It is called from
     * reloadData on every load that is not a load-more, and it replaces the adapters each time.
     */
    private void initMainView() {
        offerContainer = (LinearLayout) rootView.findViewById(R.id.offers_container);
        deliveryTimeContainer = rootView.findViewById(R.id.layout_delivery_time);
        itemTime = (TextView) rootView.findViewById(R.id.item_time);
        mainRecyclerView = (RecyclerView) rootView.findViewById(R.id.main_recycler_view);
        TopLayoutManager topLayoutManager = new TopLayoutManager(getActivity());
        mainRecyclerView.setLayoutManager(topLayoutManager);
        setupSwipeRefreshLayout((SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout), false, false);
        adapter = new StickyHeadersAdapter();
        mainRecyclerView.addItemDecoration(new NorviTixRecyclerViewStickyDeco());
        mainRecyclerView.setAdapter(adapter);
        mainRecyclerView.addItemDecoration(new AdapterItemDecoration(adapter));
        locationInfoViewContainer = rootView.findViewById(R.id.location_info_view);
        // Load-more is off for the menu list, and reloadData also ignores load-more calls.
        adapter.setShowLoadMore(false);

        locationInfoFragment = new LocationInfoFragment();
        // When the location changes, the lists and header are cleared and any request tagged with
        // this fragment's toString() is cancelled; all three request methods here use that tag.
        // With an address, deliverability is checked; without one, only the metadata is fetched.
        // Either path ends with a vendor detail request.
        locationInfoFragment.setOnLocationChangedListener(new OnLocationChangedListener() {
            @Override
            public void onLocationChanged(AddressModel addressModel, Mode mode, int regionId) {
                if (isActive()) {
                    adapter.clearAll();
                    adapter.notifyDataSetChanged();
                    categoryAdapter.clearAll();
                    categoryAdapter.notifyDataSetChanged();
                    offerContainer.removeAllViews();
                    offerContainer.setVisibility(View.GONE);
                    deliveryTimeContainer.setVisibility(View.GONE);
                    FoodpandaManager.getInstance().cancelRequest(DeliveryMenuFragment.this.toString());
                    if (addressModel != null) {
                        OrderManager.getInstance().setAddressModel(addressModel);
                        requestCheckIsDeliverableAPI();
                    } else {
                        requestGetVendorMetadataAPI();
                    }
                }
            }
        });
        // The child gets the same arguments as this fragment. commitAllowingStateLoss avoids the
        // exception thrown when committing after state is saved, and other failures are logged.
        locationInfoFragment.setArguments(getArguments());
        try {
            getChildFragmentManager().beginTransaction().add(R.id.location_info_view, locationInfoFragment, LocationInfoFragment.class.getName()).commitAllowingStateLoss();
        } catch (Exception ex) {
            Logger.error("Error on showing LocationInfoFragment", ex);
        }
        categoryList = (RecyclerView) rootView.findViewById(R.id.menu_category_list);
        categoryList.setLayoutManager(new TopLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        categoryAdapter = new NorviTixRecyclerViewAdapter();
        categoryList.setAdapter(categoryAdapter);
    }

    private void setupCategoryList(final List<GroupItem.GroupItemModel> groupItems) {
        // An empty group list leaves the category list and the scroll listener as they were.
        if (!groupItems.isEmpty()) {
            mainRecyclerView.removeOnScrollListener(onScrollListener);
            onScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Finds the first visible row and the group whose mMinPos to mMaxPos range
                    // holds it. For example, with groups A at 0–4 and B at 5–9, a first visible
                    // row of 6 selects B and scrolls the category list to index 1.
                    int position = ((LinearLayoutManager) mainRecyclerView.getLayoutManager())
                            .findFirstVisibleItemPosition();
                    if (position != -1) {
                        for (int i = 0; i < groupItems.size(); i++) {
                            GroupItem.GroupItemModel model = groupItems.get(i);
                            if (model.mMinPos <= position && position <= model.mMaxPos) {
                                // Redrawing and scrolling happen only when the group changes, not
                                // on every scroll event.
                                if (!model.mIsSelect) {
                                    for (GroupItem.GroupItemModel m : groupItems) {
                                        // Exactly one group is marked selected, matched by
                                        // mMinPos, which differs for each group.
                                        m.mIsSelect = model.mMinPos == m.mMinPos;
                                    }
                                    categoryAdapter.notifyDataSetChanged();
                                    categoryList.smoothScrollToPosition(i);
                                }
                                // The search stops at the first group whose range holds the
                                // position, whether or not the selection changed.
                                return;
                            }
                        }
                    }
                }
            };
            // One listener is shared by every category row and carries the whole group list, so
            // onCategoryClick can reset the other selections.
            final CategoryClickListener categoryClickListener = new CategoryClickListener(this, groupItems);

            for (GroupItem.GroupItemModel model : groupItems) {
                //noinspection unchecked
                categoryAdapter.add(new GroupItem(R.drawable.group_item_icon, model, null, categoryClickListener));
            }

            mainRecyclerView.addOnScrollListener(onScrollListener);
            categoryList.setVisibility(View.VISIBLE);
        }
    }

    private void onCategoryClick(List groupItems, View view) {
        // Taps on views whose tag is not a GroupItemModel are ignored. A valid tap marks that
        // group as selected and places its first row, mMinPos, at the top with offset 0.
        if (view.getTag() instanceof GroupItem.GroupItemModel) {
            mainRecyclerView.removeOnScrollListener(onScrollListener);
            GroupItem.GroupItemModel model = (GroupItem.GroupItemModel) view.getTag();
            for (Object groupItem : groupItems) {
                GroupItem.GroupItemModel m = (GroupItem.GroupItemModel) groupItem;
                m.mIsSelect = model.mMinPos == m.mMinPos;
            }
            categoryAdapter.notifyDataSetChanged();
            if (mainRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                ((LinearLayoutManager) mainRecyclerView.getLayoutManager()).scrollToPositionWithOffset(model.mMinPos, 0);
            }
            mainRecyclerView.addOnScrollListener(onScrollListener);
        }
    }

    @Override
    public void reloadData(boolean isLoadMore) {
        if (!isLoadMore) {
            initMainView();
        }
    }

    /**
     * A null model returns at once and leaves the current list. Otherwise both lists and the
     * offers are emptied before the header and menu are rebuilt.
     */
    final synchronized void updateMain(VendorDetailModel.Data vendorModel) {
        if (vendorModel == null) {
            return;
        }
        categoryAdapter.clearAll();
        adapter.clearAll();
        offerContainer.removeAllViews();
        offerContainer.setVisibility(View.GONE);

        // With a delivery time of 0 or more, the minimum order amount is added after " / "; for
        // example, 30 gives the time text for "30" plus the minimum order text. A negative time is
        // shown alone.
        if (vendorModel.minimum_delivery_time >= 0) {
            String minMsgText = String.format(getString(R.string.delivery_SR2_delivery_min), FormatUtils.formatSignedLabel(getContext(), vendorModel.minimum_order_amount, mRegionID, false));
            itemTime.setText(String.format(getString(R.string.delivery_SR2_delivery_time), String.valueOf(vendorModel.minimum_delivery_time)) + " / " + minMsgText);
        } else {
            itemTime.setText(String.format(getString(R.string.delivery_SR2_delivery_time), String.valueOf(vendorModel.minimum_delivery_time)));
        }
        // Tapping the header goes through DeliveryInfoClickListener, which is given this fragment.
        deliveryTimeContainer.setOnClickListener(new DeliveryInfoClickListener(this));

        deliveryTimeContainer.setVisibility(View.VISIBLE);
        if (vendorModel.discounts != null && !vendorModel.discounts.isEmpty()) {
            for (int i = 0; i < vendorModel.discounts.size(); i++) {
                // One row is added per discount entry, including null entries, which add a blank
                // row. Only the first row shows the icon and the vertical bar; later rows keep the
                // icon's space as INVISIBLE but drop the bar.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.delivery_menu_fragment_view, offerContainer, false);
                View iconView = view.findViewById(com.facebook.R.id.icon);
                TextView titleView = (TextView) view.findViewById(com.facebook.R.id.title);
                TextView descriptionView = (TextView) view.findViewById(R.id.description);
                View align = view.findViewById(R.id.vertical_align);
                align.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
                iconView.setVisibility(i == 0 ? View.VISIBLE : View.INVISIBLE);
                VendorDetailModel.DiscountOffer discountOffer = vendorModel.discounts.get(i);
                if (discountOffer != null) {
                    titleView.setText(discountOffer.name);
                    SpannableStringBuilder ssb = new SpannableStringBuilder();
                    if (!TextUtils.isEmpty(discountOffer.description)) {
                        ssb.append(discountOffer.description);
                    }
                    // The expiry text goes after the description, and only it is coloured; for
                    // example, a 20-character description gives a span from 20 to the end.
                    if (!TextUtils.isEmpty(discountOffer.end_date)) {
                        int start = ssb.length();
                        ssb.append(getResources().getString(R.string.delivery_Delivery_Menu_expire, discountOffer.end_date));
                        ssb.setSpan(new ForegroundColorSpan(view.getResources().getColor(R.color.delivery_menu_fragment_color)), start, ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    descriptionView.setText(ssb);
                }
                offerContainer.addView(view);
            }
            offerContainer.setVisibility(View.VISIBLE);
        }
        // Opening menus take priority over delivery menus. If neither kind exists, a placeholder
        // row with no button is shown.
        if (vendorModel.getOpeningMenus().size() > 0) {
            // Quantity pickers can be enabled only when the stored metadata says delivery is
            // available and OrderManager marks the address deliverable. The delivery-menu branch
            // always passes false.
            boolean isDeliverable = (OrderManager.getInstance().getVendorMetadataModel() != null
                    && OrderManager.getInstance().getVendorMetadataModel().data != null
                    && OrderManager.getInstance().getVendorMetadataModel().data.metadata != null
                    && OrderManager.getInstance().getVendorMetadataModel().data.metadata.is_delivery_available
                    && OrderManager.getInstance().isDeliverable());
            mRootMenu = vendorModel.getOpeningMenus().get(0);
            if (mRootMenu != null) {
                if (mRootMenu.menu_categories == null) {
                    mRootMenu.menu_categories = new ArrayList<>();
                }
                // Categories from later menus are added to the first menu when not already
                // present; for example, [A,B] and [B,C] become [A,B,C]. The first menu object
                // itself is changed, so another updateMain on the same model finds those same
                // objects already present and adds none twice.
                int brunchSize = vendorModel.getOpeningMenus().size();
                for (int i = 1; i < brunchSize; i++) {
                    VendorDetailModel.Menu brunchMenu = vendorModel.getOpeningMenus().get(i);
                    if (brunchMenu != null && brunchMenu.menu_categories != null) {
                        for (VendorDetailModel.MenuCategory category : brunchMenu.menu_categories) {
                            if (!mRootMenu.menu_categories.contains(category)) {
                                mRootMenu.menu_categories.add(category);
                            }
                        }
                    }
                }
                updateMenu(adapter, mRootMenu, isDeliverable);
                // A menu that is not open makes the location bar show its opening and closing
                // times.
                if (!mRootMenu.isOpening()) {
                    locationInfoFragment.updateLocationInfo(Mode.MenuUnavailable, getString(R.string.delivery_Order_menu_available, mRootMenu.opening_time, mRootMenu.closing_time));
                }
            }
        } else if (vendorModel.getDeliveryMenus().size() > 0) {
            mRootMenu = vendorModel.getDeliveryMenus().get(0);
            if (mRootMenu != null) {
                if (mRootMenu.menu_categories == null) {
                    mRootMenu.menu_categories = new ArrayList<>();
                }
                int brunchSize = vendorModel.getDeliveryMenus().size();
                for (int i = 1; i < brunchSize; i++) {
                    VendorDetailModel.Menu brunchMenu = vendorModel.getDeliveryMenus().get(i);
                    if (brunchMenu != null && brunchMenu.menu_categories != null) {
                        for (VendorDetailModel.MenuCategory category : brunchMenu.menu_categories) {
                            if (!mRootMenu.menu_categories.contains(category)) {
                                mRootMenu.menu_categories.add(category);
                            }
                        }
                    }
                }
                updateMenu(adapter, mRootMenu, false);
                if (!mRootMenu.isOpening()) {
                    locationInfoFragment.updateLocationInfo(Mode.MenuUnavailable, getString(R.string.delivery_Order_menu_available, mRootMenu.opening_time, mRootMenu.closing_time));
                }
            }
        } else {
            // With no menu at all, the location bar and category list are hidden, leaving only the
            // placeholder row.
            locationInfoViewContainer.setVisibility(View.GONE);
            categoryList.setVisibility(View.GONE);
            //noinspection unchecked
            adapter.add(new Sr2FirstItem(R.drawable.sr2_first_item_icon, getString(R.string.delivery_Order_delivery_no_menu), null, null, CommonUtils.getScreenWidth(getContext()) - CommonUtils.getMargin(getContext())));
        }

    }

    private void onDeliveryInfoClick(View v) {
        // This needs both the vendor id and the stored POI, whose name is passed to
        // DeliveryInfoActivity.
        if (vendorPoiId != null && OrderManager.getInstance().getPoiModel() != null) {
            Intent i = new Intent(getActivity(), DeliveryInfoActivity.class);
            Bundle bundle = DeliveryInfoActivity.createDeliveryInfoActivity(OrderManager.getInstance().getPoiModel().name);
            i.putExtras(bundle);
            startActivity(i);
        }
    }

    /**
     * Sends coordinates only when OrderManager marks the address deliverable and an address
     * exists; otherwise latitude and longitude are sent as null. The response goes to a new
     * DeliveryMenuFragment$4.
     */
    final void requestGetVendorDetailAPI() {
        if (vendorPoiId != null) {
            showLoadingView(View.VISIBLE);
            Double latitude = null;
            Double longitude = null;
            if (OrderManager.getInstance().isDeliverable() && OrderManager.getInstance().getAddressModel() != null) {
                latitude = OrderManager.getInstance().getAddressModel().latitude;
                longitude = OrderManager.getInstance().getAddressModel().longitude;
            }
            FoodpandaManager.getInstance().getVendorDetail(mRegionID, vendorPoiId, latitude, longitude, new DeliveryMenuFragment$4(this), toString());
        }
    }

    /**
     * With an address, a usable answer stores the metadata and the deliverable flag, updates the
     * location bar and then loads the vendor detail. An empty body or a failure falls back to the
     * metadata request.
     */
    private void requestCheckIsDeliverableAPI() {
        if (vendorPoiId != null) {
            showLoadingView(View.VISIBLE);
            if (OrderManager.getInstance().getAddressModel() != null) {
                FoodpandaManager.getInstance().checkIsDeliverable(mRegionID, vendorPoiId, OrderManager.getInstance().getAddressModel().latitude, OrderManager.getInstance().getAddressModel().longitude, new IResponseHandler<VendorMetadataModel>() {
                    @Override
                    public void onSuccess(final int statusCode, final int checkSum, final byte[] response, final VendorMetadataModel successObject) {
                        // A success is ignored unless both this fragment and the location child
                        // are still active.
                        if (isActive() && locationInfoFragment != null && locationInfoFragment.isActive()) {
                            if (successObject != null && successObject.data != null) {
                                OrderManager.getInstance().setVendorMetadataModel(successObject);
                                OrderManager.getInstance().setDeliverable(successObject.data.metadata != null && successObject.data.metadata.is_delivery_available);
                                updateMetadata(successObject);
                                requestGetVendorDetailAPI();
                            } else {
                                requestGetVendorMetadataAPI();
                            }
                        }
                    }

                    @Override
                    public void onFailure(final int statusCode, final int checkSum, final Exception error, final VendorMetadataModel failObject) {
                        if (isActive()) {
                            requestGetVendorMetadataAPI();
                        }
                    }
                }, toString());
            } else {
                // Without an address, the bar is set to ServiceUndeliverable and the vendor detail
                // is loaded, but only if the location child is active. The loading view is then
                // hidden.
                if (locationInfoFragment != null && locationInfoFragment.isActive()) {
                    locationInfoFragment.updateLocationInfo(Mode.ServiceUndeliverable);
                    requestGetVendorDetailAPI();
                }
                showLoadingView(View.GONE);
            }
        }
    }

    /**
     * Fetches metadata without an address check, so deliverable is always set false on success.
     * Unlike this class's other requests, it sends even while the vendor id is null.
     */
    private void requestGetVendorMetadataAPI() {
        FoodpandaManager.getInstance().getVendorMetadata(mRegionID, vendorPoiId, new IResponseHandler<VendorMetadataModel>() {
            @Override
            public void onSuccess(final int statusCode, final int checkSum, final byte[] response, final VendorMetadataModel successObject) {
                if (isActive()) {
                    if (locationInfoFragment != null && locationInfoFragment.isActive()) {
                        if (successObject != null && successObject.data != null) {
                            OrderManager.getInstance().setVendorMetadataModel(successObject);
                            OrderManager.getInstance().setDeliverable(false);
                            updateMetadata(successObject);
                        } else {
                            OrderManager.getInstance().setVendorMetadataModel(null);
                            locationInfoFragment.updateLocationInfo(Mode.ServiceUndeliverable);
                        }
                    }
                    // On success, the vendor detail is requested whenever this fragment is active,
                    // even if the location child is not.
                    requestGetVendorDetailAPI();
                }
            }

            @Override
            public void onFailure(final int statusCode, final int checkSum, final Exception error, final VendorMetadataModel failObject) {
                // On failure, the metadata is cleared and the detail is loaded only while both
                // fragments are active.
                if (isActive() && locationInfoFragment != null && locationInfoFragment.isActive()) {
                    OrderManager.getInstance().setVendorMetadataModel(null);
                    locationInfoFragment.updateLocationInfo(Mode.ServiceUndeliverable);
                    requestGetVendorDetailAPI();
                }
            }
        }, toString());
    }

    /**
     * Callers pass only bodies whose data is not null. Metadata without a metadata part gives
     * AddressDeliverable. Delivery not available gives ServiceUndeliverable. Delivery available
     * but an address OrderManager marks undeliverable gives AddressUndeliverableWithNearBy.
     */
    private void updateMetadata(VendorMetadataModel successObject) {
        OrderManager.getInstance().setVendorMetadataModel(successObject);
        Mode mode = Mode.AddressDeliverable;
        if (successObject.data.metadata != null) {
            if (!successObject.data.metadata.is_delivery_available) {
                mode = Mode.ServiceUndeliverable;
            } else if (!OrderManager.getInstance().isDeliverable()) {
                mode = Mode.AddressUndeliverableWithNearBy;
            }

            if (successObject.data.metadata.events != null) {
                if (successObject.data.metadata.events.size() > 0) {
                    for (Event event : successObject.data.metadata.events) {
                        if (event != null && event.actions != null) {
                            for (Action action : event.actions) {
                                // Within each event, the first "message" action with text opens a
                                // dialog and the break leaves only that event's actions. Each
                                // event can therefore show one dialog.
                                if ("message".equals(action.type) && !StringUtils.isEmpty(action.message)) {
                                    showMessageDialog(action.message);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        if (locationInfoFragment != null && locationInfoFragment.isActive()) {
            locationInfoFragment.updateLocationInfo(mode);
        }
    }

    private synchronized void showMessageDialog(String msg) {
        getNorviTixSuperActivity().showNorviTixDialog(R.drawable.delivery_menu_fragment_show_norvi_tix_dialog_0013, msg, null, null, null, null, null, true, -1);
    }

    /**
     * Builds a two-level tree under a root with a null model: one CategoryItem per non-null
     * category and one DineInItem per non-null product beneath it. Because categories use
     * toProductModel, a row's parent model carries the category's id and name.
     */
    private Item<VendorDetailModel.Product> createMenuTree(VendorDetailModel.Menu menuModel) {
        Item<VendorDetailModel.Product> rootItem = new CategoryItem<>(null, null);

        if (menuModel != null && menuModel.menu_categories != null) {
            for (VendorDetailModel.MenuCategory menuCategoryModel : menuModel.menu_categories) {
                if (menuCategoryModel != null) {
                    Item<VendorDetailModel.Product> categoryItem = new CategoryItem<>(menuCategoryModel.toProductModel(), rootItem);
                    rootItem.add(categoryItem);

                    if (menuCategoryModel.products != null) {
                        for (VendorDetailModel.Product productModel : menuCategoryModel.products) {
                            if (productModel != null) {
                                categoryItem.add(new DineInItem<>(productModel, categoryItem));
                            }
                        }
                    }
                }
            }
        }

        return rootItem;
    }

    private void updateMenu(NorviTixRecyclerViewAdapter adapter, VendorDetailModel.Menu menuModel, boolean isDeliverable) {
        if (adapter != null && menuModel != null && menuModel.menu_categories != null && menuModel.menu_categories.size() > 0) {

            // Each item the tree's iterator yields becomes one row. A row's picker is enabled only
            // when the vendor is deliverable and the menu is both a delivery menu and open.
            final Item<VendorDetailModel.Product> rootItem = createMenuTree(menuModel);
            final int startPos = adapter.getItemCount();
            int index = 0;
            List<GroupItem.GroupItemModel> groups = new ArrayList<>();
            IIterator<Item<VendorDetailModel.Product>> iterator = rootItem.iterator();

            if (iterator.hasNext()) {
                do {
                    final Item<VendorDetailModel.Product> item = iterator.next();
                    // fromPosition is the new row's own index in the adapter, captured before add.
                    // Its listeners use it to skip this row when syncing.
                    final int fromPosition = adapter.getDataCount();
                    //noinspection unchecked
                    adapter.add(new S2OMenuDetailItem(mRegionID, item, isDeliverable && menuModel.isDelivery() && menuModel.isOpening(), new NumberPicker.OnInterceptListener() {
                        @Override
                        public synchronized boolean onAddIntercept(int num) {
                            // Only customizable dishes are intercepted on add. They open
                            // CustomizableDishActivity, prefilled with the basket's vendor id, the
                            // menu, category and product ids, and this row's index, under request
                            // code 7865, which onActivityResult handles.
                            if (item.getModel() != null && item.getModel().isCustomizableDish()) {
                                PlaceOrderRequestModel.Product p = new PlaceOrderRequestModel.Product();
                                if (OrderManager.getInstance().getPlaceOrderRequestModel() != null) {
                                    p.vendor_id = OrderManager.getInstance().getPlaceOrderRequestModel().vendor_id;
                                }
                                p.menu_id = menuModel.id;
                                p.menu_category_id = item.getParent().getModel().id;
                                p.product_id = item.getModel().id;
                                Intent intent = new Intent(getActivity(), CustomizableDishActivity.class);
                                intent.putExtras(CustomizableDishActivity.createCustomizableDishActivityInfo(item.getParent().getModel().name, item.getModel(), p, fromPosition));
                                startActivityForResult(intent, 7865);
                                return true;
                            } else {
                                return false;
                            }
                        }

                        @Override
                        public synchronized boolean onSubIntercept(int num) {
                            // Removing a customizable dish that has more than one basket entry
                            // opens a dialog pointing to the basket. With one entry or none, the
                            // call is not intercepted.
                            if (item.getModel().isCustomizableDish()) {
                                PlaceOrderRequestModel placeOrderRequestModel = OrderManager.getInstance().getPlaceOrderRequestModel();
                                if (placeOrderRequestModel != null) {
                                    List<PlaceOrderRequestModel.Product> list = placeOrderRequestModel.getProducts(item.getModel().id);
                                    if (list != null && list.size() > 1) {
                                        showViewInBasketDialog();
                                        return true;
                                    }
                                }
                            }
                            return false;
                        }
                    }, new NumberPicker.OnNumberChangedListener() {
                        @Override
                        public synchronized void add(int num) {
                            // Adding and removing both pass the new count on; updateOrderProduct
                            // removes the entry when the count is 0 or less.
                            updateOrderProduct(fromPosition, num, menuModel.id, item.getParent().getModel().id
                                    , item.getModel());
                            updateBasket();
                        }

                        @Override
                        public synchronized void sub(int num) {
                            updateOrderProduct(fromPosition, num, menuModel.id, item.getParent().getModel().id
                                    , item.getModel());
                            updateBasket();
                        }
                    }));

                    // Rows under the same category name form one group. The first row sets mMinPos
                    // and mMaxPos, and each later row raises mMaxPos; for example, with startPos 0
                    // and rows at index 3, 4 and 5, the group covers 3 to 5. Matching is by title,
                    // so two categories with the same name share one group.
                    if (item != null && item.getParent() != null && item.getParent().getModel() != null
                            && item.getParent().getModel().name != null) {
                        GroupItem.GroupItemModel model = null;
                        for (GroupItem.GroupItemModel temp : groups) {
                            if (temp.mTitle.equals(item.getParent().getModel().name)) {
                                model = temp;
                            }
                        }

                        if (model == null) {
                            model = new GroupItem.GroupItemModel();
                            model.mTitle = item.getParent().getModel().name;
                            model.mMinPos = startPos + index;
                            model.mMaxPos = startPos + index;
                            // Only a group starting at the first row of this pass begins selected.
                            model.mIsSelect = index == 0;
                            model.mItemCategoryId = item.getParent() != null && item.getParent().getModel()
                                    != null ? item.getParent().getModel().id : -1;
                            groups.add(model);
                        } else {
                            model.mMaxPos++;
                        }
                    }
                    // index counts every row, including those without a category name, so group
                    // positions stay in line with adapter positions.
                    index++;
                } while (iterator.hasNext());

                setupCategoryList(groups);
            }
        }
    }

    /**
     * Offers a button that goes to the basket through ViewBasketClickListener; the other button
     * does nothing through IgnoreClickListener.
     */
    private synchronized void showViewInBasketDialog() {
        getNorviTixSuperActivity().showNorviTixDialog(R.drawable.delivery_menu_fragment_show_norvi_tix_dialog_0008, getString(R.string.delivery_Order_customization_deduct), getString(R.string.delivery_Order_view_basket), null, new ViewBasketClickListener(this), IgnoreClickListener.INSTANCE, null, true, -1);
    }

    private void onViewBasketClick(View v) {
        viewBasket();
    }

    private static void ignoreClick(View v) {
        // nop
    }

    private void viewBasket() {
        // The basket opens only with at least one product, an address and a vendor model. The
        // stored order calculation is cleared first, and the event records "Login:false" for
        // guests and "true" otherwise.
        ArrayList<PlaceOrderRequestModel.Product> products = OrderManager.getInstance().getProducts();
        if (products != null && products.size() > 0 && OrderManager.getInstance().getAddressModel() != null && OrderManager.getInstance().getVendorDetailModel() != null) {
            OrderManager.getInstance().setOrderCalculateModel(null);
            AnalyticsTracker.getInstance().trackScreen(getActivity(), GAScreenNameEnum.DeliverySR2OrderDetail.getGaTagName() + OrderManager.getInstance().getPoiModel().poiId);
            AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.DeliveryRelated.getGaTagName(), GAActionNameEnum.DELIVERYORDERDETAIL.getGaTagName(), "POIID:" + OrderManager.getInstance().getPoiModel().poiId + "; CityID:" + mRegionID + "; Login:" + (AuthStore.getIsGuest() ? "false" : "true"));
            startActivity(new Intent(getActivity(), OrderDetailActivity.class));
        }
    }

    private synchronized void updateOrderProduct(int fromPosition, int quantity, int menu_id, int menu_category_id
            , VendorDetailModel.Product product) {
        // This needs a product with a non-null first variation and an existing basket model. Only
        // an entry already in the basket is changed; if none is found, the call does nothing.
        if (product != null && product.product_variations != null && product.product_variations.size() > 0 && product.product_variations.get(0) != null) {
            PlaceOrderRequestModel placeOrderRequestModel = OrderManager.getInstance().getPlaceOrderRequestModel();
            if (placeOrderRequestModel != null) {
                PlaceOrderRequestModel.Product temp = null;
                // A customizable dish uses its first basket entry for the product id. Any other
                // product is found by its first variation's id.
                if (product.isCustomizableDish()) {
                    List<PlaceOrderRequestModel.Product> products = placeOrderRequestModel.getProducts(product.id);
                    if (products != null && products.size() > 0 && products.get(0) != null) {
                        temp = products.get(0);
                    }
                } else {
                    temp = placeOrderRequestModel.getProduct(product.product_variations.get(0).id);
                }
                if (temp != null) {
                    // A plain product's entry is refreshed with the current menu, category and
                    // product ids and its first variation's price and vegetarian flag. A
                    // customizable entry keeps the values it was configured with.
                    if (!product.isCustomizableDish()) {
                        temp.menu_id = menu_id;
                        temp.menu_category_id = menu_category_id;
                        temp.product_id = product.id;
                        temp.total_price = product.product_variations.get(0).price;
                        temp.is_vegetarian = product.product_variations.get(0).is_vegetarian;
                    }
                    if (quantity > 0) {
                        temp.quantity = quantity;
                        placeOrderRequestModel.addOrUpdateProduct(temp);
                    } else {
                        placeOrderRequestModel.removeProduct(temp);
                    }
                    // Debounce: any pending sync is cancelled before a new one is posted 400 ms
                    // later, with the row index as what and the product as obj. For example, three
                    // quick taps on row 12 leave only the last sync to run.
                    removeMessages();
                    Message msg = updateMenuHandler.obtainMessage();
                    FROM_POSITION = fromPosition;
                    msg.what = fromPosition;
                    msg.obj = product;

                    updateMenuHandler.sendMessageDelayed(msg, INPUT_DELAY);
                }
            }
        }
    }

    private void removeMessages() {
        // Removes only messages whose what matches the last recorded row index.
        updateMenuHandler.removeMessages(FROM_POSITION);
    }

    /**
     * Sets the shown quantity on every other row of the same product; a fromPosition of -1 skips
     * no row. A customizable dish shows the sum of its entries, for example 2 + 1 = 3, while any
     * other product shows its last non-null entry's quantity. Without a basket model, the rows are
     * left as they are.
     */
    private synchronized void updateOrderProductQuantity(int fromPosition, VendorDetailModel.Product model) {
        if (model != null) {
            if (adapter != null && adapter.getDataCount() > 0) {
                for (int i = 0; i < adapter.getDataCount(); i++) {
                    if (fromPosition != i && adapter.get(i) instanceof S2OMenuDetailItem) {
                        S2OMenuDetailItem item = (S2OMenuDetailItem) adapter.get(i);

                        if (item != null && item.getProduct() != null && item.getProduct().id == model.id) {
                            PlaceOrderRequestModel placeOrderRequestModel = OrderManager.getInstance().getPlaceOrderRequestModel();
                            if (placeOrderRequestModel != null) {
                                int qty = 0;
                                List<PlaceOrderRequestModel.Product> products = placeOrderRequestModel.getProducts(model.id);
                                if (products != null && products.size() > 0) {
                                    for (PlaceOrderRequestModel.Product product : products) {
                                        if (product != null) {
                                            if (item.getProduct().isCustomizableDish()) {
                                                qty += product.quantity;
                                            } else {
                                                qty = product.quantity;
                                            }
                                        }
                                    }
                                }
                                item.setQuantity(qty);
                                adapter.notifyItemChanged(i);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 7865:
                if (resultCode == Activity.RESULT_OK) {
                    // After a customizable dish is saved, every row of that product is resynced
                    // and the basket bar refreshed. This relies on the result intent carrying the
                    // product under "PARAM_PRODUCT_MODEL_KEY".
                    updateOrderProductQuantity(-1, (VendorDetailModel.Product) data.getParcelableExtra("PARAM_PRODUCT_MODEL_KEY"));
                    updateBasket();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    // Refreshes the quantities of the other rows showing the same product once input has settled
    static class UpdateMenuHandler extends Handler {

        /**
         * A weak reference, so queued messages do not keep a finished fragment reachable.
         */
        final WeakReference<DeliveryMenuFragment> mFragment;

        UpdateMenuHandler(DeliveryMenuFragment fragment) {
            mFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            DeliveryMenuFragment fragment = mFragment.get();
            // Messages for a fragment that has been collected or is no longer active are dropped.
            if (fragment != null && fragment.isActive()) {
                fragment.updateOrderProductQuantity(msg.what, (VendorDetailModel.Product) msg.obj);
                fragment.updateBasket();
            }
        }
    }

    /**
     * These static forwarders let listener classes outside this fragment call its private click
     * handlers.
     */
    public static void onViewBasketClick(DeliveryMenuFragment $this, View v) {
        $this.onViewBasketClick(v);
    }

    public static void onDeliveryInfoClick(DeliveryMenuFragment $this, View v) {
        $this.onDeliveryInfoClick(v);
    }

    public static void onCategoryClick(DeliveryMenuFragment $this, List groupItems, View v) {
        $this.onCategoryClick(groupItems, v);
    }

    public static void onIgnoreClick(View v) {
        ignoreClick(v);
    }
}
