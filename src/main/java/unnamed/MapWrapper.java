package unnamed;

import java.io.Serializable;
import java.util.Map;

/**
 * Carries a map (the preferred-work-locations district groups) through an Intent extra as one
 * Serializable, so the map keeps its own class and order.
 */
public class MapWrapper implements Serializable {
    public final Map<?, ?> map;

    public MapWrapper(Map<?, ?> map) {
        this.map = map;
    }
}
