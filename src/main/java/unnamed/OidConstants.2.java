/*
 * Declares a tree of object-identifier arcs as shared constants, all rooted at one dotted base
 * value. Each constant except the root is derived by calling branch on an earlier constant with a
 * dotted suffix, and most names are ARC plus that suffix's digits without dots. Most constants
 * hang directly off the root, while the last few chain through ARC1, ARC11 and ARC12. Interface
 * fields are initialized once, in textual order, when the interface is first initialized.
 */
package unnamed;

public interface OidConstants {
    /**
     * Root of every constant below, built straight from its full dotted string rather than through
     * branch.
     */
    public static final OidArc ARC128042111 = new OidArc("1.2.804.2.1.1.1");
    /**
     * Because each reference is qualified as OidConstants.X, moving a declaration above the
     * constant it branches from still compiles, but that constant would still be null during
     * initialization and the branch call would throw.
     */
    public static final OidArc ARC1311 = OidConstants.ARC128042111.branch("1.3.1.1");
    public static final OidArc ARC131111 = OidConstants.ARC128042111.branch("1.3.1.1.1.1");
    public static final OidArc ARC1221 = OidConstants.ARC128042111.branch("1.2.2.1");
    public static final OidArc ARC1222 = OidConstants.ARC128042111.branch("1.2.2.2");
    public static final OidArc ARC1223 = OidConstants.ARC128042111.branch("1.2.2.3");
    public static final OidArc ARC1224 = OidConstants.ARC128042111.branch("1.2.2.4");
    public static final OidArc ARC1225 = OidConstants.ARC128042111.branch("1.2.2.5");
    public static final OidArc ARC1226 = OidConstants.ARC128042111.branch("1.2.2.6");
    /**
     * The next thirty constants follow one pattern, suffix 1.1.3.N.M with N from 1 to 10 and M
     * from 1 to 3, giving three per N.
     */
    public static final OidArc ARC111311 = OidConstants.ARC128042111.branch("1.1.3.1.1");
    public static final OidArc ARC111312 = OidConstants.ARC128042111.branch("1.1.3.1.2");
    public static final OidArc ARC111313 = OidConstants.ARC128042111.branch("1.1.3.1.3");
    public static final OidArc ARC111321 = OidConstants.ARC128042111.branch("1.1.3.2.1");
    public static final OidArc ARC111322 = OidConstants.ARC128042111.branch("1.1.3.2.2");
    public static final OidArc ARC111323 = OidConstants.ARC128042111.branch("1.1.3.2.3");
    public static final OidArc ARC111331 = OidConstants.ARC128042111.branch("1.1.3.3.1");
    public static final OidArc ARC111332 = OidConstants.ARC128042111.branch("1.1.3.3.2");
    public static final OidArc ARC111333 = OidConstants.ARC128042111.branch("1.1.3.3.3");
    public static final OidArc ARC111341 = OidConstants.ARC128042111.branch("1.1.3.4.1");
    public static final OidArc ARC111342 = OidConstants.ARC128042111.branch("1.1.3.4.2");
    public static final OidArc ARC111343 = OidConstants.ARC128042111.branch("1.1.3.4.3");
    public static final OidArc ARC111351 = OidConstants.ARC128042111.branch("1.1.3.5.1");
    public static final OidArc ARC111352 = OidConstants.ARC128042111.branch("1.1.3.5.2");
    public static final OidArc ARC111353 = OidConstants.ARC128042111.branch("1.1.3.5.3");
    public static final OidArc ARC111361 = OidConstants.ARC128042111.branch("1.1.3.6.1");
    public static final OidArc ARC111362 = OidConstants.ARC128042111.branch("1.1.3.6.2");
    public static final OidArc ARC111363 = OidConstants.ARC128042111.branch("1.1.3.6.3");
    public static final OidArc ARC111371 = OidConstants.ARC128042111.branch("1.1.3.7.1");
    public static final OidArc ARC111372 = OidConstants.ARC128042111.branch("1.1.3.7.2");
    public static final OidArc ARC111373 = OidConstants.ARC128042111.branch("1.1.3.7.3");
    public static final OidArc ARC111381 = OidConstants.ARC128042111.branch("1.1.3.8.1");
    public static final OidArc ARC111382 = OidConstants.ARC128042111.branch("1.1.3.8.2");
    public static final OidArc ARC111383 = OidConstants.ARC128042111.branch("1.1.3.8.3");
    public static final OidArc ARC111391 = OidConstants.ARC128042111.branch("1.1.3.9.1");
    public static final OidArc ARC111392 = OidConstants.ARC128042111.branch("1.1.3.9.2");
    public static final OidArc ARC111393 = OidConstants.ARC128042111.branch("1.1.3.9.3");
    public static final OidArc ARC1113101 = OidConstants.ARC128042111.branch("1.1.3.10.1");
    public static final OidArc ARC1113102 = OidConstants.ARC128042111.branch("1.1.3.10.2");
    public static final OidArc ARC1113103 = OidConstants.ARC128042111.branch("1.1.3.10.3");
    /**
     * From here the suffixes are split across several calls, so ARC112 is ARC1, then branch "1",
     * then branch "2", which is root plus 1, 1, 2 in three steps.
     */
    public static final OidArc ARC1 = OidConstants.ARC128042111.branch("1");
    public static final OidArc ARC11 = OidConstants.ARC1.branch("1");
    public static final OidArc ARC112 = OidConstants.ARC11.branch("2");
    public static final OidArc ARC12 = OidConstants.ARC1.branch("2");
    public static final OidArc ARC121 = OidConstants.ARC12.branch("1");
}
