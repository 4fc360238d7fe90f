// Stand-in for the card gateway SDK's GatewayMap (Mastercard Payment Gateway Services client,
// outside code, not served): a map whose keys may be dotted paths ("a.b.c") into nested maps.
package com.sylatix.gateway.android.sdk;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

public class GatewayMap extends LinkedHashMap<String, Object> {

    public GatewayMap() {
        super();
    }

    /** Parses a JSON object; null gives an empty map. */
    public GatewayMap(String jsonMapString) {
        super();
        if (jsonMapString != null) {
            GatewayMap map = new Gson().fromJson(jsonMapString, GatewayMap.class);
            if (map != null) {
                putAll(map);
            }
        }
    }

    /** Puts value under the dotted path, making the nested maps on the way. Returns this. */
    public GatewayMap set(String keyPath, Object value) {
        put(keyPath, value);
        return this;
    }

    @Override
    public Object put(String keyPath, Object value) {
        int dot = keyPath.indexOf('.');
        if (dot < 0) {
            return super.put(keyPath, value);
        }
        String head = keyPath.substring(0, dot);
        Object child = super.get(head);
        GatewayMap nested;
        if (child instanceof GatewayMap) {
            nested = (GatewayMap) child;
        } else {
            nested = new GatewayMap();
            if (child instanceof Map) {
                for (Map.Entry<?, ?> e : ((Map<?, ?>) child).entrySet()) {
                    nested.put(String.valueOf(e.getKey()), e.getValue());
                }
            }
            super.put(head, nested);
        }
        return nested.put(keyPath.substring(dot + 1), value);
    }

    @Override
    public Object get(Object keyPath) {
        if (!(keyPath instanceof String)) {
            return super.get(keyPath);
        }
        String path = (String) keyPath;
        if (super.containsKey(path)) {
            return super.get(path);
        }
        int dot = path.indexOf('.');
        if (dot < 0) {
            return null;
        }
        Object child = super.get(path.substring(0, dot));
        if (child instanceof Map) {
            String rest = path.substring(dot + 1);
            return child instanceof GatewayMap ? ((GatewayMap) child).get(rest) : walk((Map<?, ?>) child, rest);
        }
        return null;
    }

    @Override
    public boolean containsKey(Object keyPath) {
        return get(keyPath) != null || super.containsKey(keyPath);
    }

    @Override
    public Object remove(Object keyPath) {
        if (!(keyPath instanceof String) || super.containsKey(keyPath)) {
            return super.remove(keyPath);
        }
        String path = (String) keyPath;
        int dot = path.lastIndexOf('.');
        if (dot < 0) {
            return null;
        }
        Object parent = get(path.substring(0, dot));
        return parent instanceof Map ? ((Map<?, ?>) parent).remove(path.substring(dot + 1)) : null;
    }

    private static Object walk(Map<?, ?> map, String path) {
        Object value = map;
        for (String part : path.split("\\.")) {
            if (!(value instanceof Map)) {
                return null;
            }
            value = ((Map<?, ?>) value).get(part);
        }
        return value;
    }
}
