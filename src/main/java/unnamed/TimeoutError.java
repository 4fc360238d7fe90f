package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvitix.android.ui.activity.quicksearch.QuickSearchRecent;

/**
 * View model of the quick search's recent-where card (QuickSearchRecentWhereItem): the history it lists and the
 * action waiting for the sign-in result (request 197), run by QuickSearchFragment.onActivityResult.
 */
public class TimeoutError extends ViewModel {

    /** The recent searches of the region. */
    public QuickSearchRecent AudioAttributesCompatParcelizer;

    /** The action to run once the user has signed in; empty when none waits. */
    public final MutableLiveData<PendingResultAction> read = new MutableLiveData<>();
}
