package unnamed;

/**
 * Type of BookingDetailFragment.errorHolder and errorLiveData (the booking detail's error state).
 * It exists nowhere else and the code calls no member on it.
 */
public class BookingErrorState {
}
