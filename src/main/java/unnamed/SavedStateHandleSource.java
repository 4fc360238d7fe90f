/*
 * Lazily builds one SavedStateHandle from lifecycle CreationExtras and caches it. The first access
 * must run on the main thread while extras are still held. After that, the extras are released and
 * setExtras has no effect.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

public final class SavedStateHandleSource {
    /**
     * Fixed at construction: if the extras start as null, getSavedStateHandle always fails, even
     * after setExtras supplies extras.
     */
    private final boolean extrasNull;
    private CreationExtras extras;
    private SavedStateHandle savedStateHandle;

    public SavedStateHandleSource(CreationExtras extras) {
        this.extrasNull= extras == null;
        this.extras= extras;
    }

    // Creates the handle once from the extras and drops the extras afterwards.
    public SavedStateHandle getSavedStateHandle() {
        ThreadChecks.ensureMainThread();
        Checks.checkState(!this.extrasNull,
            "Activity that does not extend ComponentActivity cannot use SavedStateHandle");
        SavedStateHandle savedHandle= this.savedStateHandle;
        if (savedHandle != null) {
            return savedHandle;
        }
        Checks.checkNotNull(this.extras,
            "The first access to SavedStateHandle should happen between super.onCreate() and super.onDestroy()");
        // Works on a mutable copy so that the default-args entry can be forced to an empty Bundle
        // before the handle is built.
        MutableCreationExtras ne= new MutableCreationExtras(this.extras);
        ne.set(SavedStateHandleSupport.DEFAULT_ARGS_KEY, Bundle.EMPTY);
        this.extras= ne;
        this.savedStateHandle= SavedStateHandleSupport.createSavedStateHandle(ne);
        this.extras= null;
        return this.savedStateHandle;
    }

    public void clearExtras() {
        this.extras= null;
    }

    public void setExtras(CreationExtras extras) {
        if (this.savedStateHandle != null) {
            // Extras are ignored once the SavedStateHandle exists.
            return;
        }
        this.extras= extras;
    }

    /**
     * True only while neither a handle nor extras are held, for example after clearExtras and
     * before any first access.
     */
    public boolean isCleared() {
        return this.savedStateHandle == null && this.extras == null;
    }
}
