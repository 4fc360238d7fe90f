/*
 * Builds EngineSecureRandom instances from a block engine, a seed buffer and a seed source. The
 * constructors fix the SecureRandom and seed source provider, withSeed optionally sets the seed,
 * and create reads all three.
 */
package unnamed;

import java.security.SecureRandom;

public class SecureRandomGenerator {
  private byte[] buffer;
  
  private SecureRandom random;
  
  private SeedSourceProvider generator;
  
  public SecureRandomGenerator() {
    this(CustomTabsSession.getPercentDownloaded(), false);
  }
  
  public SecureRandomGenerator(SeedSourceProvider paramSeedSourceProvider) {
    // With only a provider given, no SecureRandom is kept and null is passed on to
    // EngineSecureRandom.
    this.random = (SecureRandom)null;
    this.generator = paramSeedSourceProvider;
  }
  
  public SecureRandomGenerator(SecureRandom paramSecureRandom, boolean paramBoolean) {
    this.random = paramSecureRandom;
    this.generator = new SecureRandomSeedSourceProvider(paramSecureRandom, paramBoolean);
  }
  
  public SecureRandomGenerator withSeed(byte[] paramArrayOfbyte) {
    this.buffer = ByteArrays.copy(paramArrayOfbyte);
    return this;
  }
  
  public EngineSecureRandom create(BlockEngine paramBlockEngine, EngineParameters paramEngineParameters, boolean paramBoolean) {
    // When no seed was set, the buffer is one block long and starts with the current time. It is
    // kept for later create calls.
    if (this.buffer == null) {
      this.buffer = new byte[paramBlockEngine.getBlockSize()];
      BytePacking.putLong(System.currentTimeMillis(), this.buffer, 0);
    } 
    paramBlockEngine.init(true, paramEngineParameters);
    // The seed source size is given in bits. A 16-byte block, for example, asks for 128.
    return new EngineSecureRandom(this.random, new EngineRandomGenerator(paramBlockEngine, this.buffer, this.generator.get(paramBlockEngine.getBlockSize() * 8)), paramBoolean);
  }
}
