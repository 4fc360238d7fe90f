/*
 * String value kept as raw bytes and written under tag 18. Equality and hashing both work on the
 * byte contents, so two instances with the same bytes match.
 */
package unnamed;

import java.io.IOException;

/**
 * Primitive string value kept as raw bytes and encoded under tag 18.
 */
public class TaggedByteString extends
	LangCollectorsExternalSyntheticLambda7 {

	TaggedByteString(
		byte[] bytes) {
		this.bytes = bytes;
	}

	@Override
	public String toString() {
		return contentsAsString();
	}

	public String contentsAsString() {
		return getRemoteInputs.getPercentDownloaded(bytes);
	}

	@Override
	void isCompatVectorFromResourcesEnabled(final getEncryptedPassword output) throws IOException {
		output.setCustomHttpHeaders(18, bytes);
	}

	@Override
	int isCompatVectorFromResourcesEnabled() {
		// length prefix, one tag byte and the contents
		int size = setTagForUnderAgeOfConsent.isCompatVectorFromResourcesEnabled(bytes.length) + 1;
		size +=
			bytes.length;
		return size;
	}

	@Override
	public int hashCode() {
		return preloadDone.isCompatVectorFromResourcesEnabled(bytes);
	}

	private final byte[] bytes;

	@Override
	boolean setCustomHttpHeaders() {
		return false;
	}

	/**
	 * A null argument or any other subtype gives false before the cast is reached. Otherwise
	 * preloadDone compares the two byte arrays.
	 */
	@Override
	boolean getAuthRequestContext(final LangCollectorsExternalSyntheticLambda7 lambda) {
		if (!(lambda instanceof TaggedByteString)) {
			return false;
		}
		TaggedByteString other = (TaggedByteString) lambda;

		return preloadDone.isCompatVectorFromResourcesEnabled(bytes, other.bytes);
	}
}
