/*
 * Declares a tree of DottedIdentifier constants, which are implicitly public static final as
 * interface fields. Each BASE_x constant is built by calling branch on its parent with the last
 * arc of its name, so it must be declared after that parent. OTHER_BASE stands apart and is not
 * derived from BASE.
 */
package unnamed;

public interface ObjectIdentifiers {

    static DottedIdentifier BASE = new DottedIdentifier("1.3.36.8");

    static DottedIdentifier BASE_1 = BASE.branch("1");
    static DottedIdentifier BASE_1_1 = BASE_1.branch("1");

    /**
     * BASE_3 has fifteen children, numbered 1 to 15.
     */
    static DottedIdentifier BASE_3 = BASE.branch("3");
    static DottedIdentifier BASE_3_1 = BASE_3.branch("1");
    static DottedIdentifier BASE_3_2 = BASE_3.branch("2");
    static DottedIdentifier BASE_3_3 = BASE_3.branch("3");
    static DottedIdentifier BASE_3_4 = BASE_3.branch("4");
    static DottedIdentifier BASE_3_5 = BASE_3.branch("5");
    static DottedIdentifier BASE_3_6 = BASE_3.branch("6");
    static DottedIdentifier BASE_3_7 = BASE_3.branch("7");
    static DottedIdentifier BASE_3_8 = BASE_3.branch("8");
    static DottedIdentifier BASE_3_9 = BASE_3.branch("9");
    static DottedIdentifier BASE_3_10 = BASE_3.branch("10");
    static DottedIdentifier BASE_3_11 = BASE_3.branch("11");
    static DottedIdentifier BASE_3_12 = BASE_3.branch("12");
    static DottedIdentifier BASE_3_13 = BASE_3.branch("13");
    static DottedIdentifier BASE_3_14 = BASE_3.branch("14");
    static DottedIdentifier BASE_3_15 = BASE_3.branch("15");

    static DottedIdentifier OTHER_BASE = new DottedIdentifier("0.2.262.1.10.12.0");
}
