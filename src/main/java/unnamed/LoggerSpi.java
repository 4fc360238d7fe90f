package unnamed;

/**
 * Low-level entry point that receives fully assembled log calls with a numeric level.
 */
public interface LoggerSpi extends BaseLogger  {

    /**
     * Levels rise in steps of 10 from TRACE to ERROR, so a larger value means a more severe level.
     */
    static final int WARN = 30;
    static final int TRACE = 0;
    static final int ERROR = 40;
    static final int DEBUG = 10;
    static final int INFO = 20;

    /**
     * Low-level logging call.
     *
     * @param marker identifier for what has occurred
     * @param fqcn fully qualified class name of the caller
     * @param level the log level
     * @param message the message
     * @param params the message parameters
     * @param t the throwable to log, if any
     */
    public void log( Marker marker, String fqcn, int level, String message, Object[] params, Throwable t );
    
}
