/*
 * An activity base that runs dependency injection once, when the context becomes available, by
 * casting itself to ComponentHolder and passing itself to the component's injectSpListActivity.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.norvitix.android.ui.activity.sr1.list.SpListActivity;

public abstract class InjectingSpListActivity extends com.norvitix.android.ui.activity.sr1.list.Sr1ListActivity {
    private boolean initialized = false;

    public InjectingSpListActivity() {
        // Registering in the constructor puts the listener in place before any context is
        // attached.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                initAfterContext();
            }
        });
    }

    @Override
    protected void initAfterContext() {
        // The flag makes repeated callbacks or direct calls inject only once.
        if (!initialized) {
            initialized = true;
            // Both casts require the runtime class to be a ComponentHolder and a SpListActivity;
            // otherwise ClassCastException is thrown.
            ComponentHolder componentHolder = (ComponentHolder) CastUtil.unsafeCast(this);
            ((SpListActivityInjector) componentHolder.getComponent()).injectSpListActivity((SpListActivity) CastUtil.unsafeCast(this));
        }
    }
}
