/*
 * Single-method callback interface, usable as a lambda target, that receives a SpListFragment
 * instance.
 */
package unnamed;

import com.norvitix.android.ui.activity.sr1.list.SpListFragment;

public interface FragmentCallback {
     void onFragment(SpListFragment fragment);
}
