/*
 * Mutable pair of two public strings: a key and its value.
 */
package unnamed;

public class KeyValue {

    public String key;

    public String value;

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
