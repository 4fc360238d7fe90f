package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/*
 * Public key at the top of a hierarchy of the given depth. A signature carries one signed key for each
 * level below the top.
 */
public class ChainNode extends KeyBase implements ContextVerifier {
    private final int depth;
    private final TreePublicKey parent;

    /**
     * Verifies each signed key of the context against the key above it, then the context against the last key.
     * All checks are run even after one has failed.
     *
     * @param context context created from a signature
     * @return true if every check passed
     */
    @Override
    public boolean verify(VerificationContext context) {
        boolean failed = false;
        SignedKey[] signedKeys = context.getSignedKeys();
        // A hierarchy of depth n carries n - 1 signed keys, so any other count fails before any
        // check runs; for example, depth 3 needs exactly 2.
        if (signedKeys.length != getDepth() - 1) {
            return false;
        }

        TreePublicKey key = getParent();
        for (int i = 0; i < signedKeys.length; i++) {
            // Each signed key's encoding must be signed by the key one level up, and the first by
            // the top key.
            if (!SignatureChecker.verify(key, signedKeys[i].getSignature(), signedKeys[i].getPublicKey().toByteArray())) {
                failed = true;
            }
            // The next level is checked against this key even when this check failed, so every
            // check still runs.
            key = signedKeys[i].getPublicKey();
        }
        // The non-short-circuit & makes the context check run even after a chain check has failed.
        return key.verify(context) & !failed;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal nodes hash alike.
        return depth * 31 + parent.hashCode();
    }

    public TreePublicKey getParent() {
        return parent;
    }

    public int getDepth() {
        return depth;
    }

    @Override
    public byte[] getEncoded() throws IOException {
        // Writes the depth as an int, then the parent encoding; parse reads them back in this
        // order.
        return ByteComposer.compose().appendInt(depth).appendBytes(parent.getEncoded()).build();
    }

    /**
     * Creates a verification context from an encoded signature, using the last signed key it carries or,
     * if it carries none, the top key.
     *
     * @param signature encoded signature
     * @return the verification context
     */
    @Override
    public VerificationContext createContext(byte[] signature) {
        ChainSignature rep;
        try {
            rep = ChainSignature.parse(signature, getDepth());
        } catch (IOException e) {
            // Parse errors surface as an unchecked exception carrying the message.
            throw new IllegalStateException("cannot parse signature: " + e.getMessage());
        }
        SignedKey[] rawCerts = rep.getSignedKeys();
        // With depth 1 there are no signed keys, and the top key verifies the signature directly.
        TreePublicKey caConstraint = rawCerts.length != 0 ? rawCerts[rawCerts.length - 1].getPublicKey() : getParent();
        return caConstraint.createContext(rep.getSignature()).withSignedKeys(rawCerts);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ChainNode that = (ChainNode) o;

        if (depth != that.depth) {
            return false;
        }
        return parent.equals(that.parent);
    }

    public static ChainNode parse(Object source)
            throws IOException {
        if (source instanceof ChainNode) {
            return (ChainNode) source;
        } else if (source instanceof DataInputStream) {
            // Reads the depth, then the parent key, mirroring getEncoded.
            return new ChainNode(((DataInputStream) source).readInt(), TreePublicKey.parse(source));
        } else if (source instanceof byte[]) {
            DataInputStream inputStream = null;
            try {
                inputStream = new DataInputStream(new ByteArrayInputStream((byte[]) source));
                return parse(inputStream);
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
            }
        } else if (source instanceof InputStream) {
            // Any other stream is read fully into bytes first.
            return parse(StreamUtils.readAll((InputStream) source));
        }

        throw new IllegalArgumentException("cannot parse " + source);
    }

    public ChainNode(int depth, TreePublicKey parent) {
        super(false);

        this.depth = depth;
        this.parent = parent;
    }
}
