package unnamed;

/**
 * Value type of BookingFlowResultFrament's timeStampLiveData (the booking result's time stamp
 * holder). The decompiled class is missing and nothing calls a member on it.
 */
public class BookingTimeStamp {
}
