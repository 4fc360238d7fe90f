/*
 * Empty class with no members, defining only a type name here.
 */
package unnamed;

public class PlaceholderMarkerB {
}
