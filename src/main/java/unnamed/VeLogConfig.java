package unnamed;

/**
 * Switch for forwarding the VE engine's monitor and applog events to the log (VEEditorAdapter).
 */
public class VeLogConfig {
    public static boolean enableVeLog = false;
}
