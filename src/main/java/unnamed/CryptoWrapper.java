/*
 * Holds an engine object, a kdf object, a key and a nonce, all set once in the constructor, and
 * forwards each call to one of them. The four byte-array transforms go to the engine and the three
 * derivation methods go to the kdf object. Only deriveWithLabel reads the stored key and nonce,
 * passing them with the fixed label "sec".
 */
package unnamed;

import org.bouncycastle.crypto.InvalidCipherTextException;

public class CryptoWrapper {

    protected final UIBlock engine;
    protected final MediaSessionManagerRemoteUserInfoImpl kdf;
    /**
     * Kept by reference as passed in, so later changes the caller makes to the array are seen
     * here.
     */
    protected final byte[] key;
    protected final byte[] nonce;

    public byte[] applyRange(byte[] data, byte[] tweak, int position, int size) throws InvalidCipherTextException {

        return engine.getJSHierarchy(data, tweak, position, size);
    }

    public byte[] applyFull(byte[] data, byte[] tweak) throws InvalidCipherTextException {
        return engine.getPercentDownloaded(data, tweak);
    }

    public byte[] applyRangeChecked(byte[] data, byte[] tweak, int position, int size) throws InvalidCipherTextException {
        return engine.getAuthRequestContext(data, tweak, position, size);
    }

    public byte[] applyKeyed(byte[] data, byte[] nonce) throws InvalidCipherTextException {
        // The nonce parameter shadows the field, so the caller's value is passed and the stored
        // nonce is ignored.
        return engine.setCustomHttpHeaders(data, nonce);
    }

    public byte[] applyDigest(byte[] context, byte[] label) {
        return kdf.getPercentDownloaded(context, label);
    }

    public byte[] deriveWithLabel(byte[] context, int length) {
        return kdf.getAuthRequestContext(key, nonce, "sec", context, length);
    }

    public byte[] applyIndexed(byte[] context, byte[] label, int index) {
        return kdf.getJSHierarchy(context, label, index);
    }

    CryptoWrapper(UIBlock engine, MediaSessionManagerRemoteUserInfoImpl kdf, byte[] key, byte[] nonce) {
        this.engine = engine;
        this.kdf = kdf;
        this.key = key;
        this.nonce = nonce;
    }
}
