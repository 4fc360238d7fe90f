package unnamed;

public class SizedBytes extends ByteBlock {
    public int getBitLength() {
        return bitLength;
    }
    private int bitLength;
    public SizedBytes(byte[] messageBytes, int bitLength){
        super(messageBytes);
        this.bitLength = bitLength;
    }
    // by default the length of the bytes in bits, at most 1024
    public SizedBytes(byte[] messageBytes) {
        // Arrays over 128 bytes report 1024 bits. For example, 16 bytes gives 128 bits and 200
        // bytes gives 1024.
        this(messageBytes, messageBytes.length > 128 ? 1024 : messageBytes.length * 8);
    }
}
