/*
 * Loads a class by name through the class loader that defined a given reference class, returning
 * null rather than throwing when the class is missing.
 */
package unnamed;

import java.security.AccessController;
import java.security.PrivilegedAction;

public class ClassLoaders {
    public static Class loadClass(Class sdkClassLoader, final String className) {
        try {
            ClassLoader cl = sdkClassLoader.getClassLoader();
            if (cl == null) {
                // classes from the bootstrap loader have no class loader of their own
                return (Class) AccessController.doPrivileged(new PrivilegedAction() {
                    @Override
                    public Object run() {
                        try {
                            // Runs inside doPrivileged, so callers further up the stack need no
                            // permission of their own; any exception here, not just a missing
                            // class, becomes null.
                            return Class.forName(className);
                        } catch (Exception e) {
                            return null;
                        }
                    }
                });
            } else {
                return cl.loadClass(className);
            }
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
