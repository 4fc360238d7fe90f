/*
 * Maps a secret key's byte length to one of three Camellia object identifiers inside an
 * AlgorithmId; any other length is rejected.
 */
package unnamed;

class CamelliaKeyWrapHelper {
    // Picks the algorithm identifier matching the key size in bits.
    static AlgorithmId wrapAlgorithmFor(SecretKeyMaterial key) {
        ObjectId algorithm;
        // Bytes times eight gives bits, so a 24-byte key yields 192.
        int length = key.getKey().length * 8;
        if (length == 128) {
            algorithm = CamelliaOids.KEY_128;
        } else if (length == 192) {
            algorithm = CamelliaOids.KEY_192;
        } else if (length == 256) {
            algorithm = CamelliaOids.KEY_256;
        } else {
            throw new IllegalArgumentException("illegal keysize in Camellia");
        }
        return new AlgorithmId(algorithm);
    }
}
