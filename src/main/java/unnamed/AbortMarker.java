/*
 * Declares an empty package-private interface with no members, usable as a marker type.
 */
package unnamed;

interface AbortMarker {
}
