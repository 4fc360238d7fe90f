/*
 * Picks the AES algorithm from the key length in bits; for example, a 24-byte key is 192 bits and
 * gives AES192. Any size other than 128, 192 or 256 bits throws IllegalArgumentException.
 */
package unnamed;

class DefaultHlsPlaylistTracker {
    static TagHolder setCustomHttpHeaders(KeyHolder keyHolder) {
        int length = keyHolder.isCompatVectorFromResourcesEnabled().length * 8;
        ByteSink byteSink;
        if (length == 128) {
            byteSink = AesAlgorithms.AES128;
        } else if (length == 192) {
            byteSink = AesAlgorithms.AES192;
        } else if (length == 256) {
            byteSink = AesAlgorithms.AES256;
        } else {
            throw new IllegalArgumentException("illegal keysize in AES");
        }
        return new TagHolder(byteSink);
    }
}
