/*
 * Adapts a PopularDishDetailFragment$2 to the buildParams.isCompatVectorFromResourcesEnabled
 * interface. The two-argument getJSHierarchy passes straight through to the wrapped delegate. The
 * no-argument form instead hands this adapter to resolveTypes.getJSHierarchy.
 */
package unnamed;

import com.norvitix.android.ui.activity.sr2.popularDish.PopularDishDetailFragment$2;

public final class AbstractUndirectedNetworkConnections implements buildParams.isCompatVectorFromResourcesEnabled {

    public final PopularDishDetailFragment$2 delegate;

    @Override
    public final void getJSHierarchy(String value, int i) {
        delegate.getJSHierarchy(value, i);
    }

    @Override
    public void getJSHierarchy() {
        resolveTypes.getJSHierarchy(this);
    }

    public AbstractUndirectedNetworkConnections(
            PopularDishDetailFragment$2 delegate) {
        this.delegate = delegate;
    }
}
