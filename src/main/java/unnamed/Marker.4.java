package unnamed;

/**
 * Empty interface with no members. Implementing it adds no methods.
 */
public interface Marker {

}
