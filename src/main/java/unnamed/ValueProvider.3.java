/*
 * Provides a ProvidedValue when asked, through getValue.
 */
package unnamed;

public interface ValueProvider {

    ProvidedValue getValue();
}
