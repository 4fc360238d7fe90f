package unnamed;

/**
 * Type of BookingFlowResultFrament's pidHelper field. The decompiled class is missing and nothing
 * calls a member on it.
 */
public class ResultPageHelper {
}
