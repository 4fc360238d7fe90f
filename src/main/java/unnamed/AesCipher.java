package unnamed;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypter that uses the given AES key directly; the key length must match the length required by
 * the header's encryption method.
 */
@getOnViewCreatedCallback
public class AesCipher extends reportBackStackChanged implements e.k {

	@Override
	public e.i a(e.l_2 nano, byte[] payload)
			throws e.f {
		e.h type = nano.h();
		// Only the e.h.j algorithm is accepted. Anything else throws e.f.
		if (!type.equals(e.h.j)) {
			throw new e.f(KotlinNullPointerException.setCustomHttpHeaders(type,
					reportBackStackChanged.isCompatVectorFromResourcesEnabled));
		}
		e.d_2 aweHeader = nano.j();

		// The header's b() must equal the value derived from this key's encoded bytes. Otherwise
		// e.r is thrown, carrying the header.
		if (aweHeader.b() != setMaskPattern.getPercentDownloaded(getJSHierarchy().getEncoded())) {
			throw new e.r(aweHeader.b(), aweHeader);
		}

		return CodedInputStreamReader.getAuthRequestContext(nano, payload, getJSHierarchy(), null, isCompatVectorFromResourcesEnabled());
	}

	public AesCipher(SecretKey secretKey) throws e.r {
		super(secretKey);
	}

	public AesCipher(byte[] keyBytes) throws e.r {
		// The raw bytes are wrapped as an "AES" key spec, with no length check in this
		// constructor.
		this(new SecretKeySpec(keyBytes, "AES"));
	}
}
