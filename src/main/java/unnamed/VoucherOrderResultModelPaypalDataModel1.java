/*
 * Converts log entries to and from JSON text, using a factory registered per log type string.
 * addLogFactory fills the map that parseLog and toConvertedLogs consult, so a type must be
 * registered before its entries are read back. A container is a JSON object whose "logs" array
 * holds one object per entry, in the collector's order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class VoucherOrderResultModelPaypalDataModel1 implements LogSerializer {
    private static final String LOGS_KEY = "logs";

    private final Map<String, LogFactory> logHandlers;

    public VoucherOrderResultModelPaypalDataModel1() {
        logHandlers = new HashMap<>();
    }

    /**
     * Each entry writes its own fields inside an object, so this helper serves both a lone entry
     * and each element of the container array; it returns the stringer it was given.
     */
    private JSONStringer writeLog(
            final JSONStringer json,
            final LogEntry log) throws JSONException {
        json.object();
        log.write(json);
        json.endObject();
        return json;
    }

    /**
     * A non-null appKey overrides the stored type for every entry, so deserializeContainer with
     * appKey "x" uses factory "x" for all array elements.
     */
    private LogEntry parseLog(
            final JSONObject json,
            String appKey) throws JSONException {
        // Without an explicit type, the type stored in the JSON object is used.
        if (appKey == null) {
            appKey = json.getString("type");
        }

        final LogFactory logHandler = logHandlers.get(appKey);
        // An unregistered type is reported as a JSONException, so malformed input and unknown
        // types surface as one error type.
        if (logHandler == null) {
            throw new JSONException("Unknown log type: " + appKey);
        }

        // The factory supplies a fresh entry, which then fills itself from the JSON fields.
        final LogEntry log = logHandler.create();
        log.read(json);
        return log;
    }

    @Override
    public String serializeLog(final LogEntry log) throws JSONException {
        return writeLog(new JSONStringer(), log).toString();
    }

    @Override
    public LogEntry deserializeLog(
            final String serializedLog,
            final String appKey) throws JSONException {
        return parseLog(new JSONObject(serializedLog), appKey);
    }

    @Override
    public Collection<ConvertedLog> toConvertedLogs(final LogEntry log) {
        return logHandlers.get(log.getType()).toConvertedLogs(log);
    }

    @Override
    public String serializeContainer(final IntBuffer collector) throws JSONException {
        final JSONStringer json = new JSONStringer();
        json.object();
        json.key(LOGS_KEY).array();
        for (final LogEntry log : collector.getJSHierarchy()) {
            writeLog(json, log);
        }
        json.endArray();
        json.endObject();

        return json.toString();
    }

    @Override
    public IntBuffer deserializeContainer(final String serializedCollector, final String appKey)
            throws JSONException {
        final JSONObject json = new JSONObject(serializedCollector);
        final IntBuffer collector = new IntBuffer();
        final JSONArray logsJson = json.getJSONArray(LOGS_KEY);
        final List<LogEntry> logs = new ArrayList<>();
        for (int i = 0; i < logsJson.length(); i++) {
            logs.add(parseLog(logsJson.getJSONObject(i), appKey));
        }
        // Entries reach the collector only after every element has parsed, so a failure on any
        // element throws before the collector receives any of them.
        collector.isCompatVectorFromResourcesEnabled(logs);
        return collector;
    }

    @Override
    public void addLogFactory(final String logType, final LogFactory logsWriter) {
        logHandlers.put(logType, logsWriter);
    }
}
