/*
 * Returns an existing instance from fromObject, gives null for null and parses other objects as a
 * sequence; both constructors defer entirely to setPhoneNumber.
 */
package unnamed;

public class PredicatesCompositionPredicate extends setPhoneNumber {
    public static PredicatesCompositionPredicate fromObject(Object o) {
        if (o instanceof PredicatesCompositionPredicate) {
            return (PredicatesCompositionPredicate) o;
        }
        if (o != null) {
            return new PredicatesCompositionPredicate(sliceArray_ZRhS8yI.setCustomHttpHeaders(o));
        }
        return null;
    }

    public PredicatesCompositionPredicate(getFirstName value) {
        super(value);
    }

    protected PredicatesCompositionPredicate(sliceArray_ZRhS8yI Seq) {
        super(Seq);
    }
}
