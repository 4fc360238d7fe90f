/*
 * Holds three ints and matches only three-value queries: both triple checks compare them in order,
 * while the single and pair checks always return false.
 */
package unnamed;

public final class MatchEnumEntry extends MatchEnumBase {

    private final int first;
    private final int second;
    private final int third;

    MatchEnumEntry(final String name, final int ordinal, final int first, final int second, final int third) {
        super(name, ordinal);
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean matchesTriple(final int radix, final int digits, final int alphaThreshold) {
        return this.first == radix && this.second == digits && this.third == alphaThreshold;
    }

    @Override
    public boolean matchesSequence(final int[] digits, final int radix) {
        // The radix must equal 3 before any array read happens; e.g. digits {1,2,3} with radix 3
        // match first=1, second=2, third=3.
        return radix == 3 && digits[0] == this.first && digits[1] == this.second && digits[2] == this.third;
    }

    @Override
    public boolean matchesSingle(final int byteThreshold) {
        return false;
    }

    @Override
    public boolean matchesPair(final int d, final int k) {
        return false;
    }
}
