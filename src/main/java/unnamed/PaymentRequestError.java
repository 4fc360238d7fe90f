package unnamed;

/**
 * Type of PaymentMethodsFragment's paymentRequestError and requestError fields (the decompiled class is missing; no member is called on
 * it, so it declares none).
 */
public class PaymentRequestError {
}
