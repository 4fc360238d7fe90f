/*
 * Renders the checkout row for adding a new card, where tapping anywhere on the row runs the
 * supplied listener. The row holds a nested list of offers. Its holder builds the nested
 * RecyclerView and its adapter once. Each bind empties that adapter and refills it: first with any
 * offers from the payment info model, then with two fixed entries that insert the Mastercard and
 * Visa name strings into the accept-card-type format string. The nested list therefore always
 * shows at least those two entries.
 */
package com.norvitix.android.ui.activity.emenu.item.checkout;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.network.models.CheckoutPaymentInfoModel;
import com.norvitix.android.network.models.TakeAwayCheckOutModel;
import com.norvitix.android.ui.activity.base.CommonItemDecoration;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

public class CheckoutAddNewCardItem extends NorviTixRecyclerViewItem<CheckoutAddNewCardItem.AddNewCardViewHolder> {

    /**
     * Provides the offer list read on every bind. It must not be null, because the bind
     * dereferences it without a check.
     */
    private CheckoutPaymentInfoModel mCheckoutPaymentInfoModel;
    private View.OnClickListener mAddNewCardClickListener;

    public CheckoutAddNewCardItem(CheckoutPaymentInfoModel checkoutPaymentInfoModel,
                                  View.OnClickListener addNewCardClickListener) {
        this.mCheckoutPaymentInfoModel = checkoutPaymentInfoModel;
        this.mAddNewCardClickListener = addNewCardClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.checkout_new_card_cell;
    }

    @Override
    protected AddNewCardViewHolder onCreateViewHolder(View root) {
        return new AddNewCardViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(AddNewCardViewHolder holder) {
        // Recycled holders keep their adapter contents, so the adapter is emptied first. Without
        // this, each bind would append another copy of the offers and card entries.
        holder.mAdapter.clearAll();
        holder.itemView.setOnClickListener(mAddNewCardClickListener);
        // A null or empty offer list skips straight to the two fixed card-type entries.
        if(mCheckoutPaymentInfoModel.availableOffers != null && mCheckoutPaymentInfoModel.availableOffers.size() > 0){
            for (TakeAwayCheckOutModel.BillingModel.OfferModel offerModel : mCheckoutPaymentInfoModel.availableOffers) {
                holder.mAdapter.add(new PaymentOfferItem(offerModel));
            }
        }
        // Each fixed entry is a PaymentOfferItem built from a drawable resource and a string. That
        // string comes from the accept-card-type format with the card name string as its argument.
        holder.mAdapter.add(new PaymentOfferItem(R.drawable.payment_offer_item_icon_066d,
                holder.mContext.getString(R.string.order_payment_accept_card_type, holder.mContext.getString(R.string.credit_card_master))));
        holder.mAdapter.add(new PaymentOfferItem(R.drawable.payment_offer_item_icon_0678,
                holder.mContext.getString(R.string.order_payment_accept_card_type, holder.mContext.getString(R.string.credit_card_visa))));
        // A single full refresh after the clear and all the adds redraws the nested list once per
        // bind.
        holder.mAdapter.notifyDataSetChanged();

    }

    public static class AddNewCardViewHolder extends NorviTixRecyclerViewHolder {

        private final Context mContext;
        private final RecyclerView offerList;
        private final NorviTixRecyclerViewAdapter mAdapter;

        /**
         * Builds the nested list once per holder, so binds only change the adapter's contents.
         */
        public AddNewCardViewHolder(View root) {
            super(root);
            this.mContext = root.getContext();
            this.offerList = root.findViewById(R.id.pic_list);
            offerList.setLayoutManager(new LinearLayoutManager(mContext));
            offerList.addItemDecoration(new CommonItemDecoration(0, 8, 0, 0, true, mContext));
            offerList.setHasFixedSize(true);
            // Turning off nested scrolling, together with fixed size, keeps the inner list from
            // scrolling on its own inside the outer list.
            offerList.setNestedScrollingEnabled(false);
            mAdapter = new NorviTixRecyclerViewAdapter();
            offerList.setAdapter(mAdapter);
        }
    }
}
