/*
 * Byte payload tagged with an int key and a version. The array goes through ByteArrayUtils.clone
 * both when stored and when returned. Equality and hashing use the key and bytes and ignore the
 * version.
 */
package unnamed;

public class KeyedData {
	private byte[] bytes;
	private int key;
	private int version;
	@Override
	public int hashCode() {
		return key ^ ByteArrayUtils.hashCode(bytes);
	}
	public int getVersion() {
		return version;
	}
	public byte[] getBytes() {
		return ByteArrayUtils.clone(bytes);
	}
	public int getKey() {
		return key;
	}
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof KeyedData)) {
			return false;
		}
		KeyedData other = (KeyedData)obj;
		if (other.key != key) {
			return false;
		}
		return ByteArrayUtils.areEqual(bytes, other.bytes);
	}
	public KeyedData(byte[] bytes, int key, int version) {
		this.bytes = ByteArrayUtils.clone(bytes);
		this.key = key;
		this.version = version;
	}
	public KeyedData(byte[] bytes, int key) {
		// When no version is given, -1 is stored.
		this(bytes, key, -1);
	}
}
