/*
 * Empty class carrying the PlaceholderMarker annotation, with no members or behaviour of its own.
 */
package unnamed

@PlaceholderMarker
class MarkedPlaceholder
