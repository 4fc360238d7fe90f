/*
 * A base class whose methods do nothing: the void ones ignore their argument, and the others
 * return this so calls can be chained and subclasses can override only what they need. The
 * constructor accepts only two mode values.
 */
package unnamed;

public abstract class ChainableOptions {

    public static final char EQUALS_SIGN = '=';
    public static final char PLUS_SIGN = '+';
    public static final char MINUS_SIGN = '-';

    /**
     * Only the values 262144 and 327680 are accepted.
     */
    protected final int mode;

    /**
     * Any other mode throws IllegalArgumentException before the field is set, so a built instance
     * always holds 262144 or 327680.
     */
    public ChainableOptions(int mode) {
        if (mode != 262144 && mode != 327680) {
            throw new IllegalArgumentException();
        } else {
            this.mode = mode;
        }
    }

    public void note(String info) {
    }

    public void record(String message) {
    }

    public void finishAll() {
    }

    public void emit(String developer) {
    }

    public void put(char msgType) {
    }

    public void put(String s) {
    }

    public void clear() {

    }

    /**
     * @return this
     */
    public ChainableOptions finish() {
        return this;
    }

    public ChainableOptions defaults() {

        return this;
    }

    public ChainableOptions reset() {

        return this;
    }

    public ChainableOptions keepPeriods() {

        return this;
    }

    public ChainableOptions trim() {

        return this;
    }

    public ChainableOptions duration() {
        return this;
    }

    public ChainableOptions flag(char c) {
        return this;
    }

    public ChainableOptions useSeparator() {

        return this;
    }

    public ChainableOptions flush() {
        return this;
    }
}
