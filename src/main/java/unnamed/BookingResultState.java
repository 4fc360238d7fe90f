package unnamed;

/**
 * Value type of BookingFlowResultFrament's resultStateLiveData. The decompiled class is missing and
 * nothing calls a member on it.
 */
public class BookingResultState {
}
