/*
 * Object identifiers derived from a root identifier, each built by calling branch on a parent with
 * one arc string. Interface fields initialise in textual order, so every parent must stay declared
 * above the constants branched from it. If a parent were moved below, the child would call branch
 * on null.
 */
package unnamed;

public interface OidConstants {
   ObjectIdentifier ROOT = new ObjectIdentifier("1.3.6.1");
   ObjectIdentifier SUB_1 = ROOT.branch("1");
   ObjectIdentifier SUB_2 = ROOT.branch("2");
   ObjectIdentifier SUB_3 = ROOT.branch("3");
   ObjectIdentifier SUB_4 = ROOT.branch("4");
   ObjectIdentifier SUB_5 = ROOT.branch("5");
   ObjectIdentifier SUB_6 = ROOT.branch("6");
   ObjectIdentifier SUB_7 = ROOT.branch("7");
   ObjectIdentifier SUB_5_5 = SUB_5.branch("5");
   ObjectIdentifier SUB_5_6 = SUB_5.branch("6");
   ObjectIdentifier SUB_5_5_6 = SUB_5_5.branch("6");
   ObjectIdentifier SUB_5_5_8 = SUB_5_5.branch("8");
   /**
    * A four-level chain: SUB_5_5_8_1 comes from ROOT through arcs 5, 5, 8 and 1.
    */
   ObjectIdentifier SUB_5_5_8_1 = SUB_5_5_8.branch("1");
   ObjectIdentifier SUB_5_5_8_1_1 = SUB_5_5_8_1.branch("1");
   ObjectIdentifier SUB_5_5_8_1_2 = SUB_5_5_8_1.branch("2");
   ObjectIdentifier SUB_5_5_8_1_3 = SUB_5_5_8_1.branch("3");
   ObjectIdentifier SUB_5_5_8_1_4 = SUB_5_5_8_1.branch("4");
}
