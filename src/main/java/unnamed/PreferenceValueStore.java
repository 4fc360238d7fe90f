/*
 * Looks up preference values by key, with presence checks and a lookup that can fall back to a
 * default.
 */
package unnamed;

public interface PreferenceValueStore {
    public boolean hasKey(String preferenceKey);

    public PreferenceValue getValue(String key);

    public boolean isSet(String key);

    PreferenceValue getValueOrDefault(String key);
}
