package unnamed;

import com.norvitix.android.network.models.EmenuCheckoutFormDataModel;

/**
 * The checkout form last submitted (contact person, cutlery, special request...): the checkout
 * screens save it when the order goes on to payment, and the next checkout form starts from it.
 * Kept in memory for the app session.
 */
public final class CheckoutFormDataCache {
    private static final CheckoutFormDataCache INSTANCE = new CheckoutFormDataCache();

    private EmenuCheckoutFormDataModel formData;

    private CheckoutFormDataCache() {
    }

    public static CheckoutFormDataCache getInstance() {
        return INSTANCE;
    }

    public EmenuCheckoutFormDataModel getFormData() {
        return formData;
    }

    public void save(EmenuCheckoutFormDataModel formData) {
        this.formData = formData;
    }
}
