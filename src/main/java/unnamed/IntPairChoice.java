/*
 * Matches only the ordered pair given at construction, as two ints or a length-2 array; one- and
 * three-value checks always return false.
 */
package unnamed;

public final class IntPairChoice extends MatchEnumBase {
    private final int first;
    private final int second;

    IntPairChoice(String str, int i, int i2, int i3) {
        super(str, i);
        this.first = i2;
        this.second = i3;
    }

    @Override
    public boolean matches(int i, int i2) {
        return i == this.first && i2 == this.second;
    }

    @Override
    public boolean matchesOne(int i) {
        return false;
    }

    @Override
    public boolean matchesThree(int i, int i2, int i3) {
        return false;
    }

    @Override
    public boolean matchesArray(int[] iArr, int i) {
        // With pair (3,5), array {3,5} and length 2 match, while length 3 fails before any element
        // is read.
        return i == 2 && iArr[0] == this.first && iArr[1] == this.second;
    }
}
