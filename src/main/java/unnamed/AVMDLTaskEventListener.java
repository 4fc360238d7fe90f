/*
 * Captures an activity, an index and a fragment so that a selection-panel callback can pass them
 * to the fragment's static selection handler, together with the selected string and int. Cancel
 * falls through to the listener interface's default behaviour.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.norvitix.android.ui.activity.profile.media.JournalMediaListFragment;

// Forwards selection callbacks to the journal media list fragment.
public final class AVMDLTaskEventListener implements SelectionPanel.OnSelectListener {
    public final FragmentActivity activity;
    public final int index;
    public final JournalMediaListFragment fragment;

    public AVMDLTaskEventListener(FragmentActivity fragmentActivity, int i, JournalMediaListFragment journalMediaListFragment) {
        this.activity = fragmentActivity;
        this.index = i;
        this.fragment = journalMediaListFragment;
    }

    @Override
    public void onCancel() {
        OnSelectListenerDefaults.onCancel(this);
    }

    @Override
    public final void onSelect(String str, int i) {
        JournalMediaListFragment.handleSelection(this.activity, this.index, this.fragment, str, i);
    }
}
