/*
 * A mutable Int time field, starting at zero, that callers can read and change.
 */
package unnamed

class TimeHolder {
    var time: Int = 0
}
