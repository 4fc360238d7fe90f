package com.ReactNativeBlobUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for react-native-blob-util's request class (not served). The MP SDK sets the headers
 * (Authorization, User-Agent) that its requests send by default; the JS side that would start
 * those requests needs the JS engine, which is not here.
 */
public class ReactNativeBlobUtilReq {
    private static final Map<String, String> DEFAULT_HEADERS = new ConcurrentHashMap<>();

    public static void isCompatVectorFromResourcesEnabled(String name, String value) {
        DEFAULT_HEADERS.put(name, value);
    }
}
