/*
 * Immutable value holder that carries two bytes and fourteen ints as public final fields, filled
 * once through a single positional constructor and never changed afterwards.
 */
package unnamed;

public class EncoderParams {

    /**
     * Copies each argument into the field of the same name, in order, with no checks, so swapping
     * two int arguments still compiles and silently stores them in the wrong fields.
     */
    public EncoderParams(byte firstByte, byte secondByte, int thirdInt, int fourthInt, int fifthInt, int sixthInt, int seventhInt, int eighthInt, int ninthInt, int tenthInt, int eleventhInt, int twelfthInt, int thirteenthInt, int fourteenthInt, int fifteenthInt, int sixteenthInt) {
        this.firstByte = firstByte;
        this.secondByte = secondByte;
        this.thirdInt = thirdInt;
        this.fourthInt = fourthInt;
        this.fifthInt = fifthInt;
        this.sixthInt = sixthInt;
        this.seventhInt = seventhInt;
        this.eighthInt = eighthInt;
        this.ninthInt = ninthInt;
        this.tenthInt = tenthInt;
        this.eleventhInt = eleventhInt;
        this.twelfthInt = twelfthInt;
        this.thirteenthInt = thirteenthInt;
        this.fourteenthInt = fourteenthInt;
        this.fifteenthInt = fifteenthInt;
        this.sixteenthInt = sixteenthInt;
    }

    /**
     * The fields are public and final, so readers access them directly and any new value needs a
     * new instance.
     */
    public final byte firstByte;
    public final byte secondByte;
    public final int thirdInt;
    public final int fourthInt;
    public final int fifthInt;
    public final int sixthInt;
    public final int seventhInt;
    public final int eighthInt;
    public final int ninthInt;
    public final int tenthInt;
    public final int eleventhInt;
    public final int twelfthInt;
    public final int thirteenthInt;
    public final int fourteenthInt;
    public final int fifteenthInt;
    public final int sixteenthInt;
}
