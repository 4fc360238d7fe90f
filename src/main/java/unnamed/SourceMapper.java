/*
 * A single-method mapping that turns a Source into a result of type T.
 */
package unnamed;

public interface SourceMapper <T>
{
  T map(Source headers);
}
