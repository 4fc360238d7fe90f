/*
 * Checked exception carrying a message and, optionally, a wrapped cause.
 */
package unnamed;

public class AppException extends Exception {
    public AppException(String message) {
        super(message);
    }
    AppException(String message, Exception err) {
        super(message, err);
    }
}
