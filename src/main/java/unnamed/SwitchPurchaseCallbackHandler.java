/*
 * A single-method handler that maps a SwitchPurchaseCallback to a result of type R.
 */
package unnamed;

public interface SwitchPurchaseCallbackHandler<R>
{
    R handle(SwitchPurchaseCallback switchPurchaseCallback);
}
