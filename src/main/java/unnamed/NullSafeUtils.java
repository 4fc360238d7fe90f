package unnamed;

/**
 * Null-tolerant value helpers for VoucherCheckoutPaymentMethodsFragment.
 */
public final class NullSafeUtils {

    private NullSafeUtils() {
    }

    /** True for null and for the empty string. */
    public static boolean isNullOrEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }

    /** The id as the boxed Long that completeBypassPayment takes. */
    public static Long toLong(long value) {
        return value;
    }
}
