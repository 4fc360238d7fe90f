/*
 * Chains binding of an Android Service instance, then build yields a ServiceScope.
 */
package unnamed;

import android.app.Service;

public interface ServiceBinder {
    ServiceBinder bindService(@ProvidedInstance Service service);

    ServiceScope build();
}
