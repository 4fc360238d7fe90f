/*
 * A public key that exposes its value as a BigInteger and as raw bytes.
 */
package unnamed;

import java.math.BigInteger;
import java.security.PublicKey;

public abstract interface IntegerPublicKey
  extends KeyComponent, PublicKey
{
  public abstract BigInteger getValue();
  
  public abstract byte[] getKeyBytes();
}
