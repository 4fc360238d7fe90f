/*
 * A PBKDF2 password key that stores its own copy of the password and asks its PasswordConverter
 * for the format name and, on each getEncoded call, the encoded bytes.
 */
package unnamed;

public class Pbkdf2Key implements PasswordKey {
  private final char[] password;

  private final PasswordConverter encoder;

  public char[] getPassword() {
    return password;
  }

  @Override
  public String getFormat() {
    return encoder.getType();
  }

  @Override
  public byte[] getEncoded() {
    return encoder.convert(password);
  }

  @Override
  public String getAlgorithm() {
    return "PBKDF2";
  }

  public Pbkdf2Key(char[] pass, PasswordConverter encoder) {
    // Keeps its own copy of the password.
    this.password = ArrayCopies.copyChars(pass);
    this.encoder = encoder;
  }
}
