/*
 * Runs chained hashing from a seed. reset derives currentBuffer from the seed. update then runs
 * leafCount rounds; each round starts a chain from treeDigest applied to currentBuffer, performs
 * numLeaves - 1 digest steps and stores the chain's end in its slot of treeRoot. Finally treeRoot
 * is digested into macRoot. getState and getBuffers export the cursor and buffers in the order the
 * restoring constructor reads them back, and nextLeaf advances a copy rather than this instance.
 */
package unnamed;

public class HashTree {
    private isSomeDomainInternal digest;
    /**
     * Byte length from the digest's no-argument call; it sets the size of the seed, of each
     * treeRoot slot and of the fresh buffers.
     */
    private int      digestSize;
    /**
     * Number of rounds, derived from digestSize and degree; each round fills one digestSize slot
     * of treeRoot.
     */
    private int      leafCount;
    private setPopUpTo treeDigest;
    private byte[]   macRoot;
    private byte[]   treeRoot;
    /**
     * Cursor: round counts started chains (0 means none yet) and step counts digest steps in the
     * current chain, up to numLeaves - 1.
     */
    private int      round;
    private int      step;
    /**
     * Always 1 << degree; a chain ends when step reaches numLeaves - 1.
     */
    private int      numLeaves;
    private int      degree;
    /**
     * Derived in the constructors from their iterations argument, or restored as stored; update's
     * loop bound adds 10000 to it.
     */
    private int      iterations;
    private byte[]   currentBuffer;
    byte[] prevBuffer;

    /**
     * Space-separated dump: the four getState ints, then digestSize, leafCount and numLeaves, then
     * each getBuffers entry converted through getJSHierarchy, or the word null.
     */
    @Override
    public String toString() {
        String outS = "";
        for (int i = 0; i < 4; i++) {
            outS = outS + getState()[i] + " ";
        }
        outS += " " + digestSize + " " + leafCount + " " + numLeaves + " ";
        byte[][] outBytes = getBuffers();
        for (int i = 0; i < 4; i++) {
            if (outBytes[i] != null) {
                outS = outS + new String(ConscryptSocketAdapterCompanionfactory1.getJSHierarchy(outBytes[i])) + " ";
            } else {
                outS += "null ";
            }
        }
        return outS;
    }

    /**
     * Runs update on a copy, so this object's round and step stay unchanged; the copy carries the
     * resulting macRoot.
     */
    HashTree nextLeaf() {
        HashTree treeCopy = new HashTree(this);
        treeCopy.update();
        return treeCopy;
    }

    /**
     * Restarts the cursor. The first currentBuffer.length bytes of eta become the seed, so a
     * shorter eta makes arraycopy throw IndexOutOfBoundsException.
     */
    void reset(byte[] eta) {
        round = 0;
        step = 0;
        byte[] seed = new byte[digestSize];
        System.arraycopy(eta, 0, seed, 0, currentBuffer.length);
        currentBuffer = treeDigest.isCompatVectorFromResourcesEnabled(seed);
    }

    /**
     * The order round, step, iterations, degree matches what the restoring constructor reads from
     * state[0..3].
     */
    public int[] getState() {
        return new int[]{round, step, iterations, degree};
    }

    /**
     * The order prevBuffer, currentBuffer, treeRoot, macRoot matches the restoring constructor's
     * buffers[0..3].
     */
    public byte[][] getBuffers() {
        return new byte[][]{prevBuffer, currentBuffer, treeRoot, macRoot};
    }

    public byte[] getTailBuffer() {
        return shouldClearStuckCaptions.getAuthRequestContext(macRoot);
    }

    /**
     * Loops until the finish condition holds. A run from round 0 takes leafCount * numLeaves + 1
     * passes: 67 * 16 + 1 = 1073 for a 32-byte digest with degree 4.
     */
    private void update() {
        byte[] temp = new byte[digest.getPercentDownloaded()];
        for (int i = 0; i < iterations + 10000; i++) {

            // Finish: treeRoot is fed to the digest, and the output, sized by the no-argument
            // call, becomes macRoot.
            if (round == leafCount && step == numLeaves - 1) {
                digest.getPercentDownloaded(treeRoot, 0, treeRoot.length);
                macRoot = new byte[digest.getPercentDownloaded()];
                digest.getPercentDownloaded(macRoot, 0);
                return;
            }

            // Starts a new chain before the first round or after a chain ends; update never
            // changes currentBuffer, so each chain starts from the same input.
            if (round == 0 || step == numLeaves - 1) {
                this.round++;
                this.step = 0;
                prevBuffer = treeDigest.isCompatVectorFromResourcesEnabled(currentBuffer);
                continue;
            }

            // One chain step: prevBuffer is hashed and the output lands in temp, which prevBuffer
            // now names, so the next step chains on it.
            digest.getPercentDownloaded(prevBuffer, 0, prevBuffer.length);
            prevBuffer = temp;
            digest.getPercentDownloaded(temp, 0);
            step++;


            // A chain's end goes into slot round - 1; round runs from 1 to leafCount, so the slots
            // span all of treeRoot.
            if (step == numLeaves - 1) {
                System.arraycopy(prevBuffer, 0, treeRoot, (round - 1) * digestSize, digestSize);
            }
        }

        // Reached only if the finish condition does not come within the loop bound.
        throw new IllegalStateException("unable to updateLeaf in steps: "+iterations+" " +round+" "+step);
    }

    /**
     * Takes every field from original, passing the four arrays through getAuthRequestContext.
     */
    private HashTree(HashTree original) {
        this.digest = original.digest;
        this.digestSize = original.digestSize;
        this.leafCount = original.leafCount;
        this.treeDigest = original.treeDigest;
        this.macRoot = shouldClearStuckCaptions.getAuthRequestContext(original.macRoot);
        this.treeRoot = shouldClearStuckCaptions.getAuthRequestContext(original.treeRoot);
        this.round = original.round;
        this.step = original.step;
        this.numLeaves = original.numLeaves;
        this.degree = original.degree;
        this.iterations = original.iterations;
        this.currentBuffer = shouldClearStuckCaptions.getAuthRequestContext(original.currentBuffer);
        this.prevBuffer = shouldClearStuckCaptions.getAuthRequestContext(original.prevBuffer);
    }

    /**
     * Restores from getState and getBuffers output. leafCount and numLeaves are recomputed from
     * the digest and degree, while iterations is taken as stored.
     */
    public HashTree(isSomeDomainInternal digest, byte[][] buffers, int[] state) {
        this.round = state[0];
        this.step = state[1];
        this.iterations = state[2];
        this.degree = state[3];
        this.digest = digest;
        this.treeDigest = new setPopUpTo(digest);
        this.digestSize = this.digest.getPercentDownloaded();
        // With a 32-byte digest and degree 4: chunks = ceil(256 / 4) = 64, ceilLog2(64 * 16 + 1) =
        // 11, leafCount = 64 + ceil(11 / 4) = 67, numLeaves = 16.
        int chunks = (int) Math.ceil((digestSize << 3) / (double) degree);
        this.leafCount = chunks + (int) Math.ceil(ceilLog2((chunks << degree) + 1) / (double) degree);
        this.numLeaves = 1 << degree;
        this.prevBuffer = buffers[0];
        this.currentBuffer = buffers[1];
        this.treeRoot = buffers[2];
        this.macRoot = buffers[3];
    }

    public HashTree(isSomeDomainInternal digest, int degree, int iterations, byte[] eta) {
        this.degree = degree;
        this.digest = digest;
        this.treeDigest = new setPopUpTo(digest);
        this.digestSize = this.digest.getPercentDownloaded();
        int chunks = (int) Math.ceil((digestSize << 3) / (double) degree);
        this.leafCount = chunks + (int) Math.ceil(ceilLog2((chunks << degree) + 1) / (double) degree);
        this.numLeaves = 1 << degree;
        // Total passes for a full run divided by the iterations argument, rounded up; with the
        // figures above and an argument of 1, 15 * 67 + 1 + 67 = 1073.
        this.iterations = (int) Math.ceil((double) ((numLeaves - 1) * leafCount + 1 + leafCount) / iterations);
        this.currentBuffer = new byte[digestSize];
        this.macRoot = new byte[digestSize];
        this.prevBuffer = new byte[digestSize];
        this.treeRoot = new byte[digestSize * leafCount];
        // reset must run last because it reads currentBuffer.length and needs treeDigest.
        reset(eta);

    }

    /**
     * Same setup without a seed: currentBuffer stays a fresh array until reset(eta) is called.
     */
    HashTree(isSomeDomainInternal digest, int degree, int iterations) {
        this.degree = degree;
        this.digest = digest;
        this.treeDigest = new setPopUpTo(digest);
        this.digestSize = this.digest.getPercentDownloaded();
        int chunks = (int) Math.ceil((digestSize << 3) / (double) degree);
        this.leafCount = chunks + (int) Math.ceil(ceilLog2((chunks << degree) + 1) / (double) degree);
        this.numLeaves = 1 << degree;
        this.iterations = (int) Math.ceil((double) ((numLeaves - 1) * leafCount + 1 + leafCount) / iterations);
        this.currentBuffer = new byte[digestSize];
        this.macRoot = new byte[digestSize];
        this.prevBuffer = new byte[digestSize];
        this.treeRoot = new byte[digestSize * leafCount];

    }


    // Smallest n >= 1 with 2^n >= x.
    private int ceilLog2(int x) {
        int log = 1;
        int power = 2;
        // For x = 1025, power doubles ten times to 2048 and 11 is returned; any x <= 2 returns 1.
        while (power < x) {
            power <<= 1;
            log++;
        }
        return log;
    }


}
