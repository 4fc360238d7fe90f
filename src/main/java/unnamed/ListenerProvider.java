package unnamed;

/**
 * Provides a value together with a listener.
 */
public interface ListenerProvider
{
    /**
     * Returns the value.
     */
    EncodableValue getElevationSet();
    
    /**
     * Returns the listener.
     */
    ProvidedListener getListener();
}
