/*
 * Carries two byte arrays together; the constructor stores the given array references without
 * copying them.
 */
package unnamed;

class ByteArrayPair {

    final byte[] first;
    final byte[] second;

    ByteArrayPair(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }
}
