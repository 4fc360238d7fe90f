/*
 * Merges LoaderContract and LoaderExtension into one type, adding no members.
 */
package unnamed;

public interface CombinedLoader
        extends
        LoaderContract,
        LoaderExtension {

}
