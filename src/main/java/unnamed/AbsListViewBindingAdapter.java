/*
 * Shares two object identifier constants, numbered 1 and 2 under the 1.3.6.1.5.5.7.11 arc.
 */
package unnamed;

public interface AbsListViewBindingAdapter {
    public static final ObjectIdentifier oidFirst = new ObjectIdentifier("1.3.6.1.5.5.7.11.1");
    public static final ObjectIdentifier oidSecond = new ObjectIdentifier("1.3.6.1.5.5.7.11.2");
}
