/*
 * Parses address bytes into a request and matches requests against resolved bytes.
 */
package unnamed;

public interface ResourcesTheme {

    boolean matches(AsyncStorageErrorUtil request, byte[] resolvedAddress);


    AsyncStorageErrorUtil parse(byte[] addr);

}
