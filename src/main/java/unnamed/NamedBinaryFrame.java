/*
 * Adds a name, fixed at construction, to a BinaryFrame and passes the dummy-data flag through.
 */
package unnamed;

public class NamedBinaryFrame extends BinaryFrame {

    private String name;

    public String getName() {
        return name;
    }

    public NamedBinaryFrame(boolean dummyData, String name) {
        super(dummyData);
        this.name = name;
    }
}
