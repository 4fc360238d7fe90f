package unnamed;

/**
 * The two identifiers differ only in the second-to-last arc, 13 versus 14.
 */
public interface ObjectIdentifiers {

    ObjectIdentifier OID_13 = new ObjectIdentifier("0.4.0.127.0.15.1.1.13.0");

    ObjectIdentifier OID_14 = new ObjectIdentifier("0.4.0.127.0.15.1.1.14.0");

}
