/*
 * Declares no members, so instances carry no state or behavior.
 */
package unnamed;

public class FusedLocationProviderClientSecond
{
}
