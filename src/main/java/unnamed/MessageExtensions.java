/*
 * Declares an empty, package-private interface that has no members of its own.
 */
package unnamed;

interface MessageExtensions {
}
