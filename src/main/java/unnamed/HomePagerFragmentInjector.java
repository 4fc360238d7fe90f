/*
 * Declares one call that fills the dependency fields of a HomePagerFragment.
 */
package unnamed;

import com.norvitix.android.ui.activity.home.HomePagerFragment;

public interface HomePagerFragmentInjector
{
    void injectFields(HomePagerFragment fragment);
}
