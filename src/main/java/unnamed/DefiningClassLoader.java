/*
 * Defines a class from raw bytes alongside a given class. defineClassFor builds a loader whose
 * parent is that class's loader. defineClassInternal first calls the protected
 * ClassLoader.defineClass on the parent by reflection, and if that throws, it defines the class in
 * this loader instead. Loading the Finalizer name through this loader always yields this code's
 * own Finalizer class.
 */
package unnamed;

import java.lang.reflect.Method;

class DefiningClassLoader extends ClassLoader {
  private static final String FINALIZER_CLASS_NAME = Finalizer.class.getName();
  private static final Class<?>[] DEFINE_CLASS_PARAM_TYPES =
      new Class<?>[] {String.class, byte[].class, int.class, int.class};

  DefiningClassLoader(ClassLoader targetClassLoader) {
    super(targetClassLoader);
  }

  @SuppressWarnings("unchecked")
  public static <T> Class<T> defineClassFor(
    Class<? extends T> denseCall,
    String className,
    byte[] classBytes
  ) {
    return (Class<T>) new DefiningClassLoader(denseCall.getClassLoader()).defineClassInternal(className, classBytes);
  }

  public static <T> T instantiate(
      Class<? extends T> denseCall,
      String className,
      byte[] classBytes
  ) throws InstantiationException, IllegalAccessException {
    Class<T> quello = defineClassFor(denseCall, className, classBytes);
    // The defined class needs an accessible no-argument constructor.
    return quello.newInstance();
  }

  @Override
  protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
    synchronized (this) {
      if (!name.equals(FINALIZER_CLASS_NAME)) {
        return super.loadClass(name, resolve);
      }
    }
    // Returned without asking the parent, so a class defined in this loader links to the same
    // Finalizer as this code even when the parent could not find it.
    return Finalizer.class;
  }

  Class<?> defineClassInternal(String className, byte[] classBytes) throws ClassFormatError {
    try {
      Method method = ClassLoader.class.getDeclaredMethod("defineClass", DEFINE_CLASS_PARAM_TYPES);
      method.setAccessible(true);
      return (Class<?>) method.invoke(getParent(), className, classBytes, 0, classBytes.length);
    } catch (Exception ignored) {
      return defineClass(className, classBytes, 0, classBytes.length);
    }
  }

}
