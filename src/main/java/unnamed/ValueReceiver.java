/*
 * Single-method callback that receives one value of type T.
 */
package unnamed;

public interface ValueReceiver<T>
{
    void receive(final T p0);
}
