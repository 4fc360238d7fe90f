/*
 * Holds integer result codes as public constants whose values are all distinct, so any two can
 * serve as separate switch labels.
 */
package unnamed;

public class ResultCodes {

    /**
     * CHECKOUT_REQUEST_CODE is named for its use rather than its value and continues the 1200xx
     * run after CODE_120001.
     */
    public static final int CHECKOUT_REQUEST_CODE = 120002;

    /**
     * Each CODE_ constant is named after its own value; declaration order is not numeric, and the
     * values form runs sharing a leading block, such as 100000 through 100014.
     */
    public static final int CODE_140000 = 140000;
    public static final int CODE_100012 = 100012;
    public static final int CODE_160000 = 160000;
    public static final int CODE_100007 = 100007;
    public static final int CODE_100009 = 100009;
    public static final int CODE_140001 = 140001;
    public static final int CODE_100005 = 100005;
    public static final int CODE_150001 = 150001;
    public static final int CODE_110003 = 110003;
    public static final int CODE_150004 = 150004;
    public static final int CODE_150002 = 150002;
    public static final int CODE_150000 = 150000;
    public static final int CODE_120000 = 120000;
    public static final int CODE_100008 = 100008;
    public static final int CODE_130004 = 130004;
    public static final int CODE_150003 = 150003;
    public static final int CODE_100010 = 100010;
    public static final int CODE_110002 = 110002;
    public static final int CODE_110004 = 110004;
    public static final int CODE_130001 = 130001;
    public static final int CODE_100014 = 100014;
    public static final int CODE_100002 = 100002;
    public static final int CODE_120001 = 120001;
    public static final int CODE_100003 = 100003;
    public static final int CODE_110005 = 110005;
    public static final int CODE_100006 = 100006;
    public static final int CODE_160001 = 160001;
    public static final int CODE_100004 = 100004;
    public static final int CODE_130000 = 130000;
    public static final int CODE_110001 = 110001;
    /**
     * NONE is zero, below every six-digit code, so it cannot clash with any of them.
     */
    public static final int NONE = 0;
    public static final int CODE_130002 = 130002;
    public static final int CODE_100011 = 100011;
    public static final int CODE_110000 = 110000;
    public static final int CODE_130003 = 130003;
    public static final int CODE_150006 = 150006;
    public static final int CODE_150005 = 150005;
    public static final int CODE_100000 = 100000;
    public static final int CODE_100013 = 100013;
    public static final int CODE_100001 = 100001;
}
