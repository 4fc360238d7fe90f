/*
 * Contract for objects that supply a string key for a request.
 */
package unnamed;

public interface RequestKeyProvider {

    public String getRequestKey();
}
