/*
 * Tracks a dine-in order's table record in storage reached through the application object, using
 * one shared instance. Order-status updates arrive through getPercentDownloaded(int). Active
 * statuses save a record built from the decoded QR result in the base-class field, merged with the
 * current POI details. Finished statuses null that result and clear the stored record.
 */
package unnamed;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.network.models.DecodeDineQrCodeResultModel;
import com.norvitix.android.network.models.DineInOrderTableInfoModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.TASOrderStatusEnum;

public class DineInOrderHelper extends SplitInstallRequestBuilder {

    /**
     * Volatile so a thread that skips the lock never sees a partly built instance.
     */
    private volatile static DineInOrderHelper instance;
    private static final Object LOCK = new Object();

    /**
     * Double-checked locking: the unlocked check avoids synchronizing once the instance exists,
     * and the second check inside the lock stops two threads from each creating one.
     */
    public static DineInOrderHelper getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new DineInOrderHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Reads the stored record with the same application lookup and empty-string argument used when
     * saving and clearing.
     */
    public DineInOrderTableInfoModel getTableInfo() {
        return ((NorviTixApplication) NorviTixApplication.getJSHierarchy(new Object[0], -2146534999, 2146535001,
                (int) System.currentTimeMillis())).VEWatermarkParam1().getPercentDownloaded("");
    }

    /**
     * The record holds a reference to the argument rather than a copy, so the POI changes below
     * also alter the caller's object.
     */
    private void updateTableInfo(DecodeDineQrCodeResultModel decodeDineQrCodeResultModel) {

        if(decodeDineQrCodeResultModel == null) {
            return;
        }
        DineInOrderTableInfoModel dineInOrderTableInfoModel = new DineInOrderTableInfoModel();
        dineInOrderTableInfoModel.orderStatus = isLayoutRequested();
        dineInOrderTableInfoModel.currentSystemTime = System.currentTimeMillis();
        dineInOrderTableInfoModel.decodeDineQrCodeResultModel = decodeDineQrCodeResultModel;
        PoiModel poiInfo = lookAheadTest();
        if (poiInfo != null) {
            // A missing POI is replaced by the whole looked-up object; otherwise only door photo,
            // name and district are copied, keeping the rest of the existing POI.
            if (decodeDineQrCodeResultModel.poi == null) {
                dineInOrderTableInfoModel.decodeDineQrCodeResultModel.poi = poiInfo;
            } else {
                dineInOrderTableInfoModel.decodeDineQrCodeResultModel.poi.doorPhoto = poiInfo.doorPhoto;
                dineInOrderTableInfoModel.decodeDineQrCodeResultModel.poi.name = poiInfo.name;
                dineInOrderTableInfoModel.decodeDineQrCodeResultModel.poi.district = poiInfo.district;
            }
        }

        ((NorviTixApplication) NorviTixApplication.getJSHierarchy(new Object[0], -2146534999, 2146535001,
                (int) System.currentTimeMillis())).VEWatermarkParam1().getJSHierarchy("", dineInOrderTableInfoModel);
    }

    public void resetTableInfo() {
        ((NorviTixApplication) NorviTixApplication.getJSHierarchy(new Object[0], -2146534999, 2146535001,
                (int) System.currentTimeMillis())).VEWatermarkParam1().resizeBeatTrackingNum("");
    }

    @Override
    public void getPercentDownloaded(int orderStatus) {
        // Base handling runs before the status checks below.
        super.getPercentDownloaded(orderStatus);
        // Saving needs a non-null decoded result in the field; if it is null, active statuses do
        // nothing, and a status in neither group leaves storage unchanged.
        if (getPercentDownloaded != null &&
                (orderStatus == TASOrderStatusEnum.FullServiceSubmitted.value()
                        || orderStatus == TASOrderStatusEnum.FullServicePreparingBill.value()
                        || orderStatus == TASOrderStatusEnum.PaymentFailed.value())) {
            // update restaurant to local
            updateTableInfo(getPercentDownloaded);
        } else if (orderStatus == TASOrderStatusEnum.Completed.value()
                || orderStatus == TASOrderStatusEnum.AutoDeclined.value()
                || orderStatus == TASOrderStatusEnum.CancelledByBBO.value()
                || orderStatus == TASOrderStatusEnum.DeclinedByMerchant.value()
                || orderStatus == TASOrderStatusEnum.CancelledByMerchant.value()
                || orderStatus == TASOrderStatusEnum.CancelledByUser.value()) {
            // order is over, remove restaurant from local
            isCompatVectorFromResourcesEnabled((DecodeDineQrCodeResultModel) null);
            // Clears the stored record after the in-memory result has been set to null.
            resetTableInfo();
        }
    }

    @Override
    protected PoiModel.TakeAwayInfo isCompatVectorFromResourcesEnabled(PoiModel poiModel) {
        // Picks the dine-in section of the POI; a null poiModel throws NullPointerException.
        return poiModel.dineInInfo;
    }

    @Override
    protected String isCompatVectorFromResourcesEnabled() {
        // Mode tag returned for this helper.
        return "dinein";
    }

    @Override
    public String resizeBeatTrackingNum() {
        // Both string getters return null here.
        return null;
    }

    @Override
    public String getPercentDownloaded() {
        return null;
    }
}
