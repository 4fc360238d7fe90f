/*
 * Holds five BigInteger values and annotations passed to the base class, with an optional listener
 * set after construction. Equality and hashing combine the five values with the base class's own
 * result, leaving the listener out.
 */
package unnamed;

import java.math.BigInteger;

public class DateSelection extends BaseSelection {
    /**
     * Set only through setListener; it stays null until then and plays no part in equality.
     */
    private SelectionListener listener;
    private BigInteger first, second, third, fourth, fifth;

    public DateSelection(SelectionParameters annotations, BigInteger first, BigInteger second, BigInteger third, BigInteger fourth, BigInteger fifth) {
        super(true, annotations);
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    public BigInteger getFirst() {
        return first;
    }

    public BigInteger getSecond() {
        return second;
    }

    public BigInteger getThird() {
        return third;
    }

    public SelectionListener getListener() {
        return listener;
    }

    public BigInteger getFifth() {
        return fifth;
    }

    public BigInteger getFourth() {
        return fourth;
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean equals(Object obj) {
        // Arguments that are not DateSelection, including null, fall through to false.
        if (obj instanceof DateSelection) {
            DateSelection p = (DateSelection) obj;
            return p.getFirst().equals(first) && p.getSecond().equals(second) &&
                    p.getThird().equals(third) && p.getFourth().equals(fourth) &&
                    p.getFifth().equals(fifth) && super.equals(obj);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // XOR ignores order, so swapping first and second gives the same hash while equals still
        // tells the two apart.
        return super.hashCode() ^ first.hashCode() ^ second.hashCode() ^ third.hashCode() ^ fourth.hashCode() ^ fifth.hashCode();
    }
}
