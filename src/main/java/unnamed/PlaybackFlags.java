/*
 * Holds package-private int constants, each named after its own numeric value.
 */
package unnamed;

class PlaybackFlags {

    static final int FLAG_256 = 256;
    static final int FLAG_16 = 16;
    static final int FLAG_12289 = 12289;
    static final int FLAG_1792 = 1792;
    static final int FLAG_32 = 32;
    static final int FLAG_1024 = 1024;


}
