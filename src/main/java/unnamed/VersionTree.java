/*
 * Object identifier constants that form a tree. Each one is made from ROOT or an earlier constant
 * by calling child with one or more dotted arcs, so changing a parent moves all of its
 * descendants.
 */
package unnamed;

public interface VersionTree {

    public static final ObjectIdentifier ROOT = new ObjectIdentifier("0.4.0.127.0.7");

    /**
     * Java rejects a reference to a constant declared further down, so each parent must stay above
     * its children if lines are moved.
     */
    public static final ObjectIdentifier NODE_1_1 = ROOT.child("1.1");
    public static final ObjectIdentifier NODE_4_1 = NODE_1_1.child("4.1");
    public static final ObjectIdentifier NODE_4_1_1 = NODE_4_1.child("1");
    public static final ObjectIdentifier NODE_4_1_2 = NODE_4_1.child("2");
    public static final ObjectIdentifier NODE_4_1_3 = NODE_4_1.child("3");
    public static final ObjectIdentifier NODE_4_1_4 = NODE_4_1.child("4");
    public static final ObjectIdentifier NODE_4_1_5 = NODE_4_1.child("5");
    public static final ObjectIdentifier NODE_4_1_6 = NODE_4_1.child("6");
    public static final ObjectIdentifier NODE_4_1_8 = NODE_4_1.child("8");
    public static final ObjectIdentifier NODE_4_1_9 = NODE_4_1.child("9");
    public static final ObjectIdentifier NODE_4_1_10 = NODE_4_1.child("10");
    public static final ObjectIdentifier NODE_4_1_11 = NODE_4_1.child("11");
    
    
    /**
     * NODE_1 and NODE_1_1 are both built directly from ROOT; neither is derived from the other.
     */
    public static final ObjectIdentifier NODE_1 = ROOT.child("1");

    /**
     * NODE_5_1 hangs under NODE_1_1 as a sibling of NODE_4_1. The NODE_5_1_1 and NODE_5_1_2 groups
     * below add single-arc children to it.
     */
    public static final ObjectIdentifier NODE_5_1 = NODE_1_1.child("5.1");
    
    public static final ObjectIdentifier NODE_5_1_1 = NODE_5_1.child("1");
    public static final ObjectIdentifier NODE_5_1_1_1 = NODE_5_1_1.child("1");
    public static final ObjectIdentifier NODE_5_1_1_2 = NODE_5_1_1.child("2");
    public static final ObjectIdentifier NODE_5_1_1_3 = NODE_5_1_1.child("3");
    public static final ObjectIdentifier NODE_5_1_1_4 = NODE_5_1_1.child("4");
    public static final ObjectIdentifier NODE_5_1_1_5 = NODE_5_1_1.child("5");
    public static final ObjectIdentifier NODE_5_1_1_6 = NODE_5_1_1.child("6");
    
    public static final ObjectIdentifier NODE_5_1_2 = NODE_5_1.child("2");
    public static final ObjectIdentifier NODE_5_1_2_1 = NODE_5_1_2.child("1");
    public static final ObjectIdentifier NODE_5_1_2_2 = NODE_5_1_2.child("2");
    public static final ObjectIdentifier NODE_5_1_2_3 = NODE_5_1_2.child("3");
    public static final ObjectIdentifier NODE_5_1_2_4 = NODE_5_1_2.child("4");
}
