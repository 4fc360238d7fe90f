package unnamed;

/**
 * The handler of a menu offer-alert row (ItemMenuOfferAlertBinding's handler variable, OfferAlert.Handler).
 * Nothing calls a member on it and no caller sets it; written from the binding, which only stores it.
 */
public final class OfferAlert {

    private OfferAlert() {
    }

    public interface Handler {
    }
}
