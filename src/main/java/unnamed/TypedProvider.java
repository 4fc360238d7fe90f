/*
 * Provider subtype that adds no members; get() still supplies a T.
 */
package unnamed;

import javax.inject.Provider;

public interface TypedProvider<T> extends Provider<T> {
}
