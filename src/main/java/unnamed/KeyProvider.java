package unnamed;

import com.nimbusds.jose.JOSEException;

import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.PublicKey;

/** Provides public and private keys. */
public interface KeyProvider {

  /**
   * @return The public key.
   */
  PublicKey getPublicKey() throws JOSEException;

  /**
   * @return The private key.
   */
  PrivateKey getPrivateKey() throws JOSEException;

  /**
   * @return A key pair.
   */
  KeyPair generateKeyPair() throws JOSEException;
}
