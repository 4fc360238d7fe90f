/*
 * Marker subtype of StreamingKeyFormat that adds no members.
 */
package unnamed;

public interface HkdfStreamingKeyFormat extends StreamingKeyFormat
{
}
