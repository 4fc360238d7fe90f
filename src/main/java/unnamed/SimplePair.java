/*
 * Holder of two values of any types, read through its public final fields.
 */
package unnamed;

class SimplePair<FirstItem, SecondItem> {

    public final FirstItem first;
    public final SecondItem  second;

    SimplePair(FirstItem first,  SecondItem second) {
        this.first  = first;
        this.second = second;
    }
}
