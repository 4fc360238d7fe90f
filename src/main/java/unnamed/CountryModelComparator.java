/*
 * Orders CountryModel values; an argument of another type fails with ClassCastException on the
 * cast.
 */
package unnamed;

import com.norvitix.android.network.models.CountryModel;

import java.util.Comparator;

public final class CountryModelComparator implements Comparator {
    // The comparison itself is delegated to the dispatcher.
    @Override
    public final int compare(Object obj, Object obj2) {
        // The result is unboxed, so a null or non-Integer result throws.
        return ((Integer) CallDispatcher.dispatch(new Object[]{(CountryModel) obj, (CountryModel) obj2}, -1742524986, 1742524986, (int) System.currentTimeMillis())).intValue();
    }
}
