package unnamed;

/**
 * A screen told that the coupon it shows was loaded again (the voucher detail page's fragment
 * tells its activity, which updates the header).
 */
public interface CouponUpdateListener {
    void onCouponUpdated(Object coupon);
}
