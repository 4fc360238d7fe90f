/*
 * Lets an object hand out a Fragment through a single getter.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public interface FragmentProvider {
    Fragment getFragment();
}
