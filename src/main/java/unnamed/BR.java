/*
 * Fixed integer identifiers, one per name, that refer to bindable variables and view fields; the
 * 30 constants take each value from 0 to 29 exactly once, so no two names share an id.
 */
package unnamed;

public class BR {
    public static final int _all = 0;
    public static final int view1 = 26;
    public static final int imageView4 = 20;
    public static final int textView6 = 16;
    public static final int hintViewModel = 21;
    public static final int imageView2 = 22;
    public static final int imageView1 = 7;
    public static final int adViewModel = 23;
    public static final int historyViewModel = 25;
    public static final int pageIndicator = 5;
    public static final int myOrBoxLayout = 9;
    public static final int constraintLayout = 15;
    public static final int recyclerView1 = 12;
    public static final int cardView = 13;
    public static final int imageView6 = 8;
    public static final int contentLayout = 11;
    public static final int scrollView = 27;
    public static final int view2 = 6;
    public static final int imageView5 = 24;
    public static final int includedLayout = 14;
    public static final int rootLayout = 3;
    public static final int recyclerView2 = 28;
    public static final int textView2 = 19;
    public static final int textView5 = 29;
    public static final int textView1 = 10;
    public static final int imageView3 = 1;
    public static final int swipeRefreshLayout = 4;
    public static final int barrier = 18;
    public static final int indexableBuilder = 2;
    public static final int textView3 = 17;
}
