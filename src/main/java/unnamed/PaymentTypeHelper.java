package unnamed;

/**
 * Payment-type rules of the payment screen (the decompiled class is missing; written from
 * PaymentMethodsFragment.updatePromoVisibility, its only caller).
 */
public final class PaymentTypeHelper {

    private PaymentTypeHelper() {
    }

    /**
     * The promo code entry belongs to the plain checkout: a screen that carries no special payment
     * type allows it, a typed payment does not.
     */
    public static boolean isPromoCodeAllowed(String paymentType) {
        return paymentType == null || paymentType.isEmpty();
    }
}
