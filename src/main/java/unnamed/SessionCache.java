package unnamed;

import com.norvitix.android.network.manager.TakeAwayCheckoutPaymentCacheManager;
import com.norvitix.android.network.manager.VoucherCheckoutPaymentCacheManager;

/**
 * The session's cached API answers about the user: the takeaway and voucher checkout payment info
 * (payment methods, saved cards). clear() drops them so that the next user does not get them from cache.
 */
public final class SessionCache {

    public static final SessionCache INSTANCE = new SessionCache();

    private SessionCache() {
    }

    public void clear() {
        TakeAwayCheckoutPaymentCacheManager.INSTANCE.invalidateCache();
        VoucherCheckoutPaymentCacheManager.INSTANCE.invalidateCache();
    }
}
