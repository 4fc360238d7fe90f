/*
 * Declares a fixed tree of object identifiers as interface constants, all derived from one root
 * built from the dotted string 2.16.840.1.101.3.4. Three sub-arcs hang off that root through
 * branch calls with "2", "1" and "3", and every other constant is a branch of one of those three.
 * Each initializer reads a constant declared above it, so the textual order of declarations is the
 * order in which the values are built when the interface is initialized.
 */
package unnamed;

/**
 * Fields here are implicitly public, static and final, so every class that implements or
 * references the interface shares the same instances.
 */
public interface NistOidConstants {


    /**
     * Algorithms defined by NIST: 2.16.840.1.101.3.4
     */
    ObjectIdentifier nistAlgorithms = new ObjectIdentifier("2.16.840.1.101.3.4");

    /**
     * Branch "2" of the root; the sixteen constants below use child numbers 1 through 16 of it,
     * matching their name suffixes.
     */
    ObjectIdentifier nistAlgorithmArc = nistAlgorithms.branch("2");

    ObjectIdentifier nistAlgorithmArc1 = nistAlgorithmArc.branch("1");

    ObjectIdentifier nistAlgorithmArc2 = nistAlgorithmArc.branch("2");

    ObjectIdentifier nistAlgorithmArc3 = nistAlgorithmArc.branch("3");

    ObjectIdentifier nistAlgorithmArc4 = nistAlgorithmArc.branch("4");

    ObjectIdentifier nistAlgorithmArc5 = nistAlgorithmArc.branch("5");

    ObjectIdentifier nistAlgorithmArc6 = nistAlgorithmArc.branch("6");

    ObjectIdentifier nistAlgorithmArc7 = nistAlgorithmArc.branch("7");

    ObjectIdentifier nistAlgorithmArc8 = nistAlgorithmArc.branch("8");

    ObjectIdentifier nistAlgorithmArc9 = nistAlgorithmArc.branch("9");

    ObjectIdentifier nistAlgorithmArc10 = nistAlgorithmArc.branch("10");

    ObjectIdentifier nistAlgorithmArc11 = nistAlgorithmArc.branch("11");

    ObjectIdentifier nistAlgorithmArc12 = nistAlgorithmArc.branch("12");

    ObjectIdentifier nistAlgorithmArc13 = nistAlgorithmArc.branch("13");

    ObjectIdentifier nistAlgorithmArc14 = nistAlgorithmArc.branch("14");

    ObjectIdentifier nistAlgorithmArc15 = nistAlgorithmArc.branch("15");

    ObjectIdentifier nistAlgorithmArc16 = nistAlgorithmArc.branch("16");

    /**
     * Branch "1" of the root, declared after the children of branch "2"; its own children fall in
     * three runs, 1 to 8, 21 to 28 and 41 to 48, with each name suffix equal to the child number.
     */
    ObjectIdentifier nistHashArc = nistAlgorithms.branch("1");

    ObjectIdentifier nistHashArc1 = nistHashArc.branch("1");

    ObjectIdentifier nistHashArc2 = nistHashArc.branch("2");

    ObjectIdentifier nistHashArc3 = nistHashArc.branch("3");

    ObjectIdentifier nistHashArc4 = nistHashArc.branch("4");

    ObjectIdentifier nistHashArc5 = nistHashArc.branch("5");

    ObjectIdentifier nistHashArc6 = nistHashArc.branch("6");

    ObjectIdentifier nistHashArc7 = nistHashArc.branch("7");

    ObjectIdentifier nistHashArc8 = nistHashArc.branch("8");

    ObjectIdentifier nistHashArc21 = nistHashArc.branch("21");

    ObjectIdentifier nistHashArc22 = nistHashArc.branch("22");

    ObjectIdentifier nistHashArc23 = nistHashArc.branch("23");

    ObjectIdentifier nistHashArc24 = nistHashArc.branch("24");

    ObjectIdentifier nistHashArc25 = nistHashArc.branch("25");

    ObjectIdentifier nistHashArc26 = nistHashArc.branch("26");

    ObjectIdentifier nistHashArc27 = nistHashArc.branch("27");

    ObjectIdentifier nistHashArc28 = nistHashArc.branch("28");

    ObjectIdentifier nistHashArc41 = nistHashArc.branch("41");

    ObjectIdentifier nistHashArc42 = nistHashArc.branch("42");

    ObjectIdentifier nistHashArc43 = nistHashArc.branch("43");

    ObjectIdentifier nistHashArc44 = nistHashArc.branch("44");

    ObjectIdentifier nistHashArc45 = nistHashArc.branch("45");

    ObjectIdentifier nistHashArc46 = nistHashArc.branch("46");

    ObjectIdentifier nistHashArc47 = nistHashArc.branch("47");

    ObjectIdentifier nistHashArc48 = nistHashArc.branch("48");

    ObjectIdentifier nistSignatureArc = nistAlgorithms.branch("3");

    /**
     * Not a new branch: this names the very same object as nistSignatureArc, so the two are
     * identical references and the children below are branches of branch "3".
     */
    ObjectIdentifier nistSignatureArcRoot = nistSignatureArc;

    ObjectIdentifier nistSignatureArcRoot1 = nistSignatureArcRoot.branch("1");

    ObjectIdentifier nistSignatureArcRoot2 = nistSignatureArcRoot.branch("2");

    ObjectIdentifier nistSignatureArcRoot3 = nistSignatureArcRoot.branch("3");

    ObjectIdentifier nistSignatureArcRoot4 = nistSignatureArcRoot.branch("4");

    ObjectIdentifier nistSignatureArcRoot5 = nistSignatureArcRoot.branch("5");

    ObjectIdentifier nistSignatureArcRoot6 = nistSignatureArcRoot.branch("6");

    ObjectIdentifier nistSignatureArcRoot7 = nistSignatureArcRoot.branch("7");

    ObjectIdentifier nistSignatureArcRoot8 = nistSignatureArcRoot.branch("8");

    ObjectIdentifier nistSignatureArcRoot9 = nistSignatureArcRoot.branch("9");

    ObjectIdentifier nistSignatureArcRoot10 = nistSignatureArcRoot.branch("10");

    ObjectIdentifier nistSignatureArcRoot11 = nistSignatureArcRoot.branch("11");

    ObjectIdentifier nistSignatureArcRoot12 = nistSignatureArcRoot.branch("12");

    ObjectIdentifier nistSignatureArcRoot13 = nistSignatureArcRoot.branch("13");

    ObjectIdentifier nistSignatureArcRoot14 = nistSignatureArcRoot.branch("14");

    ObjectIdentifier nistSignatureArcRoot15 = nistSignatureArcRoot.branch("15");

    /**
     * Last child, number 16; the children of branch "3" run 1 through 16 with no gaps.
     */
    ObjectIdentifier nistSignatureArcRoot16 = nistSignatureArcRoot.branch("16");


}
