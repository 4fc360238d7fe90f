/*
 * A getter and setter that read and write PowerOfTwoState's counter directly.
 */
package unnamed

fun PowerOfTwoState.readPower(): Long {
    return counter
}

fun PowerOfTwoState.writePower(value: Long) {
    counter = value
}
