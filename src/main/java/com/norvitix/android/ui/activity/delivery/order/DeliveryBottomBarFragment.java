/*
 * Shows or hides a booking bar for the delivery order and keeps its content in step with the order
 * held by the OrderManager singleton. Subclasses assign bookingButton, and each public or
 * protected method here does nothing to the bar while it is null. updateStatus is the main entry
 * point: it sums the item quantities in the cart and fills the button in voucher or resume form.
 * It then calls updateBarVisibility, which slides the bar in or out. When a dish is unavailable it
 * can recalculate the order and show a dialog, whose button either hands the recalculated order to
 * a callback or clears the whole checkout.
 */
package com.norvitix.android.ui.activity.delivery.order;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.foodpanda.OrderCalculateModel;
import com.norvitix.android.network.models.foodpanda.PlaceOrderRequestModel;
import com.norvitix.android.ui.activity.sr1.list.Sr1FilterBarBaseFragment;
import com.norvitix.android.ui.activity.widget.tmWidget.BookingButton;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.ImageLoadingTimeControllerListener;
import com.norvitix.android.ui.activity.delivery.manager.OrderManager;

public abstract class DeliveryBottomBarFragment extends Sr1FilterBarBaseFragment
        implements BookingButton.OnBookListener {
    /**
     * Set by subclasses, for example in their initView. While it is null every bar update below is
     * skipped.
     */
    protected BookingButton bookingButton;

    /**
     * True only when an order request exists and the manager's product list holds at least one
     * entry. An empty list or a null list both count as no items.
     */
    public boolean hasOrderItems() {
        return OrderManager.getInstance().getPlaceOrderRequestModel() != null &&
                OrderManager.getInstance().getProducts() != null &&
                OrderManager.getInstance().getProducts().size() != 0;
    }

    /**
     * Keeps the bar shown only when show is true and the cart is not empty, so show=true with an
     * empty cart still hides it. The fromStart flag only decides whether the slide plays at its
     * normal speed.
     */
    public void updateBarVisibility(boolean show, boolean fromStart) {
        if(bookingButton != null) {
            if(show && hasOrderItems()) {
                // Animates only on a real change of visibility, so repeated calls on a bar that is
                // already shown do not replay the slide.
                if(bookingButton.getVisibility() != View.VISIBLE) {
                    Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_bottom);
                    if(!fromStart) {
                        // A zero duration makes the slide finish at once. So fromStart=false
                        // switches the bar with no visible motion, and fromStart=true plays the
                        // animation from the resource.
                        anim.setDuration(0);
                    }

                    bookingButton.setAnimation(anim);
                    bookingButton.setVisibility(View.VISIBLE);
                }

                // The button is enabled only when vendor details, their data and their metadata
                // are all present, the metadata marks delivery as available, and the manager
                // reports the order as deliverable. It is re-evaluated on every shown update, even
                // when the bar was already visible.
                bookingButton.setEnabled(OrderManager.getInstance().getVendorDetailModel() != null &&
                        OrderManager.getInstance().getVendorDetailModel().data != null &&
                        OrderManager.getInstance().getVendorDetailModel().data.metadata != null &&
                        OrderManager.getInstance().getVendorDetailModel().data.metadata.is_delivery_available &&
                        OrderManager.getInstance().isDeliverable());
            } else {
                // Reached both when show is false and when the cart has no items.
                if(bookingButton.getVisibility() != View.GONE) {
                    Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom);
                    if(!fromStart) {
                        anim.setDuration(0);
                    }

                    bookingButton.setAnimation(anim);
                    bookingButton.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * updateStatus locks the same monitor again. Java monitors are reentrant, so the nested
     * synchronized block does not block.
     */
    protected void refreshVoucherStatus(boolean fromStart) {
        synchronized (this) {
            this.updateStatus(BookingButton.Status.VOUCHER, false, fromStart);
        }
    }

    /**
     * Returns 0 when there is no request or no product list. Otherwise it returns the request's
     * own total, which updateStatus passes to the button next to the item count.
     */
    protected float getTotalAmount() {
        PlaceOrderRequestModel request = OrderManager.getInstance().getPlaceOrderRequestModel();
        ArrayList<PlaceOrderRequestModel.Product> products = OrderManager.getInstance().getProducts();
        return request != null && products != null ? request.getTotalAmount() : 0.0F;
    }

    /**
     * Registers this fragment as the button's book listener on every call, so taps reach onBook.
     * VOUCHER and RESUME are built from the summed cart quantity, and any other status is passed
     * straight to the button with empty text.
     */
    protected void updateStatus(BookingButton.Status status, boolean needReCheckoutViewOrder, boolean isFromStart) {
        synchronized (this) {

            if (this.bookingButton != null) {
                this.bookingButton.setOnBookListener(this);
                // Runs only when the caller asks for a re-check and a dish is unavailable. The
                // null callback means the dialog's button does nothing while products remain, and
                // clears the checkout when none remain.
                if (needReCheckoutViewOrder && OrderManager.getInstance().isDishUnavailable()) {
                    OrderManager.getInstance().calculateOrder(null);
                    OrderManager.getInstance().refreshOrder(null);
                    showResumeFailDialog((ImageLoadingTimeControllerListener<OrderCalculateModel>)null);
                }

                if (BookingButton.Status.VOUCHER == status) {
                    PlaceOrderRequestModel request = OrderManager.getInstance().getPlaceOrderRequestModel();
                    ArrayList<PlaceOrderRequestModel.Product> products = OrderManager.getInstance().getProducts();
                    int count = 0;

                    // Sum the quantities of all non-null products in the cart
                    PlaceOrderRequestModel.Product product;
                    // Example: products with quantities 2 and 1 plus a null entry give count 3. A
                    // missing request or product list iterates an empty list and gives 0.
                    for(Iterator iterator = (request != null && products != null ? products : new ArrayList()).iterator(); iterator.hasNext(); count += product != null ? product.quantity : 0) {
                        product = (PlaceOrderRequestModel.Product)iterator.next();
                    }

                    if (count > 0) {
                        this.bookingButton.setVoucherInfo(count, this.getTotalAmount(), RegionManager.getInstance(this.getContext()).getRegionModel(this.mRegionID));
                        this.updateBarVisibility(true, isFromStart);
                    } else {
                        this.updateBarVisibility(false, isFromStart);
                        // With an empty cart at start, the button still gets voucher info with a
                        // count of 0. On later refreshes it falls back to GENERAL with empty text
                        // instead.
                        if (isFromStart) {
                            this.bookingButton.setVoucherInfo(count, this.getTotalAmount(), RegionManager.getInstance(this.getContext()).getRegionModel(this.mRegionID));
                        } else {
                            this.bookingButton.setStatus(BookingButton.Status.GENERAL, "");
                        }
                    }
                } else if (BookingButton.Status.RESUME == status) {
                    PlaceOrderRequestModel request = OrderManager.getInstance().getPlaceOrderRequestModel();
                    ArrayList<PlaceOrderRequestModel.Product> products = OrderManager.getInstance().getProducts();
                    int count = 0;

                    // Sum the quantities of all non-null products in the cart
                    PlaceOrderRequestModel.Product product;
                    for(Iterator iterator = (request != null && products != null ? products : new ArrayList()).iterator(); iterator.hasNext(); count += product != null ? product.quantity : 0) {
                        product = (PlaceOrderRequestModel.Product)iterator.next();
                    }

                    if (count > 0) {
                        // Builds the pickup label from the POI. A name of Central and a district
                        // of North give "Central (North)". An empty name with district North gives
                        // " (North)", and no POI gives an empty string.
                        String name = "";
                        PoiModel poi = OrderManager.getInstance().getPoiModel();
                        if (poi != null) {
                            if (!TextUtils.isEmpty(poi.name)) {
                                name = name + (poi != null ? poi.name : "");
                            }

                            if (poi.district != null && !TextUtils.isEmpty(poi.district.getName())) {
                                name = name + " (" + poi.district.getName() + ")";
                            }
                        }

                        this.bookingButton.setResumeInfo(count, this.getTotalAmount(), RegionManager.getInstance(this.getContext()).getRegionModel(this.mRegionID), name);
                        this.updateBarVisibility(true, isFromStart);
                    } else {
                        this.updateBarVisibility(false, isFromStart);
                    }
                } else {
                    this.bookingButton.setStatus(status, "");
                }
            }
        }

    }

    /**
     * The click listener checks the request's own product list rather than getProducts. If items
     * remain it passes the current calculated order to the callback, when one is given; if none
     * remain it clears every checkout flow.
     */
    protected void showResumeFailDialog(final ImageLoadingTimeControllerListener<OrderCalculateModel> callback) {
        synchronized (this) {
            getNorviTixSuperActivity().showNorviTixDialog(R.drawable.a_common_basket, getString(R.string.delivery_sr1_resume_fail), null, null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (OrderManager.getInstance().getPlaceOrderRequestModel() != null &&
                            OrderManager.getInstance().getPlaceOrderRequestModel().products != null &&
                            OrderManager.getInstance().getPlaceOrderRequestModel().products.size() != 0) {
                        if (callback != null) {
                            callback.onCallback(OrderManager.getInstance().getOrderCalculateModel());
                        }
                    } else {
                        DeliveryBottomBarFragment.this.clearCheckoutFlows();
                    }
                }
            }, null, null, false, -1);
        }
    }

    /**
     * Sends the clear broadcast before wiping the manager. LocalBroadcastManager.sendBroadcast
     * queues delivery, so receivers run later, not inside this call.
     */
    protected void clearCheckoutFlows() {
        Intent intent = new Intent("BROADCAST_CLEAR_CHECKOUT_FLOWS");

        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
        OrderManager.getInstance().clearAll();
    }
}
