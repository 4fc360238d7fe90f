package com.norvitix.android.ui.activity.takeaway.itemDetail;

import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.TASOrderStatusEnum;
import com.norvitix.android.ui.activity.takeaway.basket.TakeAwayTheme;
import com.norvitix.android.ui.enums.DineInServiceEnum;

import com.norvitix.android.ui.activity.takeaway.basket.DineInBasketManager;
import unnamed.TakeAwayBasketManager;

public class DineInItemDetailFragment extends TakeAwayItemDetailFragment {
    // Set by loadData (a POI without dineInInfo); nothing reads it yet
    boolean isServiceInfoMissing;

    /**
     * The bar is only ever shown here, and only while more of the item may be added. Both
     * this.menuItem.status and dineInInfo.status must be 10. Full service also needs
     * the basket's service status to differ from FullServicePreparingBill. In any other state visibility
     * is left unchanged.
     */
    @Override
    protected void checkEnableStatus() {
        PoiModel poiModel = getCalculator().getPoi();
        boolean isServing = poiModel != null && poiModel.dineInInfo != null && poiModel.dineInInfo.serviceType != DineInServiceEnum.fullService.value() &&
                poiModel.dineInInfo.status == 10;

        boolean isNotPreparingBill = poiModel != null && poiModel.dineInInfo != null && poiModel.dineInInfo.status == 10
                && poiModel.dineInInfo.serviceType == DineInServiceEnum.fullService.value()
                && getCalculator().getServiceStatus() != TASOrderStatusEnum.FullServicePreparingBill.value();
        if (getActivity() != null && this.menuItem.status == 10 &&
                (isServing || isNotPreparingBill)) {
            ((TakeAwayItemDetailActivity) getActivity()).setBasketBarVisible(maxQuantityRemaining() > 0);
        }
    }


    @Override
    TakeAwayBasketManager getCalculator() {
        return DineInBasketManager.getInstance();
    }


    protected boolean isServiceAvailable() {
        return getCalculator().getPoi() != null && getCalculator().getPoi().dineInInfo != null
                && getCalculator().getPoi().dineInInfo.status == 10;
    }

    @Override
    public void loadData() {
        PoiModel poiModel = getCalculator().getPoi();
        // Set before super.loadData(). It is true only when a poi model exists without dineInInfo,
        // and a null poi model leaves it false.
        isServiceInfoMissing = poiModel != null && poiModel.dineInInfo == null;
        super.loadData();
    }

    @Override
    public TakeAwayTheme createTheme() {
        return TakeAwayTheme.Dinein;
    }

    @Override
    public boolean isAvailableStatus(int orderType) {
        // Only order type 10 counts as available.
        return orderType != 10;
    }
}
