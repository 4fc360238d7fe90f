/*
 * Immutable holder pairing an ImageTransposeProcessor with a SourceTexture; both fields are set
 * once in the constructor and read only through the getters.
 */
package unnamed;

/**
 * Simple pair class.
 */
public class ProcessorTexturePair {
    private final ImageTransposeProcessor first;
    private final SourceTexture second;

    public ImageTransposeProcessor getFirst() {
        return first;
    }

    public SourceTexture getSecond() {
        return second;
    }

    public ProcessorTexturePair(ImageTransposeProcessor imageTransposeProcessor,
                                SourceTexture srcTexture) {
        first = imageTransposeProcessor;
        second = srcTexture;
    }
}
