/*
 * Holds a key as four byte arrays tied to a parameter set, copying each part on the way in and
 * out, and can join the parts into one encoding.
 */
package unnamed;

public class FourPartKeyParameters extends KeyParameters {
    private final byte[] part1;
    private final byte[] part2;

    private final byte[] part3;
    private final byte[] part4;

    public byte[] getPart3() {
        return ByteArrays.copy(part3);
    }

    public byte[] getPart2() {
        return ByteArrays.copy(part2);
    }

    public byte[] getPart4() {
        return ByteArrays.copy(part4);
    }
    public byte[] concat() {
        // The output size is taken from the parameters, not from the part lengths
        byte[] output = new byte[getParameters().getEncodedLength()];
        // Parts are written back to back: lengths 2, 3, 4 and 5 land at offsets 0, 2, 5 and 9. A
        // shorter total leaves zero bytes at the end, and a longer one makes arraycopy throw.
        System.arraycopy(part1, 0, output, 0, part1.length);
        System.arraycopy(part2, 0, output, part1.length, part2.length);
        System.arraycopy(part3, 0, output, part1.length + part2.length, part3.length);
        System.arraycopy(part4, 0, output, part1.length + part2.length + part3.length, part4.length);
        return output;
    }

    public FourPartKeyParameters(KeyParameterSet parameterSet, byte[] part1, byte[] part2, byte[] part3, byte[] part4){
        super(true, parameterSet);
        // Copies keep later changes to the caller's arrays out of this object.
        this.part1 = ByteArrays.copy(part1);
        this.part2 = ByteArrays.copy(part2);
        this.part3 = ByteArrays.copy(part3);
        this.part4 = ByteArrays.copy(part4);
    }

    public byte[] getPart1() {
        return ByteArrays.copy(part1);
    }
}
