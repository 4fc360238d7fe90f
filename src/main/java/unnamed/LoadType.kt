/*
 * Pairs an ApiProto with a count that implementers keep mutable.
 */
package unnamed

interface LoadType {
    val apiProto: ApiProto
    var count: Int
}
