/*
 * Holds one key and an array of keys, kept and returned by reference.
 */
package unnamed;

class KeyMaterial{
    final byte[][] keys;
    final byte[] key;

    byte[] getKey() {
        return key;
    }

    public byte[][] getKeys() {
        return keys;
    }

    KeyMaterial(byte[] key, byte[][] keys) {
        this.keys = keys;
        this.key = key;
    }
}
