/*
 * Adapts an Sr2Fragment to buildParams.isCompatVectorFromResourcesEnabled, passing the
 * two-argument callback on to the fragment and the no-argument one to resolveTypes with this
 * wrapper.
 */
package unnamed;

import com.norvitix.android.ui.activity.sr2.Sr2Fragment;

public final class Sr2FragmentWrapper implements buildParams.isCompatVectorFromResourcesEnabled {
    public final Sr2Fragment fragment;
    public Sr2FragmentWrapper(Sr2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getJSHierarchy() {
        resolveTypes.getJSHierarchy(this);
    }

    @Override
    public final void getJSHierarchy(String str, int i) {
        fragment.getAuthRequestContext(str, i);
    }


}
