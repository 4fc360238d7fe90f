/*
 * Base for keys tied to exactly one curve type, which must come from a fixed supported set and is
 * checked at construction.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class SupportedCurveKey extends CurveTypeProvider {
    public static final Set<crypto.CurveType> SUPPORTED_CURVE_TYPES;

    static {
        // Insertion order is kept, so iterating the set yields the four types in the order they
        // are added.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        linkedHashSet.add(crypto.CurveType.FIRST);
        linkedHashSet.add(crypto.CurveType.SECOND);
        linkedHashSet.add(crypto.CurveType.THIRD);
        linkedHashSet.add(crypto.CurveType.FOURTH);
        SUPPORTED_CURVE_TYPES = Collections.unmodifiableSet(linkedHashSet);
    }

    public crypto.CurveType getCurveType() {
        // The constructor hands the superclass a one-element set, so if getCurveTypes returns that
        // set, this is the key's own type.
        return getCurveTypes().iterator().next();
    }

    protected SupportedCurveKey(crypto.CurveType curveType) {
        super(new HashSet(Collections.singletonList(curveType)));
        try {
            // A type outside the set, null included, raises CryptoException, which sneakyThrow
            // rethrows unwrapped.
            if (!SUPPORTED_CURVE_TYPES.contains(curveType)) {
                throw new crypto.CryptoException("Unsupported EC DSA algorithm: " + curveType);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it on the constructor.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
