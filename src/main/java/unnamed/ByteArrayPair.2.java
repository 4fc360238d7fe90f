/*
 * Stores both arrays by reference, without copying, so the getters return the same arrays the
 * caller passed in.
 */
package unnamed;

public class ByteArrayPair implements ByteArrayPairSource {

  byte[] first;
  byte[] second;

  public byte[] getFirst() {
    return first;
  }

  public byte[] getSecond() {
    return second;
  }

  public ByteArrayPair(byte[] first, byte[] second) {
    this.first = first;
    this.second = second;
  }
}
