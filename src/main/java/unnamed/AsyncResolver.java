/*
 * Resolves a ResolveResult through an attached Listener; attach and onResult may both throw
 * IllegalPathException.
 */
package unnamed;

import bytedance.io.exception.IllegalPathException;

public interface AsyncResolver {
    interface Listener {
        ResolveResult onResult(ResolveResult result) throws IllegalPathException;
        ResolveResult getResult();
    }
    ResolveResult attach(AsyncResolver.Listener listener) throws IllegalPathException;
}
