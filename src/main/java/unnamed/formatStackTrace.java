/*
 * Declares three long-valued queries, two of which take a long argument.
 */
package unnamed;

public interface formatStackTrace {

  public long getNativeHandle();

  public long getJSHierarchy(long index);

  public long isCompatVectorFromResourcesEnabled( long pos);
}
