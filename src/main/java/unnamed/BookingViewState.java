package unnamed;

/**
 * Type of BookingDetailFragment.statusLiveData (the booking detail's view state). It exists
 * nowhere else and the code calls no member on it.
 */
public class BookingViewState {
}
