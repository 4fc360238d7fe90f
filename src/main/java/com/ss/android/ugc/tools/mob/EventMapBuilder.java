/*
 * Builds a String-to-String map of event parameters through chained calls. Every value overload
 * turns its value into a string and ends in appendParam(key, value, rule), which stores the value
 * after the rule has normalized it. Objects become JSON through Gson, and whole maps are copied in
 * without normalization. builder() hands back the builder's own map.
 */
package com.ss.android.ugc.tools.mob;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * <h1>埋点事件上报参数构造类</h1>
 * 可以构造出埋点上报所需要的Map类型的参数<br>
 * 【使用示例】<br>
 * Map<String, String> result = EventMapBuilder.newBuilder()<br>
 *      .appendParam("param1", "param1Value")<br>
 *      .appendParam("param2", "param2Value")<br>
 *      .appendParamIf("param3", 3, true)<br>
 *      .builder();<br>
 */
public class EventMapBuilder {
    /**
     * This is the live map that builder() returns, so any append made after builder() also shows
     * in a map that a caller already holds.
     */
    private Map<String, String> params;

    public interface ParamRule {
        String normalize(String value);

        /**
         * null, "" and the literal text "null" all become ""; every other value passes through
         * unchanged.
         */
        ParamRule DEFAULT = new ParamRule() {
            @Override
            public String normalize(String value) {
                return TextUtils.isEmpty(value) || "null".equals(value) ? "" : value;
            }
        };

        /**
         * Like DEFAULT, but "0" is also blanked, so appendParam("id", "0", ID) stores "".
         */
        ParamRule ID = new ParamRule() {
            @Override
            public String normalize(String value) {
                return TextUtils.isEmpty(value) || "null".equals(value) || "0".equals(value) ? "" : value;
            }
        };
    }

    public static EventMapBuilder newBuilder() {
        return new EventMapBuilder();
    }

    public EventMapBuilder() {
        params = new HashMap<>();
    }

    public EventMapBuilder appendParam(String key, String value) {
        return appendParam(key, value, ParamRule.DEFAULT);
    }

    public EventMapBuilder appendParam(String key, long value) {
        return appendParam(key, String.valueOf(value));
    }

    public EventMapBuilder appendParam(String key, int value) {
        return appendParam(key, String.valueOf(value));
    }

    /**
     * A repeated key overwrites the earlier entry, so the last value wins.
     */
    public EventMapBuilder appendParam(String key, String value, ParamRule rule) {
        params.put(key, rule.normalize(value));
        return this;
    }

    public EventMapBuilder appendParam(String key, boolean value) {
        return appendParam(key, String.valueOf(value), ParamRule.DEFAULT);
    }

    /**
     * A null object adds no key at all, while appendParam(key, (String) null) stores "". The JSON
     * text then passes through DEFAULT, so a JSON result of "null" would be blanked.
     */
    public EventMapBuilder appendParam(String key, Object value) {
        if (value != null) {
            return appendParam(key, new Gson().toJson(value));
        }
        return this;
    }

    public EventMapBuilder appendParamIf(String key, int value, boolean condition) {
        if (!condition) {
            return this;
        }
        return appendParam(key, value);
    }

    /**
     * Entries are copied as given and skip any ParamRule; a null map is ignored.
     */
    public EventMapBuilder appendParam(Map<? extends String, ? extends String> map) {
        if (map != null) {
            this.params.putAll(map);
        }
        return this;
    }

    public Map<String, String> builder() {
        return params;
    }

}
