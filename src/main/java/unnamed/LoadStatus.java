/*
 * Load states carry codes 0 to 3 equal to their ordinal, read through getValue() rather than
 * value().
 */
package unnamed;

public enum LoadStatus {
    Normal(0),
    NoGPS(1),
    NoConnection(2),
    NonMember(3);

    private int value;

    private LoadStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
