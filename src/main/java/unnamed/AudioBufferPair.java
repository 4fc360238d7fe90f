package unnamed;

import com.mammon.audiosdk.structures.SAMICoreAudioBuffer;

/**
 * Holds an input and an output audio buffer together.
 */
public class AudioBufferPair {
    /**
     * Neither field is set by this class, so both start as null.
     */
    public SAMICoreAudioBuffer inputBuffer;
    public SAMICoreAudioBuffer outputBuffer;
}
