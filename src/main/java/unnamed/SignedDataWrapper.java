/*
 * Wraps signed-data content, building it from encoded bytes, a stream, an outer container, or the
 * content itself, and encodes it back out. The container and stream constructors accept only a
 * content type of 1 and throw IllegalStateException otherwise. encodeTo streams the encoded
 * payload into an output handle from the encoder and returns the handle's verification of the
 * content digest.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SignedDataWrapper {
    private static final CryptoProvider PROVIDER = CryptoSupport.DEFAULT.getProvider();

    /**
     * The handle is chosen by the content's auth request context. The payload is encoded with the
     * payload crypto provider, not the static PROVIDER.
     */
    public boolean encodeTo(JsonTreeListEncoder encoder) throws Exception {
        OutputHandle handle = encoder.getJSHierarchy(signedData.getContent().getAuthRequestContext());
        OutputStream out = handle.getStream();
        out.write(Codec.encode(signedData.getPayload(), PayloadCryptoSupport.DEFAULT.getProvider()));
        // Closing before verify means verification only runs after the payload has been fully
        // written.
        out.close();
        return handle.verify(DigestUtil.digest(signedData.getContent()));
    }

    private final SignedDataContent signedData;

    public SignedDataContent getSignedData() {
        return signedData;
    }

    public byte[] getEncoded() {
        // Re-wraps the content in an outer container and encodes that, so the bytes can be read
        // back by the byte-array constructor.
        setPhoneNumber newData = new setPhoneNumber(getFirstName.setCustomHttpHeaders(signedData));
        return Codec.encode(newData, CryptoSupport.DEFAULT.getProvider());
    }

    public SignedDataWrapper(byte[] encoded) throws IOException {
        // Bytes are routed through the stream constructor, so both paths share one decoding and
        // content check.
        this(new ByteArrayInputStream(encoded));
    }

    public SignedDataWrapper(SignedDataContent signedData) {
        this.signedData = signedData;
    }

    public SignedDataWrapper(calllambda_1 source) throws IOException {
        this(source.isCompatVectorFromResourcesEnabled());
    }

    public SignedDataWrapper(setPhoneNumber data) {
        // Content type 1 is signed data
        if (data.getAuthRequestContext().getPercentDownloaded() != 1) {
            throw new IllegalStateException("EtsiTs103097Data-Signed did not have signed data content");
        }

        signedData = SignedDataContent.of(data.getAuthRequestContext());
    }

    public SignedDataWrapper(InputStream input) throws IOException {
        // An input that is already a DecodingInputStream is reused rather than wrapped a second
        // time.
        DecodingInputStream decoder = input instanceof DecodingInputStream
                ? (DecodingInputStream)input
                : new DecodingInputStream(input);
        getFirstName data = setPhoneNumber.accessgetDefaultAlphaAndScaleSpringp(decoder.readObject(PROVIDER))
                .getAuthRequestContext();

        // Same content-type check as the container constructor. For example, a decoded type of 2
        // throws here.
        if (data.getPercentDownloaded() != 1) {
            throw new IllegalStateException("EtsiTs103097Data-Signed did not have signed data content");
        }

        signedData = SignedDataContent.of(data.getAuthRequestContext());
    }
}
