/*
 * Declares an encoder from type, name, JSON, string map, format, flag and number to bytes, with
 * on/off byte constants.
 */
package unnamed;

import java.util.Map;

import org.json.JSONObject;

public interface AutoValue_SchedulerConfig_ConfigValue1 {
   byte TYPE_ON = 1;
   byte TYPE_OFF = 0;
   byte FORMAT_ON = 1;
   byte FORMAT_OFF = 0;

   byte[] encode(byte type, String name, JSONObject json, Map<String, String> values, byte format, boolean enabled, int number);
}
