/*
 * Holds the parameters and key-bound values for one cipher setup: a round count, a block size, a
 * key, a nonce, encoded counter, mask, tweak and trailer, and an array of blocks. The byte-array
 * constructor wraps each raw input in its own type and binds the nonce and every block to the new
 * key. The object constructor takes prebuilt parts and computes the trailer and the blocks from
 * the key and nonce instead of receiving them.
 */
package unnamed;

public class CipherContext extends KeyMaterialBase {
  private String identifier;
  private int rounds;
  private int blockSize;
  private KeyField key;
  private FieldVector nonce;
  private FieldVector[] blocks;
  private EncodedOrder counter;
  private EncodedOrder mask;
  private EncodedMatrix tweak;
  private EncodedMatrix trailer;

  public EncodedMatrix getTweak(){ return this.tweak; }
  public FieldVector[] getBlocks(){ return this.blocks;}
  public EncodedOrder getMask(){ return this.mask; }
  public EncodedOrder getCounter(){ return this.counter; }
  public int getRounds(){ return this.rounds; }
  public int getBlockSize(){ return this.blockSize; }
  public EncodedMatrix getTrailer(){ return this.trailer; };
  public FieldVector getNonce(){ return this.nonce;};
  public KeyField getKey(){ return this.key; }

  public CipherContext(int rounds,int blockSize,byte [] key, byte [] nonce, byte [] tweak, byte [] counter, byte [] mask, byte [] trailer, byte[][] blocks)
  {
    super(true, null);
    this.rounds = rounds;
    this.blockSize = blockSize;
    this.key = new KeyField(key);
    // The key must be wrapped first, because the nonce and each block below are built with
    // this.key.
    this.nonce = new FieldVector(this.key,nonce);
    this.tweak = new EncodedMatrix(tweak);
    this.counter = new EncodedOrder(counter);
    this.mask = new EncodedOrder(mask);
    this.trailer = new EncodedMatrix(trailer);
    // The array matches the outer length of the input, so an empty outer array gives an empty
    // blocks array and the loop does nothing.
    this.blocks = new FieldVector[blocks.length];
    for(int i=0;i<blocks.length;i++)
    {
      this.blocks[i] = new FieldVector(this.key, blocks[i]);
    }
  }

  public CipherContext(int rounds,int blockSize,KeyField key, FieldVector nonce, EncodedOrder counter, EncodedOrder mask, EncodedMatrix tweak)
  {
    super(true, null);
    this.blockSize = blockSize;
    this.rounds = rounds;
    this.key = key;
    this.nonce = nonce;
    this.tweak = tweak;
    this.counter = counter;
    this.mask = mask;
    // trailer and blocks are derived from the key and nonce
    this.trailer = MatrixDerivation.fromVector(this.key, this.nonce);
    this.blocks =new VectorTable(this.key, this.nonce).rows();
  }
}
