package unnamed;

/**
 * Object identifiers under the 1.3.36.8 arc.
 */
public interface OidConstants {

  /**
   * Every constant below extends this base by one or two arcs, and each name records its suffix.
   */
  DottedOid OID_BASE = new DottedOid("1.3.36.8");

  DottedOid OID_BASE_2 = new DottedOid("1.3.36.8.2");

  DottedOid OID_BASE_1 = new DottedOid("1.3.36.8.1");

  DottedOid OID_BASE_4 = new DottedOid("1.3.36.8.4");

  DottedOid OID_BASE_2_1 = new DottedOid("1.3.36.8.2.1");

  DottedOid OID_BASE_4_1 = new DottedOid("1.3.36.8.4.1");

  DottedOid OID_BASE_1_1 = new DottedOid("1.3.36.8.1.1");
}
