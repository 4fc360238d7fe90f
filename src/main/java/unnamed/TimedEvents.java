/*
 * An immutable pair of a timed-event list and a dropped-event count, serving as a concrete
 * TimedEventBatch. equals accepts any TimedEventBatch and compares the events list and dropped
 * count, and hashCode mixes the same two fields.
 */
package unnamed;

import java.util.List;

final class TimedEvents<T> extends EventTimeline.TimedEventBatch<T> {
    private final int droppedEventsCount;
    private final List<EventTimeline.TimedEvent<T>> events;

    @Override // unnamed.EventTimeline.TimedEventBatch
    public List<EventTimeline.TimedEvent<T>> getEvents() {
        return this.events;
    }

    @Override // unnamed.EventTimeline.TimedEventBatch
    public int getDroppedEventsCount() {
        return this.droppedEventsCount;
    }

    TimedEvents(List<EventTimeline.TimedEvent<T>> events, int droppedEventsCount) {
        // A null list is rejected up front because toString, equals and hashCode all use it.
        if (events == null) {
            throw new NullPointerException("Null events");
        }
        this.events = events;
        this.droppedEventsCount = droppedEventsCount;
    }

    public String toString() {
        return "TimedEvents{events=" + this.events + ", droppedEventsCount=" + this.droppedEventsCount + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof EventTimeline.TimedEventBatch) {
            EventTimeline.TimedEventBatch other = (EventTimeline.TimedEventBatch) o;
            return this.events.equals(other.getEvents()) && this.droppedEventsCount == other.getDroppedEventsCount();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes only the two fields that equals compares, so equal batches hash alike.
        return ((this.events.hashCode() ^ 1000003) * 1000003) ^ this.droppedEventsCount;
    }
}
