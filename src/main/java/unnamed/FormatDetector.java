package unnamed;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.format.MatchStrength;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;

/**
 * Picks the best matching {@link JsonFactory} out of a set of detectors
 * for given input, using configurable match thresholds.
 */
public class FormatDetector
{
    /**
     * Default maximum number of bytes to read from a stream when detecting
     * the format.
     * You can construct {@link FormatDetector}s with more lookahead
     */
    public final static int DEFAULT_MAX_INPUT_LOOKAHEAD = 64;

    /*
    /**********************************************************************
    /* Configuration
    /**********************************************************************
     */

    /**
     * Underlying array of detectors to call; ordering is significant,
     * earlier ones have higher precedence than later ones.
     */
    protected final JsonFactory[] detectors;

    /**
     * Strength of match that is good enough to stop looking at further
     * detectors.
     */
    protected final MatchStrength optimalMatch;

    /**
     * Strength of weakest matches that we will accept to be considered
     * as applicable matches.
     */
    protected final MatchStrength minimalMatch;

    /**
     * Maximum number of bytes to read when auto-detecting format from a stream.
     */
    protected final int maxInputLookahead;

    /*
    /**********************************************************************
    /* Construction, initialization
    /**********************************************************************
     */

    public FormatDetector(JsonFactory... detectors) {
        // Defaults: a detector is accepted at WEAK_MATCH or stronger, the search stops at
        // SOLID_MATCH or stronger, and lookahead is 64 bytes.
        this(detectors, MatchStrength.SOLID_MATCH, MatchStrength.WEAK_MATCH,
                DEFAULT_MAX_INPUT_LOOKAHEAD);
    }

    public FormatDetector(Collection<JsonFactory> detectors) {
        // Iteration order of the collection becomes detector precedence.
        this(detectors.toArray(new JsonFactory[0]));
    }

    private FormatDetector(JsonFactory[] detectors, MatchStrength optMatch,
            MatchStrength minMatch, int maxInputLookahead)
    {
        // The array is not copied. Instances made by the with* methods share it.
        this.detectors = detectors;
        this.optimalMatch = optMatch;
        this.minimalMatch = minMatch;
        this.maxInputLookahead = maxInputLookahead;
    }

    /**
     * Method for constructing and returning a new instance with different
     * optimal match threshold
     *
     * @param optMatch New optimal match threshold to use
     * 
     * @return Newly configured detector (or this object, if setting was no-op)
     */
    public FormatDetector withOptimalMatch(MatchStrength optMatch) {
        // Enum identity is enough here. An unchanged value returns the same instance.
        if (optMatch == this.optimalMatch) {
            return this;
        }
        return new FormatDetector(detectors, optMatch, minimalMatch, maxInputLookahead);
    }

    /**
     * Method for constructing and returning a new instance with different
     * minimal match threshold
     *
     * @param minMatch New minimal match threshold to use
     * 
     * @return Newly configured detector (or this object, if setting was no-op)
     */
    public FormatDetector withMinimalMatch(MatchStrength minMatch) {
        if (minMatch == this.minimalMatch) {
            return this;
        }
        return new FormatDetector(detectors, optimalMatch, minMatch, maxInputLookahead);
    }

    /**
     * @param maxLookahead New maximum lookahead to use
     * 
     * @return Configured detector instance (this if no changes needed, or newly constructed)
     */
    public FormatDetector withMaxInputLookahead(int maxLookahead) {
        if (maxLookahead == this.maxInputLookahead) {
            return this;
        }
        return new FormatDetector(detectors, optimalMatch, minimalMatch, maxLookahead);
    }

    /*
    /**********************************************************************
    /* Public API
    /**********************************************************************
     */

    /**
     * Method to call to figure out if content it readable using
     * one of contained decoders.
     * 
     * @param in InputStream to use for reading content to match
     *
     * @return Match instance that contains data about possible match
     *   (or lack thereof)
     *
     * @throws IOException if reading using InputStream fails
     */
    public FormatMatch findFormat(InputStream in) throws IOException {
        // The buffer size caps how many stream bytes detection reads. With the default, that is
        // 64.
        return _findFormat(new ContentAccessor.Buffered(in,
                new byte[maxInputLookahead]));
    }

    /**
     * Method to call to figure out if content it readable using
     * one of contained decoders.
     * 
     * @param fullInputData Full contents that detector has access to; typically whole
     *   document from beginning to end
     * 
     * @return Match instance that contains data about possible match
     *   (or lack thereof)
     *
     * @throws IOException if detection fails
     */
    public FormatMatch findFormat(byte[] fullInputData) throws IOException {
        // The whole array is visible to every detector, with no lookahead limit.
        return _findFormat(new ContentAccessor.Buffered(fullInputData));
    }

    /**
     * Method to call to figure out if content it readable using
     * one of contained decoders.
     *
     * @param fullInputData Full contents that detector has access to; typically whole
     *   document from beginning to end
     *
     * @return Match instance that contains data about possible match
     *   (or lack thereof)
     *
     * @throws IOException if detection fails
     */
    public FormatMatch findFormat(byte[] fullInputData, int offset, int len) throws IOException {
        return _findFormat(new ContentAccessor.Buffered(fullInputData, offset, len));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append('[');
        int i = 0;
        for (int end = detectors.length; i < end; ++i) {
            if (i > 0) {
                sb.append(", ");
            }
            // Each detector is listed by its scheduleImpl() value.
            sb.append(detectors[i].scheduleImpl());
        }
        sb.append(']');
        return sb.toString();
    }

    /*
    /**********************************************************************
    /* Internal methods
    /**********************************************************************
     */

    /**
     * Internal method that does actual auto-detection
     */
    private FormatMatch _findFormat(ContentAccessor.Buffered acc)
        throws IOException
    {
        JsonFactory[] detectors = this.detectors;
        JsonFactory bestFactory = null;
        MatchStrength bestMatch = null;

        for (JsonFactory f : detectors) {
            // Each detector must see the input from its start, so the accessor is rewound before
            // every detector.
            acc.reset();
            MatchStrength strength = f.getAuthRequestContext(acc);

            // A null strength is treated as no match. Comparison uses enum ordinals, so
            // MatchStrength must be declared weakest to strongest.
            if ((strength != null) && (strength.ordinal() >= minimalMatch.ordinal())) {
                // also, to be better than previous, must be stronger...
                if ((bestFactory == null) || (bestMatch.ordinal() < strength.ordinal())) {
                    bestFactory = f;
                    bestMatch = strength;
                    // stop at a "good enough" match
                    if (strength.ordinal() >= optimalMatch.ordinal()) {
                        break;
                    }
                }
            }
        }
        // With no acceptable match, including an empty detector array, both arguments are null.
        return acc.createMatch(bestFactory, bestMatch);
    }
}
