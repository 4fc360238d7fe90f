package com.norvitix.mpsdk.utils.retrofit;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * A Retrofit query map that sends a list value as the same parameter repeated, once per element
 * (a=1&a=2), where Retrofit alone would send the list's toString.
 */
public class ProxyRetrofitQueryMap extends HashMap<String, Object> {

    public ProxyRetrofitQueryMap(Map<String, Object> map) {
        super(map);
    }

    @Override
    public Set<Map.Entry<String, Object>> entrySet() {
        Set<Map.Entry<String, Object>> entries = new LinkedHashSet<>();
        for (Map.Entry<String, Object> entry : super.entrySet()) {
            if (entry.getValue() instanceof Collection) {
                for (Object item : (Collection<?>) entry.getValue()) {
                    entries.add(new AbstractMap.SimpleEntry<>(entry.getKey(), item));
                }
            } else {
                entries.add(entry);
            }
        }
        return entries;
    }
}
