/*
 * Declares an encode step for a byte array, a comparison of two byte arrays with a boolean flag,
 * and a size query.
 */
package unnamed;

public interface ByteBlockOps
{
    void encode(byte[] bs);

    int compare(byte[] stream, byte[] stream1, boolean i);

    int size();
}
