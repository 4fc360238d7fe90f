/*
 * Declares constant object identifiers as interface fields, which are implicitly public: six
 * sibling arcs under one root, and three sub-arcs derived from the sixth through branch.
 */
package unnamed;

public interface ObjectIdentifiers
{

    static final Oid ARC_1 = new Oid("0.4.0.1862.1.1");

    static final Oid ARC_2 = new Oid("0.4.0.1862.1.2");

    static final Oid ARC_3 = new Oid("0.4.0.1862.1.3");

    static final Oid ARC_4 = new Oid("0.4.0.1862.1.4");

    static final Oid ARC_5 = new Oid("0.4.0.1862.1.5");

    static final Oid ARC_6 = new Oid("0.4.0.1862.1.6");

    static final Oid ARC_6_1 = ARC_6.branch("1");

    static final Oid ARC_6_2 = ARC_6.branch("2");

    static final Oid ARC_6_3 = ARC_6.branch("3");
}
