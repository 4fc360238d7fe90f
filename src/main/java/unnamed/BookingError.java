package unnamed;

/**
 * Type of BookingFlowResultFrament's errorLiveData and pendingError (a booking result error). The
 * decompiled class is missing and nothing calls a member on it.
 */
public class BookingError {
}
