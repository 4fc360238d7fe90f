/*
 * Wraps a private key object and an optional public key object as a key whose identity is its
 * encoded bytes. equals and hashCode both go through getEncoded, and Java serialization carries
 * only those bytes. The encoding is built from both key objects on first request and then cached.
 * The algorithm name is derived from the private key in init, which both constructors and
 * deserialization pass through.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class RainbowPrivateKey implements mapIndexedNotNullTo {
    private static final long serialVersionUID = 1L;
    /**
     * Every instance field is transient, so defaultWriteObject writes none of them; writeObject
     * adds the encoding separately.
     */
    private transient getVideoComponent privateKey;
    private transient SsMediaSource publicKey;
    private transient String algorithm;
    /**
     * Null until getEncoded first runs; init never resets it.
     */
    private transient byte[] encoding;

    @Override
    public int hashCode() {
        // The hash comes from the same bytes that equals compares, which keeps the two consistent.
        return shouldClearStuckCaptions.isCompatVectorFromResourcesEnabled(getEncoded());
    }

    @Override
    public ScreenFloatValueRegEx getPercentDownloaded() {
        return new updateCellReceive(new FrescoSystrace(privateKey.getPercentDownloaded(), privateKey.VEWatermarkParam1()));
    }

    @Override
    public getCollapsedTypeface getJSHierarchy() {
        return getCollapsedTypeface.isCompatVectorFromResourcesEnabled(privateKey.getPercentDownloaded().resizeBeatTrackingNum());
    }

    getVideoComponent getPrivateKey() {
        return privateKey;
    }

    @Override
    public String getFormat() {
        return "PKCS#8";
    }

    @Override
    public byte[] getEncoded() {
        // Encoding is built lazily and cached; callers get a copy
        if (encoding == null) {
            encoding = setEnableAssetManager.isCompatVectorFromResourcesEnabled(privateKey, publicKey);
        }

        return shouldClearStuckCaptions.getAuthRequestContext(encoding);
    }

    @Override
    public final String getAlgorithm() {
        return algorithm;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (obj instanceof RainbowPrivateKey) {
            RainbowPrivateKey privateKey = (RainbowPrivateKey) obj;
            return shouldClearStuckCaptions.getPercentDownloaded(getEncoded(), privateKey.getEncoded());
        }

        return false;
    }

    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.defaultWriteObject();
        objectOutputStream.writeObject(getEncoded());
    }

    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        // Reads the encoded bytes back in the order writeObject wrote them and rebuilds all
        // transient fields through decode.
        objectInputStream.defaultReadObject();
        decode(switchIconFontToLightTheme.getAuthRequestContext((byte[])
                objectInputStream.readObject()));
    }

    private void init(getVideoComponent privateKey, SsMediaSource publicKey) {
        this.publicKey = publicKey;
        this.privateKey = privateKey;
        this.algorithm = configFocus.isCompatVectorFromResourcesEnabled(privateKey.getPercentDownloaded().resizeBeatTrackingNum());
    }

    private void decode(switchIconFontToLightTheme privateKeyInfo) throws IOException {
        init((getVideoComponent)
                pack.isCompatVectorFromResourcesEnabled(privateKeyInfo), privateKeyInfo.getPercentDownloaded());
    }

    public RainbowPrivateKey(getVideoComponent privateKey) {
        // No public key is kept, so any encoding built later is given null for it.
        init(privateKey, null);
    }

    public RainbowPrivateKey(switchIconFontToLightTheme privateKeyInfo) throws IOException {
        decode(privateKeyInfo);
    }
}
