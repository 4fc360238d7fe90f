package unnamed;

/**
 * The offer info of a booking offer row (ItemBookingOfferBinding's offerInfo variable,
 * BookingOfferModel.Offer). Nothing calls a member on it and no caller sets it; written from the binding,
 * which only stores it.
 */
public final class BookingOfferModel {

    private BookingOfferModel() {
    }

    public static class Offer {
    }
}
