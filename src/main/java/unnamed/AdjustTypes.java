package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * The picture adjust filter types (the same list KeyframeEditor writes adjust keyframes for).
 */
public class AdjustTypes {
    public static final AdjustTypes INSTANCE = new AdjustTypes();

    private final List<String> types = Arrays.asList("brightness", "contrast", "saturation", "sharpen",
            "highlight", "shadow", "temperature", "tone", "fade", "light_sensation", "vignetting", "particle");

    public boolean isAdjustType(String key) {
        return types.contains(key);
    }
}
