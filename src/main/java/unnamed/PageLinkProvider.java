/*
 * Declares next and previous Links lookups by int argument, plus a count.
 */
package unnamed;

public interface PageLinkProvider {
    Links getNext(int i);

    Links getPrevious(int i);

    int getCount();
}
