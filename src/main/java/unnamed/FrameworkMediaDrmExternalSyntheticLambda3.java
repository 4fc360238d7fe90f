/*
 * Immutable holder for one mouseEvent, fixed by the constructor and returned by getEvent.
 */
package unnamed;

public class FrameworkMediaDrmExternalSyntheticLambda3
{
    protected final mouseEvent    event;
    
    public mouseEvent getEvent() {
        return event;
    }
    
    public FrameworkMediaDrmExternalSyntheticLambda3(final mouseEvent aEvent) {
        event = aEvent;
    }
}
