/*
 * Orders CountryModel objects by casting both arguments, handing them to MethodDispatcher and
 * unboxing its Integer result; arguments of any other type throw ClassCastException.
 */
package unnamed;

import com.norvitix.android.network.models.CountryModel;

import java.util.Comparator;

public final class CountryModelComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ((Integer) MethodDispatcher.dispatch(new Object[]{(CountryModel) obj, (CountryModel) obj2},
                920190578, -920190577, (int) System.currentTimeMillis())).intValue();
    }
}
