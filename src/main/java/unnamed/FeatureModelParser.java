/*
 * Builds a FeatureModel from JSON by parsing one keyframe and pairing it with the asset folder.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;

class FeatureModelParser {
    private FeatureModelParser() {
    }

    static FeatureModel parseFeature(JsonReader reader, AssetFolder assetFolder) throws IOException {
        // Peeks without consuming, so the keyframe parser still sees the opening token.
        boolean isRendererData = reader.peek() == JsonToken.BEGIN_OBJECT;
        Keyframe keyframe = KeyframeParser.parseKeyframe(reader, assetFolder, ScaleProvider.getDefaultScale(), FeatureType.DEFAULT, isRendererData);
        return new FeatureModel(assetFolder, keyframe);
    }
}
