/*
 * Supplies dependency injection for a list activity. The component holder is created lazily on
 * first use, and when a context becomes available the component injects the activity itself, at
 * most once. In onCreate, if the application provides components, a state holder taken from the
 * component holder receives the default view-model creation extras, and onDestroy clears it. The
 * default view-model factory is wrapped by the Hilt activity factory.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Sr1ListActivityBase extends com.norvitix.android.ui.activity.base.NorviTixSuperActivity implements ComponentProviderHolder
{
    /**
     * Volatile so that the double-checked locking in lazyComponentHolder publishes a fully built
     * holder to other threads.
     */
    private volatile ActivityComponentHolder componentHolder;
    private final Object lock = new Object();
    private boolean injected = false;
    
    @Override
    public ComponentProvider getComponentHolder() {
        return this.lazyComponentHolder();
    }
    
    public Sr1ListActivityBase() {
        this.registerContextListener();
    }
    
    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(final Context context) {
                Sr1ListActivityBase.this.inject();
            }
        });
    }
    
    private StateHandleHolder helper;
    
    private void setUpHelper() {
        // Without a component-providing application, helper stays null, and onDestroy then skips
        // clearing it.
        if (this.getApplication() instanceof ComponentProvider) {
            this.helper = this.lazyComponentHolder().getStateHolder();
            if (this.helper.isValid()) {
                this.helper.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }
    
    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setUpHelper();
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        final StateHandleHolder helper = this.helper;
        if (helper != null) {
            helper.clear();
        }
    }
    
    @Override
    public final Object getComponent() {
        return this.lazyComponentHolder().getComponent();
    }
    
    /**
     * Subclasses may override this to supply a different holder; lazyComponentHolder calls it at
     * most once, under the lock.
     */
    protected ActivityComponentHolder createComponentHolder() {
        return new ActivityComponentHolder(this);
    }
    
    public final ActivityComponentHolder lazyComponentHolder() {
        if (this.componentHolder == null) {
            synchronized (this.lock) {
                if (this.componentHolder == null) {
                    this.componentHolder = this.createComponentHolder();
                }
            }
        }
        return this.componentHolder;
    }
    
    protected void inject() {
        // The flag stops a later context-available callback from injecting a second time.
        if (!this.injected) {
            this.injected = true;
            ((Sr1ListActivityInjector)this.getComponent()).inject((com.norvitix.android.ui.activity.sr1.list.Sr1ListActivity)Casts.cast(this));
        }
    }
    
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
