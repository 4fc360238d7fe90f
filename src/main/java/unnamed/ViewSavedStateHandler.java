package unnamed;

import android.os.Parcelable;
import android.view.View;

/**
 * Saves and restores a View's own state for SavedStateDelegate. The saved Parcelable is what the
 * view returned from its onSaveInstanceState; restoreState gets it back.
 */
public interface ViewSavedStateHandler {
    <T extends View> Parcelable saveState(T view, Parcelable parcelable);

    <T extends View> Parcelable restoreState(T view, Parcelable parcelable);
}
