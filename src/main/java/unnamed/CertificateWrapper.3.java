/*
 * Wraps a CertificateHolder and keeps its encoded bytes, built lazily, as the basis for equals,
 * hashCode and serialization. Each time a holder is set, the algorithm name is worked out from the
 * certificate's encoding, so holder and algorithm stay in step. Serialization writes the encoded
 * bytes after the default fields, and readObject rebuilds the holder from those bytes.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Wraps a {@link CertificateHolder}; serialized as its encoded form.
 */
public class CertificateWrapper implements CertificateLike {

	private static final long serialVersionUID = 1L;

	// avoid serialization
	private transient String algorithm;

	private transient CertificateHolder holder;
	/**
	 * Null until the first getEncoded call, then caches the output of CertificateEncoder.encode.
	 */
	private transient byte[] encoded;

	@Override
	public int hashCode() {
		// Hashes the encoded bytes, matching equals, which compares the same bytes.
		return CertificateUtils.hash(getEncoded());
	}

	@Override
	public KeyParameterSpec getParameterSpec() {
		return KeyParameterSpec.from(holder.getCertificate().getEncoded());
	}

	CertificateHolder getCertificateHolder() {
		return holder;
	}

	@Override
	public String getFormat() {
		return "X.509";
	}

	@Override
	public byte[] getEncoded() {
		if (encoded == null) {
			encoded = CertificateEncoder.encode(holder);
		}
		// Callers receive the result of CertificateUtils.copy on the cache, not the cached array
		// itself.
		return CertificateUtils.copy(encoded);
	}

	@Override
	public final String getAlgorithm() {
		return algorithm;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof CertificateWrapper) {
			CertificateWrapper wrapper = (CertificateWrapper) o;
			// Two wrappers with equal encodings are equal even if they hold different holder
			// objects.
			return CertificateUtils.equal(getEncoded(), wrapper.getEncoded());
		}
		return false;
	}

	private void writeObject(ObjectOutputStream stream) throws IOException {
		stream.defaultWriteObject();
		// readObject must read this array right after the default fields, in the same order.
		stream.writeObject(getEncoded());
	}

	private void readObject(ObjectInputStream stream)
			throws IOException, ClassNotFoundException {
		stream.defaultReadObject();
		// Only holder and algorithm are rebuilt here; encoded stays null until getEncoded
		// recomputes it.
		readSerialized(SerializedForm.fromBytes((byte[]) stream.readObject()));
	}

	private void setHolder(CertificateHolder holder) {
		this.holder = holder;
		this.algorithm = AlgorithmNames
				.of(holder.getCertificate().getEncoded());
	}

	private void readSerialized(SerializedForm form) throws IOException {
		setHolder((CertificateHolder) Serialization.read(form));
	}

	/**
	 * Create a certificate wrapper.
	 * @param holder the certificate holder
	 */
	public CertificateWrapper(CertificateHolder holder) {
		setHolder(holder);
	}

	/**
	 * Create a certificate wrapper.
	 * @param form the serialized form
	 * @throws IOException on I/O read error
	 */
	public CertificateWrapper(SerializedForm form) throws IOException {
		readSerialized(form);
	}

}
