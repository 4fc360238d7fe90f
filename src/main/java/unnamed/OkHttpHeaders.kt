package unnamed

/**
 * Carries only the annotation; the class declares no members.
 */
@ClassMarker
public class OkHttpHeaders
