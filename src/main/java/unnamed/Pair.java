package unnamed;

/**
 * Immutable pair of values. Both fields are final and set only in the constructor.
 */
class Pair {

    public final FirstItem first;
    public final SecondItem  second;

    Pair(FirstItem first,  SecondItem second) {
        this.first  = first;
        this.second = second;
    }
}
