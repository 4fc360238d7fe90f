/*
 * Carries a digest algorithm name as a JCA parameter spec. The no-argument constructor uses the
 * same name that SHA512_256 holds.
 */
package unnamed;

import java.security.spec.AlgorithmParameterSpec;

public class DigestParameterSpec implements AlgorithmParameterSpec {
  public static final String SHA512_256 = "SHA512-256";
  public static final String SHA3_256 = "SHA3-256";
  private final String digest;

  public String getDigest() {
    return this.digest;
  }

  public DigestParameterSpec(String digest) {
    this.digest = digest;
  }

  public DigestParameterSpec() {
    this("SHA512-256");
  }
}
