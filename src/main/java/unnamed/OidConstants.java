/*
 * Gathers object identifier constants in one interface for implementers or static imports;
 * interface fields are implicitly public static final and are set once, when the interface is
 * initialized.
 */
package unnamed;

public interface OidConstants {

    /**
     * The first ten entries reuse the values held by OidRegistry.
     */
    ObjectId oidEntry1 = OidRegistry.oidEntry1;
    ObjectId oidEntry2 = OidRegistry.oidEntry2;
    ObjectId oidEntry3 = OidRegistry.oidEntry3;
    ObjectId oidEntry4 = OidRegistry.oidEntry4;
    ObjectId oidEntry5 = OidRegistry.oidEntry5;
    ObjectId oidEntry6 = OidRegistry.oidEntry6;
    ObjectId oidEntry7 = OidRegistry.oidEntry7;
    ObjectId oidEntry8 = OidRegistry.oidEntry8;
    ObjectId oidEntry9 = OidRegistry.oidEntry9;
    ObjectId oidEntry10 = OidRegistry.oidEntry10;

    ObjectId oidRoot = new ObjectId("1.3.6.1.5.5.7.16");
    /**
     * Each level is derived from its root through child, so editing a root string shifts all of
     * its children.
     */
    ObjectId oidLevelTwo = oidRoot.child("2");
    ObjectId oidLevelFour = oidRoot.child("4");

    ObjectId oidAltRoot = new ObjectId("1.3.6.1.5.5.7.6");
    ObjectId oidLevel30 = oidAltRoot.child("30");
    ObjectId oidLevel31 = oidAltRoot.child("31");
    ObjectId oidLevel32 = oidAltRoot.child("32");
    ObjectId oidLevel33 = oidAltRoot.child("33");
}
