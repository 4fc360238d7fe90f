/*
 * Pairs a SecureRandom with a GeneratorSpec, passing the random source and a fixed 256 to
 * RandomParameters.
 */
package unnamed;

import java.security.SecureRandom;

public class SecureRandomGenerator extends RandomParameters {

  private final GeneratorSpec generator;

  public GeneratorSpec getGenerator() {
    return generator;
  }

  public SecureRandomGenerator(final SecureRandom secureRandom, final GeneratorSpec generator) {
    super(secureRandom, 256);
    this.generator = generator;
  }
}
