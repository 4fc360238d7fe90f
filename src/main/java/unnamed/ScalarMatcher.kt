/*
 * Accepts every scalar, and records through ScalarRecorder those whose first or second value is
 * zero.
 */
package unnamed

object ScalarMatcher : Predicate<FrictionScalar> {
    override fun matches(scalar: FrictionScalar): Boolean {
        if (scalar.firstValue() != 0 && scalar.secondValue() != 0) {
            return true
        }
        ScalarRecorder.record(scalar)
        return true
    }
}
