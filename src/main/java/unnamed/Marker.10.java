package unnamed;

/**
 * Marker annotation.
 */
public @interface Marker
{
}
