/*
 * Adapts an Sr2Fragment to the listener interface. The string-and-int callback goes straight to
 * the fragment's setCustomHttpHeaders. The no-argument callback hands this listener to
 * resolveTypes.getJSHierarchy.
 */
package unnamed;

import com.norvitix.android.ui.activity.sr2.Sr2Fragment;

public final class Sr2FragmentListener implements buildParams.isCompatVectorFromResourcesEnabled {

    public final Sr2Fragment fragment;

    @Override
    public void getJSHierarchy() {

        resolveTypes.getJSHierarchy(this);
    }

    @Override
    public final void getJSHierarchy(String paramString, int paramInt)
    {
        fragment.setCustomHttpHeaders(paramString, paramInt);
    }

    public Sr2FragmentListener(Sr2Fragment fragment) {
        this.fragment = fragment;
    }
}
