/*
 * A full-screen, cancelable dialog offering ways to reach a venue: up to three tappable phone
 * entries, an optional booking button, an optional takeaway button, an offer line and, unless
 * ad-free, an ad slot. newInstance packs most inputs into the arguments Bundle, and onCreateView
 * reads them back to build the views. The searchCondition is kept in a field and is only passed on
 * to the ad request. Taps are routed to the public listener, which the caller assigns after
 * creating the fragment; every use of the listener is null-checked, so a missing listener only
 * dismisses the dialog.
 */
package com.norvitix.android.ui.activity.sr2.overview;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvitix.android.R;
import com.norvitix.android.ad.GaAppLifecycleObserver;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.SearchConditionObject;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperDialogFragment;
import com.norvitix.android.ui.activity.sr2.Sr2Fragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdConfig;
import unnamed.AdsManager;
import unnamed.StringUtils;
import androidx.core.widget.TextViewCompat;

public class CallForBookDialogFragment extends NorviTixSuperDialogFragment implements View.OnClickListener {
    private static final String ARG_OFFER = "offer";

    /**
     * Not stored in the arguments, so it must be set directly on each instance.
     */
    public CallForBookListener listener;
    private SearchConditionObject searchCondition;
    private LinearLayout phoneNumberLayout;

    public static CallForBookDialogFragment newInstance(List<Sr2Fragment.PhoneEntry> phoneNumList, boolean isShowBooking, boolean isShowTakeaway, String offer, com.norvitix.android.network.models.Urls phoneUrls, int regionId, boolean isAddFree, SearchConditionObject searchCondition) {
        CallForBookDialogFragment f = new CallForBookDialogFragment();
        Bundle arg = new Bundle();
        arg.putString(ARG_OFFER, offer);
        arg.putBoolean("is_show_booking_btn", isShowBooking);
        arg.putBoolean("is_show_take_away_btn", isShowTakeaway);
        // The cast needs the runtime list to be an ArrayList of Parcelable entries; any other List
        // type throws ClassCastException here.
        arg.putParcelableArrayList("phone_num", (ArrayList<? extends Parcelable>) phoneNumList);
        arg.putParcelable("phone_urls", phoneUrls);
        arg.putInt("regionId", regionId);
        arg.putBoolean("isAddFree", isAddFree);
        f.setArguments(arg);
        f.searchCondition = searchCondition;
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built, to take effect.
        setStyle(STYLE_NORMAL, R.style.NorviTixFullscreenNoMarginDialog);
        setCancelable(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        boolean isAddFree = false;
        if (getArguments() != null) {
            isAddFree = getArguments().getBoolean("isAddFree");
        }
        int regionId = 0;
        if (getArguments() != null) {
            regionId = getArguments().getInt("regionId");
        }

        View root = inflater.inflate(R.layout.fragment_call_for_book, container, false);
        LinearLayout llDfp = root.findViewById(R.id.ll_dfp_poisr2);
        root.setOnClickListener(this);
        TextView tvBookingBtn = root.findViewById(R.id.booking_btn);

        // Defaults to an empty string, which the blank check below treats as no offer.
        String offer = getArguments().getString(ARG_OFFER, "");
        this.phoneNumberLayout = root.findViewById(R.id.ll_phone_number);
        ConstraintLayout phoneContainer = root.findViewById(R.id.phone_container);
        // Ad-free dialogs have no ad below, so the phone block is centred vertically; this mutates
        // the existing params and assumes the parent is a FrameLayout.
        if (isAddFree) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) phoneContainer.getLayoutParams();
            params.gravity = Gravity.CENTER_VERTICAL;
        }
        TMOfferModel tmOfferModel = getArguments().getParcelable("offerModel");
        TextView tvOffer = root.findViewById(R.id.offer);
        // A model with redeem method 37 takes precedence over the plain offer string; either
        // branch shows the offer line and relabels the booking button.
        if (tmOfferModel != null && tmOfferModel.getRedeemMethodId() == 37) {
            tvOffer.setText(getText(R.string.aml_text_offer_redemption));
            tvOffer.setVisibility(View.VISIBLE);
            tvBookingBtn.setText(R.string.phone_layer_offer);
        } else if (!StringUtils.isBlank(offer)) {
            tvOffer.setText(offer);
            tvOffer.setVisibility(View.VISIBLE);
            tvBookingBtn.setText(R.string.phone_layer_offer);
        }
        List<Sr2Fragment.PhoneEntry> phoneNumList = getArguments().getParcelableArrayList("phone_num");
        if (phoneNumList != null && !phoneNumList.isEmpty()) {
            // Converts 12dp to pixels, e.g. on a density of 2.0 this gives 24px of top and bottom
            // padding.
            final int paddingInPixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
            int addedCount = 0;
            // at most three phone numbers are shown
            for (Sr2Fragment.PhoneEntry phoneItem : phoneNumList) {
                // Only entries actually added are counted, so null or blank ones do not use a
                // slot: for [null, A, B, C, D], A, B and C are shown and the loop breaks on D.
                if (addedCount < 3) {
                    if (phoneItem != null && !StringUtils.isBlank(phoneItem.phoneNumber)) {
                        TextView phone1 = new TextView(getContext());
                        phone1.setGravity(Gravity.CENTER_HORIZONTAL);
                        phone1.setPadding(0, paddingInPixel, 0, paddingInPixel);
                        TextViewCompat.setTextAppearance(phone1, R.style.BR20N);
                        phone1.setText(phoneItem.label);
                        // The tag carries the entry so the click handler can recover the number,
                        // while the view shows only the label.
                        phone1.setTag(phoneItem);
                        phone1.setOnClickListener(v -> {
                            if (listener != null) {
                                // The entry comes back from the view's tag, and the listener
                                // receives its phoneNumber.
                                listener.onPhoneClick(((Sr2Fragment.PhoneEntry) v.getTag()).phoneNumber);
                            }
                        });
                        // The background is skipped when there is no context.
                        if (getContext() != null) {
                            Drawable bg = ContextCompat.getDrawable(getContext(), R.drawable.white_box_background);
                            phone1.setBackground(bg);
                        }
                        phoneNumberLayout.addView(phone1);
                        addedCount++;
                    }
                } else {
                    break;
                }
            }
        }

        // Missing flags default to false, hiding the button.
        boolean isShowBooking = getArguments().getBoolean("is_show_booking_btn", false);
        tvBookingBtn.setVisibility(isShowBooking ? View.VISIBLE:View.GONE);
        root.findViewById(R.id.booking_btn).setOnClickListener(this);
        root.findViewById(R.id.close).setOnClickListener(this);
        View takeAwayBtn = root.findViewById(R.id.take_away_btn);
        boolean isShowTakeAwayBtn = getArguments().getBoolean("is_show_take_away_btn", false);
        if (isShowTakeAwayBtn) {
            takeAwayBtn.setOnClickListener(this);
            takeAwayBtn.setVisibility(View.VISIBLE);
            // With the booking button gone, the takeaway button loses its start margin so it sits
            // at the start.
            if (!isShowBooking) {
                ((ViewGroup.MarginLayoutParams) takeAwayBtn.getLayoutParams()).setMarginStart(0);
            }
        } else {
            takeAwayBtn.setVisibility(View.GONE);
        }
        // The ad is requested only when not ad-free, into llDfp, honouring the user's
        // personalised-ads setting.
        if (!isAddFree) {
            Context context = getContext();
            AdsManager.getInstance().showResolved(context, llDfp, AdConfig.CALL_FOR_BOOK_AD, searchCondition, 0, ProfileStore.disabledPersonalAds(), null, GaAppLifecycleObserver.getInstance());
        }
        return root;
    }

    /**
     * Taps on the root also arrive here but match no id, so they do nothing. Each button dismisses
     * before notifying the listener; dismissAllowingStateLoss avoids an exception if state has
     * already been saved.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.booking_btn) {
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onBooking();
            }
        } else if (id == R.id.take_away_btn) {
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onTakeAway();
            }
        } else if (id == R.id.close) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Only delegates; cancelling does not notify the listener.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
    }

    /**
     * Callbacks for the three actions; onPhoneClick receives the entry's phoneNumber, not its
     * displayed label.
     */
    public interface CallForBookListener {
        void onTakeAway();
        void onBooking();
        void onPhoneClick(String phone);
    }
}
