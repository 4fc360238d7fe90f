/*
 * Object identifier constants, some parsed from dotted strings and others made by branching one
 * arc off an ObjectIdentifierRoots root.
 */
package unnamed;

public interface ReusableRememberObserver
{
    public static final ObjectIdentifier ID_2_5_4_72 = new ObjectIdentifier("2.5.4.72");

    public static final ObjectIdentifier FIRST_ROOT_4 = ObjectIdentifierRoots.FIRST_ROOT.branch("4");
    public static final ObjectIdentifier FIRST_ROOT_6 = ObjectIdentifierRoots.FIRST_ROOT.branch("6");
    public static final ObjectIdentifier FIRST_ROOT_10 = ObjectIdentifierRoots.FIRST_ROOT.branch("10");
    public static final ObjectIdentifier SECOND_ROOT_55 = ObjectIdentifierRoots.SECOND_ROOT.branch("55");
    public static final ObjectIdentifier THIRD_ROOT_10 = ObjectIdentifierRoots.THIRD_ROOT.branch("10");
    /**
     * These extend THIRD_ROOT_10 by one more arc, so each lies two arcs below THIRD_ROOT.
     */
    public static final ObjectIdentifier THIRD_ROOT_10_1 = THIRD_ROOT_10.branch("1");
    public static final ObjectIdentifier THIRD_ROOT_10_2 = THIRD_ROOT_10.branch("2");
    public static final ObjectIdentifier THIRD_ROOT_10_3 = THIRD_ROOT_10.branch("3");
    public static final ObjectIdentifier THIRD_ROOT_10_4 = THIRD_ROOT_10.branch("4");
    public static final ObjectIdentifier THIRD_ROOT_10_6 = THIRD_ROOT_10.branch("6");

    /**
     * Holds the same dotted value as ID_2_5_4_72 but is a separate instance, so it should be
     * compared by value, not by reference.
     */
    public static final ObjectIdentifier ID_2_5_4_72_ALIAS = new ObjectIdentifier("2.5.4.72");

    public static final ObjectIdentifier ID_2_5_1_5_55 = new ObjectIdentifier("2.5.1.5.55");
}
