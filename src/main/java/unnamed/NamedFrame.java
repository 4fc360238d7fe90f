/*
 * A BaseFrame that also holds a name, set once in the constructor and returned by getName().
 */
package unnamed;

public class NamedFrame extends BaseFrame {
    private final String name;
    public String getName() {
        return name;
    }

    public NamedFrame(boolean isSet, String name) {
        super(isSet);
        this.name = name;
    }
}
