package unnamed;

/** A list item that knows its position in the list. */
public interface PositionAware {
    int getPosition();
}
