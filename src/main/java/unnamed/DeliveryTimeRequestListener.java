/*
 * Stores a delivery fragment and two ints at construction and, when the time picker responds,
 * forwards them with the response to the fragment's static dispatch.
 */
package unnamed;

import com.norvitix.android.ui.activity.emenu.fragment.DeliveryFragment;
import com.norvitix.android.ui.activity.widget.TakeAwayTimePicker;

public final class DeliveryTimeRequestListener implements TakeAwayTimePicker.RequestListener {
    public final DeliveryFragment fragment;

    public final int requestId;

    public final int code;

    @Override
    public final void onResponse(String url, String date, boolean isDayChange) {
        DeliveryFragment deliveryFragment = this.fragment;
        int requestId = this.requestId;
        int code = this.code;
        // The ints and flag are boxed so all six values travel in one Object array in this fixed
        // order, and the request id is passed again outside it.
        DeliveryFragment.dispatch(new Object[]{deliveryFragment, Integer.valueOf(requestId), Integer.valueOf(code), url, date, java.lang.Boolean.valueOf(isDayChange)}, 76144992, -76144991, requestId);
    }

    public DeliveryTimeRequestListener(DeliveryFragment deliveryFragment, int requestId, int code) {
        this.fragment = deliveryFragment;
        this.requestId = requestId;
        this.code = code;
    }
}
