/*
 * Holds an error message with an optional argument array and cause, each set once in the
 * constructor; the one-argument form leaves args and cause null.
 */
package unnamed;

public class ErrorInfo {
    /**
     * A shared instance with message, args and cause all null.
     */
    public static ErrorInfo EMPTY = new ErrorInfo(null);
    private final Throwable cause;
    private final Object[] args;
    private final String message;

    public ErrorInfo(String message) {
        this(message, null, null);
    }

    public ErrorInfo(String message, Object[] args, Throwable cause) {
        this.message = message;
        this.cause = cause;
        this.args = args;
    }

    public String getMessage() {
        return this.message;
    }

    public Object[] getArgs() {
        return this.args;
    }

    public Throwable getCause() {
        return this.cause;
    }
}
