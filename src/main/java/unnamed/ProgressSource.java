/*
 * Abstract source that reports a header set and a total byte count.
 */
package unnamed;

public abstract class ProgressSource {
    public abstract HeaderSet getHeaders();
    public abstract long getTotalBytes();
}
