/*
 * Narrows Callable so call declares no checked exception, letting callers invoke it without a
 * try/catch.
 */
package unnamed;

import java.util.concurrent.Callable;

public interface SimpleCallable<T> extends Callable<T> {
    @Override
    T call();
}
