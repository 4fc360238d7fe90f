/*
 * Joins two lists into a new list, keeping the first list's elements first.
 */
package unnamed

fun <T> concatLists(myList: List<T>, otherList: List<T>): List<T> {
    return myList + otherList
}
