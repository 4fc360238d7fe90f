/*
 * Holds a private key pair set by init and, for each peer public key pair, runs one agreement with
 * the primary keys and another with the secondary keys. init must be called before getKeySize or
 * calculate, and it checks the primary key against a service constraint.
 */
package unnamed;

import java.math.BigInteger;

/**
 * Computes two EC Diffie-Hellman agreements and writes both results,
 * each padded to the field size, into one buffer.
 */
public class SharedSecretCalculator {

  private PrivateKeyPair  keyPair;

  public void init(KeyParameters privateKey) {
    this.keyPair = (PrivateKeyPair ) privateKey;
    ServiceConstraints.check(ServiceProperties .describe("ECCDHU", keyPair.getPrimaryKey() ));
  }

  public int getKeySize() {
    // Field size in bits rounded up to whole bytes, e.g. a 521-bit field gives (521 + 7) / 8 = 66.
    return (keyPair.getPrimaryKey().getParameters().getCurve().getFieldSize()+ 7) / 8;
  }

  public byte[] calculate(KeyParameters publicKey) {
    PublicKeyPair  pubKey = (PublicKeyPair ) publicKey;
    EcdhAgreement x =new EcdhAgreement();
    EcdhAgreement  y =new EcdhAgreement();

    x.init(keyPair.getPrimaryKey());
    BigInteger px = x.calculateAgreement(pubKey.getPrimaryKey());

    y.init(keyPair.getSecondaryKey());
    BigInteger py = y.calculateAgreement(pubKey.getSecondaryKey());
    int xyBytesLength = getKeySize();
    byte[] buf = new byte[2 * xyBytesLength];
    // The secondary result goes first and the primary second, each taking getKeySize bytes, so a
    // 256-bit field yields a 64-byte buffer.
    BigIntegerBytes.writeUnsigned(py, buf, 0, xyBytesLength);
    BigIntegerBytes.writeUnsigned(px, buf, xyBytesLength, xyBytesLength);
    return buf;
  }
}
