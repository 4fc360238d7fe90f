/*
 * Abstract fragment showing one menu item. Its first row is a header with the description, price,
 * badge, status text and a cart action, followed by one row per combo-tree node. loadData reads
 * "model" and "poi_id", sets availability from the status, then bindItem fills the adapter.
 * Subclasses supply the cart handler and theme, and may override availability or how combo rows
 * are added. A one-time layout listener records whether the list could scroll, and only then does
 * the scroll listener write the host activity's isScrolled.
 */
package com.norvitix.android.ui.activity.emenu.fragment;

import unnamed.SnackbarBuilder;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.AvailableTimeInfoModel;
import com.norvitix.android.network.models.MenuCateGoryModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.emenu.activity.EMenuItemDetailActivity;
import com.norvitix.android.ui.activity.takeaway.basket.TakeAwayTheme;

import unnamed.ReadOnlyFragment;
import unnamed.ComboViewItem;
import unnamed.ComboNode;
import unnamed.CompositeFragment;
import com.norvitix.android.ui.activity.emenu.adapter.ComboStickyHeadersAdapter;
import com.norvitix.android.ui.activity.emenu.AlphaStickyRecyclerHeadersDecoration;
import unnamed.ComboHeaderItem;
import unnamed.NodeIterator;
import unnamed.SpacingItemDecoration;

public abstract class EMenuItemDetailFragment extends NorviTixSuperFragment {

    protected MenuCateGoryModel.MenuItemModel menuItem;

    protected RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    public ComboStickyHeadersAdapter adapter;
    /**
     * Stays false until the first global layout, so scroll events before that leave isScrolled
     * untouched.
     */
    private boolean canScroll;

    protected int poiId;
    /**
     * Read only in bindItem's cart-button condition. It must be set before loadData to have any
     * effect.
     */
    protected boolean isLocked = false;
    private boolean available;

    @Override
    public void initView() {
        recyclerView = rootView.findViewById(R.id.recycler_view);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ComboStickyHeadersAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new AlphaStickyRecyclerHeadersDecoration(adapter, 204));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // findFirstCompletelyVisibleItemPosition returns -1 when no row is fully visible,
                // and that also counts as scrolled.
                if (canScroll && getActivity() != null) {
                    ((EMenuItemDetailActivity) getActivity()).isScrolled = layoutManager.findFirstCompletelyVisibleItemPosition() != 0;
                }
            }
        });
    }

    @Override
    public void loadData() {
        if (getArguments() != null) {
            menuItem = getArguments().getParcelable("model");
            poiId = getArguments().getInt("poi_id", -1);
            if (menuItem != null) {
                // When menuItem is null, available keeps its false default, and bindItem returns
                // without adding rows.
                available = isAvailableStatus(menuItem.status);
            }

            bindItem(menuItem);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                canScroll = recyclerView.canScrollVertically(0);
                // The listener removes itself, so canScroll reflects only the first layout pass.
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void bindItem(MenuCateGoryModel.MenuItemModel menuItem) {
        if (menuItem != null) {
            String desc = menuItem.desc;
            String currency = RegionManager.getInstance(getContext()).getCurrencySymbol(mRegionID);

            // Uses the dine-in price when a price object exists and its value is above 0,
            // otherwise unitPrice if above 0, otherwise 0. For example, dineIn 0 and unitPrice
            // 12.5 give 12.5.
            double price = menuItem.price != null && Double.compare(menuItem.price.dineIn, 0d) > 0 ? menuItem.price.dineIn : Double.compare(menuItem.unitPrice, 0d) > 0 ? menuItem.unitPrice : 0d;
            String name = menuItem.name;
            if (available) {
                showFooter();
            }

            String statusText = null;
            // The status text is set only when the item has no photo URLs and is available; in
            // every other case it stays null.
            if (menuItem.photo == null || menuItem.photo.getUrls() == null) {
                if (available) {
                    statusText = getStatusText(this.menuItem.status);
                } else {
                    statusText = null;
                }
            }
            // show or hide available time
            AvailableTimeInfoModel availableTimeInfo = null;
            // The available-time info is passed on only when the category has a non-empty days
            // list; otherwise the header gets null.
            if (menuItem.category != null && menuItem.category.availableTimeInfo != null && menuItem.category.availableTimeInfo.days != null && !menuItem.category.availableTimeInfo.days.isEmpty()) {
                availableTimeInfo = menuItem.category.availableTimeInfo;
            }
            // Badge: recommended with status 10 gives recommended_l, recommended with any other
            // status gives the out-of-stock drawable, and not recommended gives 0. The last
            // argument is true only for status 10 with at least one modifier and isLocked false.
            adapter.addItem(new ComboHeaderItem(desc, price, menuItem.originalUnitPrice, availableTimeInfo, name, menuItem.isRecommended ? menuItem.status != 10 ? R.drawable.emenu_recommended_outofstock : R.drawable.recommended_l : 0, available, statusText, createTheme(), view -> onCartButtonClick(), this.menuItem.modifiers.size() > 0 && this.menuItem.status == 10 && !isLocked));

            NodeIterator<ComboNode<MenuCateGoryModel.ComboItemModel>> iterator = buildComboTree(menuItem).childIterator();
            // Every combo row gets the currency with a leading plus, for example "+$" for a "$"
            // symbol.
            addComboItems(iterator, "+" + currency, available);
        }
    }

    /**
     * Status 0 maps to temporarily suspended, 2 and 3 to outside supply time, and any other value
     * to sold out.
     */
    private String getStatusText(int status) {
        switch (status) {
            case 0:
                return getString(R.string.takeaway_temporarily_suspended);
            case 2:
            case 3:
                return getString(R.string.takeaway_order_not_supply_time);
            default:
                return getString(R.string.takeaway_item_sold_out);
        }
    }

    /**
     * Adds one ComboViewItem per node the iterator yields, in iteration order. All rows share the
     * same currency prefix and availability flag.
     */
    protected void addComboItems(NodeIterator<ComboNode<MenuCateGoryModel.ComboItemModel>> iterator, String currency, boolean available) {
        while (iterator.hasNext()) {
            ComboNode<MenuCateGoryModel.ComboItemModel> item = iterator.next();
            ComboViewItem item2 = new ComboViewItem(item, currency, available);
            adapter.addItem(item2);
        }
    }

    private void showFooter() {
        adapter.setFooterVisible(true);
    }

    private ComboNode<MenuCateGoryModel.ComboItemModel> buildComboTree(MenuCateGoryModel.MenuItemModel item) {
        // The tree has a root with no data, one node per combo set under it, and one ReadOnlyFragment
        // per item under each set. Null sets or item lists are skipped.
        ComboNode<MenuCateGoryModel.ComboItemModel> root = new CompositeFragment<>(null, null);
        if (item.comboSet != null) {
            for (MenuCateGoryModel.ComboSetModel comboSet : item.comboSet) {
                // Each set is converted to a ComboItemModel, so set nodes and item nodes carry the
                // same data type. Each node gets its parent through the constructor and is also
                // added to that parent.
                CompositeFragment<MenuCateGoryModel.ComboItemModel> setNode = new CompositeFragment<>(comboSet.toComboItemModel(), root);
                root.add(setNode);
                if (comboSet.comboItems != null) {
                    for (MenuCateGoryModel.ComboItemModel comboItem : comboSet.comboItems) {
                        ReadOnlyFragment<MenuCateGoryModel.ComboItemModel> node = new ReadOnlyFragment<>(comboItem, setNode);
                        setNode.add(node);
                    }
                }
            }

        }
        return root;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only request code 3500 with RESULT_OK shows the success snackbar. Every result still
        // reaches super on the next line.
        if (requestCode == 3500 && resultCode == Activity.RESULT_OK) {
            SnackbarBuilder toastHelper = new SnackbarBuilder(getContext(), rootView);
            toastHelper.show(Snackbar.LENGTH_LONG, getString(R.string.poidetail_photo_report_type_toast_message), R.drawable.success_toast_icon);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    protected abstract void onCartButtonClick();

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_emenu_item_detail_layout;
    }

    /**
     * Only status 10 counts as unavailable by default. Subclasses may override this, and it feeds
     * the footer, the status text and each combo row.
     */
    protected boolean isAvailableStatus(int status) {
        return status != 10;
    }

    protected abstract TakeAwayTheme createTheme();
}
