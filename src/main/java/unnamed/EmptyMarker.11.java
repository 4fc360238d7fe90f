package unnamed;

/**
 * Declares no fields or methods; instances carry no state.
 */
public class EmptyMarker {

}
