package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvitix.android.network.models.CouponModel;

import kotlin.Pair;

/**
 * State of the voucher checkout screen (VoucherEditCartFragment): the coupon being bought, its
 * region, the client id, whether checkout is enabled, and the connection errors the screen shows
 * (first: show it, second: the error code).
 */
public class VoucherCheckoutViewModel extends ViewModel {
    private final MutableLiveData<Pair<Boolean, Integer>> connectionError = new MutableLiveData<>();
    private boolean enabled;
    private CouponModel coupon;
    private Integer regionId;
    private String clientId;

    public MutableLiveData<Pair<Boolean, Integer>> getConnectionError() {
        return connectionError;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setCoupon(CouponModel coupon) {
        this.coupon = coupon;
    }

    public void setRegionId(Integer regionId) {
        this.regionId = regionId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }
}
