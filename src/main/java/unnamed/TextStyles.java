/*
 * Interface whose only member, NONE, is a null reference of this type.
 */
package unnamed;

public interface TextStyles
{

	TextStyles NONE = null;
}
