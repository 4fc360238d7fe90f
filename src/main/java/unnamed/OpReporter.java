/*
 * Offers one static report call that takes an operation, a request method and a status flag.
 */
package unnamed;

public final class OpReporter {

    public static void report(final ReportedOperation operation, final String requestMethod, final boolean requestStatus) {
    }

}
