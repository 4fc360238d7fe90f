/*
 * Defines shared constant object identifiers: one base identifier, seven children written out as
 * full dotted strings, and two more built from the base through branch.
 */
package unnamed;

public interface OcspOids {
	
  /**
   * The seven child constants repeat this prefix as literal text, so editing it here does not
   * change them.
   */
  public static final ObjectIdentifier oidBase = new ObjectIdentifier("1.3.6.1.5.5.7.48.1");
  public static final ObjectIdentifier oidChild1 = new ObjectIdentifier("1.3.6.1.5.5.7.48.1.1");
  public static final ObjectIdentifier oidChild2 = new ObjectIdentifier("1.3.6.1.5.5.7.48.1.2");
  public static final ObjectIdentifier oidChild3 = new ObjectIdentifier("1.3.6.1.5.5.7.48.1.3");
  public static final ObjectIdentifier oidChild4 = new ObjectIdentifier("1.3.6.1.5.5.7.48.1.4");
  public static final ObjectIdentifier oidChild5 = new ObjectIdentifier("1.3.6.1.5.5.7.48.1.5");
  public static final ObjectIdentifier oidChild6 = new ObjectIdentifier("1.3.6.1.5.5.7.48.1.6");
  public static final ObjectIdentifier oidChild7 = new ObjectIdentifier("1.3.6.1.5.5.7.48.1.7");

  /**
   * Unlike the constants above, these call branch on oidBase, which works because interface fields
   * initialize in textual order, so oidBase is already set.
   */
  public static final ObjectIdentifier oidExtra8 = oidBase.branch("8");
  public static final ObjectIdentifier oidExtra9 = oidBase.branch("9");
}
