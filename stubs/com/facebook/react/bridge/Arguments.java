/*
 * Turns maps, bundles and lists into bridge maps and arrays by walking each entry and recursing
 * into nested containers; null becomes a bridge null, every Number a double, and a value of any
 * other type throws IllegalArgumentException.
 */
package com.facebook.react.bridge;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for React Native's bridge value factory (react-android, not served): plain Java values,
 * bundles, maps and lists become bridge maps and arrays.
 */
public final class Arguments {
    private Arguments() {
    }

    /**
     * Returns a Java-backed map, whereas React Native's createMap gives a native-backed
     * WritableNativeMap.
     */
    public static WritableMap createMap() {
        return new JavaOnlyMap();
    }

    public static WritableArray createArray() {
        return new JavaOnlyArray();
    }

    public static WritableMap makeNativeMap(Map<String, Object> map) {
        WritableMap result = createMap();
        if (map != null) {
            for (Map.Entry<String, Object> e : map.entrySet()) {
                put(result, e.getKey(), e.getValue());
            }
        }
        return result;
    }

    public static WritableMap makeNativeMap(Bundle bundle) {
        WritableMap result = createMap();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                put(result, key, bundle.get(key));
            }
        }
        return result;
    }

    public static WritableArray makeNativeArray(List<?> list) {
        WritableArray result = createArray();
        if (list != null) {
            for (Object value : list) {
                push(result, value);
            }
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private static void put(WritableMap map, String key, Object value) {
        if (value == null) {
            map.putNull(key);
        } else if (value instanceof Boolean) {
            map.putBoolean(key, (Boolean) value);
        } else if (value instanceof Number) {
            map.putDouble(key, ((Number) value).doubleValue());
        } else if (value instanceof String) {
            map.putString(key, (String) value);
        } else if (value instanceof Bundle) {
            map.putMap(key, makeNativeMap((Bundle) value));
        } else if (value instanceof Map) {
            map.putMap(key, makeNativeMap((Map<String, Object>) value));
        } else if (value instanceof List) {
            map.putArray(key, makeNativeArray((List<?>) value));
        } else if (value instanceof ReadableMap) {
            map.putMap(key, (ReadableMap) value);
        } else if (value instanceof ReadableArray) {
            map.putArray(key, (ReadableArray) value);
        } else {
            throw new IllegalArgumentException("Could not convert " + value.getClass());
        }
    }

    @SuppressWarnings("unchecked")
    private static void push(WritableArray array, Object value) {
        if (value == null) {
            array.pushNull();
        } else if (value instanceof Boolean) {
            array.pushBoolean((Boolean) value);
        } else if (value instanceof Number) {
            array.pushDouble(((Number) value).doubleValue());
        } else if (value instanceof String) {
            array.pushString((String) value);
        } else if (value instanceof Map) {
            array.pushMap(makeNativeMap((Map<String, Object>) value));
        } else if (value instanceof List) {
            array.pushArray(makeNativeArray((List<?>) value));
        } else {
            throw new IllegalArgumentException("Could not convert " + value.getClass());
        }
    }
}
