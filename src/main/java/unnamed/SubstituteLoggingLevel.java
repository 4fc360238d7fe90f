package unnamed;

/**
 * Logging level constants.
 */
public class SubstituteLoggingLevel {
    /**
     * Values rise from TRACE to ERROR in steps of ten, so levels compare by value.
     */
    public final static int TRACE_INT = 0;
    public final static int DEBUG_INT = 10;
    public final static int INFO_INT = 20;
    public final static int WARN_INT = 30;
    public final static int ERROR_INT = 40;

    public final static String SUBSTITUTE_LOGGER_NAME = "NA" + "/" + "SubstituteLogger";
}
