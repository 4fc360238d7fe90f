/*
 * Declares a package-private interface with no methods to implement.
 */
package unnamed;

interface ContentMarker {

}
