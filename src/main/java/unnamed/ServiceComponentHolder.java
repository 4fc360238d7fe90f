/*
 * Builds a dependency component for one Android Service on first request and caches it. The
 * component comes from a builder that the application supplies through the EntryPoint interface,
 * and the service is handed to that builder.
 */
package unnamed;

import android.app.Application;
import android.app.Service;

public final class ServiceComponentHolder implements ComponentProvider<Object> {

    private final Service service;
    private Object component;

    public ServiceComponentHolder(Service service) {
        this.service = service;
    }

    @Override
    public Object getComponent() {
        if (component == null) {
            // Created on the first call only; later calls return the cached object.
            component = createComponent();
        }
        return component;
    }

    private Object createComponent() {
        Application application = service.getApplication();
        // Throws if the service's application is not a ComponentProvider, and the message names
        // the application's class.
        StateChecks.checkState(application instanceof ComponentProvider,
                "Hilt service must be attached to an @HiltAndroidApp Application. Found: %s", application.getClass());

        ServiceComponentBuilder entryPoint = EntryPointLookup.get(application, EntryPoint.class).getEntryPoint();
        return entryPoint.service(service).build();
    }

    public interface EntryPoint {
        ServiceComponentBuilder getEntryPoint();
    }
}
