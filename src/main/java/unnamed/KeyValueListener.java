/*
 * Callback that receives an int alongside each key and its value.
 */
package unnamed;

public interface KeyValueListener {
    public void onKeyValue(int i, String key, String value);
}
