/*
 * Declares a callback that fills in the members of an existing instance.
 */
package unnamed;

public interface InstanceInjector<T> {
  void injectMembers(T instance);
}
