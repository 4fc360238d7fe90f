/*
 * Callback that receives an Sr1FilterLayerFragment when it is reported ready.
 */
package unnamed;

import com.norvitix.android.ui.activity.sr1.list.fragment.Sr1FilterLayerFragment;

public interface Sr1FilterLayerFragmentCallback {
    void onFragmentReady(Sr1FilterLayerFragment sr1FilterLayerFragment);
}
