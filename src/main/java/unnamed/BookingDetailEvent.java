package unnamed;

/**
 * Type of BookingDetailFragment.bookingLiveData (an event of the booking detail). It exists
 * nowhere else and the code calls no member on it.
 */
public class BookingDetailEvent {
}
