/*
 * Builds a product menu in a recycler list and keeps the shared order basket in OrderManager in
 * step with quantity changes made on each row. updateMenu fills the adapter with category headers
 * and product rows, and each row's number picker sends its changes into updateOrderProduct.
 * Customizable dishes go out to CustomizableDishActivity and come back through onActivityResult.
 * Each basket change posts a delayed message to UpdateMenuHandler, which later calls
 * updateOrderProductQuantity to refresh the other rows for that product and then updateBasket.
 * onCreate creates the handler that every picker callback uses, and onDestroy cancels the pending
 * message and unregisters the vendor-clear receiver.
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
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.network.models.foodpanda.PlaceOrderRequestModel;
import com.norvitix.android.network.models.foodpanda.VendorDetailModel;
import com.norvitix.android.network.store.AuthStore;
import unnamed.StringUtils;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewEmptyItem;
import com.norvitix.android.ui.activity.delivery.location.GroupItem;
import com.norvitix.android.ui.activity.delivery.manager.OrderManager;
import com.norvitix.android.ui.activity.delivery.order.checkout.detail.OrderDetailActivity;
import com.norvitix.android.ui.activity.delivery.order.menu.MenuDetailItem;
import com.norvitix.android.ui.activity.delivery.order.menu.S2OMenuDetailItem;
import com.norvitix.android.ui.activity.delivery.order.menu.customizable.CustomizableDishActivity;
import com.norvitix.android.ui.activity.takeaway.TakeAwayFragment;
import com.norvitix.android.ui.activity.widget.tmWidget.BookingButton;
import com.norvitix.android.ui.activity.widget.tmWidget.NumberPicker;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import com.norvitix.android.ui.enums.GAScreenNameEnum;
import unnamed.AnalyticsTracker;
import unnamed.BroadcastManager;
import unnamed.CommonUtils;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;

public abstract class MenuBaseFragment extends DeliveryBottomBarFragment {
    private static final String TAG = MenuBaseFragment.class.getSimpleName();

    /**
     * Delay in milliseconds before a basket change is pushed to the other rows; a newer change
     * within this window replaces the pending message.
     */
    private static final int INPUT_DELAY = 400;
    /**
     * Position of the row whose sync message was scheduled last, also used as that message's what
     * code; because it is static, every instance of this fragment class shares it.
     */
    private static int FROM_POSITION = 0;

    protected NorviTixRecyclerViewAdapter adapter;
    protected UpdateMenuHandler updateMenuHandler;

    /**
     * Registered in onCreate for the vendor-clear broadcast; when that broadcast arrives it
     * finishes the hosting activity.
     */
    protected final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getActivity().finish();
        }
    };

    @Override
    public void onResume() {
        // Each time the fragment resumes, this redraws every row and re-evaluates the order button
        // before the superclass handling runs; it does nothing until an adapter has been set.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            updateOrderButton(BookingButton.Status.VOUCHER, true, false);
        }
        super.onResume();
    }

    @Override
    protected boolean isAbleToShowOrderButton() {
        // Besides the superclass condition, the adapter must hold more than one data item, so a
        // list with a single entry keeps the button hidden.
        return super.isAbleToShowOrderButton() && adapter != null && adapter.getDataCount() > 1;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return null;
    }

    /**
     * Appends rows for one menu to the given adapter without clearing it first. The order button
     * state is refreshed at the end even when the adapter or menu is null.
     */
    protected void updateMenu(NorviTixRecyclerViewAdapter recyclerViewAdapter, final VendorDetailModel.Menu menu, final boolean menuDelivery) {
        if (recyclerViewAdapter != null && menu != null) {
            if (menu.menu_categories != null && menu.menu_categories.size() > 0) {
                for (final VendorDetailModel.MenuCategory menuCategory : menu.menu_categories) {
                    // Set to true when any product in this category has a non-empty file_path;
                    // every product row of the category then receives the same flag.
                    boolean hasPhoto = false;
                    if (menuCategory != null && menuCategory.products != null && menuCategory.products.size() > 0) {
                        for (VendorDetailModel.Product productDetail : menuCategory.products) {
                            if (productDetail != null && !StringUtils.isStringEmpty(productDetail.file_path)) {
                                hasPhoto = true;
                                break;
                            }
                        }
                    }
                    // Categories that are null or have no products add nothing, not even a header,
                    // and a header is added only when the category name is non-empty.
                    if (menuCategory != null && menuCategory.products != null && menuCategory.products.size() > 0) {
                        if (!StringUtils.isEmpty(menuCategory.name)) {
                            recyclerViewAdapter.add(new GroupItem(menuCategory.name, true,
                                    R.layout.item_group, (int) CommonUtils.dpToPx(getContext(), 8), (int) CommonUtils.dpToPx(getContext(), 6), (int) CommonUtils.dpToPx(getContext(), 8), (int) CommonUtils.dpToPx(getContext(), 6)));
                        }

                        for (final VendorDetailModel.Product product : menuCategory.products) {
                            // Captured before the add, so it is the index this product row takes
                            // in the adapter data. For example, on an empty adapter a named
                            // category gives the header index 0 and its first two products 1 and
                            // 2. The change listener later passes it on as the row to skip when
                            // syncing.
                            final int fromPosition = recyclerViewAdapter.getDataCount();
                            // The row is orderable only when menuDelivery is set and the menu
                            // reports both delivery and opening.
                            recyclerViewAdapter.add(new MenuDetailItem(mRegionID, product, menuDelivery && menu.isDelivery() && menu.isOpening(), hasPhoto, new NumberPicker.OnInterceptListener() {
                                @Override
                                public synchronized boolean onAddIntercept(int quantity) {
                                    // An add on a customizable dish is intercepted. A request
                                    // holding the vendor, menu, category and product ids is sent
                                    // to CustomizableDishActivity with request code 7865, and the
                                    // method returns true; any other product returns false.
                                    if (product != null && product.isCustomizableDish()) {
                                        PlaceOrderRequestModel.Product productRequest = new PlaceOrderRequestModel.Product();
                                        if (OrderManager.getInstance().getPlaceOrderRequestModel() != null) {
                                            productRequest.vendor_id = OrderManager.getInstance().getPlaceOrderRequestModel().vendor_id;
                                        }
                                        productRequest.menu_id = menu.id;
                                        productRequest.menu_category_id = menuCategory.id;
                                        productRequest.product_id = product.id;
                                        Intent it = new Intent(getActivity(), CustomizableDishActivity.class);
                                        it.putExtras(CustomizableDishActivity.createCustomizableDishActivityInfo(menuCategory.name, product, productRequest, fromPosition));
                                        startActivityForResult(it, 7865);
                                        return true;
                                    }
                                    return false;
                                }

                                @Override
                                public synchronized boolean onSubIntercept(int quantity) {
                                    // Lowering a customizable dish that has more than one basket
                                    // entry is intercepted and the view-basket dialog is shown
                                    // instead. With one entry or none, or for a plain product, the
                                    // method returns false.
                                    if (product.isCustomizableDish()) {
                                        PlaceOrderRequestModel placeOrderRequestModel = OrderManager.getInstance().getPlaceOrderRequestModel();
                                        if (placeOrderRequestModel != null) {
                                            ArrayList<PlaceOrderRequestModel.Product> products = placeOrderRequestModel.getProducts(product.id);
                                            if (products != null && products.size() > 1) {
                                                showViewInBasketDialog();
                                                return true;
                                            }
                                        }
                                    }
                                    return false;
                                }
                            }, new NumberPicker.OnNumberChangedListener() {
                                @Override
                                public synchronized void add(int quantity) {
                                    // Adding and removing share one path: the new quantity is
                                    // written to the basket, then the host's basket bar is
                                    // refreshed.
                                    updateOrderProduct(fromPosition, quantity, menu, menuCategory, product);
                                    updateBasket();
                                }

                                @Override
                                public synchronized void sub(int quantity) {
                                    updateOrderProduct(fromPosition, quantity, menu, menuCategory, product);
                                    updateBasket();
                                }
                            }));
                        }
                    }
                }
            }
        }
        updateOrderButton(BookingButton.Status.VOUCHER, true, false);
    }

    protected void updateBasket() {
        // Only a host activity that implements TakeAwayFragment.TakeAwayListener is notified; any
        // other host gets no basket bar update.
        if (getActivity() instanceof TakeAwayFragment.TakeAwayListener) {
            ((TakeAwayFragment.TakeAwayListener) getActivity()).updateBaskBar();
        }
    }

    @Override
    protected synchronized void updateOrderButton(BookingButton.Status status, boolean isButtonEnable, boolean withAnim) {
        // Keeps an empty view item at the end of the list while the order button is visible and
        // removes it when the button is hidden. The null checks stop a second item being added or
        // an absent one being removed.
        super.updateOrderButton(status, isButtonEnable, withAnim);
        if (orderButton == null || adapter == null) {
            return;
        }
        // The notify positions treat the empty item as the last adapter position: count minus one
        // right after it is set, and the new count right after it is cleared.
        if (orderButton.getVisibility() == View.VISIBLE) {
            if (adapter.getEmptyViewItem() == null) {
                adapter.setEmptyViewItem(new NorviTixRecyclerViewEmptyItem(50, true));
                adapter.notifyItemInserted(adapter.getItemCount() - 1);
            }
        } else {
            if (adapter.getEmptyViewItem() != null) {
                adapter.setEmptyViewItem(null);
                adapter.notifyItemRemoved(adapter.getItemCount());
            }
        }
    }

    /**
     * Writes one quantity change into the shared basket and ignores products without a non-null
     * first variation. A customizable dish updates the first basket entry found by product id. Any
     * other product is looked up by its first variation id, and its menu, category and product
     * ids, price and vegetarian flag are refreshed from that variation. When no basket entry is
     * found, nothing is changed or scheduled.
     */
    private synchronized void updateOrderProduct(int position, int quantity, VendorDetailModel.Menu menu, VendorDetailModel.MenuCategory menuCategory, VendorDetailModel.Product productDetail) {
        if (productDetail != null && productDetail.product_variations != null && productDetail.product_variations.size() > 0 && productDetail.product_variations.get(0) != null) {
            final PlaceOrderRequestModel placeOrderRequestModel = OrderManager.getInstance().getPlaceOrderRequestModel();
            if (placeOrderRequestModel != null) {
                PlaceOrderRequestModel.Product product = null;
                if (productDetail.isCustomizableDish()) {
                    ArrayList<PlaceOrderRequestModel.Product> products = placeOrderRequestModel.getProducts(productDetail.id);
                    if (products != null && products.size() > 0 && products.get(0) != null) {
                        product = products.get(0);
                    }
                } else {
                    product = placeOrderRequestModel.getProduct(productDetail.product_variations.get(0).id);
                }

                if (product != null) {
                    if (!productDetail.isCustomizableDish()) {
                        product.menu_id = menu.id;
                        product.menu_category_id = menuCategory.id;
                        product.product_id = productDetail.id;
                        product.total_price = productDetail.product_variations.get(0).price;
                        product.is_vegetarian = productDetail.product_variations.get(0).is_vegetarian;
                    }

                    // A quantity of zero or less removes the entry instead of storing it.
                    if (quantity > 0) {
                        product.quantity = quantity;
                        placeOrderRequestModel.addOrUpdateProduct(product);
                    } else {
                        placeOrderRequestModel.removeProduct(product);
                    }

                    // Delay syncing other items showing the same product until input settles
                    removeMessages();
                    // removeMessages cancels only the message keyed by the previous FROM_POSITION,
                    // so rapid taps leave a single pending sync. The new message carries this
                    // row's position in what and the product in obj, and it fires after
                    // INPUT_DELAY.
                    Message message = updateMenuHandler.obtainMessage();
                    FROM_POSITION = position;
                    message.what = FROM_POSITION;
                    message.obj = productDetail;
                    updateMenuHandler.sendMessageDelayed(message, INPUT_DELAY);
                    updateOrderButton(BookingButton.Status.VOUCHER, true, false);
                }
            }
        }
    }

    /**
     * Sets the shown quantity on every S2OMenuDetailItem that has the same product id, skipping
     * the row at fromPosition; -1 skips no row. A customizable dish shows the sum of all its
     * basket entries, while any other product takes the quantity of the last non-null entry. For
     * example, entries of 2 and 3 give 5 for a customizable dish and 3 otherwise, and no entries
     * give 0.
     */
    private synchronized void updateOrderProductQuantity(int fromPosition, VendorDetailModel.Product productDetail) {
        if (productDetail != null && adapter != null && adapter.getDataCount() > 0) {
            for (int i = 0; i < adapter.getDataCount(); i++) {
                if (fromPosition != i && adapter.get(i) instanceof S2OMenuDetailItem) {
                    S2OMenuDetailItem item = (S2OMenuDetailItem) adapter.get(i);
                    if (item != null && item.getProduct() != null && item.getProduct().id == productDetail.id) {
                        final PlaceOrderRequestModel placeOrderRequestModel = OrderManager.getInstance().getPlaceOrderRequestModel();
                        if (placeOrderRequestModel != null) {
                            ArrayList<PlaceOrderRequestModel.Product> products = placeOrderRequestModel.getProducts(productDetail.id);
                            int itemQuantity = 0;
                            if (products != null && products.size() > 0) {
                                for (PlaceOrderRequestModel.Product product : products) {
                                    if (product != null) {
                                        if (item.getProduct().isCustomizableDish()) {
                                            itemQuantity += product.quantity;
                                        } else {
                                            itemQuantity = product.quantity;
                                        }
                                    }
                                }
                            }
                            item.setQuantity(itemQuantity);
                            adapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the order detail screen only when the basket has products and both an address and
     * vendor detail are set. It first clears the previous calculation result, then tracks a screen
     * view and an event tagged with the POI id, region id and a login flag that is "false" for
     * guests.
     */
    private void viewBasket() {
        ArrayList<PlaceOrderRequestModel.Product> products = OrderManager.getInstance().getProducts();
        if (products != null && products.size() > 0 && OrderManager.getInstance().getAddressModel() != null && OrderManager.getInstance().getVendorDetailModel() != null) {
            OrderManager.getInstance().setOrderCalculateModel(null);
            AnalyticsTracker.getInstance().trackScreen(getActivity(), GAScreenNameEnum.DeliverySR2OrderDetail.getGaTagName() + OrderManager.getInstance().getPoiModel().poiId);
            AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.DeliveryRelated.getGaTagName(), GAActionNameEnum.DELIVERYORDERDETAIL.getGaTagName(), "POIID:" + OrderManager.getInstance().getPoiModel().poiId + "; CityID:" + mRegionID + "; Login:" + (AuthStore.getIsGuest() ? "false" : "true"));
            startActivity(new Intent(getActivity(), OrderDetailActivity.class));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // This is the result of the CustomizableDishActivity started in onAddIntercept. The
            // returned product refreshes every matching row, and -1 means no row is skipped; other
            // request codes go to the superclass.
            case 7865:
                if (resultCode == Activity.RESULT_OK) {
                    VendorDetailModel.Product productDetail = data.getParcelableExtra("PARAM_PRODUCT_MODEL_KEY");
                    updateOrderProductQuantity(-1, productDetail);
                    updateBasket();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Shows an alert whose view-basket action runs viewBasket; the other click listener is empty.
     */
    protected synchronized void showViewInBasketDialog() {
        getNorviTixSuperActivity().showNorviTixDialog(R.drawable.popup_alert_icon, getString(R.string.delivery_Order_customization_deduct), getString(R.string.delivery_Order_view_basket), null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBasket();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }, null, true, -1);
    }

    @Override
    public void onBook(BookingButton.Status status) {
        // The order button goes through the same basket checks in viewBasket as the dialog.
        viewBasket();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler must exist before any picker callback or removeMessages call, since both use
        // it without a null check.
        updateMenuHandler = new UpdateMenuHandler(this);
        BroadcastManager.getInstance(getContext()).registerReceiver(broadcastReceiver, new IntentFilter("BROADCAST_CLEAR_VENDOR_INFO"));
    }

    @Override
    public void onDestroy() {
        // Cancels the pending sync message keyed by FROM_POSITION, then unregisters the receiver
        // added in onCreate.
        removeMessages();
        BroadcastManager.getInstance(getContext()).unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    private void removeMessages() {
        // Removes only the messages whose what equals the current FROM_POSITION.
        updateMenuHandler.removeMessages(FROM_POSITION);
    }

    /**
     * Holds the fragment through a weak reference so queued messages do not keep it reachable. A
     * message is dropped when the fragment is gone or inactive; otherwise it syncs the quantities
     * for msg.what and refreshes the basket bar.
     */
    static class UpdateMenuHandler extends Handler {
        final WeakReference<MenuBaseFragment> mFragment;

        UpdateMenuHandler(MenuBaseFragment fragment) {
            mFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            MenuBaseFragment fragment = mFragment.get();
            if (fragment != null && fragment.isActive()) {
                fragment.updateOrderProductQuantity(msg.what, (VendorDetailModel.Product) msg.obj);
                fragment.updateBasket();
            }
        }
    }
}
