/*
 * Static argument, state and null checks that throw NullPointerException, IllegalArgumentException
 * or IllegalStateException.
 */
package unnamed;

public final class Preconditions {

    public static <T> T checkNotNull(T instance) {
        // throws NullPointerException when instance is null
        instance.getClass();
        return instance;
    }


    public static <T> T checkNotNull(T instance, String fmt) {
        if (instance == null) {
            throw new NullPointerException(fmt);
        }
        return instance;
    }


    public static void checkArgument(
            boolean cond, String msg, Object... arg) {
        if (!cond) {
            // The message is formatted only when the check fails, so String.format costs nothing
            // on success.
            throw new IllegalArgumentException(String.format(msg, arg));
        }
    }


    public static void checkState(
            boolean cond, String msg, Object... arg) {
        if (!cond) {
            // Same rule as checkArgument: format args are applied to msg only on failure.
            throw new IllegalStateException(String.format(msg, arg));
        }
    }

    private Preconditions() {
    }
}
