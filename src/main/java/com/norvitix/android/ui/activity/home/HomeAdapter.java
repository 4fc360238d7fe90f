/*
 * Turns the home page's list of server blocks into RecyclerView sections, each of which hosts
 * fragment-backed content. setItems maps each block's type code, and for some blocks its
 * templateId or the presence of other blocks, to an IndexSectionTypeEnum entry in allItems.
 * rebuildVisibleItems then copies the visible entries into visibleItems, which drives position
 * lookup, view type, item id and count. The section enum's ordinal serves as both view type and
 * stable id: createViewHolderForType inflates a layout for it, and bindViewHolder hands the shared
 * FragmentManager and the section's data to the holder. updateItemStatus flips one section's
 * visibility by ordinal and rebuilds. GridItem and PicksData are Parcelable tile records.
 */
package com.norvitix.android.ui.activity.home;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.models.HomePagePoiModelRoot;
import com.norvitix.android.ui.activity.home.controller.NavigationController;
import com.belritec.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.HomeFragmentHolder;
import unnamed.HomeChartHolder;
import unnamed.HomeCouponsHolder;
import unnamed.HomeCuisinesHolder;
import unnamed.HomeEatWhereViewHolder;
import unnamed.HomeEditPickHolder;
import unnamed.HomeFeatureFlags;
import unnamed.HomeLandmarkBinder;
import unnamed.HomeNearbyHolder;
import unnamed.HomeOrderStatusViewHolder;
import unnamed.QuickActionLayerHolder;
import unnamed.HomeShowcaseBinder;
import unnamed.QuickActionViewHolder;

/**
 * Adapter for the RecyclerView of the home page.
 */
public class HomeAdapter extends RecyclerView.Adapter {
    /**
     * When true, the next bind of a Cuisine section reloads its picks instead of binding a
     * fragment, and then resets this flag to false.
     */
    private boolean cuisineNeedsRefresh;
    /**
     * When true, the next bind of a Location section whose fragment exists and is active refreshes
     * its suggested choices and resets this flag; otherwise the flag stays set.
     */
    private boolean locationNeedsRefresh;
    /**
     * Shared with every holder that attaches a fragment, so all section fragments are added
     * through this one manager.
     */
    private final FragmentManager fragmentManager;
    /**
     * Every section built by setItems, hidden or not, in server order; the anchor lookups scan
     * this list, so hidden sections still affect padding.
     */
    private final List<HomeItem> allItems = new ArrayList<>();
    /**
     * The entries of allItems with visible set, in the same order and as the same objects;
     * RecyclerView positions and counts index this list, so it must be rebuilt after any change to
     * allItems or a visible flag, before notifying.
     */
    private final List<HomeItem> visibleItems = new ArrayList<>();

    /**
     * One home section. data holds the HomePagePoiModel for most sections, an ArrayList copy of
     * its items for the quick action sections, and null for OrderStatus.
     */
    public static class HomeItem {
        public IndexSectionTypeEnum sectionType;
        public Object data;
        /**
         * Starts true in the constructor; only updateItemStatus changes it through setVisible.
         */
        public boolean visible;

        public HomeItem(IndexSectionTypeEnum sectionType, Object data) {
            this.sectionType = sectionType;
            this.data = data;
            this.visible = true;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }
    }
    /**
     * A tile of the home grid sections (picks, districts, cuisines): its title, link, image and
     * type; visible decides whether the pick and district adapters list it. Parcelable, as its twin
     * PicksData, so a grid's tiles can go to the pick editor (HomeEditPickFragment.onItemsUpdated).
     */
    public static class GridItem implements Parcelable {
        public String title;
        public String url;
        public String imageUrl;
        public boolean visible;
        public String type;

        public GridItem(String title, String url, String imageUrl, boolean visible, String type) {
            this.title = title;
            this.url = url;
            this.imageUrl = imageUrl;
            this.visible = visible;
            this.type = type;
        }

        public GridItem(String title, String url, String imageUrl, boolean visible) {
            this(title, url, imageUrl, visible, null);
        }

        public GridItem(String title, String imageUrl, boolean visible) {
            this(title, null, imageUrl, visible, null);
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them (title, url, imageUrl, a
         * visibility byte, type); changing one side without the other misaligns every later field.
         */
        protected GridItem(Parcel in) {
            title = in.readString();
            url = in.readString();
            imageUrl = in.readString();
            visible = in.readByte() != 0;
            type = in.readString();
        }

        public static final Creator<GridItem> CREATOR = new Creator<GridItem>() {
            @Override
            public GridItem createFromParcel(Parcel in) {
                return new GridItem(in);
            }

            @Override
            public GridItem[] newArray(int size) {
                return new GridItem[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(url);
            dest.writeString(imageUrl);
            dest.writeByte((byte) (visible ? 1 : 0));
            dest.writeString(type);
        }
    }
    /**
     * The ordinal of each constant is used as the view type, the stable item id and the int type
     * passed to updateItemStatus and to the refresh calls, so inserting or reordering constants
     * shifts every value after that point.
     */
    public enum IndexSectionTypeEnum {
        Gallery,
        QuickActionGalleryViewPager,
        QuickActionGalleryLayer1,
        QuickActionGalleryLayer2,
        EditorPick,
        Location,
        Cuisine,
        Hot,
        FeaturedCoupons,
        Magazine,
        RestaurantsChart,
        WhatsNews,
        EatWhere,
        MyOrBox,
        Showcase,
        OrderStatus,
        WhatsAppStickerAds,
        Landmark,
        Recommendation,
    }
    public HomeAdapter(FragmentManager manager) {
        // RecyclerView only accepts setHasStableIds before an observer is registered, which is why
        // it runs here in the constructor; the rebuild that follows runs on empty lists and leaves
        // visibleItems empty.
        setHasStableIds(true);
        this.fragmentManager = manager;
        // Initialize visible items based on initial data if any
        rebuildVisibleItems();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder this adapter creates extends ViewHolder, including the placeholder,
        // so this cast holds.
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolderForType(parent, viewType);
    }

    /**
     * Empties both lists, so getItemCount drops to 0 before the notify.
     */
    public void clearItems() {
        allItems.clear();
        visibleItems.clear();
        notifyDataSetChanged();
    }

    /**
     * Method for setting/updating data for the adapter to display
     * @param list the list of data
     */
    public void setItems(List<HomePagePoiModelRoot.HomePagePoiModel> list) {
        // Replaces all sections; since every new HomeItem starts visible, any section hidden
        // earlier by updateItemStatus becomes visible again.
        allItems.clear();
        for (int i = 0; i < list.size(); i++) {
            HomePagePoiModelRoot.HomePagePoiModel data = list.get(i);
            // Blocks lacking a type or homeBlockId are dropped, as are blocks whose type matches
            // none of the codes below.
            if (data.type != null && data.homeBlockId != null) {
                if (data.type.equals("138")) {
                    ArrayList items = new ArrayList<>(data.items);
                    allItems.add(new HomeItem(IndexSectionTypeEnum.QuickActionGalleryLayer1, items));
                } else if (data.type.equals("3")) {
                    ArrayList items = new ArrayList<>(data.items);
                    boolean hasNewQa = false;
                    // Scans the whole list, not just earlier entries, so a "138" block after this
                    // one still counts. For example, types ["3","138"] yield
                    // QuickActionGalleryLayer2 then QuickActionGalleryLayer1, while ["3"] alone
                    // yields QuickActionGalleryViewPager.
                    Iterator<HomePagePoiModelRoot.HomePagePoiModel> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        if ("138".equals(iterator.next().type)) {
                            hasNewQa = true;
                            break;
                        }
                    }
                    allItems.add(new HomeItem(hasNewQa ? IndexSectionTypeEnum.QuickActionGalleryLayer2 : IndexSectionTypeEnum.QuickActionGalleryViewPager, items));
                } else if (data.type.equals("100")) {
                    allItems.add(new HomeItem(IndexSectionTypeEnum.Gallery, data));
                } else if (data.type.equals("116")) {
                    allItems.add(new HomeItem(IndexSectionTypeEnum.EditorPick, data));
                } else if (data.type.equals("131") || data.type.equals("133")) {
                    allItems.add(new HomeItem(IndexSectionTypeEnum.EatWhere, data));
                } else if (data.type.equals("132")) {
                    allItems.add(new HomeItem(IndexSectionTypeEnum.Location, data));
                } else if (data.type.equals("114")) {
                    allItems.add(new HomeItem(IndexSectionTypeEnum.Cuisine, data));
                } else if (data.type.equals("117")) {
                    // A templateId other than 1, 2 or 3, or 3 while isMagazineEnabled is false,
                    // adds no section for this block.
                    if (data.templateId == 1) {
                        allItems.add(new HomeItem(IndexSectionTypeEnum.Hot, data));
                    } else if (data.templateId == 2) {
                        allItems.add(new HomeItem(IndexSectionTypeEnum.FeaturedCoupons, data));
                    } else if (data.templateId == 3 && isMagazineEnabled()) {
                        allItems.add(new HomeItem(IndexSectionTypeEnum.Magazine, data));
                    }
                } else if (data.type.equals("110")) {
                    allItems.add(new HomeItem(IndexSectionTypeEnum.RestaurantsChart, data));
                } else if (data.type.equals("126")) {
                    // One "126" block yields two sections: an OrderStatus with no data, placed
                    // directly before MyOrBox, which gets the block.
                    allItems.add(new HomeItem(IndexSectionTypeEnum.OrderStatus, null));
                    allItems.add(new HomeItem(IndexSectionTypeEnum.MyOrBox, data));
                } else if (data.type.equals(NavigationController.QuickActionType.Showcase.id())) {
                    // A Showcase block with null or empty items adds nothing.
                    if (data.items != null && !data.items.isEmpty()) {
                        allItems.add(new HomeItem(IndexSectionTypeEnum.Showcase, data));
                    }
                } else if (data.type.equals("136")) {
                    allItems.add(new HomeItem(IndexSectionTypeEnum.Landmark, data));
                }
            }
        }
        // visibleItems must be rebuilt before the notify, because the counts and positions
        // RecyclerView reads right after come from it.
        rebuildVisibleItems();
        notifyDataSetChanged();
    }

    /**
     * Method for updating if any stored items in the adapter should be visible/hidden
     * @param type the corresponding item type (HomeAdapter.IndexSectionTypeEnum)
     * @param visible whether the item should still be visible
     */
    public void updateItemStatus(int type, boolean visible) {
        // type is an IndexSectionTypeEnum ordinal, not a server type code.
        Log.d("HomeAdapter::itemStatusChanged::type:" + type);
        // With no sections there is nothing to match, and no notify is sent.
        if (allItems.isEmpty()) {
            return;
        }
        for (int i = 0; i < allItems.size(); i++) {
            HomeItem item = allItems.get(i);
            Log.d("HomeAdapter::itemStatusChanged::type:" + type + "/" + item.sectionType.ordinal());
            // Only the first section with this ordinal changes, because of the break; if no
            // section matches, nothing is rebuilt or notified.
            if (type == item.sectionType.ordinal()) {
                Log.i("---Type--- " + type + "  itemStatusChanged position: " + i);
                item.setVisible(visible);
                rebuildVisibleItems();
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Method for getting the section where the first anchor is (padding related)
     * @return section type of where the anchor is,
     * null if none are found
     */
    private IndexSectionTypeEnum findFirstAnchorSectionType() {
        // Anchors are the Location, Cuisine and Landmark sections. The scan runs over allItems, so
        // a hidden anchor can still be the first one.
        for (int i = 0; i < allItems.size(); i++) {
            HomeItem item = allItems.get(i);
            if (item.sectionType == IndexSectionTypeEnum.Location ||
                    item.sectionType == IndexSectionTypeEnum.Cuisine ||
                    item.sectionType == IndexSectionTypeEnum.Landmark) {
                return item.sectionType;
            }
        }
        return null;
    }

    /**
     * Method for getting the section where the last anchor is (padding related)
     * @return section type of where the anchor is,
     * null if none are found
     */
    private IndexSectionTypeEnum findLastAnchorSectionType() {
        // Same anchor set as findFirstAnchorSectionType, scanned from the end to find the last
        // one.
        for (int i = allItems.size() - 1; i >= 0; i--) {
            HomeItem item = allItems.get(i);
            if (item.sectionType == IndexSectionTypeEnum.Location ||
                    item.sectionType == IndexSectionTypeEnum.Cuisine ||
                    item.sectionType == IndexSectionTypeEnum.Landmark) {
                return item.sectionType;
            }
        }
        return null;
    }

    /**
     * Method for instantiating ViewHolders based on item type within the list
     * @param parent Eg: RecyclerView
     * @param itemType ordinal of IndexSectionTypeEnum
     * @return  corresponding ViewHolder type based on the item type
     */
    public ViewHolder createViewHolderForType(ViewGroup parent, int itemType) {
        // This lookup is outside the try, so a view type outside the enum's range throws here
        // instead of reaching the placeholder.
        IndexSectionTypeEnum type = IndexSectionTypeEnum.values()[itemType];
        try {
            // Hot and Magazine inflate the same layout but get different holder types.
            switch (type) {
                case Showcase:
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_showcase_layout, parent, false);
                    return new HomeShowcaseBinder(view);
                case OrderStatus:
                    View orderStatusLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_order_status_layout, parent, false);
                    return new HomeOrderStatusViewHolder(orderStatusLayout);
                case MyOrBox:
                    View myorboxLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_myor_box_container, parent, false);
                    return new MyOrBoxHolder(myorboxLayout);
                case QuickActionGalleryLayer1:
                    View ql1View = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_qaction_layer1, parent, false);
                    return new QuickActionsViewHolder(ql1View);
                case QuickActionGalleryViewPager:
                    View qs2ViewPager = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_quick_action_pager, parent, false);
                    return new QuickActionViewHolder(qs2ViewPager);
                case QuickActionGalleryLayer2:
                    View qs2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_qaction_layer2, parent, false);
                    return new QuickActionLayerHolder(qs2);
                case Gallery:
                    View galleryLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_nearby_container, parent, false);
                    return new HomeNearbyHolder(galleryLayout);
                case EditorPick:
                    View editorPickLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_pick_container, parent, false);
                    return new HomeEditPickHolder(editorPickLayout);
                case Hot:
                    View hotLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_common_frag_container, parent, false);
                    return new HomeFragmentHolder(hotLayout);
                case FeaturedCoupons:
                    View couponsLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_coupons_container, parent, false);
                    return new HomeCouponsHolder(couponsLayout);
                case RestaurantsChart:
                    View chartLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_chart_container, parent, false);
                    return new HomeChartHolder(chartLayout);
                case Magazine:
                    View magazineLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_common_frag_container, parent, false);
                    return new MagazineViewHolder(magazineLayout);
                case EatWhere:
                    View eatWhereLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_eatwhere_layout, parent, false);
                    return new HomeEatWhereViewHolder(eatWhereLayout);
                case Location: {
                    View locationLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_location_container, parent, false);
                    // Padding is 10dp on top only for the first anchor and 20dp at the bottom only
                    // for the last, otherwise 0dp and 12dp. With anchors in the order Location,
                    // Cuisine, Landmark: Location gets 10/12, Cuisine 0/12 and Landmark 0/20; a
                    // lone anchor gets 10/20. The padding is set once, at creation, from the list
                    // as it is then.
                    int topMargin = (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            findFirstAnchorSectionType() == IndexSectionTypeEnum.Location ? 10 : 0,
                            locationLayout.getResources().getDisplayMetrics()
                    );
                    int bottomMargin = (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            findLastAnchorSectionType() == IndexSectionTypeEnum.Location ? 20 : 12,
                            locationLayout.getResources().getDisplayMetrics()
                    );

                    // Apply top and bottom padding to the container
                    locationLayout.setPadding(
                            locationLayout.getPaddingLeft(),
                            topMargin,
                            locationLayout.getPaddingRight(),
                            bottomMargin
                    );
                    return new LocationViewHolder(locationLayout);
                }
                case Cuisine: {
                    View cuisineLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_cuisine_container, parent, false);
                    int topMargin = (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            findFirstAnchorSectionType() == IndexSectionTypeEnum.Cuisine ? 10 : 0,
                            cuisineLayout.getResources().getDisplayMetrics()
                    );
                    int bottomMargin = (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            findLastAnchorSectionType() == IndexSectionTypeEnum.Cuisine ? 20 : 12,
                            cuisineLayout.getResources().getDisplayMetrics()
                    );

                    // Apply top and bottom padding to the container
                    cuisineLayout.setPadding(
                            cuisineLayout.getPaddingLeft(),
                            topMargin,
                            cuisineLayout.getPaddingRight(),
                            bottomMargin
                    );
                    return new HomeCuisinesHolder(cuisineLayout);
                }
                case Landmark : {
                    View landmarkLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_landmark, parent, false);
                    int topMargin = (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            findFirstAnchorSectionType() == IndexSectionTypeEnum.Landmark ? 10 : 0,
                            landmarkLayout.getResources().getDisplayMetrics()
                    );
                    int bottomMargin = (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            findLastAnchorSectionType() == IndexSectionTypeEnum.Landmark ? 20 : 12,
                            landmarkLayout.getResources().getDisplayMetrics()
                    );

                    // Apply top and bottom padding to the container
                    landmarkLayout.setPadding(
                            landmarkLayout.getPaddingLeft(),
                            topMargin,
                            landmarkLayout.getPaddingRight(),
                            bottomMargin
                    );
                    return new HomeLandmarkBinder(landmarkLayout);
                }
            }

        } catch (Exception ex) {
            Log.w("HomeAdapter", ex);
        }
        // The placeholder is an empty View in an anonymous subclass of the abstract ViewHolder;
        // every bind case checks the holder type first, so binding it does nothing.
        return new ViewHolder(new View(parent.getContext())) {};
    }

    private boolean isMagazineEnabled() {
        // Magazine sections are built when either feature flag is set.
        return HomeFeatureFlags.isFirstFlagSet() || HomeFeatureFlags.isSecondFlagSet();
    }

    private boolean isPrepareContextSuccessful() {
        int code = ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001,
                (int) System.currentTimeMillis())).getSettings().getRegionId();
        return code == 0 || code == 1 || code == 704;
    }

    /**
     * Method for setting the data/attributes for the currently binding ViewHolder
     * based on it's section
     * @param holder the currently binding ViewHolder
     * @param position the position of holder
     */
    public void bindViewHolder(ViewHolder holder, int position) {
        // position indexes visibleItems, the same list getItemViewType used to pick this holder's
        // type.
        IndexSectionTypeEnum type = visibleItems.get(position).sectionType;
        switch (type) {
            case Showcase:
                // Each case checks the holder type, so a placeholder created after a failure is
                // skipped rather than cast.
                if (holder instanceof HomeShowcaseBinder) {
                    HomeShowcaseBinder binder = (HomeShowcaseBinder) holder;
                    // The fragment is attached only on a holder's first bind; binding the same
                    // holder again leaves its existing fragment and data unchanged.
                    if (binder.getShowcaseFragment() == null) {
                        binder.bind(fragmentManager, (HomePagePoiModelRoot.HomePagePoiModel) visibleItems.get(position).data);
                    }
                }
                break;
            case QuickActionGalleryLayer1:
                if (holder instanceof QuickActionsViewHolder) {
                    ArrayList hotsItems = (ArrayList) visibleItems.get(position).data;
                    QuickActionsViewHolder hotViewHolder = (QuickActionsViewHolder) holder;
                    if (hotViewHolder.getQuickFragment() == null) {
                        hotViewHolder.initFragment(fragmentManager, hotsItems);
                    }
                }
                break;
            case QuickActionGalleryViewPager:
                if (holder instanceof QuickActionViewHolder) {
                    ArrayList items = (ArrayList) visibleItems.get(position).data;
                    QuickActionViewHolder hotViewHolder = (QuickActionViewHolder) holder;
                    if (hotViewHolder.getFragment() == null) {
                        hotViewHolder.updateQuickActionFragment(fragmentManager, items);
                    }
                }
                break;
            case QuickActionGalleryLayer2:
                if (holder instanceof QuickActionLayerHolder) {
                    ArrayList items1 = (ArrayList) visibleItems.get(position).data;

                    // Create a new ArrayList and safely add all elements
                    ArrayList copiedItems = new ArrayList<>();
                    if (items1 != null) {
                        copiedItems.addAll(items1);
                    }

                    QuickActionLayerHolder hotViewHolder = (QuickActionLayerHolder) holder;
                    if (hotViewHolder.getQuickActionFragment() == null) {
                        hotViewHolder.bind(fragmentManager, copiedItems, HomeQuickActionFragment.TYPE_GRID_2);
                    }
                }
                break;
            case Gallery:
                if (holder instanceof HomeNearbyHolder){
                    HomeNearbyHolder nearbyHolder = (HomeNearbyHolder) holder;
                    // Unlike most sections, Gallery updates an existing fragment with the current
                    // data on rebind instead of skipping it.
                    if (nearbyHolder.getFragment() == null) {
                        Log.d("HomeBanner:onBind()");
                        nearbyHolder.bindFragment(fragmentManager, (HomePagePoiModelRoot.HomePagePoiModel) visibleItems.get(position).data);
                    }else{
                        Log.d("HomeBanner:onRebind()");
                        nearbyHolder.updateFragment(fragmentManager, (HomePagePoiModelRoot.HomePagePoiModel) visibleItems.get(position).data);
                    }
                }

                break;
            case EditorPick:
                if (holder instanceof HomeEditPickHolder) {
                    HomeEditPickHolder editPickHolder = (HomeEditPickHolder) holder;
                    if (editPickHolder.getFragment() == null) {
                        editPickHolder.bindFragment(fragmentManager, (HomePagePoiModelRoot.HomePagePoiModel) visibleItems.get(position).data);
                    }
                }
                break;
            case Hot:
                if (holder instanceof HomeFragmentHolder) {
                    HomeFragmentHolder fragmentHolder = (HomeFragmentHolder) holder;
                    if (fragmentHolder.getFragment() == null) {
                        fragmentHolder.bindFragment(fragmentManager, (HomePagePoiModelRoot.HomePagePoiModel) visibleItems.get(position).data);
                    }
                }
                break;
            case FeaturedCoupons:
                if ( holder instanceof HomeCouponsHolder) {
                    HomeCouponsHolder couponsHolder = (HomeCouponsHolder) holder;
                    if (couponsHolder.getFragment() == null)
                    couponsHolder.bindFragment(fragmentManager, (HomePagePoiModelRoot.HomePagePoiModel) visibleItems.get(position).data);
                }
                break;
            case RestaurantsChart:
                if ( holder instanceof HomeChartHolder) {
                    HomeChartHolder chartHolder = (HomeChartHolder) holder;
                    if (chartHolder.getFragment() == null)
                    chartHolder.bindFragment(fragmentManager, (HomePagePoiModelRoot.HomePagePoiModel) visibleItems.get(position).data);
                }
                break;
            case Magazine:
                if ( holder instanceof MagazineViewHolder) {
                    MagazineViewHolder magazineHolder = (MagazineViewHolder) holder;
                    if (magazineHolder.getMagazineFragment() == null)
                    magazineHolder.initFragment(fragmentManager, (HomePagePoiModelRoot.HomePagePoiModel) visibleItems.get(position).data);
                }
                break;
            case Landmark :
                if ( holder instanceof HomeLandmarkBinder) {
                    HomeLandmarkBinder binder = (HomeLandmarkBinder) holder;
                    // Landmark binds on every call, with no check for an existing fragment.
                    binder.bind(fragmentManager, (HomePagePoiModelRoot.HomePagePoiModel) visibleItems.get(position).data, "Home");
                }
                break;
            case Location:
                if ( holder instanceof LocationViewHolder) {
                    LocationViewHolder itemViewHolder = (LocationViewHolder) holder;

                    // A refresh needs an existing, active fragment and the pending flag. With no
                    // fragment, one is created instead, and the flag stays set for a later bind.
                    if (itemViewHolder.getLocationFragment() != null
                        && itemViewHolder.getLocationFragment().isActive() && locationNeedsRefresh) {
                        itemViewHolder.getLocationFragment().refreshSuggestedChoices(IndexSectionTypeEnum.Location.ordinal());
                        locationNeedsRefresh = false;
                    } else if (itemViewHolder.getLocationFragment() == null) {
                        itemViewHolder.initFragment(fragmentManager, (HomePagePoiModelRoot.HomePagePoiModel) visibleItems.get(position).data);
                    }
                }
                break;
            case Cuisine:
                if ( holder instanceof HomeCuisinesHolder) {
                    HomeCuisinesHolder itemViewHolder = (HomeCuisinesHolder) holder;

                    // This reload calls getFragment directly, so it expects the holder to have a
                    // fragment when the flag is set; the flag is cleared after the reload.
                    if (cuisineNeedsRefresh){
                        itemViewHolder.getFragment().reloadPicks(IndexSectionTypeEnum.Cuisine.ordinal());
                        cuisineNeedsRefresh = false;
                    }else if (itemViewHolder.getFragment() == null) {
                        itemViewHolder.bindFragment(fragmentManager, (HomePagePoiModelRoot.HomePagePoiModel) visibleItems.get(position).data, "Home");
                    }
                }
                break;
            case EatWhere:
                if ( holder instanceof HomeEatWhereViewHolder) {
                    HomeEatWhereViewHolder eatwhereHolder = (HomeEatWhereViewHolder) holder;
                    // EatWhere binds on every call, like Landmark.
                    eatwhereHolder.bindFragment(fragmentManager, (HomePagePoiModelRoot.HomePagePoiModel) visibleItems.get(position).data, "Home");
                }
                break;
            case OrderStatus: {
                if (holder instanceof HomeOrderStatusViewHolder) {
                    HomeOrderStatusViewHolder orderStatusHolder = (HomeOrderStatusViewHolder) holder;
                    if (orderStatusHolder.getOrderStatusFragment() == null) {
                        orderStatusHolder.updateOrderStatusFragment(fragmentManager);
                    }
                }
                break;
            }
            case MyOrBox: {
                if (holder instanceof MyOrBoxHolder) {
                    MyOrBoxHolder orderStatusHolder = (MyOrBoxHolder) holder;
                    if (orderStatusHolder.getFragment() == null) {
                        orderStatusHolder.initFragment(fragmentManager, (HomePagePoiModelRoot.HomePagePoiModel) visibleItems.get(position).data);
                    }
                }
                break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The ordinal returned here is the itemType that createViewHolderForType turns back into a
        // section.
        return visibleItems.get(position).sectionType.ordinal();
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    @Override
    public long getItemId(int position) {
        // The stable id is the section's ordinal, the same value as its view type; a position
        // outside visibleItems is logged and gives -1.
        try {
            return visibleItems.get(position).sectionType.ordinal();
        } catch (Exception ex) {
            Log.e("Error", ex);
            return -1;
        }
    }

    // Method to update the visibleItems list based on allItems
    private void rebuildVisibleItems() {
        // Keeps allItems order and shares the HomeItem objects, so a visible flag changed on an
        // item is seen through both lists.
        visibleItems.clear();
        for (int i = 0; i < allItems.size(); i++) {
            HomeItem item = allItems.get(i);
            if (item.visible) {
                visibleItems.add(item);
            }
        }
    }
    /**
     * A common base that lets bindViewHolder take any holder this adapter creates, including the
     * anonymous placeholder.
     */
    public abstract static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
    /**
     * A tile record like GridItem, with isSelect in place of visible and an extra string in place
     * of type.
     */
    public static class PicksData implements Parcelable {

        public String title;
        public String url;
        public String imageUrl;
        public boolean isSelect;
        public String extra;

        /**
         * This constructor and the three-argument one leave extra null; the three-argument one
         * also leaves url null.
         */
        public PicksData(String title, String url, String imageUrl, boolean isSelect) {
            this.title = title;
            this.url = url;
            this.imageUrl = imageUrl;
            this.isSelect = isSelect;
        }

        public PicksData(String title, String url, String imageUrl, boolean isSelect, String extra) {
            this.title = title;
            this.url = url;
            this.imageUrl = imageUrl;
            this.isSelect = isSelect;
            this.extra = extra;
        }

        public PicksData(String title, String imageUrl, boolean isSelect) {
            this.title = title;
            this.imageUrl = imageUrl;
            this.isSelect = isSelect;
        }

        /**
         * Reads title, url, imageUrl and the selection byte in the order writeToParcel writes
         * them; extra is not read, so it is null after unparceling.
         */
        public PicksData(Parcel in) {
            title = in.readString();
            url = in.readString();
            imageUrl = in.readString();
            isSelect = in.readByte() != 0;
        }

        public static final Creator<PicksData> CREATOR = new Creator<PicksData>() {
            @Override
            public PicksData createFromParcel(Parcel in) {
                return new PicksData(in);
            }

            @Override
            public PicksData[] newArray(int size) {
                return new PicksData[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(url);
            dest.writeString(imageUrl);
            dest.writeByte((byte) (isSelect ? 1 : 0));
        }

        @Override
        public String toString() {
            return "PicksData{" +
                    "title='" + title + '\'' +
                    ", imageUrl='" + imageUrl + '\'' +
                    ", url='" + url + '\'' +
                    ", isSelect=" + isSelect +
                    '}';
        }
    }
}
