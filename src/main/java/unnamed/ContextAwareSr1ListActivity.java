/*
 * Activity base that, from its constructor, registers a listener which calls inject() once a
 * context becomes available. inject runs its body once per instance, guarded by handled. It gets a
 * component by casting itself to ComponentProvider, and that component injects this activity as a
 * BookmarkSr1ListActivity.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.norvitix.android.ui.activity.bookmarks.BookmarkSr1ListActivity;
import com.norvitix.android.ui.activity.sr1.list.Sr1ListActivity;

public abstract class ContextAwareSr1ListActivity extends Sr1ListActivity {
    private boolean handled = false;
    public ContextAwareSr1ListActivity() {
        // Registering in the constructor puts the listener in place before any context is
        // delivered, so the first delivery triggers injection.
        registerOnContextAvailableListener();
    }
    private void registerOnContextAvailableListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }
    // Runs the injection only once, on the first available context.
    @Override
    protected void inject() {
        if (!handled) {
            handled = true;
            ComponentProvider componentProvider = (ComponentProvider) UncheckedCast.cast(this);
            BookmarkSr1ListActivityInjector injector = (BookmarkSr1ListActivityInjector) componentProvider.getComponent();
            // The explicit cast needs the concrete instance to be a BookmarkSr1ListActivity,
            // otherwise ClassCastException is thrown after handled is already true.
            injector.injectBookmarkSr1ListActivity((BookmarkSr1ListActivity) UncheckedCast.cast(this));
        }
    }
}
