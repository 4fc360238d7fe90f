/*
 * Decodes using a map of ZXing hints and reports a DecodeOutcome.
 */
package unnamed;

import com.google.zxing.DecodeHintType;

import java.util.Map;

public interface HintedDecoder {
    DecodeOutcome decode(Map<DecodeHintType, ?> map);
}
