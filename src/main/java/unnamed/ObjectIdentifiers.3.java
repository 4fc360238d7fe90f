/*
 * Declares object identifier constants under the root 1.2.410.200046, each child built by
 * appending one arc to its parent with branch. As interface fields they are implicitly public,
 * static and final and are initialized in declaration order, so every parent has to be declared
 * above its children. For example, ARC_1 is 1.2.410.200046.1 and ARC_1_1_45 is
 * 1.2.410.200046.1.1.45.
 */
package unnamed;

public interface ObjectIdentifiers
{
    //
    // 以 1.2.410.200046 为根的对象标识符
    //
    ObjectIdentifier ROOT                     = new ObjectIdentifier("1.2.410.200046");
    /**
     * Gives 1.2.410.200046.1, the parent of every constant declared below.
     */
    ObjectIdentifier ARC_1                    = ROOT.branch("1");
    ObjectIdentifier ARC_1_1                  = ARC_1.branch("1");
    /**
     * Gives 1.2.410.200046.1.2.
     */
    ObjectIdentifier ARC_1_2_ALT              = ARC_1.branch("2");

    /**
     * Gives 1.2.410.200046.1.0.
     */
    ObjectIdentifier ARC_1_0                  = ARC_1.branch("0");
    /**
     * Built from the same parent and arc as ARC_1_1, so both names stand for 1.2.410.200046.1.1.
     */
    ObjectIdentifier ARC_1_1_ALT              = ARC_1.branch("1");

    /**
     * The children of ARC_1_1 follow; for example, ARC_1_1_1 is 1.2.410.200046.1.1.1.
     */
    ObjectIdentifier ARC_1_1_1                = ARC_1_1.branch("1");
    ObjectIdentifier ARC_1_1_2                = ARC_1_1.branch("2");
    ObjectIdentifier ARC_1_1_3                = ARC_1_1.branch("3");
    ObjectIdentifier ARC_1_1_4                = ARC_1_1.branch("4");
    ObjectIdentifier ARC_1_1_5                = ARC_1_1.branch("5");
    ObjectIdentifier ARC_1_1_6                = ARC_1_1.branch("6");
    ObjectIdentifier ARC_1_1_7                = ARC_1_1.branch("7");
    ObjectIdentifier ARC_1_1_8                = ARC_1_1.branch("8");
    ObjectIdentifier ARC_1_1_9                = ARC_1_1.branch("9");
    ObjectIdentifier ARC_1_1_10               = ARC_1_1.branch("10");
    ObjectIdentifier ARC_1_1_11               = ARC_1_1.branch("11");
    ObjectIdentifier ARC_1_1_12               = ARC_1_1.branch("12");
    ObjectIdentifier ARC_1_1_13               = ARC_1_1.branch("13");
    ObjectIdentifier ARC_1_1_14               = ARC_1_1.branch("14");
    ObjectIdentifier ARC_1_1_15               = ARC_1_1.branch("15");

    /**
     * The numbering jumps here, and arcs 16 to 20 have no constant.
     */
    ObjectIdentifier ARC_1_1_21               = ARC_1_1.branch("21");
    ObjectIdentifier ARC_1_1_22               = ARC_1_1.branch("22");
    ObjectIdentifier ARC_1_1_23               = ARC_1_1.branch("23");

    /**
     * Arcs 24 to 30 under ARC_1_1 have no constant.
     */
    ObjectIdentifier ARC_1_1_31               = ARC_1_1.branch("31");
    ObjectIdentifier ARC_1_1_32               = ARC_1_1.branch("32");
    ObjectIdentifier ARC_1_1_33               = ARC_1_1.branch("33");
    ObjectIdentifier ARC_1_1_34               = ARC_1_1.branch("34");
    ObjectIdentifier ARC_1_1_35               = ARC_1_1.branch("35");

    ObjectIdentifier ARC_1_1_36               = ARC_1_1.branch("36");
    ObjectIdentifier ARC_1_1_37               = ARC_1_1.branch("37");
    ObjectIdentifier ARC_1_1_38               = ARC_1_1.branch("38");
    ObjectIdentifier ARC_1_1_39               = ARC_1_1.branch("39");
    ObjectIdentifier ARC_1_1_40               = ARC_1_1.branch("40");
    ObjectIdentifier ARC_1_1_41               = ARC_1_1.branch("41");
    ObjectIdentifier ARC_1_1_42               = ARC_1_1.branch("42");
    ObjectIdentifier ARC_1_1_43               = ARC_1_1.branch("43");
    ObjectIdentifier ARC_1_1_44               = ARC_1_1.branch("44");
    /**
     * The highest arc declared, 1.2.410.200046.1.1.45.
     */
    ObjectIdentifier ARC_1_1_45               = ARC_1_1.branch("45");
}
