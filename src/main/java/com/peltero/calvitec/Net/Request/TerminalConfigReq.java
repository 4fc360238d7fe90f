/*
 * Collects named request fields in insertion order and turns them into one JSON object.
 */
package com.peltero.calvitec.Net.Request;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** A terminal configuration request: its fields, sent as one JSON object. */
public class TerminalConfigReq {
  private final Map<String, Object> fields = new LinkedHashMap<>();

  /**
   * Returns this, so calls chain; a repeated name keeps its first position with the last value.
   */
  public TerminalConfigReq put(String name, Object value) {
    fields.put(name, value);
    return this;
  }

  public JSONObject buildJson() throws JSONException {
    JSONObject json = new JSONObject();
    for (Map.Entry<String, Object> field : fields.entrySet()) {
      // A null value leaves the key out of the JSON.
      json.put(field.getKey(), field.getValue());
    }
    return json;
  }
}
