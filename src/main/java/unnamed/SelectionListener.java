/*
 * A callback that is given the NightMarketListFragment whose selection changed.
 */
package unnamed;

import com.norvitix.android.ui.activity.sr1.list.NightMarketListFragment;

public interface SelectionListener {
    
    void onSelectionChanged(NightMarketListFragment sender);

}
