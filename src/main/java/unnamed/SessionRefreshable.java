package unnamed;

/**
 * A payment row of PaymentMethodsFragment that can renew its card session
 * (notifyCreditCardSession calls it on the current payment row when there is something to pay).
 * The decompiled type is missing; it has the one member called on it.
 */
public interface SessionRefreshable {
    void refreshSession();
}
