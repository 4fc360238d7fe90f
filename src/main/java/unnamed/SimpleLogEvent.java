/*
 * Mutable log event holding an SLF4J level, a source, positional values, key/value pairs,
 * extensions, an error and text fields. The lists are created only on the first add, so
 * getExtensions, getValues and getPairs return null until something has been added. Values keep
 * their insertion order and are exposed both as the live list and as an array copy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.slf4j.event.Level;

public class SimpleLogEvent implements LogEvent {
    Throwable error;
    List<EventExtension> extensions;
    Level level;
    List<Object> values;
    List<NamedValue> pairs;
    String description;
    /**
     * Stays 0 until setPosition is called.
     */
    long position;
    String title;
    String label;
    /**
     * Given at construction and read by getSourceName; a null source makes getSourceName throw
     * NullPointerException.
     */
    EventSource detail;

    public SimpleLogEvent(Level logLevel, EventSource logDetail) {
        this.detail = logDetail;
        this.level = logLevel;
    }

    public void addExtension(EventExtension extension) {
        if (this.extensions == null) {
            this.extensions = new ArrayList<>(2);
        }
        this.extensions.add(extension);
    }

    @Override
    public List<EventExtension> getExtensions() {
        return this.extensions;
    }

    public void addValue(Object value) {
        this.valuesList().add(value);
    }

    public void addValues(Object... values) {
        // Arrays.asList wraps the varargs array, so all of its elements are appended in order.
        this.valuesList().addAll(Arrays.asList(values));
    }

    /**
     * Shared lazy creator used by addValue and addValues, so both append to the same list.
     */
    private List<Object> valuesList() {
        if (this.values == null) {
            this.values = new ArrayList<>(3);
        }
        return this.values;
    }

    @Override
    public List<Object> getValues() {
        return this.values;
    }

    @Override
    public Object[] getValueArray() {
        // Returns null rather than an empty array when no value was ever added; otherwise toArray
        // gives a new array each call.
        if (this.values == null) {
            return null;
        } else {
            return this.values.toArray();
        }
    }

    public void addPair(String key, Object value) {
        // A duplicate key adds a second entry rather than replacing the first.
        this.pairsList().add(new NamedValue(key, value));
    }

    private List<NamedValue> pairsList() {
        if (this.pairs == null) {
            this.pairs = new ArrayList<>(4);
        }
        return this.pairs;
    }

    @Override
    public List<NamedValue> getPairs() {
        return this.pairs;
    }

    public void setError(Throwable error) {
        this.error = error;
    }

    @Override
    public Level getLevel() {
        return this.level;
    }

    @Override
    public String getSourceName() {
        return this.detail.getName();
    }

    @Override
    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public Throwable getError() {
        return this.error;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public long getPosition() {
        return this.position;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public String getLabel() {
        return this.label;
    }
}
