/*
 * Declares an empty generic interface with no members, parameterized by type T.
 */
package unnamed

interface Settings<T>
