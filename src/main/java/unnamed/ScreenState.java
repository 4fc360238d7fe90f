package unnamed;

/**
 * The screen state of the voucher paid-success page (FragmentVoucherPaidSuccessBinding's status variable).
 * Nothing calls a member on it and no caller sets it; written from the binding, which only stores it.
 */
public class ScreenState {
}
