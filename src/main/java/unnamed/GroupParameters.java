/*
 * Holds three big integers and optional extra parameters as a CryptoParameters value. Equality and
 * hashing depend only on the three integers, so two instances that differ only in extra compare
 * equal.
 */
package unnamed;

import java.math.BigInteger;

public class GroupParameters implements CryptoParameters {
    private BigInteger first;
    private BigInteger second;
    private BigInteger third;
    private ExtraParameters extra;

    @Override
    public int hashCode() {
        // XOR of the three hashes, consistent with equals. For example, hashes 5, 3 and 1 give 5^3
        // = 6, then 6^1 = 7; the same hashes in any order give the same result.
        return (((this.first.hashCode() ^ this.second.hashCode())) ^ this.third.hashCode());
    }

    public ExtraParameters getExtra() {
        return this.extra;
    }

    public BigInteger getSecond() {
        return this.second;
    }

    public BigInteger getFirst() {
        return this.first;
    }

    public BigInteger getThird() {
        return this.third;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof GroupParameters)) {
            return false;
        }

        GroupParameters another = (GroupParameters) obj;

        // Compares the three integers by value; extra plays no part in equality.
        if (another.getFirst().equals(first) && another.getSecond().equals(second) && another.getThird().equals(third)) {
            return true;
        }

        return false;
    }

    public GroupParameters(BigInteger first, BigInteger second, BigInteger third, ExtraParameters extra) {
        this.third = third;
        this.first = first;
        this.second = second;
        this.extra = extra;
    }

    /**
     * Leaves extra null, so getExtra returns null for instances built this way.
     */
    public GroupParameters(BigInteger first, BigInteger second, BigInteger third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
