/*
 * Holds a factory that wraps a message and cause into an IllegalStateException.
 */
package unnamed;

class Exceptions {
    Exceptions() {
    }

    static IllegalStateException createIllegalState(String message, Throwable cause) {
        return new IllegalStateException(message, cause);
    }
}
