/*
 * Declares a signing and verification contract. Its members fall into three groups: initialization
 * with a private key (with or without a SecureRandom), a public key or a certificate; data input
 * through four update overloads; and results from sign and verify. Every data and result method
 * may throw SignatureException, and every init method may throw InvalidKeyException.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.SignatureException;
import java.security.cert.Certificate;

public interface SignatureEngine
{
    String getAlgorithm();
    
    PrivateKey getPrivateKey();
    
    void initSign(final PrivateKey p0) throws InvalidKeyException;
    
    void initSign(final PrivateKey p0, final SecureRandom p1) throws InvalidKeyException;
    
    void initVerify(final PublicKey p0) throws InvalidKeyException;
    
    void initVerify(final Certificate p0) throws InvalidKeyException;
    
    boolean isInitialized();
    
    /**
     * Two sign forms: this one takes an array, an offset and a length and returns an int, while
     * the one below returns a byte array.
     */
    int sign(final byte[] p0, final int p1, final int p2) throws SignatureException;
    
    byte[] sign() throws SignatureException;
    
    void update(final byte p0) throws SignatureException;
    
    void update(final ByteBuffer p0) throws SignatureException;
    
    void update(final byte[] p0) throws SignatureException;
    
    void update(final byte[] p0, final int p1, final int p2) throws SignatureException;
    
    boolean verify(final byte[] p0) throws SignatureException;
    
    boolean verify(final byte[] p0, final int p1, final int p2) throws SignatureException;
}
