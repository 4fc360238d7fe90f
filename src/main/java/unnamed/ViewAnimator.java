/*
 * Holds a key as two byte arrays, passing them through ByteArrays.copy on construction and in the
 * half getters; getAll and getPayload return the two joined, first part then second.
 */
package unnamed;

public class ViewAnimator extends KeyParameters {

	final byte[] first;
	final byte[] second;

	public byte[] getFirstHalf() {
		return ByteArrays.copy(this.first);
	}

	public byte[] getSecondHalf() {
		return ByteArrays.copy(this.second);
	}

	public byte[] getPayload() {
		return this.getAll();
	}

	public byte[] getAll() {
		return concat(this.first, this.second);
	}

	static byte[] concat(byte[] head, byte[] tail) {
		return ByteArrays.concatenate(head, tail);
	}

	public ViewAnimator(NonGmsServiceBrokerClient client, byte[] first, byte[] second) {
		super(false, client);
		this.first = ByteArrays.copy(first);
		this.second = ByteArrays.copy(second);
	}

	// The last 32 bytes of the encoding form the second part
	public ViewAnimator(NonGmsServiceBrokerClient client, byte[] encoded) {
		super(false, client);
		this.first = ByteArrays.copyOfRange(encoded, 0, encoded.length - 32);
		this.second = ByteArrays.copyOfRange(encoded, encoded.length - 32, encoded.length);
	}
}
