/*
 * Shows the payment offers passed in the arguments as a list of selectable rows in a bottom sheet.
 * A tap marks that offer selected, clears the others, tells the listener and closes the sheet
 * after 100 ms. onCreateView inflates the layout and attaches an empty adapter, and onViewCreated
 * then fills it from the arguments, so the adapter exists before bindOffers adds rows.
 */
package com.norvitix.android.ui.activity.emenu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.TakeAwayCheckOutModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperBottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.DisplayUtils;
import com.norvitix.android.ui.activity.emenu.item.checkout.SelectionPaymentOfferItem;
import unnamed.MultiTypeAdapter;

public class PaymentOfferBottomSheetFragment extends NorviTixSuperBottomSheetDialogFragment {


    /**
     * Bundle key shared by newInstance, which writes the list, and bindOffers, which reads it
     * back.
     */
    public static final String ARG_OFFER_LIST = "payemnt_offer_list";
    private View contentView;
    private RecyclerView recyclerView;

    private List<TakeAwayCheckOutModel.BillingModel.OfferModel> offers;
    private MultiTypeAdapter offerAdapter;

    private OnOfferSelectedListener listener;

    public interface OnOfferSelectedListener {
        void onOfferSelected(TakeAwayCheckOutModel.BillingModel.OfferModel offer);
    }

    /**
     * The list must really be an ArrayList of Parcelable offers, because it is cast rather than
     * copied into one before being put in the bundle.
     */
    public static PaymentOfferBottomSheetFragment newInstance(List<TakeAwayCheckOutModel.BillingModel.OfferModel> list) {
        PaymentOfferBottomSheetFragment fragment =  new PaymentOfferBottomSheetFragment();
        Bundle args = new Bundle();
        ArrayList<TakeAwayCheckOutModel.BillingModel.OfferModel> data = (ArrayList<TakeAwayCheckOutModel.BillingModel.OfferModel>) list;
        args.putParcelableArrayList(ARG_OFFER_LIST, data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_payment_offer_list, container, false);

        setupRecyclerView();
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindOffers();
    }

    private void setupRecyclerView() {
        // Keeps the sheet at least half the screen height even when there are few offers.
        contentView.setMinimumHeight(DisplayUtils.getScreenHeight(getContext())/2);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        offerAdapter = new MultiTypeAdapter();
        recyclerView.setAdapter(offerAdapter);
    }

    private void bindOffers(){
        // The list is read from the arguments each time the view is created, so it follows the
        // bundle rather than any earlier field value.
        offers = getArguments().getParcelableArrayList(ARG_OFFER_LIST);

        for(TakeAwayCheckOutModel.BillingModel.OfferModel data: offers) {
            SelectionPaymentOfferItem item = new SelectionPaymentOfferItem(data, new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    // Relies on the tapped view carrying its offer as its tag.
                    TakeAwayCheckOutModel.BillingModel.OfferModel selectedOffer = (TakeAwayCheckOutModel.BillingModel.OfferModel) v.getTag();
                    selectedOffer.isSelected = true;

                    //deselect other element
                    for(TakeAwayCheckOutModel.BillingModel.OfferModel offerModel:offers){
                        // Offers whose offerId differs are unselected; offers that share the
                        // tapped id keep their state.
                        if(selectedOffer.offerId != offerModel.offerId) {
                            offerModel.isSelected = false;
                        }
                    }
                    offerAdapter.notifyDataSetChanged();

                    // The listener is optional; without it the selection only changes the rows.
                    if(listener != null) {
                        listener.onOfferSelected(selectedOffer);
                    }

                    // Closing happens only when a listener exists and the tag is an offer. It is
                    // posted 100 ms later, and the run checks again that the fragment is still
                    // attached and not being removed before dismissing.
                    if(v.getTag() != null && v.getTag() instanceof TakeAwayCheckOutModel.BillingModel.OfferModel && listener != null){
                        v.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(getActivity() != null && isAdded() && !isRemoving()) {
                                    dismissAllowingStateLoss();
                                }
                            }
                        }, 100);
                    }
                }
            });


            offerAdapter.addItem(item);
        }

        offerAdapter.notifyDataSetChanged();
    }

    /**
     * Set before the user taps; the listener lives only in this field and is not stored in the
     * arguments.
     */
    public void setOnOfferSelectedListener(OnOfferSelectedListener listener){
        this.listener = listener;
    }
}
