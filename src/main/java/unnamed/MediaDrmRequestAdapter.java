/*
 * Wraps a SignedRecord and exposes its validity period, encryption key and signer through Bouncy
 * Castle ITS types, encoding to bytes with StructureEncoder against Schemas builders. Signature
 * checking takes a verifier chosen by the signature's type, writes the encoded content into its
 * stream, closes the stream, then checks the encoded signature against it.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import org.bouncycastle.its.ITSPublicEncryptionKey;
import org.bouncycastle.its.ITSValidityPeriod;

public class MediaDrmRequestAdapter implements ByteEncodable {
    
    private final SignedRecord source;
    
    public SignedRecord getSource() {
        return source;
    }
    
    public boolean isSignatureValid(VerifierProvider supplier) throws Exception {
        SignatureVerifier outputStreamable = supplier.getVerifier(source.getSignature().getType());
        OutputStream outputStream = outputStreamable.getOutputStream();
        
        // Only the content part, encoded with the CONTENT schema, is fed to the verifier; the
        // signer info and the signature itself are not.
        outputStream.write(StructureEncoder.toByteArray(source.getContent(), Schemas.CONTENT.build()));
        outputStream.close();
        return outputStreamable.verify(SignatureCodec.encode(source.getSignature()));
    }
    
    public ITSValidityPeriod getValidityPeriod() {
        return new ITSValidityPeriod(source.getContent().getValidity());
    }
    
    public ITSPublicEncryptionKey getPublicEncryptionKey() {
        EncryptionKeyData subject = source.getContent().getEncryptionKey();
        // Returns null when the content carries no encryption key, rather than wrapping null.
        if (subject == null)
            return null;
        return new ITSPublicEncryptionKey(subject);
    }
    
    public SignerInfo getSignerInfo() {
        return source.getSignerInfo();
    }
    
    @Override
    public byte[] getEncoded() throws IOException {
        // Encodes the whole record with the RECORD schema, unlike the verification path, which
        // encodes only its content.
        return StructureEncoder.toByteArray(source, Schemas.RECORD.build());
    }
    
    public MediaDrmRequestAdapter(SignedRecord source) {
        this.source = source;
    }
}
