/*
 * Presents a takeaway order's progress as four steps (paid, accepted, ready for pickup, completed)
 * in a bottom sheet sized to half the screen height. onCreateView inflates the layout and initView
 * looks up every icon, title and time view. onViewCreated then runs loadData, which dereferences
 * those fields, so the two must keep this order. loadData reads the order from the "orderModel"
 * argument and, by status, gives earlier steps the grey done icon, the current step the coloured
 * done icon and the block title style, and fills each shown step's time.
 */
package com.norvitix.android.ui.activity.takeaway.orderDetail;

import android.app.Dialog;
import android.os.Bundle;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.TakeawayOrderDetailModel;

import com.norvitix.android.ui.activity.base.NorviTixSuperBottomSheetDialogFragment;
import com.norvitix.android.network.models.TASOrderStatusEnum;
import unnamed.CommonUtils;
import unnamed.DateTextFormatter;
import unnamed.StringUtils;

public class TakeawayOrderStatusBottomSheet extends NorviTixSuperBottomSheetDialogFragment {

    private View rootView;
    private ImageView paidIcon;
    private ImageView acceptedIcon;
    private ImageView pickUpIcon;
    private ImageView completedIcon;
    private TextView paidTitle;
    private TextView acceptedTitle;
    private TextView pickUpTitle;
    private TextView completedTitle;
    private TextView paidTime;
    private TextView accptedTime;
    private TextView pickUpTime;
    private TextView completedTime;

    private TakeawayOrderDetailModel orderDetailModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.bottom_sheet_order_status, container, false);
        initView();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The dialog's design_bottom_sheet container gets half of CommonUtils.getScreenHeight as
        // its height, e.g. 1920 gives 960 pixels.
        Dialog dialog = getDialog();
        if (dialog != null) {
            View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            bottomSheet.getLayoutParams().height = CommonUtils.getScreenHeight(getContext()) / 2;
        }

        View view = getView();
        // View.post holds the runnable until the view is attached, so by the time it runs the view
        // has the parent whose layout params are cast below.
        view.post(new Runnable() {
            @Override
            public void run() {
                // The fragment can be removed before the posted runnable runs; returning early
                // avoids calling getContext and walking the view tree of a fragment that is gone.
                if (!isAdded() || isDetached()){
                    return;
                }
                // The casts require the sheet content to sit directly in a CoordinatorLayout child
                // whose behavior is a BottomSheetBehavior. The peek height equals the half-screen
                // height set above, so the collapsed sheet and the container have the same height.
                View parent = (View) view.getParent();
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
                BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
                behavior.setPeekHeight(CommonUtils.getScreenHeight(getContext()) / 2);
            }
        });
    }

    /**
     * Only looks views up; their starting icons, styles, texts and visibility come from the
     * layout, and loadData changes only what the current status needs.
     */
    private void initView(){
        paidIcon = rootView.findViewById(R.id.order_status_paid_icon);
        acceptedIcon = rootView.findViewById(R.id.order_status_accepted_icon);
        pickUpIcon = rootView.findViewById(R.id.order_status_pickup_icon);
        completedIcon = rootView.findViewById(R.id.order_status_completed_icon);
        paidTitle = rootView.findViewById(R.id.order_status_paid_title);
        acceptedTitle = rootView.findViewById(R.id.order_status_accepted_title);
        pickUpTitle = rootView.findViewById(R.id.order_status_pick_up_title);
        completedTitle = rootView.findViewById(R.id.order_status_completed_title);
        paidTime = rootView.findViewById(R.id.order_status_paid_time);
        accptedTime = rootView.findViewById(R.id.order_status_paid_accepted_time);
        pickUpTime = rootView.findViewById(R.id.order_status_pickup_time);
        completedTime = rootView.findViewById(R.id.order_status_completedtime);
    }

    private void loadData(){
        // A status matching none of the four TASOrderStatusEnum values below leaves every view
        // exactly as inflated.
        orderDetailModel = getArguments().getParcelable("orderModel");
        int status = orderDetailModel.status;
        // Paid: the first step is current, so it alone gets the coloured icon and block title
        // style. Its time view is shown but filled only when paymentTime is non-empty, otherwise
        // it keeps the layout's own text.
        if (status == TASOrderStatusEnum.Paid.getValue()) {
            //Order paid
            paidIcon.setImageResource(R.drawable.asset_ic_done_24dp);
            paidTitle.setTextAppearance(getContext(), R.style.TakeawayOrderStatusTextBlock);
            paidTime.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(orderDetailModel.paymentTime)){
                // The timestamp is handed to DateTextFormatter together with the pattern
                // yyyy-MM-dd'T'HH:mm:ss.SSSZ, which describes the form paymentTime is expected to
                // have.
                paidTime.setText(DateTextFormatter.formatDateText(getContext(), orderDetailModel.paymentTime, "yyyy-MM-dd'T'HH:mm:ss.SSSZ"));
            }
        } else if (status == TASOrderStatusEnum.Accepted.getValue()) {
            // Accepted: the paid step drops to the grey done icon but keeps its time visible, and
            // the accepted step becomes current. Only the current step's title is restyled, so the
            // paid title is not touched here.
            paidIcon.setImageResource(R.drawable.asset_ic_done_grey_24dp);
            paidTime.setVisibility(View.VISIBLE);
            acceptedIcon.setImageResource(R.drawable.asset_ic_done_24dp);
            acceptedTitle.setTextAppearance(getContext(), R.style.TakeawayOrderStatusTextBlock);
            accptedTime.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(orderDetailModel.paymentTime)){
                paidTime.setText(DateTextFormatter.formatDateText(getContext(), orderDetailModel.paymentTime, "yyyy-MM-dd'T'HH:mm:ss.SSSZ"));
            }

            if (!StringUtils.isEmpty(orderDetailModel.acceptedTime)){
                accptedTime.setText(DateTextFormatter.formatDateText(getContext(), orderDetailModel.acceptedTime, "yyyy-MM-dd'T'HH:mm:ss.SSSZ"));
            }
        } else if (status == TASOrderStatusEnum.ReadyForPickUp.getValue()) {
            paidIcon.setImageResource(R.drawable.asset_ic_done_grey_24dp);
            paidTime.setVisibility(View.VISIBLE);
            acceptedIcon.setImageResource(R.drawable.asset_ic_done_grey_24dp);
            accptedTime.setVisibility(View.VISIBLE);
            pickUpTitle.setTextAppearance(getContext(), R.style.TakeawayOrderStatusTextBlock);
            pickUpIcon.setImageResource(R.drawable.asset_ic_done_24dp);
            pickUpTime.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(orderDetailModel.paymentTime)){
                paidTime.setText(DateTextFormatter.formatDateText(getContext(), orderDetailModel.paymentTime, "yyyy-MM-dd'T'HH:mm:ss.SSSZ"));
            }

            if (!StringUtils.isEmpty(orderDetailModel.acceptedTime)){
                accptedTime.setText(DateTextFormatter.formatDateText(getContext(), orderDetailModel.acceptedTime, "yyyy-MM-dd'T'HH:mm:ss.SSSZ"));
            }

            if (!StringUtils.isEmpty(orderDetailModel.readyPickupTime)){
                pickUpTime.setText(DateTextFormatter.formatDateText(getContext(), orderDetailModel.readyPickupTime, "yyyy-MM-dd'T'HH:mm:ss.SSSZ"));
            }
        } else if (status == TASOrderStatusEnum.Completed.getValue()) {
            paidIcon.setImageResource(R.drawable.asset_ic_done_grey_24dp);
            paidTime.setVisibility(View.VISIBLE);
            acceptedIcon.setImageResource(R.drawable.asset_ic_done_grey_24dp);
            accptedTime.setVisibility(View.VISIBLE);
            pickUpIcon.setImageResource(R.drawable.asset_ic_done_grey_24dp);
            pickUpTime.setVisibility(View.VISIBLE);
            completedTitle.setTextAppearance(getContext(), R.style.TakeawayOrderStatusTextBlock);
            completedIcon.setImageResource(R.drawable.asset_ic_done_24dp);
            completedTime.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(orderDetailModel.paymentTime)){
                paidTime.setText(DateTextFormatter.formatDateText(getContext(), orderDetailModel.paymentTime, "yyyy-MM-dd'T'HH:mm:ss.SSSZ"));
            }

            if (!StringUtils.isEmpty(orderDetailModel.acceptedTime)){
                accptedTime.setText(DateTextFormatter.formatDateText(getContext(), orderDetailModel.acceptedTime, "yyyy-MM-dd'T'HH:mm:ss.SSSZ"));
            }

            if (!StringUtils.isEmpty(orderDetailModel.readyPickupTime)){
                pickUpTime.setText(DateTextFormatter.formatDateText(getContext(), orderDetailModel.readyPickupTime, "yyyy-MM-dd'T'HH:mm:ss.SSSZ"));
            }

            if (!StringUtils.isEmpty(orderDetailModel.completedTime)){
                completedTime.setText(DateTextFormatter.formatDateText(getContext(), orderDetailModel.completedTime, "yyyy-MM-dd'T'HH:mm:ss.SSSZ"));
            }
        }
    }
}
