package unnamed;

/**
 * Byte storage of the saved state bundles of SavedStateDelegate, keyed by the instance's UUID.
 */
interface StateStorage {
    byte[] read(String key);

    void write(String key, byte[] data);

    void remove(String key);

    void clear();
}
