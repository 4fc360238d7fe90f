/*
 * Generates key pairs: init reads cardinality and key length, builds a KeyEngine and sizes two
 * buffers, and generateKeyPair fills fresh buffers of those sizes through the engine. Engine
 * output 0 forms the public key and joins outputs 1 to 3 in the private key. init must run before
 * generateKeyPair.
 */
package unnamed;

import java.security.SecureRandom;

public class StructuredKeyPairGenerator implements ServiceState {
    private int blockLength;
    private int cardinality;
    private KeyEngine engine;
    private int keyLength;
    private int outputLength;
    private StructureGenerationParameters structure;
    private SecureRandom random;

    @Override
    public void init(TwoLine twoLine) {
        // The argument must be StructureGenerationParameters; any other type fails this cast.
        StructureGenerationParameters generationParameters = (StructureGenerationParameters) twoLine;
        this.structure = generationParameters;
        this.random = twoLine.getRandom();
        int cardinality = this.structure.getParameters().getCardinality();
        this.cardinality = cardinality;
        int keyLength = this.structure.getParameters().getKeyLength();
        this.keyLength = keyLength;
        this.engine = new KeyEngine(this.cardinality, keyLength, this.random);
        // For cardinality 9, n is 512, so factor is 6, outputLength is 512*14/8+1 = 897 and
        // blockLength is 6*2*512/8+1+512 = 1281.
        int n = 1 << this.cardinality;
        // multiplier used for the second buffer size, chosen by n
        int factor = n == 1024 ? 5 : n != 256 && n != 512 ? n != 64 && n != 128 ? 8 : 7 : 6;
        this.outputLength = n * 14 / 8 + 1;
        this.blockLength = factor * 2 * n / 8 + 1 + n;
    }

    @Override
    public ItemTouchHelper3 generateKeyPair() {
        byte[][] keys = this.engine.generateKeys(new byte[this.outputLength], 0, new byte[this.blockLength], 0);
        StructureParameters parameters = this.structure.getParameters();
        StructurePrivateKey privateKey = new StructurePrivateKey(parameters, keys[1], keys[2], keys[3], keys[0]);
        return new ItemTouchHelper3(new StructurePublicKey(parameters, keys[0]), privateKey);
    }
}
