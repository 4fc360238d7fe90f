package com.peltero.calvitec.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/** A JSONObject whose putOpts never throws: a value that cannot be stored (e.g. a NaN) is left out. */
public class MsJSONObject extends JSONObject {
    public MsJSONObject putOpts(String name, Object value) {
        try {
            putOpt(name, value);
        } catch (JSONException e) {
            // left out
        }
        return this;
    }
}
