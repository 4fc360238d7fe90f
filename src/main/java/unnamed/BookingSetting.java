package unnamed;

/**
 * Type of PaymentMethodsFragment's bookingSetting field (the decompiled class is missing; no member is called on
 * it, so it declares none).
 */
public class BookingSetting {
}
