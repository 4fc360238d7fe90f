/*
 * Maps a string to its ParameterTypes; implementations define the lookup.
 */
package unnamed;

public interface ParameterTypeLookup
{
    public ParameterTypes findParameterTypes(String s);
}
