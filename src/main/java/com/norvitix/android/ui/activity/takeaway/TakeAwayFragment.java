/*
 * Shows a two-pane take-away menu: item rows fill the wider right list and category headers fill
 * the narrow left list. The menu comes in the fragment arguments as a MenuListModel, and
 * buildMenuTree turns it into a tree of a root, its categories and their items. loadMenu walks
 * that tree with its iterator, adding one TakeAwayViewItem row per node and noting each category's
 * first and last adapter position, so the headers can follow scrolling and jump to a category when
 * tapped. Every cart change goes through the shared TakeAwayBasketManager singleton, made from
 * modifier sheets, the edit fragment or the detail screen's result. After each change the adapters
 * are redrawn and the host activity is told through ActivityCallbacks. When the tree yields no
 * nodes, a no-result child fragment with a retry action is shown instead.
 */
package com.norvitix.android.ui.activity.takeaway;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitix.android.R;
import com.norvitix.android.network.SelectedModifierItemModel;
import com.norvitix.android.network.models.MenuCateGoryModel;
import com.norvitix.android.network.models.MenuListModel;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.TakeAwayCartItem;
import com.norvitix.android.network.models.TakeAwayCartModifierProperties;
import com.norvitix.android.network.models.Urls;
import com.norvitix.android.ui.activity.emenu.fragment.DineInFragment;
import com.norvitix.android.ui.activity.home.LazyLoadFragment;
import com.norvitix.android.ui.activity.sr1.list.NoResultFragment;
import com.norvitix.android.ui.activity.sr1.list.NoResultType;
import com.norvitix.android.ui.activity.sr2.enlarge.ImageScaleActivity;
import com.norvitix.android.ui.activity.takeaway.basket.TakeAwayTheme;
import com.norvitix.android.ui.activity.takeaway.itemDetail.TakeAwayItemDetailActivity;
import com.norvitix.android.ui.activity.takeaway.modifier.EmenuListModifierBottomSheetFragment;
import com.norvitix.android.ui.activity.takeaway.modifier.ModifierBottomSheetFragment;
import com.norvitix.android.ui.activity.takeaway.modifier.TakeAwayEditModifierFragment;
import com.norvitix.android.ui.activity.widget.TopLayoutManager;
import com.norvitix.android.ui.enums.EMenuItemStatusEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.belritec.util.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import unnamed.CategoryAdapter;
import unnamed.CategoryHeaderItem;
import com.norvitix.android.ui.activity.emenu.item.CategoryItem;
import unnamed.AnalyticsTracker;
import unnamed.MenuHeader;
import unnamed.MultiTypeAdapter;
import com.norvitix.android.ui.activity.emenu.item.DineInItem;
import com.norvitix.android.ui.activity.emenu.item.Item;
import unnamed.MenuProvider;
import com.norvitix.android.ui.activity.emenu.iterator.IIterator;
import unnamed.ScreenUtils;
import unnamed.SectionDecoration;
import unnamed.TakeAwayBasketManager;
import unnamed.SnackbarBuilder;

public class TakeAwayFragment extends LazyLoadFragment implements MenuProvider{

    /**
     * Right pane of item rows; its adapter is itemAdapter, and buildCategoryHeaders attaches a
     * scroll listener to it.
     */
    private RecyclerView itemList;
    /**
     * Left pane of category headers, backed by categoryAdapter.
     */
    private RecyclerView categoryList;

    /**
     * Read from the "poi_id" argument in onVisibilityChanged and sent to the item detail screen.
     */
    protected int poiId;
    /**
     * While false, onVisibilityChanged(true) clears both adapters before the menu is rebuilt.
     */
    public boolean dataLoaded;

    /**
     * Parcelable "menus_list" argument, the only source buildMenuTree reads; it is null until
     * onVisibilityChanged runs with arguments.
     */
    private MenuListModel menuListModel;

    private CategoryAdapter categoryAdapter;
    private MultiTypeAdapter itemAdapter;

    /**
     * Root of the current menu tree, replaced on each loadMenu; onActivityResult searches it for
     * nodes to update.
     */
    private Item<MenuCateGoryModel.MenuItemModel> menuRoot;

    /**
     * Set true when the tree iterator yields nothing, which stops notifyActivity from reporting a
     * populated menu.
     */
    private boolean noResultShown;


    // The host screen's side (Scan2OrderActivity implements it): bottom bar, walking distance
    // and photo page.
    public interface HostListener {
        void refreshBottomBar();
        void updateWalkingDistance(boolean shouldUpdate);
        void onWalkingDistanceRequested();
        void showPhotoPage();
    }

    /**
     * Optional contract for the host activity; every call site checks instanceof first, so a host
     * that does not implement it gets no callbacks.
     */
    public interface ActivityCallbacks {
        void onNoResultRetry();
        void onMenuChanged();
        void onCartChanged();
        void onMenuStateChanged(boolean isPopulated);
    }

    public String recordTimeStamp = null;

    /**
     * Returns the model last read from the arguments, or null before the first visibility change.
     */
    @Override
    public MenuListModel getMenuList() {
        return menuListModel;
    }

    /**
     * Creates both adapters; refreshAdapters, loadMenu and notifyAdapters all use them, so this
     * must run before any of those.
     */
    @Override
    public void initView() {
        setHasOptionsMenu(true);
        SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        setupSwipeRefreshLayout(swipeRefreshLayout, false, false);
        setPoi(getNorviTixSuperActivity().getPoiModel());
        itemList = rootView.findViewById(R.id.item_list);
        itemList.setLayoutManager(new TopLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Change animations are turned off so that notifyItemChanged calls made when a quantity
        // changes redraw the row in place instead of cross-fading it.
        if (itemList.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemList.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        itemAdapter = new MultiTypeAdapter();
        itemList.setAdapter(itemAdapter);
        // The section decoration reads itemAdapter's rows to draw section dividers over the item
        // list.
        itemList.addItemDecoration(new SectionDecoration(itemAdapter));
        categoryList = rootView.findViewById(R.id.category_item_list);
        categoryList.setLayoutManager(new TopLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        categoryAdapter = new CategoryAdapter();
        categoryList.setAdapter(categoryAdapter);

        // Splits the screen width 77/23 between items and categories; for example, a width of 1080
        // gives (int) 831.6 = 831 and (int) 248.4 = 248.
        int width = ScreenUtils.getScreenWidth(getContext());
        swipeRefreshLayout.getLayoutParams().width = (int) (width * 0.77);
        categoryList.getLayoutParams().width = (int) (width * 0.23);
        // The widths are set directly on the existing layout params, so layout has to be requested
        // again before they take effect.
        itemList.requestLayout();
        swipeRefreshLayout.requestLayout();
    }

    /**
     * Order matters: the adapters may be cleared first, then the arguments are read again, and
     * only then is the tree rebuilt, because createMenuRoot depends on the menuListModel just
     * read.
     */
    @Override
    public void onVisibilityChanged(boolean notifyCallbacks) {
        if (notifyCallbacks && !dataLoaded) {
            refreshAdapters();
        }
        if (getArguments() != null) {
            menuListModel = getArguments().getParcelable("menus_list");
            poiId = getArguments().getInt("poi_id");
            // createMenuRoot goes through loadMenu, which clears and fills both adapters again and
            // sets this.menuRoot.
            menuRoot = createMenuRoot(-1, poiId);
        }
        // Called even when there are no arguments, and then it reports on the previous or a null
        // root.
        notifyActivity(menuRoot);
    }

    /**
     * Reports to the host only while the fragment is user-visible; for example, a root with a
     * single child is reported as not populated.
     */
    private void notifyActivity(Item<MenuCateGoryModel.MenuItemModel> menuRoot) {
        if (getActivity() instanceof ActivityCallbacks) {
            if (getUserVisibleHint()) {
                boolean has = !noResultShown && menuRoot != null && menuRoot.getChildCount() > 1;
                ((ActivityCallbacks) getActivity()).onMenuStateChanged(has);
            }
        }
    }

    /**
     * Tells the host to refresh, then redraws the category headers, which are given the cart when
     * they are built.
     */
    public void refreshMenu() {
        if (getActivity() instanceof ActivityCallbacks) {
            ((ActivityCallbacks) getActivity()).onMenuChanged();
        }
        if (categoryAdapter != null){
            categoryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Empties both panes; loadMenu calls this before adding rows, so reloading never duplicates
     * them.
     */
    public void refreshAdapters() {
        categoryAdapter.clear();
        categoryAdapter.notifyDataSetChanged();
        itemAdapter.clearItems();
        itemAdapter.notifyDataSetChanged();
    }

    /**
     * Overridable hook; here it always rebuilds from menuListModel through loadMenu.
     */
    protected Item<MenuCateGoryModel.MenuItemModel> createMenuRoot(final int menuId, final int opacity) {
        return loadMenu(this.menuListModel);
    }

    /**
     * Needs at least one row in itemAdapter, because it reads the row at index 0. If that row is a
     * MenuHeader, the target moves down by one: itemPosition 4 becomes adapter position 5.
     */
    public void scrollToItem(int itemPosition) {
        if (getContext() == null || itemList == null) {
            return;
        }
        int position = itemPosition;
        if (itemAdapter.getAdapterItems().get(0) instanceof MenuHeader) {
            position++;
        }
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(getContext()) {
            @Override
            public int getVerticalSnapPreference() {
                // SNAP_TO_START brings the target row to the top of the list instead of scrolling
                // only until it becomes visible.
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        smoothScroller.setTargetPosition(position);
        itemList.getLayoutManager().startSmoothScroll(smoothScroller);
    }

    /**
     * Builds root → category → item nodes. Items inside each category are sorted so that
     * normal-status items come before all others. Each item is given its suspended flag and a
     * stand-alone category that carries only the category id.
     */
    private Item<MenuCateGoryModel.MenuItemModel> buildMenuTree(MenuListModel menuList) {
        boolean isSuspened = true;
        // When there are no arguments or the "is_suspended" key is missing, the default is
        // suspended (true).
        if (getArguments() == null || getArguments().getBoolean("is_suspended", true) == true) {
            isSuspened = true;
        } else {
            isSuspened = false;
        }
        // The root has no model, so nodes directly under it fail loadMenu's parent-name check and
        // get no header entry.
        CategoryItem<MenuCateGoryModel.MenuItemModel> root = new CategoryItem<>(null, null);
        if (menuList.categories != null) {
            ArrayList menus = new ArrayList<>();
            for (MenuCateGoryModel category : menuList.categories) {
                if (category == null) {
                    continue;
                }

                Item<MenuCateGoryModel.MenuItemModel> categoryNode =
                        new CategoryItem<>(category.toMenuItemModel(), root);
                if (category.items != null) {
                    // Collections.sort is stable and the comparator returns 0 for two items of the
                    // same group, so the original order is kept inside each group; for example,
                    // statuses [other A, normal B, normal C] become [B, C, A].
                    Collections.sort(category.items, (o1, o2) -> {
                        int diff = 0;
                        if (o1.status == EMenuItemStatusEnum.EMenuItemStatusNormal.valueOf()) {
                            if (o2.status != EMenuItemStatusEnum.EMenuItemStatusNormal.valueOf()) {
                                diff = -1;
                            }
                        } else {
                            if (o2.status == EMenuItemStatusEnum.EMenuItemStatusNormal.valueOf()) {
                                diff = 1;
                            }
                        }
                        return diff;
                    });
                    for (MenuCateGoryModel.MenuItemModel item : category.items) {
                        if (item == null) {
                            continue;
                        }
                        item.isSuspended = isSuspened;
                        // loadMenu groups header entries by this category id, so every item needs
                        // the field even though the full category is not copied.
                        MenuCateGoryModel mockCategory = new MenuCateGoryModel();
                        mockCategory.itemCategoryId = category.itemCategoryId;
                        item.category = mockCategory;
                        categoryNode.add(new DineInItem<>(item, categoryNode));
                    }
                    // A category is attached only when its item list is non-null; an empty list
                    // still produces a category node.
                    root.add(categoryNode);
                }
            }
            root.addAll(menus);
        }
        return root;
    }

    /**
     * Rebuilds everything from menuList: it clears the panes, builds and stores the tree, adds one
     * row per iterated node and then builds the category headers. If the tree is empty, it shows
     * the no-result view instead.
     */
    public Item<MenuCateGoryModel.MenuItemModel> loadMenu(final MenuListModel menuList) {
        refreshAdapters();
        int mTakeAwayMode = 0 ;
        if (getArguments() != null){
            mTakeAwayMode = getArguments().getInt("takeaway_mode", 0);
        }
        Item<MenuCateGoryModel.MenuItemModel> menuRoot = buildMenuTree(menuList);
        this.menuRoot = menuRoot;

        // A single listener instance is shared by every row this load creates.
        TakeAwayViewItem.TakeAwayViewOnClickListener listener = new TakeAwayViewItem.TakeAwayViewOnClickListener() {
            @Override
            public void onDoorImgClick(View view) {
                if (view.getTag(R.id.shorten_url) instanceof String) {
                    List<PhotoModel> photoModelList = new ArrayList<>();
                    PhotoModel model = new PhotoModel();
                    String url = (String) view.getTag(R.id.shorten_url);
                    model.setUrls(new Urls(url,url,url,url,url));
                    photoModelList.add(model);
                    view.setTag(0);
                    ImageScaleActivity.startFromActivity(TakeAwayFragment.this.hashCode(), getActivity(), view, photoModelList,
                            true, false, 3, false, false, false);
                }
            }

            @Override
            public void onItemClick(View view) {

                if (view.getTag(R.id.item_id) instanceof String) {
                    String itemId = (String) view.getTag(R.id.item_id);
                    try {
                        AnalyticsTracker.getInstance().trackEvent(getContext(), GAActionGroupEnum.SR2related.getGaTagName(), GAActionNameEnum.POIEMENUITEMDETAIL.getGaTagName(), "CityID:" + mRegionID + ";itemID:" + itemId);
                    } catch (Exception e) {
                        Log.e("Error", e);
                    }
                    final Intent intent = createDetailIntent();
                    Bundle bundle = new Bundle();
                    bundle.putInt("poi_id", poiId);
                    bundle.putString("item_id", itemId);
                    bundle.putBoolean("has_photo", (Boolean) view.getTag(R.id.door_img));
                    intent.putExtras(bundle);
                    // Request code 3445 is the one onActivityResult handles for merging the
                    // returned item model.
                    TakeAwayFragment.this.startActivityForResult(intent, 3445);
                }
            }

            @Override
            public void updateBasket() {
                if (getActivity() instanceof ActivityCallbacks) {
                    ((ActivityCallbacks)getActivity()).onCartChanged();
                }
                refreshMenu();
            }

            @Override
            public void onModifierClick(final MenuCateGoryModel.MenuItemModel item, final boolean refreshSelection) {
                if (getFragmentManager() == null || item == null){
                    return;
                }
                Bundle b = new Bundle();
                TakeAwayCartItem cartItem = getCart().findItem(item.referenceId);
                b.putParcelable("MENU_ITEM_MODEL", item);
                b.putInt("max_allowed_quantity", (item.maxAllowQuantity - item.currentQuantity));
                b.putBoolean("is_edit", refreshSelection);
                if(getTakeAwayTheme().equals(TakeAwayTheme.Dinein)){
                    b.putString("emenu_type", "dini_type");
                }
                // When editing, the sheet starts from a cloned copy of the cart line's current
                // modifier selection.
                if (cartItem != null && refreshSelection) {
                    b.putSerializable("selected_modifier_list", (Serializable) cartItem.cloneSelectedItemModel());
                }

                ModifierBottomSheetFragment mModifierBottomSheetFragment = EmenuListModifierBottomSheetFragment.createListFragment(b, intent -> {
                    try {
                        if (intent.getSerializableExtra("selected_modifier_list") instanceof Map
                                //check is cancel dialog
                                && intent.getBooleanExtra("is_cancel", true)) {
                            // The add path puts a clone in the cart, so later changes to the menu
                            // model do not touch the cart's copy. If addItem returns false, a
                            // snackbar shows the cart's unique-item limit.
                            if(!refreshSelection) {
                                MenuCateGoryModel.MenuItemModel cloned = (MenuCateGoryModel.MenuItemModel) item.clone();
                                ArrayList<TakeAwayCartModifierProperties> properties = buildModifierProperties(cloned, (Map) intent.getSerializableExtra("selected_modifier_list"));
                                if (!getCart().addItem(cloned, cloned.currentQuantity, properties, (Map) intent
                                        .getSerializableExtra
                                                ("selected_modifier_list"))) {
                                    SnackbarBuilder.showMessage(rootView, getString(R.string
                                            .dinein_basket_max, getCart().getMaxAllowUniqueItem()), R.drawable
                                            .common_toast_error);
                                }
                            }else{
                                // The edit path replaces the line's modifiers and sets its
                                // quantity, which defaults to 1 when the sheet sends none.
                                int quantity = intent.getIntExtra("selected_quantity", 1);
                                getCart().updateItem(getCart().findItem(item.referenceId), (Map) intent
                                        .getSerializableExtra
                                                ("selected_modifier_list"), quantity);
                            }
                            itemAdapter.notifyDataSetChanged();
                            updateBasket();
                        }
                    } catch (CloneNotSupportedException e) {
                        Log.e("Error", e);
                    }
                });

                // commitAllowingStateLoss lets the sheet be added even after the activity has
                // saved its state, without throwing.
                getFragmentManager().beginTransaction().add(mModifierBottomSheetFragment, ModifierBottomSheetFragment.class.getName()).commitAllowingStateLoss();
            }

            @Override
            public void onEditClick(MenuCateGoryModel.MenuItemModel item) {
                if (getActivity() != null && item.comboSet != null && item.comboSet.size() > 1 && item.currentQuantity == 1) {
                    TakeAwayCartItem orderItem = getCart().findItem(item.referenceId);
                    openItemDetail(orderItem);
                    return;
                }

                if (item.currentQuantity == 1) {
                    onModifierClick(item, true);
                    return;
                } else {
                    if (getFragmentManager() == null){
                        return;
                    }
                    Bundle args = new Bundle();
                    args.putParcelable("MENU_ITEM_MODEL", item);
                    TakeAwayEditModifierFragment fragment = TakeAwayEditModifierFragment.newInstance(args);
                    fragment.setController(getCart());
                    fragment.setListener(new TakeAwayEditModifierFragment.ItemChangeListener() {

                        @Override
                        public void onSelectionChanged() {
                            notifyAdapters();
                            refreshMenu();
                        }

                        @Override
                        public void onEditFinished() {
                            notifyAdapters();
                            refreshMenu();
                        }
                    });
                    fragment.setTheme(getTakeAwayTheme());
                    fragment.show(getFragmentManager(), TakeAwayEditModifierFragment.class.getName());
                }
            }
        };

        // One entry per category id, listed in the order each category's first row appears.
        List<CategoryHeaderItem.Entry> entries = new ArrayList<>();

        // index always equals the adapter position of the row just added, because every iterated
        // node gets exactly one row, null nodes included.
        IIterator<Item<MenuCateGoryModel.MenuItemModel>> menuIterator = menuRoot.iterator();
        if (menuIterator.hasNext()) {
            noResultShown = false;
            int index = 0;
            do {
                Item<MenuCateGoryModel.MenuItemModel> node = menuIterator.next();
                itemAdapter.addItem(new TakeAwayViewItem(this, getCart(), node, listener));
                if (node != null){
                    // Only nodes whose parent has a named model, in practice items under a
                    // category, add to the header entries.
                    if (node.getParent() != null && node.getParent().getModel() != null && node.getParent().getModel().name != null){
                        if (node.getModel().category != null) {
                            CategoryHeaderItem.Entry entry = null;
                            for (CategoryHeaderItem.Entry e : entries) {
                                if (e.categoryId == node.getModel().category.itemCategoryId) {
                                    entry = e;
                                }
                            }
                            if (entry == null) {
                                entry = new CategoryHeaderItem.Entry();
                                entry.name = node.getParent().getModel().name;
                                // For example, if category A fills rows 0–2 and B fills rows 3–4,
                                // the entries end up as A{start 0, last 2} and B{start 3, last 4}.
                                // Only the entry starting at row 0 begins highlighted.
                                entry.startPosition = index;
                                // itemCount holds the last adapter position covered by this category
                                entry.itemCount = index;
                                entry.expanded = (index == 0);
                                entry.categoryId = node.getModel().category != null ? node.getModel().category.itemCategoryId : -1;
                                entries.add(entry);
                            } else {
                                entry.itemCount ++;
                            }
                        }
                    }
                }
                ++index;
            } while (menuIterator.hasNext());
            // A single full refresh after the batch is cheaper than notifying each row as it is
            // added.
            itemAdapter.notifyDataSetChanged();
            buildCategoryHeaders(entries);
        } else {
            noResultShown = true;
            notifyActivity(menuRoot);
            showNoResult();
        }
        return menuRoot;
    }

    /**
     * Opens the detail screen for an existing cart line with plain startActivity, so
     * onActivityResult does not see its result.
     */
    private void openItemDetail(TakeAwayCartItem orderItem) {
        final Intent intent = createDetailIntent();
        intent.putExtra("item_model",orderItem.menuItemModel);
        intent.putExtra("item_match_key",orderItem.itemMatchKey);
        intent.putExtra("item_id",orderItem.menuItemModel.referenceId);
        intent.putExtra("poi_id",getCart().getPoiId());
        intent.putExtra("quantity",orderItem.menuItemModel.quantity);
        startActivity(intent);
    }

    /**
     * Subclasses can return another theme; the modifier sheet adds a dine-in type only for Dinein.
     */
    public TakeAwayTheme getTakeAwayTheme() {
        return TakeAwayTheme.Takeaway;
    }

    /**
     * The basket singleton is shared across screens; onDestroy clears its menu.
     */
    protected TakeAwayBasketManager getCart() {
        return TakeAwayBasketManager.getInstance();
    }

    /**
     * Registers the POI with the shared basket; initView calls this before building any rows.
     */
    protected void setPoi(PoiModel poi) {
        TakeAwayBasketManager.getInstance().addPoi(poi);
    }

    /**
     * Adds one header per entry and keeps the highlighted header in step with the item list. With
     * no entries, no headers or scroll listener are added.
     */
    private void buildCategoryHeaders(List<CategoryHeaderItem.Entry> entries) {
        if (entries.isEmpty()) {
            return;
        }
        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) itemList.getLayoutManager();
                // NO_POSITION occurs while the list has no laid-out rows; returning here avoids
                // reading a range with it.
                int visiblePosition = layoutManager.findFirstVisibleItemPosition();
                if (visiblePosition == RecyclerView.NO_POSITION){
                    return;
                }
                for (int i=0; i < entries.size(); i++) {
                    CategoryHeaderItem.Entry entry = entries.get(i);
                    // The first visible row is matched against each category's inclusive range
                    // [startPosition, itemCount]; with the example above, row 3 selects B. Headers
                    // are redrawn and scrolled only when the matched entry is not already
                    // highlighted.
                    if (entry.startPosition <= visiblePosition
                            && visiblePosition <= entry.itemCount) {
                        if (!entry.expanded) {
                            for (CategoryHeaderItem.Entry e : entries) {
                                e.expanded = (entry.startPosition == e.startPosition);
                            }
                            categoryAdapter.notifyDataSetChanged();
                            categoryList.smoothScrollToPosition(i);
                        }
                        return;
                    }
                }
            }
        };

        // Jumps so the category's first row sits at the top with zero offset. Removing the
        // listener before adding it keeps exactly one registration.
        View.OnClickListener onClickListener = v -> {
            if (v.getTag() instanceof CategoryHeaderItem.Entry) {
                itemList.removeOnScrollListener(scrollListener);
                CategoryHeaderItem.Entry e = (CategoryHeaderItem.Entry) v.getTag();
                if (itemList.getLayoutManager() instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) itemList.getLayoutManager())
                            .scrollToPositionWithOffset(e.startPosition, 0);
                }
                itemList.addOnScrollListener(scrollListener);
                // Highlighting is posted to run after this click returns, so the tapped header
                // wins over whatever the scroll listener picked. isActive skips the update if the
                // fragment is no longer active.
                rootView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!isActive()) {
                            return;
                        }
                        for (CategoryHeaderItem.Entry entry : entries) {
                            entry.expanded = (e.startPosition == entry.startPosition);
                        }
                        categoryAdapter.notifyDataSetChanged();
                    }
                });
            }
        };

        for (CategoryHeaderItem.Entry e : entries) {
            // Dine-in subclasses get a different circle background; every header receives the cart
            // and the shared click listener.
            categoryAdapter.addItem(new CategoryHeaderItem((this instanceof DineInFragment) ? R.drawable.bg_dine_in_circle : R.drawable.bg_takeaway_circle, e, getCart(), onClickListener));
        }
        itemList.addOnScrollListener(scrollListener);
    }

    /**
     * Collects every selected modifier item's reference id into a set, which drops duplicates and
     * ignores map keys. It then walks the item's own modifiers in menu order and emits one
     * property with quantity 1 per modifier item found in that set. For example, selections
     * {1:[x], 2:[y, z]} against modifiers M1{x, w} and M2{y, z} give three properties: x, y, z.
     */
    private ArrayList<TakeAwayCartModifierProperties> buildModifierProperties(MenuCateGoryModel.MenuItemModel item, Map<Integer, List<SelectedModifierItemModel>> selectedModifiers) {
        ArrayList<TakeAwayCartModifierProperties> list = new ArrayList<>();
        HashSet<String> selectedReferenceIds = new HashSet<>();
        for (List<SelectedModifierItemModel> selectedList : selectedModifiers.values()) {
            for (SelectedModifierItemModel selected : selectedList) {
                selectedReferenceIds.add(selected.itemReferenceId);
            }
        }

        for (MenuCateGoryModel.MenuItemModel.ModifierModel modifier : item.modifiers) {
            for (MenuCateGoryModel.MenuItemModel.ModifierModel.ModifierItemModel modifierItem : modifier.modifierItems) {
                if (selectedReferenceIds.contains(modifierItem.referenceId)) {
                    TakeAwayCartModifierProperties property = new TakeAwayCartModifierProperties();
                    property.modifierRefId = modifier.referenceId;
                    property.modifierItemRefId = modifierItem.referenceId;
                    property.modifierId = modifier.modifierId;
                    property.modifierItemId = modifierItem.modifierItemId;
                    property.quantity = 1;
                    property.itemName = modifierItem.name;
                    property.unitPrice = modifierItem.unitPrice;
                    list.add(property);
                }
            }
        }

        return list;
    }

    /**
     * Overridable so that subclasses can open a different detail screen.
     */
    protected Intent createDetailIntent() {
        return new Intent(getActivity(), TakeAwayItemDetailActivity.class);
    }

    protected void showNoResult() {
        // The 0 dp offset converts to 0 pixels. A tap on retry is forwarded to the host's
        // onNoResultRetry.
        NoResultFragment fragment = NoResultFragment.newInstanceWithListener((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()), NoResultType.E_MENU_NO_RESULT_TYPE, v -> {
            if (getActivity() instanceof ActivityCallbacks) {
                ((ActivityCallbacks) getActivity()).onNoResultRetry();
            }
        });
        // Added to list_container through the child fragment manager, so it shares this fragment's
        // lifecycle.
        getChildFragmentManager().beginTransaction().add(R.id.list_container, fragment).commitAllowingStateLoss();
    }

    /**
     * Full redraw of both panes; categoryAdapter may still be null if initView has not run.
     */
    public void notifyAdapters() {
        if (categoryAdapter != null){
            categoryAdapter.notifyDataSetChanged();
        }
        itemAdapter.notifyDataSetChanged();
    }

    /**
     * Passing true means the adapters are cleared first while dataLoaded is false.
     */
    public void reloadMenu() {
        onVisibilityChanged(true);
    }

    /**
     * Redraws every other row that shows the same referenceId, for example the same dish listed in
     * two categories; the source row is skipped. i counts every adapter row, so it matches adapter
     * positions.
     */
    public void notifyItem(TakeAwayViewItem source, String referenceId) {
        int i=0;
        for (NorviTixRecyclerViewItem item : itemAdapter.getAdapterItems()) {
            if ((item instanceof TakeAwayViewItem)
                    && item != source
                    && ((TakeAwayViewItem) item).getItem() != null
                    && ((TakeAwayViewItem) item).getItem().getModel() != null
                    && TextUtils.equals(
                            ((TakeAwayViewItem) item).getItem().getModel().referenceId,
                            referenceId)) {
                itemAdapter.notifyItemChanged(i);
            }
            i ++;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3445){
            if (resultCode == Activity.RESULT_OK){
                if(data != null) {
                    MenuCateGoryModel.MenuItemModel item = data.getParcelableExtra("menuItemModel");
                    if(item != null){
                        IIterator<Item<MenuCateGoryModel.MenuItemModel>> menuIterator = menuRoot.iterator();
                        while(menuIterator.hasNext()){
                            Item<MenuCateGoryModel.MenuItemModel> node = menuIterator.next();
                            if (TextUtils.equals(node.getModel().referenceId,item.referenceId)){
                                node.getModel().copy(item);
                            }
                        }
                    }
                }
                itemAdapter.notifyDataSetChanged();
                refreshMenu();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the menu held by the shared basket when this fragment goes away.
        getCart().clearMenu();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracking and refreshing happen only while the fragment is user-visible.
        if (getUserVisibleHint() == true) {
            trackPageView();
            refreshMenu();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Records a page view each time the fragment becomes visible to the user.
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser) {
            trackPageView();
        }
    }

    public String getRecordTimeStamp() {
        return recordTimeStamp;
    }

    /**
     * The screen name is the take-away tag followed by the cart's POI id, so POI 42 ends in "42".
     * Any failure is logged and swallowed.
     */
    protected void trackPageView() {
        try {
            int poiId = getCart().getPoiId();
            AnalyticsTracker.getInstance().trackScreen(getContext(), GAScreenNameEnum.TAKEAWAYORDER.getGaTagName() + poiId);
        } catch (Exception e) {
            Log.e("Error", e);
        }
    }
    @Override
    public boolean shouldReloadWhenVisible() {
        return true;
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_emenu_layout;
    }
}
