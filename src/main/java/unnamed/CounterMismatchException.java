package unnamed;

/**
 * Thrown when the two counters (SDKCounterAtoS and ACSCounterAtoS) don't match.
 */
class CounterMismatchException extends Exception {
    CounterMismatchException() {
        // The message is fixed and carries no counter values.
        super("SDKCounterAtoS and ACSCounterAtoS do not match!");
    }
}
