/*
 * Lists one menu's products in a RecyclerView with sticky decoration, together with an order
 * button; the adapter and orderButton fields come from MenuBaseFragment. initView binds the views
 * and reads the menu and open flag from the arguments. onResume clears the adapter and refills it
 * through updateMenu, or with a single empty-state row when the menu is absent or has no delivery.
 * loadData updates the order button and calls updateMenu again.
 */
package com.norvitix.android.ui.activity.delivery.order.menu;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.foodpanda.VendorDetailModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewStickyDeco;
import com.norvitix.android.ui.activity.delivery.order.MenuBaseFragment;
import com.norvitix.android.ui.activity.sr2.reviews.Sr2FirstItem;
import com.norvitix.android.ui.activity.widget.tmWidget.BookingButton;

public class MenuDetailFragment extends MenuBaseFragment {
    private RecyclerView recyclerView;
    private VendorDetailModel.Menu menu;
    private boolean isAvailable;

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_delivery_menu_detail;
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.menu_detail_rv);
        orderButton = (BookingButton) rootView.findViewById(R.id.orderNowBtnContainer);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new NorviTixRecyclerViewAdapter();
        recyclerView.addItemDecoration(new NorviTixRecyclerViewStickyDeco());
        recyclerView.setAdapter(adapter);

        if (getArguments() != null) {
            this.menu = getArguments().getParcelable(MenuDetailActivity.PARAM_MENU_MODEL_KEY);
            // Ordering is available only when the open flag is true, a menu was passed and it
            // offers delivery. Without arguments the field stays false.
            this.isAvailable = getArguments().getBoolean(MenuDetailActivity.PARAM_IS_OPEN_MODEL_KEY) && menu != null && menu.isDelivery();
        }
    }

    @Override
    public void onResume() {
        if (adapter != null) {
            // Clearing first means each resume rebuilds the rows from scratch instead of adding to
            // the ones already shown.
            adapter.clearAll();
            if (menu != null && menu.isDelivery()) {
                updateMenu(adapter, menu, isAvailable);
            } else {
                // This row is only added from onResume; loadData adds nothing for a menu without
                // delivery.
                adapter.add(new Sr2FirstItem(R.drawable.empty_orderlist, this.getString(R.string.delivery_Order_delivery_no_menu), null, null));
            }
        }

        super.onResume();
    }

    @Override
    public void loadData() {
        showOrderButton(isAvailable, false);

        // Unlike onResume, the adapter is not cleared here before updateMenu is called.
        if (menu != null && menu.isDelivery()) {
            updateMenu(adapter, menu, isAvailable);
        }
    }
}
