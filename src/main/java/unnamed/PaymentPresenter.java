package unnamed;

/**
 * Type of PaymentMethodsFragment's getPaymentActivityPresenter() result, the payment presenter of a
 * PaymentMethodsBaseActivity (the decompiled class is missing; no member is called on it, so it
 * declares none).
 */
public class PaymentPresenter {
}
