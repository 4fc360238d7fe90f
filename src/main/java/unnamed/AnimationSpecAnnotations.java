/*
 * Empty abstract class marked deprecated, with no fields, methods or behavior.
 */
package unnamed;

@Deprecated
public abstract class AnimationSpecAnnotations
{
}
