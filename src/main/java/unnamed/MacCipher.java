/*
 * Computes and checks MACs over ciphertext using keysets supplied through setKeyset. setKeyset
 * must be called with true before computeMac and with false before verify, because the other
 * keyset field stays null.
 */
package unnamed;

public class MacCipher implements CipherPrimitive {
  private SignKeyset signKeyset;
  private VerifyKeyset verifyKeyset;

  @Override
  public boolean verify(byte[] macBytes, byte[] cipherText) {
    MacEngine engine = verifyKeyset.getKeysetHandle().getPrimitive();
    byte[] out = new byte[macBytes.length];
    boolean verifyResult = engine.verifyInto(out,
        ByteArrayUtil.concat(
            IntEncoding.toBytes(cipherText.length), cipherText, macBytes), verifyKeyset.getPrefixSize());
    // Succeeds only if the engine reports success and the bytes it wrote match the supplied MAC.
    return ByteArrayUtil.equal(macBytes, out) && verifyResult;
  }

  @Override
  public void setKeyset(boolean signOrVerify, KeysetWrapper keysetWrapper) {
    if (signOrVerify) signKeyset = (SignKeyset) keysetWrapper;
    else verifyKeyset = (VerifyKeyset) keysetWrapper;
  }

  @Override
  public byte[] computeMac(byte[] cipherText) {
    MacEngine engine = signKeyset.getKeysetHandle().getPrimitive();

    byte[] out = new byte[engine.getOutputLength(cipherText.length)];
    engine.computeMacInto(out, cipherText, signKeyset.getPrefixSize());
    byte[] macBytes = new byte[engine.getMacLength()];
    // The engine output holds 4 bytes plus the ciphertext before the MAC, so for a 10-byte
    // ciphertext the MAC is copied from offset 14.
    System.arraycopy(out, 4 + cipherText.length, macBytes, 0, engine.getMacLength());
    return macBytes;
  }
}
