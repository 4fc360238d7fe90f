package unnamed;

/**
 * FormattedMessage instances are immutable.
 */
public class FormattedMessage {

    /**
     * No setters exist, but the constructor stores the caller's argument array as given and does
     * not copy it.
     */
    final String message;
    final Object[] argArray;
    final Throwable throwable;

    public FormattedMessage(String pattern, Object[] args) {
        this(pattern, args, null);
    }    

    public FormattedMessage(String pattern, Object[] args, Throwable t) {
        this.message = pattern;
        this.argArray = args;
        this.throwable = t;
    }

    public String getMessage() {
        return message;
    }

    public Object[] getArgArray() {
        return argArray;
    }


    public Throwable getThrowable() {
        return throwable;
    }    

    /**
     * Checks if the last element in the array is a throwable.
     *
     * @return the last element in the array as a throwable if conditions are met, null otherwise
     */
    public static Throwable throwableCandidate(Object[] argArray) {
        // Null and empty arrays give null here rather than throwing.
        if (argArray == null || argArray.length == 0) {
            return null;
        }

        final Object lastEntry = argArray[argArray.length - 1];
        if (lastEntry instanceof Throwable) {
            return (Throwable) lastEntry;
        }

        return null;
    }

    /**
     * Returns a new array without the last element, for example [a, b, ex] becomes [a, b], and
     * [ex] becomes an empty array. Null or empty input throws, so callers check the length first.
     */
    public static Object[] trimmedCopy(Object[] argArray) {
        if (argArray == null || argArray.length == 0) {
            throw new IllegalStateException("non-sensical empty or null argument array");
        }

        final int trimmedLen = argArray.length - 1;
        Object[] trimmed = new Object[trimmedLen];
        // The copy is skipped when nothing is left, so a one-element input gives an empty array.
        if (trimmedLen > 0) {
            System.arraycopy(argArray, 0, trimmed, 0, trimmedLen);
        }
        return trimmed;
    }

    /**
     * Builds a message, taking a trailing Throwable out of the arguments when no throwable is given.
     */
    public static FormattedMessage format(String messagePattern, Object[] argArray, Throwable throwable) {
        if (throwable != null) {
            // if the throwable parameter is non-null, then by definition the last array element DOES NOT
            // correspond to a formatting parameter.
            return new FormattedMessage(messagePattern, argArray, throwable);
        } else if (argArray == null || argArray.length == 0) {
            // there is no material to format
            return new FormattedMessage(messagePattern, argArray, throwable);
        } else {
            // the last argument may be a Throwable
            Throwable t = throwableCandidate(argArray);
            // The trailing Throwable is split off so it is not treated as a formatting argument.
            if (t != null) {
                // trim the argArray removing the last element
                Object[] trimmedCopy = ArgumentArrays.trimmedCopy(argArray);
                return new FormattedMessage(messagePattern, trimmedCopy, t);
            } else {
                return new FormattedMessage(messagePattern, argArray);
            }
        }
    }

    public static FormattedMessage format(LogEvent event) {
        // A null throwable on the event lets a trailing Throwable argument be taken out instead.
        return format(event.getMessage(), event.getArguments(), event.getThrowable());
    }
}
