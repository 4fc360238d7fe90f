/*
 * Routes adjustment and amount arithmetic to the Adjuster or Amount argument, which does the work
 * on this value.
 */
package unnamed;

public abstract class AbstractUnitValue extends ValueAccessor implements Adjustable {
    @Override
    public Adjustable with(Adjuster adjuster) {
        return adjuster.adjustInto(this);
    }

    @Override
    public Adjustable plus(Amount amount) {
        return amount.addTo(this);
    }

    @Override
    public Adjustable minus(Amount amount) {
        return amount.subtractFrom(this);
    }

    @Override
    public Adjustable minus(long amountToSubtract, AmountUnit unit) {
        // Long.MIN_VALUE cannot be negated in a long, so it is subtracted as adding Long.MAX_VALUE
        // and then 1, which together equal its magnitude.
        return amountToSubtract == Long.MIN_VALUE ? this.plus(Long.MAX_VALUE, unit).plus(1L, unit) : this.plus(-amountToSubtract, unit);
    }
}
