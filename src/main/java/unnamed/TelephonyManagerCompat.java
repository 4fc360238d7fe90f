/*
 * Holds an immutable pair of ints that is created only through the static factory of.
 */
package unnamed;

final class TelephonyManagerCompat {
    private final int firstValue;
    private final int secondValue;

    int getSecondValue() {
        return this.secondValue;
    }

    int getFirstValue() {
        return this.firstValue;
    }

    /**
     * Passes the arguments straight through, keeping their order and adding no validation.
     */
    static TelephonyManagerCompat of(int firstValue, int secondValue) {
        return new TelephonyManagerCompat(firstValue, secondValue);
    }

    private TelephonyManagerCompat(int firstValue, int secondValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }
}
