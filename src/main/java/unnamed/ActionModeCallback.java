/*
 * Ties a support-library action mode's lifecycle to a MultiSelector: creating the mode turns
 * selection mode on, clearing any earlier selection first if enabled is set, and destroying the
 * mode turns selection mode off. Subclasses supply the remaining ActionMode.Callback method.
 */
package unnamed;

import android.view.Menu;

import androidx.appcompat.view.ActionMode;

/**
 * Action mode callback that drives a selection controller.
 */
public abstract class ActionModeCallback
        implements ActionMode.Callback {
    private static final String TAG = "modalMultiSelectorCallback";

    /**
     * Only decides whether creating the mode clears the selection; selection mode is switched on
     * either way.
     */
    private boolean                         enabled  = true;
    /**
     * Must be non-null before the mode is created or destroyed, since both callbacks call it.
     */
    private MultiSelector callback = null;

    public ActionModeCallback(final MultiSelector callback) {
        this.callback = callback;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(final boolean active) {
        this.enabled = active;
    }

    public MultiSelector getCallback() {
        return this.callback;
    }

    public void setCallback(final MultiSelector callback) {
        this.callback = callback;
    }

    @Override
    public boolean onCreateActionMode(final ActionMode mode,
                                      final Menu menu) {
        if (this.enabled) {
            this.callback.clearSelection();
        }
        this.callback.setSelectionMode(true);
        return false;
    }

    @Override
    public void onDestroyActionMode(final ActionMode mode) {
        this.callback.setSelectionMode(false);
    }

    @Override
    public boolean onPrepareActionMode(final ActionMode mode,
                                       final Menu menu) {
        return false;
    }
}
