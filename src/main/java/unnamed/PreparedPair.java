/*
 * Holds a TouchDownEvent and a MediaEditor in final fields set once by the constructor and exposed
 * through getters.
 */
package unnamed;

public class PreparedPair {
    private final TouchDownEvent first;
    private final MediaEditor second;

    public TouchDownEvent getFirst() {
        return first;
    }

    public MediaEditor getSecond() {
        return second;
    }

    public PreparedPair(TouchDownEvent first, MediaEditor second) {
        this.first = first;
        this.second = second;
    }
}
