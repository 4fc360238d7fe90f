/*
 * Callback that receives a NewsSr1Fragment when it is attached.
 */
package unnamed;

import com.norvitix.android.ui.activity.sr1.news.fragment.NewsSr1Fragment;

public interface NewsFragmentListener {
    void onNewsFragmentAttached(NewsSr1Fragment fragment);
}
