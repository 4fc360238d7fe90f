/*
 * A checkout step where the user picks a saved delivery address or fills in a new one; its
 * behaviour depends on the mode held by CheckoutBaseFragment. In Add mode the toolbar shows a tick
 * and cross menu in place of the navigation icon, and back is consumed. Create and Edit use the
 * order button instead. Each resume rebuilds the list around a single entry: an address form in
 * Add mode or when OrderManager has no saved addresses, otherwise the list of saved addresses.
 * onBook copies the chosen address id or the form fields into OrderManager's models before passing
 * on to the base booking flow.
 */
package com.norvitix.android.ui.activity.delivery.order.checkout.useraddress;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.foodpanda.AddressModel;
import com.norvitix.android.ui.activity.delivery.order.checkout.CheckoutBaseFragment;
import com.norvitix.android.ui.activity.widget.tmWidget.BookingButton;

import com.norvitix.android.ui.activity.delivery.manager.OrderManager;
import unnamed.MultiTypeAdapter;
import unnamed.SpacerItem;
import unnamed.AddressListItem;
import unnamed.AddressFormItem;

public class UserAddressFragment extends CheckoutBaseFragment {
    private MultiTypeAdapter adapter;
    private RecyclerView recyclerView;
    private AddressModel selectedAddress;
    private Menu menu;
    private AddressFormItem addressForm;
    private AddressListItem addressListItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Together with setHasOptionsMenu, this lets onPrepareOptionsMenu add the tick and cross
        // items.
        if (Mode.Add == mode) {
            getNorviTixSuperActivity().getToolbar().setNavigationIcon(null);
            setHasOptionsMenu(true);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The findItem check stops the menu from being inflated again each time the menu is
        // prepared.
        if (Mode.Add == mode && menu.findItem(R.id.tick) == null) {
            getActivity().getMenuInflater().inflate(R.menu.tick_cross, menu);
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // In Add mode, when no loading view is showing, every item id is reported as handled,
        // including ids that are neither tick nor cross.
        if (Mode.Add == mode && !isShowingLoadingView()) {
            switch (item.getItemId()) {
                case R.id.tick: {
                    onBook(null);
                    break;
                }
                case R.id.cross: {
                    getActivity().finish();
                    break;
                }
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onBackPressed() {
        // In Add mode back is always consumed; in other modes the base class decides.
        return Mode.Add == mode || super.onBackPressed();
    }

    @Override
    public void initView() {
        recyclerView = rootView.findViewById(R.id.recycle_view);
        orderButton = rootView.findViewById(R.id.order_button);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new MultiTypeAdapter();
        adapter.setFooter(new SpacerItem(50, true));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Hides the keyboard as soon as scrolling starts, whether by dragging or settling,
                // but only if the input method is active.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(rootView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        });
        if (Mode.Create == mode) {
            setupOrderButton(true, false);
        } else {
            setupOrderButton(false, false);
        }

        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                hideInputMethod(view);
                // Returning false leaves the touch to the RecyclerView, so scrolling still works.
                return false;
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is rebuilt on every resume, so it shows addresses saved on a page opened from
        // here.
        refreshSelectedAddress();
    }

    private void refreshSelectedAddress() {
        adapter.clearItems();
        // For example, Create mode with a null or empty saved list shows the form, the same as Add
        // mode.
        if (Mode.Add == mode ||
                OrderManager.getInstance().getFpUserAddressesModel() == null ||
                OrderManager.getInstance().getFpUserAddressesModel().size() <= 0) {
            String address = null;
            if (OrderManager.getInstance().getAddressModel() != null) {
                address = OrderManager.getInstance().getAddressModel().formatted_address;
            }
            // The form is reused across resumes so the fields the user typed are kept; only the
            // formatted address is refreshed, and it is null when OrderManager has no address
            // model.
            if (addressForm == null) {
                addressForm = new AddressFormItem(null, null, address, null);
            } else {
                addressForm.setFormattedAddress(address);
            }

            adapter.addItem(addressForm);
        } else {
            if (addressListItem == null) {
                addressListItem = new AddressListItem(OrderManager.getInstance().getFpUserAddressesModel(), new AddressListItem.OnAddressSelectedListener() {
                    @Override
                    public void onAddressSelected(int position, AddressModel model) {
                        selectedAddress = model;
                        // Only Edit mode writes the id into the request straight away; in Create
                        // mode the selection is only stored, and onBook applies it.
                        if (Mode.Edit == mode &&
                                OrderManager.getInstance().getFpUserAddressesModel() != null &&
                                OrderManager.getInstance().getFpUserAddressesModel().size() > 0 &&
                                selectedAddress != null &&
                                OrderManager.getInstance().getPlaceOrderRequestModel() != null) {
                            OrderManager.getInstance().getPlaceOrderRequestModel().customer_address_id = selectedAddress.id;
                        }
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The add-new click opens this page again in Add mode.
                        openAddressPage(Mode.Add);
                    }
                });
            } else {
                addressListItem.setAddresses(OrderManager.getInstance().getFpUserAddressesModel());
            }
            adapter.addItem(addressListItem);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadData() {
        if (Mode.Add == mode) {
            getActivity().setTitle(R.string.delivery_checkout_address_add_new_title);
        }
        loadCheckoutData(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Non-OK results are ignored, so super receives only OK results whose request code is not
        // 32536.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 32536: {
                    if (Mode.Edit == mode) {
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    } else if (Mode.Create == mode) {
                        refreshSelectedAddress();
                        // Posted so booking runs after the current main-thread work, by which time
                        // the rebuilt list has reached the adapter.
                        rootView.post(new Runnable() {
                            @Override
                            public void run() {
                                onBook(null);
                            }
                        });
                    }
                    break;
                }
                default: {
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
                }
            }
        }
    }

    @Override
    public void onBook(BookingButton.Status status) {
        // Holds the fragment's lock through the whole check and the writes into OrderManager.
        synchronized (this) {
            // Create mode with saved addresses but no selection falls to the form branch.
            // addressForm is null there unless an earlier resume showed the form, so the call ends
            // in the else branch.
            if (Mode.Add != mode &&
                    OrderManager.getInstance().getFpUserAddressesModel() != null &&
                    OrderManager.getInstance().getFpUserAddressesModel().size() > 0 &&
                    selectedAddress != null) {
                if(OrderManager.getInstance().getPlaceOrderRequestModel() != null) {
                    OrderManager.getInstance().getPlaceOrderRequestModel().customer_address_id = selectedAddress.id;
                }
                super.onBook(status);
            } else if (addressForm != null && addressForm.isValid() &&
                    OrderManager.getInstance().getAddressModel() != null) {
                // Runs only after isValid passes, copying the four form fields into OrderManager's
                // address model before booking.
                OrderManager.getInstance().getAddressModel().address_line2 = addressForm.getAddressLine2();
                OrderManager.getInstance().getAddressModel().building = addressForm.getBuilding();
                OrderManager.getInstance().getAddressModel().address_line1 = addressForm.getAddressLine1();
                OrderManager.getInstance().getAddressModel().delivery_instructions = addressForm.getDeliveryInstructions();
                super.onBook(status);

            } else {
                // When neither path can book, this only hides the keyboard and places no order.
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(rootView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            // The adapter is notified after every attempt, including ones that did not book.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_user_address;
    }

}
