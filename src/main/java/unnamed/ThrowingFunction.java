/*
 * Maps one UpstreamObserver to another and may throw any checked exception.
 */
package unnamed;

public interface ThrowingFunction {
    UpstreamObserver apply(UpstreamObserver observer) throws Exception;
}
