/*
 * Holds five byte-array parts of a key share, built either from five separate arrays or by slicing
 * one array at offsets taken from the client's settings. Each field is assigned through
 * ByteArrays.copy. The part getters also return through ByteArrays.copy, while toTriple and
 * getPart1And2 pass the fields directly.
 */
package unnamed;

public class KeyShares extends ShareBase {

    final byte[] part0;

    final byte[] part1;

    final byte[] part2;

    final byte[] part3;

    final byte[] part4;

    public byte[] getPart1(){
        return ByteArrays.copy(part1);
    }

    public byte[] getPart0(){
        return ByteArrays.copy(part0);
    }

    public byte[] getPart2(){
        return ByteArrays.copy(part2);
    }

    public ByteTriple toTriple() {
        return new ByteTriple(this.getClient(), part1, part2);
    }

    public byte[] getPart1And2(){
        return ByteTriple.concat(part1, part2);
    }

    public byte[] getAllParts(){
        return this.concatAll();
    }

    public byte[] getPart4() { return ByteArrays.copy(part4); }

    public byte[] getPart3(){ return ByteArrays.copy(part3); }

    /**
     * Joins the parts in order 0 to 4, the same layout the slicing constructor reads.
     */
    public byte[] concatAll(){
        return ByteArrays.concat(new byte[][]{part0,part1, part2, part3, part4});
    }


    /**
     * The parameters run 0, 3, 4, 1, 2, not in part order, so callers must match this sequence.
     */
    public KeyShares(BrokerClient client, byte[] share0, byte[] share3, byte[] share4, byte[] share1, byte[] share2) {
        super(true, client);
        this.part0= ByteArrays.copy(share0);
        this.part3=ByteArrays.copy(share3);
        this.part4=ByteArrays.copy(share4);
        this.part1=ByteArrays.copy(share1);
        this.part2=ByteArrays.copy(share2);
    }

    public KeyShares(BrokerClient brokerClient, byte[] array) {
        super(true, brokerClient);
        ClientSettings settings = brokerClient.getSettings();
        // layout: part0 | part1 | part2 (32) | part3 (32) | part4 (32)

        int i=0; // start of the current segment
        int l =settings.getPrefixLength(); // length of the current segment

        this.part0 = ByteArrays.copyRange(array, i, i + l);

        i+=l;
        // part1 and part2 together span one segment length. With prefix 16 and segment 64, the
        // slices are [0,16), [16,48), [48,80), [80,112) and [112,144).
        l =settings.getSegmentLength() -32;

        this.part1 = ByteArrays.copyRange(array, i, i + l);

        i+=l;
        l=32;

        this.part2= ByteArrays.copyRange(array, i, i + l);

        i+=l;
        l=32;

        this.part3=ByteArrays.copyRange(array, i, i + l);

        i+=l;
        l=32;

        this.part4 = ByteArrays.copyRange(array, i, i + l);

    }


}
