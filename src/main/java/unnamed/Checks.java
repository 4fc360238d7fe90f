/*
 * Static precondition helpers that return normally when a condition holds and otherwise throw
 * IllegalArgumentException, IllegalStateException, IndexOutOfBoundsException or
 * NullPointerException. The two checkNotNull overloads return their argument, so they can be used
 * inline. The template overload of checkArgument builds its message through the private format
 * method only when the check fails.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * A collection of useful pre-condition check utilities.
 */
public final class Checks {

    /** This is a utility class and cannot be instantiated */
    private Checks() {
    }

    /**
     * The message goes through String.valueOf, so a null message yields the text "null" rather
     * than a second exception.
     */
    public static void checkArgument(boolean expression, @MaybeNull Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    public static void checkArgument(boolean expression,
                                     String errorMessageTemplate,
                                     @MaybeNull Object... errorMessageArgs) {
        // Formatting happens only on failure, so a passing check does not pay for building the
        // string.
        if (!expression) {
            throw new IllegalArgumentException(format(errorMessageTemplate, errorMessageArgs));
        }
    }

    public static void checkState(boolean expression, @MaybeNull Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    public static void checkElementIndex(int index, int size) {
        // Size is validated first, so a negative size is reported as an illegal argument even when
        // the index is also bad.
        if (size < 0) {
            throw new IllegalArgumentException("Negative size: " + size);
        }
        // Valid indexes run from 0 to size - 1; for example, index 3 with size 3 fails.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index out of bounds: size=" + size + ", index=" + index);
        }
    }

    /**
     * The message-less form (Equivalence, ObjectHelper, InjectionChecks call it): a null argument
     * fails with a NullPointerException without a message.
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T checkNotNull(T array, @MaybeNull Object errorMessage) {
        if (array == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return array;
    }

    public static <T> void checkNotNullElements(List<T> array, @MaybeNull Object errorMessage) {
        // Scans every element; an empty list passes.
        for (T element : array) {
            if (element == null) {
                throw new NullPointerException(String.valueOf(errorMessage));
            }
        }
    }

    public static <K, V> void checkNotNullEntries(Map<K, V> map, @MaybeNull Object errorMessage) {
        for (Map.Entry<K, V> entry : map.entrySet()) {
            // Fails if either the key or the value of any entry is null.
            if (entry.getKey() == null || entry.getValue() == null) {
                throw new NullPointerException(String.valueOf(errorMessage));
            }
        }
    }

    public static boolean equal(@MaybeNull Object a, @MaybeNull Object b) {
        // Two nulls count as equal; otherwise a non-null a decides through its own equals.
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Replaces each {@code %s} in the template with the next argument; arguments left over are
     * appended in square brackets.
     */
    private static String format(String template, @MaybeNull Object... args) {
        // A null argument array leaves the template unchanged.
        if (args == null) return template;
        int replaceCount = 0;
        // Reserves about 16 characters per argument beyond the template length.
        StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
        int templateStart = 0;
        // Traced with template "a %s b %s" and args 1, 2, 3: the text becomes "a 1 b 2", and 3 is
        // left for the bracketed tail.
        while (replaceCount < args.length) {
            int replaceIndex = template.indexOf("%s", templateStart);
            if (replaceIndex == -1) {
                break;
            }
            builder.append(template, templateStart, replaceIndex);
            builder.append(args[replaceCount++]);
            // Moves past the two characters of "%s" so scanning resumes after the placeholder.
            templateStart = replaceIndex + 2;
        }
        // If there are fewer arguments than placeholders, the remaining "%s" stay in the text, so
        // "%s-%s" with one argument x gives "x-%s".
        builder.append(template, templateStart, template.length());
        // Surplus arguments are appended as " [3]" or " [3, 4]".
        if (replaceCount < args.length) {
            builder.append(" [");
            builder.append(args[replaceCount++]);
            while (replaceCount < args.length) {
                builder.append(", ");
                builder.append(args[replaceCount++]);
            }
            builder.append(']');
        }
        return builder.toString();
    }
}
