package unnamed;

/**
 * Implemented by the payment-method screens (PaymentMethodsFragment). No caller calls a member
 * through this type.
 */
public interface PaymentSelectionListener {
}
