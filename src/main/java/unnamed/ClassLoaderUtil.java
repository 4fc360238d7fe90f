/*
 * Loads a class by name through the class loader of a given class. When that loader is null, it
 * uses the system class loader inside a privileged action instead. Any lookup failure on either
 * path yields null rather than an exception.
 */
package unnamed;

import java.security.AccessController;
import java.security.PrivilegedAction;

public class ClassLoaderUtil {
    public static Class loadClass(Class c, String className) {
        try {
            ClassLoader loader = c.getClassLoader();
            if (loader != null) {
                return loader.loadClass(className);
            }
            return (Class) AccessController.doPrivileged(new PrivilegedAction<Class<?>>() {
                @Override
                public Class<?> run() {
                    try {
                        return ClassLoader.getSystemClassLoader().loadClass(className);
                    } catch (Exception e) {
                        return null;
                    }
                }
            });
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
