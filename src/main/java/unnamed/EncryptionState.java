/*
 * Generates a public and private pair from scheme parameters. init loads counter, block size, key
 * length, mode and random source. generatePair runs the construction, falling back to default
 * parameters when init was never called.
 */
package unnamed;

import java.security.SecureRandom;

public class EncryptionState
  implements PairGenerator
{
  private static final String OID = "1.3.6.1.4.1.8301.3.1.3.4.1";
  private int blockSize;
  private int counter;
  private boolean initialized = false;
  private int keyLength;
  private int mode;
  private SecureRandom random;
  private SchemeGeneratorParams source;
  
  private void initialize()
  {
    load(new SchemeGeneratorParams(null, new SchemeParams()));
  }
  
  private void load(GeneratorParams params)
  {
    // The cast fails with ClassCastException unless the caller passes SchemeGeneratorParams.
    source = ((SchemeGeneratorParams)params);
    random = params.getRandom();
    counter = source.getParameters().getCounter();
    blockSize = source.getParameters().getBlockSize();
    keyLength = source.getParameters().getKeyLength();
    mode = source.getParameters().getMode();
    initialized = true;
  }
  
  private GeneratedPair buildResult()
  {
    // The default load lets generatePair work without a prior init call.
    if (!initialized) {
      initialize();
    }
    FieldDefinition field = new FieldDefinition(counter, mode);
    FieldPolynomial polynomial = new FieldPolynomial(field, keyLength, 'I', random);
    new PolynomialRing(field, polynomial).compute();
    CodeBuilder.Result result = CodeBuilder.transform(CodeBuilder.buildMatrix(field, polynomial), random);
    Matrix matrix = result.getMatrix();
    Permutation permutation = result.getPermutation();
    Matrix derived = (Matrix)matrix.derive();
    Matrix subMatrix = derived.getSubMatrix();
    int size = derived.getSize();
    // The first matrix of the random pair goes into building the public matrix. The second is
    // stored in the private part next to both permutations.
    Matrix[] randomPair = Matrix.createRandomPair(size, random);
    Permutation randomPermutation = new Permutation(blockSize, random);
    // The public matrix is randomPair[0] multiplied by the submatrix, then permuted by a fresh
    // random permutation of blockSize.
    Matrix publicMatrix = (Matrix)((Matrix)randomPair[0].multiply(subMatrix)).permute(randomPermutation);
    return new GeneratedPair(new PublicPart(blockSize, keyLength, publicMatrix), new PrivatePart(blockSize, size, field, polynomial, permutation, randomPermutation, randomPair[1]));
  }
  
  @Override
  public void init(GeneratorParams params)
  {
    load(params);
  }
  
  @Override
  public GeneratedPair generatePair()
  {
    return buildResult();
  }
}
