package unnamed;

/**
 * Type of BookingDetailFragment.executionError. It exists nowhere else and the code calls no
 * member on it.
 */
public class ExecutionError {
}
