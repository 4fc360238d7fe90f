/*
 * Converts road layer configurations to and from JSON, in both LayerConfig and RoadConfig forms
 * keyed by layer id, and collects or registers road units per layer.
 */
package unnamed;

import java.util.Collection;

import org.json.JSONException;

public interface RoadConfigCodec {
    String encode(LayerConfig roadConfig) throws JSONException;

    LayerConfig decode(String json, String layerId) throws JSONException;

    RoadConfig parse(String json, String layerId) throws JSONException;

    String serialize(RoadConfig roadConfig) throws JSONException;

    Collection<RoadUnit> collect(RoadConfig roadConfig);

    void put(String layerId, RoadUnitList units);
}
