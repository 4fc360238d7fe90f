/*
 * Collects an event name, category and JSON properties through chained setters, then turns them
 * into an Event paired with the tracker's action field. The put method creates the properties
 * object the first time it is called. The build method serializes the properties to a string, or
 * passes null when nothing was put. The track method builds the event, logs its name and hands it
 * to the same tracker, so setters must run before build or track to take effect.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class EventBuilder {

    public final Tracker tracker;

    public String category;
    public JSONObject properties;
    public String eventName;

    public EventBuilder(final Tracker tracker) {
        this.tracker = tracker;
    }

    public Event build() {
        final String actionAsString = tracker.action;
        final String eventName = this.eventName;
        // A builder with no put calls yields null properties rather than an empty JSON string.
        String properties = this.properties != null ? this.properties.toString() : null;
        Event event = new Event(actionAsString, eventName, false, properties, 0);
        event.category = category;
        tracker.logger.log(4, "EventBuilder build: {}", new Object[]{event});
        return event;
    }

    public void track() {
        final Event event = build();
        tracker.logger.log(4, StringBuilderUtils.newBuilder("EventBuilder track: ").append(eventName).toString(), new Object[0]);
        tracker.track(event);
    }

    public EventBuilder eventName(final String eventName) {
        this.eventName = eventName;
        return this;
    }

    public EventBuilder category(final String category) {
        this.category = category;
        return this;
    }

    public EventBuilder put(final String key, final Object value) {
        if (properties == null) {
            properties = new JSONObject();
        }
        try {
            properties.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }
}
