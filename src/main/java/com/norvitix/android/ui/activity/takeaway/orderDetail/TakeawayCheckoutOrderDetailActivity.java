/*
 * Hosts the takeaway order-detail screen by placing TakeawayCheckoutOrderDetailFragment, built
 * from the launch extras, in fragment_container, and decides where Back leads. An order model
 * passed to setOrderDetailModel is what Back returns to the caller outside the checkout flow.
 */
package com.norvitix.android.ui.activity.takeaway.orderDetail;

import android.content.Intent;
import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.network.models.TakeawayOrderDetailModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.order.MyOrderActivity;

public class TakeawayCheckoutOrderDetailActivity extends NorviTixSuperActivity {

    private TakeawayOrderDetailModel orderDetailModel;
    @Override
    public void initView(Bundle bundle) {
        setContentView(R.layout.activity_order_detail);
        // commitAllowingStateLoss still commits after the activity's state has been saved, where
        // commit would throw.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container,
                        TakeawayCheckoutOrderDetailFragment.newInstance(getIntent().getExtras()))
                .commitAllowingStateLoss();

    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        setTitle("");
    }

    @Override
    public void onBackPressed() {
        // Calling equals on the constant gives false when submitSource is absent. From the
        // checkout form, Back opens the order list with the region id and does not call
        // super.onBackPressed.
        if ("from_checkout_form".equals(getIntent().getExtras().getString("submitSource"))) {
            restartHomeActivity();
            Intent intent = new Intent(this, MyOrderActivity.class);
            Bundle args = new Bundle();
            args.putInt("countryId", mRegionID);
            intent.putExtras(args);
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.putExtra("orderModel", orderDetailModel);
            setResult(RESULT_OK, intent);
            super.onBackPressed();
        }
    }

    public void setOrderDetailModel(TakeawayOrderDetailModel orderDetailModel) {
        this.orderDetailModel = orderDetailModel;
    }
}
