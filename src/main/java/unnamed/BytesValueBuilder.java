/*
 * Callback contract with one method for a CheckReturnValue result and one for an Exception
 * failure.
 */
package unnamed;

public interface BytesValueBuilder
{
    void onSuccess( CheckReturnValue taskBuilder );
    void onError( Exception e );
}
