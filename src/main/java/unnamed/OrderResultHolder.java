/*
 * A lazily created, process-wide holder for a single voucher order result. clear drops both the
 * result and the shared instance, so the next getInstance creates a fresh holder.
 */
package unnamed;

import com.norvitix.android.network.models.VoucherOrderResultModel;

public class OrderResultHolder {
    public static OrderResultHolder instance = null;
    private VoucherOrderResultModel result;

    private OrderResultHolder(){

    }
    public static OrderResultHolder getInstance(){
        OrderResultHolder holder;
        // Creation happens under the class lock, so concurrent first calls share one instance.
        // Access to result is not synchronised.
        synchronized (OrderResultHolder.class) {
            if (instance == null) {
                instance = new OrderResultHolder();
            }
            holder = instance;
        }
        return holder;
    }

    public VoucherOrderResultModel getResult() {
        return result;
    }

    public void setResult(VoucherOrderResultModel result) {
        this.result = result;
    }

    public void clear(){
        this.result =null;
        // Callers still holding the old holder keep using it, detached from whatever getInstance
        // returns next.
        OrderResultHolder.instance = null;
    }
}
